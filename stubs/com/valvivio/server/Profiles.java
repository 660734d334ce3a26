/*
 * Part of the server stand-in: users' pages. The full user record as a viewer sees it (whether
 * the viewer follows the user), each user's images and activity posts, follows between users
 * (which move the fans and following counts of both), and profile edits.
 */
package com.valvivio.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Profiles {

    /** Lotus error code for a user number the server doesn't know. */
    public static final int E_NO_USER = 19101;
    /** Posts in one page of lotus/user/trends. */
    public static final int PAGE_SIZE = 10;

    /** An image on a user's page. */
    public static class Image {
        public int id;
        public String url;
    }

    /** An activity post. */
    public static class Post {
        public int id;
        public String content;
        public String time;
    }

    private final Users mUsers;
    private final Map<String, List<Image>> mImages = new HashMap<>();
    private final Map<String, List<Post>> mPosts = new HashMap<>();
    /** "follower followed" pairs. */
    private final Set<String> mFollows = new HashSet<>();
    private int mLastId;

    Profiles(StubServer server) {
        mUsers = server.users;

        // The full record of user "name"; "followed" tells whether the caller follows them.
        server.on("lotus/user/infofull", call -> {
            Users.Account account = mUsers.get(call.param("name"));
            if (account == null) {
                return StubServer.lotusError(E_NO_USER, "No such user");
            }
            JsonObject user = StubServer.GSON.toJsonTree(account).getAsJsonObject();
            user.addProperty("followed", call.user != null && follows(call.user.name, account.name) ? 1 : 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user", user);
            return StubServer.lotus(data);
        });

        // "count" images of user "name" from "start".
        server.on("lotus/user/showlist", call -> {
            List<Image> all = mImages.getOrDefault(call.param("name"), new ArrayList<>());
            int start = Math.max(0, call.intParam("start", 0));
            int end = Math.min(all.size(), start + Math.max(0, call.intParam("count", 20)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("images", start < end ? all.subList(start, end) : new ArrayList<>());
            return StubServer.lotus(data);
        });

        // Page "page" of user "name"'s posts, newest first; "next" is the page after it.
        server.on("lotus/user/trends", call -> {
            List<Post> all = mPosts.getOrDefault(call.param("name"), new ArrayList<>());
            int page = Math.max(0, call.intParam("page", 0));
            List<Post> list = new ArrayList<>();
            for (int i = all.size() - 1 - page * PAGE_SIZE; i >= 0 && list.size() < PAGE_SIZE; i--) {
                list.add(all.get(i));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("next", page + 1);
            return StubServer.lotus(data);
        });

        // The caller follows ("action" 1) or unfollows (0) user "name".
        server.on("lotus/user/follow", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            Users.Account target = mUsers.get(call.param("name"));
            if (target == null) {
                return StubServer.lotusError(E_NO_USER, "No such user");
            }
            if (target == call.user) {
                return StubServer.lotusError(19102, "You can't follow yourself");
            }
            boolean follow = call.intParam("action", 1) == 1;
            if (follow != follows(call.user.name, target.name)) {
                int step = follow ? 1 : -1;
                if (follow) {
                    mFollows.add(call.user.name + " " + target.name);
                } else {
                    mFollows.remove(call.user.name + " " + target.name);
                }
                target.fans_count += step;
                call.user.follow_count += step;
            }
            return StubServer.lotus(new JsonObject());
        });

        // Changes the caller's "nickname" and "signature".
        server.on("lotus/user/edit", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            String nickname = call.param("nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                return StubServer.lotusError(19103, "The nickname is empty");
            }
            call.user.nickname = nickname.trim();
            if (call.param("signature") != null) {
                call.user.signature = call.param("signature");
            }
            return StubServer.lotus(null);
        });
    }

    public boolean follows(String follower, String followed) {
        return mFollows.contains(follower + " " + followed);
    }

    public Image addImage(String name, String url) {
        Image image = new Image();
        image.id = ++mLastId;
        image.url = url;
        mImages.computeIfAbsent(name, k -> new ArrayList<>()).add(image);
        return image;
    }

    /** Adds a post as the user's newest. */
    public Post addPost(String name, String content, String time) {
        Post post = new Post();
        post.id = ++mLastId;
        post.content = content;
        post.time = time;
        mPosts.computeIfAbsent(name, k -> new ArrayList<>()).add(post);
        return post;
    }
}
