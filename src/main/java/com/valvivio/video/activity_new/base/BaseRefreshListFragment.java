/*
 * Base fragment for a paged list with pull-to-refresh and load-more. onCreateView inflates
 * getLayoutResource, binds the three views through ButterKnife, and then initView configures the
 * refresh layout and passes the RecyclerView to the subclass. startLoadData, refresh and load-more
 * all call the abstract onLoadData. Subclasses report results through onLoadSuccess,
 * onLoadNoLimitSuccess or onLoadError and then call finishLoad, which chooses the list, error or
 * empty view. onDestroyView cancels OkGo requests tagged with this fragment, unregisters it from
 * EventBus, and unbinds the views, which nulls the bound fields; this is why many helpers
 * null-check them or catch exceptions.
 */
package com.valvivio.video.activity_new.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.valvivio.video.abstract_impl.AbstractRxJavaObserver;
import com.valvivio.video.base.BaseFragment;
import com.valvivio.video.bean.user.UserEntity;
import com.valvivio.video.bean.video.VideoEntity;
import com.valvivio.video.utils.rxjava.RxView;
import com.valvivio.video.view_new.EmptyLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 包含刷新加载的列表联动fragment
 */
public abstract class BaseRefreshListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Default layout returned by getLayoutResource; it must contain the three ids bound below, or
     * binding in onCreateView fails.
     */
    int mLyaoutResource = R.layout.fragment_common_recycler_layout;
    @BindView(com.righthandlive.offline.R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(com.righthandlive.offline.R.id.empty_layout)
    public EmptyLayout mEmptyLayout;
    @BindView(com.righthandlive.offline.R.id.smart_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    protected Unbinder mUnbinder;

    /**
     * Start index for the next load-more request; reset to 0 by refreshes and startLoadData, and
     * updated by the success callbacks.
     */
    protected int mCurrentPageStart;

    /**
     * Set by onLoadError and read by the following finishLoad to show the error view instead of
     * the empty view; cleared at the end of finishLoad.
     */
    protected boolean mLoadError;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        // Binding has to happen before initView, which uses mRefreshLayout immediately.
        mUnbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    protected int getLayoutResource() {
        return mLyaoutResource;
    }

    /**
     * Subclasses call this to request the first page, following the same path as a pull refresh.
     */
    protected void startLoadData(){
        mCurrentPageStart = 0;
        onLoadData(false, 0);
    }

    protected void initView() {
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Load-more starts disabled and is switched on only by a success callback.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        initRecyclerView(mRecyclerView);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        BaseRefreshListFragment.this.onLoadData(true, mCurrentPageStart);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPageStart = 0;
        BaseRefreshListFragment.this.onLoadData(false, 0);
    }

    /**
     * @param loadMore true 加载更多
     *                 false 重新加载
     */
    protected abstract void onLoadData(boolean loadMore, int index);

    /**
     * Load-more is enabled only when the page had data and the start is non-negative. Example:
     * (false, 20, 20) stores 20 and enables it; (true, 40, 0) stores 40 but disables it.
     */
    protected void onLoadSuccess(boolean loadMore, int currentPageStart, int dataSize) {
        try {
            mLoadError = false;
            if (currentPageStart >= 0) {
                mCurrentPageStart = currentPageStart;
            }

            if (dataSize > 0 && currentPageStart >= 0) {
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    protected void onLoadError(boolean loadMore) {
        mLoadError = true;
    }

    /**
     * Returns without doing anything once the fragment is detached. Exceptions are printed rather
     * than thrown, so an exception before the last step leaves mLoadError unchanged.
     */
    protected void finishLoad(boolean loadMore) {
        try {
            if (!isAdded()){
                return;
            }
            if (!loadMore) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
            }
            // Only a reload swaps the views; after load-more the existing list stays visible
            // whatever happened.
            if (!loadMore) {
                if (getListCount() > 0) {
                    hideEmptyView();
                } else {
                    if (mLoadError) {
                        showErrorLayout();
                    } else {
                        showEmptyLayout();
                    }
                }
            }
            mLoadError = false;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Unlike onLoadSuccess, this stores the start even when it is negative and always enables
     * load-more, whatever dataSize is.
     */
    protected void onLoadNoLimitSuccess(boolean loadMore, int currentPageStart, int dataSize) {
        try {
            mLoadError = false;
            mCurrentPageStart = currentPageStart;
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    protected void showErrorLayout() {
        try {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
            if (mEmptyLayout != null) {
                mEmptyLayout.show(R.mipmap.icon_network_error, getString(R.string.network_error_please_refresh));
            }
            // Tapping the error layout asks the refresh layout to refresh on its own;
            // throttleFirst drops any tap that comes within 1000 ms of the last accepted one.
            RxView.clicks(mEmptyLayout)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new AbstractRxJavaObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            mRefreshLayout.autoRefresh();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    protected void showEmptyLayout() {
        try {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.show(R.drawable.personal_empty, getString(R.string.empty_no_data_title));
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    protected abstract void initRecyclerView(RecyclerView recyclerView);

    /**
     * Returns 0 when there is no adapter, which finishLoad treats as an empty list.
     */
    protected int getListCount() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            return mRecyclerView.getAdapter().getItemCount();
        }
        return 0;
    }

    protected void hideEmptyView() {
        try {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.hide();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Keeps the first occurrence and removes later repeats: VideoEntity items match by vid,
     * UserEntity items by name, and null keys never match. j walks down from the end, so removing
     * index j does not shift items still to be checked. Example: vids [a, b, a, c, b] become [a,
     * b, c].
     */
    protected void removeDuplicateData(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if(list.get(j) instanceof VideoEntity) {
                    VideoEntity video1 = (VideoEntity) list.get(j);
                    VideoEntity video = (VideoEntity) list.get(i);
                    if (video1.getVid() != null && video.getVid() != null && video1.getVid().equals(video.getVid())) {
                        list.remove(j);
                    }
                } else if(list.get(j) instanceof UserEntity) {
                    UserEntity userEntity1 = (UserEntity) list.get(j);
                    UserEntity userEntity = (UserEntity) list.get(i);
                    if (userEntity.getName() != null && userEntity1.getName() != null && userEntity.getName().equals(userEntity1.getName())) {
                        list.remove(j);
                    }
                }
            }
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment so their callbacks do not reach views that
        // are about to be unbound.
        OkGo.getInstance().cancelTag(this);
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
