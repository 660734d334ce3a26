/*
 * One contributor on a ranking: the user, what they gave, whether the viewer may surpass them,
 * and the place the screen numbers them with.
 */
package com.valvivio.video.mvp.bean;

public class ContributorListBean {

    private UserBean user;
    private long riceroll;
    private boolean surpass;
    private int index;

    public static class UserBean {
        private String name;
        private String nickname;
        private String logoUrl;
        private boolean stealth;

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public boolean getStealth() {
            return stealth;
        }
    }

    public UserBean getUser() {
        return user;
    }

    public long getRiceroll() {
        return riceroll;
    }

    public boolean isSurpass() {
        return surpass;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
