package im.crisp.client.internal.markdown2;

import com.google.firebase.messaging.o00Ooo_2;

import im.crisp.client.internal.color.ColorNode;

import o000O.OooOo00_2;
import o000O.OooOo_2;

import o000oo0O.o000000_2;

public final class ColorNodeVisitor implements OooOo00_2 {
  @Override
  public final void visit(OooOo_2 visitor, o000000_2 node) {
    // MarkdownRenderer registers this visitor for ColorNode only, so the cast holds there.
    ColorNode colorNode = (ColorNode) node;
    MarkdownRenderer.visitColor((o00Ooo_2) visitor, colorNode);
  }
}
