/*
 * Checks Wi-Fi and mobile connectivity whenever a broadcast arrives and reaches an empty
 * no-network branch when neither is connected, except on an instance's first broadcast.
 */
package com.hm.lotus.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetReceiver extends BroadcastReceiver {

    /**
     * True only until the first onReceive call returns, so that first call never enters the
     * no-network branch.
     */
    private boolean flag=true;

    @Override
    public void onReceive(Context context, Intent intent) {
//接收安卓系统服务
        ConnectivityManager manager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
//获取wifi状态信息
        NetworkInfo networkInfo= manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo dataNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if(!flag && !networkInfo.isConnected() && (dataNetworkInfo == null || !dataNetworkInfo.isConnected())){
            //没有网络
        }
        flag = false;
    }
}
