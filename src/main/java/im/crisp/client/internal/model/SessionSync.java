/*
 * Holds the compose state and the messages from a session sync payload.
 */
package im.crisp.client.internal.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.event.MessageSync;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Session sync information data structure
 */
public final class SessionSync {
    @NonNull
    @SerializedName("compose")
    private MessageSync compose;
    @Nullable
    @SerializedName("messages")
    private List<ChatMessage> messages;

    /**
     * Retrieves compose state
     *
     * @return compose state
     */
    @NonNull
    public MessageSync getCompose() {
        return compose;
    }

    /**
     * Retrieves copy of sync messages
     *
     * @return messages
     */
    @NonNull
    public List<ChatMessage> getMessages() {
        // Returns the removeNulls result, or an immutable empty list when the payload had no
        // messages.
        if (messages != null)
            return ChatMessage.removeNulls(messages);
        return Collections.emptyList();
    }

    /**
     * Copies sync message
     */
    public void copyMessages() {
        // Replaces the field with the removeNulls result, so later reads see that list. A null
        // field stays null.
        if (messages != null)
            this.messages = ChatMessage.removeNulls(messages);
    }

    /**
     * Resets compose
     */
    public void resetCompose() {
        // Replaces the compose state read from JSON with MessageSync.start().
        compose = MessageSync.start();
    }
}
