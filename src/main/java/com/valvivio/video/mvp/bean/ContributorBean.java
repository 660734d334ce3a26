/*
 * A contributor ranking: its entries and the viewer's own place (rank 0 when not on it), with
 * the place as text and the viewer's score.
 */
package com.valvivio.video.mvp.bean;

import java.util.ArrayList;
import java.util.List;

public class ContributorBean {

    private Users users;
    private int rank;
    private String rankDesc;
    private long rankScore;

    public static class Users {
        private List<ContributorListBean> list = new ArrayList<>();

        public List<ContributorListBean> getList() {
            return list;
        }
    }

    public Users getUsers() {
        return users;
    }

    public int getRank() {
        return rank;
    }

    public String getRankDesc() {
        return rankDesc;
    }

    public long getRankScore() {
        return rankScore;
    }
}
