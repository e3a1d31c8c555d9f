package com.hm.lotus.safety;

import static com.hm.lotus.Screens.waitFor;
import static com.hm.lotus.Screens.click;
import static com.hm.lotus.safety.Ui.next;
import static com.hm.lotus.safety.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hm.lotus.R;
import com.hm.lotus.Servers;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.data.datasupport.TwostepVerificationEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.safety.AddSafetyActivity;
import com.hm.lotus.mvp.ui.activity.user.CloudBackupActivity;
import com.hm.lotus.mvp.ui.activity.user.LoginActivity;
import com.hm.lotus.mvp.ui.fragment.SafetyManagementFragment;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.hm.lotus.util.manager.db.TwostepVerificationManager;
import com.hm.lotus.util.manager.user.LogInOutDataUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J14: the vault and two-step accounts backed up encrypted to the cloud, and restored. */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    /** A call to the API stand-in, as the signed-in app would make it. */
    private static JsonObject api(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder request = new Request.Builder().url(Servers.api.url() + path).post(body.build());
        if (Preferences.getAuthorization() != null) request.header("Authorization", Preferences.getAuthorization());
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** A new account, made through the stand-in, then signed in on the app's login screen. */
    private static String newUser() throws IOException {
        String email = "cloud-" + UUID.randomUUID().toString().substring(0, 8) + "@mail.test";
        String password = PwEncryUtil.Startencrypt(email, Ui.PASSWORD);
        Servers.post("c/email/code", null, "email", email, "type", "");
        Servers.post("user/register_c", null, "email", email, "code", Servers.api.lastCode(email),
                "password", password, "password_c", password, "invite_code", "");
        logIn(email);
        return email;
    }

    private static void logIn(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.et_email, email);
        type(login.getWindow().getDecorView(), R.id.et_pwd, Ui.PASSWORD);
        click(login, R.id.tv_login);
        // The key derived from the password is the last thing login stores.
        waitFor(() -> Preferences.getPbkey() != null);
    }

    /** The same account on a phone where the app was installed afresh. */
    private static void newPhone(String email) {
        LitePal.deleteAll(SecInfoEntity.class);
        LitePal.deleteAll(TwostepVerificationEntity.class);
        LogInOutDataUtil.successOutClearData();
        logIn(email);
    }

    private static void addPassword(String title, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSafetyActivity.class).putExtra("add_safety_type", 2);
        AddSafetyActivity form = Robolectric.buildActivity(AddSafetyActivity.class, intent).setup().get();
        type(form.getWindow().getDecorView(), R.id.et_account, title);
        type(form.getWindow().getDecorView(), R.id.et_pwd, password);
        click(form, R.id.tv_finish);
    }

    /** What the cloud holds for the signed-in user. */
    private static String download() {
        try {
            return api("c/could/down", "s", "").toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps, then waits for the server's answer, which the app shows as a message. */
    private static void answered(Runnable tap) {
        int shown = ShadowToast.shownToastCount();
        tap.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
    }

    private static int vaultSize() {
        return SecInfoManager.selectSecInfo(Preferences.getToken()).size();
    }

    private static CloudBackupActivity cloudScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tv_tab_mine);
        click(home.getSupportFragmentManager().findFragmentByTag("home_tab_4").getView().findViewById(R.id.rl_cloud_backup));
        return next(home, CloudBackupActivity.class);
    }

    @Test
    public void backUpAndRestore() throws IOException {
        String email = newUser();
        String token = Preferences.getToken();
        addPassword("Mail login", "Pa55word!");
        // A two-step account, stored as the two-step list stores one.
        TwostepVerificationManager.saveVerification(0, token, "Mail", PwEncryUtil.encrypt("JBSWY3DPEHPK3PXP"), " ");

        // Mine tab, cloud backup, back up: the server holds both stores, encrypted.
        CloudBackupActivity cloud = cloudScreen();
        click(cloud, R.id.tv_backup_cloud);
        waitFor(() -> download().contains("\"code\":200"));
        String held = download();
        assertFalse(held.contains("Pa55word!") || held.contains("JBSWY3DPEHPK3PXP"));

        // A new phone: restore from the cloud screen brings both back, and shows when.
        newPhone(email);
        assertEquals(0, vaultSize());
        cloud = Robolectric.buildActivity(CloudBackupActivity.class).setup().get();
        assertEquals(View.GONE, cloud.findViewById(R.id.card_time).getVisibility());
        click(cloud, R.id.tv_restore_local);
        waitFor(() -> vaultSize() == 1 && TwostepVerificationManager.select(token).size() == 1);
        assertTrue(PwEncryUtil.decrypt(SecInfoManager.selectSecInfo(token).get(0).getInfo()).contains("Pa55word!"));
        assertEquals("JBSWY3DPEHPK3PXP", PwEncryUtil.decrypt(TwostepVerificationManager.select(token).get(0).getSecret()));
        assertEquals(View.VISIBLE, cloud.findViewById(R.id.card_time).getVisibility());

        // The vault tab backs itself up: an entry added since is in the cloud without a tap.
        addPassword("Bank login", "B4nk!");
        SafetyManagementFragment vault = Ui.vaultTab();
        waitFor(() -> !held.equals(download()));
        // A category's page backs up the whole vault too, not its category alone.
        String twoPasswords = download();
        SecInfoManager.saveSecInfo(token, 4, "Card", 0, PwEncryUtil.encrypt("{\"crdnumber\":\"6222020200112233445\"}"), false, new Date());
        ((ViewPager) vault.getView().findViewById(R.id.view_pager)).setCurrentItem(4);
        waitFor(() -> !twoPasswords.equals(download()));
        Ui.closeHomes();

        // Home restores by itself on start.
        newPhone(email);
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> vaultSize() == 3 && TwostepVerificationManager.select(token).size() == 1);
    }

    /**
     * Nothing stored: nothing is sent, and a restore with no backup changes nothing. A second
     * restore on the same phone adds no copies.
     */
    @Test
    public void emptyBackupAndRepeatedRestore() throws IOException {
        newUser();
        String token = Preferences.getToken();
        CloudBackupActivity cloud = Robolectric.buildActivity(CloudBackupActivity.class).setup().get();
        click(cloud, R.id.tv_backup_cloud);
        answered(() -> click(cloud, R.id.tv_restore_local));
        assertEquals(404, api("c/could/down", "s", "").get("code").getAsInt());
        assertEquals(View.GONE, cloud.findViewById(R.id.card_time).getVisibility());

        addPassword("Mail login", "Pa55word!");
        TwostepVerificationManager.saveVerification(0, token, "Mail", PwEncryUtil.encrypt("JBSWY3DPEHPK3PXP"), " ");
        click(cloud, R.id.tv_backup_cloud);
        waitFor(() -> download().contains("\"code\":200"));
        answered(() -> click(cloud, R.id.tv_restore_local));
        answered(() -> click(cloud, R.id.tv_restore_local));
        assertEquals(View.VISIBLE, cloud.findViewById(R.id.card_time).getVisibility());
        assertEquals(1, vaultSize());
        assertEquals(1, TwostepVerificationManager.select(token).size());
    }
}
