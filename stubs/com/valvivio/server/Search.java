/*
 * Part of the server stand-in: search. It searches the users the server knows and the lives and
 * videos it keeps here, matching the keyword (ignoring case) in user numbers and nicknames, and in
 * video ids, titles and their owners' numbers and nicknames. Every search counts its keyword; the
 * hot keywords are the most searched ones.
 */
package com.valvivio.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Search {

    /** A live or recorded video, sent as the app's SearchVideoEntity. */
    public static class Video {
        public String vid;
        public boolean living;
        public String thumb;
        public String title;
        public String topic_title;
        /** The owner's user number and nickname. */
        public String name;
        public String nickname;
        public int permission;
        public int watch_count;
    }

    /** Lotus error code of a search without a keyword. */
    public static final int E_NO_KEYWORD = 19501;
    private static final int HOT_COUNT = 10;

    private final Users mUsers;
    private final List<Video> mVideos = new ArrayList<>();
    /** Times each keyword was searched, in the order first searched. */
    private final Map<String, Integer> mSearched = new LinkedHashMap<>();

    Search(StubServer server) {
        mUsers = server.users;
        server.on("search/keywords", call -> {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(mSearched.entrySet());
            entries.sort((a, b) -> b.getValue() - a.getValue());
            List<String> keywords = new ArrayList<>();
            for (int i = 0; i < entries.size() && i < HOT_COUNT; i++) {
                keywords.add(entries.get(i).getKey());
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("keywords", keywords);
            return StubServer.retInfo(info);
        });
        // type "0" searches every section, "1" users, "2" lives, "3" videos; start and count page
        // each section, whose count is its number of matches in all.
        server.on("lotus/search", call -> {
            String keyword = call.param("keyWord") == null ? "" : call.param("keyWord").trim();
            if (keyword.isEmpty()) {
                return StubServer.lotusError(E_NO_KEYWORD, "Please enter a keyword");
            }
            searched(keyword);
            String type = call.param("type") == null ? "0" : call.param("type");
            int start = call.intParam("start", 0);
            int count = call.intParam("count", 20);
            List<Users.Account> users = new ArrayList<>();
            List<Video> lives = new ArrayList<>();
            List<Video> videos = new ArrayList<>();
            if ("0".equals(type) || "1".equals(type)) {
                for (Users.Account account : mUsers.all()) {
                    if (matches(keyword, account.name, account.nickname)) {
                        users.add(account);
                    }
                }
            }
            for (Video video : mVideos) {
                boolean wanted = "0".equals(type) || (video.living ? "2" : "3").equals(type);
                if (wanted && matches(keyword, video.vid, video.title, video.name, video.nickname)) {
                    (video.living ? lives : videos).add(video);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("users", page(users, start, count));
            data.put("user_count", users.size());
            data.put("lives", page(lives, start, count));
            data.put("live_count", lives.size());
            data.put("videos", page(videos, start, count));
            data.put("video_count", videos.size());
            return StubServer.lotus(data);
        });
    }

    /** Adds a video of the user (live when living), titled; its owner's nickname comes from Users. */
    public Video addVideo(String vid, String owner, String title, boolean living) {
        Video video = new Video();
        video.vid = vid;
        video.name = owner;
        Users.Account account = mUsers.get(owner);
        video.nickname = account == null ? owner : account.nickname;
        video.title = title;
        video.living = living;
        mVideos.add(video);
        return video;
    }

    /** Counts a search for the keyword. */
    public void searched(String keyword) {
        Integer times = mSearched.get(keyword);
        mSearched.put(keyword, times == null ? 1 : times + 1);
    }

    private static boolean matches(String keyword, String... texts) {
        String key = keyword.toLowerCase(Locale.ROOT);
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static <T> List<T> page(List<T> list, int start, int count) {
        int from = Math.min(Math.max(start, 0), list.size());
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(count, 0))));
    }
}
