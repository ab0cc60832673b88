/*
 * Builds an event from a text, a color and a free-form JSON data object that the typed setters
 * fill one key at a time. The text and color are fixed at construction, while data grows through
 * setInt, setString and setBool. Gson writes the three fields under the keys text, color and data.
 */
package im.crisp.client.external.data;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class SessionEvent {

    @SerializedName("color")
    private final Color c;

    @SerializedName("text")
    private final String b;

    /**
     * Starts empty. Adding a key that already exists replaces its earlier value, so the last
     * setter call for a key wins.
     */
    @SerializedName("data")
    private final JsonObject a = new JsonObject();

    public SessionEvent(@NonNull final String text, @NonNull final Color color) {
        this.b = text;
        this.c = color;
    }

    /**
     * Int data
     */
    public void setInt(@NonNull final String key, final int value) {
        a.add(key, new JsonPrimitive(value));
    }

    /**
     * String data
     */
    public void setString(@NonNull final String key, final String value) {
        final JsonElement valueObj;
        // A null string is stored as JSON null, so the key still appears; for example,
        // setString("plan", null) gives data {"plan":null}.
        if (value == null) {
            valueObj = JsonNull.INSTANCE;
        } else {
            valueObj = new JsonPrimitive(value);
        }
        a.add(key, valueObj);
    }

    /**
     * Bool data
     */
    public void setBool(@NonNull final String key, final boolean value) {
        a.add(key, new JsonPrimitive(value));
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the enum constant name, not its serialized name. For example, RED with text Hi
        // and setInt("n", 1) prints {color: RED, text: Hi, data: {"n":1}}.
        return "{color: " + c + ", text: " + b + ", data: " + a + "}";
    }

    /**
     * Colors API for {@link SessionEvent}
     */
    public enum Color {
        /**
         * Each SerializedName sets the lowercase string that Gson reads and writes for that color.
         */
        @SerializedName("black")
        BLACK,

        @SerializedName("blue")
        BLUE,

        @SerializedName("brown")
        BROWN,

        @SerializedName("green")
        GREEN,

        @SerializedName("grey")
        GREY,

        @SerializedName("orange")
        ORANGE,

        @SerializedName("pink")
        PINK,

        @SerializedName("purple")
        PURPLE,

        @SerializedName("red")
        RED,

        @SerializedName("yellow")
        YELLOW
    }
}
