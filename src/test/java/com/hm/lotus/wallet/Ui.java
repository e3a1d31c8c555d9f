package com.hm.lotus.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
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
    /** When each view id was last tapped: ClickUtil drops a second tap on an id within 500 ms. */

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
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tick(Activity a, int id) {
        ((Checkable) a.findViewById(id)).setChecked(true);
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into the password dialog and confirms. */
    static void enterPassword(String pwd) {
        Dialog d = Screens.dialog();
        ((TextView) d.findViewById(R.id.et_password)).setText(pwd);
        Screens.click(d.findViewById(R.id.tv_cofim));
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

    /** The row of a list at a position, laid out first. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull(h);
        return h.itemView;
    }

    /** Reads the QR code an image view shows. */
    static String qr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource src = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(src))).getText();
    }
}
