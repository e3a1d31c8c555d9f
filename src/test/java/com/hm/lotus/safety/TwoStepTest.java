package com.hm.lotus.safety;

import static com.hm.lotus.Screens.click;
import static com.hm.lotus.Screens.dialog;
import static com.hm.lotus.Screens.nextIntent;
import static com.hm.lotus.Screens.row;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.safety.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.activity.CaptureActivity;
import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.data.datasupport.TwostepVerificationEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.verify.AddManullyActivity;
import com.hm.lotus.mvp.ui.activity.verify.TwoStepVerificationActivity;
import com.hm.lotus.mvp.ui.dialog.VerifyDeleteDialog;
import com.hm.lotus.mvp.ui.dialog.VerifyEditDialog;
import com.hm.lotus.mvp.ui.dialog.VerifyExportAccountDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.TwostepVerificationManager;
import com.hm.lotus.view.RingProgressBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** J31: two-step codes — from the Mine tab, add by hand and by scan, live codes, rename, export, delete; and their rules. */
@RunWith(RobolectricTestRunner.class)
public class TwoStepTest {
    /** RFC 4226 / RFC 6238's key "12345678901234567890" in Base32. */
    private static final String RFC_SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
    private static final String TOKEN = "otp-user";

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    private AddManullyActivity addManually(String title, String key) {
        AddManullyActivity add = Robolectric.buildActivity(AddManullyActivity.class).setup().get();
        type(add.getWindow().getDecorView(), R.id.et_title, title);
        type(add.getWindow().getDecorView(), R.id.et_key, key);
        return add;
    }

    /** The two-step list, opened as the Mine tab's row opens it. */
    private static TwoStepVerificationActivity codes() {
        return Robolectric.buildActivity(TwoStepVerificationActivity.class).setup().get();
    }

    /** The scan button, then the camera reading text, back to the list. */
    private static void scan(TwoStepVerificationActivity codes, String text) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(codes, R.id.tv_scan);
        Intent camera = nextIntent(codes, CaptureActivity.class);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(camera).putExtra(CaptureActivity.EXTRA_SCAN_TEXT, text)).setup().get();
        shadowOf(codes).receiveResult(camera, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private static int count(TwoStepVerificationActivity codes) {
        return ((RecyclerView) codes.findViewById(R.id.rcy_verify)).getAdapter().getItemCount();
    }

    private static String spaced(String code) {
        return code.substring(0, 3) + " " + code.substring(3);
    }

    /** RFC 6238's TOTP (HMAC-SHA1, 30 s, 6 digits) for its key "12345678901234567890". */
    private static String rfc6238(long millis) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("12345678901234567890".getBytes(), "HmacSHA1"));
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 30_000).array());
        int offset = hash[hash.length - 1] & 0x0f;
        return String.format("%06d", (ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff) % 1_000_000);
    }

    private static void menu(View row, int entry) {
        click(row.findViewById(R.id.iv_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    @Test
    public void fromMineAddByHandAndScanLiveCodesRenameExportDelete() throws Exception {
        Servers.newUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tv_tab_mine);
        click(home, R.id.rl_two_step);
        TwoStepVerificationActivity codes = Screens.next(home, TwoStepVerificationActivity.class);
        assertEquals(View.VISIBLE, codes.findViewById(R.id.fl_container).getVisibility());

        // By hand: a time-based code, sent back as an otpauth:// text.
        click(codes, R.id.tv_add_manully);
        Intent ask = nextIntent(codes, AddManullyActivity.class);
        AddManullyActivity add = Robolectric.buildActivity(AddManullyActivity.class, ask).setup().get();
        type(add.getWindow().getDecorView(), R.id.et_title, "Mail");
        type(add.getWindow().getDecorView(), R.id.et_key, "jbswy3dpehpk3pxp");
        click(add, R.id.tv_on_time);
        click(add, R.id.tv_add);
        assertEquals("otpauth://totp/Mail?secret=JBSWY3DPEHPK3PXP&issuer= ", shadowOf(add).getResultIntent().getStringExtra("qr_scan_result"));
        shadowOf(codes).receiveResult(ask, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // By scan: RFC 6238's key. Its row shows the current code and counts down the rest of the
        // wall clock's 30 s period; it is watched for 5 s of the looper's clock, so it starts with
        // more than that left.
        long left = 30_000 - System.currentTimeMillis() % 30_000;
        if (left < 8_000) Thread.sleep(left + 50);
        scan(codes, "otpauth://totp/alice?secret=" + RFC_SECRET + "&issuer=Lotus");
        assertEquals(View.GONE, codes.findViewById(R.id.fl_container).getVisibility());
        RecyclerView list = codes.findViewById(R.id.rcy_verify);
        View scanned = row(list, 1);
        assertEquals("(Lotus) alice", text(scanned, R.id.user));
        long now = System.currentTimeMillis();
        String shown = text(scanned, R.id.code);
        assertTrue(shown, shown.equals(spaced(rfc6238(now))) || shown.equals(spaced(rfc6238(now - 30_000))));
        RingProgressBar ring = scanned.findViewById(R.id.countdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int before = ring.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ring.getProgress() < before);

        // Rename: the row and the stored account take the new name.
        View row = row(list, 0);
        assertEquals("Mail", text(row, R.id.user));
        menu(row, R.id.edit_title);
        VerifyEditDialog edit = dialog(VerifyEditDialog.class);
        assertEquals("Mail", text(edit.getWindow().getDecorView(), R.id.et_title));
        type(edit.getWindow().getDecorView(), R.id.et_title, "Work mail");
        click(edit.findViewById(R.id.tv_cofim));
        assertFalse(edit.isShowing());
        assertEquals("Work mail", text(row, R.id.user));
        assertEquals("Work mail", TwostepVerificationManager.select(Preferences.getToken()).get(0).getUser());

        // Export: a QR code of the account under its new name, with its secret.
        menu(row, R.id.export_account);
        String exported = Screens.qr(dialog(VerifyExportAccountDialog.class).findViewById(R.id.iv_code));
        assertTrue(exported, exported.startsWith("otpauth://totp/Work mail?secret=JBSWY3DPEHPK3PXP"));
        click(dialog(VerifyExportAccountDialog.class).findViewById(R.id.iv_export_next));

        // Delete both, confirmed: the emptied list shows its empty state again.
        for (int i = 0; i < 2; i++) {
            menu(row(list, 0), R.id.delete_account);
            click(dialog(VerifyDeleteDialog.class).findViewById(R.id.tv_cofim));
        }
        assertEquals(0, count(codes));
        assertEquals(0, TwostepVerificationManager.select(Preferences.getToken()).size());
        assertEquals(View.VISIBLE, codes.findViewById(R.id.fl_container).getVisibility());
    }

    /**
     * A scanned hotp:// text is a counter code (RFC 4226 appendix D): the row starts at counter 1,
     * each tap goes one on. The same key scanned again, or a text with no usable key, adds nothing.
     */
    @Test
    public void scannedCounterCodesDuplicatesAndBadTexts() {
        Ui.loggedIn(TOKEN);
        TwoStepVerificationActivity codes = codes();
        scan(codes, "otpauth://hotp/Bank?secret=" + RFC_SECRET + "&issuer=Lotus%20Bank");
        View row = row(codes.findViewById(R.id.rcy_verify), 0);
        assertEquals("(Lotus Bank) Bank", text(row, R.id.user));
        assertEquals("287 082", text(row, R.id.code));
        click(row.findViewById(R.id.iv_blue));
        assertEquals("359 152", text(row, R.id.code));
        click(row.findViewById(R.id.iv_blue));
        assertEquals("969 429", text(row, R.id.code));

        scan(codes, "otpauth://totp/Bank2?secret=" + RFC_SECRET);
        for (String text : new String[]{"otpauth://totp/Shop?secret=ABCDEFGH18", "otpauth://totp/Shop", "https://lotus.test/", "WIFI:S:Home;P:secret;;"}) {
            scan(codes, text);
            assertEquals(text, codes.getString(R.string.invalid_input_key), Screens.toast());
        }
        assertEquals(1, count(codes));
        assertEquals(1, TwostepVerificationManager.select(TOKEN).size());
    }

    /** Time codes (RFC 6238 appendix B, SHA-1, last six digits) as the rows compute them. */
    @Test
    public void timeCodesFollowRfc6238() {
        long[] seconds = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L};
        String[] codes = {"287082", "081804", "050471", "005924", "279037", "353130"};
        for (int i = 0; i < seconds.length; i++) {
            assertEquals(codes[i], VerifyUtil.getAuthCode(RFC_SECRET, seconds[i] * 1000));
        }
        // Lower case and spaces, as keys are often shown, give the same code; a non-Base32 key none.
        assertEquals("287082", VerifyUtil.getAuthCode("gezd gnbv gy3t qojq gezd gnbv gy3t qojq", 59_000));
        assertEquals("", VerifyUtil.getAuthCode("ABCDEFGH18", 59_000));
    }

    /** Add stays off until a title and a usable key are typed. */
    @Test
    public void manualKeyRules() {
        AddManullyActivity add = addManually("", "");
        assertFalse(add.findViewById(R.id.tv_add).isEnabled());
        type(add.getWindow().getDecorView(), R.id.et_key, "JBSWY3DPEHPK3PXP");
        assertFalse(add.findViewById(R.id.tv_add).isEnabled());
        // All digits, too short, not letters and digits, not Base32.
        for (String key : new String[]{"2345672345", "JBSWY3DP", "JBSWY3DP-EHPK", "ABCDEFGH18"}) {
            add = addManually("Mail", key);
            assertFalse(key, add.findViewById(R.id.tv_add).isEnabled());
            assertEquals(View.VISIBLE, add.findViewById(R.id.tv_error).getVisibility());
        }
        type(add.getWindow().getDecorView(), R.id.et_key, "JBSWY3DPEHPK3PXP");
        assertTrue(add.findViewById(R.id.tv_add).isEnabled());
        assertEquals(View.INVISIBLE, add.findViewById(R.id.tv_error).getVisibility());
        // The counter kind is sent back as type 1.
        click(add, R.id.tv_calculator);
        click(add, R.id.tv_add);
        assertEquals(1, shadowOf(add).getResultIntent().getIntExtra("qr_scan_type", 0));
    }

    /** An empty new name is refused, and a cancelled delete keeps the account. */
    @Test
    public void emptyRenameAndCancelledDelete() {
        Ui.loggedIn(TOKEN);
        TwostepVerificationManager.saveVerification(0, TOKEN, "Mail", PwEncryUtil.encrypt("JBSWY3DPEHPK3PXP"), " ");
        RecyclerView list = codes().findViewById(R.id.rcy_verify);
        View row = row(list, 0);
        menu(row, R.id.edit_title);
        VerifyEditDialog edit = dialog(VerifyEditDialog.class);
        type(edit.getWindow().getDecorView(), R.id.et_title, "");
        click(edit.findViewById(R.id.tv_cofim));
        assertTrue(edit.isShowing());
        assertEquals("Mail", TwostepVerificationManager.select(TOKEN).get(0).getUser());
        click(edit.findViewById(R.id.tv_cancel));

        menu(row, R.id.delete_account);
        click(dialog(VerifyDeleteDialog.class).findViewById(R.id.tv_cancel));
        assertEquals(1, list.getAdapter().getItemCount());
        List<TwostepVerificationEntity> kept = TwostepVerificationManager.select(TOKEN);
        assertEquals(1, kept.size());
    }
}
