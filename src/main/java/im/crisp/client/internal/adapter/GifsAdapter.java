/*
 * Lists animation payloads as square image cells and sends the tapped one as a reply through
 * ChatController. setItems replaces the whole list, each cell is a bare image view created in
 * code, and binding loads the payload's URL with Glide.
 */
package im.crisp.client.internal.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;

import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.content.AnimationPayload;
import im.crisp.client.internal.utils.DisplayUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The GIFs found by a search, in the GIF panel's flexbox list; a tapped GIF is sent as the visitor's reply.
 */
public final class GifsAdapter extends RecyclerView.Adapter<GifsAdapter.GifViewHolder> {

    @NonNull
    private final List<AnimationPayload> items = new ArrayList<>();

    public void setItems(@NonNull List<AnimationPayload> animations) {
        // The caller's list is copied in, so later changes to it do not reach the adapter until
        // setItems is called again.
        items.clear();
        items.addAll(animations);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppCompatImageView image = new AppCompatImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = DisplayUtils.toPx(parent.getContext(), 96);
        // Flexbox layout params, since the list is laid out by a FlexboxLayoutManager. Width and
        // height are equal, so with CENTER_CROP every GIF fills a square cell.
        image.setLayoutParams(new FlexboxLayoutManager.LayoutParams(size, size));
        return new GifViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull GifViewHolder holder, int position) {
        AnimationPayload animation = items.get(position);
        URL url = animation.getUrl();
        // A payload without a URL gets no image load.
        if (url != null) {
            Glide.with(holder.itemView).load(url.toString()).into((ImageView) holder.itemView);
        }
        // Set on every bind, so a recycled cell sends the payload it now shows rather than the one
        // it first held.
        holder.itemView.setOnClickListener(v -> ChatController.getInstance().sendReply(animation));
    }

    static final class GifViewHolder extends RecyclerView.ViewHolder {
        GifViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
