/*
 * The answer of the option-list call: retval, reterr and the options in retinfo.
 */
package com.valvivio.video.bean.pay;

import com.valvivio.video.chat_new.base.BaseEntity;

public class CashInOptionEntityArrayResult extends BaseEntity {

    private CashInOptionEntityArray retinfo;

    public CashInOptionEntityArray getRetinfo() {
        return retinfo;
    }
}
