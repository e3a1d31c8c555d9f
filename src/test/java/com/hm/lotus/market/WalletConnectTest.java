/*
 * Pairs the wallet with a scripted dApp over a WalletConnect bridge. The dApp's wc: URI goes
 * through Screens.scan, which returns the intent for the connect screen. The dApp then asks for a
 * session, and the wallet's replies are read from the dApp's incoming messages through next.
 * Replies are awaited one at a time, in the order the protocol sends them. The first is the
 * session approval; the second is the update that a tap on disconnect sends.
 */
package com.hm.lotus.market;

import static com.hm.lotus.Screens.waitFor;
import static com.hm.lotus.market.MarketSupport.importWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.mvp.ui.activity.wallet.WalletConnectActivity;
import com.hm.lotus.stub.chain.WalletConnectDapp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J28: the wallet scans a dApp's wc: code, approves its session with the wallet's account, and disconnects. */
@RunWith(RobolectricTestRunner.class)
public class WalletConnectTest {
    static {
        // Runs once, when the class loads, so the bridge and chain servers exist before the test
        // uses their URLs.
        Servers.start();
    }

    /** Runs what the test left queued on the main looper (its screens' layout) before the next test's app replaces this one. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * waitFor keeps calling the lambda. Each call waits for up to 50 in dapp.next and stores
     * whatever it got. The one-element array lets the lambda hand that message back. An interrupt
     * is rethrown unchecked because the lambda cannot throw a checked exception.
     */
    static JsonObject next(WalletConnectDapp dapp) {
        JsonObject[] message = new JsonObject[1];
        waitFor(() -> {
            try {
                return (message[0] = dapp.next(50)) != null;
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        return message[0];
    }

    @Test
    public void pairApproveAndDisconnect() throws Exception {
        // The address of the imported wallet is what the approval must name as its account.
        String address = importWallet(1, "0x8da4ef21b864d2cc526dbdb2a120bd2874c36c9d0a1fb7f8c63d7f7a8b41de8f").getWalletddress();
        // The dApp connects to the chain server's bridge URL, and its uri() is the wc: code that
        // the wallet scans.
        WalletConnectDapp dapp = new WalletConnectDapp(Servers.chain.bridgeUrl());
        Intent intent = Screens.scan(dapp.uri());
        assertEquals(WalletConnectActivity.class.getName(), intent.getComponent().getClassName());
        // setup brings the screen to resumed, so it is listening on the bridge before the dApp
        // sends its request.
        ActivityController<WalletConnectActivity> controller = Robolectric.buildActivity(WalletConnectActivity.class, intent).setup();
        Activity screen = controller.get();

        // Asks for a session as a peer named Swap at the base URL, on chain 1.
        dapp.requestSession("Swap", Servers.chain.baseUrl(), 1L);
        JsonObject approval = next(dapp).getAsJsonObject("result");
        assertTrue(approval.get("approved").getAsBoolean());
        // The first account in the approval must be the imported wallet's address, and the chain
        // id must echo the requested 1.
        assertEquals(address, approval.getAsJsonArray("accounts").get(0).getAsString());
        assertEquals(1, approval.get("chainId").getAsLong());
        // The peer's name appears on screen only after the approval, so the test waits for it
        // before it checks the URL.
        waitFor(() -> "Swap".equals(((TextView) screen.findViewById(R.id.text_name)).getText().toString()));
        assertEquals(Servers.chain.baseUrl(), ((TextView) screen.findViewById(R.id.peer_url)).getText().toString());

        // Disconnect sends a wc_sessionUpdate whose first parameter has approved set to false, and
        // it finishes the screen.
        Screens.click(screen.findViewById(R.id.tv_disconnect));
        JsonObject update = next(dapp);
        assertEquals("wc_sessionUpdate", update.get("method").getAsString());
        assertTrue(!update.getAsJsonArray("params").get(0).getAsJsonObject().get("approved").getAsBoolean());
        assertTrue(screen.isFinishing());
        // Closes the dApp's bridge connection, which this test owns.
        dapp.close();
    }
}
