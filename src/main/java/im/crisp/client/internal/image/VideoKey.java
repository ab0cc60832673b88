package im.crisp.client.internal.image;

import o000O.Oooo000_2;

abstract class VideoKey {
    /**
     * Render-prop key telling the span factory whether the image is a video.
     */
    public static final Oooo000_2 VIDEO_KEY = new Oooo000_2("image-is-video");

    private VideoKey() {
    }
}
