/*
 * Routes a view click to one of three static HostFragment handlers, picked by the kind code given
 * at construction, so one listener class can serve several buttons of the same fragment.
 */
package im.crisp.client.internal.compose;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final HostFragment target;

    public ActionClickListener(HostFragment hostFragment, int i) {
        this.kind = i;
        this.target = hostFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to runCloseClick and 1 to runCancelClick; any other value falls to
        // runShowDialog.
        switch (this.kind) {
            case 0:
                HostFragment.runCloseClick(this.target, view);
                break;
            case 1:
                HostFragment.runCancelClick(this.target, view);
                break;
            default:
                HostFragment.runShowDialog(this.target, view);
                break;
        }
    }
}
