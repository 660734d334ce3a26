/*
 * The recharge explanation stored as JSON in Preferences: content with a "#name#" placeholder,
 * the name put in its place, and the page that the name links to.
 */
package com.valvivio.video.bean.serverparam;

public class WxAssetEntity {

    public String content;
    public String name;
    public String url;
}
