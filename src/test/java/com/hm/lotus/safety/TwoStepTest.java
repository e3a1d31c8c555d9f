package com.hm.lotus.safety;

import static com.hm.lotus.Screens.click;
import static com.hm.lotus.Screens.dialog;
import static com.hm.lotus.Screens.row;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.safety.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.data.datasupport.TwostepVerificationEntity;
import com.hm.lotus.mvp.ui.activity.verify.AddManullyActivity;
import com.hm.lotus.mvp.ui.adapter.TwoStepVerificationAdapter;
import com.hm.lotus.mvp.ui.dialog.VerifyDeleteDialog;
import com.hm.lotus.mvp.ui.dialog.VerifyEditDialog;
import com.hm.lotus.mvp.ui.dialog.VerifyExportAccountDialog;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.TwostepVerificationManager;
import com.hm.lotus.view.RingProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** J31: two-step codes — add by hand, live codes, rename, export, delete; and their rules. */
@RunWith(RobolectricTestRunner.class)
public class TwoStepTest {
    /** RFC 4226 / RFC 6238's key "12345678901234567890" in Base32. */
    private static final String RFC_SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
    private static final String TOKEN = "otp-user";

    private AddManullyActivity addManually(String title, String key) {
        AddManullyActivity add = Robolectric.buildActivity(AddManullyActivity.class).setup().get();
        type(add.getWindow().getDecorView(), R.id.et_title, title);
        type(add.getWindow().getDecorView(), R.id.et_key, key);
        return add;
    }

    /**
     * What the two-step list does with AddManullyActivity's result (that screen is not in the
     * first commit): the account is stored with its secret encrypted.
     */
    private static void store(Intent result) {
        Uri uri = Uri.parse(result.getStringExtra("qr_scan_result"));
        TwostepVerificationManager.saveVerification(result.getIntExtra("qr_scan_type", 0), TOKEN, uri.getLastPathSegment(),
                PwEncryUtil.encrypt(uri.getQueryParameter("secret")), uri.getQueryParameter("issuer"));
    }

    /** The stored accounts in rows of TwoStepVerificationAdapter, as the list shows them. */
    private static RecyclerView rows() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new TwoStepVerificationAdapter(TwostepVerificationManager.select(TOKEN)));
        host.setContentView(list);
        return list;
    }

    private static String spaced(String code) {
        return code.substring(0, 3) + " " + code.substring(3);
    }

    private static void menu(View row, int entry) {
        click(row.findViewById(R.id.iv_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    @Test
    public void addByHandLiveCodeRenameExportDelete() throws Exception {
        Ui.loggedIn(TOKEN);
        AddManullyActivity add = addManually("Mail", "jbswy3dpehpk3pxp");
        assertTrue(add.findViewById(R.id.tv_add).isEnabled());
        click(add, R.id.tv_on_time);
        click(add, R.id.tv_add);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Intent result = shadowOf(add).getResultIntent();
        assertEquals("otpauth://totp/Mail?secret=JBSWY3DPEHPK3PXP&issuer= ", result.getStringExtra("qr_scan_result"));
        store(result);

        // The row shows the account and its current time-based code, and counts down the rest of
        // the wall clock's 30 s period; it is watched for 5 s of the looper's clock, so it starts
        // with more than that left.
        long left = 30_000 - System.currentTimeMillis() % 30_000;
        if (left < 8_000) Thread.sleep(left + 50);
        RecyclerView list = rows();
        View row = row(list, 0);
        assertEquals("Mail", text(row, R.id.user));
        long now = System.currentTimeMillis();
        String shown = text(row, R.id.code);
        assertTrue(shown, shown.equals(spaced(VerifyUtil.getAuthCode("JBSWY3DPEHPK3PXP", now)))
                || shown.equals(spaced(VerifyUtil.getAuthCode("JBSWY3DPEHPK3PXP", now - 30_000))));
        RingProgressBar ring = row.findViewById(R.id.countdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int before = ring.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ring.getProgress() < before);

        // Rename: the row and the stored account take the new name.
        menu(row, R.id.edit_title);
        VerifyEditDialog edit = dialog(VerifyEditDialog.class);
        assertEquals("Mail", text(edit.getWindow().getDecorView(), R.id.et_title));
        type(edit.getWindow().getDecorView(), R.id.et_title, "Work mail");
        click(edit.findViewById(R.id.tv_cofim));
        assertFalse(edit.isShowing());
        assertEquals("Work mail", text(row, R.id.user));
        assertEquals("Work mail", TwostepVerificationManager.select(TOKEN).get(0).getUser());

        // Export: a QR code of the account under its new name, with its secret.
        menu(row, R.id.export_account);
        String exported = Screens.qr(dialog(VerifyExportAccountDialog.class).findViewById(R.id.iv_code));
        assertTrue(exported, exported.startsWith("otpauth://totp/Work mail?secret=JBSWY3DPEHPK3PXP"));
        click(dialog(VerifyExportAccountDialog.class).findViewById(R.id.iv_export_next));

        // Delete, confirmed.
        menu(row, R.id.delete_account);
        click(dialog(VerifyDeleteDialog.class).findViewById(R.id.tv_cofim));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, TwostepVerificationManager.select(TOKEN).size());
    }

    /** Counter codes (RFC 4226 appendix D): the row starts at counter 1, each tap goes one on. */
    @Test
    public void counterCodesFollowRfc4226() {
        Ui.loggedIn(TOKEN);
        TwostepVerificationManager.saveVerification(1, TOKEN, "Bank", PwEncryUtil.encrypt(RFC_SECRET), "Lotus Bank");
        View row = row(rows(), 0);
        assertEquals("(Lotus Bank) Bank", text(row, R.id.user));
        assertEquals("287 082", text(row, R.id.code));
        click(row.findViewById(R.id.iv_blue));
        assertEquals("359 152", text(row, R.id.code));
        click(row.findViewById(R.id.iv_blue));
        assertEquals("969 429", text(row, R.id.code));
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
        RecyclerView list = rows();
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
