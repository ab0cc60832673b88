/*
 * Models a picker message: a prompt text and a list of choices the user selects from, with a
 * required flag. Besides the round trip through PickerContent, static factories build the built-in
 * pickers for the contact method, rating, game, notification and sales prompts. Selection state
 * lives in each PickerChoice. select and selectContactMethod rewrite the flag on every choice,
 * marking the matches and clearing the rest, and isMissing and isSelected read it. The excerpt is
 * kept only in memory and is copied by mergeFrom.
 */
package im.crisp.client.internal.content;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.R;
import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.PickerContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.data.WidgetState;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.session.ThemeUtils;
import im.crisp.client.internal.cache.SessionStore;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.google.gson.annotations.SerializedName;

/**
 * Picker structure.
 */
public final class PickerPayload extends MessagePayload {

    private static final String EMAIL_ICON = "📨";
    private static final String GAME_ICON = "🕹";
    /**
     * Prompt text of the contact-method picker built by fromSettings.
     */
    private static final String LATER_CONTACT_TEXT = "Just in case you leave or we reply later:\nhow do you want us to get back to you?";
    /**
     * These two values and OK_VALUE identify the answers of the createAsk picker, whichever
     * localized labels are shown.
     */
    public static final String NO_THANKS_VALUE = "nothanks";
    private static final String PHONE_ICON = "\u260e\ufe0f";
    public static final String OK_VALUE = "ok";
    private static final String STAR_ICON = "⭐";

    @SerializedName("choices")
    private @NonNull List<PickerChoice> choices;

    /**
     * The transient modifier keeps Gson from writing or reading the excerpt despite the
     * SerializedName annotation.
     */
    @SerializedName("excerpt")
    private transient @Nullable String excerpt;

    @SerializedName("id")
    private String id;

    @SerializedName("required")
    private boolean required;

    @SerializedName("text")
    private String text;

    /**
     * A null id is replaced by "field_" followed by a random UUID, so each built-in picker gets
     * its own id every time it is created.
     */
    private PickerPayload(@Nullable String id, @NonNull String text,
            @NonNull List<PickerChoice> choices, boolean required) {
        this.id = id == null ? "field_" + UUID.randomUUID() : id;
        this.text = text;
        this.choices = choices;
        this.required = required;
    }

    private PickerPayload(@NonNull String text, @NonNull List<PickerChoice> choices,
                          boolean required) {
        this(null, text, choices, required);
    }

    /**
     * Returns null when no settings are cached or they report no contact channel. Otherwise each
     * EMAIL or PHONE contact method becomes a choice, in the order the settings list them, and
     * other kinds are skipped. A choice starts selected when identityStatus names that same
     * method. For example, with email and phone enabled and status PHONE, there are two choices
     * and only the phone one is selected. The required flag follows isForceIdentify.
     */
    public static @Nullable PickerPayload fromSettings(
            @NonNull WidgetState.IntentState.IdentityStatus identityStatus) {
        SettingsEvent settingsEventV = SessionStore.getInstance().getSettings();
        if (settingsEventV != null && settingsEventV.settings.hasContactChannel()) {
            AbstractCollection<ChatSettings.Contact> contactMethods = settingsEventV.settings.getContactMethods();
            // Sized for all contact methods, even though methods of other kinds add nothing.
            List<PickerChoice> arrayList = new ArrayList<>(contactMethods.size());
            for (ChatSettings.Contact contactMethod1 : contactMethods) {
                switch (contactMethod1) {
                    case EMAIL:
                        arrayList.add(
                                new PickerChoice(
                                        contactMethod1.getValue(),
                                        contactMethod1.getLabel(),
                                        EMAIL_ICON,
                                        identityStatus == WidgetState.IntentState.IdentityStatus.EMAIL
                                )
                        );
                        break;
                    case PHONE:
                        arrayList.add(
                                new PickerChoice(
                                        contactMethod1.getValue(),
                                        contactMethod1.getLabel(),
                                        PHONE_ICON,
                                        identityStatus == WidgetState.IntentState.IdentityStatus.PHONE
                                )
                        );
                        break;
                    default:
                        break;
                }
            }
            return new PickerPayload(LATER_CONTACT_TEXT, arrayList,
                    settingsEventV.settings.isForceIdentify());
        }
        return null;
    }

    /**
     * The text is the localized main line and ask line joined by a newline. There are two choices
     * whose values come from FeedbackStatus.getPickValue for RATE and IGNORE. Only the rate choice
     * has an icon, nothing starts selected and the picker is not required.
     */
    public static @NonNull PickerPayload createRating(@NonNull Context context) {
        String str =
                ThemeUtils.LocalizedStrings.getFeedbackMainText(context) + '\n' + ThemeUtils.LocalizedStrings.getFeedbackAskText(
                        context);
        return new PickerPayload(
                str,
                Arrays.asList(
                        new PickerChoice(
                                WidgetState.IntentState.FeedbackStatus.getPickValue(
                                        WidgetState.IntentState.FeedbackStatus.RATE
                                ),
                                ThemeUtils.LocalizedStrings.getFeedbackPickRateText(context),
                                STAR_ICON,
                                false
                        ),
                        new PickerChoice(
                                WidgetState.IntentState.FeedbackStatus.getPickValue(
                                        WidgetState.IntentState.FeedbackStatus.IGNORE
                                ),
                                ThemeUtils.LocalizedStrings.getFeedbackPickIgnoreText(context),
                                null,
                                false
                        )
                ),
                false
        );
    }

    /**
     * Same shape as createRating: POSSIBLE with the game icon and ALREADY_PLAYED_OR_DECLINED
     * without one, nothing preselected and not required.
     */
    public static @NonNull PickerPayload createGame(@NonNull Context context) {
        String str =
                ThemeUtils.LocalizedStrings.getGameMainText(context) + '\n' + ThemeUtils.LocalizedStrings.getGameAskText(
                        context);
        return new PickerPayload(
                str,
                Arrays.asList(
                        new PickerChoice(
                                WidgetState.IntentState.GameStatus.getPickValue(
                                        WidgetState.IntentState.GameStatus.POSSIBLE
                                ),
                                ThemeUtils.LocalizedStrings.getGamePickYesText(context),
                                GAME_ICON,
                                false
                        ),
                        new PickerChoice(
                                WidgetState.IntentState.GameStatus.getPickValue(
                                        WidgetState.IntentState.GameStatus.ALREADY_PLAYED_OR_DECLINED
                                ),
                                ThemeUtils.LocalizedStrings.getGamePickNoText(context),
                                null,
                                false
                        )
                ),
                false
        );
    }

    /**
     * The text and labels come from string resources, while the choice values are the fixed
     * OK_VALUE and NO_THANKS_VALUE, so the answer can be recognized in any language.
     */
    public static @NonNull PickerPayload createAsk(@NonNull Context context) {
        String str = context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_main) + '\n' + context.getString(
                R.string.crisp_sdk_chat_chat_message_text_notification_ask);
        return new PickerPayload(
                str,
                Arrays.asList(
                        new PickerChoice(
                                OK_VALUE,
                                context.getString(
                                        R.string.crisp_sdk_chat_chat_message_text_notification_pick_ok
                                ),
                                null,
                                false
                        ),
                        new PickerChoice(
                                NO_THANKS_VALUE,
                                context.getString(
                                        R.string.crisp_sdk_chat_chat_message_text_notification_pick_nothanks
                                ),
                                null,
                                false
                        )
                ),
                false
        );
    }

    /**
     * Fixed English picker with three choices. Sales starts selected, so isSelected reports it
     * before any user pick; the picker itself is not required.
     */
    public static @NonNull PickerPayload createSales() {
        return new PickerPayload(
                "Hi, what are you looking for?",
                Arrays.asList(
                        new PickerChoice(
                                "sales",
                                "Sales",
                                null,
                                true
                        ),
                        new PickerChoice(
                                "accounting",
                                "Accounting",
                                null,
                                false
                        ),
                        new PickerChoice(
                                "support",
                                "Support",
                                null,
                                false
                        )
                ),
                false
        );
    }

    /**
     * The external id is passed on as is; if it is null, the constructor generates one.
     */
    public static @NonNull PickerPayload fromExternal(@NonNull PickerContent content) {
        return new PickerPayload(
                content.getId(),
                content.getText(),
                PickerChoice.fromExternalList(content.getChoices()),
                content.isRequired()
        );
    }

    @Override
    public @NonNull Content toContent() {
        // The choices are converted to external form in order, carrying their selected flags and
        // actions.
        return new PickerContent.Builder(id, text, PickerChoice.toExternalList(choices))
                .setRequired(required)
                .build();
    }

    /**
     * Sets the flag on every choice: true where equals matches the given choice by value, false
     * otherwise. Passing null clears all selections, because equals against null is false. If two
     * choices share a value, both end up selected.
     */
    public void select(@Nullable PickerChoice value) {
        for (PickerChoice choice : choices) {
            PickerChoice.setSelectedOf(choice, choice.equals(value));
        }
    }

    public void setExcerpt(@Nullable String str) {
        this.excerpt = str;
    }

    @Override
    public boolean isMissing() {
        // A picker that is not required is never missing. A required one is missing until at least
        // one choice is selected; with no choices it stays missing.
        if (!required) {
            return false;
        }
        for (PickerChoice choice : choices) {
            if (choice.isSelected()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void mergeFrom(@NonNull MessagePayload payload) {
        // Only the excerpt is copied, and only from another PickerPayload; choices and selection
        // are kept.
        if (payload instanceof PickerPayload) {
            this.excerpt = ((PickerPayload) payload).excerpt;
        }
    }

    public @NonNull List<PickerChoice> getChoices() {
        return choices;
    }

    public @NonNull String getExcerpt() {
        String str = this.excerpt;
        return str != null ? str : "";
    }

    public String getText() {
        return text;
    }

    /**
     * Finds the given choice by value and reports the flag of the stored copy. A separate choice
     * object with the same value works, but its own selected flag is ignored.
     */
    public boolean isSelected(@NonNull PickerChoice choice) {
        for (PickerChoice choice2 : choices) {
            if (choice2.equals(choice) && choice2.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the choices whose value equals the contact method's value and clears the rest. This
     * lines up with fromSettings, which took each choice value from getValue of the same methods.
     */
    public void selectContactMethod(@NonNull ChatSettings.Contact method) {
        for (PickerChoice choice : choices) {
            PickerChoice.setSelectedOf(
                    choice,
                    choice.getValue().equals(method.getValue())
            );
        }
    }

    /**
     * Choice structure.
     */
    public static final class PickerChoice {

        @SerializedName("action")
        private final @Nullable ChoiceAction action;

        @SerializedName("icon")
        private final @Nullable String icon;

        @SerializedName("label")
        private final @NonNull String label;

        /**
         * The only mutable field of a choice; PickerPayload changes it through setSelectedOf.
         */
        @SerializedName("selected")
        private boolean selected;

        @SerializedName("value")
        private final @NonNull String value;

        /**
         * The int argument is ignored; the other four arguments go to the private constructor with
         * no action.
         */
        public PickerChoice(int i, String str, String str2, String str3, boolean z) {
            this(str, str2, str3, z);
        }

        private PickerChoice(@NonNull String value, @NonNull String label,
                             @Nullable String icon, boolean selected) {
            this(value, label, icon, selected, null);
        }

        private PickerChoice(@NonNull String value, @NonNull String label, @Nullable String icon,
                             boolean selected, @Nullable ChoiceAction action) {
            this.label = label;
            this.selected = selected;
            this.value = value;
            this.icon = icon;
            this.action = action;
        }

        /**
         * Static entry point that PickerPayload uses to change a choice's selection.
         */
        public static void setSelectedOf(PickerChoice choice, boolean z) {
            choice.setSelected2(z);
        }

        public static List<PickerContent.Choice> toExternalList(List<PickerChoice> list) {
            return toExternalChoices2(list);
        }

        /**
         * A missing external action gives a null action, and so does an action whose type
         * fromExternal2 cannot map. Order and size of the list are preserved.
         */
        public static @NonNull List<PickerChoice> fromExternalList(
                @NonNull List<PickerContent.Choice> list) {
            List<PickerChoice> arrayList = new ArrayList<>(list.size());
            for (PickerContent.Choice choice : list) {
                ChoiceAction action;
                String value = choice.getValue();
                String label = choice.getLabel();
                String icon = choice.getIcon();
                boolean selected = choice.isSelected();
                PickerContent.Choice.Action action2 = choice.getAction();
                if (action2 != null) {
                    action = ChoiceAction.fromExternal2(action2);
                } else {
                    action = null;
                }
                arrayList.add(new PickerChoice(value, label, icon, selected, action));
            }
            return arrayList;
        }

        private static @NonNull List<PickerContent.Choice> toExternalChoices2(
                @NonNull List<PickerChoice> list) {
            List<PickerContent.Choice> arrayList = new ArrayList<>(list.size());
            for (PickerChoice choice : list) {
                arrayList.add(choice.toExternal2());
            }
            return arrayList;
        }

        private void setSelected2(boolean selected) {
            this.selected = selected;
        }

        public @Nullable ChoiceAction getAction() {
            return action;
        }

        /**
         * An empty icon string is reported as null, so callers need only a null check.
         */
        public @Nullable String getIcon() {
            String str = this.icon;
            if (str == null || str.isEmpty()) {
                return null;
            }
            return this.icon;
        }

        public @NonNull String getLabel() {
            return label;
        }

        public @NonNull String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * The action is converted first, and a missing or unmappable action is passed to setAction
         * as null. The raw icon field is used rather than getIcon, so an empty icon is passed on
         * as empty.
         */
        @NonNull
        public PickerContent.Choice toExternal2() {
            PickerContent.Choice.Action externalAction3;
            ChoiceAction choiceAction = this.action;
            if (choiceAction != null) {
                externalAction3 = choiceAction.toExternal3();
            } else {
                externalAction3 = null;
            }
            return new PickerContent.Choice.Builder(value, label)
                    .setIcon(icon)
                    .setAction(externalAction3)
                    .setSelected(selected)
                    .build();
        }

        /**
         * Two choices are equal when they are the same object or share a value, whatever their
         * label, icon, action or selection; select and isSelected depend on this.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            return super.equals(obj) || (obj instanceof PickerChoice && this.value.equals(
                    ((PickerChoice) obj).getValue()));
        }

        /**
         * Action with the choice structure.
         */
        public static final class ChoiceAction {

            /**
             * Set directly by fromExternal2 or filled by Gson from JSON.
             */
            @SerializedName("target")
            private String target;

            @SerializedName("type")
            private ChoiceActionType type;

            public @NonNull ChoiceActionType getType() {
                return type;
            }

            /**
             * Returns null for a null input, and also when the type maps to neither FRAME nor
             * LINK. Callers therefore get either an action with a type or no action at all.
             */
            public static @Nullable ChoiceAction fromExternal2(@Nullable PickerContent.Choice.Action action) {
                if (action == null) {
                    return null;
                }
                ChoiceAction choiceAction = new ChoiceAction();
                choiceAction.type = ChoiceActionType.fromExternal(action.getType());
                choiceAction.target = action.getTarget();
                if (choiceAction.type == null) {
                    return null;
                }
                return choiceAction;
            }

            @Nullable
            public PickerContent.Choice.Action toExternal3() {
                // A null type, or one that does not map, yields null instead of an action.
                PickerContent.Choice.Action.Type externalType = this.type == null ? null
                        : ChoiceActionType.toExternalType(this.type);
                if (externalType == null) {
                    return null;
                }
                return new PickerContent.Choice.Action(externalType, this.target);
            }

            public @NonNull String getTarget() {
                return target;
            }

            public enum ChoiceActionType {
                /**
                 * SerializedName gives the lowercase JSON names used for these constants.
                 */
                @SerializedName("frame") FRAME,
                @SerializedName("link") LINK;

                /**
                 * Maps each constant to the external type of the same name. Both declared
                 * constants have a case; anything reaching the default branch is logged at ERROR
                 * level and turned into null.
                 */
                @Nullable
                private PickerContent.Choice.Action.Type toExternal() {
                    PickerContent.Choice.Action.Type type;
                    try {
                        switch (this) {
                            case FRAME:
                                type = PickerContent.Choice.Action.Type.FRAME;
                                break;
                            case LINK:
                                type = PickerContent.Choice.Action.Type.LINK;
                                break;
                            default:
                                throw new EnumConstantNotPresentException(ChatMessage.ContentType.class, name());
                        }
                        return type;
                    } catch (EnumConstantNotPresentException e) {
                        Crisp.log(Logger.Level.ERROR, "Crisp",
                                "Expected one of frame or link in Action. Received " + e.constantName() + " instead.");
                        return null;
                    }
                }

                public static PickerContent.Choice.Action.Type toExternalType(ChoiceActionType value) {
                    return value.toExternal();
                }

                /**
                 * Reverse mapping. An external type other than FRAME or LINK is logged and returns
                 * null instead of propagating the exception. A null type fails at the switch with
                 * a NullPointerException before the try can help.
                 */
                public static @Nullable ChoiceActionType fromExternal(@NonNull PickerContent.Choice.Action.Type type) {
                    try {
                        ChoiceActionType value;
                        switch (type) {
                            case FRAME:
                                value = FRAME;
                                break;
                            case LINK:
                                value = LINK;
                                break;
                            default:
                                throw new EnumConstantNotPresentException(
                                        PickerContent.Choice.Action.Type.class,
                                        type.name()
                                );
                        }
                        return value;
                    } catch (EnumConstantNotPresentException e) {
                        Crisp.log(
                                Logger.Level.ERROR,
                                "Crisp",
                                "Expected one of frame or link in Action. Received " + e.constantName() + " instead."
                        );
                        return null;
                    }
                }
            }
        }
    }
}
