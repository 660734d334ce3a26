/*
 * One rank period's list: the presenter loads the period, the view shows it.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseView;
import com.valvivio.video.bean.NewRankListUserEntityArray;

public interface RankDetailsContract {

    interface IView extends BaseView {
        /** The period's income and consume rankings have arrived. */
        void notifyRank(String type, NewRankListUserEntityArray bodyArray);
    }

    interface IPresenter {
        /** Loads the period type (weekall, monthall, yearall or all). */
        void getRank(String type);
    }
}
