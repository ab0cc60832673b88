package im.crisp.client.internal.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import im.crisp.client.R;

/**
 * A {@link Fragment} subclass that represents the chat view.
 * <p>
 * This fragment hosts the main chat fragment, the game fragment and the web view fragment
 * as child fragments.
 * </p>
 */
public final class ChatFragment extends Fragment {

    // Fragment tags
    private static final String mainTag = "im.crisp.client.chat.main";
    /**
     * Tags are the only way the show methods find existing children. Changing one orphans
     * fragments that were already added under the old tag.
     */
    private static final String gameTag = "im.crisp.client.chat.game";
    private static final String webviewTag = "im.crisp.client.chat.webview";

    /**
     * Adds the main chat fragment to the child fragment manager.
     */
    private void addMainFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        ChatMainFragment chatFragment = new ChatMainFragment();
        fragmentTransaction.add(R.id.crisp_sdk_fragment_chat_placeholder, chatFragment, mainTag)
            .show(chatFragment);
        // Added only on first creation. On restore the framework brings back the child with this
        // tag.
        fragmentTransaction.commit();
    }

    /**
     * Checks if the web view is visible.
     *
     * @return {@code true} if the web view is visible, {@code false} otherwise.
     */
    public boolean isWebViewVisible() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment webViewFragment = fragmentManager.findFragmentByTag(webviewTag);
        // Identical logic to isWebViewShowing. Both are true only when the fragment exists and is
        // currently visible.
        return webViewFragment != null && webViewFragment.isVisible();
    }

    /**
     * Checks if the web view is showing.
     *
     * @return {@code true} if the web view is showing, {@code false} otherwise.
     */
    public boolean isWebViewShowing() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment fragment = fragmentManager.findFragmentByTag(webviewTag);
        return fragment != null && fragment.isVisible();
    }

    /**
     * Shows the main chat fragment if it's not already visible.
     * <p>This method removes the game and web view fragments if they are visible and shows the main chat fragment.</p>
     */
    public void showMain() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Commits are skipped after the state is saved, because commit would throw then. The
        // request is dropped, not deferred.
        if (!childFragmentManager.isStateSaved()) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

            final Fragment gameFragment = childFragmentManager.findFragmentByTag(gameTag);
            // Only visible game and web children are removed, so a hidden one survives and is
            // found again by its tag later.
            if (gameFragment != null && gameFragment.isVisible()) {
                fragmentTransaction.remove(gameFragment);
            }

            final Fragment webViewFragment = childFragmentManager.findFragmentByTag(webviewTag);
            if (webViewFragment != null && webViewFragment.isVisible()) {
                fragmentTransaction.remove(webViewFragment);
            }

            final Fragment mainFragment = childFragmentManager.findFragmentByTag(mainTag);
            // Shown only if hidden, which keeps this safe to call when main is already visible.
            if (mainFragment != null && !mainFragment.isVisible()) {
                fragmentTransaction.show(mainFragment);
            }
            fragmentTransaction.commit();
        }
    }

    /**
     * Shows a new game fragment.
     * <p>
     * Hides the main chat fragment if it is visible and replaces any existing
     * game fragment with a new one.
     * </p>
     */
    public void showGame() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (!childFragmentManager.isStateSaved()) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

            final Fragment mainFragment = childFragmentManager.findFragmentByTag(mainTag);
            if (mainFragment != null && mainFragment.isVisible()) {
                fragmentTransaction.hide(mainFragment);
            }

            // Any earlier game fragment is removed whether visible or not, so at most one stays
            // under this tag.
            final Fragment gameFragmentInstance = childFragmentManager.findFragmentByTag(gameTag);
            if (gameFragmentInstance != null) {
                fragmentTransaction.remove(gameFragmentInstance);
            }
            final GameFragment gameFragment = new GameFragment();
            fragmentTransaction.add(R.id.crisp_sdk_fragment_chat_placeholder, gameFragment, gameTag)
                .show(gameFragment)
                .commit();
        }
    }

    /**
     * Creates the fragment view by inflating the layout.
     *
     * @param inflater           The {@link LayoutInflater} used to inflate the view.
     * @param container          The parent ViewGroup that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return The fragment's root View.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.crisp_sdk_fragment_chat, container, false);
        // Skipping this on restore prevents a second main fragment under the same tag.
        if (savedInstanceState == null) {
            addMainFragment();
        }
        return view;
    }

    /**
     * Shows a new web view fragment, hiding the main chat fragment and replacing any
     * existing web view fragment.
     *
     * @param url The URL to be loaded in the web view.
     */
    public void showWebView(@NonNull final String url) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (!childFragmentManager.isStateSaved()) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

            final Fragment mainFragment = childFragmentManager.findFragmentByTag(mainTag);
            if (mainFragment != null && mainFragment.isVisible()) {
                fragmentTransaction.hide(mainFragment);
            }

            // Any earlier web view is replaced, so each URL gets a fresh fragment and the tag
            // never maps to two.
            final Fragment webViewFragment = childFragmentManager.findFragmentByTag(webviewTag);
            if (webViewFragment != null) {
                fragmentTransaction.remove(webViewFragment);
            }
            // The URL goes through the constructor, so a web view recreated by the framework does
            // not receive it through this path.
            final WebViewFragment frag = new WebViewFragment(url);
            fragmentTransaction.add(R.id.crisp_sdk_fragment_chat_placeholder, frag, webviewTag)
                .show(frag)
                .commit();
        }
    }

}
