/*
 * Pays an Alipay order with the Alipay SDK. The SDK call blocks until Alipay answers, so it runs
 * on its own thread; the answer goes to the handler as a message with what SDK_PAY_FLAG and the
 * raw result string (see PayResult) in obj.
 */
package com.valvivio.video.pay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.valvivio.video.bean.pay.AlipayOrderEntity;

public class AlipayHelper {

    public static final int SDK_PAY_FLAG = 100;

    private final Activity mActivity;
    private final Handler mHandler;

    public AlipayHelper(Activity activity, Handler handler) {
        mActivity = activity;
        mHandler = handler;
    }

    public void aliPay(AlipayOrderEntity entity) {
        final String orderInfo = entity.getOrderinfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(mActivity).pay(orderInfo, true);
                mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, result));
            }
        }).start();
    }
}
