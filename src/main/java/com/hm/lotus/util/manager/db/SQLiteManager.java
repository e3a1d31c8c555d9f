/*
 * Keeps one cached JSON snapshot of the wallet coin list in LitePal. deleteAndSaveCache replaces
 * the stored row, and getCacheData reads the first row back and parses it into a CoinListEntity.
 */
package com.hm.lotus.util.manager.db;

import com.hm.lotus.data.datasupport.WalletListEntity;
import com.hm.lotus.mvp.model.entity.CoinListEntity;
import com.hm.lotus.util.GsonUtil;

import org.litepal.LitePal;

public class SQLiteManager {
    public static void deleteAndSaveCache(String cacheCoinString){
        // Every row is cleared first, so findFirst in getCacheData only ever sees the latest
        // snapshot.
        LitePal.deleteAll(WalletListEntity.class);

        WalletListEntity walletListEntity=new WalletListEntity();
        walletListEntity.setData_json(cacheCoinString);
        walletListEntity.save();

    }

    public static CoinListEntity getCacheData(){
       try {
           WalletListEntity walletListEntity=LitePal.findFirst(WalletListEntity.class);
           String cacheString=walletListEntity.getData_json();
            return GsonUtil.fromJson(cacheString,CoinListEntity.class);
       }catch (Exception e){
           return null;
       }

    }
}
