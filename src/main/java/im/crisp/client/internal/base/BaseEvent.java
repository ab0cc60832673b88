package im.crisp.client.internal.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.json.GsonHolder;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An abstract event.
 */
public abstract class BaseEvent {

    /**
     * Every subclass shown sets this in its constructor, so it is non-null after construction.
     */
    @SerializedName("eventName")
    @NonNull
    protected transient String eventName;

    public BaseEvent() {
    }

    /**
     * @return name of the event
     */
    @NonNull
    public final String getEventName() {
        return eventName;
    }

    /**
     * @return the event represented as a JSONObject.
     */
    @Nullable
    public JSONObject toJson() {
        // A serialization failure is logged and yields null, so callers must check the result.
        try {
            return new JSONObject(GsonHolder.getGson().toJson(this));
        } catch (JSONException e) {
            Crisp.log("Crisp", e);
            return null;
        }
    }

    /**
     * Same as toJson, but uses the lenient instance from GsonHolder.
     */
    @Nullable
    public JSONObject toJsonAlternate() {
        try {
            return new JSONObject(GsonHolder.getLenientGson().toJson(this));
        } catch (JSONException e) {
            Crisp.log("Crisp", e);
            return null;
        }
    }

    /**
     * Parse a JSONObject and create the corresponding event.
     * @param data data to be parsed
     * @return parsed event
     */
    @Nullable
    public static <T> T fromJson(JSONObject data, Class<T> type) {
        // data must be non-null because toString is called on it.
        return GsonHolder.getGson().fromJson(data.toString(), type);
    }
}
