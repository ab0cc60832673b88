/*
 * Horizontal linear layout manager whose measured height only grows, so the list does not shrink
 * while scrolling to shorter cards.
 */
package im.crisp.client.internal.ui.views;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list as tall as its tallest card seen so far; reset() forgets that height, for a
 * new set of cards.
 */
public final class WrapMaxHeightLinearLayoutManager extends LinearLayoutManager {

    private int maxHeight;

    public WrapMaxHeightLinearLayoutManager(@NonNull Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        // For example, heights of 120 then 80 both measure as 120, while the width passes through
        // unchanged.
        maxHeight = Math.max(heightSize, maxHeight);
        super.setMeasuredDimension(widthSize, maxHeight);
    }

    public void reset() {
        maxHeight = 0;
        // The relayout measures again from zero, taking the new cards' height.
        requestLayout();
    }
}
