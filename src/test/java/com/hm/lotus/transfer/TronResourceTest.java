/*
 * Freezes and unfreezes TRX for bandwidth through TronResourceActivity opened from the wallet
 * home, checking the balance on the Tron node after each step. The screen is rebuilt from the
 * first screen's intent to reload what is frozen. TronNode.passDays then moves the freeze past its
 * three-day lock before the final unfreeze.
 */
package com.hm.lotus.transfer;

import static com.hm.lotus.Screens.next;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.Screens.click;
import static com.hm.lotus.Screens.waitFor;
import static com.hm.lotus.Screens.toast;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.wallet.TronResourceActivity;
import com.hm.lotus.stub.chain.TronNode;
import com.hm.lotus.wallet.manager.TronWalltManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J27: freeze TRX for bandwidth from the wallet home, unfreeze it three days on, and the rules that guard both. */
@RunWith(RobolectricTestRunner.class)
public class TronResourceTest extends WalletFixture {

    @Test
    public void freezeBandwidthThenUnfreezeAfterThreeDays() throws Exception {
        logIn();
        WalletEntity wallet = current(TronWalltManagement.ImportTrxPrivatekeyWallet(null, 5,
                "7e1fae184c388f8e5e96d8a1b618cf6fe017d23b55179772ba8741d733f2575a", "Tron", PASSWORD, false));
        String address = wallet.getWalletddress();
        // 100_000_000 sun is 100 TRX, which the screen shows as the available balance.
        TronNode.fund(address, 100_000_000);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rl_bandwidth));
        TronResourceActivity resource = next(home, TronResourceActivity.class);
        // The balance loads after the screen opens, so the amount is entered only once it shows.
        waitFor(() -> text(resource, R.id.tv_available_balance).contains("100"));
        EditText amount = resource.findViewById(R.id.et_transfer_amount);
        amount.setText("200");
        click(resource.findViewById(R.id.tv_submit));
        // 200 TRX is more than the 100 held, so submit stops at a toast before the password is
        // asked for.
        assertEquals(resource.getString(R.string.insufficient_balance), toast());

        amount.setText("10");
        click(resource.findViewById(R.id.tv_submit));
        Screens.enterPassword(PASSWORD);
        waitFor(() -> resource.getString(R.string.freeze_successfully).equals(toast()));
        assertEquals(resource.getString(R.string.freeze_successfully), toast());
        // Ten TRX have left the balance: 100_000_000 minus 10_000_000 sun.
        assertEquals(90_000_000, TronNode.balance(address));

        // Opened again, the screen shows what is frozen; unfreezing waits for the three days.
        TronResourceActivity again = Robolectric.buildActivity(TronResourceActivity.class, resource.getIntent()).setup().get();
        waitFor(() -> text(again, R.id.tv_freeze_bandwidth).contains("10"));
        click(again.findViewById(R.id.tv_thaw));
        // tv_thaw switches the screen to unfreezing. Before three days have passed, submit is
        // refused with a toast.
        click(again.findViewById(R.id.tv_submit));
        assertEquals(again.getString(R.string.less_than_three), toast());
        click(again.findViewById(R.id.ck_resource));
        click(again.findViewById(R.id.tv_submit));
        // After ck_resource is clicked, submit reports that nothing is frozen, while the bandwidth
        // freeze still stands.
        assertEquals(again.getString(R.string.no_freezing), toast());

        // Three days on, unfreezing the bandwidth gives the TRX back.
        TronNode.passDays(address, 3);
        // The screen is built again so it reads the freeze after the days have passed.
        TronResourceActivity later = Robolectric.buildActivity(TronResourceActivity.class, resource.getIntent()).setup().get();
        waitFor(() -> text(later, R.id.tv_freeze_bandwidth).contains("10"));
        click(later.findViewById(R.id.tv_thaw));
        click(later.findViewById(R.id.tv_submit));
        Screens.enterPassword(PASSWORD);
        waitFor(() -> later.getString(R.string.thaw_successfully).equals(toast()));
        // Back at 100_000_000 sun: the ten frozen TRX return whole.
        assertEquals(100_000_000, TronNode.balance(address));
    }
}
