/*
 * An anchor's fan group: its id, name and level, its rank and experience this month, how many
 * members it has and the list of them.
 */
package com.valvivio.video.bean;

import java.io.Serializable;

public class FansOptionsEntity implements Serializable {

    private String fid;
    private String name;
    private int level;
    private int thisMonthRank;
    private long thisMonthExp;
    private int totalMembers;
    private MemberListEntity memberList;

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getThisMonthRank() {
        return thisMonthRank;
    }

    public long getThisMonthExp() {
        return thisMonthExp;
    }

    public int getTotalMembers() {
        return totalMembers;
    }

    public MemberListEntity getMemberList() {
        return memberList;
    }
}
