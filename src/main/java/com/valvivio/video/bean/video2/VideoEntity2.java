/*
 * A video as the watch screen is handed one: vid, live flag (1 live, 0 recorded), cover and logo,
 * owner's user number (name) and nickname, permission code, watch count, title and topic.
 */
package com.valvivio.video.bean.video2;

import java.io.Serializable;

public class VideoEntity2 implements Serializable {

    private String vid;
    private int living;
    private String thumb;
    private String logourl;
    private String name;
    private String nickname;
    private int permission;
    private int watch_count;
    private String title;
    private String topic_title;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setLiving(int living) {
        this.living = living;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setWatchCount(int watchCount) {
        this.watch_count = watchCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicTitle(String topicTitle) {
        this.topic_title = topicTitle;
    }
}
