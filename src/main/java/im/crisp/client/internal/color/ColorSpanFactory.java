package im.crisp.client.internal.color;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public final class ColorSpanFactory implements SpanFactory {
    private final int color;

    public ColorSpanFactory(int color) {
        this.color = color;
    }

    @NonNull
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps renderProps) {
        // falls back to the factory's own color when no color was set on the node
        int color = ColorKey.COLOR_KEY.get(renderProps, this.color);

        return new ForegroundColorSpan(color);
    }
}
