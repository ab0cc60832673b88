/*
 * Maps IdentityStatus to and from a JSON value that is either a string key or the boolean false.
 * UNDECIDED is written as "default", PROVIDED_OR_NOT_REQUIRED as false, EMAIL as "email" and PHONE
 * as "phone". deserialize accepts exactly those four values and throws JsonParseException for
 * anything else, including true, or JSON null when handed it.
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

import im.crisp.client.internal.data.WidgetState.IntentState.IdentityStatus;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Custom serializer/deserializer for {@link IdentityStatus}.
 */
public final class IdentityAdapter implements JsonSerializer, JsonDeserializer {

    private static final String DEFAULT_KEY = "default";
    private static final String EMAIL_KEY = "email";
    private static final String PHONE_KEY = "phone";

    public JsonElement toJson(
            IdentityStatus identityStatus,
            Type typeOfSrc,
            JsonSerializationContext context
    ) {
        switch (identityStatus) {
            case UNDECIDED:
                return new JsonPrimitive(DEFAULT_KEY);
            case PROVIDED_OR_NOT_REQUIRED:
                return new JsonPrimitive(false);
            case EMAIL:
                return new JsonPrimitive(EMAIL_KEY);
            case PHONE:
                return new JsonPrimitive(PHONE_KEY);
            default:
                // Any constant outside the four listed is written as JSON null, which deserialize
                // does not map back to a status.
                return JsonNull.INSTANCE;
        }
    }

    @Override
    public JsonElement serialize(
            Object src,
            Type typeOfSrc,
            JsonSerializationContext context
    ) {
        return toJson((IdentityStatus) src, typeOfSrc, context);
    }

    @Override
    public IdentityStatus deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {
        try {
            // getAsJsonPrimitive throws IllegalStateException for objects, arrays and JSON null,
            // and the catch rewraps it. A number such as 1 is read as the string "1" and matches
            // no key.
            Serializable primitive = (json.getAsJsonPrimitive().isBoolean() ? (Serializable) json.getAsBoolean() : json.getAsString());
            if (primitive instanceof Boolean) {
                boolean input = json.getAsBoolean();
                // Only false is meaningful; true drops through to the final throw.
                if (!input) {
                    return IdentityStatus.PROVIDED_OR_NOT_REQUIRED;
                }
            } else if (primitive instanceof String) {
                switch (json.getAsString()) {
                    case DEFAULT_KEY:
                        return IdentityStatus.UNDECIDED;
                    case EMAIL_KEY:
                        return IdentityStatus.EMAIL;
                    case PHONE_KEY:
                        return IdentityStatus.PHONE;
                }
            }
        } catch (IllegalStateException exception) {
            throw new JsonParseException(exception);
        }
        // For example, "email" returns EMAIL above, while "sms" or true reach here; the message
        // names the element's class, not its value.
        throw new JsonParseException(
                "identity field: expected false boolean or String, found " + json.getClass()
        );
    }

}
