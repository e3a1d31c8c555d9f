/*
 * Drives the account screens under Robolectric the way a user taps through them: register,
 * password login, code login, password reset, account details with log out, and refusals of wrong
 * codes, wrong passwords and malformed input. Each test builds its first activity, fills fields
 * with type, taps with click and follows each started activity with Screens.next. E-mailed codes
 * are read back from Servers.api.lastCode once Screens.waitFor sees one. The account helper makes
 * a user through direct server posts, so tests that are not about registration start from a known
 * account, and the assertions then check what Preferences holds after the flow. Each test uses its
 * own e-mail address because the servers started in the static block are shared by every test of
 * the class.
 */
package com.hm.lotus.user;

import static com.hm.lotus.Screens.text;
import static com.hm.lotus.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.SplashActivity;
import com.hm.lotus.mvp.ui.activity.user.AccountInformationActivity;
import com.hm.lotus.mvp.ui.activity.user.ForgotPasswordActivity;
import com.hm.lotus.mvp.ui.activity.user.GesturePwLoginActivity;
import com.hm.lotus.mvp.ui.activity.user.LoginActivity;
import com.hm.lotus.mvp.ui.activity.user.NewPasswordActivity;
import com.hm.lotus.mvp.ui.activity.user.RegisterActivity;
import com.hm.lotus.mvp.ui.activity.user.SetGesturePasswordActivity;
import com.hm.lotus.mvp.ui.activity.user.VerificationCodeLoginActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J2 register, J3 password login, J4 code login, J5 password reset, J9 account and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static {
        // A static initializer runs once, when the class is loaded, so the servers are up before
        // any test builds its first activity.
        Servers.start();
    }

    /**
     * Every account here is made with this password; account hashes it as the app does before
     * posting it.
     */
    private static final String PASSWORD = "secret1";

    @Test
    public void registerWithEmailedCode() {
        String email = "reg@example.com";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView link = login.findViewById(R.id.tv_register);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        RegisterActivity register = Screens.next(login, RegisterActivity.class);
        type(register, R.id.et_email, email);
        click(register, R.id.tv_getCode);
        // The code request goes out asynchronously, and waiting until the server has recorded a
        // code for this address keeps the next line from typing null.
        Screens.waitFor(() -> Servers.api.lastCode(email) != null);
        type(register, R.id.et_code, Servers.api.lastCode(email));
        type(register, R.id.et_pwd, PASSWORD);
        type(register, R.id.et_cofim_pwd, PASSWORD);
        click(register, R.id.tv_register);
        // Back at login with the e-mail filled in; the new account's first login sets a gesture.
        login = Screens.next(register, LoginActivity.class);
        assertEquals(email, text(login, R.id.et_email));
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_login);
        Screens.next(login, SetGesturePasswordActivity.class);
        // The e-mail is kept in Preferences even though this first login stops at the gesture
        // screen rather than going home.
        assertEquals(email, Preferences.getEmail());
    }

    @Test
    public void logInWithPassword() {
        String email = "login@example.com";
        account(email);
        LoginActivity login = logIn(email, PASSWORD);
        Screens.next(login, HomeActivity.class);
        assertEquals(email, Preferences.getEmail());
        assertEquals(email, Preferences.getUserInfo().getEmail());
        // This is true because account set a gesture on the server, which is also why this login
        // reaches HomeActivity instead of SetGesturePasswordActivity as in
        // registerWithEmailedCode.
        assertTrue(Preferences.getGesture());
        assertNotEquals("", Preferences.getAuthorization());
        // The stored key is derived from the plain password the user typed, not from the hash that
        // account posted.
        assertEquals(PwEncryUtil.getPbdf2Key(PASSWORD), Preferences.getPbkey());
    }

    @Test
    public void logInWithEmailedCode() {
        String email = "code@example.com";
        account(email);
        // A user who logged in before opens the app at the gesture lock and logs in with a code instead.
        Preferences.saveEmail(email);
        Preferences.saveToken("earlier");
        Preferences.setGesture(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by two seconds, so any navigation the splash posts with
        // a delay up to that long has run before Screens.next looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        GesturePwLoginActivity lock = Screens.next(splash, GesturePwLoginActivity.class);
        click(lock, R.id.tv_code_login);
        VerificationCodeLoginActivity screen = Screens.next(lock, VerificationCodeLoginActivity.class);
        // The lock screen finishes as it starts code login.
        assertTrue(lock.isFinishing());
        click(screen, R.id.tv_getcode);
        Screens.waitFor(() -> Servers.api.lastCode(email) != null);
        // enterCode puts the whole code into the first box of the code field.
        enterCode(screen, Servers.api.lastCode(email));
        Screens.next(screen, HomeActivity.class);
        assertEquals(email, Preferences.getUserInfo().getEmail());
        assertNotEquals("", Preferences.getAuthorization());
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        String email = "forgot@example.com";
        account(email);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ForgotPasswordActivity forgot = Screens.next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.et_email, email);
        click(forgot, R.id.tv_getCode);
        Screens.waitFor(() -> Servers.api.lastCode(email) != null);
        type(forgot, R.id.et_code, Servers.api.lastCode(email));
        click(forgot, R.id.tv_pwd_retrieve);
        NewPasswordActivity newPassword = Screens.next(forgot, NewPasswordActivity.class);
        type(newPassword, R.id.et_pwd, "newsecret");
        type(newPassword, R.id.et_cofim_pwd, "newsecret");
        click(newPassword, R.id.tv_pwd_retrieve);
        login = Screens.next(newPassword, LoginActivity.class);
        assertEquals(email, text(login, R.id.et_email));
        type(login, R.id.et_pwd, "newsecret");
        click(login, R.id.tv_login);
        // The gesture set before was sealed under the old password: a new one is asked for.
        Screens.next(login, SetGesturePasswordActivity.class);
    }

    @Test
    public void accountInformationAndLogOut() {
        String email = "info@example.com";
        // Only the login tokens are kept: home fetches the user from user/info.
        JsonObject login = account(email);
        // The token and access token come from the login reply returned by account and are stored
        // the way a finished login would leave them.
        Preferences.saveToken(login.get("token").getAsString());
        Preferences.saveAuthorization(login.get("oauth_access_token").getAsString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for home's own request to fill the user into Preferences before the tab is used.
        Screens.waitFor(() -> Preferences.getUserInfo() != null);
        click(home, R.id.tv_tab_mine);
        // The mine fragment is looked up by the tag home gives it, once the tab click above has
        // shown it.
        View mine = home.getSupportFragmentManager().findFragmentByTag("home_tab_4").getView();
        click(mine.findViewById(R.id.tv_email));
        AccountInformationActivity info = Screens.next(home, AccountInformationActivity.class);
        assertEquals(email, text(info, R.id.tv_email));
        click(info, R.id.tv_exit_login);
        Screens.next(info, LoginActivity.class);
        assertNull(Preferences.getUserInfo());
        // After log out the authorization is the empty string, while the user info is null.
        assertEquals("", Preferences.getAuthorization());
    }

    /** A wrong code is refused on each screen that sends one, and the screen stays. */
    @Test
    public void wrongCodeIsRefused() {
        String email = "wrongcode@example.com";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_email, email);
        click(register, R.id.tv_getCode);
        Screens.waitFor(() -> Servers.api.lastCode(email) != null);
        // wrong() returns a six-digit code that always differs from the one the server sent.
        type(register, R.id.et_code, wrong(Servers.api.lastCode(email)));
        type(register, R.id.et_pwd, PASSWORD);
        type(register, R.id.et_cofim_pwd, PASSWORD);
        click(register, R.id.tv_register);
        refused(register, "Wrong code");

        // Registration was refused above, so the account is made here for the reset and code-login
        // steps.
        account(email);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.et_email, email);
        click(forgot, R.id.tv_getCode);
        Screens.waitFor(() -> Servers.api.lastCode(email) != null);
        type(forgot, R.id.et_code, wrong(Servers.api.lastCode(email)));
        click(forgot, R.id.tv_pwd_retrieve);
        refused(forgot, "Wrong code");

        // No e-mail is typed on the code-login screen, so it is saved in Preferences first; the
        // last code recorded is the one sent by the reset step.
        Preferences.saveEmail(email);
        VerificationCodeLoginActivity screen = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        enterCode(screen, wrong(Servers.api.lastCode(email)));
        refused(screen, "Wrong code");
        assertNull(Preferences.getUserInfo());
    }

    @Test
    public void wrongPasswordIsRefused() {
        String email = "wrongpwd@example.com";
        account(email);
        LoginActivity login = logIn(email, "notsecret");
        refused(login, "Wrong e-mail or password");
        assertNull(Preferences.getUserInfo());
        // A refused login leaves no wallet key, so the key is null, not a stale value.
        assertNull(Preferences.getPbkey());
    }

    /** The screens check e-mail, password and code themselves, and ask the server nothing. */
    @Test
    public void screensRejectBadInput() {
        // With an empty e-mail the empty-address message comes first, before the password is
        // looked at.
        LoginActivity login = logIn("", PASSWORD);
        assertEquals(login.getString(R.string.input_email), Screens.toast());
        // An address without a dot after the @ gets a different message than an empty one.
        type(login, R.id.et_email, "someone@example");
        click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.please_email_number), Screens.toast());
        type(login, R.id.et_email, "someone@example.com");
        type(login, R.id.et_pwd, "");
        click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.please_enter_password), Screens.toast());
        // Five characters are refused with the digits message, while the seven-character PASSWORD
        // passes this check.
        type(login, R.id.et_pwd, "12345");
        click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.please_enter_digits_password), Screens.toast());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_email, "bad-address");
        click(register, R.id.tv_getCode);
        // Strings are read through the login activity because all screens share the app's
        // resources.
        assertEquals(login.getString(R.string.please_email_number), Screens.toast());
        type(register, R.id.et_email, "someone@example.com");
        // Three digits fail the code check, and "123456" then passes it, so the run goes on to the
        // password comparison.
        type(register, R.id.et_code, "123");
        click(register, R.id.tv_register);
        assertEquals(login.getString(R.string.please_verify_code), Screens.toast());
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_pwd, PASSWORD);
        type(register, R.id.et_cofim_pwd, PASSWORD + "x");
        click(register, R.id.tv_register);
        assertEquals(login.getString(R.string.pwd_inconsistent), Screens.toast());

        NewPasswordActivity newPassword = Robolectric.buildActivity(NewPasswordActivity.class).setup().get();
        type(newPassword, R.id.et_pwd, PASSWORD);
        type(newPassword, R.id.et_cofim_pwd, "other1");
        click(newPassword, R.id.tv_pwd_retrieve);
        assertEquals(login.getString(R.string.pwd_inconsistent), Screens.toast());

        // Runs pending main-looper work, so any request or navigation these taps had queued would
        // have happened before the checks below.
        idle();
        assertNull(Servers.api.lastCode("bad-address"));
        // getNextStartedActivity returns null for a screen that started nothing.
        for (Activity screen : new Activity[]{login, register, newPassword}) {
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    /**
     * Returns as soon as login is tapped without waiting, so each caller waits for the result it
     * expects.
     */
    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_email, email);
        type(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
        return login;
    }

    /** Waits for the server's answer: a toast with message, and no screen opened. */
    private static void refused(Activity screen, String message) {
        // Server answers arrive asynchronously, so this polls the last toast until it shows the
        // message.
        Screens.waitFor(() -> message.equals(Screens.toast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Clearing the recorded toasts keeps a later refused call with the same message from
        // matching this toast.
        ShadowToast.reset();
    }

    private static String wrong(String code) {
        // For a sent code of "000000" this returns "111111"; for any other code, for example
        // "483920", it returns "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    private static void enterCode(VerificationCodeLoginActivity screen, String code) {
        // The code is set as one string on the first child view of the group.
        ViewGroup boxes = screen.findViewById(R.id.verification_code);
        ((TextView) boxes.getChildAt(0)).setText(code);
    }

    /**
     * setText fires the view's text watchers, so validation hooked to typing runs, but focus and
     * key events are skipped.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void idle() {
        // Runs only the tasks due now, without moving the clock as idleFor does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes an account on the API server as the app does (the password sent as the app hashes it),
     * with a gesture password, so that a login goes home. Returns what a login to it answers.
     */
    private static JsonObject account(String email) {
        // Asks the server to send a code so that lastCode has one for this address when
        // registering.
        Servers.post("c/email/code", null, "email", email, "type", "");
        // The hash is made from both the e-mail and the password, and the same value is sent as
        // password and confirmation.
        String hash = PwEncryUtil.Startencrypt(email, PASSWORD);
        // The code is read right after the post returns, with no wait, unlike on the screens.
        Servers.post("user/register_c", null, "email", email, "code", Servers.api.lastCode(email),
                "password", hash, "password_c", hash);
        // The "data" object holds the token and oauth_access_token that
        // accountInformationAndLogOut stores.
        JsonObject login = Servers.post("user/login_c", null, "email", email, "password", hash, "type", "0").getAsJsonObject("data");
        // Unlike the earlier posts, this one passes the login's access token as its second
        // argument.
        Servers.post("user/gesture/set", login.get("oauth_access_token").getAsString(), "password", "gesture");
        return login;
    }
}
