/*
 * One entry of the my-center grid: its title and icon, and where a tap leads (url, type,
 * redirect flag), and whether the page it opens offers sharing.
 */
package com.valvivio.video.bean;

public class PersonalListEntity {

    private String title;
    private String url;
    private String icon;
    private int type;
    private int redirect;
    private boolean is_share;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public int getRedirect() {
        return redirect;
    }

    public boolean isIs_share() {
        return is_share;
    }
}
