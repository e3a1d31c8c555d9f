package com.hm.lotus.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.manager.user.LogInOutDataUtil;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Test helpers: accounts on the API stand-in, the screens under the mine tab. */
final class Users {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private Users() {
    }

    /** Starts the stand-ins (Servers). */
    static void start() {
        Servers.start();
    }

    /** A new e-mail address, unique in this JVM. */
    static String email() {
        return "user" + System.nanoTime() + "x" + NEXT.incrementAndGet() + "@mail.test";
    }

    /** Registers email on the stand-in (with the invitation code invite, may be ""). */
    static void register(String email, String invite) {
        post("c/email/code", null, "email", email, "type", "");
        post("user/register_c", null, "email", email, "password", "pw", "password_c", "pw",
                "code", Servers.api.lastCode(email), "invite_code", invite);
    }

    /** Logs email in and stores the login as LoginActivity.LoginSuccess does. */
    static LoginEntity logIn(String email) {
        JsonObject data = post("user/login_c", null, "email", email, "password", "pw", "type", "0")
                .getAsJsonObject("data");
        LoginEntity entity = new Gson().fromJson(data, LoginEntity.class);
        LogInOutDataUtil.successInSetData(entity);
        return entity;
    }

    /** A new registered account, logged in. */
    static LoginEntity newUser() {
        String email = email();
        register(email, "");
        return logIn(email);
    }

    static JsonObject post(String path, String auth, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                        .append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(Servers.api.url() + path).openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (auth != null) {
                c.setRequestProperty("Authorization", auth);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(answer);
            }
            JsonObject json = JsonParser.parseString(answer.toString("UTF-8")).getAsJsonObject();
            assertEquals(path + ": " + json, 200, json.get("code").getAsInt());
            return json;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens home (logging a new user in if none is), its Mine tab (which shows the user's e-mail),
     * taps the entry id there and returns the screen it starts, set up.
     */
    static <T extends Activity> T fromMine(int id, Class<T> type) {
        if (Preferences.getToken() == null) {
            newUser();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.click(home.findViewById(R.id.tv_tab_mine));
        Screens.waitFor(() -> home.findViewById(id) != null);
        assertEquals(Preferences.getEmail(), ((TextView) home.findViewById(R.id.tv_email)).getText().toString());
        Screens.click(home.findViewById(id));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
