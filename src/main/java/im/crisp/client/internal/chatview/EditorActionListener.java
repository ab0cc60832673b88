/*
 * Routes an editor action from a text field to a static handler on FieldViewHolder or
 * IdentityViewHolder, picked by the type given at construction.
 */
package im.crisp.client.internal.chatview;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final MessageRowViewHolder target;

    public final int type;

    public EditorActionListener(MessageRowViewHolder messageRowViewHolder, int i) {
        this.type = i;
        this.target = messageRowViewHolder;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {
        switch (this.type) {
            case 0:
                // Type 0 needs the target to be a FieldViewHolder, and any other type casts it to
                // IdentityViewHolder, so a mismatched pair throws ClassCastException.
                return FieldViewHolder.onEditorActionStatic((FieldViewHolder) EditorActionListener.this.target, textView, actionId, event);
            default:
                return IdentityViewHolder.onEditorAction((IdentityViewHolder) EditorActionListener.this.target, textView, actionId, event);
        }
    }
}
