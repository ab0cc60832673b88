/*
 * Holds mutable layout state as plain public fields and renders it for debugging: toString labels
 * each int field by name, for example OooO00o as mAvailable and OooO0oo as mLayoutDirection.
 */
package com.google.android.flexbox;

import transport.StringFormatter;

public final class OooOOO0 {
    /**
     * The two boolean fields, OooO and OooO0O0, are not part of the toString output.
     */
    public boolean OooO;
    public int OooO00o;
    public boolean OooO0O0;
    public int OooO0OO;
    public int OooO0Oo;
    public int OooO0o;
    public int OooO0o0;
    public int OooO0oO;
    public int OooO0oo;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.OooO00o);
        sb.append(", mFlexLinePosition=");
        sb.append(this.OooO0OO);
        sb.append(", mPosition=");
        sb.append(this.OooO0Oo);
        sb.append(", mOffset=");
        sb.append(this.OooO0o0);
        sb.append(", mScrollingOffset=");
        sb.append(this.OooO0o);
        sb.append(", mLastScrollDelta=");
        sb.append(this.OooO0oO);
        // The item direction is printed as the literal 1 rather than read from a field.
        sb.append(", mItemDirection=1, mLayoutDirection=");
        return StringFormatter.appendAndBuild(sb, this.OooO0oo, '}');
    }
}
