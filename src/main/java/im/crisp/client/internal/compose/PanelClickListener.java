/*
 * Sends a click on a PanelHost view to its primary handler for kind 0, and to its secondary
 * handler for any other kind.
 */
package im.crisp.client.internal.compose;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {
    public final int kind;
    public final PanelHost main;

    public PanelClickListener(PanelHost panelHost, int i) {
        this.kind = i;
        this.main = panelHost;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PanelHost.invokePrimaryClick(this.main, view);
                break;
            default:
                PanelHost.invokeSecondaryClick(this.main, view);
                break;
        }
    }
}
