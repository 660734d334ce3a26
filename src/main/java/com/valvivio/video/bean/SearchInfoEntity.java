/*
 * One page of search results in three sections (users, lives, videos), each with the number of
 * matches it has in all.
 */
package com.valvivio.video.bean;

import com.valvivio.video.bean.search.SearchVideoEntity;
import com.valvivio.video.bean.user.User;

import java.util.List;

public class SearchInfoEntity {

    private List<User> users;
    private int user_count;
    private List<SearchVideoEntity> lives;
    private int live_count;
    private List<SearchVideoEntity> videos;
    private int video_count;

    public List<User> getUsers() {
        return users;
    }

    public int getUserCount() {
        return user_count;
    }

    public List<SearchVideoEntity> getLives() {
        return lives;
    }

    public int getLiveCount() {
        return live_count;
    }

    public List<SearchVideoEntity> getVideos() {
        return videos;
    }

    public int getVideoCount() {
        return video_count;
    }
}
