/*
 * Render property flag telling span factories whether an image is a video.
 */
package im.crisp.client.internal.image;

import io.noties.markwon.Prop;

abstract class VideoKey {
    public static final Prop<Boolean> VIDEO_KEY = Prop.of("image-is-video");

    private VideoKey() {
    }
}
