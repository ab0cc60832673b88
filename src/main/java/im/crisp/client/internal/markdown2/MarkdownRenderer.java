/*
 * Markwon plugin that installs the '$' colour parsing through MarkdownExtension and renders
 * ColorNode through ColorNodeVisitor, renderColorNode and a ColorSpanFactory. It also sets
 * UrlClickResolver for links and registers SmileyTextProcessor on CorePlugin, which lays smiley
 * image spans over text as it is added. Markwon calls processMarkdown before parsing, and that
 * call stores the trimmed input length in the shared processor, so the listener sizes smileys
 * against the current message.
 */
package im.crisp.client.internal.markdown2;

import io.noties.markwon.MarkwonPlugin;

import org.commonmark.parser.Parser;

import io.noties.markwon.core.CorePlugin;

import io.noties.markwon.SpannableBuilder;

import io.noties.markwon.MarkwonVisitor;

import io.noties.markwon.MarkwonSpansFactory;

import io.noties.markwon.MarkwonConfiguration;

import io.noties.markwon.AbstractMarkwonPlugin;

import android.content.Context;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import im.crisp.client.internal.color.ColorKey;
import im.crisp.client.internal.color.ColorNode;
import im.crisp.client.internal.color.ColorSpanFactory;
import im.crisp.client.internal.link.UrlClickResolver;
import im.crisp.client.internal.smiley2.ChatStatusEvent;
import im.crisp.client.internal.smiley2.SmileySpan;

import java.lang.ref.WeakReference;
import java.util.Collections;

public final class MarkdownRenderer extends AbstractMarkwonPlugin {
  /**
   * One instance serves every render, and each processMarkdown call overwrites its stored length.
   */
  private final SmileyTextProcessor smileyProcessor;
  private final boolean enableSmileys;

  /**
   * Passed to ColorSpanFactory; the create overloads without an alignment pass -1.
   */
  private int alignment;

  private MarkdownRenderer(
      @NonNull Context context, int alignment, boolean enableSmileys) {
    super();
    smileyProcessor = new SmileyTextProcessor(context, 0);
    this.alignment = alignment;
    this.enableSmileys = enableSmileys;
  }

  @NonNull
  public static MarkdownRenderer create(@NonNull Context context) {
    return new MarkdownRenderer(context, -1, false);
  }

  @NonNull
  public static MarkdownRenderer create(@NonNull Context context, int alignment) {
    return new MarkdownRenderer(context, alignment, false);
  }

  @NonNull
  public static MarkdownRenderer create(@NonNull Context context, boolean enableSmileys) {
    return new MarkdownRenderer(context, -1, enableSmileys);
  }

  @NonNull
  public static MarkdownRenderer create(
      @NonNull Context context, int alignment, boolean enableSmileys) {
    return new MarkdownRenderer(context, alignment, enableSmileys);
  }

  @Override
  public void configure(@NonNull MarkwonPlugin.Registry registry) {
    // require declares CorePlugin as a dependency and hands its instance to addSmileyProcessor,
    // which registers the smiley listener for every text insertion.
    registry.require(CorePlugin.class, this::addSmileyProcessor);
  }

  @Override
  public void configureConfiguration(@NonNull MarkwonConfiguration.Builder configuration) {
    configuration.linkResolver(new UrlClickResolver());
  }

  @Override
  public void configureParser(@NonNull Parser.Builder parserBuilder) {
    // MarkdownExtension supplies the inline parser with ColorParser and, when enableSmileys is
    // true, a VideoImageLinkWrapper post-processor.
    parserBuilder.extensions(Collections.singleton(MarkdownExtension.create(enableSmileys)));
  }

  @Override
  public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder spansConfig) {
    ColorSpanFactory colorSpanFactory = new ColorSpanFactory(alignment);
    // The factory is registered per node class, so setSpansForNode on a ColorNode asks this
    // factory for its spans.
    spansConfig.setFactory(ColorNode.class, colorSpanFactory);
  }

  @Override
  public void configureVisitor(@NonNull MarkwonVisitor.Builder visitorConfig) {
    ColorNodeVisitor colorNodeVisitor = new ColorNodeVisitor();
    // Routes ColorNode to ColorNodeVisitor, which calls back into visitColor.
    visitorConfig.on(ColorNode.class, colorNodeVisitor);
  }

  @Override
  @NonNull
  public String processMarkdown(@NonNull String string) {
    // For " :) " the trimmed length is 2, and a text node ":)" gives a whole match of length 2, so
    // getSmileySpans picks LARGE.
    SmileyTextProcessor.updateSize(smileyProcessor, string.trim().length());
    return super.processMarkdown(string);
  }

  private void addSmileyProcessor(CorePlugin corePlugin) {
    SmileyTextProcessor smileyTextProcessor = smileyProcessor;
    corePlugin.addOnTextAddedListener(smileyTextProcessor);
  }

  private static void renderColorNode(MarkwonVisitor visitor, ColorNode colorNode) {
    // Read before the children are visited, marking where this node's output began.
    int length = visitor.length();
    visitor.visitChildren(colorNode);
    // The colour is set before setSpansForNode because Markwon calls the span factory from there
    // with these render props. The span then runs from the saved length to the end of the
    // children's output.
    ColorKey.COLOR_KEY.set(visitor.renderProps(), colorNode.getColor());
    visitor.setSpansForNode(colorNode, length);
  }

  public static void visitColor(MarkwonVisitor renderState, ColorNode node) {
    renderColorNode(renderState, node);
  }

  /** Adds smiley image spans to text as it is rendered. */
  public static final class SmileyTextProcessor implements CorePlugin.OnTextAddedListener {
    /**
     * Held weakly; once the Context is gone, onTextAdded returns without adding spans.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Not a pixel size: it holds the trimmed markdown length from processMarkdown, which
     * getSmileySpans compares with match lengths to choose LARGE.
     */
    private int smileySize;

    private SmileyTextProcessor(@NonNull Context context) {
      super();
      contextRef = new WeakReference<>(context);
    }

    public static void updateSize(SmileyTextProcessor smileyTextProcessor, int size) {
      smileyTextProcessor.setSize(size);
    }

    private void setSize(int size) {
      smileySize = size;
    }

    @Override
    public void onTextAdded(@NonNull MarkwonVisitor visitor, @NonNull String string, int offset) {
      SpannableBuilder textBuilder = visitor.builder();
      Context context = contextRef.get();
      if (context == null) {
        return;
      }
      for (SmileySpan smileySpan :
          ChatStatusEvent.getSmileySpans(context, string, smileySize)) {
        ImageSpan imageSpan = smileySpan.getSpan();
        // Match positions are relative to the added string, and offset moves them into the
        // builder, so 3..5 at offset 10 becomes 13..15.
        int start = smileySpan.getStart() + offset;
        int end = smileySpan.getEnd() + offset;
        int flags = smileySpan.getFlags();
        textBuilder.setSpan(imageSpan, start, end, flags);
      }
    }

    public SmileyTextProcessor(Context context, int i) {
      this(context);
    }
  }
}
