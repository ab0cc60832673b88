/*
 * Describes a choice prompt: an id, a question text, its choices and whether an answer is
 * required. The prompt and each Choice are built through a Builder. Its constructor takes the
 * mandatory values, and its setters fill in the optional ones, each returning the Builder for
 * chaining. build() then copies the Builder's fields into an object that cannot change. A Choice
 * may carry an Action, which pairs a FRAME or LINK type with a target string.
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class PickerContent extends Content {
    private final String id, text;
    private final List<Choice> choices;
    private final boolean required;

    /**
     * Copies the Builder's fields. The choices list is kept as the same reference, so later
     * changes to the list given to the Builder show in getChoices.
     */
    private PickerContent(Builder b) {
        id = b.id;
        text = b.text;
        choices = b.choices;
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
    public List<Choice> getChoices() {
        return choices;
    }

    public boolean isRequired() {
        return required;
    }

    public static final class Builder {
        private final String id, text;
        private final List<Choice> choices;
        /**
         * Stays false unless setRequired is called.
         */
        private boolean required;

        public Builder(@NonNull String id, @NonNull String text, @NonNull List<Choice> choices) {
            this.id = id;
            this.text = text;
            this.choices = choices;
        }

        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        /**
         * Each call makes a new PickerContent from the Builder's current values, so one Builder
         * can produce several.
         */
        public PickerContent build() {
            return new PickerContent(this);
        }
    }

    public static final class Choice {
        private final String value, label, icon;
        private final Action action;
        private final boolean selected;

        /**
         * Takes icon and action as set on the Builder, so both stay null unless their setters were
         * called; selected defaults to false.
         */
        private Choice(Builder b) {
            value = b.value;
            label = b.label;
            icon = b.icon;
            action = b.action;
            selected = b.selected;
        }

        @NonNull
        public String getValue() {
            return value;
        }

        @NonNull
        public String getLabel() {
            return label;
        }

        @Nullable
        public String getIcon() {
            return icon;
        }

        @Nullable
        public Action getAction() {
            return action;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Pairs an Action type with its target; neither is meant to be null.
         */
        public static final class Action {
            public enum Type {FRAME, LINK}

            private final Type type;
            private final String target;

            public Action(@NonNull Type type, @NonNull String target) {
                this.type = type;
                this.target = target;
            }

            @NonNull
            public Type getType() {
                return type;
            }

            @NonNull
            public String getTarget() {
                return target;
            }
        }

        public static final class Builder {
            private final String value, label;
            private String icon;
            private Action action;
            private boolean selected;

            public Builder(@NonNull String value, @NonNull String label) {
                this.value = value;
                this.label = label;
            }

            public Builder setIcon(@Nullable String icon) {
                this.icon = icon;
                return this;
            }

            public Builder setAction(@Nullable Action action) {
                this.action = action;
                return this;
            }

            public Builder setSelected(boolean selected) {
                this.selected = selected;
                return this;
            }

            public Choice build() {
                return new Choice(this);
            }
        }
    }
}
