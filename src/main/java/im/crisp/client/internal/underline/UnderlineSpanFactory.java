/*
 * Supplies the span Markwon applies to a rendered range: a new android UnderlineSpan on every
 * call, so no two ranges share a span object; the configuration and props are not read.
 */
package im.crisp.client.internal.underline;

import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

final class UnderlineSpanFactory implements SpanFactory {
    public UnderlineSpanFactory() {
    }

    @Override
    @NonNull
    public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
        return new UnderlineSpan();
    }
}
