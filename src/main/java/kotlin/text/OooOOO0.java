/*
 * Maps a start index to transform applied to a window of at most limit characters of input,
 * clipped at its end; for "abcde", limit 2 and index 4 the window is "e".
 */
package kotlin.text;

import kotlin.jvm.functions.Function1;

public final class OooOOO0 implements Function1 {
    public final int OooO00o;
    public final CharSequence OooO0O0;
    public final Function1 OooO0OO;

    public OooOOO0(CharSequence input, int limit, Function1 transform) {
        this.OooO00o = limit;
        this.OooO0O0 = input;
        this.OooO0OO = transform;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Integer) obj).intValue();
        return this.OooO0OO.invoke(this.OooO0O0.subSequence(index, Math.min(index + this.OooO00o, this.OooO0O0.length())));
    }
}
