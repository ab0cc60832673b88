/*
 * Provides a GIF search screen where text typed into the search field is debounced on a Timer and
 * sent to the shared ChatController as an animation listing request. Results come back through a
 * GifSearchListener that fills the adapter. Text changes, the IME search action and the Enter key
 * all go through scheduleSearch, which keeps at most one pending TimerTask. The listener is
 * registered only between onResume and onPause, and onResume triggers a search with the empty
 * query until hasLoaded is set. The adapter lives from onAttach to onDetach, and the listener
 * reads it, hasLoaded and the two result views directly.
 */
package im.crisp.client.internal.compose;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.adapter.GifsAdapter;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.session.ThemeUtils;
import im.crisp.client.internal.session.ViewTintUtils;

import java.util.Timer;
import java.util.TimerTask;

public final class GifSearchFragment extends Fragment {
    /**
     * Delay before a scheduled search runs, so keystrokes closer together than this collapse into
     * one request.
     */
    private static final int DEBOUNCE_DELAY_MS = 100;


    private static final String DEFAULT_QUERY = "";


    /**
     * Receives chat controller events, including GIF search results.
     */
    private final ChatController.ChatEventListener listener = new GifSearchListener(this);


    /**
     * Runs the debounced searches on its own background thread; pendingSearch holds the task not
     * yet run or cancelled, so a newer search can replace it.
     */
    private final Timer timer = new Timer();
    private TimerTask pendingSearch;


    /**
     * Current search text, updated on every edit and read by DebounceTask only when it fires, so
     * the request uses the latest text rather than the text at scheduling time.
     */
    private String query = DEFAULT_QUERY;

    /**
     * True once search results have been shown at least once.
     */
    boolean hasLoaded;


    private TextInputLayout inputLayout;
    private TextInputEditText searchEditText;
    TextView noResultsView;
    RecyclerView gifsRecycler;
    GifsAdapter adapter;

    public GifSearchFragment() {
        // Required empty public constructor
    }


    private void bindListeners() {
        inputLayout.setStartIconOnClickListener(this::onStartIconClicked);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignored
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignored
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The lengths before and after the edit are kept so that updateStartIcon only
                // swaps the icon when the field goes between empty and non-empty.
                int oldQueryLength = query.length();
                query = editable.toString();
                int newQueryLength = query.length();
                scheduleSearch();
                updateStartIcon(oldQueryLength, newQueryLength);
            }
        });
        // The editor action and key listeners are separate handler objects that receive this
        // fragment; dispatchEditorAction and dispatchKey below give code in this package access to
        // the private handlers.
        searchEditText.setOnEditorActionListener(new EditorActionHandler(this, 0));
        searchEditText.setOnKeyListener(new FragmentKeyListener(this, 1));
    }


    private void onStartIconClicked(View v) {
        clearText();
    }

    /**
     * Clearing the text fires afterTextChanged, which schedules a search with the empty query and
     * restores the search icon.
     */
    void clearText() {
        searchEditText.setText("");
    }


    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; any other action returns false, so default IME
        // handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            scheduleSearch();
            return true;
        }

        return false;
    }

    static boolean dispatchEditorAction(GifSearchFragment fragment, TextView v, int actionId, KeyEvent event) {
        return fragment.onEditorAction(v, actionId, event);
    }

    static boolean dispatchKey(GifSearchFragment fragment, View v, int keyCode, KeyEvent event) {
        return fragment.onKey(v, keyCode, event);
    }

    private boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter triggers a search, so the matching key-up does not schedule a
        // second one; a null event is ignored.
        if (event != null && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            scheduleSearch();
            return true;
        }
        return false;
    }

    private void scheduleSearch() {

        // Cancelling the previous task before scheduling restarts the delay, so typing c, a and t
        // within 100 ms of each other sends a single request for "cat".
        if (pendingSearch != null) {
            pendingSearch.cancel();
            pendingSearch = null;
        }


        DebounceTask newSearch = new DebounceTask();
        pendingSearch = newSearch;
        timer.schedule(newSearch, DEBOUNCE_DELAY_MS);
    }


    private void updateStartIcon(int oldQueryLength, int newQueryLength) {
        // Equal lengths mean the field stayed empty or stayed non-empty, so the icon is already
        // right; going from 0 to 1 character shows the clear icon, and going from 3 to 0 shows the
        // search icon.
        if (oldQueryLength != newQueryLength) {
            Resources res = getResources();
            Drawable newIcon;

            if (newQueryLength > 0) {
                newIcon = ResourcesCompat.getDrawable(res, R.drawable.crisp_sdk_textfield_starticon_clear, null);
            } else {
                newIcon = ResourcesCompat.getDrawable(res, R.drawable.crisp_sdk_textfield_starticon_search_gif, null);
            }

            inputLayout.setStartIconDrawable(newIcon);
        }
    }



    /**
     * Applies theme colors and localized texts to the views of this fragment.
     */
    private void applyTheme() {
        Context context = requireContext();

        ThemeUtils.ThemeColor theme = ThemeUtils.ThemeColor.getThemeColor();
        int color = theme.getRegular(context);
        int highlight = theme.getShade100(context);

        ViewTintUtils.tint(inputLayout, color);
        ViewTintUtils.tint(searchEditText, color);
        searchEditText.setHighlightColor(highlight);

        searchEditText.setHintTextColor(getResources().getColor(R.color.crisp_sdk_textfield_placeholder));
        searchEditText.setHint(ThemeUtils.LocalizedStrings.getGifSearchText(context));

        noResultsView.setText(ThemeUtils.LocalizedStrings.getGifNoResultsText(context));
    }



    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // The adapter is created on attach, before onCreateView binds it, and is dropped in
        // onDetach; the listener checks for null to cover results arriving after detach.
        adapter = new GifsAdapter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.crisp_sdk_fragment_gifs, container, false);

        inputLayout = fragmentView.findViewById(R.id.crisp_sdk_gifs_search_layout);
        searchEditText = fragmentView.findViewById(R.id.crisp_sdk_gifs_search_edittext);
        noResultsView = fragmentView.findViewById(R.id.crisp_sdk_gifs_noresults);

        // Configure the RecyclerView
        gifsRecycler = fragmentView.findViewById(R.id.crisp_sdk_gifs_recycler);

        final FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) gifsRecycler.getLayoutManager();
        layoutManager.setJustifyContent(2);

        gifsRecycler.setAdapter(adapter);


        applyTheme();
        bindListeners();

        return fragmentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (gifsRecycler != null) {

            // The recycler lets go of the adapter before the field is cleared.
            gifsRecycler.setAdapter(null);
        }
        adapter = null;
    }

    @Override
    public void onPause() {
        // Removing the listener before pausing means search results that arrive while paused are
        // not delivered to this fragment.
        ChatController.getInstance().removeListener(listener);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        ChatController.getInstance().addListener(listener);


        // Until results have been shown once, resuming requests the current query, which is empty
        // at first, so the list is filled on first display.
        if (!hasLoaded) {
            scheduleSearch();
        }
    }



    private class DebounceTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread, not the main thread; results arrive later through the
            // registered listener.
            ChatController.getInstance().listAnimations(query);
        }
    }

}
