package im.crisp.client.internal.underline;

import o000oo0o.o0000O0O_2;
import o000oo0o.o000OO_2;

/**
 * Registers underline parsing by adding the delimiter processor to the builder.
 */
final class UnderlinePlugin implements o000OO_2 {
    public UnderlinePlugin() {
    }

    public static o000o0oO.OooO00o_2 create() {
        return new UnderlinePlugin();
    }

    @Override
    public void extend(o0000O0O_2 builder) {
        UnderlineDelimiterProcessor underlineDelimiterProcessor = new UnderlineDelimiterProcessor();
        // Each call to extend adds a new processor instance; registering the plugin twice adds
        // two.
        builder.OooO0O0.add(underlineDelimiterProcessor);
    }
}
