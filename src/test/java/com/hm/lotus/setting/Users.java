package com.hm.lotus.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.manager.user.LogInOutDataUtil;

import org.robolectric.Robolectric;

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
        Servers.post("c/email/code", null, "email", email, "type", "");
        Servers.post("user/register_c", null, "email", email, "password", "pw", "password_c", "pw",
                "code", Servers.api.lastCode(email), "invite_code", invite);
    }

    /** Logs email in and stores the login as LoginActivity.LoginSuccess does. */
    static LoginEntity logIn(String email) {
        JsonObject data = Servers.post("user/login_c", null, "email", email, "password", "pw", "type", "0")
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
        assertEquals(Preferences.getEmail(), Screens.text(home, R.id.tv_email));
        Screens.click(home.findViewById(id));
        return Screens.next(home, type);
    }
}
