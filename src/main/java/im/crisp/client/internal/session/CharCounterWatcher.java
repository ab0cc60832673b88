/*
 * Text watcher for the message field that reacts only once an edit is done. It toggles the send
 * button and forwards the current text to the chat controller as a composing update.
 */
package im.crisp.client.internal.session;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.bus.ChatController;

/**
 * Shows the send button only while the field holds something to send, and tells the operator
 * that the user is typing, or has stopped.
 */
public final class CharCounterWatcher implements TextWatcher {

    @NonNull
    private final View sendButton;
    private boolean readReceipt;

    public CharCounterWatcher(@NonNull View sendButton, boolean readReceipt) {
        this.sendButton = sendButton;
        this.readReceipt = readReceipt;
    }

    public void setReadReceipt(boolean readReceipt) {
        this.readReceipt = readReceipt;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so a field holding only spaces or newlines counts as empty and keeps the button
        // hidden.
        boolean empty = s.toString().trim().isEmpty();
        // INVISIBLE rather than GONE keeps the button's space, so the field does not resize as the
        // button appears.
        sendButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        ChatController.getInstance().sendComposing(s.toString(), !empty);
    }
}
