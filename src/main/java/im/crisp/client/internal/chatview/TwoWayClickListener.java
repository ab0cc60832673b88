/*
 * Click listener for the two buttons of an IdentityViewHolder. Type 0 runs the back-button handler
 * and any other type runs the send-button handler, and both get the stored holder and the clicked
 * view.
 */
package im.crisp.client.internal.chatview;

import android.view.View;

public final class TwoWayClickListener implements View.OnClickListener {

    public final IdentityViewHolder target;

    public final int type;

    public TwoWayClickListener(IdentityViewHolder identityViewHolder, int i) {
        this.type = i;
        this.target = identityViewHolder;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:
                IdentityViewHolder.onBackButtonClick(TwoWayClickListener.this.target, view);
                return;
            default:
                IdentityViewHolder.onSendButtonClick(TwoWayClickListener.this.target, view);
        }
    }
}
