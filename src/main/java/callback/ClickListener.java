/*
 * Forwards each click to a shared ClickHandler with a fixed id, so one handler can serve many
 * views.
 */
package callback;

import android.view.View;

/** A view's click listener in a generated binding: hands the click to the binding with a fixed source id. */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is dropped; only sourceId tells the views apart.
        handler._internalCallbackOnClick(sourceId);
    }
}
