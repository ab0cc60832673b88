/*
 * Two-way link between the gallery and its pages: pages register a presenter and report offsets,
 * and the gallery calls resetZoom back.
 */
package im.crisp.client.internal.gallery;

import androidx.annotation.NonNull;

/**
 * A zoomed page of the gallery; the gallery asks it to zoom out.
 */
public interface GalleryPresenter {

    void resetZoom();

    /**
     * The gallery, as its pages see it.
     */
    interface GalleryView {
        void setPageOffset(int position, int offset);

        void setPresenter(@NonNull GalleryPresenter presenter);
    }
}
