/*
 * Adapts SSLKt.verifyHostname to the HostnameVerifier interface, passing the handshake's hostname
 * and session through unchanged and returning its verdict.
 */
package com.github.kr328.clash.service.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class SslHostnameVerifier implements HostnameVerifier {
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession sslSession) {
        return SSLKt.verifyHostname(hostname, sslSession);
    }
}
