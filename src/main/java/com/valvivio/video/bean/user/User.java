/*
 * A user as the server describes one: the user number (name), nickname, avatar url and the
 * profile fields, with the accounts bound to it (auth: type such as "phone", and its token).
 */
package com.valvivio.video.bean.user;

import com.valvivio.video.bean.TagEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable {

    private String name;
    private String nickname;
    private String logourl;
    private String gender;
    private String birthday;
    private String location;
    private String signature;
    private String share_url;
    private int level;
    private int anchor_level;
    private int noble_level;
    private int vip_level;
    private int fans_count;
    private int follow_count;
    private int is_cert;
    private int vip;
    private String title_name;
    private String title_color;
    private String certification;
    private int solo_status;
    private String aclocation;
    /** 1 when the user who asked follows this user. */
    private int followed;
    private List<TagEntity> tags;
    private List<AuthEntity> auth;

    public static class AuthEntity implements Serializable {
        private String type;
        private String token;
        /** 1 for the account the user signed in with, 0 for one bound afterwards. */
        private int login;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setLogin(int login) {
            this.login = login;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogourl() {
        return logourl;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLocation() {
        return location;
    }

    public String getSignature() {
        return signature;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getLevel() {
        return level;
    }

    public int getAnchor_level() {
        return anchor_level;
    }

    public int getNoble_level() {
        return noble_level;
    }

    public int getVip_level() {
        return vip_level;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getVip() {
        return vip;
    }

    /** The user's title, shown in place of the level when not empty. */
    public String getTitle_name() {
        return title_name;
    }

    /** The title badge's colour, "#RRGGBB". */
    public String getTitle_color() {
        return title_color;
    }

    /** The certification shown beside the name; empty when the user has none. */
    public String getCertification() {
        return certification;
    }

    public int getIs_cert() {
        return is_cert;
    }

    public int getSolo_status() {
        return solo_status;
    }

    /** Never null, so that callers can add a newly bound account. */
    public List<AuthEntity> getAuth() {
        if (auth == null) {
            auth = new ArrayList<>();
        }
        return auth;
    }

    public String getAclocation() {
        return aclocation;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public List<TagEntity> getTags() {
        return tags;
    }
}
