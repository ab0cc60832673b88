/*
 * Forwards a text field's editor action to a search fragment chosen at construction: type 0 sends
 * it to GifSearchFragment.dispatchEditorAction, any other type to
 * HelpdeskSearchFragment.invokeEditorAction, so target must be of the matching class or the cast
 * throws.
 */
package im.crisp.client.internal.compose;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final int type;
    public final Fragment target;

    public EditorActionHandler(Fragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                return GifSearchFragment.dispatchEditorAction((GifSearchFragment) this.target, textView, i, keyEvent);
            default:
                return HelpdeskSearchFragment.invokeEditorAction((HelpdeskSearchFragment) this.target, textView, i, keyEvent);
        }
    }
}
