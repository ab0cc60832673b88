/*
 * Dispatches a view click to one of the handlers on ComposerActions, chosen by an action index
 * fixed when the listener is built, so one listener class can serve many views. The owner is the
 * object passed to the chosen handler, and the clicked view is passed along unchanged.
 */
package im.crisp.client.internal.attachment;

import android.view.View;

public final class ComposerClickListener implements View.OnClickListener {
    /**
     * The field is final, so a given listener instance always calls the same handler.
     */
    public final int action;
    public final ComposerActions owner;

    /**
     * The index is not checked here. A value outside 0 to 16 is accepted and later routed to
     * onDefaultActionClick.
     */
    public ComposerClickListener(ComposerActions composerActions, int i) {
        this.action = i;
        this.owner = composerActions;
    }

    // Routes the click to the composer handler selected by the action index.
    @Override
    public final void onClick(View view) {
        // Indices 0 through 16 map one-to-one to onAction0Click through onAction16Click. For
        // example, 7 calls onAction7Click, while -1 or 17 both go to onDefaultActionClick.
        switch (this.action) {
            case 0:
                ComposerActions.onAction0Click(this.owner, view);
                return;
            case 1:
                ComposerActions.onAction1Click(this.owner, view);
                return;
            case 2:
                ComposerActions.onAction2Click(this.owner, view);
                return;
            case 3:
                ComposerActions.onAction3Click(this.owner, view);
                return;
            case 4:
                ComposerActions.onAction4Click(this.owner, view);
                return;
            case 5:
                ComposerActions.onAction5Click(this.owner, view);
                return;
            case 6:
                ComposerActions.onAction6Click(this.owner, view);
                return;
            case 7:
                ComposerActions.onAction7Click(this.owner, view);
                return;
            case 8:
                ComposerActions.onAction8Click(this.owner, view);
                return;
            case 9:
                ComposerActions.onAction9Click(this.owner, view);
                return;
            case 10:
                ComposerActions.onAction10Click(this.owner, view);
                return;
            case 11:
                ComposerActions.onAction11Click(this.owner, view);
                return;
            case 12:
                ComposerActions.onAction12Click(this.owner, view);
                return;
            case 13:
                ComposerActions.onAction13Click(this.owner, view);
                return;
            case 14:
                ComposerActions.onAction14Click(this.owner, view);
                return;
            case 15:
                ComposerActions.onAction15Click(this.owner, view);
                return;
            case 16:
                ComposerActions.onAction16Click(this.owner, view);
                return;
            // An index outside 0 to 16 ends up here rather than failing, so a wrong index runs the
            // default handler without any error.
            default:
                ComposerActions.onDefaultActionClick(this.owner, view);
                return;
        }
    }
}
