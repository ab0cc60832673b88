/*
 * Builds the Markwon instance that turns chat message markdown into styled text, themed from a
 * primary and an accent colour. createRenderer stacks underline, formatting, link, soft-break,
 * Glide image, chat, task-list and table plugins onto one builder. createImagePlugin supplies the
 * Glide-backed image plugin with a single request manager tied to the given context. containsImage
 * lets callers check a parsed tree for images.
 */
package im.crisp.client.internal.markdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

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
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Preconditions;

import im.crisp.client.internal.link.LinkTextPlugin;
import im.crisp.client.internal.underline.UnderlineMarkdownPlugin;

import io.noties.markwon.Markwon;
import io.noties.markwon.SoftBreakAddsNewLinePlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tables.TableTheme;
import io.noties.markwon.ext.tasklist.TaskListPlugin;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import org.commonmark.node.Image;
import org.commonmark.node.Node;

public final class MarkdownRenderer {

    public static Markwon createRenderer(
        @NonNull Context context,
        @NonNull View parent,
        @ColorInt int primaryColor,
        @ColorInt int accentColor
    ) {
        // These are the primary colour's channels, reused with different alphas for the table
        // colours. Alpha 38 is about 15% opacity, and alpha 64 is about 25%.
        int r = Color.red(primaryColor);
        int g = Color.green(primaryColor);
        int b = Color.blue(primaryColor);
        // Converts dp to pixels with rounding. At density 2.75, the 4dp padding becomes (int)(11 +
        // 0.5) = 11, and the 1dp border becomes (int)(2.75 + 0.5) = 3.
        final float density = context.getResources().getDisplayMetrics().density;

        // Tables: no odd-row fill, the primary colour faintly on even rows and borders.
        final TableTheme tableTheme = TableTheme.emptyBuilder()
            .tableCellPadding((int) (4.0f * density + 0.5f))
            .tableBorderWidth((int) (1.0f * density + 0.5f))
            .tableOddRowBackgroundColor(Color.argb(0, r, g, b))
            .tableEvenRowBackgroundColor(Color.argb(38, r, g, b))
            .tableBorderColor(Color.argb(64, r, g, b))
            .build();

        // The parent view goes to LinkTextPlugin, and the colours go to the markdown2 renderer
        // plugin and ChatMarkdownPlugin. Each call builds a new Markwon instance with new plugin
        // objects.
        return Markwon.builder(context)
            .usePlugin(UnderlineMarkdownPlugin.create())
            .usePlugin(im.crisp.client.internal.markdown2.MarkdownRenderer.create(context, primaryColor))
            .usePlugin(LinkTextPlugin.create(parent))
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .usePlugin(createImagePlugin(context))
            .usePlugin(ChatMarkdownPlugin.create(context, primaryColor, accentColor))
            .usePlugin(TaskListPlugin.create(context))
            .usePlugin(TablePlugin.create(tableTheme))
            .build();
    }

    /**
     * @return whether the parsed message shows an image anywhere
     */
    public static boolean containsImage(@NonNull Node node) {
        // Walks the tree depth-first, checking this node, then its first child's subtree, then the
        // following siblings. Called on a document root, it covers the whole message, and the
        // short-circuiting or stops at the first Image found.
        return node instanceof Image ||
            (node.getFirstChild() != null && containsImage(node.getFirstChild())) ||
            (node.getNext() != null && containsImage(node.getNext()));
    }

    /**
     * One Glide request manager, taken when the store is created, serves every image load of this
     * renderer; animated GIFs start playing once loaded.
     */
    private static GlideImagesPlugin createImagePlugin(@NonNull final Context context) {
        // Throws with this message when the context is null, before Glide.with is reached.
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() "
            + "returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the "
            + "Fragment is destroyed).");
        // Created once per image plugin, and every load and cancel in the store below goes through
        // this manager.
        final RequestManager requestManager = Glide.with(context);
        // Registered as a default listener, so it runs for every request this manager starts.
        requestManager.addDefaultRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Object> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide and the target, such as showing
                // an error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target<Object> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                // Starts a GIF that is not already playing. Returning false still lets Glide
                // deliver the resource to the target as usual.
                if (resource instanceof GifDrawable && !((GifDrawable) resource).isRunning()) {
                    ((GifDrawable) resource).start();
                }
                return false;
            }
        });
        return GlideImagesPlugin.create(new GlideImagesPlugin.GlideStore() {
            @NonNull
            @Override
            public RequestBuilder<Drawable> load(@NonNull AsyncDrawable drawable) {
                // Loads whatever the markdown image named as its destination.
                return requestManager.load(drawable.getDestination());
            }

            @Override
            public void cancel(@NonNull Target<?> target) {
                // Clearing the target cancels its pending load and releases the resource it holds.
                requestManager.clear(target);
            }
        });
    }
}
