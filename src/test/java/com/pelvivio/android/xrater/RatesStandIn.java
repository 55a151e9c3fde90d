package com.pelvivio.android.xrater;

import com.pelvivio.android.xrater.stub.server.RatesServer;

import java.net.URI;

/**
 * Starts the rates server stand-in once, on the port of the app's setting xrater.api.url.
 */
public final class RatesStandIn {

    private static RatesServer server;

    private RatesStandIn() {
    }

    public static synchronized RatesServer start() {
        if (server == null) {
            server = RatesServer.start(URI.create(System.getProperty("xrater.api.url")).getPort());
        }
        return server;
    }
}
