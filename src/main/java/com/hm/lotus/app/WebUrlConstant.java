/*
 * Builds web page URLs by appending paths to base addresses from Api. They are evaluated once,
 * when the class initializes, and the invite URL needs an invite code appended.
 */
package com.hm.lotus.app;

import com.hm.lotus.app.api.Api;

public class WebUrlConstant {
    public static String WEB_USER_AGREEMENT = Api.API_SERVER + "agreement";//用户协议
    public static String WEB_USER_PRIVACY = Api.API_SERVER + "privacy";  //隐私协议
    public static String WEB_invite = Api.API_SERVER + "register?invite_code=";//邀请有礼 拼条链接
    public static String MARKET_DAPP = Api.API_MARKETDAPP;
    public static String MARKET_DAPP_URL = Api.API_MARKETDAPP + "/#/pages/detail/Detail?ch=";
    public static String WEB_SOL_BLOCKCHAIN = "https://solscan.io/account/";
}
