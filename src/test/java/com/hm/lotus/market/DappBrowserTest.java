/*
 * Tests that the DApp browser's web3 bridge answers a page: account requests, personal and
 * typed-data signatures checked by recovering the signer, native and token transactions checked by
 * the recipient's balance, and adding a chain. Browser opens MarketWebActivity the way a market
 * entry does and reaches the bridge the page calls. answer polls the WebView's last evaluated
 * script until the request's id appears. MarketRulesTest reuses Browser and KEY.
 */
package com.hm.lotus.market;

import static com.hm.lotus.Screens.dialog;
import static com.hm.lotus.Screens.enterPassword;
import static com.hm.lotus.Screens.waitFor;
import static com.hm.lotus.market.MarketSupport.importWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.activity.market.MarketWebActivity;
import com.hm.lotus.mvp.ui.dialog.MarketPayDialog;
import com.hm.lotus.stub.chain.EvmNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.crypto.StructuredDataEncoder;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J33: the DApp browser gives the page the wallet: accounts, signatures, a sent transaction, a chain to add. */
@RunWith(RobolectricTestRunner.class)
public class DappBrowserTest {
    static {
        // Runs when the class loads, before the first test.
        Servers.start();
    }

    /** Runs what the test left queued on the main looper (its screens' layout) before the next test's app replaces this one. */
    @After
    public void settle() {
        // Idles the main looper until nothing is queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static final String KEY = "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    /**
     * EIP-712 typed data; the same string goes to the bridge and to StructuredDataEncoder, whose
     * hash checks the returned signature.
     */
    static final String TYPED = "{\"types\":{\"EIP712Domain\":[{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"chainId\",\"type\":\"uint256\"}],"
            + "\"Mail\":[{\"name\":\"to\",\"type\":\"address\"},{\"name\":\"contents\",\"type\":\"string\"}]},\"primaryType\":\"Mail\","
            + "\"domain\":{\"name\":\"DApp\",\"chainId\":1},\"message\":{\"to\":\"0x000000000000000000000000000000000000dEaD\",\"contents\":\"Hello\"}}";

    /** The browser as a market entry opens it, the page loaded, and its provider's bridge. */
    static final class Browser {
        final ActivityController<MarketWebActivity> controller;
        final MarketWebActivity activity;
        final ShadowWebView web;
        final Web3View.SignCallbackJSInterface bridge;

        Browser() {
            // A plain activity starts the browser, so the intent it receives is the one
            // MarketWebActivity.start builds.
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MarketWebActivity.start(from, "Swap", Servers.chain.baseUrl() + "/swap", 0, "1", false);
            Intent intent = shadowOf(from).getNextStartedActivity();
            controller = Robolectric.buildActivity(MarketWebActivity.class, intent).setup();
            activity = controller.get();
            Web3View view = activity.findViewById(R.id.web3view);
            web = shadowOf((android.webkit.WebView) view.getView());
            // Calls made on this interface take the place of the page's script calls.
            bridge = (Web3View.SignCallbackJSInterface) web.getJavascriptInterface("HotCipherWeb3");
        }

        /** Leaves the browser, which then no longer takes the app's events. */
        void close() {
            controller.pause().stop().destroy();
        }

        /** The value (a JS literal) the page's request id is answered with, or its error, once it is. */
        String answer(long id) {
            // Group 1 is the payload: a last script ending "_answer(7,["0xab"])" gives ["0xab"].
            // Only the latest script is read, so each answer is taken before the next request.
            Pattern answer = Pattern.compile("_(?:answer|error)\\(" + id + ",(.*)\\)$");
            // A one-element array lets the lambda keep the match, since captured locals must be
            // effectively final.
            String[] found = new String[1];
            waitFor(() -> {
                String js = web.getLastEvaluatedJavascript();
                Matcher m = js == null ? null : answer.matcher(js);
                if (m != null && m.find()) found[0] = m.group(1);
                return found[0] != null;
            });
            return found[0];
        }
    }

    static String signer(byte[] hash, String signature) throws Exception {
        // Quotes of the JS string literal are dropped; the 65 bytes are r (0–31), s (32–63) and v
        // (64).
        byte[] sig = Numeric.hexStringToByteArray(signature.replace("\"", ""));
        Sign.SignatureData data = new Sign.SignatureData(sig[64], Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64));
        // Recovers the public key from hash and signature and turns it into a 0x address.
        return "0x" + Keys.getAddress(Sign.signedMessageHashToKey(hash, data));
    }

    @Test
    public void pageGetsAccountsSignaturesTransactionAndChain() throws Exception {
        WalletEntity wallet = importWallet(1, KEY);
        String address = wallet.getWalletddress();
        // 10^18 wei, one ether, so the transaction below can be paid.
        EvmNode.fund(1, address, new BigInteger("1000000000000000000"));
        Browser browser = new Browser();

        browser.bridge.requestAccounts(7);
        // Accounts come back as a JSON array holding the imported wallet's address only.
        assertEquals("[\"" + address + "\"]", browser.answer(7));

        byte[] hello = "Hello from the DApp".getBytes(StandardCharsets.UTF_8);
        browser.bridge.signPersonalMessage(8, Numeric.toHexString(hello));
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.et_password) != null);
        enterPassword(MarketSupport.WALLET_PASSWORD);
        // Addresses are compared lower-case, since recovery ignores checksum casing.
        assertEquals(address.toLowerCase(), signer(Sign.getEthereumMessageHash(hello), browser.answer(8)));
        // Closing the password dialog refuses, and the page is told so.
        browser.bridge.signPersonalMessage(12, Numeric.toHexString(hello));
        waitFor(() -> dialog().isShowing());
        Screens.click(dialog().findViewById(R.id.tv_cancel));
        // The refusal reaches the page as a quoted string literal.
        assertEquals("\"User rejected the request.\"", browser.answer(12));

        browser.bridge.signTypedMessage(9, TYPED);
        waitFor(() -> dialog().isShowing());
        enterPassword(MarketSupport.WALLET_PASSWORD);
        assertEquals(address.toLowerCase(), signer(new StructuredDataEncoder(TYPED).hashStructuredData(), browser.answer(9)));

        String to = "0x000000000000000000000000000000000000dEaD";
        // The amount the page asked for, in full, though the sheet shows it rounded.
        browser.bridge.signTransaction(10, to, "0x7048860ddf79", "", "");
        waitFor(() -> dialog() instanceof MarketPayDialog);
        Screens.click(dialog().findViewById(R.id.tv_next));
        enterPassword(MarketSupport.WALLET_PASSWORD);
        assertTrue(browser.answer(10).startsWith("\"0x"));
        // The recipient's balance is compared with the exact amount requested, not the sheet's
        // rounded display.
        assertEquals(new BigInteger("123456789012345"), EvmNode.chain(1).balance(to));
        // A contract call goes with the page's call data: here a token transfer, which moves the token.
        String usdt = "0xdac17f958d2ee523a2206206994597c13d831ec7";
        // A token with 6 decimals; the wallet gets 5,000,000 units.
        EvmNode.fundToken(1, usdt, 6, address, BigInteger.valueOf(5_000_000));
        // No value is sent; the call data is the function selector, then recipient and amount,
        // each zero-padded to 64 hex digits.
        browser.bridge.signTransaction(13, usdt, "", "0x186a0", "0xa9059cbb" + Numeric.toHexStringNoPrefixZeroPadded(
                Numeric.toBigInt(to), 64) + Numeric.toHexStringNoPrefixZeroPadded(BigInteger.valueOf(2_000_000), 64));
        waitFor(() -> dialog() instanceof MarketPayDialog);
        Screens.click(dialog().findViewById(R.id.tv_next));
        enterPassword(MarketSupport.WALLET_PASSWORD);
        assertTrue(browser.answer(13).startsWith("\"0x"));
        // The recipient ends up with the 2,000,000 units named in the call data.
        assertEquals(BigInteger.valueOf(2_000_000), EvmNode.chain(1).tokenBalance(usdt, to));

        browser.bridge.walletAddEthereumChain(11, "{\"chainId\":\"0x38\",\"chainName\":\"BSC\"}");
        // Adding a chain makes the browser reload the page exactly once.
        waitFor(() -> browser.web.getReloadInvocations() == 1);
        browser.close();
    }
}
