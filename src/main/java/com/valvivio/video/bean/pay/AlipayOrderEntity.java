/*
 * An Alipay order that the server created: the signed order string handed to the Alipay SDK.
 */
package com.valvivio.video.bean.pay;

public class AlipayOrderEntity {

    private String orderinfo;

    public String getOrderinfo() {
        return orderinfo;
    }
}
