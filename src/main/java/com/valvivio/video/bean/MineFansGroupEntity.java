/*
 * One row of the my-fan-groups lists. From the server it is a group the user joined (fid, the
 * owner's name, nickname and logo, the group's name and level) or a member of the user's own
 * group (name, nickname, logo, stealth). The screen adds the row type (1 the own group's header,
 * 2 a group or member, 3 the no-members line) and the header's figures.
 */
package com.valvivio.video.bean;

import java.io.Serializable;
import java.util.List;

public class MineFansGroupEntity implements Serializable {

    private String fid;
    private String name;
    private String nickname;
    private String logoUrl;
    private String groupName;
    private int level;
    private boolean stealth;
    private int monthRank;
    private long expOfMonth;
    private int memberCount;
    private boolean showRenew;
    private int dataType;
    private List<String> logoList;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** True for a member who hides in the group: shown without name or face. */
    public boolean getStealth() {
        return stealth;
    }

    public int getMonthRank() {
        return monthRank;
    }

    public void setMonthRank(int monthRank) {
        this.monthRank = monthRank;
    }

    public long getExpOfMonth() {
        return expOfMonth;
    }

    public void setExpOfMonth(long expOfMonth) {
        this.expOfMonth = expOfMonth;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public boolean isShowRenew() {
        return showRenew;
    }

    public void setShowRenew(boolean showRenew) {
        this.showRenew = showRenew;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /** Logo urls of the first members, "secret" for one who hides. */
    public List<String> getLogoList() {
        return logoList;
    }

    public void setLogoList(List<String> logoList) {
        this.logoList = logoList;
    }
}
