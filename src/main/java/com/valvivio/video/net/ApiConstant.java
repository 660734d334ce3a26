/*
 * The server's addresses. The host is a setting: the system property "api.host" (the run that
 * starts the server stand-in sets it), else the app's string resource api_host.
 */
package com.valvivio.video.net;

import com.ccvideo.R;
import com.valvivio.video.app.YZBApplication;

public class ApiConstant {

    /** The country calling code put before a phone number with no other code chosen. */
    public static final String VALUE_COUNTRY_CODE = "86_";

    /**
     * Reads the system property on every call, so each endpoint getter below picks up a changed
     * host on its next call; when the property is unset, YZBApplication.getApp() must already
     * return the application, because the string resource api_host comes from it.
     */
    public static String getHost() {
        String host = System.getProperty("api.host");
        // An empty property counts as unset, so setting "api.host" to "" falls back to the
        // resource rather than yielding a bare path such as "sms/send".
        if (host == null || host.isEmpty()) {
            host = YZBApplication.getApp().getString(R.string.api_host);
        }
        // Each getter appends a path without a leading slash, so the host must end in exactly one
        // "/": a host ending in "x" becomes "x/", and getSmsSend then returns "x/sms/send"; a host
        // already ending in "/" is kept as is, which avoids a doubled slash.
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * ApiUtil.checkServerParam fetches this address with a GET request, unlike the POST calls in
     * ApiHelper.
     */
    public static String getServerParam() {
        return getHost() + "sys/serverparam";
    }

    public static String getSmsSend() {
        return getHost() + "sms/send";
    }

    public static String getSmsVerify() {
        return getHost() + "sms/verify";
    }

    public static String getUserResetPassword() {
        return getHost() + "user/resetpassword";
    }

    public static String getPayOptionList() {
        return getHost() + "pay/optionlist";
    }

    public static String getGetInviteCode() {
        return getHost() + "user/invitecode";
    }

    public static String getUserAuthCheck() {
        return getHost() + "user/authcheck";
    }

    public static String getUserAuthBind() {
        return getHost() + "user/authbind";
    }

    /**
     * WeChat ordering lives under "pay/weixin/", next to its control switch in
     * getGetWeixinpayControl.
     */
    public static String getUnifiedOrder() {
        return getHost() + "pay/weixin/unifiedorder";
    }

    public static String getLotusUserShowList() {
        return getHost() + "lotus/user/showlist";
    }

    public static String getLotusSearch() {
        return getHost() + "lotus/search";
    }

    /**
     * The PayPal calls sit under the "lotus/" prefix, as do the cash-out calls that follow.
     */
    public static String getLotusPaypalGetToken() {
        return getHost() + "lotus/paypal/token";
    }

    public static String getLotusPaypalCreateOrder() {
        return getHost() + "lotus/paypal/createorder";
    }

    public static String getLotusCashSubmit() {
        return getHost() + "lotus/cash/submit";
    }

    public static String getLotusCashRecordList() {
        return getHost() + "lotus/cash/recordlist";
    }

    public static String getLotusCashRecordDetail() {
        return getHost() + "lotus/cash/recorddetail";
    }

    public static String getLotusCashInfo() {
        return getHost() + "lotus/cash/info";
    }

    public static String getLotusCashCardBind() {
        return getHost() + "lotus/cash/cardbind";
    }

    public static String getLotusCashBankSearch() {
        return getHost() + "lotus/cash/banksearch";
    }

    public static String getGetWeixinpayControl() {
        return getHost() + "pay/weixin/control";
    }

    public static String getGetUseTool() {
        return getHost() + "tool/use";
    }

    public static String getGetSearchKeywords() {
        return getHost() + "search/keywords";
    }

    public static String getGetOtherPayEnter() {
        return getHost() + "pay/otherenter";
    }

    public static String getGetContributorSurpassinfo() {
        return getHost() + "contributor/surpassinfo";
    }

    public static String getCheckNickname() {
        return getHost() + "user/checknickname";
    }

    public static String getAuthPhoneChange() {
        return getHost() + "user/phonechange";
    }

    public static String getAsset() {
        return getHost() + "user/asset";
    }

    /**
     * Alipay has two separate addresses: this prepare step and the order step returned by
     * getALIPAY.
     */
    public static String getAlipayPrepare() {
        return getHost() + "pay/alipay/prepare";
    }

    public static String getALIPAY() {
        return getHost() + "pay/alipay/order";
    }
}
