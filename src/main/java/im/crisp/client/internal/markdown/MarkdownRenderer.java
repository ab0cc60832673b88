package im.crisp.client.internal.markdown;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.google.common.reflect.o0OOO0o;
import com.google.firebase.messaging.o00Ooo_2;

import im.crisp.client.internal.link.LinkTextPlugin;
import im.crisp.client.internal.markdown2.ColorPlugin;
import im.crisp.client.internal.underline.UnderlinePlugin;

import io.noties.markwon.image.OooOo_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import app.holder.MessagingLock;

import app.lru.Preconditions;

import gms.client.broker.DefaultHelper;

import imageloading.ImagePlugin;
import imageloading.ImageStore;

import imagetarget.LoadTarget;

import markdown.render.AsteriskPlugin;
import markdown.render.MarkdownTheme;
import markdown.render.MarkdownThemeBuilder;

import markup.parser.ParserBuilder;
import markup.parser.ParserFactory;

import nodes.ImageNode;
import nodes.MarkdownNode;

import richtext.BasePlugin;
import richtext.ConfigurationBuilder;
import richtext.DefaultMarkdownFormatter;
import richtext.MarkdownFormatter;
import richtext.RegistryBuilder;
import richtext.RenderContext;

import support.ApiCallback;

import table.MarkdownPlugin;
import table.TableStyle;

import tasks.TaskAwarePlugin;

import org.commonmark.internal.OooOO0O_2;
import org.commonmark.internal.OooOo00_2;

/**
 * Builds the chat Markdown formatter and checks parsed trees for images.
 */
public final class MarkdownRenderer {

    /**
     * Each call builds a fresh plugin list, theme and parser; nothing is cached. primaryColor
     * tints tables, quotes and code; accentColor colours links.
     */
    public static MarkdownFormatter createRenderer(
        @NonNull Context context,
        @NonNull View parent,
        @ColorInt int primaryColor,
        @ColorInt int accentColor
    ) {
        // Only the RGB of primaryColor is kept. Its alpha is replaced by the fixed alphas below.
        int r = Color.red(primaryColor);
        int g = Color.green(primaryColor);
        int b = Color.blue(primaryColor);

        final float density = context.getResources().getDisplayMetrics().density;

        ArrayList<BasePlugin> plugins = new ArrayList<>(3);
        TextView.BufferType bufferType;

        final TableStyle imageBackgroundTheme = new TableStyle();
        imageBackgroundTheme.borderWidth = -1;
        // dp to px, rounded to nearest: at density 2.75, 4dp gives 4*2.75+0.5 = 11.5, so 11 px.
        imageBackgroundTheme.cellPadding = (int) (4.0f * density + 0.5f);
        imageBackgroundTheme.borderWidth = (int) (1.0f * density + 0.5f);
        // Odd rows are fully transparent. Even rows use alpha 38 (about 15%) and borders use alpha
        // 64 (about 25%), all in the primary hue.
        imageBackgroundTheme.oddRowColor = Color.argb(0, r, g, b);
        imageBackgroundTheme.evenRowColor = Color.argb(38, r, g, b);
        imageBackgroundTheme.borderColor = Color.argb(64, r, g, b);
        // Field-by-field copy of the style above; MarkdownPlugin receives this copy.
        final TableStyle nestedBackgroundTheme = new TableStyle();
        nestedBackgroundTheme.cellPadding = imageBackgroundTheme.cellPadding;
        nestedBackgroundTheme.borderWidth = imageBackgroundTheme.borderWidth;
        nestedBackgroundTheme.oddRowColor = imageBackgroundTheme.oddRowColor;
        nestedBackgroundTheme.evenRowColor = imageBackgroundTheme.evenRowColor;
        nestedBackgroundTheme.borderColor = imageBackgroundTheme.borderColor;

        // Steps to build the renderer
        {
            bufferType = TextView.BufferType.SPANNABLE;
            // Order matters: the configure loop below calls plugins in list order, so a later
            // plugin can overwrite what an earlier one set on the shared builders.
            plugins.add(UnderlinePlugin.create());
            plugins.add(ColorPlugin.create(context, primaryColor));
            plugins.add(LinkTextPlugin.create(parent));
            plugins.add(new AsteriskPlugin());
            plugins.add(createImagePlugin(context));
            plugins.add(ChatMarkdownPlugin.create(context, primaryColor, accentColor));
            plugins.add(new TaskAwarePlugin());
            plugins.add(new MarkdownPlugin(nestedBackgroundTheme));
            if (plugins.isEmpty()) {
                throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
            }
            o0OOO0o MarkdownBuilderDefaults = new o0OOO0o(plugins);
            for (BasePlugin plugin : plugins) {
                MarkdownBuilderDefaults.OooO0o(plugin);
            }
            plugins = (ArrayList<BasePlugin>) MarkdownBuilderDefaults.OooO0OO;
        }
        final ParserBuilder defaultParserBuilder = new ParserBuilder();
        {
            final MarkdownThemeBuilder theme;
            {
                final float themeDensity = context.getResources().getDisplayMetrics().density;
                theme = new MarkdownThemeBuilder();
                theme.headingBreakHeight = Color.WHITE;
                theme.thematicBreakHeight = Color.WHITE;
                // Defaults in dp: code block margin 8, block margin 24, quote width 4, bullet
                // stroke 1, heading break 1, thematic break 4. At density 3, blockMargin is 72 px.
                // Plugins may change these in the loop below, and ChatMarkdownPlugin sets the
                // heading break to 0.
                theme.codeBlockMargin = (int) (8.0f * themeDensity + 0.5f);
                theme.blockMargin = (int) (24.0f * themeDensity + 0.5f);
                theme.blockQuoteWidth = (int) (4.0f * themeDensity + 0.5f);
                theme.bulletStrokeWidth = (int) (1.0f * themeDensity + 0.5f);
                theme.headingBreakHeight = (int) (1.0f * themeDensity + 0.5f);
                theme.thematicBreakHeight = (int) (4.0f * themeDensity + 0.5f);
            }
            ConfigurationBuilder configuration = new ConfigurationBuilder();
            final RegistryBuilder visitor = new RegistryBuilder(1);
            final RegistryBuilder spansFactory = new RegistryBuilder(0);
            // Every plugin sees all five builders before anything is frozen. ChatMarkdownPlugin
            // casts its builders to RegistryBuilder, so these must stay RegistryBuilder instances.
            for (BasePlugin plugin : plugins) {
                plugin.configureParser(defaultParserBuilder);
                plugin.configureTheme(theme);
                plugin.configureConfiguration(configuration);
                plugin.configureVisitor(visitor);
                plugin.configureSpansFactory(spansFactory);
            }
            // Must come after the plugin loop so that plugin theme changes are included.
            final MarkdownTheme theme1 = new MarkdownTheme(theme);
            final MessagingLock renderProps = new MessagingLock(Collections.unmodifiableMap(spansFactory.entries), 12);
            configuration.theme = theme1;
            configuration.spansFactory = renderProps;
            // These defaults fill only slots that no plugin set; a plugin value always wins.
            if (configuration.drawableLoader == null) {
                configuration.drawableLoader = new io.noties.markwon.image.OooO0o_2();
            }
            if (configuration.syntaxHighlight == null) {
                configuration.syntaxHighlight = new com.google.firebase.heartbeatinfo.OooO_2(19);
            }
            if (configuration.linkResolver == null) {
                configuration.linkResolver = new DefaultHelper();
            }
            if (configuration.destinationProcessor == null) {
                configuration.destinationProcessor = new DefaultHelper();
            }
            if (configuration.imageSizeResolver == null) {
                configuration.imageSizeResolver = new OooOo_2();
            }
            final RenderContext renderContext = new RenderContext(configuration);
            final ApiCallback delegate = new ApiCallback(16, visitor, renderContext);
            final o00Ooo_2 result = new o00Ooo_2();
            final LinkedHashSet paragraphBlockTypes = OooOO0O_2.OooOOOo;
            // Block factories registered by plugins come first. After them comes the core factory
            // for each enabled node type, looked up by its class.
            final ArrayList combinedBlockFactories = new ArrayList<>();
            combinedBlockFactories.addAll(defaultParserBuilder.blockParserFactories);
            for (Class nodeType : (LinkedHashSet<Class>) defaultParserBuilder.specialCharacters) {
                combinedBlockFactories.add(OooOO0O_2.OooOOo0.get(nodeType));
            }
            result.OooO00o = combinedBlockFactories;
            final ParserFactory options = defaultParserBuilder.options;
            result.OooO0O0 = defaultParserBuilder.inlineParserFactories;
            // Falls back to DefaultHelper when no plugin supplied parser options.
            result.OooO0OO = (options == null ? new DefaultHelper() : options);
            result.OooO0Oo = defaultParserBuilder.postProcessors;
            final OooOo00_2 renderContext1 = new OooOo00_2(result.OooO0O0, Collections.EMPTY_MAP);
            result.OooO0OO.createParser(renderContext1);
            // Callers get a read-only view of the plugin list, so plugins cannot be added after
            // setup.
            return new DefaultMarkdownFormatter(
                result,
                delegate,
                Collections.unmodifiableList(plugins)
            );
        }
    }

    /**
     * Depth-first walk over first-child and next-sibling links. It returns true if the node,
     * anything below it, or any later sibling (and their subtrees) is an ImageNode. Recursion
     * depth grows with both nesting and sibling count.
     */
    public static boolean containsImage(@NonNull MarkdownNode node) {
        return node instanceof ImageNode ||
            (node.getFirstChild() != null && containsImage(node.getFirstChild())) ||
            (node.getNext() != null && containsImage(node.getNext()));
    }

    /**
     * One Glide request manager, taken when the store is created, serves every image load of this
     * renderer.
     */
    private static ImagePlugin createImagePlugin(@NonNull final Context context) {
        final ImageStore imageLoader = new ImageStore() {
            private final RequestManager requestManager;

            {
                // The context must be non-null before Glide is asked for a request manager.
                Preconditions.checkNotNullWithMessage(
                    context,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                        "returns null (which usually occurs when getActivity() is called before the " +
                        "Fragment is attached or after the Fragment is destroyed)."
                );
                requestManager = Glide.get(context).OooO0o0.OooO0OO(context);
            }

            @NonNull
            @Override
            public RequestBuilder load(@NonNull final io.noties.markwon.image.OooO0O0_2 imageNode) {
                // The image node's destination goes to Glide as the load model.
                return requestManager.load(imageNode.getDestination());
            }

            @Override
            public void cancel(@NonNull LoadTarget target) {
                // Clearing the target cancels an in-flight load and releases its resource.
                requestManager.clear(target);
            }

            {
                // Starts animated GIFs once they are loaded
                final RequestListener singleRequestListener = new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull LoadTarget target, boolean isFirstResource) {
                        // false keeps Glide's default handling, so the target still receives the
                        // failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, LoadTarget target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        // Animated GIFs are started here; other resource types pass through
                        // untouched.
                        if (resource instanceof GifDrawable) {
                            final GifDrawable gifDrawable = (GifDrawable) resource;
                            if (!gifDrawable.OooO0O0) {
                                gifDrawable.start();
                            }
                        }
                        // false lets the target still receive the resource.
                        return false;
                    }
                };
                requestManager.OooO.add(singleRequestListener);
            }
        };
        return new ImagePlugin(imageLoader);
    }

}
