/*
 * Checks how the launcher routes by login state: each launch() builds a new splash screen and
 * reads the screen it starts, which is login while no token is saved and home once one is.
 */
package com.hm.lotus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.SplashActivity;
import com.hm.lotus.mvp.ui.activity.user.LoginActivity;
import com.hm.lotus.storeinfo.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J1: the launcher routes to login without a token, and home with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock by two seconds, so anything the splash posted with a delay up
        // to then runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherRoutesByLoginState() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        Preferences.saveToken("token");
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }
}
