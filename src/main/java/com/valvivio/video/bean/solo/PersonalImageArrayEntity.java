/*
 * A user's image list, as lotus/user/showlist answers it.
 */
package com.valvivio.video.bean.solo;

import java.util.List;

public class PersonalImageArrayEntity {

    /** One image of the user: its id and url. */
    public static class ImageEntity {
        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }

    private List<ImageEntity> images;

    public List<ImageEntity> getImages() {
        return images;
    }
}
