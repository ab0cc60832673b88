/*
 * Builds the chat screen from its layout and hooks its four buttons to SwitchClickListener with
 * ids 2 to 5. It then places the messages and compose fragments in their placeholders. The static
 * click methods each pass their action to ChatController, except close, which finishes the hosting
 * Activity.
 */
package im.crisp.client.internal.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import im.crisp.client.R;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

/**
 * The chat itself: the messages above the compose bar, with the buttons to scroll down, to reach
 * the website's other channels and its helpdesk, and to close the chat.
 */
public final class ChatMainFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_chat_main, container, false);
        view.findViewById(R.id.crisp_sdk_chat_scroll_down).setOnClickListener(new SwitchClickListener(2));
        view.findViewById(R.id.crisp_sdk_chat_channels).setOnClickListener(new SwitchClickListener(3));
        view.findViewById(R.id.crisp_sdk_chat_helpdesk).setOnClickListener(new SwitchClickListener(4));
        view.findViewById(R.id.crisp_sdk_chat_close).setOnClickListener(new SwitchClickListener(5));
        // On recreation the child fragment manager restores both children itself, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.crisp_sdk_fragment_messages_placeholder, new MessagesFragment())
                    .add(R.id.crisp_sdk_fragment_compose_placeholder, new ComposeFragment())
                    .commit();
        }
        return view;
    }

    public static void onScrollDownClick(View view) {
        ChatController.getInstance().dispatchRefreshed();
    }

    /**
     * The website's contact channels, offered in the channels panel.
     */
    public static void onChannelsButtonClick(View view) {
        SettingsEvent settings = SessionStore.getInstance().getSettings();
        // Does nothing until the settings are loaded and carry channels.
        if (settings != null && settings.channels != null) {
            ChatController.getInstance().dispatchMediaItems(settings.channels.getChannels());
        }
    }

    public static void onHelpdeskButtonClick(View view) {
        ChatController.getInstance().dispatchResumed();
    }

    public static void onCloseButtonClick(View view) {
        Context context = view.getContext();
        // The view's context may be a wrapper. The loop unwraps it until it reaches an Activity or
        // a context that is not a wrapper, and only an Activity found this way is finished.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
