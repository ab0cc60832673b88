/*
 * Takes a permission result map from PermissionManager and hands it to ComposeFragment or
 * HostFragment, after casting the stored fragment to the type that kind expects.
 */
package im.crisp.client.internal.compose;

import androidx.fragment.app.Fragment;

import im.crisp.client.internal.utils.PermissionManager;

import java.util.Map;

public final class MapCallback implements PermissionManager.PermissionCallback {
    public final int kind;
    public final Fragment fragment;

    public MapCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Map map) {
        // Kind 0 goes to ComposeFragment's permission handler; any other kind goes to
        // HostFragment's settings update. The raw Map is passed on without checking its key or
        // value types.
        switch (this.kind) {
            case 0:
                ComposeFragment.onPermissionResultStatic((ComposeFragment) this.fragment, map);
                return;
            default:
                HostFragment.runSettingsUpdate((HostFragment) this.fragment, map);
                return;
        }
    }
}
