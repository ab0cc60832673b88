/*
 * Holds a form-field message made of an id, prompt text, an explanation, an optional user value
 * and a required flag, and converts it to and from FieldContent. The value is filled in later
 * through setValue2, and isMissing reports a required field that still has no value. The excerpt
 * lives only in memory: it is marked transient, so Gson skips it, and mergeFrom carries it over
 * from another FieldPayload.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FieldContent;

import com.google.gson.annotations.SerializedName;

public final class FieldPayload extends MessagePayload {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("explain")
    private String explain;

    @SerializedName("value")
    private @Nullable String value;

    @SerializedName("required")
    private boolean required;

    /**
     * The transient modifier takes precedence over SerializedName, so Gson neither writes nor
     * reads the excerpt.
     */
    @SerializedName("excerpt")
    private transient @Nullable String excerpt;

    public static @NonNull FieldPayload fromExternal(@NonNull FieldContent content) {
        FieldPayload fieldPayload = new FieldPayload();
        fieldPayload.id = content.getId();
        fieldPayload.text = content.getText();
        fieldPayload.explain = content.getExplain();
        fieldPayload.value = content.getValue();
        fieldPayload.required = content.isRequired();
        return fieldPayload;
    }

    @Override
    public @NonNull Content toContent() {
        FieldContent fieldContent = new FieldContent.Builder(id, text, explain)
                .setValue(value)
                .setRequired(required)
                .build();
        return fieldContent;
    }

    public void setValue2(@Nullable String str) {
        this.value = str;
    }

    @Override
    public boolean isMissing() {
        // A required field with a null value gives true. An empty string counts as answered,
        // because only null is checked.
        return required && value == null;
    }

    public @NonNull String getExplain() {
        return explain;
    }

    public @Nullable String getValue() {
        return value;
    }

    public @NonNull String getText() {
        return text;
    }

    public void setExcerpt(@Nullable String str) {
        this.excerpt = str;
    }

    @Override
    public void mergeFrom(@NonNull MessagePayload payload) {
        if (payload instanceof FieldPayload) {
            this.excerpt = ((FieldPayload) payload).excerpt;
        }
    }

    public @NonNull String getExcerpt() {
        // Never returns null; an unset excerpt is reported as an empty string.
        String str = this.excerpt;
        return str != null ? str : "";
    }
}
