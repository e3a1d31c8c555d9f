package com.hm.lotus.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.mvp.ui.activity.SplashActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the lock tests share: a signed-in account, drawing a pattern, the next screen. */
final class Lock {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Lock() {
    }

    /**
     * A new account on the stand-in server, logged in as LoginActivity does, with its key.
     */
    static String signIn() {
        String email = Servers.newUser().getEmail();
        Preferences.savePbkey(PwEncryUtil.getPbdf2Key("secret123"));
        return email;
    }

    /** A finger's drag over the 3 x 3 lock's points, given as digits 0 to 8, then it lifts. */
    static void draw(View lock, String pattern) {
        float cell = lock.getWidth() / 3f;
        float[][] points = new float[pattern.length()][];
        for (int i = 0; i < pattern.length(); i++) {
            int p = pattern.charAt(i) - '0';
            points[i] = new float[]{cell * (p % 3 + 0.5f), cell * (p / 3 + 0.5f)};
        }
        Screens.drag(lock, points);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the screen that the activity starts, checks it, and opens it. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        return open(expected, Screens.nextIntent(from, expected));
    }

    /** Starts the app from the launcher and opens the lock screen it routes to. */
    static <T extends Activity> ActivityController<T> launch(Class<T> lockScreen) {
        Activity splash = open(SplashActivity.class, null).get();
        idle(1500);
        return next(splash, lockScreen);
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller;
    }

    /**
     * Destroys the screens a test opened, so that none stays registered on the event bus for the
     * next test.
     */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = OPENED.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPENED.clear();
    }
}
