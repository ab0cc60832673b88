package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ShadowLayout (served only outside Maven Central): a FrameLayout drawn as a rounded shape with
 * a stroke whose color can be set; no shadow.
 */
public class ShadowLayout extends FrameLayout {
    private final GradientDrawable shape = new GradientDrawable();
    private int strokeColor = Color.TRANSPARENT;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // XML attributes from attrs are never read in this stub, unlike the library's
        // ShadowLayout; the corners are fixed at 8dp (24px at density 3).
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        if (getBackground() == null) setBackground(shape);
        setClickable(isClickable());
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        shape.setStroke(Math.round(getResources().getDisplayMetrics().density), strokeColor);
        postInvalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    // tickets and invitations: the message bubble's fill
    public void setLayoutBackground(int color) {
        shape.setColor(color);
        postInvalidate();
    }
}
