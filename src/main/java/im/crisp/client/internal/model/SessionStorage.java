/*
 * Holds the widget state and the message list read from JSON, and can replace the messages with a
 * fixed sample conversation. prepare picks the sample by action type: a two-message default
 * exchange, a refund request followed by a sales picker and an operator reply, or a question
 * followed by a reply and a sample carousel. Every sample message has its delivering and
 * delivery-failed flags cleared and its streak flags set. getMessages returns the list through
 * ChatMessage.removeNulls, or an empty list when none is stored.
 */
package im.crisp.client.internal.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.content.CarouselPayload;
import im.crisp.client.internal.content.PickerPayload;
import im.crisp.client.internal.content.TextPayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.WidgetState;
import im.crisp.client.internal.session.SessionAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Session storage data structure
 */
public final class SessionStorage {
    @NonNull
    @SerializedName("state")
    private WidgetState state;
    @SerializedName("message")
    private List<ChatMessage> messages;

    /**
     * The two messages form one streak: the first opens it and the second closes it. Both are
     * marked read, and only the second shows the read mark.
     */
    private void buildDefaultMessages() {
        messages = new ArrayList<>(2);

        ChatMessage chatMessage = ChatMessage.wrapContent(new TextPayload(
                "Oh, hello! I need help"));
        chatMessage.setDelivering(false);
        chatMessage.setDeliveryFailed(false);
        chatMessage.setRead(true);
        chatMessage.setFirstMessageStreak(true);
        chatMessage.setLastMessageStreak(false);
        chatMessage.setDisplayReadMark(false);

        messages.add(chatMessage);

        chatMessage = ChatMessage.wrapContent(new TextPayload(
                "I am having some trouble setting up the product."));
        chatMessage.setDelivering(false);
        chatMessage.setDeliveryFailed(false);
        chatMessage.setRead(true);
        chatMessage.setFirstMessageStreak(false);
        chatMessage.setLastMessageStreak(true);
        chatMessage.setDisplayReadMark(true);

        messages.add(chatMessage);
    }

    /**
     * The operator, which may be null, is attached only to the final session message. Each of the
     * three messages is its own one-message streak, with both first and last flags set to true.
     */
    private void buildPickerMessages(@Nullable Operator operator) {
        messages = new ArrayList<>(3);

        ChatMessage chatMessage = ChatMessage.wrapContent(new TextPayload(
                "Hi, the current plan is not working for me. I'd like to get a refund."));
        chatMessage.setDelivering(false);
        chatMessage.setDeliveryFailed(false);
        chatMessage.setRead(true);
        chatMessage.setFirstMessageStreak(true);
        chatMessage.setLastMessageStreak(true);
        chatMessage.setDisplayReadMark(true);

        messages.add(chatMessage);

        // Built through createFromContentFlag with true, unlike the first message, which uses
        // wrapContent. The read and read-mark flags keep their defaults here.
        chatMessage = ChatMessage.createFromContentFlag(PickerPayload.createSales(), true);
        chatMessage.setDelivering(false);
        chatMessage.setDeliveryFailed(false);
        chatMessage.setFirstMessageStreak(true);
        chatMessage.setLastMessageStreak(true);

        messages.add(chatMessage);

        chatMessage = ChatMessage.createSessionMessage(new TextPayload(
                "May I help you?"), true, operator);
        chatMessage.setDelivering(false);
        chatMessage.setDeliveryFailed(false);
        chatMessage.setFirstMessageStreak(true);
        chatMessage.setLastMessageStreak(true);

        messages.add(chatMessage);
    }

    /**
     * Same layout as the picker sample: three one-message streaks, with no read flags set on any
     * of them.
     */
    private void buildCarouselMessages() {
        messages = new ArrayList<>(3);

        ChatMessage chatMessage = ChatMessage.createFromContentFlag(new TextPayload(
                "Hey, do you want to see 3 examples of customers already using this feature?"), true);
        chatMessage.setDelivering(false);
        chatMessage.setDeliveryFailed(false);
        chatMessage.setFirstMessageStreak(true);
        chatMessage.setLastMessageStreak(true);

        messages.add(chatMessage);

        chatMessage = ChatMessage.wrapContent(new TextPayload("Yes, please!"));
        chatMessage.setDelivering(false);
        chatMessage.setDeliveryFailed(false);
        chatMessage.setFirstMessageStreak(true);
        chatMessage.setLastMessageStreak(true);

        messages.add(chatMessage);

        chatMessage = ChatMessage.createFromContentFlag(CarouselPayload.createSample(), true);
        chatMessage.setDelivering(false);
        chatMessage.setDeliveryFailed(false);
        chatMessage.setFirstMessageStreak(true);
        chatMessage.setLastMessageStreak(true);

        messages.add(chatMessage);
    }

    /**
     * Retrieves a copy of stored messages
     *
     * @return messages
     */
    @NonNull
    public List<ChatMessage> getMessages() {
        // Returns the removeNulls result rather than the field itself. A missing list gives an
        // immutable empty list.
        if (messages != null)
            return ChatMessage.removeNulls(messages);
        return Collections.emptyList();
    }

    @NonNull
    public WidgetState getState() {
        return state;
    }

    /**
     * Initializes storage
     *
     * @param actionType action mode
     * @param referrer   action referrer
     */
    public void prepare(@NonNull SessionAction.ActionType actionType, @Nullable Operator referrer) {
        // For the three listed types, this overwrites any messages read from JSON. Any other
        // action type leaves the messages as they were.
        switch (actionType) {
            case DEFAULT:
                buildDefaultMessages();
                break;
            case PICKER:
                buildPickerMessages(referrer);
                break;
            case CAROUSEL:
                buildCarouselMessages();
                break;
        }
    }
}
