package com.hm.lotus.market;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.Servers;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.wallet.manager.EthWalltManagement;
import com.hm.lotus.wallet.manager.TronWalltManagement;

import org.litepal.LitePal;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** What the market, DApp browser and WalletConnect tests share: a logged-in user with a wallet, dialogs, lists. */
final class MarketSupport {
    static final String WALLET_PASSWORD = "Wallet1pass";

    private MarketSupport() {
    }

    /** A new account on the API stand-in, logged in as LoginActivity.LoginSuccess does, with its key. */
    static void logIn() {
        Servers.newUser();
        Preferences.savePbkey(PwEncryUtil.getPbdf2Key("Login1pass"));
    }

    /**
     * A logged-in user (logIn, or a token and key as LoginActivity.LoginSuccess stores them)
     * imports a wallet by private key, an EVM one or (type 5) a Tron one; it becomes the current one.
     */
    static WalletEntity importWallet(int type, String privateKey) {
        if (TextUtils.isEmpty(Preferences.getToken())) {
            Preferences.saveToken("t7-user");
            Preferences.savePbkey(PwEncryUtil.getPbdf2Key("Login1pass"));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(type == 5 ? TronWalltManagement.ImportTrxPrivatekeyWallet(activity, type, privateKey, "DApp wallet", WALLET_PASSWORD, false)
                : EthWalltManagement.ImportEthPrivatekeyWallet(activity, type, privateKey, "DApp wallet", WALLET_PASSWORD, false));
        WalletEntity wallet = LitePal.findLast(WalletEntity.class);
        Preferences.setWalletInfo(wallet);
        return wallet;
    }

    /** The texts of the views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) found.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** Each list with this id under root: the texts (textId) of all its rows, laid out or not. */
    static List<List<String>> rows(View root, int listId, int textId) {
        List<List<String>> lists = new ArrayList<>();
        if (root.getId() == listId && root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            RecyclerView.Adapter adapter = list.getAdapter();
            List<String> rows = new ArrayList<>();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                rows.addAll(texts(holder.itemView, textId));
            }
            lists.add(rows);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) lists.addAll(rows(((ViewGroup) root).getChildAt(i), listId, textId));
        }
        return lists;
    }
}
