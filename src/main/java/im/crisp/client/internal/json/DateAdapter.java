/*
 * Converts a Date to and from a JSON number of milliseconds since the epoch, so new Date(1500)
 * serializes as 1500 and 1500 deserializes back to the same instant.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * (De)serializes a {@link Date} as its time in milliseconds.
 */
public final class DateAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // The raw JsonSerializer interface hands over an Object; the cast relies on Gson routing
        // only Date values here, as the Date.class registration in GsonHolder does.
        return toJson((Date) src, typeOfSrc, context);
    }

    public JsonElement toJson(Date src, Type typeOfSrc, JsonSerializationContext context) {
        final long timestamp = src.getTime();
        return new JsonPrimitive(timestamp);
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A numeric string such as "1500" is also accepted, because JsonPrimitive parses
            // strings in getAsLong.
            final long timestamp = json.getAsLong();
            return new Date(timestamp);
        } catch (ClassCastException error) {
            // Rewraps a ClassCastException as JsonParseException, the failure type Gson callers
            // expect from a deserializer.
            throw new JsonParseException(error);
        }
    }

}
