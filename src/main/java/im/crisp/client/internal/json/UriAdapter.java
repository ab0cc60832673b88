/*
 * Maps android.net.Uri values to plain JSON strings and back, using Uri.parse on read and the
 * Uri's string form on write.
 */
package im.crisp.client.internal.json;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Serializes and deserializes a {@code Uri} to a {@code String}.
 */
public final class UriAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public Uri deserialize(JsonElement json,
                           Type typeOfT,
                           JsonDeserializationContext context) throws JsonParseException {
        // Uri.parse does not validate its input, so any string yields a Uri. A non-primitive
        // element fails in getAsString instead.
        return Uri.parse(json.getAsString());
    }

    @Override
    public JsonElement serialize(Object src,
                              Type typeOfSrc,
                              JsonSerializationContext context) {
        // The raw serializer receives an Object, so a value that is not a Uri fails this cast.
        return serializeUri((Uri) src, typeOfSrc, context);
    }

    public JsonElement serializeUri(Uri src,
                                 Type typeOfSrc,
                                 JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }
}
