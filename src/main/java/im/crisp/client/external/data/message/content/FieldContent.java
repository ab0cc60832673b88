/*
 * Message content for a field. The Builder takes id, text and explain up front, value is optional,
 * and required is false unless it is set.
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FieldContent extends Content {
    @NonNull
    private final String id, text, explain;
    /**
     * Null unless setValue was given a value.
     */
    @Nullable
    private final String value;
    private final boolean required;

    private FieldContent(Builder b) {
        id = b.id;
        text = b.text;
        explain = b.explain;
        value = b.value;
        required = b.required;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public String getExplain() {
        return explain;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public boolean isRequired() {
        return required;
    }

    public static final class Builder {
        private final String id, text, explain;
        private String value;
        /**
         * Stays false when setRequired is never called.
         */
        private boolean required;

        public Builder(@NonNull String id, @NonNull String text, @NonNull String explain) {
            this.id = id;
            this.text = text;
            this.explain = explain;
        }

        public Builder setValue(@Nullable String value) {
            this.value = value;
            return this;
        }

        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        public FieldContent build() {
            return new FieldContent(this);
        }
    }
}
