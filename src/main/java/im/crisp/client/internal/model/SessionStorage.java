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
    /**
     * Holds the widget state and a sample message list, which prepare replaces.
     */
    @NonNull
    @SerializedName("state")
    private WidgetState state;
    @SerializedName("message")
    private List<ChatMessage> messages;

    /**
     * A canned outgoing exchange forming one bubble group. Only the second message closes the
     * group and shows its status.
     */
    private void buildDefaultMessages() {
        messages = new ArrayList<>(2);

        ChatMessage chatMessage = ChatMessage.createOutgoing(new TextPayload(
                "Oh, hello! I need help"));
        chatMessage.setPending(false);
        chatMessage.setFailed(false);
        chatMessage.setRead(true);
        chatMessage.setFirstInGroup(true);
        chatMessage.setLastInGroup(false);
        chatMessage.setShowStatus(false);

        messages.add(chatMessage);

        chatMessage = ChatMessage.createOutgoing(new TextPayload(
                "I am having some trouble setting up the product."));
        chatMessage.setPending(false);
        chatMessage.setFailed(false);
        chatMessage.setRead(true);
        chatMessage.setFirstInGroup(false);
        chatMessage.setLastInGroup(true);
        chatMessage.setShowStatus(true);

        messages.add(chatMessage);
    }

    /**
     * Three single-message groups: the user's request, a sales picker, then a reply. referrer may
     * be null and is passed to the last message as is.
     */
    private void buildPickerMessages(@Nullable Operator operator) {
        messages = new ArrayList<>(3);

        ChatMessage chatMessage = ChatMessage.createOutgoing(new TextPayload(
                "Hi, the current plan is not working for me. I'd like to get a refund."));
        chatMessage.setPending(false);
        chatMessage.setFailed(false);
        chatMessage.setRead(true);
        chatMessage.setFirstInGroup(true);
        chatMessage.setLastInGroup(true);
        chatMessage.setShowStatus(true);

        messages.add(chatMessage);

        chatMessage = ChatMessage.createIncoming(PickerPayload.createSales(), true);
        chatMessage.setPending(false);
        chatMessage.setFailed(false);
        chatMessage.setFirstInGroup(true);
        chatMessage.setLastInGroup(true);

        messages.add(chatMessage);

        chatMessage = ChatMessage.createIncoming(new TextPayload(
                "May I help you?"), true, operator);
        chatMessage.setPending(false);
        chatMessage.setFailed(false);
        chatMessage.setFirstInGroup(true);
        chatMessage.setLastInGroup(true);

        messages.add(chatMessage);
    }

    /**
     * An incoming question, an outgoing reply, then an incoming sample carousel, each in its own
     * group.
     */
    private void buildCarouselMessages() {
        messages = new ArrayList<>(3);

        ChatMessage chatMessage = ChatMessage.createIncoming(new TextPayload(
                "Hey, do you want to see 3 examples of customers already using this feature?"), true);
        chatMessage.setPending(false);
        chatMessage.setFailed(false);
        chatMessage.setFirstInGroup(true);
        chatMessage.setLastInGroup(true);

        messages.add(chatMessage);

        chatMessage = ChatMessage.createOutgoing(new TextPayload("Yes, please!"));
        chatMessage.setPending(false);
        chatMessage.setFailed(false);
        chatMessage.setFirstInGroup(true);
        chatMessage.setLastInGroup(true);

        messages.add(chatMessage);

        chatMessage = ChatMessage.createIncoming(CarouselPayload.createSample(), true);
        chatMessage.setPending(false);
        chatMessage.setFailed(false);
        chatMessage.setFirstInGroup(true);
        chatMessage.setLastInGroup(true);

        messages.add(chatMessage);
    }

    /**
     * Retrieves a copy of stored messages
     *
     * @return messages
     */
    @NonNull
    public List<ChatMessage> getMessages() {
        if (messages != null)
            return ChatMessage.copyOf(messages);
        // Returns an immutable empty list until messages has been set.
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
        // Each call replaces any previous list. Action types without a case leave messages
        // unchanged.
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
