/*
 * Click listener that stores a fragment and an extra data object. On click, it casts both to the
 * types expected by the handler for its kind and calls that handler with the clicked view.
 */
package im.crisp.client.internal.compose;

import android.view.View;

import androidx.fragment.app.Fragment;

import im.crisp.client.internal.network.events.inbound.SettingsEvent;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final Object data;

    public FragmentClickListener(Fragment fragment, Object data, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 treats the pair as ChatMainFragment and SettingsEvent; any other kind treats it
        // as HostFragment and a retry Runnable. A mismatched pair throws ClassCastException on
        // click.
        switch (this.kind) {
            case 0:
                ChatMainFragment.onSettingsActionClick((ChatMainFragment) this.fragment, (SettingsEvent) this.data, view);
                return;
            default:
                HostFragment.runRetryAction((HostFragment) this.fragment, (Runnable) this.data, view);
                return;
        }
    }
}
