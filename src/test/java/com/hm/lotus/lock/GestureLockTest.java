package com.hm.lotus.lock;

import static com.hm.lotus.Screens.click;
import static com.hm.lotus.lock.Lock.draw;
import static com.hm.lotus.lock.Lock.next;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.Screens.toast;
import static com.hm.lotus.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.Servers;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.user.GeneralSettingsActivity;
import com.hm.lotus.mvp.ui.activity.user.GesturePwLoginActivity;
import com.hm.lotus.mvp.ui.activity.user.LoginActivity;
import com.hm.lotus.mvp.ui.activity.user.SetGesturePasswordActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J6: the gesture lock is set from the settings and then opens the app; after a password reset
 * the next login asks for a gesture again. The phone is turned sideways, where each page is taller
 * than the window and scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GestureLockTest {
    /**
     * The gesture the tests set and unlock with: five points, longer than the three-point draw
     * that shortOrUnmatchedGestureIsNotSet sees refused.
     */
    private static final String GESTURE = "03478";

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    @After
    public void close() {
        Lock.closeAll();
    }

    /** From the settings: draw a gesture twice; it is stored and sent, and the next start asks for it. */
    private void setGesture() {
        GeneralSettingsActivity settings = Lock.open(GeneralSettingsActivity.class, null).get();
        click(settings, R.id.rl_pwd);
        setGesture(next(settings, SetGesturePasswordActivity.class).get(), GESTURE);
    }

    /**
     * The first draw only moves the prompt to the confirm text; the second, matching draw stores
     * the flag and goes home.
     */
    private void setGesture(SetGesturePasswordActivity set, String gesture) {
        assertEquals(set.getString(R.string.set_gesture_password), text(set, R.id.tv_write));
        draw(set.findViewById(R.id.view_gesture), gesture);
        assertEquals(set.getString(R.string.confirm_gesture_password_again), text(set, R.id.tv_write));
        draw(set.findViewById(R.id.view_gesture), gesture);
        next(set, HomeActivity.class);
        assertTrue(Preferences.getGesture());
    }

    /** Starts the app at the gesture lock and opens it with gesture. */
    private void unlock(String gesture) {
        GesturePwLoginActivity lock = Lock.launch(GesturePwLoginActivity.class).get();
        assertEquals(lock.getString(R.string.enter_gp), text(lock, R.id.tv_write));
        draw(lock.findViewById(R.id.view_gesture), gesture);
        next(lock, HomeActivity.class);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void setGestureThenUnlockWithIt() {
        String email = Lock.signIn();
        setGesture();
        unlock(GESTURE);

        // The gesture is sealed with a key made from the password, so a reset drops it and the
        // next login asks for one again.
        Servers.post("c/email/code", null, "email", email, "type", "forget");
        String hash = PwEncryUtil.Startencrypt(email, "newsecret1");
        Servers.post("user/forget", null, "email", email, "code", Servers.api.lastCode(email), "password", hash, "password_c", hash);
        LoginActivity login = Lock.open(LoginActivity.class, null).get();
        ((TextView) login.findViewById(R.id.et_email)).setText(email);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("newsecret1");
        click(login, R.id.tv_login);
        // Logging in with the new password leads to setting a gesture rather than home, since the
        // old gesture was dropped.
        setGesture(next(login, SetGesturePasswordActivity.class).get(), "2468");
        unlock("2468");
    }

    @Test
    public void shortOrUnmatchedGestureIsNotSet() {
        Lock.signIn();
        SetGesturePasswordActivity set = Lock.open(SetGesturePasswordActivity.class, null).get();
        View pad = set.findViewById(R.id.view_gesture);
        // Three points are refused with a toast and the prompt does not move to confirmation; the
        // four-point draws that follow go on, but a second draw that differs shows the last-input
        // error.
        draw(pad, "012");
        assertEquals(set.getString(R.string.points_cponnected), toast());
        assertNotEquals(set.getString(R.string.confirm_gesture_password_again), text(set, R.id.tv_write));
        draw(pad, "0123");
        draw(pad, "0124");
        assertEquals(set.getString(R.string.the_last_input_error), text(set, R.id.tv_write_error));
        Lock.idle(1000);
        // Even after a second of waiting, nothing starts and no gesture is stored.
        assertNull(shadowOf(set).getNextStartedActivity());
        assertFalse(Preferences.getGesture());
    }

    @Test
    public void wrongGestureCountsDownThenLocksOut() {
        Lock.signIn();
        setGesture();
        GesturePwLoginActivity lock = Lock.launch(GesturePwLoginActivity.class).get();
        View pad = lock.findViewById(R.id.view_gesture);
        // Each of four wrong draws shows pw_error with the count 4, 3, 2 and then 1; waitFor lets
        // the text update before it is compared.
        for (int left = 4; left >= 1; left--) {
            draw(pad, "8765");
            String shown = lock.getString(R.string.pw_error, left + "");
            waitFor(() -> shown.equals(text(lock, R.id.tv_write)));
            assertEquals(shown, text(lock, R.id.tv_write));
        }
        draw(pad, "8765");
        // The fifth wrong draw turns the message into pw_retry formatted with 179.
        waitFor(() -> text(lock, R.id.tv_write).equals(lock.getString(R.string.pw_retry, "179")));
        assertEquals(lock.getString(R.string.pw_retry, "179"), text(lock, R.id.tv_write));
        // Locked out: even the right gesture is not taken.
        draw(pad, GESTURE);
        Lock.idle(1000);
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void changingTheGestureAsksForTheOldOneFirst() {
        Lock.signIn();
        setGesture();
        GeneralSettingsActivity settings = Lock.open(GeneralSettingsActivity.class, null).get();
        click(settings, R.id.rl_pwd);
        // With a gesture set, the settings button opens the gesture lock first, and only the old
        // gesture leads on to setting a new one.
        GesturePwLoginActivity old = next(settings, GesturePwLoginActivity.class).get();
        draw(old.findViewById(R.id.view_gesture), GESTURE);
        SetGesturePasswordActivity set = next(old, SetGesturePasswordActivity.class).get();
        draw(set.findViewById(R.id.view_gesture), "2468");
        draw(set.findViewById(R.id.view_gesture), "2468");
        // When changing, the set screen finishes without starting home; the new gesture then
        // unlocks the next start.
        waitFor(set::isFinishing);
        assertTrue(set.isFinishing());
        assertNull(shadowOf(set).getNextStartedActivity());
        unlock("2468");
    }
}
