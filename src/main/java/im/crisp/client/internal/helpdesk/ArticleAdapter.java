/*
 * Lists helpdesk articles, each bound to an ArticleViewHolder that reports taps to a listener. The
 * listener is held weakly, so the adapter does not keep its owner alive. setArticles swaps in the
 * whole list and redraws every row.
 */
package im.crisp.client.internal.helpdesk;

import im.crisp.client.internal.event.HelpdeskSearchEvent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.event.HelpdeskSearchEvent.HelpdeskRequest;
import im.crisp.client.internal.helpdesk.ArticleViewHolder.ArticleListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ArticleAdapter extends RecyclerView.Adapter<ArticleViewHolder> {

    @NonNull
    private final WeakReference<ArticleListener> listenerRef;

    /**
     * Starts empty so getItemCount works before any search result arrives.
     */
    private List<HelpdeskSearchEvent.HelpdeskRequest> articles;

    public ArticleAdapter(@NonNull final ArticleListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        this.articles = new ArrayList<>();
    }

    public void setArticles(@NonNull final List<HelpdeskSearchEvent.HelpdeskRequest> articles) {
        this.articles = articles;
        // The whole list is treated as changed, so RecyclerView rebinds every visible row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ArticleViewHolder holder, final int position) {
        holder.bind(this.articles.get(position));
    }

    @Override
    @NonNull
    public ArticleViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_sdk_row_helpdesk_article, parent, false);
        // The listener may already have been collected; the holder accepts null and then ignores
        // clicks.
        return new ArticleViewHolder(row, this.listenerRef.get());
    }

}
