package im.crisp.client.internal.underline;

import com.google.firebase.messaging.o00Ooo_2;

import o000O.OooOo00_2;
import o000O.OooOo_2;

import o000oo0O.o000000_2;

/**
 * Visitor rendering underline nodes.
 */
public final class UnderlineVisitor implements OooOo00_2 {
    public UnderlineVisitor() {
    }

    @Override
    public final void visit(OooOo_2 visitor, o000000_2 node) {
        UnderlineNode underlineNode = (UnderlineNode) node;
        // The cast assumes this visitor is registered only for underline nodes; any other node
        // type throws ClassCastException.
        UnderlineMarkdownPlugin.visitUnderline((o00Ooo_2) visitor, underlineNode);
    }
}
