package im.crisp.client.internal.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the WidgetState (alert, operator, scroll, and textarea).
 */
public final class WidgetState {

    @SerializedName("alert")
    @Nullable
    private AlertState alertState;

    @SerializedName("intent")
    @Nullable
    private IntentState intentState;

    @SerializedName("maximized")
    private boolean maximized;

    @SerializedName("mode")
    @Nullable
    private Mode mode;

    /**
     * Transient, so this flag is not carried in serialized state and starts false whenever an
     * instance is built from JSON.
     */
    @SerializedName("isBottomScrollPosition")
    private transient boolean bottomScrollPosition;

    @SerializedName("operator")
    @Nullable
    private Participant operator;

    @SerializedName("scroll")
    private float scrollPosition;

    @SerializedName("textarea")
    @Nullable
    private String textarea;

    /**
     * Transient like the scroll flag above, so it is not carried in serialized state.
     */
    @SerializedName("showGame")
    private transient boolean showGame;

    /**
     * Get the current identity status.
     *
     * @return The identity status of {@link IntentState.IdentityStatus} type.
     */
    @NonNull
    public IntentState.IdentityStatus getIdentity() {
        // A missing intent state or identity reads as provided, so isIdentityRequired() is false
        // until an identity status is set explicitly.
        return this.intentState != null && this.intentState.identity != null
                ? this.intentState.identity
                : IntentState.IdentityStatus.PROVIDED_OR_NOT_REQUIRED;
    }

    /**
     * Get the current game status.
     *
     * @return The game status of {@link IntentState.GameStatus} type.
     */
    @Nullable
    private IntentState.GameStatus getGameStatus() {
        return this.intentState != null ? this.intentState.game : null;
    }

    /**
     * Get the current operator, if set.
     *
     * @return The participant of the operator.
     */
    @Nullable
    public Participant getOperator() {
        return operator;
    }

    /**
     * Get the current scroll position of the widget.
     *
     * @return The rounded scroll position.
     */
    public int getScrollPosition() {
        // The scroll position is stored as a float from the JSON key "scroll" and rounded half up
        // here, so 12.5 reads as 13 and 12.4 as 12.
        return Math.round(scrollPosition);
    }

    /**
     * Get the current textarea value.
     *
     * @return The value of textarea.
     */
    @Nullable
    public String getTextarea() {
        return textarea;
    }

    /**
     * Whether a game status is set.
     *
     * @return Whether a game status is set.
     */
    public boolean hasGame() {
        return getGameStatus() != null;
    }

    /**
     * Whether the new messages alert is shown.
     *
     * @return Whether the new messages alert is shown.
     */
    public boolean hasNewMessages() {
        return alertState != null && alertState.isNewMessagesShown();
    }

    /**
     * Whether a feedback status is set.
     *
     * @return Whether a feedback status is set.
     */
    public boolean hasFeedback() {
        return getFeedback() != null;
    }

    /**
     * Whether the feedback status is default or rate.
     *
     * @return Whether the feedback is pending.
     */
    public boolean isFeedbackPending() {
        final IntentState.FeedbackStatus feedback = getFeedback();
        // Pending covers both DEFAULT and RATE; IGNORE, SUBMITTED and a missing status all read as
        // not pending.
        return feedback == IntentState.FeedbackStatus.DEFAULT || feedback == IntentState.FeedbackStatus.RATE;
    }

    /**
     * Whether the feedback status is default.
     *
     * @return Whether the feedback status is default.
     */
    public boolean isFeedbackDefault() {
        return getFeedback() == IntentState.FeedbackStatus.DEFAULT;
    }

    /**
     * Whether the feedback has been submitted.
     *
     * @return Whether the feedback status is submitted.
     */
    public boolean isFeedbackSubmitted() {
        return getFeedback() == IntentState.FeedbackStatus.SUBMITTED;
    }

    /**
     * Whether no game or feedback intent waits for the visitor.
     *
     * @return Whether no intent is pending.
     */
    public boolean hasNoPendingIntents() {
        return !isGamePossible() && !isFeedbackPending();
    }

    /**
     * Drop the game and feedback intents that wait for the visitor.
     */
    public void resetIntents() {
        if (intentState != null) {
            intentState.game = null;
            intentState.feedback = null;
        }
    }

    /**
     * Whether game is currently possible.
     *
     * @return Whether a game is possible.
     */
    public boolean isGamePossible() {
        return getGameStatus() == IntentState.GameStatus.POSSIBLE;
    }

    /**
     * Whether identity is currently required.
     *
     * @return Whether identity is required.
     */
    public boolean isIdentityRequired() {
        // UNDECIDED, EMAIL and PHONE all count as required; only PROVIDED_OR_NOT_REQUIRED counts
        // as not required.
        return getIdentity() != IntentState.IdentityStatus.PROVIDED_OR_NOT_REQUIRED;
    }

    /**
     * Whether alert components are defined.
     *
     * @return Whether alert components are defined.
     */
    public boolean isAlertComplete() {
        // Complete only when both identity alerts and the identity status have been set, which
        // resetIdentity(), showInvalidEmailAlert() and setIdentityWithAlerts() do together. Wait
        // reply and new messages are not checked.
        return alertState != null
                && alertState.warnReply != null
                && alertState.emailInvalid != null
                && intentState != null
                && intentState.identity != null;
    }

    /**
     * Whether email invalid error is displayed.
     *
     * @return Whether email invalid error is displayed.
     */
    public boolean isEmailInvalidVisible() {
        return alertState != null && alertState.isEmailInvalidShown();
    }

    /**
     * Whether warning visitor to reply is displayed.
     *
     * @return Whether warning visitor to reply is displayed.
     */
    public boolean isWarnReplyVisible() {
        return alertState != null && alertState.isWarnReplyShown();
    }

    /**
     * Whether an alert state is present.
     *
     * @return Whether an alert state is present.
     */
    public boolean hasAlertState() {
        return alertState != null;
    }

    /**
     * Whether the wait reply alert is displayed.
     *
     * @return Whether the wait reply alert is displayed.
     */
    public boolean isWaitReplyVisible() {
        return alertState != null && alertState.isWaitReplyShown();
    }

    /**
     * Set whether the wait reply alert is shown (otherwise it is locked).
     *
     * @param value Whether the wait reply alert is shown.
     */
    public void setWaitReply(boolean value) {
        // Each mutator creates the alert state lazily, so callers never need to check
        // hasAlertState() before writing.
        if (alertState == null) {
            initAlertState();
        }

        alertState.setWaitReply(value);
    }

    /**
     * Hide the identity alerts and mark the identity as provided.
     */
    public void resetIdentity() {
        if (alertState == null) {
            initAlertState();
        }

        // The setters take a "hidden" flag, so true here hides both the warn reply and the email
        // invalid alerts.
        alertState.setWarnReply(true);
        alertState.setEmailInvalid(true);

        if (intentState == null) {
            intentState = new IntentState(IntentState.IdentityStatus.PROVIDED_OR_NOT_REQUIRED);
        } else {
            intentState.identity = IntentState.IdentityStatus.PROVIDED_OR_NOT_REQUIRED;
        }
    }

    /**
     * Show invalid email error.
     */
    public void showInvalidEmailAlert() {
        if (alertState == null) {
            initAlertState();
        }

        // Shows the invalid email error and hides the warn reply alert at the same time, so the
        // two are never shown together by this call.
        alertState.setWarnReply(true);
        alertState.setEmailInvalid(false);
    }

    /**
     * Set the visibility of the new messages alert.
     *
     * @param value The visibility state.
     * @return      Whether a change in visibility state occurred or the alert state was created.
     */
    public boolean setAlertShown(boolean value) {
        // Creating the alert state counts as a change, so a first call with false still returns
        // true even though the fresh state already starts hidden.
        boolean alertStateCreated = false;
        if (alertState == null) {
            alertStateCreated = true;
        }
        if (alertStateCreated) {
            initAlertState();
        }

        // The visibility setter runs before the OR, so the value is always applied whether or not
        // the state was just created.
        return alertState.setNewMessagesShown(value) || alertStateCreated;
    }

    /**
     * Set the visitor identity contact details requirement.
     *
     * @param status The new {@link IntentState.IdentityStatus} state.
     */
    public void setIdentity(@NonNull IntentState.IdentityStatus status) {
        if (intentState == null) {
            intentState = new IntentState(status);
        } else {
            intentState.identity = status;
        }
    }

    /**
     * Set the game status.
     *
     * @param status The new {@link IntentState.GameStatus} state.
     */
    public void setGame(@Nullable IntentState.GameStatus status) {
        if (intentState == null) {
            // When no intent state exists, the new one holds only the game status, so its identity
            // stays null and getIdentity() falls back to provided.
            intentState = new IntentState(status);
        } else {
            intentState.game = status;
        }
    }

    /**
     * Check the feedback status.
     *
     * @return Current {@link IntentState.FeedbackStatus} status.
     */
    @Nullable
    public IntentState.FeedbackStatus getFeedback() {
        return this.intentState != null ? this.intentState.feedback : null;
    }

    /**
     * Set the feedback status.
     *
     * @param status The new {@link IntentState.FeedbackStatus} state.
     */
    public void setFeedback(@NonNull IntentState.FeedbackStatus status) {
        if (intentState == null) {
            intentState = new IntentState(status);
        } else {
            intentState.feedback = status;
        }
    }

    /**
     * Set the mode the chatbox shows.
     *
     * @param mode The new {@link Mode}.
     */
    public void setMode(@NonNull Mode mode) {
        this.mode = mode;
    }

    /**
     * Set the scroll position of the widget.
     *
     * @param position The scroll position of the widget.
     */
    public void setScrollPosition(int position) {
        this.scrollPosition = position;
    }

    /**
     * Set the value of textarea.
     *
     * @param value The value of the textarea.
     */
    public void setTextarea(@Nullable String value) {
        // Null is stored as an empty string, so after this call getTextarea() never returns null.
        this.textarea = value != null ? value : "";
    }

    /**
     * Set the operator.
     *
     * @param operator The operator participant.
     */
    public void setOperator(@NonNull Participant operator) {
        this.operator = operator;
    }

    /**
     * Set the visitor identity requirement along with the related alerts, and clear the textarea.
     *
     * @param waitReply       Whether the wait reply alert is shown.
     * @param emailInvalid    Whether the warn reply alert is shown.
     * @param identityRequest The identity status to set.
     */
    public void setIdentityWithAlerts(boolean waitReply, boolean emailInvalid, @NonNull IntentState.IdentityStatus identityRequest) {
        if (alertState == null) {
            initAlertState();
        }

        alertState.setWaitReply(waitReply);
        // The parameter means "shown" while the setter means "hidden", hence the negation:
        // emailInvalid true shows the warn reply alert. The email invalid alert itself is always
        // hidden here.
        alertState.setWarnReply(!emailInvalid);
        alertState.setEmailInvalid(true);

        if (intentState == null) {
            intentState = new IntentState(identityRequest);
        } else {
            intentState.identity = identityRequest;
        }

        // The textarea is cleared to an empty string, not null, by the setter.
        setTextarea(null);
    }

    /**
     * Replaces any existing alert state with a fresh one, dropping its current visibilities; the
     * new messages alert restarts hidden.
     */
    public void initAlertState() {
        alertState = new AlertState();
    }

    /**
     * What the chatbox shows: the chat or the helpdesk.
     */
    public enum Mode {
        @SerializedName("chat") CHAT,
        @SerializedName("helpdesk") HELPDESK
    }

    /**
     * Alert state of the widget.
     */
    public static final class AlertState {

        @SerializedName("warn_reply")
        @Nullable
        private Visibility warnReply;

        @SerializedName("wait_reply")
        private Visibility waitReply;

        @SerializedName("email_invalid")
        @Nullable
        private Visibility emailInvalid;

        @SerializedName("new_messages")
        private Visibility newMessages = Visibility.HIDE;

        private AlertState() {
        }

        private boolean isNewMessagesShown() {
            Visibility newMessages = this.newMessages;
            return newMessages != null && newMessages == Visibility.SHOW;
        }

        private boolean isWaitReplyShown() {
            Visibility waitReply = this.waitReply;
            return waitReply != null && waitReply == Visibility.SHOW;
        }

        /**
         * Set the visibility of the new messages alert.
         *
         * @param shown Whether the alert is shown.
         * @return      Whether the visibility changed.
         */
        private boolean setNewMessagesShown(boolean shown) {
            Visibility newMessages = this.newMessages;
            Visibility show = Visibility.SHOW;
            // Compares the requested state to whether the alert is currently SHOW, so a null or
            // LOCK value followed by a request to hide counts as a change.
            if (shown != (newMessages == show)) {
                this.newMessages = !shown ? Visibility.HIDE : show;
                return true;
            }
            return false;
        }

        private void setWaitReply(boolean shown) {
            // False maps to LOCK rather than HIDE, so the wait reply alert is never set back to
            // hidden through this method.
            waitReply = shown ? Visibility.SHOW : Visibility.LOCK;
        }

        private void setWarnReply(boolean hidden) {
            warnReply = hidden ? Visibility.HIDE : Visibility.SHOW;
        }

        private void setEmailInvalid(boolean hidden) {
            emailInvalid = hidden ? Visibility.HIDE : Visibility.SHOW;
        }

        private boolean isWarnReplyShown() {
            Visibility warnReply = this.warnReply;
            return warnReply != null && warnReply == Visibility.SHOW;
        }

        private boolean isEmailInvalidShown() {
            Visibility emailInvalid = this.emailInvalid;
            return emailInvalid != null && emailInvalid == Visibility.SHOW;
        }

        public enum Visibility {
            @SerializedName("show") SHOW,
            @SerializedName("hide") HIDE,
            @SerializedName("lock") LOCK
        }
    }

    /**
     * Intent state of the widget.
     */
    public static final class IntentState {

        @SerializedName("identity")
        @Nullable
        private IdentityStatus identity;

        @SerializedName("game")
        @Nullable
        private GameStatus game;

        @SerializedName("feedback")
        @Nullable
        private FeedbackStatus feedback;

        private IntentState(@NonNull IdentityStatus identity) {
            this.identity = identity;
        }

        private IntentState(@Nullable GameStatus game) {
            this.game = game;
        }

        private IntentState(@NonNull FeedbackStatus feedback) {
            this.feedback = feedback;
        }

        public enum IdentityStatus {
            UNDECIDED,
            EMAIL,
            PHONE,
            PROVIDED_OR_NOT_REQUIRED
        }

        public enum GameStatus {
            POSSIBLE,
            ALREADY_PLAYED_OR_DECLINED;

            /**
             * Returns the pick value associated with the game status.
             *
             * @param gameStatus The current game status.
             * @return           The pick value.
             */
            @NonNull
            public static String getPickValue(@NonNull GameStatus gameStatus) {
                switch (gameStatus) {
                    case POSSIBLE:
                        // POSSIBLE maps to the shared "default" value; every other status maps to
                        // "false".
                        return ChatSettings.DEFAULT_VALUE;
                    case ALREADY_PLAYED_OR_DECLINED:
                    default:
                        return "false";
                }
            }
        }

        public enum FeedbackStatus {
            DEFAULT,
            RATE,
            IGNORE,
            SUBMITTED;

            /**
             * Returns the pick value associated with the feedback status.
             *
             * @param feedbackStatus The current feedback status.
             * @return               The pick value.
             */
            @NonNull
            public static String getPickValue(@NonNull FeedbackStatus feedbackStatus) {
                switch (feedbackStatus) {
                    case DEFAULT:
                        return ChatSettings.DEFAULT_VALUE;
                    case RATE:
                        return "rate";
                    case IGNORE:
                        return "ignore";
                    case SUBMITTED:
                        return "submitted";
                    default:
                        // Also reached for any constant added later without its own case, which
                        // then maps to "default".
                        return ChatSettings.DEFAULT_VALUE;
                }
            }
        }

    }

}
