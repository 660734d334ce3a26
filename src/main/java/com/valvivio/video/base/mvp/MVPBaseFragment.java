/*
 * Base of the fragments with a presenter: the presenter class is the second type argument; it is
 * created and attached in onCreate and detached in onDestroy. The view states go to the
 * StateLayout given to initStateLayout, which starts out loading.
 */
package com.valvivio.video.base.mvp;

import android.os.Bundle;

import com.valvivio.video.view.StateLayout;

import java.lang.reflect.ParameterizedType;

public abstract class MVPBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends EmptyFragment implements BaseView {

    protected P mPresenter;
    private StateLayout mStateLayout;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> c = getClass();
        while (c.getSuperclass() != MVPBaseFragment.class) {
            c = c.getSuperclass();
        }
        try {
            Class<P> presenterClass = (Class<P>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[1];
            mPresenter = presenterClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the presenter of " + getClass().getName(), e);
        }
        mPresenter.attachView((V) this);
    }

    protected void initStateLayout(StateLayout stateLayout) {
        mStateLayout = stateLayout;
        showLoading();
    }

    @Override
    public void showLoading() {
        if (mStateLayout != null) {
            mStateLayout.showLoading();
        }
    }

    @Override
    public void showContent() {
        if (mStateLayout != null) {
            mStateLayout.showContent();
        }
    }

    @Override
    public void showEmpty() {
        if (mStateLayout != null) {
            mStateLayout.showEmpty();
        }
    }

    @Override
    public void showError(String message) {
        if (mStateLayout != null) {
            mStateLayout.showError(message);
        }
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
