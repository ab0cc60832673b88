package im.crisp.client.internal.image;

import Oooo00O.oo0o0Oo;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import im.crisp.client.internal.utils.DisplayUtils;

import io.noties.markwon.image.OooO0OO_2;
import io.noties.markwon.image.OooOO0O_2;
import io.noties.markwon.image.OooOOO0;
import io.noties.markwon.image.OooOo_2;
import io.noties.markwon.image.Oooo000_2;

import o000O.OooO_2;
import o000O.Oooo0_2;

import o000OO00.OooOO0_2;

public final class VideoPlaceholderSpanFactory extends Oooo000_2 {
    private final int padding;
    private final BitmapDrawable playButton;

    public VideoPlaceholderSpanFactory(@NonNull Context context) {
        super(0);

        // 4 dp, used as the corner radius of the rounded image.
        this.padding = DisplayUtils.toPx(context, 4);

        int playButtonDrawableId = DisplayUtils.getDrawableId(context, "crisp_play_button");
        // Without the resource, playButton stays null, and drawing a video image would then fail.
        if (playButtonDrawableId != 0) {
            this.playButton = (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), playButtonDrawableId, null);
        } else {
            this.playButton = null;
        }
    }

    @NonNull
    @Override
    public Object getSpans(@NonNull OooO_2 configuration, @NonNull Oooo0_2 renderProps) {
        OooOO0_2 theme = configuration.OooO00o;
        // The destination is read from the props that VideoImageVisitor sets before calling this.
        String destination = (String) OooOOO0.OooO00o.OooO00o(renderProps);

        OooO0OO_2 imageLoader = configuration.OooO0O0;
        OooOo_2 imageSizeResolver = configuration.OooO0o;

        oo0o0Oo props = (oo0o0Oo) renderProps;

        // an explicitly given image size is rejected
        Object imageSize = props.OooO00o.get(OooOOO0.OooO0OO);
        // Only images without an explicit size are supported here; any value set under this key
        // makes the call fail.
        if (imageSize != null) {
            throw new ClassCastException();
        }

        // May be null; RoundedImageDrawable treats null as not a video.
        Boolean video = (Boolean) props.OooO00o.get(VideoKey.VIDEO_KEY);
        RoundedImageDrawable drawable = new RoundedImageDrawable(
                destination,
                imageLoader,
                imageSizeResolver,
                null,
                padding,
                video,
                playButton
        );

        Object replacementTextIsLink = props.OooO00o.get(OooOOO0.OooO0O0);

        return new OooOO0O_2(theme,
            drawable,
            (Boolean) (replacementTextIsLink != null ? replacementTextIsLink : Boolean.FALSE));
    }
}
