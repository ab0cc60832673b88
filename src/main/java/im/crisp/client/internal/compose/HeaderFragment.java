/*
 * Builds the header view and keeps its title, back button, mode switch and horizontal operator
 * list in fields. setMode restores the normal header from the stored settings and checks the chat
 * or helpdesk button. setTitle, showGameHeader and showWebViewHeader swap the switch for the back
 * button. The static methods turn a chosen tab or a back click into ChatController calls.
 */
package im.crisp.client.internal.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.header.OperatorAdapter;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;
import im.crisp.client.internal.ui.views.CrispSegmentedButton;

/**
 * The chat screen's header: the website and its operators, the chat / helpdesk switch, and a back
 * button while a game or a web page covers the chat.
 */
public final class HeaderFragment extends Fragment {

    public enum Mode {
        CHAT,
        HELPDESK
    }

    /**
     * Set in onCreateView. Every method below uses them, so none may run before the view is
     * created.
     */
    private TextView title;
    private View backButton;
    private CrispSegmentedButton modeToggle;
    private RecyclerView operators;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_header, container, false);
        title = view.findViewById(R.id.crisp_sdk_header_title);
        backButton = view.findViewById(R.id.crisp_sdk_header_back);
        modeToggle = view.findViewById(R.id.crisp_sdk_header_mode);
        operators = view.findViewById(R.id.crisp_sdk_header_operators);
        operators.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        backButton.setOnClickListener(new SwitchClickListener(6));
        // Starts in chat mode, with the switch shown and the back button hidden.
        setMode(Mode.CHAT);
        return view;
    }

    /**
     * The header of the chat or the helpdesk: the website's name, its operators and the switch.
     */
    public void setMode(@NonNull Mode mode) {
        showWebsite();
        ((TextView) modeToggle.findViewById(R.id.crisp_sdk_header_mode_chat)).setText(LocalizedStrings.getModeChatText(requireContext()));
        ((TextView) modeToggle.findViewById(R.id.crisp_sdk_header_mode_helpdesk)).setText(LocalizedStrings.getModeHelpdeskText(requireContext()));
        // The listener is detached while the button is checked in code, so this check is not taken
        // as the visitor picking a tab.
        modeToggle.setOnButtonCheckedListener(null);
        modeToggle.checkButton(mode == Mode.CHAT ? R.id.crisp_sdk_header_mode_chat : R.id.crisp_sdk_header_mode_helpdesk);
        modeToggle.setOnButtonCheckedListener(new TokenSendAction(this, 1));
        showBack(false);
    }

    /**
     * The website's name and its operators, from the settings; the host calls it again when they
     * arrive.
     */
    public void showWebsite() {
        SettingsEvent settings = SessionStore.getInstance().getSettings();
        // The title is empty while the settings have not arrived.
        title.setText(settings != null ? settings.getWebsite() : "");
        if (settings != null && settings.operators != null) {
            // Without operators, the current adapter is left as it is.
            operators.setAdapter(new OperatorAdapter(settings.operators, settings.operators.size()));
        }
    }

    /**
     * The header of a web page opened from a message.
     */
    public void setTitle(@NonNull String text) {
        title.setText(text);
        showBack(true);
    }

    public void showGameHeader() {
        title.setText(LocalizedStrings.getGameMainText(requireContext()));
        showBack(true);
    }

    public void showWebViewHeader() {
        // Keeps whatever title is shown, unlike setTitle.
        showBack(true);
    }

    private void showBack(boolean back) {
        // The back button and the switch are never shown together.
        backButton.setVisibility(back ? View.VISIBLE : View.GONE);
        modeToggle.setVisibility(back ? View.GONE : View.VISIBLE);
    }

    /**
     * The switch: the chat, or the helpdesk.
     */
    public static void invokeSelectTab(HeaderFragment fragment, int id) {
        // Any id other than the helpdesk button's counts as the chat.
        if (id == R.id.crisp_sdk_header_mode_helpdesk) {
            ChatController.getInstance().dispatchResumed();
        } else {
            ChatController.getInstance().dispatchShown();
        }
    }

    /**
     * Back from a game or a web page to the chat.
     */
    public static void onBackClicked(View view) {
        // Makes the same call as picking the chat tab.
        ChatController.getInstance().dispatchShown();
    }
}
