/*
 * Callbacks for swiping a RecyclerView item: start and end at a position, a finished swipe with
 * its direction, and each drawn move with canvas, offsets and whether the user is still touching
 * it.
 */
package touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSwipeEnd(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position, int direction);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
