/*
 * Accepts a TLS host only if its name ends with a fixed suffix and also passes the platform's
 * default host-name verification.
 */
package com.pelvivio.android.xrater.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class HostVerifier implements HostnameVerifier {
    public static final HostVerifier INSTANCE = new HostVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        // The suffix test runs first, so any other host is refused without consulting the default
        // verifier.
        return hostname.endsWith("backend.example")
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
