package im.crisp.client.internal.compose;

import im.crisp.client.internal.model.ChannelSettings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.header.ChannelAdapter;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.transition.MaterialVisibility;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Fragment} subclass that represents a list of channels.
 * <p>
 * Use this fragment to display a list of available channels. Each channel is represented by
 * a {@link ChannelSettings.ChannelInfo} object, which contains information about the channel.
 * </p>
 */
public final class ChannelsFragment extends Fragment {

    /**
     * Assigned in onCreateView and used only after it, so it stays null until the view exists.
     */
    private FrameLayout overlay;

    private ChannelAdapter adapter;

    /**
     * The no-argument constructor sets this to an immutable empty list. A fragment recreated by
     * the system through that constructor therefore shows no channels.
     */
    private final List<ChannelSettings.ChannelInfo> channels;

    /**
     * Default constructor for ChannelsFragment.
     * <p>
     * This constructor initializes an empty list of channels.
     * </p>
     */
    public ChannelsFragment() {
        // The framework needs a public no-argument constructor to re-instantiate the fragment, and
        // that path loses any list given before.
        this.channels = Collections.emptyList();
    }

    /**
     * Called when the overlay in the fragment is clicked. This closes the channels list.
     *
     * @param view The view that was clicked.
     */
    public static void onOverlayClicked(View view) {
        dismiss(view);
    }

    /**
     * Sets up the overlay for the fragment. The overlay is clickable, and when it is clicked,
     * the channels list is closed.
     */
    private void setupOverlay() {
        // Kind 0 of SwitchClickListener routes the click to onOverlayClicked.
        overlay.setOnClickListener(new SwitchClickListener(0));
    }

    /**
     * Initializes the fragment and prepares it to display a list of channels.
     *
     * @param context The context this fragment is being attached to.
     */
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // The adapter is built on attach from whatever list this instance holds, so it must exist
        // before onCreateView attaches it to the RecyclerView.
        adapter = new ChannelAdapter(channels);
    }

    /**
     * Initializes the fragment and sets up the enter and exit transitions.
     *
     * @param savedInstanceState The saved instance state of the fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One transition object is shared by entry and exit, so both animate the same way.
        MaterialVisibility transition = new MaterialVisibility();
        setEnterTransition(transition);
        setExitTransition(transition);
    }

    /**
     * Sets up the UI of the fragment. This is where the adapter is set to the RecyclerView.
     *
     * @param inflater The inflater object that can be used to inflate the views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI should be
     *                  attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a
     *                           previous saved state.
     * @return The view for the fragment's UI.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.crisp_sdk_fragment_channels, container, false);
        overlay = view.findViewById(R.id.crisp_sdk_channels_overlay);
        RecyclerView channelsRecycler = view.findViewById(R.id.crisp_sdk_channels_recycler);
        channelsRecycler.setAdapter(adapter);
        setupOverlay();
        return view;
    }

    /**
     * Closes the channels list.
     *
     * @param view The view that was clicked.
     */
    private static void dismiss(View view) {
        // The clicked view is ignored. Closing goes through the controller so that it owns the
        // fragment's removal.
        ChatController.getInstance().dispatchDetached();
    }

    /**
     * Constructs a new instance of ChannelsFragment with a list of channels.
     *
     * @param channels The list of channels to display in the fragment.
     */
    public ChannelsFragment(@NonNull final List<ChannelSettings.ChannelInfo> channels) {
        this.channels = channels;
    }
}
