/*
 * Forwards a click to one of two static handlers of TextMessageHolder, chosen by the integer type
 * given at construction, and passes along the stored link preview and context.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.view.View;

import im.crisp.client.internal.model.LinkPreview;

public final class ContextClickListener implements View.OnClickListener {

    public final Context context;

    public final LinkPreview target;

    public final int type;

    public ContextClickListener(LinkPreview linkPreview, Context context, int i) {
        this.type = i;
        this.target = linkPreview;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        // Type 0 goes to the preview handler; every other value, not just 1, goes to the text
        // handler.
        switch (this.type) {
            case 0:
                TextMessageHolder.onPreviewClick(ContextClickListener.this.target, ContextClickListener.this.context, view);
                return;
            default:
                TextMessageHolder.onTextClick(ContextClickListener.this.target, ContextClickListener.this.context, view);
        }
    }
}
