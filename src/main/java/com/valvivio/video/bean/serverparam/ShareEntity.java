/*
 * A share target that the server's parameters offer: its share type and, when not empty, the
 * label to show for it.
 */
package com.valvivio.video.bean.serverparam;

public class ShareEntity {

    public int type;
    public String title;
}
