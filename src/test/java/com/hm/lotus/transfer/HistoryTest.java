/*
 * Seeds the API with one outgoing and one incoming ETH transfer for an imported wallet, then opens
 * the coin from the home list and checks the history screen and one transfer's details. Both
 * records are written through recordset before any screen is built, so the history's first load
 * finds both. Rows are then read by position, which relies on the later record coming back first.
 */
package com.hm.lotus.transfer;

import static com.hm.lotus.Screens.next;
import static com.hm.lotus.Screens.row;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.Screens.click;
import static com.hm.lotus.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.app.api.ApiProxy;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.wallet.TransactionDetailsActivity;
import com.hm.lotus.mvp.ui.activity.wallet.TransferHistoryActivity;
import com.hm.lotus.wallet.manager.EthWalltManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J26: a coin's transfers, newest first, in and out, and one transfer's details. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends WalletFixture {

    @Test
    public void historyListsTransfersAndOpensDetails() {
        logIn();
        WalletEntity wallet = current(EthWalltManagement.ImportEthPrivatekeyWallet(null, 1,
                "0x38b95d659258c5308f9541b856463c39fd61db16564d00ec2f0fa60e18b66d8a", "Main", PASSWORD, false));
        String me = wallet.getWalletddress();
        String peer = "0x00000000000000000000000000000000000000c3";
        // Recorded as CofimTransferActivity records a sent transfer.
        record(me, peer, "0xaaa1", "0.5");
        // Recorded after the outgoing one, so its timestamp is not earlier and it is expected in
        // row 0.
        record(peer, me, "0xbbb2", "1.25");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView coins = home.findViewById(R.id.rcy_coin_list);
        waitFor(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() > 0);
        click(row(coins, 0));
        TransferHistoryActivity history = next(home, TransferHistoryActivity.class);
        // The explorer's "More" is Solana's alone.
        assertFalse(history.findViewById(R.id.tv_more_transfer).isShown());

        RecyclerView records = history.findViewById(R.id.rcy_coin_record_list);
        // Waits for exactly the two seeded records, so any extra record for this fresh user would
        // keep the wait from ending.
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        View incoming = row(records, 0);
        // Incoming transfers carry a plus sign and outgoing ones a minus, with the amount as
        // recorded and a space before the symbol.
        assertEquals("+1.25 ETH", text(incoming, R.id.tv_balance));
        View outgoing = row(records, 1);
        assertEquals("-0.5 ETH", text(outgoing, R.id.tv_balance));

        // The click goes to ll_content inside the row, not to the row view itself.
        click(outgoing.findViewById(R.id.ll_content));
        TransactionDetailsActivity details = next(history, TransactionDetailsActivity.class);
        // The details screen joins sign, amount and symbol with no space, unlike the list's "-0.5
        // ETH".
        assertEquals("-0.5ETH", text(details, R.id.tv_coin_number));
        assertEquals(me, text(details, R.id.tv_from_address));
        assertEquals(peer, text(details, R.id.tv_to_address));
        // Nothing marks the hash as confirmed, so the status stays at waiting for confirmation.
        assertEquals(details.getString(R.string.waiting_for_confirmation), text(details, R.id.tv_transfer_status));
        RecyclerView explorers = details.findViewById(R.id.rcy_blockchaint);
        // The explorer list loads after the screen opens, so the test waits before counting its
        // single entry.
        waitFor(() -> explorers.getAdapter().getItemCount() == 1);
        assertEquals(1, explorers.getAdapter().getItemCount());
    }

    /**
     * Writes one transfer through the same API service the app uses and asserts code 200. The
     * timestamp is the current time, so the order of calls sets the order of the history.
     */
    private static void record(String from, String to, String hash, String value) {
        assertEquals(200, ApiProxy.getApiService().recordset(from, to, hash, value, String.valueOf(System.currentTimeMillis()),
                "ETH", "0", "", "Ethereum", from).blockingFirst().getCode());
    }
}
