package im.crisp.client.internal.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Base class for modifying event data.<br>
 * Child adapters are scoped to the provided {@link #mRawType} - they shouldn't be used by others.
 */
public abstract class EventAdapter<C> implements TypeAdapterFactory {

    /**
     * Matched by exact class equality in create, so subclasses of this type are not hooked.
     */
    private final Class<C> mRawType;

    public EventAdapter(Class<C> rawType) {
        mRawType = rawType;
    }

    /**
     * Called before a response is serialized.<br>
     * Takes a JSON version of the {@code response}.
     *
     * @param response     Response.
     * @param responseJson JSON version of the response.
     */
    public abstract void onWrite(C response, JsonElement responseJson);

    /**
     * Called after a JSON response is deserialized.<br>
     * May modify the {@code response} object.
     *
     * @param responseJson Response JSON.
     * @param response     {@link TypeAdapter} output.
     */
    public abstract void onRead(JsonElement responseJson, C response);

    /**
     * Makes use of {@link TypeAdapterFactory} to sandwich {@link TypeAdapter} with hooks.<br>
     * A new {@link TypeAdapter} will handle object deserialization.<br>
     * Retrieved {@link JsonElement} allows for {@code responseJson} manipulation, before it's converted out.<br>
     * It also gives ability to {@link #onRead} attach additional transient fields to final response.
     */
    private TypeAdapter<C> createHookedAdapter(
            Gson gson,
            TypeToken<C> type
    ) {
        // This is the adapter Gson would use for the type if this factory were absent. The hooks
        // wrap it instead of replacing it.
        final TypeAdapter<C> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(TypeToken.get(JsonElement.class));
        return new TypeAdapter<C>() {

            @Override
            public void write(JsonWriter out, C value) throws IOException {
                // The value becomes a tree first so onWrite can edit it before anything reaches
                // the writer.
                JsonElement tree = delegate.toJsonTree(value);
                onWrite(value, tree);
                elementAdapter.write(out, tree);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                // The whole element is read before conversion, so onRead still sees members the
                // delegate ignores.
                JsonElement tree = elementAdapter.read(in);
                C result = delegate.fromJsonTree(tree);
                EventAdapter.this.onRead(tree, result);

                return result;
            }

        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final <T> TypeAdapter create(
            Gson gson,
            TypeToken<T> type
    ) {
        Class<T> gaveRawType = (Class<T>) type.getRawType();
        @SuppressWarnings("unchecked") boolean matchesRawType = gaveRawType == mRawType;
        // Returning null tells Gson this factory does not handle the type and to try the next one.
        if (!matchesRawType) {
            return null;
        }

        return (TypeAdapter) createHookedAdapter(gson, (TypeToken) type);
    }

}
