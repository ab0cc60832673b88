/*
 * Image size resolver that stretches images narrower than the available text width to fill that
 * width, keeping their aspect ratio, and otherwise defers to Markwon's default resolution.
 */
package im.crisp.client.internal.image;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.image.ImageSize;
import io.noties.markwon.image.ImageSizeResolverDef;

/**
 * @see ImageSizeResolverDef
 */
public final class ScaledImageSizeResolver extends ImageSizeResolverDef {
    @NonNull
    @Override
    protected Rect resolveImageSize(@Nullable ImageSize drawable,
                                    @NonNull Rect imageBounds,
                                    int texAvailableWidth,
                                    float textSize) {
        int actualWidth = imageBounds.width();

        if (actualWidth < texAvailableWidth) {
            // Example: a 200x100 image with 400 px available gives a factor of 2.0 and a 400x200
            // rectangle.
            float scaleFactor = (float) texAvailableWidth / actualWidth;
            int scaledHeight = (int) Math.floor(imageBounds.height() * scaleFactor);

            return new Rect(0, 0, texAvailableWidth, scaledHeight);
        }

        return super.resolveImageSize(drawable, imageBounds, texAvailableWidth, textSize);
    }
}
