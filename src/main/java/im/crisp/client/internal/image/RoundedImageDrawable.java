/*
 * Async image drawable that paints nothing until its image has loaded, then clips the canvas to a
 * rounded rectangle and draws the image, stacking a play button over it when flagged as a video.
 * Radius, video flag and play button are fixed at construction and reused on every draw.
 */
package im.crisp.client.internal.image;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.ImageSize;
import io.noties.markwon.image.ImageSizeResolver;

final class RoundedImageDrawable extends AsyncDrawable {
    private final int radius;
    private final boolean video;
    private final BitmapDrawable playButton;

    public RoundedImageDrawable(@NonNull String destination, @NonNull AsyncDrawableLoader loader, @NonNull ImageSizeResolver sizeResolver, @Nullable ImageSize imageOptions, int radius, @Nullable Boolean video, @NonNull BitmapDrawable playButton) {
        super(destination, loader, sizeResolver, imageOptions);

        this.radius = radius;
        // A null flag counts as not a video.
        this.video = Boolean.TRUE.equals(video);
        this.playButton = playButton;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (!hasResult()) {
            return;
        }

        Rect r = getBounds();

        Path clip = new Path();
        clip.addRoundRect(new RectF(r.left, r.top, r.width(), r.height()), (float) radius, (float) radius, Path.Direction.CW);

        canvas.clipPath(clip);

        Drawable image = getResult();

        if (video) {
            playButton.setGravity(Gravity.CENTER);
            playButton.setBounds(getBounds());

            Drawable[] drawables = new Drawable[2];
            drawables[0] = image;
            drawables[1] = playButton;
            LayerDrawable layer = new LayerDrawable(drawables);

            // Building the layer can make it the image's callback; pointing the image back at this
            // drawable's callback keeps its invalidations reaching the host view.
            image.setCallback(getCallback());
            layer.draw(canvas);
        } else {
            image.draw(canvas);
        }
    }
}
