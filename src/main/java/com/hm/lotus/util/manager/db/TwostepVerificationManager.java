/*
 * Persists two-step verification entries (type, token, user, secret, issuer) through LitePal and
 * reads them back by token, optionally narrowed to one secret. Updates and deletes match on id
 * alone, while both reads also filter by token. Query methods print the stack trace and return
 * null when LitePal throws.
 */
package com.hm.lotus.util.manager.db;

import com.hm.lotus.data.datasupport.TwostepVerificationEntity;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class TwostepVerificationManager {
    public static void saveVerification(int type,String token,String user,String secret,String issuer){
        TwostepVerificationEntity entity=new TwostepVerificationEntity();
        entity.setType(type);
        entity.setToken(token);
        entity.setUser(user);
        entity.setSecret(secret);
        entity.setIssuer(issuer);
        entity.setCreateTime(new Date());
        entity.save();
    }
    public static void UpdateVerification(int id,String user){
        // Only user is set, so updateAll changes just that column on the row with this id.
        TwostepVerificationEntity entity=new TwostepVerificationEntity();

        entity.setUser(user);

        entity.updateAll("id = ?",String.valueOf(id));
    }
    public static void DeleteVerification(int id){
        LitePal.deleteAll(TwostepVerificationEntity.class, "id = ?", String.valueOf(id));
    }

    public static List<TwostepVerificationEntity> selectVerification(String token, String secret){
        List<TwostepVerificationEntity> entityList=null;
        try {
            // Returns every entry for the token whose secret is exactly this value; an empty list
            // means there is none.
            entityList=  LitePal.where("token = ?" +
                    "and secret = ?", token, secret).find(TwostepVerificationEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entityList;
    }

    public static List<TwostepVerificationEntity> select(String token){
        List<TwostepVerificationEntity> entityList=null;
        try {
            entityList=  LitePal.where("token = ?", token).find(TwostepVerificationEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entityList;
    }
}
