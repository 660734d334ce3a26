/*
 * How many entries a contributor ranking of one type (0 all-time, 1 day, 2 week, 3 year) lists.
 */
package com.valvivio.video.bean.user;

public class ContributorSettingEntity {

    private int type;
    private int count;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
