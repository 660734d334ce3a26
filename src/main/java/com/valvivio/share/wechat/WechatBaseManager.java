/*
 * Base of the app's WeChat actions: connects to WeChat through its SDK under the app id that an
 * action brings, and when WeChat is not installed tells the user and the NoInstallWeiXinListener.
 */
package com.valvivio.share.wechat;

import android.content.Context;

import com.ccvideo.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valvivio.video.utils.SingleToast;

public class WechatBaseManager {

    public interface NoInstallWeiXinListener {
        void noInstall();
    }

    protected final Context mContext;
    private final NoInstallWeiXinListener mNoInstallListener;

    public WechatBaseManager(Context context, NoInstallWeiXinListener noInstallListener) {
        mContext = context;
        mNoInstallListener = noInstallListener;
    }

    /** The SDK's connection registered under appId, or null when WeChat is not installed. */
    protected IWXAPI register(String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId, true);
        if (!api.isWXAppInstalled()) {
            SingleToast.show(mContext, R.string.install_chat);
            if (mNoInstallListener != null) {
                mNoInstallListener.noInstall();
            }
            return null;
        }
        api.registerApp(appId);
        return api;
    }
}
