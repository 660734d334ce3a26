/*
 * The WeChat recharge switch: control true keeps WeChat among the in-app channels, false sends
 * WeChat recharge to the web page at url.
 */
package com.valvivio.video.bean.pay;

public class WeixinPayControlEntity {

    private boolean control;
    private String url;

    public boolean isControl() {
        return control;
    }

    public String getUrl() {
        return url;
    }
}
