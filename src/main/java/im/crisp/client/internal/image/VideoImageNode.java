/*
 * CommonMark image node that also carries a video flag, exposed through isVideo and included in
 * its debug string.
 */
package im.crisp.client.internal.image;

import org.commonmark.node.Image;

public final class VideoImageNode extends Image {
    /**
     * False unless set through the three-argument constructor.
     */
    private boolean video;

    public VideoImageNode(String destination, String title) {
        super(destination, title);
    }

    public VideoImageNode(String destination, String title, boolean video) {
        super(destination, title);

        this.video = video;
    }

    public VideoImageNode() {
    }

    public boolean isVideo() {
        return video;
    }

    @Override
    public String toStringAttributes() {
        return super.toStringAttributes() + ", isVideo=" + this.video;
    }
}
