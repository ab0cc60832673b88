/*
 * Maps GameStatus to and from JSON using only the string "default" for POSSIBLE and the boolean
 * false for ALREADY_PLAYED_OR_DECLINED. Unlike the identity and feedback adapters, deserialize
 * accepts JSON null and returns a null status for it. Anything other than null, false or "default"
 * throws JsonParseException.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.WidgetState.IntentState.GameStatus;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * (De)serializes a {@link GameStatus}.
 */
public final class GameAdapter implements JsonSerializer, JsonDeserializer {

    private static final String DEFAULT_KEY = "default";

    public JsonElement toJson(
            GameStatus gameStatus,
            Type typeOfSrc,
            JsonSerializationContext context
    ) {
        switch (gameStatus) {
            case POSSIBLE:
                return new JsonPrimitive(DEFAULT_KEY);
            case ALREADY_PLAYED_OR_DECLINED:
                return new JsonPrimitive(false);
            default:
                // Any other constant is written as JSON null, which deserialize reads back as a
                // null status rather than the original constant.
                return JsonNull.INSTANCE;
        }
    }

    @Override
    public JsonElement serialize(
            Object src,
            Type typeOfSrc,
            JsonSerializationContext context
    ) {
        return toJson((GameStatus) src, typeOfSrc, context);
    }

    @Override
    public GameStatus deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {
        GameStatus status = null;

        boolean isJsonNull = json instanceof JsonNull;
        // Checked before getAsJsonPrimitive, which would throw IllegalStateException for JsonNull.
        if (isJsonNull) {
            return status;
        }

        try {
            // A number is read in its string form, so 0 becomes "0" and matches nothing.
            Serializable primitive = (json.getAsJsonPrimitive().isBoolean() ? (Serializable) json.getAsBoolean() : json.getAsString());
            if (primitive instanceof Boolean) {
                boolean input = json.getAsBoolean();
                if (!input) {
                    status = GameStatus.ALREADY_PLAYED_OR_DECLINED;
                }
            } else if (primitive instanceof String && DEFAULT_KEY.equals(json.getAsString())) {
                status = GameStatus.POSSIBLE;
            }
        } catch (IllegalStateException exception) {
            throw new JsonParseException(exception);
        }

        // status stays null for true, for a string other than "default" and for a number, and all
        // of these are rejected here.
        if (status == null) {
            throw new JsonParseException(
                    "game field: expected false boolean, default String or null, found " +
                            json.getClass()
            );
        }

        return status;
    }

}
