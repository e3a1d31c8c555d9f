package com.hm.lotus.market;

import static com.hm.lotus.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import com.hm.lotus.R;
import com.hm.lotus.Servers;
import com.hm.lotus.app.WebUrlConstant;
import com.hm.lotus.mvp.ui.activity.SplashActivity;
import com.hm.lotus.mvp.ui.activity.error.CustomErrorActivity;
import com.hm.lotus.mvp.ui.activity.user.LoginActivity;
import com.hm.lotus.mvp.ui.activity.user.webview.ShowWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

/** J34: the user agreement page; J35: the crash screen's restart and close. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    static {
        Servers.start();
    }

    /** Butterknife enables clicks again in a message; it runs now, before the next test resets the looper. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userAgreementPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agree = login.findViewById(R.id.tv_means_agree);
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        links[links.length - 1].onClick(agree);
        ShowWebViewActivity page = Robolectric.buildActivity(ShowWebViewActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals(login.getString(R.string.user_agreement), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(WebUrlConstant.WEB_USER_AGREEMENT, url);
        // The page the web view loads (Robolectric's draws nothing) holds the agreement's text.
        String html = new String(new URL(url).openConnection(Proxy.NO_PROXY).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("<h3>User Agreement</h3>") && html.contains("You alone hold your mnemonic"));
        click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    /** The exit status the code asked for, with the JVM kept alive; null if it asked for none. */
    static Integer exitStatus(Runnable action) {
        Integer[] status = new Integer[1];
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }

    /** An uncaught exception, handed to the crash handler the app installs, opens the crash screen. */
    static CustomErrorActivity crash() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // Android creates the library's init provider, which installs its handler, as the process starts.
            Robolectric.buildContentProvider(CaocInitProvider.class).create();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            assertEquals(Integer.valueOf(10), exitStatus(() -> handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"))));
        } finally {
            // The next test's application installs it afresh.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomErrorActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CustomErrorActivity.class, intent).setup().get();
    }

    @Test
    public void crashScreenRestarts() {
        CustomErrorActivity screen = crash();
        assertEquals(Integer.valueOf(10), exitStatus(() -> click(screen.findViewById(R.id.tv_restart))));
        assertTrue(screen.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void crashScreenCloses() {
        CustomErrorActivity screen = crash();
        assertEquals(Integer.valueOf(10), exitStatus(() -> click(screen.findViewById(R.id.tv_close))));
        assertTrue(screen.isFinishing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
