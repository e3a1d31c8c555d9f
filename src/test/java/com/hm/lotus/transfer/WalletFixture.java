package com.hm.lotus.transfer;

import static org.junit.Assert.assertTrue;

import com.hm.lotus.Servers;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;

import org.litepal.LitePal;

/**
 * Test-only helper for the wallet jobs: starts the stand-ins, logs a new user in as LoginActivity
 * does on success, and keeps a wallet current as the import screens do.
 */
abstract class WalletFixture {
    static final String PASSWORD = "Wallet123";

    static {
        Servers.start();
    }

    /** A new account on the API stand-in, logged in as LoginActivity.LoginSuccess does, with its key. */
    static void logIn() {
        Servers.newUser();
        Preferences.savePbkey(PwEncryUtil.getPbdf2Key(PASSWORD));
    }

    /** Makes the wallet an import saved last the current one, as ImportByPrivateKeyActivity does. */
    static WalletEntity current(boolean imported) {
        assertTrue(imported);
        WalletEntity wallet = LitePal.findLast(WalletEntity.class);
        Preferences.setWalletInfo(wallet);
        return wallet;
    }
}
