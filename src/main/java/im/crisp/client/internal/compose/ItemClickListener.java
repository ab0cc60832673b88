/*
 * Click listener whose target type depends on the kind code: a fragment, a chat message or a list.
 * The target is cast back and passed, with the clicked view, to a static handler.
 */
package im.crisp.client.internal.compose;

import android.view.View;

import im.crisp.client.internal.data.ChatMessage;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The cast must match the kind. For example, kind 1 needs a ChatMessage target or onClick
        // throws ClassCastException, and any code above 4 expects a List.
        switch (this.kind) {
            case 0:
                BaseFragment.invokeClick((BaseFragment) this.target, view);
                break;
            case 1:
                MessageActions.invokeMessageClick((ChatMessage) this.target, view);
                break;
            case 2:
                FeedbackFragment.invokeClick((FeedbackFragment) this.target, view);
                break;
            case 3:
                GifSearchFragment.dispatchStartIconClick((GifSearchFragment) this.target, view);
                break;
            case 4:
                HeaderFragment.invokeClick((HeaderFragment) this.target, view);
                break;
            default:
                HeaderFragment.invokeListClick((List) this.target, view);
                break;
        }
    }
}
