/*
 * One fan group in the ranking: the group, its owner (name, nickname, logo), its level, the
 * experience it is ranked by and its rank, which the screens renumber by position.
 */
package com.valvivio.video.bean;

import java.io.Serializable;

public class FansRankEntity implements Serializable {

    private String name;
    private String nickname;
    private String logoUrl;
    private String groupName;
    private int level;
    private long exp;
    private int rank;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getLevel() {
        return level;
    }

    public long getExp() {
        return exp;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
