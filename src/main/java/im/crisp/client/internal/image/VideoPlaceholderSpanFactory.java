/*
 * Span factory that turns the render props set by the image visitor into an async drawable span: a
 * RoundedImageDrawable loaded by the configured loader, sized by the configured resolver and
 * aligned to the text bottom. The 4 dp value and the play button are computed once per factory and
 * shared by every drawable it creates.
 */
package im.crisp.client.internal.image;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import im.crisp.client.internal.utils.DisplayUtils;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.ImageSizeResolver;
import io.noties.markwon.image.ImageSpanFactory;

public final class VideoPlaceholderSpanFactory extends ImageSpanFactory {
    private final int padding;
    private final BitmapDrawable playButton;

    public VideoPlaceholderSpanFactory(@NonNull Context context) {
        this.padding = DisplayUtils.toPx(context, 4);

        // The play button is looked up by resource name; when no such resource exists the id is 0
        // and the button stays null.
        int playButtonDrawableId = DisplayUtils.getDrawableId(context, "crisp_play_button");
        if (playButtonDrawableId != 0) {
            this.playButton = (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), playButtonDrawableId, null);
        } else {
            this.playButton = null;
        }
    }

    @NonNull
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps renderProps) {
        MarkwonTheme theme = configuration.theme();
        // The destination must have been set by the visitor before spans are requested.
        String destination = ImageProps.DESTINATION.require(renderProps);

        AsyncDrawableLoader imageLoader = configuration.asyncDrawableLoader();
        ImageSizeResolver imageSizeResolver = configuration.imageSizeResolver();

        // May be null when unset; the drawable treats null as not a video.
        Boolean video = VideoKey.VIDEO_KEY.get(renderProps);
        RoundedImageDrawable drawable = new RoundedImageDrawable(
                destination,
                imageLoader,
                imageSizeResolver,
                null,
                padding,
                video,
                playButton
        );

        return new AsyncDrawableSpan(theme,
            drawable,
            AsyncDrawableSpan.ALIGN_BOTTOM,
            ImageProps.REPLACEMENT_TEXT_IS_LINK.get(renderProps, false));
    }
}
