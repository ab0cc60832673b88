/*
 * Static wrappers around newer Android graphics, text, media and content APIs. Several of them
 * work as pairs or sequences. newMediaCapabilitiesBuilder is followed by the add calls that
 * declare HEVC and HDR support. newContentInfoBuilder or its copying variant is followed by the
 * set calls. shapeSpace feeds firstFont to find which font a Paint resolves for text.
 */
package app.platform;

import android.content.ClipData;
import android.graphics.Paint;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class MediaEffectsHelper {
    public static RenderEffect createBlur(float radiusX, float radiusY, RenderEffect input) {
        // CLAMP repeats the edge pixels beyond the bounds, so the blur does not fade to
        // transparent at the edges.
        return RenderEffect.createBlurEffect(radiusX, radiusY, input, Shader.TileMode.CLAMP);
    }

    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font firstFont(PositionedGlyphs glyphs) {
        // Reads the font of glyph index 0; combined with shapeSpace it gives the font used for a
        // single space.
        return glyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes the one character " " with start 0, count 1, context 0 to 1, origin (0, 0) and
        // left-to-right direction.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0f, 0f, false, paint);
    }

    public static android.media.ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
        return new android.media.ApplicationMediaCapabilities.Builder();
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo other) {
        return new ContentInfo.Builder(other);
    }

    public static void placeholderNoOp() {}

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void addHevcVideoMimeType(android.media.ApplicationMediaCapabilities.Builder builder) {
        // Declares that the app can handle HEVC video, so the platform need not transcode it.
        builder.addSupportedVideoMimeType("video/hevc");
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void setSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void setClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void addHlgHdrType(android.media.ApplicationMediaCapabilities.Builder builder) {
        // The four HDR methods differ only in the feature string they add; each is called once per
        // format the app supports.
        builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void addHdr10PlusType(android.media.ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static void addHdr10Type(android.media.ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static void addDolbyVisionType(android.media.ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }
}
