/*
 * Converts Message.Origin to and from a single JSON string, using getValue when writing and
 * Message.Origin.fromString when reading.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import im.crisp.client.external.data.message.Message;

import java.lang.reflect.Type;

/**
 * (De)serializes a {@link Message.Origin}.
 */
public final class OriginAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public Message.Origin deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // getAsString needs a primitive value; how an unknown string is handled is decided by
        // fromString.
        return Message.Origin.fromString(json.getAsString());
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // The raw JsonSerializer interface supplies an Object, which is cast here before the typed
        // toJson below does the conversion.
        return toJson((Message.Origin) src, typeOfSrc, context);
    }

    public JsonElement toJson(Message.Origin src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }

}
