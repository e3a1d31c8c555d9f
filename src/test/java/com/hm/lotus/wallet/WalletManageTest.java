/*
 * Robolectric tests that drive the wallet screens: choosing the current wallet in two different
 * switchers, managing one wallet (rename, password change, keystore, private key and mnemonic
 * export, delete), and the receive screen. Each test seeds wallets with
 * WalletCreateImportTest.create, giving a chain number and a name. It then taps through the
 * screens and checks both the views and the stored state, read from WalletManager and Preferences.
 * The steps in manageWallet depend on each other: once the password changes, every later export
 * and the delete must use the new one.
 */
package com.hm.lotus.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.wallet.ChangeWalletPasswordActivity;
import com.hm.lotus.mvp.ui.activity.wallet.ExportKeyStoreActivity;
import com.hm.lotus.mvp.ui.activity.wallet.ExportMnemonicActivity;
import com.hm.lotus.mvp.ui.activity.wallet.ExportPrivateKeyActivity;
import com.hm.lotus.mvp.ui.activity.wallet.ManageWalletActivity;
import com.hm.lotus.mvp.ui.activity.wallet.ModifyNicknameActivity;
import com.hm.lotus.mvp.ui.activity.wallet.SwitchWalletActivity;
import com.hm.lotus.mvp.ui.activity.wallet.SwitchingWalletActivity;
import com.hm.lotus.mvp.ui.activity.wallet.WalletAddressActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.WalletManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.web3j.crypto.WalletFile;
import org.web3j.protocol.ObjectMapperFactory;

import java.util.List;

/** J20 switch the current wallet, J21 manage a wallet, J24 receive. */
@RunWith(RobolectricTestRunner.class)
public class WalletManageTest {
    /**
     * manageWallet types this as the old password and expects the change to succeed, so it must
     * match the password that create gives new wallets.
     */
    private static final String PWD = WalletCreateImportTest.PWD;

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    @Before
    public void setUp() {
        Ui.login();
    }

    @After
    public void tearDown() {
        Ui.closeAll();
    }

    /**
     * Callers keep this instance and check its views again after other screens return to home, so
     * those assertions test that the same screen refreshed.
     */
    private static HomeActivity home() {
        return Ui.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private static WalletEntity stored(String name) {
        // Takes the first match, so with duplicate names only one wallet is seen; an empty result
        // fails the test at get(0).
        return WalletManager.selectWalletName(Ui.TOKEN, name, 1).get(0);
    }

    /** J20: the switcher lists the chain's wallets, marks the current one, and a tap makes another current. */
    @Test
    public void switchCurrentWallet() {
        WalletCreateImportTest.create(1, "One");
        WalletCreateImportTest.create(1, "Two");
        HomeActivity home = home();
        // The wallet created last is the one home shows, so creating a wallet makes it current.
        assertEquals("Two", Screens.text(home, R.id.tv_wallet_name));
        Screens.click(home, R.id.iv_wallet_more);
        SwitchingWalletActivity sw = Ui.next(home, SwitchingWalletActivity.class);

        RecyclerView right = sw.findViewById(R.id.rcy_right_coin_list);
        assertEquals(2, right.getAdapter().getItemCount());
        // Row 1 is Two, the current wallet, so only its marker shows; row 0 is One, which the tap
        // below makes current.
        assertEquals(View.GONE, Screens.row(right, 0).findViewById(R.id.tv_online).getVisibility());
        assertEquals(View.VISIBLE, Screens.row(right, 1).findViewById(R.id.tv_online).getVisibility());
        Screens.click(Screens.row(right, 0));
        Ui.next(sw, HomeActivity.class);
        // The new choice is both saved in Preferences and shown on the home instance opened
        // earlier.
        assertEquals("One", Preferences.getWalletInfo().getWalletname());
        assertEquals("One", Screens.text(home, R.id.tv_wallet_name));

        // another chain: its list is empty
        Screens.click(Screens.row(sw.findViewById(R.id.rcy_left_coin_list), 0));
        // right is the same RecyclerView as before, so its adapter was refilled in place; row 0 on
        // the left is a different chain from the one One and Two belong to.
        assertEquals(0, right.getAdapter().getItemCount());
    }

    /** J20, the gallery switcher: the chain's wallet list fragment, a tap makes that wallet current. */
    @Test
    public void switchCurrentWalletInGallery() {
        WalletCreateImportTest.create(1, "One");
        WalletCreateImportTest.create(1, "Two");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SwitchWalletActivity.class);
        // The screen opens on chain 1, with Two as the current wallet.
        i.putExtra("wallet_type", 1);
        i.putExtra("wallet_address", stored("Two").getWalletddress());
        SwitchWalletActivity sw = Ui.open(SwitchWalletActivity.class, i);
        // The chain opened with is the one marked in the chain gallery.
        RecyclerView chains = sw.findViewById(R.id.rcy_switch_currency);
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, so these
        // checks also require both chain rows to be built.
        assertTrue(chains.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon).isSelected());
        assertFalse(chains.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon).isSelected());
        RecyclerView list = sw.findViewById(R.id.rcy_wallet);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is One; tapping it makes One current even though the screen opened on Two.
        Screens.click(Screens.row(list, 0));
        Ui.next(sw, HomeActivity.class);
        assertEquals("One", Preferences.getWalletInfo().getWalletname());
    }

    /** J21: rename, change password, export keystore, private key with its QR, mnemonic, delete. */
    @Test
    public void manageWallet() throws Exception {
        // Tron goes on another chain and is created first, so Main becomes current; the Tron
        // wallet exists so that deleting Main leaves a wallet behind.
        WalletCreateImportTest.create(5, "Tron");
        WalletCreateImportTest.create(1, "Main");
        WalletEntity w = stored("Main");
        HomeActivity home = home();
        Screens.click(home, R.id.iv_more);
        ManageWalletActivity manage = Ui.next(home, ManageWalletActivity.class);
        // The manage screen belongs to the current wallet, Main.
        assertEquals(w.getWalletddress(), Screens.text(manage, R.id.tv_wallet_address));

        Screens.click(manage, R.id.rl_wallt_name);
        ModifyNicknameActivity rename = Ui.next(manage, ModifyNicknameActivity.class);
        Ui.type(rename, R.id.et_wallet_name, "Savings");
        Screens.click(rename, R.id.tv_cofim_update);
        // Confirming a name closes the rename screen, saves the name and updates the manage screen
        // that is still open.
        assertTrue(rename.isFinishing());
        assertEquals("Savings", WalletManager.selectSingleWallet(Ui.TOKEN, w.getId()).getWalletname());
        assertEquals("Savings", Screens.text(manage, R.id.tv_wallet_name));

        Screens.click(manage, R.id.rl_wallet_password);
        ChangeWalletPasswordActivity change = Ui.next(manage, ChangeWalletPasswordActivity.class);
        Ui.type(change, R.id.et_old_password, PWD);
        Ui.type(change, R.id.et_wallet_password, "NewPass99");
        Ui.type(change, R.id.et_cofim_wallet_password, "NewPass99");
        Screens.click(change, R.id.tv_cofim_update);
        // Equality with a fresh encrypt call means the test relies on PwEncryUtil.encrypt giving
        // the same output for the same input.
        assertEquals(PwEncryUtil.encrypt("NewPass99"), WalletManager.selectSingleWallet(Ui.TOKEN, w.getId()).getPassword());

        Screens.click(manage, R.id.rl_export_keystore);
        // From here on the exports accept only the new password, so this step must follow the
        // password change.
        Screens.enterPassword("NewPass99");
        ExportKeyStoreActivity ks = Ui.next(manage, ExportKeyStoreActivity.class);
        WalletFile file = ObjectMapperFactory.getObjectMapper().readValue(Screens.text(ks, R.id.tv_keystore), WalletFile.class);
        // The web3j keystore holds the address without the 0x prefix, so the prefix is added back;
        // the stored address must also match it in letter case.
        assertEquals(w.getWalletddress(), "0x" + file.getAddress());

        Screens.click(manage, R.id.rl_export_privatekey);
        Screens.enterPassword("NewPass99");
        ExportPrivateKeyActivity pk = Ui.next(manage, ExportPrivateKeyActivity.class);
        // w was read before the password change, so this also requires the stored private key to
        // decrypt to the same key afterwards.
        String key = PwEncryUtil.decrypt(w.getPrivatekey());
        assertEquals(key, Screens.text(pk, R.id.tv_privatekey));
        Screens.click(pk, R.id.iv_code);
        // The QR code in the dialog must decode to exactly the key shown as text.
        assertEquals(key, Screens.qr((ImageView) Screens.dialog().findViewById(R.id.iv_code)));

        Screens.click(manage, R.id.rl_export_mnemonic);
        Screens.enterPassword("NewPass99");
        ExportMnemonicActivity mn = Ui.next(manage, ExportMnemonicActivity.class);
        List<?> words = ((BaseRecyclerAdapter<?>) ((RecyclerView) mn.findViewById(R.id.rcy_mnemonic)).getAdapter()).getDatas();
        // The adapter holds one word per item; joined with single spaces, they must equal the
        // stored mnemonic.
        assertEquals(PwEncryUtil.decrypt(w.getMnemonic()), TextUtils.join(" ", words));

        Screens.click(manage, R.id.tv_delete_wallet);
        Screens.enterPassword("NewPass99");
        // Deleting closes the manage screen and removes the row, so a lookup by the old id gives
        // null.
        assertTrue(manage.isFinishing());
        assertNull(WalletManager.selectSingleWallet(Ui.TOKEN, w.getId()));
        // no Ethereum wallet is left, so the wallet of another chain becomes current
        assertEquals("Tron", Preferences.getWalletInfo().getWalletname());
        assertEquals("Tron", Screens.text(home, R.id.tv_wallet_name));
    }

    /** J21 rules: a wrong wallet password opens nothing; a wrong old password changes nothing; a name is required. */
    @Test
    public void manageRefusesWrongPasswordsAndEmptyName() {
        WalletCreateImportTest.create(1, "Main");
        WalletEntity w = stored("Main");
        HomeActivity home = home();
        Screens.click(home, R.id.iv_more);
        ManageWalletActivity manage = Ui.next(home, ManageWalletActivity.class);

        // Each pass tries one password-guarded row with a wrong password: the password dialog
        // stays open and nothing starts.
        for (int row : new int[]{R.id.rl_export_privatekey, R.id.tv_delete_wallet}) {
            Screens.click(manage, row);
            Screens.enterPassword("Wrong123");
            assertTrue(Screens.dialog().isShowing());
            // getNextStartedActivity also removes the intent it returns, so a null here means this
            // tap started no activity.
            assertNull(shadowOf(manage).getNextStartedActivity());
            // Dismissing the dialog ensures the next pass starts with no password dialog open.
            Screens.dialog().dismiss();
        }
        assertTrue(Ui.toasted(R.string.incorrect_password));
        // The wrong password did not delete the only wallet.
        assertEquals(1, WalletManager.selectWallet(Ui.TOKEN).size());

        Screens.click(manage, R.id.rl_wallet_password);
        ChangeWalletPasswordActivity change = Ui.next(manage, ChangeWalletPasswordActivity.class);
        Ui.type(change, R.id.et_old_password, "Wrong123");
        Ui.type(change, R.id.et_wallet_password, "NewPass99");
        Ui.type(change, R.id.et_cofim_wallet_password, "NewPass99");
        Screens.click(change, R.id.tv_cofim_update);
        assertTrue(Ui.toasted(R.string.old_password_incorrectly));
        // A wrong old password leaves the screen open and the stored password equal to the one
        // read before the attempt.
        assertFalse(change.isFinishing());
        assertEquals(w.getPassword(), WalletManager.selectSingleWallet(Ui.TOKEN, w.getId()).getPassword());
        // a new password that breaks the rule keeps the button off
        Ui.type(change, R.id.et_wallet_password, "short");
        Ui.type(change, R.id.et_cofim_wallet_password, "short");
        // The old password field still holds the wrong value; only the new pair changes here.
        assertFalse(change.findViewById(R.id.tv_cofim_update).isEnabled());

        Screens.click(manage, R.id.rl_wallt_name);
        ModifyNicknameActivity rename = Ui.next(manage, ModifyNicknameActivity.class);
        Ui.type(rename, R.id.et_wallet_name, "");
        Screens.click(rename, R.id.tv_cofim_update);
        assertTrue(Ui.toasted(R.string.please_wallet_name));
        // An empty name shows a toast and keeps the stored name.
        assertEquals("Main", WalletManager.selectSingleWallet(Ui.TOKEN, w.getId()).getWalletname());
    }

    /** J24: receive shows the current wallet's address, as text and as a QR code, and copies it. */
    @Test
    public void receiveShowsAddressAndQrCode() throws Exception {
        WalletCreateImportTest.create(5, "Tron");
        // Tron is the only wallet, so it is current; its address is read before any screen opens.
        String address = Preferences.getWalletInfo().getWalletddress();
        HomeActivity home = home();
        Screens.click(home, R.id.ll_receive_payment);
        WalletAddressActivity receive = Ui.next(home, WalletAddressActivity.class);
        assertEquals(address, Screens.text(receive, R.id.tv_wallet_address));
        // The QR code must decode back to the same address that is shown as text.
        assertEquals(address, Screens.qr(receive.findViewById(R.id.iv_code)));
        Screens.click(receive, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) receive.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip gives null when nothing was copied, which fails the test here; otherwise
        // the first item must hold the address.
        assertEquals(address, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
