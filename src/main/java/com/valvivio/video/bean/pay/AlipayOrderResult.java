/*
 * The answer of the Alipay order call: retval, reterr and the order in retinfo.
 */
package com.valvivio.video.bean.pay;

import com.valvivio.video.chat_new.base.BaseEntity;

public class AlipayOrderResult extends BaseEntity {

    private AlipayOrderEntity retinfo;

    public AlipayOrderEntity getRetinfo() {
        return retinfo;
    }
}
