/*
 * Tests daily sign-in on SignInRulesActivity. The count in tv_short_num is the value every wait
 * keys on, because the screen fills in asynchronously. One test signs in and checks the button,
 * summary, record list and both dialogs. The other signs in on the server behind the screen's back
 * and checks that a second sign-in on the same day is refused.
 */
package com.hm.lotus.setting;

import static com.hm.lotus.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.Servers;
import com.hm.lotus.Screens;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.activity.user.SignInRulesActivity;
import com.hm.lotus.mvp.ui.dialog.ShortRecordDialog;
import com.hm.lotus.mvp.ui.dialog.SignInRulesDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: signing in for the day, its summary and record, the rules; and the once-a-day rule. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static {
        // Runs once when the class loads, before the first test.
        Servers.start();
    }

    /** Waits until the screen shows count sign-ins. */
    private static void waitForCount(SignInRulesActivity screen, int count) {
        // Polls until the text equals the count as a string; for example, 1 must appear as "1".
        Screens.waitFor(() -> text(screen, R.id.tv_short_num).equals(String.valueOf(count)));
    }

    @Test
    public void signInShowsTheDayItsRecordAndTheRules() {
        Servers.newUser();
        SignInRulesActivity screen = Users.fromMine(R.id.rl_sign, SignInRulesActivity.class);
        waitForCount(screen, 0);
        // A new user has not signed in today, so the button is enabled.
        assertTrue(screen.findViewById(R.id.tv_sign_in_now).isEnabled());

        Screens.click(screen.findViewById(R.id.tv_sign_in_now));
        waitForCount(screen, 1);
        // After signing in, the button is disabled and relabelled, and one day, an amount of 1 and
        // one record appear.
        assertFalse(screen.findViewById(R.id.tv_sign_in_now).isEnabled());
        assertEquals(screen.getString(R.string.checked_in), text(screen, R.id.tv_sign_in_now));
        assertEquals(screen.getString(R.string.checked_in_days, "1"), text(screen, R.id.tv_sign_days));
        assertEquals("1", text(screen, R.id.tv_amount));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rcy_record)).getAdapter().getItemCount());

        Screens.click(screen.findViewById(R.id.tv_more));
        Dialog more = Screens.dialog();
        // The full record opens in a dialog that holds the same single entry.
        assertTrue(more instanceof ShortRecordDialog && more.isShowing());
        assertEquals(1, ((RecyclerView) more.findViewById(R.id.rcy_short_record)).getAdapter().getItemCount());
        more.dismiss();

        Screens.click(screen.findViewById(R.id.tv_sign_rules));
        assertTrue(Screens.dialog() instanceof SignInRulesDialog);
        assertTrue(Screens.dialog().isShowing());
    }

    @Test
    public void signingInTwiceADayIsRefused() {
        LoginEntity user = Servers.newUser();
        SignInRulesActivity screen = Robolectric.buildActivity(SignInRulesActivity.class).setup().get();
        waitForCount(screen, 0);
        // Signed in meanwhile on another device: this screen's button is still on.
        Servers.post("c/activity/signin", user.getOauth_access_token());

        // The button is still enabled because this screen has not reloaded since the sign-in on
        // the server.
        Screens.click(screen.findViewById(R.id.tv_sign_in_now));
        Screens.waitFor(() -> "Already signed in today".equals(Screens.toast()));
        // The refusal leaves the screen's count at 0; the screen does not reload after it.
        assertEquals("0", text(screen, R.id.tv_short_num));

        // A freshly built screen loads the server's state and shows the earlier sign-in.
        SignInRulesActivity again = Robolectric.buildActivity(SignInRulesActivity.class).setup().get();
        waitForCount(again, 1);
        assertFalse(again.findViewById(R.id.tv_sign_in_now).isEnabled());
        assertEquals(again.getString(R.string.checked_in), text(again, R.id.tv_sign_in_now));
    }
}
