/*
 * Casts each visited node to ColorNode and hands it to MarkdownRenderer.visitColor, which renders
 * its children and sets the colour span.
 */
package im.crisp.client.internal.markdown2;

import org.commonmark.node.Node;

import io.noties.markwon.MarkwonVisitor;

import im.crisp.client.internal.color.ColorNode;

public final class ColorNodeVisitor implements MarkwonVisitor.NodeVisitor<Node> {
  @Override
  public final void visit(MarkwonVisitor visitor, Node node) {
    ColorNode colorNode = (ColorNode) node;
    MarkdownRenderer.visitColor(visitor, colorNode);
  }
}
