package com.hm.lotus.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Drives the wallet screens as a user does: typing, dialogs, toasts, the next screen. */
final class Ui {
    static final String TOKEN = "wallet-user";
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Ui() {
    }

    /** What login leaves behind (LoginActivity.LoginSuccess): the token and the wallet key. */
    static void login() {
        Preferences.saveToken(TOKEN);
        Preferences.savePbkey(PwEncryUtil.getPbdf2Key("Login123"));
    }

    /** Destroys the screens a test opened, so that none of them keeps listening on EventBus. */
    static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        OPEN.clear();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(c);
        idle();
        return c.get();
    }

    /** Waits for the screen that `from` starts, checks it is `cls`, and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(cls, Screens.nextIntent(from, cls));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tick(Activity a, int id) {
        Screens.click(a, id);
        assertTrue(((Checkable) a.findViewById(id)).isChecked());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    static List<String> toasts() {
        List<String> out = new ArrayList<>();
        // import threads add toasts while this reads: copy the list without iterating it
        for (Object o : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().toArray()) {
            Toast t = (Toast) o;
            out.add(((TextView) t.getView().findViewById(R.id.tv_message)).getText().toString());
        }
        return out;
    }

    static boolean toasted(int stringId) {
        return toasts().contains(RuntimeEnvironment.getApplication().getString(stringId));
    }

    /** Taps and waits for one more toast of that text than there was before. */
    static void clickForToast(Activity a, int id, int stringId) {
        String text = RuntimeEnvironment.getApplication().getString(stringId);
        int before = Collections.frequency(toasts(), text);
        Screens.click(a, id);
        Screens.waitFor(() -> Collections.frequency(toasts(), text) > before);
    }
}
