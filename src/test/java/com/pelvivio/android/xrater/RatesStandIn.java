package com.pelvivio.android.xrater;

import com.pelvivio.android.xrater.stub.server.RatesServer;

import java.net.URI;

/**
 * Starts the rates server stand-in once, on the port of the app's setting xrater.api.url. Each
 * Robolectric sandbox (one per graphics mode here) has its own copy of this class, so the one
 * running is recorded JVM-wide: a sandbox that doesn't own it stops it and starts its own.
 */
public final class RatesStandIn {

    private static final String RUNNING = "xrater.stand-in";

    private static RatesServer server;

    private RatesStandIn() {
    }

    public static synchronized RatesServer start() {
        Object running = System.getProperties().get(RUNNING);
        if (server == null || running != server) {
            if (running != null) {
                try {
                    running.getClass().getMethod("stop").invoke(running);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            server = RatesServer.start(URI.create(System.getProperty("xrater.api.url")).getPort());
            System.getProperties().put(RUNNING, server);
        }
        return server;
    }
}
