/*
 * Key listener shared by three input screens. It casts the stored fragment according to kind and
 * returns that fragment's static key handler result, which tells the view whether the key event
 * was consumed.
 */
package im.crisp.client.internal.compose;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentKeyListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Kind 0 expects ComposeFragment, kind 1 GifSearchFragment, and anything else
        // HelpdeskSearchFragment; the cast throws if the fragment type does not match.
        switch (this.kind) {
            case 0:
                return ComposeFragment.handleEnterKeyStatic((ComposeFragment) this.fragment, view, keyCode, keyEvent);
            case 1:
                return GifSearchFragment.dispatchKey((GifSearchFragment) this.fragment, view, keyCode, keyEvent);
            default:
                return HelpdeskSearchFragment.onInputKey((HelpdeskSearchFragment) this.fragment, view, keyCode, keyEvent);
        }
    }
}
