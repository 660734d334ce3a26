/*
 * A web page to share: its title, description, link and the local path of its thumbnail.
 */
package com.valvivio.share.model;

public class ShareContentWebpage {

    private final String title;
    private final String content;
    private final String url;
    private final String imagePath;

    public ShareContentWebpage(String title, String content, String url, String imagePath) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imagePath = imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getURL() {
        return url;
    }

    public String getImagePath() {
        return imagePath;
    }
}
