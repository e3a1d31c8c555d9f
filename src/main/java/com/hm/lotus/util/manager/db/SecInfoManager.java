/*
 * Saves, updates, deletes and queries SecInfoEntity records through LitePal, each record scoped to
 * a token. Updates and deletes target a row by token plus id, while reads filter by token and
 * optionally by type, title fragment or id. saveSecInfo stamps createTime and updateTime with the
 * same passed date, and UpdateSecInfo refreshes updateTime with the current time. Read methods
 * print and swallow exceptions and return null in that case, so callers must handle null as well
 * as an empty list.
 */
package com.hm.lotus.util.manager.db;

import com.hm.lotus.data.datasupport.SecInfoEntity;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class SecInfoManager {

    public static boolean saveSecInfo(String token,int type,String title,int deleteAt,String info,boolean isencrypt,Date date){
        SecInfoEntity secInfo=new SecInfoEntity();
        secInfo.setToken(token);
        secInfo.setType(type);
        secInfo.setTitle(title);
        secInfo.setDeleteAt(deleteAt);
        secInfo.setInfo(info);
        secInfo.setIsencrypt(isencrypt);
        secInfo.setCreateTime(date);
        secInfo.setUpdateTime(date);
        return secInfo.save();
    }

    public static void UpdateSecInfo(String token,int id,String title,String info){
        // A fresh entity carries only the fields to change, and updateAll writes those set fields
        // to every row matching token and id, leaving the other columns as they are.
        SecInfoEntity secInfo=new SecInfoEntity();
        secInfo.setTitle(title);
        secInfo.setInfo(info);
        secInfo.setUpdateTime(new Date());

        // The int id is passed as a string because LitePal's condition arguments are strings.
        secInfo.updateAll("token = ? and id = ?",token,String.valueOf(id));
    }

    public static void deleteSecInfo(String token,int id){
        LitePal.deleteAll(SecInfoEntity.class, "token = ? and id = ?" , token,String.valueOf(id));
    }

    public static List<SecInfoEntity> selectSecInfo(String token, int type){
        List<SecInfoEntity> secInfoEntityList=null;
        try {
            secInfoEntityList= LitePal.where("token = ? and type = ?" , token,String.valueOf(type)).find(SecInfoEntity.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return secInfoEntityList;
    }

    public static List<SecInfoEntity> selectSecInfo(String token){
        List<SecInfoEntity> secInfoEntityList=null;
        try {
            secInfoEntityList= LitePal.where("token = ?" , token).find(SecInfoEntity.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return secInfoEntityList;
    }

    public static List<SecInfoEntity> selectSecInfo(String token,String title){
        List<SecInfoEntity> secInfoEntityList=null;
        try {

            // The title is wrapped in % so it matches anywhere in the stored title: "bank" finds
            // "My bank key". Any % or _ inside title also acts as a wildcard.
            secInfoEntityList= LitePal.where("token = ? and title like ?", token,"%"+title+"%").find(SecInfoEntity.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return secInfoEntityList;
    }
    public static SecInfoEntity getSecInfo(String token, int id){
        SecInfoEntity secInfoEntity= null;
        try {
            secInfoEntity = LitePal.where("token = ? and id = ?" , token,String.valueOf(id)).findFirst(SecInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secInfoEntity;
    }

}
