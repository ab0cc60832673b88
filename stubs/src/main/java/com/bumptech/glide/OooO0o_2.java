package com.bumptech.glide;

import java.util.Locale;

/** Stand-in for the language library's cached locales (R8 merged them into this package): Chinese and English, set on first use. */
public final class OooO0o_2 {
    public static Locale OooO00o;
    public static Locale OooO0O0;
}
