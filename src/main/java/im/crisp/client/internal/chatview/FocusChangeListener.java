/*
 * Routes focus changes to a static handler on FieldViewHolder or IdentityViewHolder, chosen by the
 * stored type.
 */
package im.crisp.client.internal.chatview;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final MessageRowViewHolder holder;

    public final int type;

    public FocusChangeListener(MessageRowViewHolder messageRowViewHolder, int i) {
        this.type = i;
        this.holder = messageRowViewHolder;
    }

    @Override
    public final void onFocusChange(final View view, final boolean z) {
        // Type 0 casts the holder to FieldViewHolder and every other value casts it to
        // IdentityViewHolder, so holder and type must match to avoid a ClassCastException.
        switch (this.type) {
            case 0:
                FieldViewHolder.onFocusChangeStatic((FieldViewHolder) FocusChangeListener.this.holder, view, z);
                return;
            default:
                IdentityViewHolder.onInputFocusChanged((IdentityViewHolder) FocusChangeListener.this.holder, view, z);
        }
    }
}
