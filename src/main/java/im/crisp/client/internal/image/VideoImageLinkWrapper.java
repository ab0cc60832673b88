package im.crisp.client.internal.image;

import o000oo0O.o000000_2;
import o000oo0O.o0OO00O;
import o000oo0O.o0OOO0o;

public final class VideoImageLinkWrapper {

    /**
     * Puts an image not already inside a link into a new link with the same destination and title,
     * at the image's old position, and returns that link.
     */
    private o000000_2 wrapImageInLink(o000000_2 node) {
        o000000_2 parent = node.getParent();
        o000000_2 nextMarkdownNode = node.getNext();
        o000000_2 prevMarkdownNode = node.getPrevious();

        if (!(parent instanceof o0OO00O)) {
            String destination = ((o0OOO0o) node).getDestination();
            String title = ((o0OOO0o) node).getTitle();
            o0OO00O link = new o0OO00O(destination, title);
            if (prevMarkdownNode != null) {
                prevMarkdownNode.insertAfter(link);
            }
            if (nextMarkdownNode != null) {
                nextMarkdownNode.insertBefore(link);
            }
            link.appendChild(node);

            // A lone child has no sibling to anchor on, so the link is appended to the parent.
            if ((prevMarkdownNode == null) && (nextMarkdownNode == null) && parent != null) {
                parent.appendChild(link);
            }

            return link;
        } else {
            return node;
        }
    }

    /**
     * Walks depth-first, children before the node itself, then continues with following siblings;
     * it recurses once per sibling, so long sibling chains deepen the stack.
     */
    public o000000_2 process(o000000_2 node) {
        o000000_2 child = node.getFirstChild();

        if (child != null) {
            this.process(child);
        }

        if (node instanceof o0OOO0o) {
            node = this.wrapImageInLink(node);
        }

        // Read after wrapping, so the walk continues from the link that now stands in the image's
        // place.
        child = node.getNext();
        if (child != null) {
            this.process(child);
        }

        return node;
    }
}
