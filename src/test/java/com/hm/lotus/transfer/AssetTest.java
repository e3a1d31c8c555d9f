/*
 * Exercises the add-asset screen and token search for a wallet imported from a fixed private key,
 * with login, the current wallet and PASSWORD coming from WalletFixture. The imported ETH wallet
 * lists ETH as chosen and one token as available. A tap on a token moves it between the lists only
 * after the server answers, so every check waits on list sizes before reading rows.
 */
package com.hm.lotus.transfer;

import static com.hm.lotus.Screens.next;
import static com.hm.lotus.Screens.row;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.Screens.click;
import static com.hm.lotus.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.wallet.AddAssetActivity;
import com.hm.lotus.mvp.ui.activity.wallet.TokenSearchActivity;
import com.hm.lotus.wallet.manager.EthWalltManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J23: add a token to the wallet's assets and remove it again, and search tokens by name or contract. */
@RunWith(RobolectricTestRunner.class)
public class AssetTest extends WalletFixture {
    /**
     * The token's contract address, searched verbatim at the end; at more than ten characters it
     * is treated as an address.
     */
    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";

    @Test
    public void addRemoveAndSearchTokens() {
        logIn();
        // Makes the imported wallet the current one before home is built, so home shows its
        // assets.
        current(EthWalltManagement.ImportEthPrivatekeyWallet(null, 1,
                "0x56dec76f430975315d27a990fea2e7e0d1b910f3106f4dfd8389bfeda326fab8", "Main", PASSWORD, false));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.ll_add_asset));
        AddAssetActivity assets = next(home, AddAssetActivity.class);
        RecyclerView chosen = assets.findViewById(R.id.rcy_selectedlist);
        RecyclerView others = assets.findViewById(R.id.rcy_unselectedlist);
        // Before any change, ETH alone is chosen and one token is available.
        waitFor(() -> chosen.getAdapter().getItemCount() == 1 && others.getAdapter().getItemCount() == 1);
        assertEquals("ETH", text(row(chosen, 0), R.id.tv_coin_name));

        // The chain's own coin stays chosen; a token moves between the lists on the server's word.
        click(row(chosen, 0).findViewById(R.id.iv_asset_selected));
        // The tap on ETH changes nothing, so the token's move is the only change awaited.
        click(row(others, 0).findViewById(R.id.iv_asset_selected));
        waitFor(() -> chosen.getAdapter().getItemCount() == 2);
        assertEquals(0, others.getAdapter().getItemCount());
        assertEquals("USDT", text(row(chosen, 1), R.id.tv_coin_name));
        // Tapping the chosen token sends it back to the other list.
        click(row(chosen, 1).findViewById(R.id.iv_asset_selected));
        waitFor(() -> chosen.getAdapter().getItemCount() == 1);
        assertEquals(1, others.getAdapter().getItemCount());

        click(assets.findViewById(R.id.ll_search));
        TokenSearchActivity search = next(assets, TokenSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.rcy_search);
        EditText query = search.findViewById(R.id.et_content);
        // Lowercase partial text matches USDT by name.
        query.setText("usd");
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("USDT", text(row(found, 0), R.id.tv_coin_name));
        query.setText("nothing");
        // Text that matches nothing empties the results.
        waitFor(() -> found.getAdapter().getItemCount() == 0);
        assertEquals(0, found.getAdapter().getItemCount());
        // Text longer than ten characters is searched as a contract address.
        query.setText(USDT);
        // The full address finds the same token as the name search did.
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        View row = row(found, 0);
        assertEquals("USDT", text(row, R.id.tv_coin_name));
    }
}
