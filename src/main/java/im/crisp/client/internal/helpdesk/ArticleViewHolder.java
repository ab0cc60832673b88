/*
 * Shows one helpdesk article's title and excerpt beside an icon tinted with the theme colour, and
 * reports taps on the row. Both the click lambda set in bind and the static onArticleClick end in
 * notifyClick. notifyClick passes the article to a weakly held listener only while that listener
 * is still alive.
 */
package im.crisp.client.internal.helpdesk;

import im.crisp.client.internal.event.HelpdeskSearchEvent;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import im.crisp.client.R;
import im.crisp.client.internal.event.HelpdeskSearchEvent.HelpdeskRequest;
import im.crisp.client.internal.session.ThemeUtils;
import im.crisp.client.internal.utils.ColorStates;

import java.lang.ref.WeakReference;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the article whose row was tapped.
     */
    public interface ArticleListener {
        void onArticleSelected(@NonNull final HelpdeskSearchEvent.HelpdeskRequest article);
    }

    @NonNull
    private final WeakReference<ArticleListener> listenerRef;

    private final ImageView icon;
    private final MaterialTextView title;
    private final MaterialTextView description;

    public ArticleViewHolder(@NonNull final View itemView, @Nullable final ArticleListener listener) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.crisp_sdk_helpdesk_article_icon);
        this.title = itemView.findViewById(R.id.crisp_sdk_helpdesk_article_title);
        this.description = itemView.findViewById(R.id.crisp_sdk_helpdesk_article_description);
        // Held weakly, so a holder that outlives its listener neither keeps it in memory nor calls
        // it; a null listener is stored the same way.
        this.listenerRef = new WeakReference<>(listener);

        this.applyIconTint(itemView.getContext());
    }

    /**
     * Static form of the row click that takes the holder explicitly; it ends in the same
     * notifyClick as the lambda set in bind.
     */
    public static void onArticleClick(ArticleViewHolder holder, HelpdeskSearchEvent.HelpdeskRequest helpdeskRequest, View v) {
        holder.notifyClick(helpdeskRequest, v);
    }

    private void applyIconTint(@NonNull final Context context) {
        final int themeColor = ThemeUtils.ThemeColor.getThemeColor().getRegular(context);
        this.icon.setImageTintList(ColorStates.createSolidColors(themeColor));
    }

    public void bind(@NonNull final HelpdeskSearchEvent.HelpdeskRequest helpdeskRequest) {
        this.title.setText(helpdeskRequest.getTitle());
        this.description.setText(helpdeskRequest.getExcerpt());

        // Set on each bind, so a recycled row reports its current article and not the one it
        // showed before.
        this.itemView.setOnClickListener(v -> notifyClick(helpdeskRequest, v));
    }

    private void notifyClick(@NonNull final HelpdeskSearchEvent.HelpdeskRequest helpdeskRequest, @NonNull final View v) {
        final ArticleListener listener = this.listenerRef.get();
        // Once the listener is gone, the tap is dropped without notice.
        if (listener != null) {
            listener.onArticleSelected(helpdeskRequest);
        }
    }

}
