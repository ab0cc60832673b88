package im.crisp.client.internal.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A drawable implementation that can be used to render text on a canvas.
 * Supports custom styling and text measurement.
 */
public final class TextDrawable extends Drawable {

    @NonNull
    private final String text;
    @NonNull
    private final Paint paint;
    // Paint of the source view, used to place the text baseline
    @NonNull
    private final Paint viewPaint;
    private int textWidth;
    private int textHeight;

    /**
     * Constructs a TextDrawable with the given text and text view.
     * @param text The text to be rendered.
     * @param view The TextView from which style is derived.
     */
    public TextDrawable(@NonNull String text, @NonNull TextView view) {
        this(text, view, true);
    }

    /**
     * Constructs a TextDrawable with additional style configuration.
     * @param text The text to be drawn.
     * @param view The TextView from which paint style is derived.
     * @param fillColor Whether to copy the view's paint; otherwise a bold 14sp paint is used.
     */
    public TextDrawable(@NonNull String text, @NonNull TextView view, boolean fillColor) {
        this.text = text;
        this.viewPaint = view.getPaint();

        if (fillColor) {
            // Copies the view paint so later alpha or filter changes here do not alter the
            // TextView.
            this.paint = new Paint(viewPaint);
        } else {
            this.paint = new Paint();
            this.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, view.getResources().getDisplayMetrics()));
            this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        measureText();
    }

    /**
     * Measures the text and sets the drawable bounds accordingly.
     */
    private void measureText() {
        // Rounded up so the last fractional pixel of a glyph is not clipped.
        textWidth = (int) Math.ceil(paint.measureText(text, 0, text.length()));
        // Height is the font line spacing, not the tight glyph bounds, so every string of one font
        // gets the same height.
        textHeight = paint.getFontMetricsInt(null);
        setBounds(0, 0, textWidth, textHeight);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The baseline sits the view paint's descent above the bottom, matching the view's text
        // even when the drawing paint differs.
        canvas.drawText(text, 0, getBounds().bottom - viewPaint.descent(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only fully clear or fully opaque alpha reports a non-translucent format; the color
        // filter is not considered.
        switch (paint.getAlpha()) {
            case 0: return PixelFormat.TRANSPARENT;
            case 255: return PixelFormat.OPAQUE;
            default: return PixelFormat.TRANSLUCENT;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return textWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return textHeight;
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

}
