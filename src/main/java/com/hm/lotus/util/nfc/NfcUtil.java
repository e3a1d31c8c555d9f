/*
 * Tracks bound NFC hardware ids in a main and a spare slot kept in Preferences. Lookups compare an
 * id against both slots, setHardId unbinds by blanking whichever slot matches, and CheckNfc checks
 * the device adapter before NFC work.
 */
package com.hm.lotus.util.nfc;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.text.TextUtils;

import com.hm.lotus.R;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ToastUtil;

public class NfcUtil {
    public static boolean checkCanUnBindHW(String hwId) {
        boolean binded = false;
        String mainId=Preferences.getMainId();
        String spareId=Preferences.getSpareId();

        // TextUtils.equals treats two nulls as equal, so a null hwId counts as bound when a stored
        // id is also null.
        if (TextUtils.equals(hwId, mainId)|| TextUtils.equals(hwId, spareId)) {
            binded = true;
        }
        return binded;
    }
    public static String getTagid(String hwId){
        if(TextUtils.equals(hwId, Preferences.getMainId())){
            return Preferences.getMainTagid();
        }
        // Any id other than the main one, including one that is not bound at all, gets the spare
        // tag id.
        return Preferences.getSpareTagId();
    }
    public static void setHardId(String hwId){

        String mainId=Preferences.getMainId();
        String spareId=Preferences.getSpareId();

        if (TextUtils.equals(hwId, mainId)) {

            // Both slots are checked, so an id held in main and spare is cleared from both.
            Preferences.setMainId("");
        }

        if (TextUtils.equals(hwId, spareId)) {

            Preferences.setSpareId("");
        }
    }
    public static boolean checkUsableHW(String hwId){
        boolean binded=false;
        String mainId=Preferences.getMainId();
        String spareId=Preferences.getSpareId();
        if (TextUtils.equals(hwId, mainId)|| TextUtils.equals(hwId, spareId)) {
            binded=true;
        }
        return binded;
    }
    public static boolean CheckNfc(Context context,NfcAdapter nfcAdapter){
        if (nfcAdapter == null) {
            ToastUtil.create().showToast(context.getString(R.string.does_not_support_nfc));
            return false;
        }
        if (!nfcAdapter.isEnabled()) {
            ToastUtil.create().showToast(context.getString(R.string.please_nfc));
            // When NFC is off, the user is sent to the system NFC settings and false is still
            // returned, so the caller must check again later.
            Intent setNfc = new Intent(Settings.ACTION_NFC_SETTINGS);
            context.startActivity(setNfc);
            return false;
        }
        return true;
    }
}
