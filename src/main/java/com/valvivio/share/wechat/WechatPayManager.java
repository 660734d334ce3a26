/*
 * Pays a WeChat Pay prepay order that the app's server signed. WeChat answers through the app's
 * WXPayEntryActivity, which hands the answer to onPayResp; it reaches the listener of the payment.
 */
package com.valvivio.share.wechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valvivio.share.model.PlatformActionListener;

public class WechatPayManager extends WechatBaseManager {

    /** The connection and the listener of the payment that WeChat is doing. */
    private static IWXAPI sApi;
    private static PlatformActionListener sPayListener;

    public WechatPayManager(Context context, NoInstallWeiXinListener noInstallListener) {
        super(context, noInstallListener);
    }

    public void pay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
                    String timeStamp, String sign, PlatformActionListener listener) {
        IWXAPI api = register(appId);
        if (api == null) {
            return;
        }
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            listener.onNoPlatform();
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        sApi = api;
        sPayListener = listener;
        if (!api.sendReq(req)) {
            sPayListener = null;
            listener.onError();
        }
    }

    /** Reads WeChat's answer from the intent that opened WXPayEntryActivity. */
    public static boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return sApi != null && sApi.handleIntent(intent, handler);
    }

    /** WeChat's answer to the payment: paid, cancelled or failed. */
    public static void onPayResp(BaseResp resp) {
        PlatformActionListener listener = sPayListener;
        sPayListener = null;
        if (listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Bundle data = new Bundle();
            resp.toBundle(data);
            listener.onComplete(data);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onError();
        }
    }
}
