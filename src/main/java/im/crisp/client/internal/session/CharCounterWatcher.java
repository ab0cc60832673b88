package im.crisp.client.internal.session;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Shows the send button only while the field holds something to send.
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
        sendButton.setVisibility(s.toString().trim().isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }
}
