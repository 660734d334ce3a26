/*
 * The chat's cache of user records, by user number, so that chat screens can show a user's name
 * and avatar without asking the server again. Kept in memory.
 */
package com.valvivio.video.chat_new;

import com.valvivio.video.bean.user.User;

import java.util.HashMap;
import java.util.Map;

public class ChatUserUtil {

    private static final Map<String, User> sUsers = new HashMap<>();

    /** Stores (or replaces) the record of the user; records without a number are skipped. */
    public static synchronized void saveUserinfoToCache(User user) {
        if (user != null && user.getName() != null) {
            sUsers.put(user.getName(), user);
        }
    }

    public static synchronized User getUserinfoFromCache(String userNumber) {
        return sUsers.get(userNumber);
    }
}
