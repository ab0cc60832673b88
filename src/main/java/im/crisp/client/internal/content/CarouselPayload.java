/*
 * Represents a carousel message: a text line above a list of targets. Each target has a title, a
 * description, an optional image and a list of action buttons, and each button has a label and a
 * url. fromExternal walks the public CarouselContent tree and builds matching CarouselTarget and
 * CarouselAction objects. toContent walks the same tree back, building each external target
 * through the Target builder. Both directions keep list order and size. createSample builds a
 * fixed two-target carousel from built-in strings.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.data.message.content.CarouselContent;
import im.crisp.client.external.data.message.content.Content;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Carousel content structure.
 */
public final class CarouselPayload extends MessagePayload {

    @SerializedName("targets")
    private @NonNull List<CarouselTarget> targets;

    @SerializedName("text")
    private @NonNull String text;

    private CarouselPayload(@NonNull String text, @NonNull List<CarouselTarget> targets) {
        this.text = text;
        this.targets = targets;
    }

    /**
     * Targets are converted one by one through CarouselTarget.fromExternalList, which in turn
     * converts each target's actions through CarouselAction.fromExternalList.
     */
    public static @NonNull CarouselPayload fromExternal(@NonNull CarouselContent content) {
        return new CarouselPayload(
                content.getText(),
                CarouselTarget.fromExternalList(content.getTargets())
        );
    }

    @Override
    public @NonNull Content toContent() {
        // Builds fresh external lists on every call, so the stored targets and their actions are
        // left untouched.
        return new CarouselContent(
                text,
                CarouselTarget.toExternalTargetList(targets)
        );
    }

    public @NonNull List<CarouselTarget> getTargets() {
        return targets;
    }

    public @NonNull String getText() {
        return text;
    }

    /**
     * Both targets share one single-element action list from Collections.singletonList and get the
     * fixed description from the public three-argument constructor. The target list comes from
     * Arrays.asList, so its size is fixed and adding to it or removing from it throws
     * UnsupportedOperationException.
     */
    public static CarouselPayload createSample() {
        List<CarouselTarget.CarouselAction> actions = Collections.singletonList(
                new CarouselTarget.CarouselAction(0)
        );
        return new CarouselPayload(
                "Here are 3 other brands that are using our feature",
                Arrays.asList(
                        new CarouselTarget(
                                "Acme Shears",
                                "https://images.example/carousel/mockup_carousel_1.jpg",
                                actions
                        ),
                        new CarouselTarget(
                                "BoltLock",
                                "https://images.example/carousel/mockup_carousel_2.gif",
                                actions
                        )
                )
        );
    }

    /**
     * Target structure for the carousel.
     */
    public static final class CarouselTarget {

        @SerializedName("actions")
        private @NonNull List<CarouselAction> actions;

        @SerializedName("description")
        private @NonNull String description;

        /**
         * The only optional part of a target. It is passed to the builder's setImage separately
         * from the required arguments.
         */
        @SerializedName("image")
        private @Nullable String image;

        @SerializedName("title")
        private @NonNull String title;

        /**
         * Supplies a fixed description; the second argument becomes the image and the third the
         * action list.
         */
        public CarouselTarget(String title, String str, List<CarouselAction> list) {
            this(title, "See how they leverage our features to scale globally", str, list);
        }

        private CarouselTarget(@NonNull String title, @NonNull String description,
                               @Nullable String image, @NonNull List<CarouselAction> actions) {
            this.title = title;
            this.description = description;
            this.image = image;
            this.actions = actions;
        }

        /**
         * Public entry point that delegates to toExternalTargets2; the result keeps the input
         * order.
         */
        public static List<CarouselContent.Target> toExternalTargetList(List<CarouselTarget> list) {
            return toExternalTargets2(list);
        }

        /**
         * Preallocates to the input size, and an empty input yields an empty list. Each target's
         * actions are converted through CarouselAction.fromExternalList.
         */
        public static @NonNull List<CarouselTarget> fromExternalList(
                @NonNull List<CarouselContent.Target> list) {
            List<CarouselTarget> arrayList = new ArrayList<>(list.size());
            for (CarouselContent.Target target : list) {
                arrayList.add(
                        new CarouselTarget(
                                target.getTitle(),
                                target.getDescription(),
                                target.getImage(),
                                CarouselAction.fromExternalList(target.getActions())
                        )
                );
            }
            return arrayList;
        }

        private static @NonNull List<CarouselContent.Target> toExternalTargets2(
                @NonNull List<CarouselTarget> list) {
            // Each target converts itself through toExternal, so action conversion happens per
            // target inside that call.
            List<CarouselContent.Target> arrayList = new ArrayList<>(list.size());
            for (CarouselTarget target : list) {
                arrayList.add(
                        target.toExternal()
                );
            }
            return arrayList;
        }

        /**
         * Title, description and the converted actions are the builder's constructor arguments;
         * the image goes through setImage because it may be absent.
         */
        private @NonNull CarouselContent.Target toExternal() {
            return new CarouselContent.Target.Builder(title, description,
                    CarouselAction.toExternalActionList(actions))
                    .setImage(image)
                    .build();
        }

        public @NonNull List<CarouselAction> getActions() {
            return actions;
        }

        public @NonNull String getDescription() {
            return description;
        }

        public @Nullable String getImage() {
            return image;
        }

        public @NonNull String getTitle() {
            return title;
        }

        /**
         * Target's action button structure for the carousel.
         */
        public static final class CarouselAction {

            @SerializedName("label")
            private @NonNull String label;

            @SerializedName("url")
            private @NonNull String url;

            /**
             * Builds a demo action with a fixed label and url; the int argument has no effect on
             * the result.
             */
            public CarouselAction(int i) {
                this("Whats The Story", "https://vendor.example/");
            }

            /**
             * Leaves label and url unset until they are assigned; Gson can use a no-argument
             * constructor like this one when reading JSON.
             */
            private CarouselAction() {
            }

            private CarouselAction(@NonNull String label, @NonNull String url) {
                this.label = label;
                this.url = url;
            }

            public static List<CarouselContent.Target.Action> toExternalActionList(
                    List<CarouselAction> list) {
                return toExternalActions2(list);
            }

            /**
             * Copies the label and url of each external action in input order into a new list
             * sized to the input.
             */
            public static @NonNull List<CarouselAction> fromExternalList(
                    @NonNull List<CarouselContent.Target.Action> list) {
                List<CarouselAction> arrayList = new ArrayList<>(list.size());
                for (CarouselContent.Target.Action action : list) {
                    arrayList.add(
                            new CarouselAction(
                                    action.getLabel(),
                                    action.getUrl()
                            )
                    );
                }
                return arrayList;
            }

            private static @NonNull List<CarouselContent.Target.Action> toExternalActions2(
                    @NonNull List<CarouselAction> list) {
                List<CarouselContent.Target.Action> arrayList = new ArrayList<>(list.size());
                for (CarouselAction action : list) {
                    arrayList.add(
                            action.toExternal()
                    );
                }
                return arrayList;
            }

            /**
             * Produces an external Action carrying the same label and url strings.
             */
            private @NonNull CarouselContent.Target.Action toExternal() {
                return new CarouselContent.Target.Action(label, url);
            }

            public @NonNull String getLabel() {
                return label;
            }

            public @NonNull String getUrl() {
                return url;
            }
        }
    }
}
