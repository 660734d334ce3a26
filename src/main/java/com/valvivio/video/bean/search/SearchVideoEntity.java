/*
 * A live or recorded video found by a search: its vid, whether it is live now, cover, title and
 * topic, the owner's user number (name) and nickname, permission code and watch count.
 */
package com.valvivio.video.bean.search;

import java.io.Serializable;

public class SearchVideoEntity implements Serializable {

    private String vid;
    private boolean living;
    private String thumb;
    private String title;
    private String topic_title;
    public String name;
    private String nickname;
    private int permission;
    private int watch_count;

    public String getVid() {
        return vid;
    }

    public boolean isLiving() {
        return living;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicTitle() {
        return topic_title;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPermission() {
        return permission;
    }

    public int getWatchCount() {
        return watch_count;
    }
}
