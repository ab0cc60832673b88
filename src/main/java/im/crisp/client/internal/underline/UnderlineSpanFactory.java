package im.crisp.client.internal.underline;

import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import o000O.OooO_2;
import o000O.Oooo0_2;
import o000O.o000oOoO_2;

/**
 * Supplies a fresh UnderlineSpan per rendered node; configuration and props are ignored.
 */
final class UnderlineSpanFactory implements o000oOoO_2 {
    public UnderlineSpanFactory() {
    }

    @Override
    @NonNull
    public Object getSpans(@NonNull OooO_2 configuration, @NonNull Oooo0_2 props) {
        return new UnderlineSpan();
    }
}
