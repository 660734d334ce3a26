/*
 * Shows two tabs of fan-group data: the groups the user has joined, fetched page by page, and the
 * user's own group, shown as one header row followed by its members. loadData loads both lists
 * once at startup. After that, pull-to-refresh, load-more and event-bus messages reload only the
 * tab that mIsMine selects, and the tab clicks in onViewClick set that flag. Each fetch refills
 * its backing list in place and then calls notifyDataSetChanged on the adapter that initViews
 * built over that list. Both tabs share the one SmartRefreshLayout and the one EmptyLayout.
 */
package com.valvivio.video.activity_new;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.adapter_new.FansGroupRvAdapter;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.FansOptionsEntity;
import com.valvivio.video.bean.MemberListEntity;
import com.valvivio.video.bean.MineFansGroupEntity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.view_new.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 我的粉丝团
 * */
public class MyFansGroupActivity extends BaseInjectActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_join_groups)
    AppCompatTextView tvJoinGroup;//加入的粉丝团
    @BindView(R.id.tv_mine_group)
    AppCompatTextView tvMineGroup;//我的粉丝团
    @BindView(com.righthandlive.offline.R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;//下拉刷新
    @BindView(R.id.JoinRecycler_view)
    RecyclerView recyclerView;//加入的粉丝团列表
    @BindView(R.id.MineRecycler_view)
    RecyclerView MineRecyclerView;//我的粉丝团列表
    @BindView(com.righthandlive.offline.R.id.empty_layout)
    EmptyLayout emptyLayout;//空列表页面
    private FansGroupRvAdapter mAdapter;//加入的粉丝团适配器
    private FansGroupRvAdapter mMineAdapter;//我的粉丝团适配
    private List<MineFansGroupEntity> fansGroupList;//加入的粉丝团列表
    private List<MineFansGroupEntity> fansMemberList;//我的粉丝团粉丝成员列表
    private List<MineFansGroupEntity> myFansGroupList;//我的粉丝团(第一个粉丝团成员头部，后面是粉丝成员列表)
    private MineFansGroupEntity fansHeadEntity;//粉丝团头部实体类
    /**
     * Start offset sent with the next joined-groups request. A refresh resets it to 0, each page
     * replaces it with the response's next value, and a negative value ends paging.
     */
    private int mIndex = 0;
    /**
     * True while the own-group tab is selected, and decides which fetch refresh, load-more and
     * event messages trigger. It starts false, so the joined tab is the default target.
     */
    private boolean mIsMine;
    private boolean isFromLiving;//判断是否从直播间进入
    /**
     * Set when a joined-groups request fails, then read and cleared in that request's onFinish to
     * choose between the error and empty layouts.
     */
    protected boolean mLoadError;

    /**
     * Messages 56 and 60 both reload the tab that is currently selected, and other codes are
     * ignored. Nothing runs once the activity is finishing, and delivery is on the main thread
     * because the fetches update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage message) {
        if (!isFinishing() && message != null) {
            switch (message.getWhat()) {
                case 60:
                case 56://修改名字成功
                    if (!mIsMine) {
                        getJoinGroupData(false);
                    } else {
                        getMineFansGroup();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches both tabs once so either one is ready when the user switches; the joined list starts
     * at offset 0.
     */
    @Override
    protected void loadData() {
        getJoinGroupData(false);
        getMineFansGroup();
    }

    @Override
    protected void initViews() {
        // Registers this activity so that onEventBusMessage receives posted messages.
        registerEventBus();
        myFansGroupList = new ArrayList<>();
        fansGroupList = new ArrayList<>();
        fansMemberList = new ArrayList<>();
        // Each adapter is given one of the lists created above; the fetches clear and refill these
        // same list objects and then notify the matching adapter.
        mAdapter = new FansGroupRvAdapter(mActivity, fansGroupList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        mMineAdapter = new FansGroupRvAdapter(mActivity, myFansGroupList);
        MineRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        MineRecyclerView.setAdapter(mMineAdapter);
        // Load-more pages only the joined tab; on the own tab onLoadMore just closes the spinner.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Read once here; CheckTitle uses it to pick the highlight color of the selected title.
        isFromLiving = getIntent().getBooleanExtra("is_from_living", false);
    }

    /*
     * 获取加入的粉丝团列表
     * */
    private void getJoinGroupData(boolean isLoadMore) {
        // A fresh load restarts at offset 0, while load-more keeps the offset left by the previous
        // page.
        if (!isLoadMore) {
            mIndex = 0;
        }
        // A negative offset means the last response gave no further page, so both spinners are
        // closed and no request is sent.
        if (mIndex < 0) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Example: the first page sends start=0 and count=20; if that response's next is 20, the
        // following load-more sends start=20.
        map.put("start", mIndex + "");
        map.put("count", "20");
        ApiHelper.mineFansGroup(this, map, new LotusCallback<MemberListEntity>() {
            @Override
            public void onSuccess(Response<MemberListEntity> response) {
                MemberListEntity entity = response.body();
                if (!isFinishing() && entity != null) {
                    if (null != entity.getList()) {
                        // Refresh replaces the rows and load-more appends to them. The list is
                        // cleared only after new data has arrived, so a failed refresh keeps the
                        // old rows.
                        if (!isLoadMore) {
                            fansGroupList.clear();
                        }
                        for (MineFansGroupEntity fansGroupEntity : entity.getList()
                        ) {
                            // Every joined group is marked to show the renew button and given row
                            // type 2 before it reaches the adapter.
                            fansGroupEntity.setShowRenew(true);//需要显示续费按钮
                            fansGroupEntity.setDataType(2);
                        }
                        fansGroupList.addAll(entity.getList());
                        mIndex = entity.getNext();
                    }
                }
                // Reached even when the body or its list was null, so the adapter is notified
                // after every successful response.
                removeDuplicateData(fansGroupList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLotusError(int code, String message) {
                super.onLotusError(code, message);
                mLoadError = true;
                SingleToast.show(mActivity, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isLoadMore) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh();
                }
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
                mLoadError = false;
            }
        });
    }

    /*
     * 获取自己的粉丝团信息
     * */
    private void getMineFansGroup() {
        // Clears the own-tab rows (and tells its adapter) and hides the empty layout before the
        // request, so the own list stays empty until onFinish rebuilds it.
        emptyLayout.hide();
        myFansGroupList.clear();
        mMineAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        // The group is looked up by the current user's name.
        map.put("anchorName", YZBApplication.getCurrentUser().getName());
        ApiHelper.FansGroupOptions(this, map, new LotusCallback<FansOptionsEntity>() {
            @Override
            public void onSuccess(Response<FansOptionsEntity> response) {
                if (null != response && !isFinishing()) {
                    FansOptionsEntity entity = response.body();
                    if (entity != null) {
                        //自己粉丝团信息实体类
                        fansHeadEntity = new MineFansGroupEntity();
                        fansHeadEntity.setGroupName(entity.getName());
                        fansHeadEntity.setLogoUrl(YZBApplication.getCurrentUser().getLogourl());
                        fansHeadEntity.setMonthRank(entity.getThisMonthRank());//粉丝团月榜
                        fansHeadEntity.setExpOfMonth(entity.getThisMonthExp());//粉丝团月经验值
                        fansHeadEntity.setMemberCount(entity.getTotalMembers());
                        fansHeadEntity.setLevel(entity.getLevel());
                        fansHeadEntity.setDataType(1);
                        fansHeadEntity.setFid(entity.getFid());
                        //自己的粉丝团成员实体类
                        fansMemberList.clear();
                        if (null != entity.getMemberList() && null != entity.getMemberList().getList()) {
                            for (MineFansGroupEntity member : entity.getMemberList().getList()
                            ) {
                                member.setLevel(entity.getLevel());//粉丝成员粉丝团等级
                                member.setGroupName(entity.getName());
                                member.setDataType(2);
                            }
                            fansMemberList.addAll(entity.getMemberList().getList());
                        }
                    }
                }
            }

            @Override
            public void onLotusError(int code, String message) {
                super.onLotusError(code, message);
                SingleToast.show(mActivity, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only the refresh spinner is closed here, because load-more never runs this
                // fetch.
                mRefreshLayout.finishRefresh();
                if (fansMemberList.size() > 0) {
                    //粉丝成员头像logo列表
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < fansMemberList.size(); i++) {
                        if (i < 3) {
                            if (fansMemberList.get(i).getStealth()) {
                                list.add("secret");
                            } else {
                                list.add(fansMemberList.get(i).getLogoUrl());
                            }
                        } else {
                            break;
                        }
                    }
                    fansHeadEntity.setLogoList(list);
                    myFansGroupList.add(fansHeadEntity);
                    myFansGroupList.addAll(fansMemberList);
                } else {
                    // With no members, a bare type-1 header is created only if no earlier response
                    // produced one; otherwise the older header is reused.
                    if (null == fansHeadEntity) {
                        fansHeadEntity = new MineFansGroupEntity();
                        fansHeadEntity.setDataType(1);
                    }
                    myFansGroupList.add(fansHeadEntity);
                }
                // When the header is the only row, a type-3 row is appended after it, so the
                // rebuilt own list always has at least two rows.
                if (myFansGroupList.size() == 1) {
                    MineFansGroupEntity entity = new MineFansGroupEntity();
                    entity.setDataType(3);
                    myFansGroupList.add(entity);
                }
                removeDuplicateData(myFansGroupList);
                mMineAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Hides both lists and shows the empty-fans image and text in the shared EmptyLayout.
     */
    private void showEmptyLayout() {
        recyclerView.setVisibility(View.GONE);
        MineRecyclerView.setVisibility(View.GONE);
        emptyLayout.show(R.drawable.icon_empty_fans, getString(R.string.empty_fans));
    }

    /**
     * Hides both lists and shows the same image and text as showEmptyLayout.
     */
    private void showErrorLayout() {
        recyclerView.setVisibility(View.GONE);
        MineRecyclerView.setVisibility(View.GONE);
        emptyLayout.show(R.drawable.icon_empty_fans, getString(R.string.empty_fans));
    }

    @OnClick({com.righthandlive.offline.R.id.iv_common_back, R.id.tv_join_groups, R.id.tv_mine_group})
    @Override
    public void onViewClick(View v) {
        // Switching tabs only changes title styling and view visibility; no request is sent here.
        switch (v.getId()) {
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_join_groups://已加入粉丝团
                mIsMine = false;
                CheckTitle(tvMineGroup, tvJoinGroup);
                MineRecyclerView.setVisibility(View.GONE);
                // The joined tab repeats the visibility rule from the joined fetch's onFinish,
                // using the rows already loaded.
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
                break;
            case R.id.tv_mine_group://我的粉丝团信息
                mIsMine = true;
                CheckTitle(tvJoinGroup, tvMineGroup);
                // The own list is shown without checking its row count, and the joined tab's
                // empty layout is hidden.
                MineRecyclerView.setVisibility(View.VISIBLE);
                emptyLayout.hide();
                recyclerView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!mIsMine) {
            getJoinGroupData(false);
        } else {
            getMineFansGroup();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!mIsMine) {
            getJoinGroupData(true);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mine_fans_group;
    }

    /**
     * tv1 becomes the unselected title, in normal weight and color_9, and tv2 the selected one, in
     * bold. The selected color is fans_violet when the screen was opened from a live room and
     * color_3 otherwise.
     */
    private void CheckTitle(TextView tv1, TextView tv2) {
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (isFromLiving) {
            tv1.setTextColor(ContextCompat.getColor(MyFansGroupActivity.this, R.color.color_9));
            tv2.setTextColor(ContextCompat.getColor(MyFansGroupActivity.this, R.color.fans_violet));
        } else {
            tv1.setTextColor(ContextCompat.getColor(MyFansGroupActivity.this, R.color.color_9));
            tv2.setTextColor(ContextCompat.getColor(MyFansGroupActivity.this, R.color.color_3));
        }
    }

}
