package com.hm.lotus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hm.lotus.mvp.ui.dialog.VersionUpdateDialog;
import com.hm.lotus.util.ClickUtil;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests of every area do on a screen: tap, wait for the app's threads, find its dialog, read its toast. */
public final class Screens {
    private Screens() {
    }

    /**
     * A user's tap. A user's next tap comes later than ClickUtil's double-tap window, so a tap
     * elsewhere is recorded first; then what the tap posted runs (ButterKnife takes no other tap
     * until its post to the main looper has run).
     */
    public static void click(View view) {
        assertTrue("not clickable: " + view, view.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        ClickUtil.isFastClick(View.NO_ID);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Idles the main looper until condition holds; fails after 10 s of real time. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out; toast: " + toast(), System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The latest dialog, or null: the update offer, which home opens by itself whenever its
     * version check answers, is passed over.
     */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof VersionUpdateDialog)) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The text of the latest toast (ToastUtil's own view), or null when none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }
}
