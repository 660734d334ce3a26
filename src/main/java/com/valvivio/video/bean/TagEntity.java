/*
 * A user tag: its id and name.
 */
package com.valvivio.video.bean;

import java.io.Serializable;

public class TagEntity implements Serializable {

    private int tagid;
    private String tagname;

    public int getTagid() {
        return tagid;
    }

    public String getTagname() {
        return tagname;
    }
}
