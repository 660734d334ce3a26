/*
 * The answer of the WeChat unified-order call: retval, reterr and the order in retinfo.
 */
package com.valvivio.video.bean.pay;

import com.valvivio.video.chat_new.base.BaseEntity;

public class WeixinOrderResult extends BaseEntity {

    private WeixinOrderEntity retinfo;

    public WeixinOrderEntity getRetinfo() {
        return retinfo;
    }
}
