/*
 * Loads one rank period from the server: the view gets the rankings, its empty state when both
 * lists are empty, or its error state with the failure's message.
 */
package com.valvivio.video.mvp.presenter;

import com.valvivio.video.base.mvp.BasePresenter;
import com.valvivio.video.bean.NewRankListUserEntityArray;
import com.valvivio.video.mvp.contract.RankDetailsContract;
import com.valvivio.video.mvp.net.IApi;
import com.valvivio.video.mvp.net.exception.ApiException;
import com.valvivio.video.mvp.net.exception.SimpleObserver;

public class RankDetailsPresenter extends BasePresenter<RankDetailsContract.IView> implements RankDetailsContract.IPresenter {

    @Override
    public void getRank(final String type) {
        IApi.INSTANCE.rankList(type).subscribe(new SimpleObserver<NewRankListUserEntityArray>() {
            @Override
            public void onNext(NewRankListUserEntityArray body) {
                if (mView == null) {
                    return;
                }
                if (body.getIncome().getList().isEmpty() && body.getConsume().getList().isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                }
                mView.notifyRank(type, body);
            }

            @Override
            protected void onError(ApiException e) {
                if (mView != null) {
                    mView.showError(e.getMessage());
                }
            }
        });
    }
}
