/*
 * Runs the wallet create and import screens end to end under Robolectric, then checks what
 * WalletManager, SecInfoManager and Preferences stored against values derived independently with
 * web3j or taken from published vectors. Before each test Ui.login stores Ui.TOKEN, so wallets are
 * looked up under that token, and after each test every screen opened through Ui.open is
 * destroyed. Static helpers open a screen with a chain type extra, fill the name, password,
 * confirmation and agreement, tap, and follow to the next screen, and the tests chain them. Chains
 * are passed as ints: type 1 is the one checked with Ethereum derivation, and type 5 backs up a
 * private key instead of words.
 */
package com.hm.lotus.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.activity.CaptureActivity;
import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.wallet.ImportWalletActivity;
import com.hm.lotus.mvp.ui.activity.wallet.SwitchingWalletActivity;
import com.hm.lotus.mvp.ui.activity.wallet.WalletMnemonicActivity;
import com.hm.lotus.mvp.ui.activity.wallet.WalletPrivatekeyActivity;
import com.hm.lotus.mvp.ui.activity.wallet.createwallet.CreateWalletActivity;
import com.hm.lotus.mvp.ui.activity.wallet.importwallet.ImportByKeystoreActivity;
import com.hm.lotus.mvp.ui.activity.wallet.importwallet.ImportByMnActivity;
import com.hm.lotus.mvp.ui.activity.wallet.importwallet.ImportByPrivateKeyActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.hm.lotus.util.manager.db.WalletManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.Wallet;
import org.web3j.protocol.ObjectMapperFactory;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

/** J16 to J19: create a wallet and back it up, import one by mnemonic, private key or keystore. */
@RunWith(RobolectricTestRunner.class)
public class WalletCreateImportTest {
    /**
     * With "wallet123" the create button stays disabled but with this it is enabled, so the
     * uppercase letter is what lets it pass the strength rule.
     */
    static final String PWD = "Wallet123";
    /** The BIP39 test mnemonic; its first Ethereum account (m/44'/60'/0'/0/0) is well known. */
    static final String ABANDON = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    @BeforeClass
    public static void servers() {
        // Started once, before any test of the class runs.
        Servers.start();
    }

    @Before
    public void setUp() {
        // Saves Ui.TOKEN, under which only() and the selectWallet calls look;
        // eachChainImportsBackItsOwnWordsAndKey replaces it step by step.
        Ui.login();
    }

    @After
    public void tearDown() {
        // Runs after failing tests too, so screens from one test are not still open in the next.
        Ui.closeAll();
    }

    /** The chain switcher at a chain, as the wallet tab's switch button opens it. */
    static SwitchingWalletActivity switcher(int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SwitchingWalletActivity.class);
        // Selects the chain the switcher opens at.
        i.putExtra("wallet_type", type);
        i.putExtra("wallet_address", "");
        return Ui.open(SwitchingWalletActivity.class, i);
    }

    /** "+" on the switcher, then a row of the create/import sheet. */
    static <T extends Activity> T addWallet(SwitchingWalletActivity sw, int row, Class<T> next) {
        Screens.click(sw, R.id.iv_wallet_add);
        // The tapped row belongs to the create/import sheet that "+" has just shown as a dialog.
        Screens.click(Screens.dialog().findViewById(row));
        return Ui.next(sw, next);
    }

    static void fillNameAndPassword(Activity a, String name, String pwd) {
        Ui.type(a, R.id.et_wallet_name, name);
        Ui.type(a, R.id.et_wallet_password, pwd);
        Ui.type(a, R.id.et_cofim_wallet_password, pwd);
        // tick asserts the box ends up checked, so a second call on the same screen would untick
        // it and fail.
        Ui.tick(a, R.id.ck_protocol);
    }

    /** Creates a wallet of a chain on the create screen; returns the backup screen it opens. */
    static Activity create(int type, String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateWalletActivity.class);
        i.putExtra("type", type);
        CreateWalletActivity create = Ui.open(CreateWalletActivity.class, i);
        fillNameAndPassword(create, name, PWD);
        Screens.click(create, R.id.tv_create_wallet);
        // Creation goes ahead only once the confirmation dialog is accepted.
        Screens.click(Screens.dialog().findViewById(R.id.tv_cofim));
        // Type 5 has no words, so its backup screen is the private-key one; every other type backs
        // up a mnemonic.
        Class<? extends Activity> backup = type == 5 ? WalletPrivatekeyActivity.class : WalletMnemonicActivity.class;
        return Ui.next(create, backup);
    }

    static WalletEntity only(int type) {
        List<WalletEntity> list = WalletManager.selectWallet(Ui.TOKEN, type);
        // Fails when a chain has no wallet or more than one under Ui.TOKEN, so each test keeps to
        // one wallet per chain.
        assertEquals(1, list.size());
        return list.get(0);
    }

    /** With "add to vault" on, the vault gets one entry under the wallet's name that holds the secret. */
    static void assertVaultHolds(String title, String secret) {
        List<SecInfoEntity> vault = SecInfoManager.selectSecInfo(Ui.TOKEN);
        assertEquals(1, vault.size());
        assertEquals(title, vault.get(0).getTitle());
        // The vault entry is stored encrypted, so it is decrypted before looking for the secret
        // inside it.
        assertTrue(PwEncryUtil.decrypt(vault.get(0).getInfo()).contains(secret));
    }

    static String ethAddress(ECKeyPair key) {
        // Keys.getAddress gives lowercase hex without a prefix, which is why imported addresses
        // are compared through Keys.toChecksumAddress.
        return "0x" + Keys.getAddress(key);
    }

    /** J16: wallet tab, switch, Ethereum, "+", create; the backup screen shows the words it stored. */
    @Test
    public void createEthereumWalletAndBackUpItsMnemonic() {
        HomeActivity home = Ui.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.click(home, R.id.iv_wallet_more);
        SwitchingWalletActivity sw = Ui.next(home, SwitchingWalletActivity.class);
        // Chooses row 1 of the chain list; the wallet made is then looked up as type 1.
        Screens.click(Screens.row(sw.findViewById(R.id.rcy_left_coin_list), 1));
        CreateWalletActivity create = addWallet(sw, R.id.rl_create_wallet, CreateWalletActivity.class);
        fillNameAndPassword(create, "Main", PWD);
        // Turns on adding to the vault, checked by assertVaultHolds below; fillNameAndPassword
        // leaves it off.
        Screens.click(create, R.id.sv_add_sm);
        Screens.click(create, R.id.tv_create_wallet);
        Screens.click(Screens.dialog().findViewById(R.id.tv_cofim));
        WalletMnemonicActivity backup = Ui.next(create, WalletMnemonicActivity.class);

        RecyclerView grid = backup.findViewById(R.id.rcy_mnemonic);
        List<?> words = ((BaseRecyclerAdapter<?>) grid.getAdapter()).getDatas();
        assertEquals(12, words.size());
        WalletEntity w = only(1);
        String mnemonic = PwEncryUtil.decrypt(w.getMnemonic());
        // The grid shows the words in stored order, since joining them with single spaces must
        // give the stored mnemonic exactly.
        assertEquals(TextUtils.join(" ", words), mnemonic);
        // the address is the first Ethereum account of these words, derived here by web3j
        Bip32ECKeyPair master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(mnemonic, ""));
        // OR-ing with the hardened bit marks an index hardened, so the array is the path
        // m/44'/60'/0'/0/0, with h alone standing for 0'.
        int h = Bip32ECKeyPair.HARDENED_BIT;
        ECKeyPair key = Bip32ECKeyPair.deriveKeyPair(master, new int[]{44 | h, 60 | h, h, 0, 0});
        // A created address is compared in lowercase, whereas imported addresses below are
        // compared in checksum case.
        assertEquals(ethAddress(key), w.getWalletddress());
        assertEquals(Numeric.toHexStringWithPrefix(key.getPrivateKey()), PwEncryUtil.decrypt(w.getPrivatekey()));
        // The password is checked by encrypting it again, which works only if encrypt gives the
        // same output each time for the same input.
        assertEquals(PwEncryUtil.encrypt(PWD), w.getPassword());
        // The new wallet becomes the current one.
        assertEquals(w.getWalletddress(), Preferences.getWalletInfo().getWalletddress());
        assertVaultHolds("Main", mnemonic);

        Screens.click(backup, R.id.tv_cofim);
        Ui.next(backup, HomeActivity.class);
        // The name is read from the home screen opened at the start of the test.
        assertEquals("Main", Screens.text(home, R.id.tv_wallet_name));
    }

    /** J17: "+", import, mnemonic: the test words give their known address, now the current wallet. */
    @Test
    public void importWalletByMnemonic() {
        // The rl_export_wallet row of the sheet is the one that opens the import chooser.
        ImportWalletActivity chooser = addWallet(switcher(1), R.id.rl_export_wallet, ImportWalletActivity.class);
        Screens.click(chooser, R.id.rl_mnemonic);
        ImportByMnActivity screen = Ui.next(chooser, ImportByMnActivity.class);
        Ui.type(screen, R.id.et_mnemonic, ABANDON);
        fillNameAndPassword(screen, "Restored", PWD);
        Screens.click(screen, R.id.sv_add_sm);
        Screens.click(screen, R.id.tv_import_wallet);
        Ui.next(screen, HomeActivity.class);

        WalletEntity w = only(1);
        assertEquals("0x9858effd232b4033e47d90003d41ec34ecaeda94", w.getWalletddress());
        assertEquals(ABANDON, PwEncryUtil.decrypt(w.getMnemonic()));
        // The imported wallet becomes the current one.
        assertEquals("Restored", Preferences.getWalletInfo().getWalletname());
        assertVaultHolds("Restored", ABANDON);
    }

    /** J18: import by private key read with the camera (the scanner stand-in). */
    @Test
    public void importWalletByScannedPrivateKey() {
        // With the camera permission granted, tapping the scan icon starts CaptureActivity
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ImportWalletActivity chooser = addWallet(switcher(1), R.id.rl_export_wallet, ImportWalletActivity.class);
        Screens.click(chooser, R.id.rl_privatekey);
        ImportByPrivateKeyActivity screen = Ui.next(chooser, ImportByPrivateKeyActivity.class);
        Screens.click(screen, R.id.iv_code);
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Thirty-two bytes of 0x11 in hex with a 0x prefix, sixty-six characters in all.
        String key = "0x" + "11".repeat(32);
        Activity camera = Ui.open(CaptureActivity.class, new Intent(scan).putExtra(CaptureActivity.EXTRA_SCAN_TEXT, key));
        // Robolectric does not pass results between activities by itself, so the capture screen's
        // result is handed back to the import screen here.
        shadowOf(screen).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(key, Screens.text(screen, R.id.et_privatekey));

        fillNameAndPassword(screen, "Scanned", PWD);
        Screens.click(screen, R.id.tv_import_wallet);
        Ui.next(screen, HomeActivity.class);
        WalletEntity w = only(1);
        assertEquals(Keys.toChecksumAddress(ethAddress(ECKeyPair.create(Numeric.toBigInt(key)))), w.getWalletddress());
        // The key is stored as scanned, with its 0x prefix.
        assertEquals(key, PwEncryUtil.decrypt(w.getPrivatekey()));
        assertEquals(w.getWalletddress(), Preferences.getWalletInfo().getWalletddress());
    }

    /** J19: import by keystore and its password; the wallet keeps the keystore and that password. */
    @Test
    public void importWalletByKeystore() throws Exception {
        // A fixed private key, so the expected address can be derived here.
        ECKeyPair key = ECKeyPair.create(BigInteger.valueOf(0x5eed));
        // Wallet.createLight uses web3j's light scrypt settings, which keeps decryption during the
        // import quick.
        String keystore = ObjectMapperFactory.getObjectMapper().writeValueAsString(Wallet.createLight("ks-pass", key));
        ImportWalletActivity chooser = addWallet(switcher(1), R.id.rl_export_wallet, ImportWalletActivity.class);
        Screens.click(chooser, R.id.rl_keystore);
        ImportByKeystoreActivity screen = Ui.next(chooser, ImportByKeystoreActivity.class);
        // The keystore screen has its own password field and no confirmation, so
        // fillNameAndPassword does not fit it.
        Ui.type(screen, R.id.et_keystore, keystore);
        Ui.type(screen, R.id.et_keystore_password, "ks-pass");
        Ui.type(screen, R.id.et_wallet_name, "Keys");
        Ui.tick(screen, R.id.ck_protocol);
        Screens.click(screen, R.id.tv_import_wallet);
        Ui.next(screen, HomeActivity.class);

        WalletEntity w = only(1);
        assertEquals(Keys.toChecksumAddress(ethAddress(key)), w.getWalletddress());
        assertEquals(keystore, PwEncryUtil.decrypt(w.getKeystore()));
        // The wallet keeps the keystore's own password as its password.
        assertEquals(PwEncryUtil.encrypt("ks-pass"), w.getPassword());
        assertTrue(Ui.toasted(R.string.import_success));
    }

    static <T extends Activity> T screen(Class<T> cls, int type) {
        // Opens the screen straight at a chain through the "type" extra, skipping the switcher and
        // the sheet.
        return Ui.open(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("type", type));
    }

    /** Imports the words as a wallet of the chain on its import screen, and goes home. */
    static void importWords(int type, String words, String name) {
        ImportByMnActivity mn = screen(ImportByMnActivity.class, type);
        Ui.type(mn, R.id.et_mnemonic, words);
        fillNameAndPassword(mn, name, PWD);
        Screens.click(mn, R.id.tv_import_wallet);
        Ui.next(mn, HomeActivity.class);
    }

    /** Imports the private key as a wallet of the chain on its import screen, and goes home. */
    static void importKey(int type, String key, String name) {
        ImportByPrivateKeyActivity pk = screen(ImportByPrivateKeyActivity.class, type);
        Ui.type(pk, R.id.et_privatekey, key);
        fillNameAndPassword(pk, name, PWD);
        Screens.click(pk, R.id.tv_import_wallet);
        Ui.next(pk, HomeActivity.class);
    }

    /** J16 rules: a weak or unconfirmed password keeps the button off; the agreement and a new name are required. */
    @Test
    public void createRefusesWeakPasswordMissingAgreementAndRepeatedName() {
        // Makes a type 1 wallet named "Main" first, so that the name counts as repeated below.
        create(1, "Main");
        CreateWalletActivity c = screen(CreateWalletActivity.class, 1);
        View button = c.findViewById(R.id.tv_create_wallet);
        Ui.type(c, R.id.et_wallet_name, "Main");
        Ui.type(c, R.id.et_wallet_password, "wallet123");
        Ui.type(c, R.id.et_cofim_wallet_password, "wallet123");
        // "wallet123" has no uppercase letter, and the button stays disabled even though both
        // fields match.
        assertFalse(button.isEnabled());
        Ui.type(c, R.id.et_wallet_password, PWD);
        // With a strong password but an old confirmation the button stays disabled until the two
        // match.
        assertFalse(button.isEnabled());
        Ui.type(c, R.id.et_cofim_wallet_password, PWD);
        assertTrue(button.isEnabled());

        // A new name makes the missing agreement, not a repeated name, the reason for the toast.
        Ui.type(c, R.id.et_wallet_name, "Second");
        Ui.clickForToast(c, R.id.tv_create_wallet, R.string.agree_user_agreement);
        Ui.tick(c, R.id.ck_protocol);
        Ui.type(c, R.id.et_wallet_name, "Main");
        Ui.clickForToast(c, R.id.tv_create_wallet, R.string.wallet_name_cannot_repeated);
        assertNull(shadowOf(c).getNextStartedActivity());
        // selectWallet without a type counts every chain, so no wallet of any type was added.
        assertEquals(1, WalletManager.selectWallet(Ui.TOKEN).size());
    }

    /** J17 to J19 rules: bad mnemonics, keys and keystores are refused, and so is a wallet already there. */
    @Test
    public void importRefusesBadInputAndDuplicates() throws Exception {
        ImportByMnActivity mn = screen(ImportByMnActivity.class, 1);
        fillNameAndPassword(mn, "Words", PWD);
        // Drops the last word, leaving eleven.
        Ui.type(mn, R.id.et_mnemonic, ABANDON.substring(0, ABANDON.lastIndexOf(' ')));
        Ui.clickForToast(mn, R.id.tv_import_wallet, R.string.invalid_mnemonic);
        // Twelve valid words whose BIP-39 checksum does not hold.
        Ui.type(mn, R.id.et_mnemonic, ABANDON.replace("about", "abandon"));
        Ui.clickForToast(mn, R.id.tv_import_wallet, R.string.invalid_mnemonic);
        // The chains of types 0, 2 and 12 refuse the same bad checksum.
        for (int type : new int[]{0, 2, 12}) {
            ImportByMnActivity other = screen(ImportByMnActivity.class, type);
            fillNameAndPassword(other, "Words", PWD);
            Ui.type(other, R.id.et_mnemonic, ABANDON.replace("about", "abandon"));
            Ui.clickForToast(other, R.id.tv_import_wallet, R.string.invalid_mnemonic);
        }
        assertTrue(WalletManager.selectWallet(Ui.TOKEN).isEmpty());
        // A run of spaces between the words counts as one.
        Ui.type(mn, R.id.et_mnemonic, ABANDON.replace(" ", "   "));
        Screens.click(mn, R.id.tv_import_wallet);
        // The same words that were refused with a changed word now import, and the screen goes
        // home.
        Ui.next(mn, HomeActivity.class);
        ImportByMnActivity again = screen(ImportByMnActivity.class, 1);
        fillNameAndPassword(again, "Words again", PWD);
        Ui.type(again, R.id.et_mnemonic, ABANDON);
        // Importing the same words on the same chain again is refused as a wallet that already
        // exists.
        Ui.clickForToast(again, R.id.tv_import_wallet, R.string.wallet_already_exists);

        ImportByPrivateKeyActivity pk = screen(ImportByPrivateKeyActivity.class, 5);
        fillNameAndPassword(pk, "Key", PWD);
        Ui.type(pk, R.id.et_privatekey, "not a key");
        Ui.clickForToast(pk, R.id.tv_import_wallet, R.string.private_key_error);
        // Sixty-four hex digits without a 0x prefix are accepted on type 5.
        Ui.type(pk, R.id.et_privatekey, "22".repeat(32));
        Screens.click(pk, R.id.tv_import_wallet);
        Ui.next(pk, HomeActivity.class);
        assertTrue(only(5).getWalletddress().matches("T[1-9A-HJ-NP-Za-km-z]{33}"));
        ImportByPrivateKeyActivity pkAgain = screen(ImportByPrivateKeyActivity.class, 5);
        fillNameAndPassword(pkAgain, "Key again", PWD);
        Ui.type(pkAgain, R.id.et_privatekey, "22".repeat(32));
        Ui.clickForToast(pkAgain, R.id.tv_import_wallet, R.string.wallet_already_exists);

        ImportByKeystoreActivity ks = screen(ImportByKeystoreActivity.class, 1);
        Ui.type(ks, R.id.et_wallet_name, "Store");
        Ui.tick(ks, R.id.ck_protocol);
        Ui.type(ks, R.id.et_keystore, ObjectMapperFactory.getObjectMapper().writeValueAsString(
                Wallet.createLight("ks-pass", ECKeyPair.create(BigInteger.TEN))));
        Ui.type(ks, R.id.et_keystore_password, "other-pass");
        // A well-formed keystore with the wrong password gets the password message, while the
        // cut-off JSON below gets the keystore message.
        Ui.clickForToast(ks, R.id.tv_import_wallet, R.string.wrong_password);
        Ui.type(ks, R.id.et_keystore, "{\"address\":");
        Ui.clickForToast(ks, R.id.tv_import_wallet, R.string.invalid_keystore);
        // The two wallets are the imported words on type 1 and the imported key on type 5.
        assertEquals(2, WalletManager.selectWallet(Ui.TOKEN).size());
        // Once the screen is gone, so are the threads of its imports.
        Ui.closeAll();
        // Arrays.toString joins a stack's frames, each naming its class, so frames in the activity
        // or its inner classes match the class name.
        Screens.waitFor(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(trace -> Arrays.toString(trace).contains(ImportByKeystoreActivity.class.getName())));
    }

    /** J16 rule: each chain's new wallet has that chain's address form; only Ethereum's keeps a keystore. */
    @Test
    public void eachChainCreatesItsAddressForm() {
        String b58 = "[1-9A-HJ-NP-Za-km-z]";
        Object[][] chains = {
                {0, "1" + b58 + "{25,33}"}, {9, "D" + b58 + "{33}"}, {10, "L" + b58 + "{33}"},
                {1, "0x[0-9a-f]{40}"}, {4, "0x[0-9a-f]{40}"}, {2, "f1[a-z2-7]{39}"},
                {5, "T" + b58 + "{33}"}, {11, "1" + b58 + "{46,47}"}, {12, b58 + "{32,44}"}};
        for (Object[] chain : chains) {
            int type = (Integer) chain[0];
            // Every chain is created under the same token, and a different type each time, so
            // only(type) finds exactly one wallet per step.
            Activity backup = create(type, "W" + type);
            String address = only(type).getWalletddress();
            assertTrue(type + ": " + address, address.matches((String) chain[1]));
            if (type == 5) {
                // Tron has no words: its backup screen shows the private key
                assertEquals(PwEncryUtil.decrypt(only(5).getPrivatekey()), Screens.text(backup, R.id.tv_privatekey));
            }
        }
        // Types 1 and 4 have the same address form, yet only type 1 keeps a keystore.
        assertFalse(TextUtils.isEmpty(only(1).getKeystore()));
        assertTrue(TextUtils.isEmpty(only(4).getKeystore()));
    }

    /**
     * J17, J18 rule: the BIP-39 test words give the published BIP-44 addresses of Bitcoin,
     * Litecoin, Dogecoin and Solana; published Tron and Filecoin private keys give their published
     * addresses.
     */
    @Test
    public void publishedWordsAndKeysGiveTheirAddresses() {
        Object[][] chains = {{0, "1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA"}, {10, "LUWPbpM43E2p7ZSh8cyTBEkvpHmr3cB8Ez"},
                {9, "DBus3bamQjgJULBJtYXpEzDWQRwF5iwxgC"}, {12, "HAgk14JpMQLgt6rVgv7cBQFJWFto5Dqxi472uT3DKpqk"}};
        for (Object[] chain : chains) {
            int type = (Integer) chain[0];
            // All imports use the same token and name, but each is on its own chain, so none
            // counts as a duplicate.
            importWords(type, ABANDON, "Vector");
            assertEquals(chain[1], only(type).getWalletddress());
        }
        Object[][] keys = {
                {5, "da146374a75310b9666e834ee4ad0866d6f4035967bfc76217c5a495fff9f0d0", "TPL66VK2gCXNCD7EJg9pgJRfqcRazjhUZY"},
                // the key is 8VcW07ADswS4BV2cxi5rnIadVsyTDDhY1NfDH19T8Uo= in base64; published with its testnet prefix, t1
                {2, "f15716d3b003b304b8055d9cc62e6b9c869d56cc930c3858d4d7c31f5f53f14a", "f1d2xrzcslx7xlbbylc5c3d5lvandqw4iwl6epxba"}};
        for (Object[] key : keys) {
            int type = (Integer) key[0];
            // The keys are given without a 0x prefix.
            importKey(type, (String) key[1], "Vector");
            assertEquals(key[2], only(type).getWalletddress());
        }
    }

    /** J17, J18 rule: on each chain, the words and the key a new wallet backs up import back to its address. */
    @Test
    public void eachChainImportsBackItsOwnWordsAndKey() {
        for (int type : new int[]{0, 2, 5, 11, 12}) {
            // Every step gets its own token, because importing a wallet already present under a
            // token is refused, as importRefusesBadInputAndDuplicates shows.
            Preferences.saveToken("maker" + type);
            create(type, "Made");
            WalletEntity made = WalletManager.selectWallet("maker" + type, type).get(0);
            // Type 5 backs up no words, so only its private key is imported back.
            if (type != 5) {
                Preferences.saveToken("words" + type);
                importWords(type, PwEncryUtil.decrypt(made.getMnemonic()), "Words");
                assertEquals(made.getWalletddress(), WalletManager.selectWallet("words" + type, type).get(0).getWalletddress());
            }
            Preferences.saveToken("key" + type);
            // The key the new wallet stored is imported under a fresh token and must give the same
            // address.
            importKey(type, PwEncryUtil.decrypt(made.getPrivatekey()), "Key");
            assertEquals(made.getWalletddress(), WalletManager.selectWallet("key" + type, type).get(0).getWalletddress());
        }
    }
}
