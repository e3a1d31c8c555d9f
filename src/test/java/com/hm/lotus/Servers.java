package com.hm.lotus;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hm.lotus.app.WebUrlConstant;
import com.hm.lotus.app.api.Api;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.stub.chain.ChainServers;
import com.hm.lotus.stub.server.StubServer;
import com.hm.lotus.util.manager.user.LogInOutDataUtil;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts the stand-ins of the app's API server and of the chain nodes once per test JVM, on
 * 127.0.0.1, and points the app at them. Robolectric creates the first test's app before a test
 * class's static block runs, so the MVPArms client, already built on the default API_SERVER, is
 * sent to the stand-in through RetrofitUrlManager's redirect. post() sends a test's own setup
 * to the API stand-in, as register(), logIn() and newUser() do for accounts.
 */
public final class Servers {
    private static final AtomicInteger NEXT = new AtomicInteger();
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
        WebUrlConstant.WEB_USER_AGREEMENT = api.url() + "agreement";
        WebUrlConstant.WEB_USER_PRIVACY = api.url() + "privacy";
        System.setProperty(RetrofitUrlManager.REDIRECT_PROPERTY, api.url());
        ChainServers.pointApp(chain.baseUrl());
    }

    /**
     * Posts the form (name, value, ...) to the API stand-in, with auth as its Authorization header
     * unless null, as a test's own setup; the answer must have code 200.
     */
    public static JsonObject post(String path, String auth, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(api.url() + path).openConnection(Proxy.NO_PROXY);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (auth != null) {
                connection.setRequestProperty("Authorization", auth);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(path + ": " + answer, 200, answer.get("code").getAsInt());
            return answer;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new e-mail address, unique in this JVM. */
    public static String email() {
        return "user" + System.nanoTime() + "x" + NEXT.incrementAndGet() + "@mail.test";
    }

    /** Registers email on the API stand-in (with the invitation code invite, may be ""). */
    public static void register(String email, String invite) {
        post("c/email/code", null, "email", email, "type", "");
        post("user/register_c", null, "email", email, "password", "pw", "password_c", "pw",
                "code", api.lastCode(email), "invite_code", invite);
    }

    /** Logs email in and stores the login as LoginActivity.LoginSuccess does. */
    public static LoginEntity logIn(String email) {
        JsonObject data = post("user/login_c", null, "email", email, "password", "pw", "type", "0").getAsJsonObject("data");
        LoginEntity entity = new Gson().fromJson(data, LoginEntity.class);
        LogInOutDataUtil.successInSetData(entity);
        return entity;
    }

    /** A new registered account, logged in. */
    public static LoginEntity newUser() {
        String email = email();
        register(email, "");
        return logIn(email);
    }
}
