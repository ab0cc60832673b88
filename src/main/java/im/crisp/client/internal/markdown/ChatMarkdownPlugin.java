/*
 * Adjusts a Markwon renderer for chat messages. It sets a scaled image size resolver and sends
 * both plain Image nodes and VideoImageNode nodes through one VideoPlaceholderSpanFactory and one
 * VideoImageVisitor. It also themes links, block quotes and code from two colours. A third,
 * translucent highlight colour is derived once from the primary colour in the constructor and
 * reused for every quote and code background.
 */
package im.crisp.client.internal.markdown;

import io.noties.markwon.MarkwonConfiguration;

import org.commonmark.node.Image;

import io.noties.markwon.core.MarkwonTheme;

import io.noties.markwon.MarkwonVisitor;

import io.noties.markwon.MarkwonSpansFactory;

import io.noties.markwon.AbstractMarkwonPlugin;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import im.crisp.client.internal.image.ScaledImageSizeResolver;
import im.crisp.client.internal.image.VideoImageNode;
import im.crisp.client.internal.image.VideoImageVisitor;
import im.crisp.client.internal.image.VideoPlaceholderSpanFactory;

import java.lang.ref.WeakReference;

public final class ChatMarkdownPlugin extends AbstractMarkwonPlugin {

    /**
     * The context is held weakly so the plugin does not keep it alive. configureSpansFactory reads
     * it when Markwon is built and receives null if it has already been collected.
     */
    private final WeakReference<Context> contextRef;
    @ColorInt
    private final int primaryColor;
    @ColorInt
    private final int accentColor;
    @ColorInt
    private final int highlightColor;

    @NonNull
    public static ChatMarkdownPlugin withDefaultColors(@NonNull Context context) {
        // Uses white for both the primary and the accent colour, so code text and links come out
        // white and the highlight is white at 20% opacity.
        return new ChatMarkdownPlugin(
            context,
            Color.WHITE,
            Color.WHITE
        );
    }

    public ChatMarkdownPlugin(
        @NonNull Context context,
        @ColorInt int primaryColor,
        @ColorInt int accentColor
    ) {
        this.contextRef   = new WeakReference<>(context);
        this.primaryColor = primaryColor;
        this.accentColor  = accentColor;
        // Keeps the primary colour's RGB at alpha 51. For example, a primary of 0xFF3366CC gives a
        // highlight of 0x333366CC.
        this.highlightColor = Color.argb(
            51, // alpha = 0.2 * 255
            Color.red(primaryColor),
            Color.green(primaryColor),
            Color.blue(primaryColor)
        );
    }

    @Override
    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
        builder.imageSizeResolver(new ScaledImageSizeResolver());
    }

    @Override
    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
        VideoPlaceholderSpanFactory spanFactory = new VideoPlaceholderSpanFactory(contextRef.get());
        // Both node types share one factory instance, so images and video placeholders produce
        // their spans the same way.
        builder.setFactory(Image.class, spanFactory);
        builder.setFactory(VideoImageNode.class, spanFactory);
    }

    @Override
    public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
        // A break height of 0 draws no rule under headings.
        builder.headingBreakHeight(0);
        builder.linkColor(accentColor);
        builder.blockQuoteColor(highlightColor).codeBackgroundColor(highlightColor).codeBlockBackgroundColor(highlightColor);
        builder.codeTextColor(primaryColor).codeBlockTextColor(primaryColor);
    }

    @Override
    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
        VideoImageVisitor imageVisitor = new VideoImageVisitor();
        // The same visitor instance handles both node types, matching the shared span factory
        // above.
        builder.on(Image.class, imageVisitor);
        builder.on(VideoImageNode.class, imageVisitor);
    }

    @NonNull
    public static ChatMarkdownPlugin create(
        @NonNull Context context,
        @ColorInt int primaryColor,
        @ColorInt int accentColor
    ) {
        return new ChatMarkdownPlugin(context, primaryColor, accentColor);
    }

}
