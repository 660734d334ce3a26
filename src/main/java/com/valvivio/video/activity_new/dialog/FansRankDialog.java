/*
 * Shows fan-group rankings in a dialog anchored to the bottom end, with month and total tabs,
 * pull-to-refresh and paged load-more. A tab click, a refresh or showDialog goes through loadData,
 * which maps the tab to the server's rank value (2 for month, 1 for total) and asks getGroupRank
 * for the first page. getGroupRank moves the paging cursor mIndex and fills the shared
 * fansGroupList. It also renumbers ranks and hands the list to the adapter. onFinish then stops
 * the refresh or load animation and switches between the list and the empty layout. mLoadError
 * carries an error from onLotusError to onFinish for one request only.
 */
package com.valvivio.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.valvivio.video.adapter_new.FansRankAdapter;
import com.valvivio.video.bean.FansRankEntity;
import com.valvivio.video.bean.FansRankEntityArray;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.view_new.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansRankDialog extends Dialog implements OnRefreshListener, OnLoadMoreListener {

    RecyclerView recyclerView;

    ImageView ivBack;

    SmartRefreshLayout mRefreshLayout;

    EmptyLayout emptyLayout;

    AppCompatTextView tvMonthRank;

    AppCompatTextView tvTotalRank;

    /**
     * Shared with the adapter: cleared when a first page succeeds, appended to on load-more.
     */
    private List<FansRankEntity> fansGroupList = new ArrayList<>();

    private FansRankAdapter mAdapter;

    private Context mContext;

    /**
     * Start offset for the next request: reset to 0 for a first page, then replaced by the
     * response's next value.
     */
    private int mIndex;

    /**
     * Set by the error callback, then read and reset in onFinish.
     */
    protected boolean mLoadError;

    /**
     * False selects the month tab, which is also the initial tab, so showDialog loads the monthly
     * ranking first.
     */
    private boolean isTotal;

    public FansRankDialog(@NonNull Context context) {
        super(context, R.style.NoTitle_Dialog);
        setContentView(R.layout.dialog_landscape_fans_rank);
        this.mContext = context;
        initView();
    }

    /**
     * Styles the first argument as the selected tab (bold, violet) and the second as unselected;
     * callers swap the arguments to switch tabs.
     */
    private void checkTitle(TextView tvMonthRank, TextView tvTotalRank) {
        tvMonthRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTotalRank.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvMonthRank.setTextColor(ContextCompat.getColor(mContext, R.color.fans_violet));
        tvTotalRank.setTextColor(ContextCompat.getColor(mContext, R.color.color_9));
    }

    private void initView() {
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Width comes from the screen height. On a 1920×1080 landscape screen this gives 1080
            // pixels, about half the width.
            lp.width = mContext.getResources().getDisplayMetrics().heightPixels;
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            window.setAttributes(lp);
        }

        mAdapter = new FansRankAdapter(mContext, fansGroupList);
        mAdapter.setOnItemClickListener(new FansRankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String userId) {
                UserUtil.showUserInfo(mContext, userId);
            }
        });

        ivBack = findViewById(com.righthandlive.offline.R.id.iv_common_back);
        tvMonthRank = findViewById(R.id.tv_month_rank);
        tvTotalRank = findViewById(R.id.tv_total_rank);
        recyclerView = findViewById(com.righthandlive.offline.R.id.recycler_view);
        mRefreshLayout = findViewById(com.righthandlive.offline.R.id.smart_refresh_layout);
        emptyLayout = findViewById(com.righthandlive.offline.R.id.empty_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        tvMonthRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must change before loadData, because loadData reads it to choose the
                // rank value.
                isTotal = false;
                checkTitle(tvMonthRank, tvTotalRank);
                loadData();
            }
        });
        tvTotalRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTotal = true;
                checkTitle(tvTotalRank, tvMonthRank);
                loadData();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Always requests a first page, which resets mIndex; the month tab sends rank 2 and the total
     * tab sends rank 1.
     */
    private void loadData() {
        if (!isTotal) {
            getGroupRank(false, 2);
        } else {
            getGroupRank(false, 1);
        }
    }

    /**
     * The request starts before show; its result is applied only if the dialog is showing when the
     * response arrives.
     */
    public void showDialog() {
        loadData();
        super.show();
    }

    /**
     * Numbers the entries by position, starting at 1, across the whole list, so appended pages
     * continue the count: after two pages of 20, the 21st entry gets rank 21.
     */
    private void setListRank() {
        if (fansGroupList.size() > 0) {
            for (int i = 0; i < fansGroupList.size(); i++) {
                fansGroupList.get(i).setRank(i + 1);
            }
        }
    }

    /**
     * Page size is fixed at 20. isLoadMore decides whether the cursor resets here and whether old
     * entries are cleared on success.
     */
    private void getGroupRank(final boolean isLoadMore, int rank) {
        if (!isLoadMore) {
            mIndex = 0;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", mIndex + "");
        params.put("rank", rank + "");
        params.put("count", "20");

        ApiHelper.fansGroupRank(this, params, new LotusCallback<FansRankEntityArray>() {
            @Override
            public void onSuccess(Response<FansRankEntityArray> response) {
                FansRankEntityArray rankArray = response.body();
                // A response that arrives after the dialog is dismissed, or for the tab not shown
                // now, is dropped, leaving the list and the cursor unchanged.
                if (rankArray != null && isShowing() && rank == (isTotal ? 1 : 2)) {
                    if (!isLoadMore) {
                        fansGroupList.clear();
                    }
                    // A null list leaves the entries as they were, but the cursor below still
                    // advances.
                    if (rankArray.getList() != null) {
                        fansGroupList.addAll(rankArray.getList());
                        setListRank();
                        mAdapter.setDataList(fansGroupList);
                    }

                    mIndex = rankArray.getNext();
                }
            }

            @Override
            public void onLotusError(int code, String message) {
                super.onLotusError(code, message);
                mLoadError = true;
                SingleToast.show(mContext, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isLoadMore) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh();
                }
                // Any entries, including those from earlier pages, keep the list visible even if
                // this request failed.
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
                // Cleared so that the next request starts without a stale error.
                mLoadError = false;
            }
        });
    }

    private void showEmptyLayout() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.show(R.drawable.icon_empty_fans_rank, mContext.getString(R.string.fans_rank_empty));
    }

    private void showErrorLayout() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.show(R.drawable.icon_empty_fans_rank, mContext.getString(R.string.fans_rank_empty));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!isTotal) {
            getGroupRank(true, 2);
        } else {
            getGroupRank(true, 1);
        }
    }
}
