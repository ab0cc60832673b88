/*
 * Shows the localized game prompt and a stop button wired to SwitchClickListener with id 1.
 * onCloseClicked ends the game through ChatController.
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

import im.crisp.client.R;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;

/**
 * The game offered while the visitor waits for a reply; stopping it goes back to the chat.
 */
public final class GameFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_game, container, false);
        ((TextView) view.findViewById(R.id.crisp_sdk_game_text)).setText(LocalizedStrings.getGameAskText(inflater.getContext()));
        TextView stop = view.findViewById(R.id.crisp_sdk_game_stop);
        stop.setText(LocalizedStrings.getGameControlsStopText(inflater.getContext()));
        stop.setOnClickListener(new SwitchClickListener(1));
        return view;
    }

    public static void onCloseClicked(View view) {
        // The clicked view is ignored; any call only asks ChatController to finish the game.
        ChatController.getInstance().finishGame();
    }
}
