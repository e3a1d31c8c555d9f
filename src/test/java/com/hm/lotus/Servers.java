package com.hm.lotus;

import com.hm.lotus.app.api.Api;
import com.hm.lotus.stub.chain.ChainServers;
import com.hm.lotus.stub.server.StubServer;

import java.io.IOException;

/**
 * Starts the stand-ins of the app's API server and of the chain nodes once per test JVM, on
 * 127.0.0.1, and points the app at them. Call it from a static block or @BeforeClass, before the
 * app builds its Retrofit services.
 */
public final class Servers {
    public static StubServer api;
    public static ChainServers chain;

    public static synchronized void start() {
        if (api != null) return;
        try {
            api = StubServer.start(0);
            chain = ChainServers.start(0, 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Api.API_SERVER = api.url();
        ChainServers.pointApp(chain.baseUrl());
    }
}
