/*
 * Commonmark custom block whose accept passes itself to the visitor's CustomBlock visit method.
 */
package app.markdown;

import org.commonmark.node.CustomBlock;
import org.commonmark.node.Visitor;

public final class MessageNode extends CustomBlock {

  @Override
  public void accept(Visitor visitor) {
    visitor.visit(this);
  }
}
