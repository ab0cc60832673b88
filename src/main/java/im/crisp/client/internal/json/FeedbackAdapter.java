/*
 * Maps FeedbackStatus to and from a JSON value that is either a string key or the boolean false.
 * Serialization gives "default", "rate" or "submitted", or false for IGNORE. Deserialization
 * accepts exactly those four values and throws JsonParseException for anything else, so these four
 * constants round-trip.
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

import im.crisp.client.internal.data.WidgetState.IntentState.FeedbackStatus;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * (De)serializes a {@link FeedbackStatus}.
 */
public final class FeedbackAdapter implements JsonSerializer, JsonDeserializer {

    private static final String DEFAULT_KEY = "default";
    private static final String RATE_KEY = "rate";
    /**
     * A boolean, not a string: IGNORE is written as JSON false, and false is the only boolean read
     * back.
     */
    private static final boolean IGNORE_KEY = false;
    private static final String SUBMITTED_KEY = "submitted";

    public JsonElement toJson(
            FeedbackStatus feedbackStatus,
            Type typeOfSrc,
            JsonSerializationContext context
    ) {
        switch (feedbackStatus) {
            case DEFAULT:
                return new JsonPrimitive(DEFAULT_KEY);
            case RATE:
                return new JsonPrimitive(RATE_KEY);
            case IGNORE:
                return new JsonPrimitive(IGNORE_KEY);
            case SUBMITTED:
                return new JsonPrimitive(SUBMITTED_KEY);
            default:
                // Reached for any constant not listed above; JSON null is written, and
                // deserialize, if handed it, does not map it back to a status.
                return JsonNull.INSTANCE;
        }
    }

    @Override
    public JsonElement serialize(
            Object src,
            Type typeOfSrc,
            JsonSerializationContext context
    ) {
        return toJson((FeedbackStatus) src, typeOfSrc, context);
    }

    @Override
    public FeedbackStatus deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {
        try {
            // getAsJsonPrimitive throws IllegalStateException for objects, arrays and JSON null,
            // which the catch turns into JsonParseException. A number primitive is read in its
            // string form, so 3 becomes "3", which matches no key.
            Serializable primitive = (json.getAsJsonPrimitive().isBoolean() ? (Serializable) json.getAsBoolean() : json.getAsString());
            if (primitive instanceof Boolean) {
                boolean input = json.getAsBoolean();
                // true is not a valid status and falls through to the throw below.
                if (!input) {
                    return FeedbackStatus.IGNORE;
                }
            } else if (primitive instanceof String) {
                switch (json.getAsString()) {
                    case DEFAULT_KEY:
                        return FeedbackStatus.DEFAULT;
                    case RATE_KEY:
                        return FeedbackStatus.RATE;
                    case SUBMITTED_KEY:
                        return FeedbackStatus.SUBMITTED;
                }
            }
        } catch (IllegalStateException exception) {
            throw new JsonParseException(exception);
        }
        // Reached for true, an unknown string or a number; the message names the element's class,
        // such as JsonPrimitive, not its value.
        throw new JsonParseException(
                "feedback field: expected false boolean or String, found " + json.getClass()
        );
    }

}
