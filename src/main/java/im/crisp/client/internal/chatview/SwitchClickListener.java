/*
 * Sends a click to one of three static handlers, chosen by the stored type, with a single untyped
 * target that is cast to what that handler needs.
 */
package im.crisp.client.internal.chatview;

import android.view.View;

import im.crisp.client.internal.content.FilePayload;

public final class SwitchClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    public SwitchClickListener(Object t, int i) {
        this.type = i;
        this.target = t;
    }

    @Override
    public final void onClick(final View view) {
        // Type 0 expects an AudioViewHolder, type 1 a FieldViewHolder, and any other value a
        // FilePayload rather than a holder.
        switch (this.type) {
            case 0:
                AudioViewHolder.onSpeedClickStatic((AudioViewHolder) SwitchClickListener.this.target, view);
                return;
            case 1:
                FieldViewHolder.onSendClickStatic((FieldViewHolder) SwitchClickListener.this.target, view);
                return;
            default:
                ImageViewHolder.onImageClick((FilePayload) SwitchClickListener.this.target, view);
        }
    }
}
