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
import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.wallet.TransferHistoryActivity;
import com.hm.lotus.mvp.ui.dialog.SafetyReminderDialog;
import com.hm.lotus.wallet.manager.EthWalltManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J22: the wallet home shows the current wallet's assets, prices and total, and hides the total. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest extends WalletFixture {

    @Test
    public void homeShowsBalancesAndHidesTotal() {
        logIn();
        WalletEntity wallet = current(EthWalltManagement.ImportEthPrivatekeyWallet(null, 1,
                "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "Main", PASSWORD, false));
        Servers.api.credit("Ethereum", wallet.getWalletddress(), "2");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> "4600.00".equals(text(home, R.id.tv_total_assets)));
        assertEquals("4600.00", text(home, R.id.tv_total_assets));
        assertEquals("Main", text(home, R.id.tv_wallet_name));

        View row = row(home.findViewById(R.id.rcy_coin_list), 0);
        assertEquals("ETH", text(row, R.id.tv_coin_name));
        assertEquals("$2300.00", text(row, R.id.tv_unit_price));
        assertEquals("2", text(row, R.id.tv_num));

        click(home.findViewById(R.id.rl_total));
        assertEquals("****", text(home, R.id.tv_total_assets));
        click(home.findViewById(R.id.rl_total));
        assertEquals("4600.00", text(home, R.id.tv_total_assets));

        // A row opens that coin's transfer history.
        click(row);
        TransferHistoryActivity history = next(home, TransferHistoryActivity.class);
        assertEquals("2 ETH", text(history, R.id.tv_coin_balance));
    }

    @Test
    public void homeWithoutWalletAsksForOne() {
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("0.0000", text(home, R.id.tv_total_assets));
        click(home.findViewById(R.id.ll_add_asset));
        assertNull(shadowOf(home).getNextStartedActivity());
        // The newest dialog of its kind: home's offer of a newer version may open on top.
        Dialog ask = Screens.dialog(SafetyReminderDialog.class);
        assertEquals(home.getString(R.string.corner_to_create_a_wallet), text(ask.getWindow().getDecorView(), R.id.tv_title));
    }
}
