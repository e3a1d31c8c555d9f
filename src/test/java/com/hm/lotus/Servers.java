package com.hm.lotus;

import com.hm.lotus.app.api.Api;
import com.hm.lotus.stub.chain.ChainServers;
import com.hm.lotus.stub.server.StubServer;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import java.io.IOException;

/**
 * Starts the stand-ins of the app's API server and of the chain nodes once per test JVM, on
 * 127.0.0.1, and points the app at them. Robolectric creates the first test's app before a test
 * class's static block runs, so the MVPArms client, already built on the default API_SERVER, is
 * sent to the stand-in through RetrofitUrlManager's redirect.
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
        System.setProperty(RetrofitUrlManager.REDIRECT_PROPERTY, api.url());
        ChainServers.pointApp(chain.baseUrl());
    }
}
