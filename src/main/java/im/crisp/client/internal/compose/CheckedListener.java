/*
 * Forwards a checked-state change to a static ComposeFragment handler picked by kind, passing
 * along the stored fragment, the button and its new checked state.
 */
package im.crisp.client.internal.compose;

import android.widget.CompoundButton;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ComposeFragment fragment;

    public CheckedListener(ComposeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kind 0 goes to the feedback handler; every other kind goes to the smiley handler, so an
        // unexpected kind is not rejected.
        switch (this.kind) {
            case 0:
                ComposeFragment.onFeedbackChangedStatic(this.fragment, compoundButton, isChecked);
                return;
            default:
                ComposeFragment.onSmileyChangedStatic(this.fragment, compoundButton, isChecked);
                return;
        }
    }
}
