/*
 * Callback receiving a parent node, the added text and its offset.
 */
package markdown.render;

import org.commonmark.node.Node;

public interface TextAddedListener {
    void onTextAdded(Node parent, String text, int offset);
}
