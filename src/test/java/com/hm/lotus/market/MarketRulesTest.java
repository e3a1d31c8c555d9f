/*
 * Tests that the DApp browser, WalletConnect and the market refuse what the user did not confirm:
 * a wrong password, unreadable typed data, an unaffordable transaction, a wallet with no Ethereum
 * account. They also check that only DApp-site pages see the login authorization, a code without
 * its key opens no session, and collecting needs an account. Browser and its answer handling come
 * from DappBrowserTest, and MarketSupport imports the wallet.
 */
package com.hm.lotus.market;

import static com.hm.lotus.Screens.dialog;
import static com.hm.lotus.Screens.enterPassword;
import static com.hm.lotus.Screens.toast;
import static com.hm.lotus.Screens.waitFor;
import static com.hm.lotus.market.MarketSupport.importWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.mvp.ui.activity.market.MarketWebActivity;
import com.hm.lotus.mvp.ui.activity.wallet.WalletConnectActivity;
import com.hm.lotus.mvp.ui.dialog.MarketPayDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.stub.chain.WalletConnectDapp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the DApp browser, WalletConnect and the market keep: what the user did not confirm is refused. */
@RunWith(RobolectricTestRunner.class)
public class MarketRulesTest {
    static {
        Servers.start();
    }

    /** Runs what the test left queued on the main looper (its screens' layout) before the next test's app replaces this one. */
    @After
    public void settle() {
        // Idles the main looper until nothing is queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static final String KEY = "0x5de4111afa1a4b94908f83103eb1f1706367c2e68ca870fc3fb9a804cdab365a";
    /**
     * Ends with the closing parenthesis, so endsWith proves the refusal is the whole last
     * argument.
     */
    static final String REJECTED = "\"User rejected the request.\")";

    @Test
    public void browserSignsOnlyWhatTheUserConfirms() {
        importWallet(1, KEY);
        DappBrowserTest.Browser browser = new DappBrowserTest.Browser();

        // A wrong wallet password: the page gets no signature and the password is asked again.
        browser.bridge.signPersonalMessage(3, "0x68656c6c6f");
        waitFor(() -> dialog() != null && dialog().isShowing());
        // A wrong password gives a toast, keeps the dialog open, and evaluates no "_answer(3," for
        // the page.
        enterPassword("Wrong1pass");
        assertEquals(browser.activity.getString(R.string.incorrect_password), toast());
        assertTrue(dialog().isShowing());
        String js = browser.web.getLastEvaluatedJavascript();
        assertFalse(js != null && js.contains("_answer(3,"));

        // Typed data that can't be read is refused at once.
        browser.bridge.signTypedMessage(4, "{\"types\": 1");
        // Unreadable JSON is refused with no dialog shown.
        waitFor(() -> String.valueOf(browser.web.getLastEvaluatedJavascript()).endsWith("_error(4," + REJECTED));

        // No balance for a transaction: it can't be confirmed, only closed, which the page hears as a refusal.
        browser.bridge.signTransaction(5, "0x000000000000000000000000000000000000dEaD", "0x38d7ea4c68000", "", "");
        waitFor(() -> dialog() instanceof MarketPayDialog);
        TextView next = dialog().findViewById(R.id.tv_next);
        assertFalse(next.isEnabled());
        assertEquals(browser.activity.getString(R.string.insufficient_balance), next.getText().toString());
        // Closing the sheet sends the same refusal as declining.
        Screens.click(dialog().findViewById(R.id.iv_close));
        waitFor(() -> String.valueOf(browser.web.getLastEvaluatedJavascript()).endsWith("_error(5," + REJECTED));
        browser.close();
    }

    @Test
    public void walletOfAnotherChainHasNoEthereumAccount() throws Exception {
        // Type 5 imports a Tron wallet; the key is passed without its 0x prefix.
        importWallet(5, KEY.substring(2));
        DappBrowserTest.Browser browser = new DappBrowserTest.Browser();
        browser.bridge.requestAccounts(6);
        // With no Ethereum account, the account request gets an error.
        waitFor(() -> String.valueOf(browser.web.getLastEvaluatedJavascript()).contains("_error(6,"));
        browser.close();

        WalletConnectDapp dapp = new WalletConnectDapp(Servers.chain.bridgeUrl());
        Intent intent = Screens.scan(dapp.uri());
        WalletConnectActivity screen = Robolectric.buildActivity(WalletConnectActivity.class, intent).setup().get();
        dapp.requestSession("Swap", Servers.chain.baseUrl(), 1L);
        // A session for chain 1 is refused with a toast, and nothing reaches the DApp within 500
        // ms.
        waitFor(() -> screen.getString(R.string.connect_eth).equals(toast()));
        assertNull(dapp.next(500));
        dapp.close();
    }

    @Test
    public void onlyPagesOfTheDAppSiteGetTheAuthorization() {
        importWallet(1, KEY);
        Preferences.saveAuthorization("Bearer market-user");
        DappBrowserTest.Browser browser = new DappBrowserTest.Browser();
        MarketWebActivity.JavascriptInterface market = (MarketWebActivity.JavascriptInterface) browser.web.getJavascriptInterface("HotCipher");
        Web3View view = browser.activity.findViewById(R.id.web3view);
        // Lets page-load events reach the WebView's clients, which the state check depends on.
        browser.web.performSuccessfulPageLoadClientCallbacks();
        view.loadUrl(Servers.chain.baseUrl() + "/swap");
        // A page of the DApp site gets the saved bearer token in its market state.
        waitFor(() -> market.setMarketState().contains("Bearer market-user"));
        view.loadUrl(Servers.api.url() + "agreement");
        // A page from another host gets a state with no authorization entry.
        waitFor(() -> !market.setMarketState().contains("authorization"));
        browser.close();
    }

    @Test
    public void badWalletConnectCodeOpensNoSession() {
        importWallet(1, KEY);
        // Drops the key parameter and all that follows it from the pairing URI.
        String code = new WalletConnectDapp(Servers.chain.bridgeUrl()).uri().replaceAll("&key=.*", "");
        Intent opened = Screens.scan(code);
        // Scanning may open nothing or another screen, but never WalletConnectActivity.
        assertTrue(opened == null || !WalletConnectActivity.class.getName().equals(opened.getComponent().getClassName()));
    }

    @Test
    public void collectNeedsAnAccount() {
        importWallet(1, KEY);
        DappBrowserTest.Browser browser = new DappBrowserTest.Browser();
        MarketTest.menu(browser.activity, R.id.tv_collect);
        waitFor(() -> toast() != null);
        // With no account, collecting shows a log-in toast and the item keeps its plain collect
        // label.
        assertEquals("Please log in first", toast());
        assertEquals(browser.activity.getString(R.string.collect),
                ((TextView) MarketTest.more(browser.activity).findViewById(R.id.tv_collect)).getText().toString());
        browser.close();
    }
}
