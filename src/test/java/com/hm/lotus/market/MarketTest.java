/*
 * Drives the market tab under Robolectric, against the servers that Servers.start brings up. It
 * checks the banner, the hot list and the category tabs, runs a search, opens a hot DApp in the
 * in-app browser, shares it and collects it. No screen is launched by the framework. Each step
 * reads the intent that the previous screen started and builds the next activity from it, so the
 * steps must run in this order. The browser's popup menu is reached through more and menu, which
 * read it back from the shadow application.
 */
package com.hm.lotus.market;

import static com.hm.lotus.market.MarketSupport.importWallet;
import static com.hm.lotus.Screens.click;
import static com.hm.lotus.Screens.dialog;
import static com.hm.lotus.market.MarketSupport.logIn;
import static com.hm.lotus.market.MarketSupport.rows;
import static com.hm.lotus.Screens.toast;
import static com.hm.lotus.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hm.lotus.R;
import com.hm.lotus.Servers;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.market.MarketSearchActivity;
import com.hm.lotus.mvp.ui.activity.market.MarketShareActivity;
import com.hm.lotus.mvp.ui.activity.market.MarketWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** J32: the market tab's banners, hot list and tabs, a search, a DApp opened, shared and collected. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    static {
        // Runs once, when the class loads, so the servers are up before the first test builds any
        // activity.
        Servers.start();
    }

    /** Butterknife enables clicks again in a message; it runs now, before the next test resets the looper. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the browser's more menu. */
    static View more(Activity browser) {
        // iv_right opens the menu as a popup window. The shadow application reports the most
        // recent popup, so each call shows a fresh menu and returns that one.
        click(browser.findViewById(R.id.iv_right));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps an entry of the browser's more menu. */
    static void menu(Activity browser, int entry) {
        // The menu is reopened on every call, so each entry is tapped on a popup that reflects the
        // current state.
        click(more(browser).findViewById(entry));
    }

    @Test
    public void browseSearchOpenShareAndCollect() throws Exception {
        // The login and the wallet must exist before HomeActivity is built, so that the market tab
        // loads for a signed-in user.
        logIn();
        importWallet(1, "0x1f2e3d4c5b6a79881f2e3d4c5b6a79881f2e3d4c5b6a79881f2e3d4c5b6a7988");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tv_tab_market));
        // Ethereum DApps and those of every chain; hot ones in the hot list, all of them under All.
        waitFor(() -> rows(home.getWindow().getDecorView(), R.id.rv_hot, R.id.tv_name).contains(Arrays.asList("Swap", "Token Approvals")));
        // The banner's first child is its ViewPager, and its adapter is expected to hold two
        // pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        ViewPager tabs = home.findViewById(R.id.view_pager);
        waitFor(() -> rows(tabs, R.id.rcy_market_list, R.id.tv_title).contains(Arrays.asList("Swap", "Lend", "Token Approvals")));
        assertEquals(5, tabs.getAdapter().getCount());

        click(home.findViewById(R.id.ll_search));
        // The search screen is built from the intent that the tap on ll_search started from home.
        MarketSearchActivity search = Robolectric.buildActivity(MarketSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_content)).setText("lend");
        waitFor(() -> rows(search.getWindow().getDecorView(), R.id.rcy_search, R.id.tv_title).contains(Arrays.asList("Lend")));

        ViewGroup hot = home.findViewById(R.id.rv_hot);
        // The first hot row is Swap, the first name waited for above.
        click(hot.getChildAt(0));
        // Opening a DApp asks for confirmation first; the browser is started only after tv_cofim
        // is tapped.
        click(dialog().findViewById(R.id.tv_cofim));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MarketWebActivity.class.getName(), open.getComponent().getClassName());
        // The URL travels in the market_web_url extra, as the chain server's base URL plus /swap.
        assertEquals(Servers.chain.baseUrl() + "/swap", open.getStringExtra("market_web_url"));
        MarketWebActivity browser = Robolectric.buildActivity(MarketWebActivity.class, open).setup().get();

        menu(browser, R.id.tv_share);
        // Share in the browser's menu starts the share screen, which is built from that intent.
        MarketShareActivity share = Robolectric.buildActivity(MarketShareActivity.class, shadowOf(browser).getNextStartedActivity()).setup().get();
        waitFor(() -> "Swap".equals(((TextView) share.findViewById(R.id.tv_name)).getText().toString()));
        click(share.findViewById(R.id.tv_share));
        // The share button starts a chooser. Its wrapped EXTRA_INTENT carries the DApp's URL as
        // EXTRA_TEXT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Servers.chain.baseUrl() + "/swap",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        menu(browser, R.id.tv_collect);
        waitFor(() -> "Collected".equals(toast()));
        // more reopens the menu, so the collect entry now reads as unfavorite, which shows that
        // the collected state has been applied.
        assertEquals(browser.getString(R.string.unfavorite), ((TextView) more(browser).findViewById(R.id.tv_collect)).getText().toString());
        // The first child of the indicator layout is its row of tabs. Collecting makes the first
        // tab read Collect.
        ViewGroup tabRow = (ViewGroup) ((ViewGroup) home.findViewById(R.id.indicator_tablayout)).getChildAt(0);
        assertEquals("Collect", ((TextView) tabRow.getChildAt(0)).getText().toString());
        click(tabRow.getChildAt(0));
        // The Collect page now lists the DApp that was just collected.
        waitFor(() -> rows(tabs, R.id.rcy_market_list, R.id.tv_title).contains(Arrays.asList("Swap")));
    }
}
