package im.crisp.client.internal.color;

import Oooo00O.oo0o0Oo;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import o000O.OooO_2;
import o000O.Oooo0_2;
import o000O.o000oOoO_2;

public final class ColorSpanFactory implements o000oOoO_2 {
    private final int color;

    public ColorSpanFactory(int color) {
        this.color = color;
    }

    @NonNull
    @Override
    public Object getSpans(@NonNull OooO_2 configuration, @NonNull Oooo0_2 renderProps) {
        // falls back to the factory's own color when no color was set on the node
        Object value = ((oo0o0Oo) renderProps).OooO00o.get(ColorKey.COLOR_KEY);
        // The stored value is unboxed as an Integer; a value of any other type fails with
        // ClassCastException.
        int color = (Integer) (value != null ? value : this.color);

        return new ForegroundColorSpan(color);
    }
}
