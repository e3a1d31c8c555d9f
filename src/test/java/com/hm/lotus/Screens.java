package com.hm.lotus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.google.zxing.activity.CaptureActivity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.dialog.VersionUpdateDialog;
import com.hm.lotus.util.ClickUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests of every area do on a screen: tap, wait for the app's threads, follow to the next
 * screen, scan with the wallet tab, find its dialog, read its texts, rows, QR codes and toast.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * A user's tap: a finger goes down and up at the view's centre (see drag). A user's next tap
     * comes later than ClickUtil's double-tap window, so a tap elsewhere is recorded first. Then the
     * screen has a second to settle, drawn as a screen draws its frames: what the tap posted runs
     * (ButterKnife takes no other tap until its post has run), and scrolls that it started, which
     * move on only as they are drawn, come to rest.
     */
    public static void click(View view) {
        assertTrue("not clickable: " + view, view.isEnabled());
        ClickUtil.isFastClick(View.NO_ID);
        drag(view, new float[]{view.getWidth() / 2f, view.getHeight() / 2f});
        View root = view.getRootView();
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(screen);
        }
    }

    /**
     * A finger on the view: the view is brought into sight (its scroll parents scroll) and must be
     * shown with a size; the finger goes down at the first point (x, y in the view), moves over the
     * others and lifts at the last, on the root of the view's window, where whatever lies on top,
     * or a page that scrolls around the view, takes it.
     */
    public static void drag(View view, float[]... points) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int i = 0; i < points.length; i++) {
            touch(root, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, at[0] + points[i][0], at[1] + points[i][1]);
        }
        float[] last = points[points.length - 1];
        touch(root, MotionEvent.ACTION_UP, at[0] + last[0], at[1] + last[1]);
    }

    private static void touch(View root, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(touch);
        touch.recycle();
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

    /** From the wallet tab's scan button, through the camera, to the screen the code opens. */
    public static Intent scan(String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A scanned code that is no wc: code goes to the wallet's coin list: wait for it to load.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rcy_coin_list)).getAdapter().getItemCount() > 0);
        click(home.findViewById(R.id.ll_scan));
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(camera).putExtra(CaptureActivity.EXTRA_SCAN_TEXT, code)).setup().get();
        shadowOf(home).receiveResult(camera, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return shadowOf(home).getNextStartedActivity();
    }

    /** Waits for the screen that from starts next and checks that it is type; its intent. */
    public static Intent nextIntent(Activity from, Class<? extends Activity> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that from starts next, checked to be type, built and set up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    /** The newest showing dialog of that type, waited for. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Types the password into the latest dialog (the wallet password dialog) and confirms. */
    public static void enterPassword(String password) {
        Dialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.et_password)).setText(password);
        click(dialog.findViewById(R.id.tv_cofim));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Row position of a list, scrolled into sight and laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * The text of the QR code the image shows. The image is the code alone, as the app draws it;
     * read as a photo instead, about one code in a hundred (margin 1) is not found.
     */
    public static String qr(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** The text of the latest toast (ToastUtil's own view), or null when none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }
}
