/*
 * Shows the fan-group ranking in a pull-to-refresh list, with a month tab and a total tab.
 * initViews wires the adapter and the refresh layout and styles the tabs. loadData (on refresh or
 * a tab click) and onLoadMore both call getGroupRank with rank code 2 for month or 1 for total,
 * picked by isTotal. getGroupRank fetches 20 entries from offset mIndex, then replaces or appends
 * them to fansGroupList, renumbers the ranks and stores the server's next offset. Its onFinish
 * ends the spinner, chooses between the list and the empty or error view, and allows load-more
 * only while the offset is positive.
 */
package com.valvivio.video.activity_new;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.righthandlive.offline.R;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.adapter_new.FansRankAdapter;
import com.valvivio.video.bean.FansRankEntity;
import com.valvivio.video.bean.FansRankEntityArray;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.utils.FlavorUtils;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.view_new.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 粉丝团榜单页
 */
public class FansGroupRankActivity extends BaseInjectActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Filled by the view binding; the list views use com.righthandlive.offline.R ids and the two
     * tabs use com.ccvideo.R ids.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(com.ccvideo.R.id.tv_month_rank)
    AppCompatTextView tvMonthRank;
    @BindView(com.ccvideo.R.id.tv_total_rank)
    AppCompatTextView tvTotalRank;

    /**
     * Set by onLotusError and read then reset in onFinish, so each request decides between the
     * error and empty views on its own result.
     */
    protected boolean mLoadError;

    private FansRankAdapter mAdapter;

    /**
     * The adapter receives this same list at construction and again through setDataList, and the
     * response handler mutates it in place.
     */
    private List<FansRankEntity> fansGroupList = new ArrayList<>();

    /**
     * Offset of the next page: reset to 0 for a fresh load and replaced by the response's getNext
     * after each successful request.
     */
    private int mIndex;
    /**
     * Defaults to false, so the first load and every refresh start on the month ranking until the
     * total tab is clicked.
     */
    private boolean isTotal;// 区分月榜和总榜

    /**
     * Read from the "is_from_living" extra; when true, the selected tab is coloured fans_violet
     * instead of color_3.
     */
    private boolean isFromLiving;

    @Override
    protected int getLayoutRes() {
        return com.ccvideo.R.layout.activity_fans_rank;
    }

    @Override
    protected void initViews() {
        mAdapter = new FansRankAdapter(mActivity, fansGroupList);
        mAdapter.setOnItemClickListener(new FansRankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String userId) {
                // Tapping a row opens the user's info unless FlavorUtils.isFuRong() is true.
                if (!FlavorUtils.isFuRong())
                    UserUtil.showUserInfo(mActivity, userId);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // Load-more starts enabled; after each request onFinish switches it on or off from mIndex.
        mRefreshLayout.setEnableLoadMore(true);// 是否启用加载
        mRefreshLayout.setEnableAutoLoadMore(true);//自动加载更多
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动
        mRefreshLayout.setOnRefreshListener(this);// 刷新监听
        mRefreshLayout.setOnLoadMoreListener(this);// 加载监听
        isFromLiving = getIntent().getBooleanExtra("is_from_living", false);
        // Initial styling matches isTotal being false: the month tab is bold and the total tab
        // normal.
        tvMonthRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTotalRank.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if (isFromLiving) {
            tvMonthRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.fans_violet));
            tvTotalRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.color_9));
        } else {
            tvMonthRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.color_3));
            tvTotalRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.color_9));
        }
    }

    /**
     * A non-load-more call resets the offset first, so a refresh always asks from the top. For
     * example, a refresh sends start=0 and count=20; a reply with next=20 sets mIndex to 20, and
     * the following load-more sends start=20.
     */
    private void getGroupRank(final boolean isLoadMore, int rank) {
        if (!isLoadMore) {
            mIndex = 0;
        }
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + mIndex);
        map.put("rank", "" + rank);//(1-总榜 2-月榜)
        map.put("count", "20");
        ApiHelper.fansGroupRank(this, map, new LotusCallback<FansRankEntityArray>() {

            @Override
            public void onSuccess(Response<FansRankEntityArray> response) {
                FansRankEntityArray fansRankEntityArray = response.body();
                // A null body, a finishing activity or a late reply for the other tab leaves the
                // list and mIndex untouched.
                if (fansRankEntityArray == null || isFinishing() || rank != (isTotal ? 1 : 2)) {
                    return;
                }

                // The old rows are cleared only once a refresh has succeeded, so a failed refresh
                // keeps showing the previous data.
                if (!isLoadMore) {
                    fansGroupList.clear();
                }

                // A null list adds nothing, but mIndex is still overwritten from getNext below.
                if (fansRankEntityArray.getList() != null) {
                    fansGroupList.addAll(fansRankEntityArray.getList());
                    // Ranks are renumbered over the whole list from its positions, so a second
                    // page of 20 becomes ranks 21 to 40.
                    setListRank();
                    mAdapter.setDataList(fansGroupList);
                }

                // A next offset of 0 or less turns load-more off in onFinish.
                mIndex = fansRankEntityArray.getNext();
            }

            @Override
            public void onLotusError(int status, String errorMsg) {
                super.onLotusError(status, errorMsg);
                // Recorded so onFinish shows the error layout rather than the empty one when no
                // rows are present.
                mLoadError = true;
                SingleToast.show(mActivity, errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Stops whichever spinner started this request: load-more for paging, refresh
                // otherwise.
                if (isLoadMore) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh();
                }

                // Any rows already held keep the list visible even after an error; the empty or
                // error layout appears only when the list is empty.
                if (fansGroupList.size() > 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.hide();
                } else {
                    if (mLoadError) {
                        showErrorLayout();
                    } else {
                        showEmptyLayout();
                    }
                }
                // Cleared so the next request starts without a stale error.
                mLoadError = false;

                // After a reply with next=40, load-more stays on; next=0 turns it off, so the last
                // page stops further paging.
                mRefreshLayout.setEnableLoadMore(mIndex > 0);
            }
        });
    }

    @Override
    protected void loadData() {
        // Always reloads from offset 0 for the current tab; it serves the first load,
        // pull-to-refresh and both tab clicks.
        if (!isTotal) {
            getGroupRank(false, 2);
        } else {
            getGroupRank(false, 1);
        }
    }

    /**
     * Hides only the list, not the refresh layout, and shows the same icon and text as the empty
     * layout.
     */
    private void showErrorLayout() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.show(com.ccvideo.R.drawable.icon_empty_fans_rank, getString(com.ccvideo.R.string.fans_rank_empty));
    }

    /**
     * The rank is taken from each entry's position in fansGroupList, starting at 1, not from the
     * response.
     */
    private void setListRank() {
        if (fansGroupList.size() > 0) {
            for (int i = 0; i < fansGroupList.size(); i++) {
                FansRankEntity fansRankEntity = fansGroupList.get(i);
                fansRankEntity.setRank(i + 1);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    private void showEmptyLayout() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.show(com.ccvideo.R.drawable.icon_empty_fans_rank, getString(com.ccvideo.R.string.fans_rank_empty));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the same rank code as loadData, so new pages are appended to the tab currently
        // shown.
        if (!isTotal) {
            getGroupRank(true, 2);
        } else {
            getGroupRank(true, 1);
        }
    }

    /**
     * One handler serves the back button and both tabs; the ids come from two resource classes.
     */
    @OnClick({R.id.iv_common_back, com.ccvideo.R.id.tv_month_rank, com.ccvideo.R.id.tv_total_rank})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case com.ccvideo.R.id.tv_month_rank:
                // isTotal is set before loadData so the request uses the new rank code; the list
                // is replaced once the reply succeeds.
                isTotal = false;
                tvMonthRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTotalRank.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (isFromLiving) {
                    tvMonthRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.fans_violet));
                    tvTotalRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.color_3));
                } else {
                    tvMonthRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.color_3));
                    tvTotalRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.color_9));
                }
                // Reloads even when the tab clicked is already selected.
                loadData();
                break;
            case com.ccvideo.R.id.tv_total_rank:
                isTotal = true;
                tvTotalRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvMonthRank.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (isFromLiving) {
                    tvTotalRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.fans_violet));
                    tvMonthRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.color_3));
                } else {
                    tvTotalRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.color_3));
                    tvMonthRank.setTextColor(ContextCompat.getColor(this, com.ccvideo.R.color.color_9));
                }
                loadData();
                break;
            default:
                break;
        }
    }

}
