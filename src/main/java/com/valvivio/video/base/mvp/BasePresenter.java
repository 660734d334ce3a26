/*
 * Base of the presenters: holds the view from attachView to detachView; answers that arrive
 * after the view is gone find mView null.
 */
package com.valvivio.video.base.mvp;

public class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
