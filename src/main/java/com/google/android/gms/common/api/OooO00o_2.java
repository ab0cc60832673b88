/*
 * Declares a stateless contract whose methods take sign-in failure handlers, a messaging lock, and
 * a result callback paired with a set, and return Feature arrays, a set, and string, int and
 * boolean values.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.Feature;

import java.util.Set;

import app.holder.MessagingLock;

import app.connection.SignInFailureHandler;

public interface OooO00o_2 {
    int OooO();

    Set OooO00o();

    void OooO0O0(String str);

    void OooO0OO(gms.client.broker.ResultCallback resultCallback, Set set);

    boolean OooO0Oo();

    void OooO0o();

    void OooO0o0();

    boolean OooO0oO();

    void OooO0oo(SignInFailureHandler signInFailureHandler);

    void OooOO0(MessagingLock messagingLock);

    Feature[] OooOO0O();

    String OooOO0o();

    boolean OooOOO0();
}
