/*
 * A video in a list the server sends; vid tells videos apart.
 */
package com.valvivio.video.bean.video;

public class VideoEntity {

    private String vid;

    public String getVid() {
        return vid;
    }
}
