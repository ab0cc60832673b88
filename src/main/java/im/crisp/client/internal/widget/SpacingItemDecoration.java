/*
 * Adds spacing only at the two ends of a RecyclerView list, never between items. The outer edge of
 * the first item and of the last item each get the spacing, and every middle item gets zero
 * offsets. In horizontal lists the sides are swapped for right-to-left layouts.
 */
package im.crisp.client.internal.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.utils.DisplayUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int spacing;

    public SpacingItemDecoration(@NonNull Context context, int orientation, int spacingDp) {
        this.orientation = orientation;
        // The spacing is converted from dp to pixels once, here, rather than on every layout pass.
        this.spacing = DisplayUtils.toPx(context, spacingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int adapterPosition = parent.getChildLayoutPosition(view);
        int adapterCount = parent.getAdapter().getItemCount();

        boolean first = adapterPosition == 0;
        // A single item is both first and last, so it gets spacing on both of its ends.
        boolean last = adapterPosition == adapterCount - 1;
        boolean rtl = DisplayUtils.isRtl(view.getContext());

        // Any orientation value other than VERTICAL takes the horizontal branch. Vertical example
        // with three items: item 0 gets top spacing, item 2 gets bottom spacing, and item 1 gets
        // none.
        if (orientation == LinearLayout.VERTICAL) {
            outRect.left = outRect.right = 0;
            outRect.top = first ? spacing : 0;
            outRect.bottom = last ? spacing : 0;
        } else { // LinearLayout.HORIZONTAL
            outRect.top = outRect.bottom = 0;
            // In right-to-left layouts the first item sits at the right edge, so its spacing moves
            // to the right side and the last item's moves to the left.
            if (rtl) {
                outRect.right = first ? spacing : 0;
                outRect.left = last ? spacing : 0;
            } else {
                outRect.left = first ? spacing : 0;
                outRect.right = last ? spacing : 0;
            }
        }
    }

}
