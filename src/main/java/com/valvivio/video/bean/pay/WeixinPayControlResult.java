/*
 * The answer of the WeChat control call: retval, reterr and the switch in retinfo.
 */
package com.valvivio.video.bean.pay;

import com.valvivio.video.chat_new.base.BaseEntity;

public class WeixinPayControlResult extends BaseEntity {

    private WeixinPayControlEntity retinfo;

    public WeixinPayControlEntity getRetinfo() {
        return retinfo;
    }
}
