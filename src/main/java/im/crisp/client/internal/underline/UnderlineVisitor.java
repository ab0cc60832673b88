/*
 * Renders an UnderlineNode in Markwon by noting the output length, rendering the children, then
 * attaching spans over the text that the children added.
 */
package im.crisp.client.internal.underline;

import org.commonmark.node.Node;

import io.noties.markwon.MarkwonVisitor;

/**
 * Visitor rendering underline nodes.
 */
public final class UnderlineVisitor implements MarkwonVisitor.NodeVisitor<Node> {
    public UnderlineVisitor() {
    }

    @Override
    public final void visit(MarkwonVisitor visitor, Node node) {
        // Throws ClassCastException if this visitor is registered for any node type other than
        // UnderlineNode.
        UnderlineNode underlineNode = (UnderlineNode) node;
        // The start offset must be read before the children are visited; read afterwards, it would
        // give an empty range.
        int length = visitor.length();
        visitor.visitChildren(underlineNode);
        visitor.setSpansForNodeOptional(underlineNode, length);
    }
}
