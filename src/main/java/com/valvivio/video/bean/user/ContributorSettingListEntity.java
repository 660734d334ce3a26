/*
 * The contributor rankings' list sizes, one entry per type.
 */
package com.valvivio.video.bean.user;

import java.util.ArrayList;

public class ContributorSettingListEntity {

    private ArrayList<ContributorSettingEntity> rankNum = new ArrayList<>();

    public ArrayList<ContributorSettingEntity> getRankNum() {
        return rankNum;
    }
}
