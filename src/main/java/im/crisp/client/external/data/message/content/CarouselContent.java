/*
 * Message content made of a text and a list of targets. Each target has a title, a description, a
 * list of link actions and an optional image. Targets are created through Target.Builder, which
 * takes the required parts up front, while actions are created directly.
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class CarouselContent extends Content {
    @NonNull
    private final String text;
    /**
     * Kept by reference, as is each target's actions list, so the getters return the same lists
     * that were passed in.
     */
    @NonNull
    private final List<Target> targets;

    public CarouselContent(@NonNull String text, @NonNull List<Target> targets) {
        this.text = text;
        this.targets = targets;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public List<Target> getTargets() {
        return targets;
    }

    public static final class Target {
        /**
         * image is the only optional part and is null unless setImage is called.
         */
        private final String title, description, image;
        private final List<Action> actions;

        /**
         * Private, so a Target comes only from Target.Builder.
         */
        private Target(Builder b) {
            title = b.title;
            description = b.description;
            image = b.image;
            actions = b.actions;
        }

        @NonNull
        public String getTitle() {
            return title;
        }

        @NonNull
        public String getDescription() {
            return description;
        }

        @Nullable
        public String getImage() {
            return image;
        }

        @NonNull
        public List<Action> getActions() {
            return actions;
        }

        public static final class Action {
            private final String label, url;

            public Action(@NonNull String label, @NonNull String url) {
                this.label = label;
                this.url = url;
            }

            @NonNull
            public String getLabel() {
                return label;
            }

            @NonNull
            public String getUrl() {
                return url;
            }
        }

        public static final class Builder {
            private final String title, description;
            private final List<Action> actions;
            private String image;

            public Builder(@NonNull String title, @NonNull String description, @NonNull List<Action> actions) {
                this.title = title;
                this.description = description;
                this.actions = actions;
            }

            public Builder setImage(@Nullable String image) {
                this.image = image;
                return this;
            }

            /**
             * Each build makes a new Target from the values set so far, and every Target from one
             * builder shares the same actions list.
             */
            public Target build() {
                return new Target(this);
            }
        }
    }
}
