package im.crisp.client.internal.image;

import Oooo00O.oo0o0Oo;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.o00Ooo_2;

import io.noties.markwon.image.OooOOO0;

import java.util.Map;

import o000O.OooO_2;
import o000O.OooOo00_2;
import o000O.OooOo_2;
import o000O.o000oOoO_2;
import o000O.o00Oo0_2;

import o000oo0O.o000000_2;
import o000oo0O.o0OO00O;
import o000oo0O.o0OOO0o;

public class VideoImageVisitor implements OooOo00_2 {
    public void renderVideoImage(@NonNull OooOo_2 visitor, @NonNull o0OOO0o image) {
        o00Ooo_2 odsMarkwonVisitor = (o00Ooo_2) visitor;
        OooO_2 configuration = (OooO_2) odsMarkwonVisitor.OooO00o;
        // With no factory registered for VideoImageNode, the image is rendered with no span
        // attached.
        o000oOoO_2 videoSpanFactory = (o000oOoO_2) ((Map) configuration.OooO0oO.OooO0O0).get(VideoImageNode.class);

        if (videoSpanFactory == null) {
            odsMarkwonVisitor.OooOOOo(image);
        } else {
            // The builder length before rendering marks where the span starts.
            int length = odsMarkwonVisitor.OooOO0O();
            odsMarkwonVisitor.OooOOOo(image);
            // nothing was rendered for the image, so a placeholder character carries the span
            if (length == odsMarkwonVisitor.OooOO0O()) {
                ((o00Oo0_2) odsMarkwonVisitor.OooO0OO).OooO00o('\ufffc');
            }

            boolean hasLinkParent = image.getParent() instanceof o0OO00O;
            String destination = image.getDestination();
            oo0o0Oo renderProps = (oo0o0Oo) odsMarkwonVisitor.OooO0O0;
            // These props must be set before getSpans, which reads the destination, the link flag,
            // the absent size and the video flag from them.
            OooOOO0.OooO00o.OooO0O0(renderProps, destination);
            OooOOO0.OooO0O0.OooO0O0(renderProps, hasLinkParent);
            OooOOO0.OooO0OO.OooO0O0(renderProps, null);

            // Plain images that are not VideoImageNode are rendered with the video flag set to
            // false.
            boolean isVideo = image instanceof VideoImageNode && ((VideoImageNode) image).isVideo();

            VideoKey.VIDEO_KEY.OooO0O0(renderProps, isVideo);

            Object spans = videoSpanFactory.getSpans(configuration, renderProps);
            // The span covers everything rendered for the image, from the recorded start onward.
            odsMarkwonVisitor.OooOOO0(length, spans);
        }
    }

    @Override
    public void visit(@NonNull OooOo_2 visitor, @NonNull o000000_2 node) {
        this.renderVideoImage(visitor, (o0OOO0o) node);
    }
}
