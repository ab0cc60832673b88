/*
 * Parse post-processor that walks the whole tree and places each image whose direct parent is not
 * a link into a new link with the image's destination and title, at the image's former position.
 */
package im.crisp.client.internal.image;

import org.commonmark.node.Image;
import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.parser.PostProcessor;

public final class VideoImageLinkWrapper implements PostProcessor {

    private Node wrapImageInLink(Node node) {
        Node parent = node.getParent();
        Node nextMarkdownNode = node.getNext();
        Node prevMarkdownNode = node.getPrevious();

        if (!(parent instanceof Link)) {
            String destination = ((Image) node).getDestination();
            String title = ((Image) node).getTitle();
            Link link = new Link(destination, title);
            if (prevMarkdownNode != null) {
                prevMarkdownNode.insertAfter(link);
            }
            if (nextMarkdownNode != null) {
                nextMarkdownNode.insertBefore(link);
            }
            link.appendChild(node);

            // With no siblings the link cannot be placed relative to one, so it is appended to the
            // former parent instead.
            if ((prevMarkdownNode == null) && (nextMarkdownNode == null) && parent != null) {
                parent.appendChild(link);
            }

            return link;
        } else {
            return node;
        }
    }

    @Override
    public Node process(Node node) {
        Node child = node.getFirstChild();

        if (child != null) {
            this.process(child);
        }

        if (node instanceof Image) {
            node = this.wrapImageInLink(node);
        }

        // Read after wrapping so traversal continues from the link's next sibling, which is the
        // image's original next sibling.
        child = node.getNext();
        if (child != null) {
            this.process(child);
        }

        return node;
    }
}
