package im.crisp.client.internal.markdown2;

import Oooo00O.oo0o0Oo;

import android.content.Context;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.google.common.reflect.o0OOO0o;
import com.google.firebase.messaging.o00Ooo_2;

import im.crisp.client.internal.color.ColorKey;
import im.crisp.client.internal.color.ColorNode;
import im.crisp.client.internal.color.ColorSpanFactory;
import im.crisp.client.internal.link.UrlClickResolver;
import im.crisp.client.internal.smiley2.ChatStatusEvent;
import im.crisp.client.internal.smiley2.SmileySpan;

import java.lang.ref.WeakReference;
import java.util.Collections;

import o000O.OooO00o_2;
import o000O.OooO0o_2;
import o000O.OooOO0O_2;
import o000O.OooOOO0;
import o000O.OooOOOO_2;
import o000O.OooOOO_2;
import o000O.OooOo_2;
import o000O.o00Oo0_2;
import o000O.o0OoOo0_2;

import markdown.render.OooO0O0_2;
import markdown.render.OooO0OO_2;

import markup.parser.o0000O0O_2;

public final class MarkdownRenderer extends OooO00o_2 {
  private final SmileyTextProcessor smileyProcessor;
  private final boolean enableSmileys;

  private int alignment;

  private MarkdownRenderer(
      @NonNull Context context, int alignment, boolean enableSmileys) {
    super();
    smileyProcessor = new SmileyTextProcessor(context, 0);
    this.alignment = alignment;
    this.enableSmileys = enableSmileys;
  }

  /**
   * Overloads without an alignment pass -1; those without the flag pass enableSmileys false.
   */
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
  public void configure(@NonNull OooOO0O_2 registry) {
    // The single smileyProcessor is registered here whatever enableSmileys is, so sizes set in
    // processMarkdown reach it.
    addSmileyProcessor((OooO0OO_2) (((o0OOO0o) registry).OooO()));
  }

  @Override
  public void configureConfiguration(@NonNull OooO0o_2 configuration) {
    configuration.OooO0Oo = new UrlClickResolver();
  }

  @Override
  public void configureParser(@NonNull o0000O0O_2 parserBuilder) {
    parserBuilder.OooO00o(Collections.singleton(MarkdownExtension.create(enableSmileys)));
  }

  @Override
  public void configureSpansFactory(@NonNull OooOOO0 spansConfig) {
    // The alignment given at creation is used only for color spans.
    ColorSpanFactory colorSpanFactory = new ColorSpanFactory(alignment);
    ((OooOOO_2) spansConfig).OooO0O0(ColorNode.class, colorSpanFactory);
  }

  @Override
  public void configureVisitor(@NonNull OooOOOO_2 visitorConfig) {
    ColorNodeVisitor colorNodeVisitor = new ColorNodeVisitor();
    ((OooOOO_2) visitorConfig).OooO00o(ColorNode.class, colorNodeVisitor);
  }

  @Override
  @NonNull
  public String processMarkdown(@NonNull String string) {
    // Updated on every call, so the size reflects this message's trimmed length; a smiley match of
    // exactly that length is drawn large.
    SmileyTextProcessor.updateSize(smileyProcessor, string.trim().length());
    return super.processMarkdown(string);
  }

  private void addSmileyProcessor(OooO0OO_2 corePlugin) {
    SmileyTextProcessor smileyTextProcessor = smileyProcessor;
    corePlugin.OooO00o.add(smileyTextProcessor);
  }

  private static void renderColorNode(OooOo_2 visitor, ColorNode colorNode) {
    o00Ooo_2 renderState = (o00Ooo_2) visitor;
    // Read before OooOOOo and passed to OooOOO afterwards, marking where this node's output began.
    int length = renderState.OooOO0O();
    renderState.OooOOOo(colorNode);
    ColorKey.ColorHtmlRenderer.render((oo0o0Oo) renderState.OooO0O0, colorNode.getColor());
    renderState.OooOOO(colorNode, length);
  }

  public static void visitColor(o00Ooo_2 renderState, ColorNode node) {
    renderColorNode(renderState, node);
  }

  /** Adds smiley image spans to text as it is rendered. */
  public static final class SmileyTextProcessor implements OooO0O0_2 {
    /**
     * Weak so the processor does not keep the Context alive; once cleared, text gets no smiley
     * spans.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Holds a text length, not pixels; getSmileySpans compares match lengths with it.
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
    public void onTextAdded(@NonNull OooOo_2 visitor, @NonNull String string, int offset) {
      o00Oo0_2 textBuilder = (o00Oo0_2) ((o00Ooo_2) visitor).OooO0OO;
      Context context = contextRef.get();
      if (context == null) {
        return;
      }
      for (SmileySpan smileySpan :
          ChatStatusEvent.getSmileySpans(context, string, smileySize)) {
        ImageSpan imageSpan = smileySpan.getSpan();
        // Span positions are relative to string; offset shifts them to where the text sits in the
        // builder.
        int start = smileySpan.getStart() + offset;
        int end = smileySpan.getEnd() + offset;
        int flags = smileySpan.getFlags();
        o0OoOo0_2 spanEntry = new o0OoOo0_2(start, end, flags, imageSpan);
        textBuilder.OooO0O0.push(spanEntry);
      }
    }

    /**
     * The int argument is ignored.
     */
    public SmileyTextProcessor(Context context, int i) {
      this(context);
    }
  }
}
