/*
 * Converts a message Origin to and from a bare JSON string. Reading wraps the string in a new
 * Origin, and writing emits the value the Origin holds.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.ChatMessage.Origin;

import java.lang.reflect.Type;

public class MessageOriginAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public Origin deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new Origin(json.getAsString());
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Gson calls this raw serializer with an Object, so a value that is not an Origin fails
        // this cast.
        return serializeOrigin((Origin) src, typeOfSrc, context);
    }

    public JsonElement serializeOrigin(Origin src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }
}
