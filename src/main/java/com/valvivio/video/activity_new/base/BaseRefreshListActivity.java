/*
 * Sets up an activity showing a paged, pull-to-refresh list. initViews looks up the views,
 * configures the refresh layout, registers this class for refresh, load-more and back clicks, and
 * then passes the RecyclerView to the subclass. A pull refresh and the first loadData both reset
 * the page cursor to 0 and call onLoadData(false, 0); load-more calls onLoadData with the stored
 * cursor. Subclasses report the outcome through onLoadSuccess or onLoadError and then call
 * finishLoad. finishLoad stops the spinner and, after a reload, shows the list, the error view or
 * the empty view based on the adapter count and mLoadError.
 */
package com.valvivio.video.activity_new.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.valvivio.video.view_new.EmptyLayout;

/**
 * 列表基础界面
 */
public abstract class BaseRefreshListActivity extends BaseInjectActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected EmptyLayout mEmptyLayout;
    protected TextView mTvTitle;
    protected ImageView mIvTitleFunc;
    protected AppCompatImageView mIvBack;
    protected Space mStatusSpace;
    protected View android_refresh_layout;


    /**
     * Paging cursor passed to onLoadData on load-more; refreshes reset it to 0, and onLoadSuccess
     * replaces it only when given a non-negative start.
     */
    protected int mCurrentPageStart;
    /**
     * Set by onLoadError and read by finishLoad to pick the error view over the empty view;
     * onLoadSuccess and the end of every finishLoad clear it, so it lasts one load cycle.
     */
    protected boolean mLoadError;
    /**
     * Drawable and text used by showEmptyLayout; subclasses can swap them through the setters
     * before a load ends empty.
     */
    private int mEmptyRes = R.drawable.personal_empty;
    private int mEmptyText = R.string.empty_no_data_title;

    protected View fl_common_title;




    public BaseRefreshListActivity() {
    }


    @Override
    protected void initViews() {
        mStatusSpace = findViewById(R.id.v_status_space);
        mRefreshLayout = findViewById(com.righthandlive.offline.R.id.smart_refresh_layout);
        mRecyclerView = findViewById(com.righthandlive.offline.R.id.recycler_view);
        mEmptyLayout = findViewById(com.righthandlive.offline.R.id.empty_layout);
        mTvTitle = findViewById(com.righthandlive.offline.R.id.tv_common_title);
        mIvBack = findViewById(com.righthandlive.offline.R.id.iv_common_back);
        mIvTitleFunc = findViewById(R.id.iv_title_fun);

        fl_common_title = findViewById(R.id.fl_common_title);
        android_refresh_layout = findViewById(R.id.android_refresh_layout);
        // Runs after mStatusSpace is found because it sizes that view to the status bar height.
        initWindowParams();

        // Load-more starts enabled here, unlike the fragment base; onLoadSuccess turns it off when
        // a page returns no data or a negative start.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mIvBack.setOnClickListener(this);



        initRecyclerView(mRecyclerView);
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPageStart = 0;
        BaseRefreshListActivity.this.onLoadData(false, 0);
    }

    /**
     * Same reset as a pull refresh, so the first load and later refreshes follow one path.
     */
    @Override
    protected void loadData() {
        mCurrentPageStart = 0;
        BaseRefreshListActivity.this.onLoadData(false, 0);
    }

    /**
     * Continues from the cursor stored by the last onLoadSuccess; if it stored 20, this calls
     * onLoadData(true, 20).
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        BaseRefreshListActivity.this.onLoadData(true, mCurrentPageStart);
    }



    /**
     * @param loadMore true 加载更多
     *                 false 重新加载
     */
    protected abstract void onLoadData(boolean loadMore, int index);

    /**
     * Only records the failure; the view changes in the next finishLoad, so subclasses must call
     * finishLoad after it.
     */
    protected void onLoadError(boolean loadMore) {
        mLoadError = true;
    }


    protected abstract void initRecyclerView(RecyclerView recyclerView);





    @Override
    protected int getLayoutRes() {
        return R.layout.view_common_rectcler_layout;
    }


    protected void initWindowParams() {
        setFullLightStatusBar();
        setStatusHeight(mStatusSpace);
        setStatusBarColor(R.color.white);

    }









    /**
     * Skipped once the activity is finishing, so no views are touched after finish().
     */
    protected void finishLoad(boolean loadMore) {
        if (isFinishing()){
            return;
        }
        if (!loadMore) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // Only a reload changes the views; an empty or failed next page leaves the current list
        // visible.
        if (!loadMore) {
            if (getListCount() > 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLayout.hide();
            } else {
                if (mLoadError) {
                    showErrorLayout();
                } else {
                    showEmptyLayout();
                }
            }
        }
        mLoadError = false;
    }

    /**
     * Either a zero dataSize or a negative start turns load-more off, and a negative start keeps
     * the old cursor. Example: (true, 40, 20) stores 40 and keeps load-more on; (true, -1, 20)
     * keeps the old cursor and turns it off.
     */
    protected void onLoadSuccess(boolean loadMore, int currentPageStart, int dataSize) {
        mLoadError = false;
        if (currentPageStart >= 0) {
            mCurrentPageStart = currentPageStart;
        }
        if (dataSize > 0 && currentPageStart >= 0) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    protected void showErrorLayout() {
        mRecyclerView.setVisibility(View.GONE);
        // Uses a fixed image and network-error text rather than mEmptyRes and mEmptyText.
        mEmptyLayout.show(R.drawable.personal_empty, getString(R.string.Network_error));
    }

    protected void showEmptyLayout() {
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.show(getmEmptyRes(), getString(getmEmptyText()));
    }

    protected void setRecyclerTitle(int titleRes) {
        mTvTitle.setText(titleRes);
    }


    /**
     * Returns 0 when no adapter is set yet, which finishLoad treats as an empty list.
     */
    protected int getListCount() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            return mRecyclerView.getAdapter().getItemCount();
        }
        return 0;
    }

    /**
     * Handles only the back button; subclasses that override onClick need to call super to keep it
     * working.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.righthandlive.offline.R.id.iv_common_back) {
            finish();
        }
    }







    protected void setRecyclerTitle(String titleString) {
        mTvTitle.setText(titleString);
    }

    public void setmEmptyRes(int mEmptyRes) {
        this.mEmptyRes = mEmptyRes;
    }

    public int getmEmptyRes() {
        return mEmptyRes;
    }

    public void setmEmptyText(int mEmptyText) {
        this.mEmptyText = mEmptyText;
    }

    public int getmEmptyText() {
        return mEmptyText;
    }


}
