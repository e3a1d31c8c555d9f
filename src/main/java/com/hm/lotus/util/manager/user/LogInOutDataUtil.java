/*
 * Writes login results into Preferences and clears them on logout. After clearing, it posts an
 * ExitHandlerEvent on the default EventBus so subscribers can react.
 */
package com.hm.lotus.util.manager.user;

import com.hm.lotus.data.event.ExitHandlerEvent;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.storeinfo.Preferences;

import org.greenrobot.eventbus.EventBus;

public class LogInOutDataUtil {

    /**
     * 登录成功设置登录数据
     */
    public static void successInSetData(LoginEntity loginEntity) {
        // A null loginEntity stores empty strings and false flags, but setUserInfo still receives
        // the null.
        Preferences.saveEmail(loginEntity == null ? "" : loginEntity.getEmail());
        Preferences.saveToken(loginEntity == null ? "" : loginEntity.getToken());
        Preferences.saveAuthorization(loginEntity == null ? "" : loginEntity.getOauth_access_token());
        Preferences.setGesture(loginEntity != null && loginEntity.isGesture_password());
        Preferences.setSerial(loginEntity != null && loginEntity.isIs_device_number());
        Preferences.setUserInfo(loginEntity);
    }

    /**
     * 退出成功清除登录信息
     */
    public static void successOutClearData() {
        Preferences.clearUserLoginData();
        // The event is posted after the data is cleared, so subscribers already see the logged-out
        // state.
        EventBus.getDefault().post(new ExitHandlerEvent());

    }

}
