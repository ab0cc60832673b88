/*
 * Declares a two-method callback: one method receives an int, the other takes no arguments.
 */
package com.google.android.gms.common.api;

public interface OooO0OO_2 {
    void OooO0OO(int i);

    void OooO0Oo();
}
