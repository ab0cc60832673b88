/*
 * Markwon visitor for image nodes that renders their alt text, then covers it with spans from the
 * factory registered for VideoImageNode, passing destination, link parent and video flag through
 * render props. Without such a factory only the alt text is rendered.
 */
package im.crisp.client.internal.image;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.image.ImageProps;

import org.commonmark.node.Image;
import org.commonmark.node.Link;

public class VideoImageVisitor implements MarkwonVisitor.NodeVisitor<Image> {

    public void renderVideoImage(@NonNull MarkwonVisitor visitor, @NonNull Image image) {
        MarkwonConfiguration configuration = visitor.configuration();
        SpanFactory videoSpanFactory = configuration.spansFactory().get(VideoImageNode.class);
        if (videoSpanFactory == null) {
            visitor.visitChildren(image);
        } else {
            // Start offset of the image's text; the span covers from here to the end of whatever
            // the children appended.
            int length = visitor.length();
            visitor.visitChildren(image);
            // An image without alt text still needs a character to carry its span.
            if (length == visitor.length()) {
                visitor.builder().append('\ufffc');
            }
            boolean hasLinkParent = image.getParent() instanceof Link;
            String destination = image.getDestination();
            RenderProps renderProps = visitor.renderProps();
            ImageProps.DESTINATION.set(renderProps, destination);
            ImageProps.REPLACEMENT_TEXT_IS_LINK.set(renderProps, hasLinkParent);
            // No explicit size, so sizing is left to the image size resolver.
            ImageProps.IMAGE_SIZE.set(renderProps, null);
            // Plain Image nodes count as non-video.
            boolean isVideo = image instanceof VideoImageNode && ((VideoImageNode) image).isVideo();
            VideoKey.VIDEO_KEY.set(renderProps, isVideo);
            Object spans = videoSpanFactory.getSpans(configuration, renderProps);
            visitor.setSpans(length, spans);
        }
    }

    @Override
    public void visit(@NonNull MarkwonVisitor visitor, @NonNull Image node) {
        this.renderVideoImage(visitor, node);
    }
}
