/*
 * One activity post of a user, as the user page's activity tab lists it: its id, text and the
 * time it was posted.
 */
package com.valvivio.video.bean;

public class FindEntity {

    private int id;
    private String content;
    private String time;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
