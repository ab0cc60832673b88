/*
 * Callbacks for dragging a RecyclerView item: start at a position, each move between two holders
 * and positions, and end.
 */
package touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position);
}
