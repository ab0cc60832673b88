/*
 * Hosts a search field and a list of helpdesk articles, debouncing input into searches sent
 * through the chat controller. Typed text, the keyboard search action and a hardware Enter key all
 * end in scheduleSearch. That method cancels any pending SearchDelayTask and schedules a new one
 * on a shared Timer 200 ms later. The task shows the spinner, records the query and asks the
 * controller to search; HelpdeskEventListener, registered only between onResume and onPause,
 * applies what comes back. The last searched query is saved with the instance state and replayed
 * into the field on the next resume.
 */
package im.crisp.client.internal.compose;


import android.content.Context;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.transition.MaterialSharedAxis;

import im.crisp.client.R;
import im.crisp.client.internal.helpdesk.ArticleAdapter;
import im.crisp.client.internal.helpdesk.ArticleViewHolder;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.bus.ChatController.ChatEventListener;
import im.crisp.client.internal.event.HelpdeskSearchEvent;
import im.crisp.client.internal.session.OverscrollEffectFactory;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;
import im.crisp.client.internal.session.ViewTintUtils;
import im.crisp.client.internal.utils.ColorStates;
import im.crisp.client.internal.utils.KeyUtils;
import im.crisp.client.internal.widget.SpacingItemDecoration;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A fragment displaying a search bar and the results of a Helpdesk search.
 */
public final class HelpdeskSearchFragment extends Fragment implements ArticleViewHolder.ArticleListener {

    /**
     * Bundle key under which searchQuery survives recreation; it is read back in onCreateView.
     */
    private static final String SEARCH_QUERY_KEY = "im.crisp.client.internal.ui.fragment.STATE_SEARCH_QUERY";
    /**
     * Debounce delay. Each scheduleSearch within this window cancels the previous task, so typing
     * "abc" quickly sends one search for "abc", not three.
     */
    private static final int SEARCH_DELAY_MS = 200;

    /**
     * A Timer runs all its tasks on one background thread, so every SearchDelayTask.run executes
     * off the main thread.
     */
    @NonNull
    private final Timer searchTimer = new Timer();
    /**
     * Query last recorded by SearchDelayTask, or restored from state. It is compared with the
     * field text to skip redundant searches.
     */
    @NonNull
    private String searchQuery = "";
    /**
     * Only the most recent pending task is kept, so the next schedule can cancel it.
     */
    private TimerTask searchTask;
    /**
     * Forces a search on the first resume even when the field already matches searchQuery. For
     * example, a fresh fragment with "" in both still searches once.
     */
    private boolean isFirstResume = true;
    @NonNull
    private final ChatEventListener eventListener = new HelpdeskEventListener(this);
    /**
     * Created in onAttach with this fragment, which implements the article listener.
     * Package-private so HelpdeskEventListener can hand it results.
     */
    ArticleAdapter resultsAdapter;

    /**
     * Package-private so HelpdeskEventListener can switch between this list and noResultsView.
     */
    RecyclerView resultsList;

    MaterialTextView noResultsView;

    private CircularProgressIndicator progressIndicator;

    private MaterialTextView suggestView;

    private TextInputLayout inputLayout;

    private TextInputEditText searchEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.crisp_sdk_fragment_helpdesk_list, container, false);
        resultsList = root.findViewById(R.id.crisp_sdk_helpdesk_results);
        // resultsAdapter already exists here because onAttach runs before onCreateView.
        resultsList.setAdapter(resultsAdapter);
        resultsList.addItemDecoration(new SpacingItemDecoration(requireContext(), RecyclerView.VERTICAL, 9));
        noResultsView = root.findViewById(R.id.crisp_sdk_helpdesk_noresults);
        progressIndicator = root.findViewById(R.id.crisp_sdk_helpdesk_search_progress);
        suggestView = root.findViewById(R.id.crisp_sdk_helpdesk_search_suggest);
        inputLayout = root.findViewById(R.id.crisp_sdk_helpdesk_search_layout);
        searchEditText = root.findViewById(R.id.crisp_sdk_helpdesk_search_edittext);
        // Colors are applied only after every view field is bound, since applyColors touches the
        // list, spinner, field and layout.
        applyColors(requireContext());
        bindListeners();
        // A restored query replaces the empty default. onResume then writes it back into the field
        // and searches again.
        if (savedInstanceState != null)
            searchQuery = savedInstanceState.getString(SEARCH_QUERY_KEY);
        return root;
    }

    /**
     * Called after an article is selected by the user.
     *
     * @param request The article request.
     */
    @Override
    public void onArticleSelected(@NonNull HelpdeskSearchEvent.HelpdeskRequest request) {
        // Opening the article is delegated to the parent. Under any other parent the selection is
        // ignored.
        final Fragment parent = getParentFragment();
        if (parent instanceof HelpdeskFragment)
            ((HelpdeskFragment) parent).openArticle(request);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        resultsAdapter = new ArticleAdapter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared-axis transitions along X: the forward flag is true for exit and false for enter.
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, so onResume must add the listener again.
        ChatController.getInstance().removeListener(eventListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, matching the removal in onPause.
        ChatController.getInstance().addListener(eventListener);
        Editable text = searchEditText.getText();
        final String currentText = (text != null) ? text.toString() : "";
        // Skips when the field already shows the last searched query, except on the first resume.
        // Example: coming back with field "faq" and searchQuery "faq" sends nothing.
        if (searchQuery.equals(currentText) && !isFirstResume)
            return;
        // Passing false makes scheduleSearch write the query into the field. The TextWatcher then
        // sees text equal to searchQuery and returns, so no second search is scheduled.
        scheduleSearch(searchQuery, false);
        isFirstResume = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SEARCH_QUERY_KEY, searchQuery);
    }

    /**
     * Called from onCreateView and again by HelpdeskEventListener when settings change, so it must
     * only touch views that onCreateView has bound.
     */
    void applyColors(@NonNull Context context) {
        final ThemeColor themeColor = ThemeColor.getThemeColor();
        final int color = themeColor.getRegular(context);
        final int selectionColor = themeColor.getShade100(context);
        final RecyclerView.EdgeEffectFactory edgeEffectFactory = new OverscrollEffectFactory(context);
        resultsList.setEdgeEffectFactory(edgeEffectFactory);
        progressIndicator.setIndicatorColor(color);
        // The track uses the theme color at 0.2 alpha behind the solid indicator.
        progressIndicator.setTrackColor(ColorStates.withAlpha(color, 0.2F));
        searchEditText.setHighlightColor(selectionColor);
        ViewTintUtils.tint(searchEditText, color);
        ViewTintUtils.tint(inputLayout, color);
        searchEditText.setHint(LocalizedStrings.getHelpdeskSearchFormFieldText(context));
    }

    /**
     * showIdleState and showLoadingState are opposites: one shows the start icon and hides the
     * spinner, the other does the reverse.
     */
    void showIdleState() {
        progressIndicator.setVisibility(View.GONE);
        inputLayout.setStartIconVisible(true);
    }

    void showLoadingState() {
        inputLayout.setStartIconVisible(false);
        progressIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the last search query.
     *
     * @param query The current query.
     */
    void setSearchQuery(@NonNull String query) {
        searchQuery = query;
    }

    /**
     * Updates the suggestion query.
     *
     * @param query The suggested query, if there is one.
     */
    void updateSuggestion(@Nullable String query) {
        final int suggestionLength = (query != null) ? query.length() : 0;
        Editable text = searchEditText.getText();
        final String currentText = (text != null) ? text.toString() : "";
        final int currentLength = currentText.length();
        // A hint is shown only when the suggestion has at least two characters. The characters of
        // the suggestion past the typed length are appended to the typed text. Example: typed
        // "ref" and suggestion "refund" give "ref" + "und" = "refund". A suggestion no longer than
        // the typed text leaves the hint equal to the typed text.
        if (suggestionLength >= 2) {
            String newQuery = currentText;
            // Append the part of the suggestion beyond what was typed
            if (suggestionLength > currentLength) {
                newQuery = new StringBuilder(currentText)
                        .append(query.substring(currentLength))
                        .toString();
            }
            suggestView.setHint(newQuery);
            suggestView.setVisibility(View.VISIBLE);
        } else {
            suggestView.setHint("");
            suggestView.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        // Schedule a search task when the user finishes typing [SEARCH_DELAY_MS] milliseconds ago
        searchEditText.addTextChangedListener(new TextWatcher() {

            // Snapshots of the text before and after each edit. Equal strings mean the edit
            // changed nothing.
            private String before;
            private String after;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                after = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No search when the edit left the text as it was, or when the text already equals
                // the last searched query. The second test also stops setText in scheduleSearch
                // from scheduling a search again.
                if (after.equals(before) || after.equals(searchQuery))
                    return;
                performSearch(s.toString());
            }
        });
        // Instantly search when the user hits the keyboard's "Search" action
        searchEditText.setOnEditorActionListener(new EditorActionHandler(this, 1));
        // Instantly search when the user hits "Enter"
        searchEditText.setOnKeyListener(new FragmentKeyListener(this, 2));
    }

    /**
     * Static bridges called by EditorActionHandler and FragmentKeyListener, giving them access to
     * the private handlers below.
     */
    static boolean invokeEditorAction(HelpdeskSearchFragment fragment, TextView v, int actionId, KeyEvent event) {
        return fragment.onSearchAction(v, actionId, event);
    }

    static boolean onInputKey(HelpdeskSearchFragment fragment, View v, int keyCode, KeyEvent event) {
        return fragment.onSearchKey(v, keyCode, event);
    }

    /**
     * Consumes only the IME search action; other actions return false so the default handling
     * still runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        boolean isSearch = actionId == EditorInfo.IME_ACTION_SEARCH;
        if (!isSearch)
            return false;
        Editable text = searchEditText.getText();
        performSearch(text != null ? text.toString() : "");
        return true;
    }

    /**
     * Searches only on a hardware Enter key-down, so the matching key-up does not search twice. It
     * returns false on every path, so the key still reaches the field.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        boolean hasHardwareKeyboard = KeyUtils.isUsingHardwareKeyboard(v);
        boolean isEnterKey = keyCode == KeyEvent.KEYCODE_ENTER;
        boolean isDown = event != null && event.getAction() == KeyEvent.ACTION_DOWN;
        if (hasHardwareKeyboard && isEnterKey && isDown) {
            Editable text = searchEditText.getText();
            performSearch((text != null) ? text.toString() : "");
        }
        return false;
    }

    /**
     * Searches started by the user: the field already holds the text, so scheduleSearch does not
     * rewrite it.
     */
    private void performSearch(@NonNull String query) {
        scheduleSearch(query, true);
    }

    private void scheduleSearch(@NonNull String query, boolean fromUserInput) {
        // Cancels the pending task first, so only the last query inside SEARCH_DELAY_MS reaches
        // the controller.
        if (searchTask != null) {
            searchTask.cancel();
            searchTask = null;
        }
        searchTask = new SearchDelayTask(this, query);
        searchTimer.schedule(searchTask, SEARCH_DELAY_MS);

        if (!fromUserInput) {
            searchEditText.setText(query);
        }
        // Here the query equals the field text, so the hint simply mirrors the query, or is hidden
        // if the query is under two characters, until a real suggestion arrives.
        updateSuggestion(query);
    }
}
