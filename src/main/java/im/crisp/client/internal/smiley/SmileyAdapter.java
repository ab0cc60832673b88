package im.crisp.client.internal.smiley;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.smiley2.ChatStatusEvent;

import java.util.List;

/**
 * This adapter class extends {@link RecyclerView.Adapter}. It provides a binding from a set of
 * {@link im.crisp.client.internal.model.ChatStatusEvent} objects to views that are displayed in the
 * RecyclerView.
 */
public final class SmileyAdapter extends RecyclerView.Adapter<SmileyViewHolder> {

    /**
     * The list is kept by reference and is not copied. Changes made to it elsewhere only show up
     * after the adapter is told to refresh.
     */
    private final List<ChatStatusEvent> items;

    /**
     * Constructs a new SmileyAdapter with the given list of items.
     *
     * @param items The list of chat status events.
     */
    public SmileyAdapter(@NonNull final List<ChatStatusEvent> items) {
        this.items = items;
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Binds the data at the specified position to the views in the {@link SmileyViewHolder}.
     *
     * @param holder The {@link SmileyViewHolder} which should be updated to represent the contents
     *               of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull SmileyViewHolder holder, int position) {
        // The position comes from RecyclerView and is expected to lie within 0 to getItemCount() -
        // 1. A list that shrinks without a notify call makes this lookup throw.
        ChatStatusEvent chatStatusEvent = items.get(position);
        holder.bind(chatStatusEvent);
    }

    /**
     * Called when the RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type
     * to represent an item.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     * @return A new instance of {@link SmileyViewHolder}.
     */
    @NonNull
    @Override
    public SmileyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing attachToRoot as false lets RecyclerView attach the row itself while the parent's
        // layout params still apply.
        View view = inflater.inflate(R.layout.crisp_sdk_row_smiley, parent, false);

        return new SmileyViewHolder(view);
    }

}
