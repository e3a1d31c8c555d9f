/*
 * Imports an ETH wallet, funds it on the EVM node and checks what HomeActivity shows: the total,
 * the coin row with price and amount, the masked total, the way into the history, and a
 * pull-to-refresh after a send. A second test opens home with no wallet and checks that adding an
 * asset asks for a wallet in a dialog instead of starting a screen.
 */
package com.hm.lotus.transfer;

import static com.hm.lotus.Screens.next;
import static com.hm.lotus.Screens.row;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.Screens.click;
import static com.hm.lotus.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.wallet.TransferHistoryActivity;
import com.hm.lotus.mvp.ui.dialog.SafetyReminderDialog;
import com.hm.lotus.stub.chain.EvmNode;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.wallet.manager.EthWalltManagement;

import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J22: the wallet home shows the current wallet's assets on the chain, prices and total, hides the
 * total, and shows what is left after a send when pulled.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest extends WalletFixture {

    @Test
    public void homeShowsBalancesAndHidesTotal() throws Exception {
        logIn();
        WalletEntity wallet = current(EthWalltManagement.ImportEthPrivatekeyWallet(null, 1,
                "0x5fcc7b6b08d4d4ad6da2e3bca4ebd1415d76c47e60d84d660319e083f3c83007", "Main", PASSWORD, false));
        // 10^18 shifted left once is 2 × 10^18 wei, 2 ETH, which at $2300 makes a total of
        // 4600.00.
        EvmNode.fund(1, wallet.getWalletddress(), BigInteger.TEN.pow(18).shiftLeft(1));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Balances and prices load asynchronously, so the test waits for the total before reading
        // the row.
        waitFor(() -> "4600.00".equals(text(home, R.id.tv_total_assets)));
        assertEquals("4600.00", text(home, R.id.tv_total_assets));
        assertEquals("Main", text(home, R.id.tv_wallet_name));

        View row = row(home.findViewById(R.id.rcy_coin_list), 0);
        assertEquals("ETH", text(row, R.id.tv_coin_name));
        assertEquals("$2300.00", text(row, R.id.tv_unit_price));
        assertEquals("2", text(row, R.id.tv_num));

        click(home.findViewById(R.id.rl_total));
        // The first click masks the total and the second restores the same figure, with no reload
        // in between.
        assertEquals("****", text(home, R.id.tv_total_assets));
        click(home.findViewById(R.id.rl_total));
        assertEquals("4600.00", text(home, R.id.tv_total_assets));

        // A row opens that coin's transfer history.
        click(row);
        TransferHistoryActivity history = next(home, TransferHistoryActivity.class);
        // The history header shows the balance with its symbol, separated by a space.
        assertEquals("2 ETH", text(history, R.id.tv_coin_balance));

        // Sent as CofimTransferActivity sends it: 0.5 ETH and 21000 gas at 5 gwei leave 1.499895.
        EthWalltManagement.SendEthTransfer(1, "", PASSWORD, PwEncryUtil.decrypt(wallet.getPrivatekey()),
                wallet.getWalletddress(), 5.0, "0x00000000000000000000000000000000000000c3", "0.5", "18", "ETH");
        // The list pulled down (from below its one row) fetches the balances again.
        View list = home.findViewById(R.id.rcy_coin_list);
        // All three events share one down time and one event time, so the list treats them as a
        // single gesture.
        long now = SystemClock.uptimeMillis();
        // Each pair is an action and a y position: down at 1000, then move and up at 1600, a
        // 600-pixel drag downward at x 10.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 1600}, {MotionEvent.ACTION_UP, 1600}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], 10, touch[1], 0));
        }
        // 1.499895 ETH at 2300 is 3449.7585, shown rounded to 3449.76.
        waitFor(() -> "3449.76".equals(text(home, R.id.tv_total_assets)));
        assertEquals("1.499895", text(row(home.findViewById(R.id.rcy_coin_list), 0), R.id.tv_num));
    }

    @Test
    public void homeWithoutWalletAsksForOne() {
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no wallet, the total shows four decimals, unlike the two shown when funded.
        assertEquals("0.0000", text(home, R.id.tv_total_assets));
        click(home.findViewById(R.id.ll_add_asset));
        // No screen is started; the safety reminder dialog takes its place.
        assertNull(shadowOf(home).getNextStartedActivity());
        // The newest dialog of its kind: home's offer of a newer version may open on top.
        Dialog ask = Screens.dialog(SafetyReminderDialog.class);
        assertEquals(home.getString(R.string.corner_to_create_a_wallet), text(ask.getWindow().getDecorView(), R.id.tv_title));
    }
}
