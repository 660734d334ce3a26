/*
 * Part of the server stand-in: the users it knows and their sessions.
 */
package com.valvivio.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Users {

    /** A user record, sent as the app's User bean. */
    public static class Account {
        public String name;
        public String nickname;
        public String logourl;
        public String gender;
        public String birthday;
        public String location;
        public String signature;
        public int level;
        public int fans_count;
        public int follow_count;
        /** The my-center header's badges: vip flag, levels, title (name and "#RRGGBB" colour), certification. */
        public int vip;
        public int vip_level;
        public int anchor_level;
        public int noble_level;
        public String title_name;
        public String title_color;
        public String certification;
        /** The link that sharing the user's page sends. */
        public String share_url;
        public List<Auth> auth = new ArrayList<>();
        /** Not sent to the app. */
        public transient String password;
    }

    /** An account bound to a user, such as {"type": "phone", "token": "86_13800000000"}. */
    public static class Auth {
        public String type;
        public String token;

        public Auth(String type, String token) {
            this.type = type;
            this.token = token;
        }
    }

    private final Map<String, Account> mAccounts = new LinkedHashMap<>();
    private final Map<String, String> mSessions = new LinkedHashMap<>();

    public Account add(String name, String nickname) {
        Account account = new Account();
        account.name = name;
        account.nickname = nickname;
        mAccounts.put(name, account);
        return account;
    }

    public Account get(String name) {
        return mAccounts.get(name);
    }

    /** Every user, in the order added. */
    public Collection<Account> all() {
        return mAccounts.values();
    }

    /** Opens a session for the user and returns its id. */
    public String signIn(String name) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(sessionId, name);
        return sessionId;
    }

    public void signOut(String sessionId) {
        mSessions.remove(sessionId);
    }

    public Account bySession(String sessionId) {
        String name = sessionId == null ? null : mSessions.get(sessionId);
        return name == null ? null : mAccounts.get(name);
    }
}
