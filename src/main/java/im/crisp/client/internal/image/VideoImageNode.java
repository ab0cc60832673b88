package im.crisp.client.internal.image;

import o000oo0O.o0OOO0o;

public final class VideoImageNode extends o0OOO0o {
    /**
     * Defaults to false when either of the first two constructors is used.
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
