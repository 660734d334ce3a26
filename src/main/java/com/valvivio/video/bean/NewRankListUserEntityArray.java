/*
 * One period's rankings: who received the most (income) and who spent the most (consume).
 */
package com.valvivio.video.bean;

import java.util.ArrayList;
import java.util.List;

public class NewRankListUserEntityArray {

    private RankList income;
    private RankList consume;

    public static class RankList {
        private List<NewRankListUserEntity> list = new ArrayList<>();

        public List<NewRankListUserEntity> getList() {
            return list;
        }
    }

    public RankList getIncome() {
        return income;
    }

    public RankList getConsume() {
        return consume;
    }
}
