/*
 * Hosts the helpdesk screen, which swaps between a search pane and a single-article pane inside
 * one layout. onCreateView binds the views, adds the search child fragment on first creation and
 * starts on the search pane. showRequest fills the article pane from a request and hides the
 * search, while resetRequest goes back to the search. The view fields are set only in
 * onCreateView, so showRequest and resetRequest must not be called before it.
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
import im.crisp.client.internal.event.HelpdeskSearchEvent;

/**
 * The helpdesk: the article search, and the article opened from it.
 */
public final class HelpdeskFragment extends Fragment {

    private View searchContainer;
    private View articleContainer;
    private TextView articleTitle;
    private TextView articleCategory;
    private TextView articleText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_helpdesk, container, false);
        searchContainer = view.findViewById(R.id.crisp_sdk_fragment_helpdesk_search_placeholder);
        articleContainer = view.findViewById(R.id.crisp_sdk_helpdesk_article);
        articleTitle = view.findViewById(R.id.crisp_sdk_helpdesk_article_view_title);
        articleCategory = view.findViewById(R.id.crisp_sdk_helpdesk_article_view_category);
        articleText = view.findViewById(R.id.crisp_sdk_helpdesk_article_view_text);
        // After recreation the child fragment manager restores the search fragment itself, and
        // adding it again would stack a second copy into the placeholder.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.crisp_sdk_fragment_helpdesk_search_placeholder, new HelpdeskSearchFragment())
                    .commit();
        }
        // Starts every new view on the search pane, whatever visibility the layout itself
        // declares.
        resetRequest();
        return view;
    }

    /**
     * An article picked in the search opens through the controller, so the header follows.
     */
    public void openArticle(@NonNull HelpdeskSearchEvent.HelpdeskRequest request) {
        ChatController.getInstance().selectArticle(request);
    }

    public void showRequest(@NonNull HelpdeskSearchEvent.HelpdeskRequest request) {
        articleTitle.setText(request.getTitle());
        articleCategory.setText(request.getCategory());
        articleText.setText(request.getExcerpt());
        searchContainer.setVisibility(View.GONE);
        articleContainer.setVisibility(View.VISIBLE);
    }

    public void resetRequest() {
        articleContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.VISIBLE);
    }
}
