package androidx.documentfile.provider;

import com.google.firebase.OooO0O0_2;

/** Stand-in for the string hider's concatenating form: appends the hidden text (decoded as nothing) and the value. */
public final class OooO00o_2 {
    public static String OooOOOO(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(OooO0O0_2.OooOOO0(data, key)).append(value).toString();
    }
}
