/*
 * Saves wallets and generated passwords as vault entries. Each entry's fields are gathered into an
 * entity, turned into JSON, encrypted, and handed to SecInfoManager together with the stored
 * token. Both public methods lead into save, which posts a SecInfoEvent carrying the entry type
 * only when the store reports success.
 */
package com.hm.lotus.util;

import android.text.TextUtils;

import com.hm.lotus.R;
import com.hm.lotus.app.application.HMApplication;
import com.hm.lotus.data.entity.SecInfoEntityAddEntity;
import com.hm.lotus.data.event.SecInfoEvent;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * 把钱包和生成的密码存入安全信息（保险箱），内容加密保存
 */

public class SecInfoUtil {
    /**
     * Vault entry types, as AddSafetyActivity uses them.
     */
    private static final int TYPE_DIGITAL_ACCOUNT = 1;
    private static final int TYPE_PASSWORD = 2;

    private SecInfoUtil() {

    }

    /**
     * Stores a wallet as a digital-account entry titled with the wallet name when isSave is true.
     * Empty values are left out of the entry.
     */
    public static void saveSecInfo(boolean isSave, String name, String currency, String address, String keystore,
                                   String privatekey, String mnemonic, String password) {
        // With isSave false the call returns before anything is built, encrypted or stored.
        if (!isSave) {
            return;
        }
        // Unset fields keep whatever the entity starts with; where that is null, the default Gson
        // leaves them out of the JSON.
        SecInfoEntityAddEntity entity = new SecInfoEntityAddEntity();
        if (!TextUtils.isEmpty(currency)) {
            entity.setCurrency(currency);
        }
        if (!TextUtils.isEmpty(address)) {
            entity.setAddress(address);
        }
        if (!TextUtils.isEmpty(keystore)) {
            entity.setKeystore(keystore);
        }
        if (!TextUtils.isEmpty(privatekey)) {
            entity.setPrivatekey(privatekey);
        }
        if (!TextUtils.isEmpty(mnemonic)) {
            entity.setMnemonic(mnemonic);
        }
        if (!TextUtils.isEmpty(password)) {
            entity.setPassword(password);
        }
        save(TYPE_DIGITAL_ACCOUNT, name, entity);
    }

    /**
     * Stores a generated password as a password entry.
     */
    public static void saveSecInfo(String password) {
        SecInfoEntityAddEntity entity = new SecInfoEntityAddEntity();
        entity.setPassword(password);
        // The title comes from the safety_password string resource, so it follows the app's
        // current locale; the password itself is stored even when empty.
        save(TYPE_PASSWORD, HMApplication.getContext().getString(R.string.safety_password), entity);
    }

    private static void save(int type, String title, SecInfoEntityAddEntity entity) {
        // The entity is serialized first and the whole JSON is encrypted, so the stored info is
        // ciphertext rather than the plain fields.
        String info = PwEncryUtil.encrypt(GsonUtil.toJson(entity));
        // The 0, false and new Date() arguments are the same for every entry; the event goes out
        // only when saveSecInfo returns true, so a failed write notifies no one.
        if (SecInfoManager.saveSecInfo(Preferences.getToken(), type, title, 0, info, false, new Date())) {
            SecInfoEvent event = new SecInfoEvent();
            event.setType(type);
            EventBus.getDefault().post(event);
        }
    }
}
