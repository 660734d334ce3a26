/*
 * One row of a rank list: the user, what they received (riceroll, income list) or spent (ecoin,
 * consume list), and their live video when they are on air.
 */
package com.valvivio.video.bean;

public class NewRankListUserEntity {

    private String name;
    private String nickname;
    private String logourl;
    private long riceroll;
    private long ecoin;
    private LiveEntity live;

    /** The user's live video: its vid and permission code. */
    public static class LiveEntity {
        private String vid;
        private int perm;

        public String getVid() {
            return vid;
        }

        public int getPerm() {
            return perm;
        }
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogourl() {
        return logourl;
    }

    public long getRiceroll() {
        return riceroll;
    }

    public long getEcoin() {
        return ecoin;
    }

    public LiveEntity getLive() {
        return live;
    }
}
