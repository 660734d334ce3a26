/*
 * Another way to pay, listed below the channels: its title and the page it opens.
 */
package com.valvivio.video.bean.pay;

public class OtherPayEntity {

    private String title;
    private String icon_url;

    public String getTitle() {
        return title;
    }

    public String getIcon_url() {
        return icon_url;
    }
}
