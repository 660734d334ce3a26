/*
 * A notice of a coming live show; nid is its id.
 */
package com.valvivio.video.bean;

public class LiveNoticeEntity {

    private String nid;

    public String getNid() {
        return nid;
    }
}
