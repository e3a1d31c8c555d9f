package com.hm.lotus.safety;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.fragment.SafetyManagementFragment;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Small steps the vault tests share: a logged-in user, typing, rows and dialogs. */
final class Ui {
    static final String PASSWORD = "Lotus2026pw";

    private Ui() {
    }

    /** What LoginActivity.LoginSuccess stores: the token and the key derived from the password. */
    static void loggedIn(String token) {
        Preferences.saveToken(token);
        Preferences.savePbkey(PwEncryUtil.getPbdf2Key(PASSWORD));
    }

    private static final List<ActivityController<HomeActivity>> HOMES = new ArrayList<>();

    /** Home, on its vault tab. */
    static SafetyManagementFragment vaultTab() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HOMES.add(home);
        Screens.click(home.get(), R.id.tv_tab_safety);
        return (SafetyManagementFragment) home.get().getSupportFragmentManager().findFragmentByTag("home_tab_1");
    }

    /**
     * Closes the home screens that vaultTab opened, and with them their vault pages' 30-second
     * backup timers, which would otherwise tick into later tests.
     */
    static void closeHomes() {
        for (ActivityController<HomeActivity> home : HOMES) home.pause().stop().destroy();
        HOMES.clear();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen that activity asked for last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        while (!type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("no " + type.getSimpleName() + " started", intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
