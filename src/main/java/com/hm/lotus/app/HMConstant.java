/*
 * Holds app-wide constants: two pre-styled HTML rule pages, JSON-RPC request bodies, app metadata
 * strings, authenticator URI prefixes, method-name strings, intent extra keys, request codes, and
 * two mutable static fields for NFC state. None of it has behaviour; other classes read the fields
 * directly. Many fields are public static but not final, so any class can reassign them at
 * runtime, and every later reader sees the last value written rather than the one declared here.
 */
package com.hm.lotus.app;

import android.nfc.Tag;

public class HMConstant {

    /**
     * Self-contained HTML that uses only inline style attributes and no stylesheet, so it renders
     * without outside CSS in whatever view displays it. Each section heading is an 80px-wide block
     * with a gradient bar under it, and the paragraphs share one repeated style string, so a style
     * change has to be made in every paragraph.
     */
    public static final String Invitation_IN_RULE = "<div style='width: 100%;'>\n" +
            "<h2 style='text-align: center;'>邀请有礼</h2>\n" +
            "<div style='width: 80px;'>\n" +
            "<h5 style='margin:0;margin-top: 20px;text-align:center;height:18px;font-size: 18px;font-family: PingFang SC;font-weight: 600;line-height: 20px;color: #333333;'>活动详情</h5>\n" +
            "<i style='width: 80px;display:block;height: 5px;background: linear-gradient(180deg, #FDDB00 0%, #FEC81D 100%);border-radius: 80px;margin-bottom: 10px;'></i>\n" +
            "</div>\n" +
            "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;margin-bottom:10px;'>" +
            "用户在Nimbus Purse生成专有分享二维码/链接，分享给你的好友或发到Twitte、Facebook、Telegram Group、社区。他人通过你分享的二维码/链接下载注册为Nimbus Purse用户并创建BSC钱包，你将获得奖励；" +
            "</p >\n" +
            "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;margin-bottom:10px;'>" +
            "活动时间：2022年1月26日-2022年2月25日；" +
            "</p >\n" +
            "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;margin-bottom:10px;'>" +
            "分享有礼活动连续4周，奖励将在每周二结算，发送到对应的 Nimbus 钱包；" +
            "</p >\n" +
            "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;margin-bottom:10px;'>" +
            "活动期间超过10000名以后用户将不再享受邀请有礼固定奖励；" +
            "</p >\n" +
            "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;margin-bottom:10px;'>" +
            "10000名之后用户在活动最后一天随机抽取100名，每人空投2000LWT。" +
            "</p>\n" +
            "<div style='width: 80px;'>\n" +
            "<h5 style='margin:0;margin-top: 20px;text-align:center;height:18px;font-size: 18px;font-family: PingFang SC;font-weight: 600;line-height: 20px;color: #333333;'>活动奖励</h5>\n" +
            "<i style='width: 80px;display:block;height: 5px;background: linear-gradient(180deg, #FDDB00 0%, #FEC81D 100%);border-radius: 80px;margin-bottom: 10px;'></i>\n" +
            "</div>\n" +
            "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;'>" +
            "直接分享奖励：好友A通过您分享的二维码/链接下载注册为Nimbus Purse用户并创建BSC钱包，你将受到奖励【1300LWT】" +
            "</p >\n" +
            "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;'>" +
            "间接分享奖励：b通过A分享的二维码/链接下载注册为Nimbus Purse用户并创建BSC钱包你也将受到奖励【700LWT】" +
            "</p >\n" +
            "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;text-align: center;'>" +
            "最终解释权归Nimbus Purse团队所有。" +
            "</p >";
    /**
     * Unlike the invitation page, sizes here are in rem, so the text scales with the renderer's
     * root font size instead of fixed pixels. The leading spaces inside the literals only indent
     * the markup and do not change the layout.
     */
    public static final String Sign_IN_RULE =
            "<div style='margin:0;padding:0;width:100%;font-size: 1.1rem;font-family: PingFang SC;color: #333333;'>\n" +
                    "        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>参与对象</h5>\n" +
                    "        <p style='margin:0;padding:0;'>仅限示例APP已注册用户</p>\n" +
                    "        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;line-height: 2rem;'>参与方式</h5>\n" +
                    "        <p style='margin:0;padding:0;'>1.1以上版本的用户登录示例APP并进入签到页面，可参与示例APP签到活动</p>\n" +
                    "        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>1.如何领取每周奖励?</h5>\n" +
                    "        <p style='margin:0;padding:0;'>用户在自然周内累计7天签到，可领取签到礼包;</p>\n" +
                    "        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>2.忘记签到了怎么办?</h5>\n" +
                    "        <p style='margin:0;padding:0;'>用户若忘记签到则无法领取当日奖励，但不影响后续的累计签到天数累积；</p>\n" +
                    "        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>3.每周达标周日会获得什么奖励?</h5>\n" +
                    "        <p style='margin:0;padding:0;'>用户每周签到达标后即可获得丰厚的空投FIL奖励。</p>\n" +
                    "        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>4.如何领取累计奖励?</h5>\n" +
                    "        <p style='margin:0;padding:0;'>用户从2021年9月10日起，累计签到达30、60、90、180、280、365天时，即可在当日领取惊喜奖励。奖励将于达标当日自动发放，用户无需手动领取。</p>\n" +
                    "        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>5.达到累计天数会获得什么奖励?</h5>\n" +
                    "        <p style='margin:0;padding:0;'>用户达到不同的累计天数将会随机获得积分、优惠券或空投等奖励，累计签到天数越多，奖励约丰厚哦。</p>\n" +
                    "    </div>";

    public static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APPLETSID = "YOUR_WECHAT_APPLET_ID";//小程序

    /**
     * Sol
     */
    public static String APP_SOL_FEES = "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"getFees\"}";
    /**
     * A complete JSON-RPC 2.0 request body, sent as-is: it has no params member and a fixed id of
     * 1, so every request built from it is identical.
     */
    public static String APP_SOL_BLOCKHASH = "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"getRecentBlockhash\"}";

    /**
     * These four metadata strings are public and non-final, so code that overwrites one changes it
     * for every later reader in the process.
     */
    public static String APP_ICON_URL = "https://cdn.mykey.tech/mykey-website/static/img/favicon-32.ico";
    public static String APP_URL = "https://mykey.org";
    public static String APP_DESCRIPTION = "MYKEY Lab";
    public static String APP_NAME = "MYKEY";
    public static String KEY = "YOUR_KEY";
    /**
     * URI prefix for an authenticator export; the encoded payload is appended directly after
     * "data=" with no separator added here.
     */
    public static String Export_Authenticator = "otpauth-migration://offline?data=";
    /**
     * URI prefix for a time-based one-time-password entry; the account label and query string
     * follow the trailing slash.
     */
    public static String Authenticator = "otpauth://totp/";

    //* NFC 扫到的TAG
    public static Tag tag;
    //* NFC 状态
    public static boolean unbind;

    /**
     * Bare method-name strings with no namespace prefix; like the fields above, they are non-final
     * and can be reassigned.
     */
    public static String MpoolPush = "MpoolPush";
    public static String MpoolGetNonce = "MpoolGetNonce";
    public static String GasEstimateMessageGas = "GasEstimateMessageGas";

    public static String CURRENCY = "currency";
    /**
     * Intent extra keys for a QR scan; the sender and the receiver must use these same constants
     * or the extra is not found.
     */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    public static final String INTENT_EXTRA_TYPE = "qr_scan_type";
    /**
     * Request codes 11002, 11003 and 11004 are distinct, so result and permission callbacks can
     * tell the QR scan, camera and storage requests apart. Any new code must avoid these values.
     */
    public static final int REQ_QR_CODE = 11002;
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;
    /**
     * Language tags passed as intent extras; lowercase with an underscore, as written.
     */
    public static final String INTENT_EXTRA_CHINESE = "zh_cn";
    public static final String INTENT_EXTRA_ENGLISH = "en_us";
    public static final String MARKET = "HotCipher";
}
