/*
 * RecyclerView adapter that shows one button row per channel in a fixed list. Rows are inflated
 * from the channel row layout without being attached to the parent. Each bind hands the channel at
 * that position to ChannelViewHolder, which sets its icon, label and click action.
 */
package im.crisp.client.internal.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.model.ChannelSettings.ChannelInfo;

import java.util.List;

public final class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {

    @NonNull
    private final List<ChannelInfo> items;

    public ChannelAdapter(@NonNull final List<ChannelInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ChannelViewHolder holder, final int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    @NonNull
    public ChannelViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_sdk_row_channel, parent, false);
        return new ChannelViewHolder(row);
    }

}
