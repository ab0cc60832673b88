/*
 * Shows a two-tab panel with smileys and GIFs. Each tab is a child fragment in its own container,
 * and switching tabs changes container visibility instead of replacing fragments. A segmented
 * toggle reports the checked button id to selectTab, which updates selectedTab and lets
 * updateTabVisibility show one container and hide the other. Child fragments are added only on a
 * fresh start, because the child fragment manager restores them after recreation. Hiding the panel
 * sets the chat controller's visibility to false.
 */
package im.crisp.client.internal.compose;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;
import im.crisp.client.internal.ui.views.CrispSegmentedButton;

/**
 * A fragment that displays a tabbed interface to allow the user
 * to select Smileys and GIFs.
 */
public final class MediaFragment extends BaseFragment {

    /**
     * Starts on SMILEYS and is not written to instance state, so a recreated fragment begins on
     * smileys again.
     */
    @NonNull
    private MediaTab selectedTab = MediaTab.SMILEYS;

    private CrispSegmentedButton mediaToggleButton;

    private MaterialButton smileysButton;

    private MaterialButton gifsButton;

    private FrameLayout smileysContainer;

    private FrameLayout gifsContainer;

    @LayoutRes
    @Override
    public int getLayoutResId() {
        return R.layout.crisp_sdk_fragment_media;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        mediaToggleButton = root.findViewById(R.id.crisp_sdk_media_toggle_button);
        smileysButton = root.findViewById(R.id.crisp_sdk_media_smileys_button);
        gifsButton = root.findViewById(R.id.crisp_sdk_media_gifs_button);
        smileysContainer = root.findViewById(R.id.crisp_sdk_fragment_smileys_placeholder);
        gifsContainer = root.findViewById(R.id.crisp_sdk_fragment_gifs_placeholder);
        // Adding the children again after recreation would stack duplicate fragments in the same
        // containers.
        if (savedInstanceState == null)
            addTabFragments();
        // The toggle listener is bound only afterwards, so checking the smileys button here does
        // not call selectTab.
        mediaToggleButton.checkButton(R.id.crisp_sdk_media_smileys_button);
        updateTabVisibility();
        applyButtonColors(requireContext());
        bindToggleListener();
        return root;
    }

    @Override
    public void bindToggleListener() {
        // Calls super first so the base-class bindings stay in place, then routes toggle changes
        // to selectTab.
        super.bindToggleListener();
        mediaToggleButton.setOnButtonCheckedListener(this::selectTab);
    }

    @Override
    public void onFragmentHidden() {
        ChatController.getInstance().setVisibility(false);
    }

    private void applyButtonColors(@NonNull Context context) {
        final ColorStateList backgroundColor = ThemeColor.getSegmentedMediaBackgroundColor(context);
        final ColorStateList foregroundColor = ThemeColor.getSegmentedMediaTextColor(context);
        smileysButton.setBackgroundTintList(backgroundColor);
        smileysButton.setTextColor(foregroundColor);
        smileysButton.setText(LocalizedStrings.getSelectorSmileysText(context));
        gifsButton.setBackgroundTintList(backgroundColor);
        gifsButton.setTextColor(foregroundColor);
        gifsButton.setText(LocalizedStrings.getSelectorGifsText(context));
    }

    private void addTabFragments() {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        final SmileysFragment smileysFragment = new SmileysFragment();
        transaction.add(R.id.crisp_sdk_fragment_smileys_placeholder, smileysFragment);
        final GifSearchFragment gifsFragment = new GifSearchFragment();
        transaction.add(R.id.crisp_sdk_fragment_gifs_placeholder, gifsFragment);
        transaction.commit();
    }

    /**
     * An id other than the two tab buttons leaves selectedTab unchanged, but visibility is still
     * refreshed.
     */
    void selectTab(int id) {
        if (id == R.id.crisp_sdk_media_smileys_button)
            selectedTab = MediaTab.SMILEYS;
        else if (id == R.id.crisp_sdk_media_gifs_button)
            selectedTab = MediaTab.GIFS;
        updateTabVisibility();
    }

    private void updateTabVisibility() {
        // Exactly one container is visible after either case.
        switch (selectedTab) {
            case SMILEYS:
                gifsContainer.setVisibility(View.GONE);
                smileysContainer.setVisibility(View.VISIBLE);
                break;
            case GIFS:
                smileysContainer.setVisibility(View.GONE);
                gifsContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Current tab in the media panel.
     */
    public enum MediaTab {
        /**
         * Smileys.
         */
        SMILEYS,
        /**
         * GIFs.
         */
        GIFS,
    }
}
