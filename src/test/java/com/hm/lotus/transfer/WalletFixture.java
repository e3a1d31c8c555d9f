package com.hm.lotus.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hm.lotus.Servers;
import com.hm.lotus.app.api.ApiProxy;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.user.LogInOutDataUtil;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Before;
import org.litepal.LitePal;
import org.robolectric.Robolectric;

/**
 * Test-only helper for the wallet jobs: starts the stand-ins, logs a new user in as LoginActivity
 * does on success, and keeps a wallet current as the import screens do.
 */
abstract class WalletFixture {
    static final String PASSWORD = "Wallet123";

    static {
        Servers.start();
    }

    /** Registers and logs in a new account, then stores the login as LoginActivity.LoginSuccess. */
    static void logIn() {
        ApiService api = ApiProxy.getApiService();
        String email = UUID.randomUUID().toString().substring(0, 8) + "@test.example";
        String credential = PwEncryUtil.Startencrypt(email, PASSWORD);
        api.getCode(email, "").blockingFirst();
        assertEquals(200, api.register(email, Servers.api.lastCode(email), credential, credential, "").blockingFirst().getCode());
        LoginEntity login = api.login(email, credential, 0).blockingFirst().getData();
        LogInOutDataUtil.successInSetData(login);
        Preferences.savePbkey(PwEncryUtil.getPbdf2Key(PASSWORD));
    }

    /** Makes the wallet an import saved last the current one, as ImportByPrivateKeyActivity does. */
    static WalletEntity current(boolean imported) {
        assertTrue(imported);
        WalletEntity wallet = LitePal.findLast(WalletEntity.class);
        Preferences.setWalletInfo(wallet);
        return wallet;
    }

    /** Robolectric drops the runnable that re-enables ButterKnife's clicks when a test ends. */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
