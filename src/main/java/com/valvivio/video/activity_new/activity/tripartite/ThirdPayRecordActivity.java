/*
 * Shows a paged list of cash-out records, each page fetched by a POST request: pull-to-refresh
 * restarts from page 0, and the recycler view's auto load-more appends the next page. Both paths
 * go through getCashInfo. It stores the mode in mIsLoadMore, and its callbacks read that flag to
 * decide whether the shared mRecordListEntityList is cleared or appended to. mCurrentIndex carries
 * the page cursor that the server returns. The list and adapter created in initViews must exist
 * before any getCashInfo callback runs. Tapping a row requests that record's detail and opens
 * CashOutDetailActivity with the result as an extra.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.third_cash_out.PayRecordDetailEntity;
import com.valvivio.video.bean.third_cash_out.ThirdPayRecordListEntity;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.Logger;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现记录
 */
public class ThirdPayRecordActivity extends BaseInjectActivity {

    private static final String TAG = "ThirdPayRecordActivity";
    /**
     * Intent extra key under which the fetched PayRecordDetailEntity is passed to
     * CashOutDetailActivity.
     */
    public static final String RECORD_DETAIL = "record_detail";
    private ThirdPayCommonRcvAdapter mAdapter;

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @BindView(com.righthandlive.offline.R.id.tv_common_title)
    TextView mTvTitle;

    @BindView(com.righthandlive.offline.R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.v_status_space)
    Space vStatusSpace;
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerView mRecyclerView;

    /**
     * Page cursor sent as the page parameter. It is reset to 0 on refresh and replaced by the
     * server's next value after each successful page, so it is never incremented locally.
     */
    private int mCurrentIndex = 0;
    /**
     * Mode of the most recent getCashInfo call, read later by its asynchronous callbacks.
     */
    private boolean mIsLoadMore;
    /**
     * Backing list shared with mAdapter. It is changed in place and the adapter is then notified,
     * so it must stay the same instance.
     */
    private List<PayRecordDetailEntity> mRecordListEntityList;

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, and only after registerEventBus in
     * initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage eventBusMessage) {
        if (isFinishing() || eventBusMessage == null) {
            return;
        }
        eventBusMessage.getWhat();
    }

    @Override
    protected void loadData() {
        // The first load takes the refresh path, so it starts from page 0 and replaces any rows.
        getCashInfo(false);
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        registerEventBus();
        mEmptyView.setEmptyIcon(R.drawable.icon_no_cash_record);
        mTvTitle.setText(R.string.cash_out_record);
        mEmptyView.setTitle(getString(R.string.have_no_cash_out));

        // Auto load-more calls getCashInfo(true) once the list is scrolled to its end.
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getCashInfo(true);
            }
        });

        // The refresh layout handles only pull-to-refresh; paging is left to the recycler view's
        // own load-more.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCashInfo(false);
            }
        });

        mRecordListEntityList = new ArrayList<>();

        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // adapterPosition indexes straight into mRecordListEntityList, which relies on the
                // adapter showing one row per entry with no header offset.
                if (mRecordListEntityList.get(adapterPosition) != null) {
                    getDetailCashOut(mRecordListEntityList.get(adapterPosition).getId());
                }
            }
        });

        // The adapter gets the same list instance that the network callbacks fill.
        mAdapter = new ThirdPayCommonRcvAdapter(mActivity, mRecordListEntityList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getCashInfo(true);
            }
        });

    }

    /**
     * Requests one page of up to 20 records with type 0. With loadMore false the cursor resets to
     * 0 and onSuccess clears the list first; with true the stored cursor is sent and the rows are
     * appended. Example: a refresh whose response has next 1 leaves mCurrentIndex at 1, so the
     * following scroll to the end sends page 1 and appends that page.
     */
    private void getCashInfo(boolean loadMore) {
        mIsLoadMore = loadMore;
        if (!loadMore) {
            mCurrentIndex = 0;
        }
        // tag(this) files the request under this activity as its OkGo tag.
        PostRequest<ThirdPayRecordListEntity> post = OkGo.<ThirdPayRecordListEntity>post(ApiConstant.getLotusCashRecordList())
                .tag(this)
                .params("page", mCurrentIndex + "")
                .params("type", 0)
                .params("size", "20");
        post.executeLotus(new LotusCallback<ThirdPayRecordListEntity>() {
            /** Set once a page has told the recycler view whether more may follow. */
            private boolean mLoadMoreTold;

            @Override
            public void onStart(Request<ThirdPayRecordListEntity, ? extends Request> request) {
                super.onStart(request);
                // The dialog is shown for load-more pages as well as refreshes.
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<ThirdPayRecordListEntity> response) {
                ThirdPayRecordListEntity body = response.body();
                Logger.e(TAG, body + "==CashInfo");
                if (body != null) {
                    if (!isFinishing()) {
                        // A refresh replaces all rows, while load-more keeps the existing rows and
                        // adds the new page below them.
                        if (!mIsLoadMore) {
                            mRecordListEntityList.clear();
                        }
                        if (body.getList() != null) {
                            mRecordListEntityList.addAll(body.getList());
                        }
                        mAdapter.notifyDataSetChanged();
                        // The next page number comes from the response rather than from counting
                        // rows.
                        mCurrentIndex = body.getNext();
                        // A non-empty page tells the recycler view that more may follow; an empty
                        // or null list tells it there is nothing more to load.
                        if (body.getList() != null && body.getList().size() > 0) {
                            mRecyclerView.loadMoreFinish(false, true);
                        } else {
                            mRecyclerView.loadMoreFinish(true, false);
                        }
                        mLoadMoreTold = true;
                    }
                }
            }

            @Override
            public void onLotusError(int code, String errMsg) {
                super.onLotusError(code, errMsg);
                if (!isFinishing()) {
                    SingleToast.showGray(ThirdPayRecordActivity.this, errMsg);
                }
                // The dialog is dismissed outside the isFinishing check, so it is closed even
                // while the activity is finishing.
                dismissLoadingDialog();
            }

            @Override
            public void onError(Response<ThirdPayRecordListEntity> response) {
                super.onError(response);
                if (!isFinishing()) {
                    SingleToast.showGray(ThirdPayRecordActivity.this, R.string.msg_network_bad_check_retry);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoadingDialog();
                    if (!mIsLoadMore) {
                        mRefreshLayout.finishRefresh();
                        // Example: a refresh whose response has no rows leaves the list empty, so
                        // the empty view takes the recycler view's place.
                        if (mRecordListEntityList.size() <= 0) {
                            onEmptyEnd(true);
                        } else {
                            onEmptyEnd(false);
                        }
                    } else if (!mLoadMoreTold) {
                        // A load-more that brought no page may be tried again.
                        mRecyclerView.loadMoreFinish(false, true);
                    }
                }
            }
        });
    }

    /**
     * Makes exactly one of the empty placeholder and the record list visible.
     */
    private void onEmptyEnd(boolean emptyEnd) {
        if (emptyEnd) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached through the binding class's listener on the back icon; any other view id is ignored.
     */
    @Override
    @OnClick(com.righthandlive.offline.R.id.iv_common_back)
    public void onViewClick(View v) {
        if (v.getId() == com.righthandlive.offline.R.id.iv_common_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_third_pay_record_layout;
    }

    /**
     * Fetches one record's detail by id and, when the body is non-null, opens
     * CashOutDetailActivity with it. The list is left unchanged. putExtra accepts the body only
     * because PayRecordDetailEntity is Parcelable or Serializable.
     */
    private void getDetailCashOut(int cashOutId) {
        PostRequest<PayRecordDetailEntity> postParams = OkGo.<PayRecordDetailEntity>post(ApiConstant.getLotusCashRecordDetail())
                .tag(this)
                .params("id", cashOutId + "");
        postParams.executeLotus(new LotusCallback<PayRecordDetailEntity>() {
            @Override
            public void onStart(Request<PayRecordDetailEntity, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<PayRecordDetailEntity> response) {
                PayRecordDetailEntity body = response.body();
                if (body != null) {
                    if (!isFinishing()) {
                        startActivity(new Intent(ThirdPayRecordActivity.this, CashOutDetailActivity.class)
                                .putExtra(RECORD_DETAIL, body)
                        );
                    }
                }
            }

            @Override
            public void onLotusError(int code, String errMsg) {
                super.onLotusError(code, errMsg);
                if (!isFinishing()) {
                    SingleToast.showGray(ThirdPayRecordActivity.this, errMsg);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(Response<PayRecordDetailEntity> response) {
                super.onError(response);
                if (!isFinishing()) {
                    SingleToast.showGray(ThirdPayRecordActivity.this, R.string.msg_network_bad_check_retry);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoadingDialog();
                }
            }
        });
    }
}
