/*
 * Markwon plugin that wires underline support into three stages of rendering. It adds a parser
 * extension, registers a visitor for UnderlineNode, and gives that node type its span factory. The
 * create() factory just returns a new instance.
 */
package im.crisp.client.internal.underline;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;

import org.commonmark.parser.Parser;

import java.util.Collections;

/**
 * Markdown's __underline__: the parser extension, its node's visitor and its span.
 */
public final class UnderlineMarkdownPlugin extends AbstractMarkwonPlugin {

    @NonNull
    public static UnderlineMarkdownPlugin create() {
        return new UnderlineMarkdownPlugin();
    }

    @Override
    public void configureParser(@NonNull Parser.Builder builder) {
        builder.extensions(Collections.singleton(UnderlinePlugin.create()));
    }

    @Override
    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
        builder.on(UnderlineNode.class, new UnderlineVisitor());
    }

    @Override
    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
        builder.setFactory(UnderlineNode.class, new UnderlineSpanFactory());
    }
}
