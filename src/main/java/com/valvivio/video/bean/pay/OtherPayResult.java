/*
 * The answer of the other-pay call: retval, reterr and the entries in retinfo.
 */
package com.valvivio.video.bean.pay;

import com.valvivio.video.chat_new.base.BaseEntity;

import java.util.List;

public class OtherPayResult extends BaseEntity {

    private List<OtherPayEntity> retinfo;

    public List<OtherPayEntity> getRetinfo() {
        return retinfo;
    }
}
