/*
 * Adds a fixed gap between neighbouring RecyclerView items, with none before the first item or
 * after the last. The gap is converted from dp to pixels once in the constructor. getItemOffsets
 * then applies it on the vertical or horizontal axis, and in horizontal lists it swaps left and
 * right when the crisp_is_rtl resource is true.
 */
package im.crisp.client.internal.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.utils.DisplayUtils;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    /**
     * Gap in pixels, floored from the dp value passed to the constructor.
     */
    private final int spacing;

    public SpacingDecoration(@NonNull Context context, int orientation, int spacingDp) {
        this.orientation = orientation;
        this.spacing = DisplayUtils.toPx(context, spacingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        // The adapter must already be set when offsets are asked for. With a single item, isFirst
        // and isLast are both true, so that item gets no offsets.
        int itemCount = recyclerView.getAdapter().getItemCount();
        boolean isFirst = childLayoutPosition == 0;
        boolean isLast = childLayoutPosition == itemCount - 1;
        boolean isRtl = DisplayUtils.isRtl(view.getContext());
        // Orientation 1 spaces items vertically. Each item gets the gap above unless it is first
        // and below unless it is last, so two neighbours end up two gaps apart: 4 dp at density 2
        // gives 8 px each side, 16 px between.
        if (this.orientation == 1) {
            rect.left = 0;
            rect.right = 0;
            rect.top = isFirst ? 0 : this.spacing;
            rect.bottom = isLast ? 0 : this.spacing;
            return;
        }
        rect.top = 0;
        rect.bottom = 0;
        // In RTL the first item sits at the right edge, so the roles of left and right are
        // mirrored.
        if (isRtl) {
            rect.right = isFirst ? 0 : this.spacing;
            rect.left = isLast ? 0 : this.spacing;
            return;
        }
        rect.left = isFirst ? 0 : this.spacing;
        rect.right = isLast ? 0 : this.spacing;
    }
}
