/*
 * The server's hot search keywords, most searched first.
 */
package com.valvivio.video.bean;

import java.util.List;

public class SearchKeywordsEntity {

    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }
}
