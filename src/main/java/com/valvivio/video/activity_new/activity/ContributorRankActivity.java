/*
 * Shows the contributor ranking for the user named by the "extra_user_id" intent extra, with day,
 * week and year tabs and a three-slot header filled from the all-time ranking. Every reload goes
 * through loadData(), which first fetches per-type list sizes into settingMap and then calls
 * loadData(int). That response either fills the header (type 0) or replaces the list shared with
 * ContributorAdapter and updates the viewer's own rank row. The spike checkbox, spikeStatus and
 * rankNumber are shared state: spikeStatus is sent as displaySurpass, and rankNumber tells whether
 * the viewer already ranks first. Tapping a row's spike action fetches surpass info, shows a
 * confirm dialog and reloads the tab after a successful surpass.
 */
package com.valvivio.video.activity_new.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ccvideo.R;
import com.easyvaas.ui.view.RiceRollContributorView;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.valvivio.video.activity_new.UserCenterActivity;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.activity_new.dialog.PrepareSpikeDialog;
import com.valvivio.video.activity_new.dialog.RankFirstDialog;
import com.valvivio.video.activity_new.dialog.SuccessSpikeDialog;
import com.valvivio.video.adapter_new.ContributorAdapter;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.SurpassInfoEntity;
import com.valvivio.video.bean.user.ContributorSettingEntity;
import com.valvivio.video.bean.user.ContributorSettingListEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.mvp.activity.HonorListActivity;
import com.valvivio.video.mvp.bean.ContributorBean;
import com.valvivio.video.mvp.bean.ContributorListBean;
import com.valvivio.video.mvp.net.IApi;
import com.valvivio.video.mvp.net.exception.ApiException;
import com.valvivio.video.mvp.net.exception.SimpleObserver;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.view_new.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRefreshListener so the pull-to-refresh gesture reloads the selected tab through
 * loadData().
 */
public class ContributorRankActivity extends BaseInjectActivity implements OnRefreshListener {
    @BindView(R.id.contribute_rank_content_layout)
    View rootLayout;
    @BindView(R.id.fl_common_title)
    View titleLayout;
    @BindView(com.righthandlive.offline.R.id.iv_common_back)
    AppCompatImageView backBtn;
    @BindView(com.righthandlive.offline.R.id.tv_common_title)
    TextView mTitleTv;
    @BindView(com.righthandlive.offline.R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.righthandlive.offline.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.righthandlive.offline.R.id.rl_rank_layout)
    RelativeLayout rankLayout;
    @BindView(com.righthandlive.offline.R.id.tv_contributor_rank)
    AppCompatTextView tvRank;
    @BindView(com.righthandlive.offline.R.id.tv_contributor_value)
    AppCompatTextView tvValue;
    @BindView(com.righthandlive.offline.R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.rice_roll_contributor_view)
    RiceRollContributorView mRiceRollContributorView;
    @BindView(R.id.tab_day)
    AppCompatTextView dayTab;
    @BindView(R.id.tab_week)
    AppCompatTextView weekTab;
    @BindView(R.id.tab_year)
    AppCompatTextView yearTab;
    @BindView(R.id.index_0)
    View dayView;
    @BindView(R.id.index_1)
    View weekView;
    @BindView(R.id.index_2)
    View yearView;
    @BindView(com.righthandlive.offline.R.id.spikeCheck)
    AppCompatCheckBox spikeCB;

    /**
     * Both spike dialogs are created the first time getSurpassInfo needs them and reused for later
     * spikes.
     */
    private SuccessSpikeDialog successSpikeDialog;
    private PrepareSpikeDialog prepareSpikeDialog;
    /**
     * Set by onError of the list request, then read and cleared in onComplete to choose between
     * the error layout and the empty layout.
     */
    protected boolean mLoadError;
    private ContributorAdapter mAdapter;
    /**
     * Selected tab: 1 day, 2 week, 3 year. These match the type codes of loadData(int) and
     * getSurpassInfo, where 0 means all-time and only feeds the header.
     */
    private int rankType = 1;
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<ContributorListBean> rankUserEntityList = new ArrayList<>();
    /**
     * Result of Utils.isNumeric on the response's rank description. "1" means the viewer ranks
     * first, and showMineRank sets it to an empty string when the viewer is not on the list.
     */
    private String rankNumber;
    /**
     * Either 0 or 1, sent as displaySurpass with every list request. It is reset to 0 on a tab
     * change and after a successful surpass.
     */
    private int spikeStatus = 0;

    /**
     * Name of the ranked user taken from the intent. It is sent as name for list requests, as
     * anchorName for surpass info, and passed on to the honor list.
     */
    private String mUserName;
    /**
     * Created on the first spike tap while the viewer ranks first, then reused.
     */
    private RankFirstDialog rankFirstDialog;
    /**
     * Maps a rank type code to how many entries to request. It is null until the first
     * getContributorSetting call, which replaces it with a fresh map each time.
     */
    private HashMap<Integer, Integer> settingMap;

    @Override
    @OnClick({R.id.tab_0, R.id.tab_1, R.id.tab_2, com.righthandlive.offline.R.id.spikeCheck,
            com.righthandlive.offline.R.id.iv_common_back})
    public void onViewClick(View v) {
        // The tabs map to the type codes 1, 2 and 3, and updateTabState ignores a tap on the tab
        // that is already selected.
        switch (v.getId()) {
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;
            case R.id.tab_0:
                updateTabState(1);
                break;
            case R.id.tab_1:
                updateTabState(2);
                break;
            case R.id.tab_2:
                updateTabState(3);
                break;
            case com.righthandlive.offline.R.id.spikeCheck:
                //自己排在第一，勾起，无限制
                if ("1".equals(rankNumber)) {
                    // Forcing the box back to checked undoes the user's toggle, so a first-ranked
                    // viewer can't enter spike mode, and spikeStatus 0 goes with the reload.
                    spikeStatus = 0;
                    if (null == rankFirstDialog) {
                        rankFirstDialog = new RankFirstDialog(mActivity);
                    }
                    rankFirstDialog.show();
                    spikeCB.setChecked(true);
                } else {
                    // Otherwise the label follows the new check state, and the adapter's spike
                    // flag is the inverse of the box, so an unchecked box means spike mode.
                    spikeStatus = 1;
                    if (spikeCB.isChecked()) {
                        spikeCB.setText(mActivity.getString(R.string.spike_rank));
                    } else {
                        spikeCB.setText(mActivity.getString(R.string.think_again));
                    }
                    mAdapter.setSpikeStatus(!spikeCB.isChecked());
                }
                // Both branches reload the current tab so the new spikeStatus is sent as
                // displaySurpass.
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_contributor_rank;
    }

    @Override
    protected void initViews() {
        setFullscreen();
        StatusBarUtil.setDarkMode(this);
        setStatusBarColor(android.R.color.transparent);
        // The extra holds a user name, used below both as the list owner and as the surpass
        // anchor.
        mUserName = getIntent().getStringExtra("extra_user_id");
        mTitleTv.setText("尊贵榜");
        // The adapter gets the field's list instance, which loadData(int) later clears and
        // refills.
        mAdapter = new ContributorAdapter(mActivity, rankUserEntityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled, because the list comes in a single page sized from
        // settingMap.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter.setOnSpikeListClickListener(new ContributorAdapter.OnSpikeListClickListener() {
            @Override
            public void startSpike(ContributorListBean contributorListBean) {
                // The spike target is the tapped entry's user, compared on the tab that is
                // currently selected.
                getSurpassInfo(mUserName, contributorListBean.getUser().getName(), rankType);
            }
        });
        mAdapter.setOnItemClickListener(new ContributorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the tapped user's profile unless the name is empty, the user is stealthed,
                // or it is the logged-in user from YZBApplication.getCurrentUser(). The size check
                // skips clicks while the list is empty.
                if (rankUserEntityList.size() > 0) {
                    if (!TextUtils.isEmpty(rankUserEntityList.get(position).getUser().getName()) && !rankUserEntityList.get(position).getUser().getStealth()
                            && !rankUserEntityList.get(position).getUser().getName().equals(YZBApplication.getCurrentUser().getName())) {
                        Intent userIntent = new Intent(mActivity, UserCenterActivity.class);
                        userIntent.putExtra("extra_user_id", rankUserEntityList.get(position).getUser().getName());
                        userIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(userIntent);
                    }
                }
            }
        });

        // Highlights the day tab to match the initial rankType of 1.
        updateTabView(dayTab, dayView, true);

        // Ignores empty ids, stealthed contributors and the logged-in user. Otherwise the stored
        // "key_rank_click" preference decides the target: when it is empty, the clicked user's
        // profile opens; any value opens the honor list for mUserName rather than for the clicked
        // contributor.
        mRiceRollContributorView.setOnContributorClickListener((uid, isStealth) -> {
                    if (TextUtils.isEmpty(uid)) return;
                    if (uid == null || isStealth || uid.equals(YZBApplication.getCurrentUser().getName()))
                        return;
                    if (TextUtils.isEmpty(Preferences.getInstance().getString("key_rank_click"))) {
                        Intent userIntent = new Intent(this, UserCenterActivity.class);
                        userIntent.putExtra("extra_user_id", uid);
                        userIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(userIntent);
                    } else {
                        Intent intent = new Intent(this, HonorListActivity.class);
                        intent.putExtra("userName", mUserName);//用户名
                        intent.putExtra("mIsSolo", false);
                        intent.putExtra("mIsLiving", false);
                        intent.putExtra("vid", "");
                        startActivity(intent);
                    }
                }
        );

        // Type 0 requests the all-time ranking, which only fills the three-slot header view and
        // leaves rankUserEntityList untouched.
        loadData(0);
    }

    /**
     * Sends one list request for a type code, then routes the response either to the header (type
     * 0) or to the tab list (any other type).
     */
    private void loadData(int type) {
        int count = 20;
        if (null != settingMap) {
            // settingMap.get returns a boxed Integer, and when the type has no entry, unboxing
            // null throws and is caught, so count stays 20. For example, settings {1: 50} give 50
            // for type 1 but 20 for type 2.
            try {
                count = settingMap.get(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", mUserName);
        // Type codes map to 0 ALL, 1 DAY, 2 WEEK and 3 YEAR; any other code sends no type key at
        // all.
        switch (type) {
            case 0:
                map.put("type", "ALL");
                break;
            case 1:
                map.put("type", "DAY");
                break;
            case 2:
                map.put("type", "WEEK");
                break;
            case 3:
                map.put("type", "YEAR");
                break;
            default:
                break;
        }
        // Always starts at the first entry, because no paging is done.
        map.put("start", "0");
        map.put("count", "" + count);
        map.put("displaySurpass", "" + spikeStatus);
        IApi.INSTANCE.contributorList(map)
                .subscribe(new SimpleObserver<ContributorBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mLoadError = true;
                        SingleToast.show(mActivity, e.getMessage());
                    }

                    @Override
                    public void onNext(ContributorBean response) {

                        // Header branch: the first three entries get a frame URL from the
                        // "living_zong_bang_1" to "_3" preferences. An empty value falls back to a
                        // bundled mipmap; any other value is loaded asynchronously by Glide.
                        if (type == 0) {
                            List<ContributorListBean> temList = response.getUsers().getList();
                            for (int i = 0; i < temList.size(); i++) {

                                ContributorListBean contributorListBean = temList.get(i);
                                String userName = contributorListBean.getUser().getName();
                                String userNickname = contributorListBean.getUser().getNickname();
                                String userAvatar = contributorListBean.getUser().getLogoUrl();
                                try {
                                    // Stays null while a remote frame is loading and for entries
                                    // past the third, so the immediate setContributor call below
                                    // passes null in those cases.
                                    Drawable avatarFrame = null;
                                    boolean isStealth = contributorListBean.getUser().getStealth();
                                    if (i == 0) {
                                        String avatarFrameUrl = Preferences.getInstance().getString("living_zong_bang_1", "");
                                        if (TextUtils.isEmpty(avatarFrameUrl)) {
                                            avatarFrame = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_rice_roll_contributor_avatar_frame_1, null);
                                        } else {
                                            // Glide calls back later, and onResourceReady sets the
                                            // same slot again with the loaded frame, replacing the
                                            // null passed by the immediate call. The captured
                                            // name, nickname, avatar and stealth flag belong to
                                            // this loop pass.
                                            Glide.with(ContributorRankActivity.this).as(Drawable.class).load(avatarFrameUrl).into(new CustomTarget<Drawable>() {
                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }

                                                @Override
                                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                    mRiceRollContributorView.setContributor(0, userName,
                                                            userAvatar, userNickname, resource, isStealth);
                                                }
                                            });
                                        }
                                    } else if (i == 1) {
                                        String avatarFrameUrl = Preferences.getInstance().getString("living_zong_bang_2", "");
                                        if (TextUtils.isEmpty(avatarFrameUrl)) {
                                            avatarFrame = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_rice_roll_contributor_avatar_frame_2, null);
                                        } else {
                                            Glide.with(ContributorRankActivity.this).as(Drawable.class).load(avatarFrameUrl).into(new CustomTarget<Drawable>() {
                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }

                                                @Override
                                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                    mRiceRollContributorView.setContributor(1, userName,
                                                            userAvatar, userNickname, resource, isStealth);
                                                }
                                            });
                                        }
                                    } else if (i == 2) {
                                        String avatarFrameUrl = Preferences.getInstance().getString("living_zong_bang_3", "");
                                        if (TextUtils.isEmpty(avatarFrameUrl)) {
                                            avatarFrame = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_rice_roll_contributor_avatar_frame_3, null);
                                        } else {
                                            Glide.with(ContributorRankActivity.this).as(Drawable.class).load(avatarFrameUrl).into(new CustomTarget<Drawable>() {
                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }

                                                @Override
                                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                    mRiceRollContributorView.setContributor(2, userName,
                                                            userAvatar, userNickname, resource, isStealth);
                                                }
                                            });
                                        }
                                    }
                                    // Runs right away for every entry. For a remote frame it is
                                    // followed later by the Glide callback, and the surrounding
                                    // try keeps one failing entry from stopping the rest.
                                    mRiceRollContributorView.setContributor(i, userName,
                                            userAvatar, userNickname, avatarFrame, isStealth);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            // List branch: skipped when the activity is finishing, so a late
                            // response doesn't touch a closing screen.
                            if (null != response && !isFinishing()) {
                                rankUserEntityList.clear();
                                rankUserEntityList.addAll(response.getUsers().getList());
                                // rankNumber must be updated before showMineRank, which reads it
                                // to set spike mode.
                                rankNumber = Utils.isNumeric(response.getRankDesc());
                                // Numbering happens after the list is refilled and before the
                                // adapter receives it.
                                createHeaderDataList();
                                showMineRank(response);
                                mAdapter.setDataList(rankUserEntityList);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the refresh spinner for both branches. Visibility depends on
                        // rankUserEntityList, which the type-0 request leaves as it was, so the
                        // first header-only load sees the list still empty.
                        mRefreshLayout.finishRefresh();
                        if (rankUserEntityList.size() > 0) {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            spikeCB.setVisibility(View.VISIBLE);
                            emptyLayout.hide();
                        } else {
                            spikeCB.setVisibility(View.GONE);
                            // An empty list after a failed request shows the error layout;
                            // otherwise it shows the empty layout.
                            if (mLoadError) {
                                showErrorLayout();
                            } else {
                                showEmptyLayout();
                            }
                        }
                        // Cleared here so that a later successful load with no entries shows the
                        // empty layout.
                        mLoadError = false;
                    }
                });
    }


    /**
     * Fetches the per-type list sizes, then loads the given type from onFinish, so the list
     * request runs whether or not the settings request succeeds.
     */
    private void getContributorSetting(int type) {
        // The map is replaced before the request, so while it is in flight or after a failure it
        // is empty, and loadData(int) falls back to 20.
        settingMap = new HashMap<>();
        ApiHelper.getInstance(YZBApplication.getApp()).getContributorSetting(this, new LotusCallback<ContributorSettingListEntity>() {
            @Override
            public void onSuccess(Response<ContributorSettingListEntity> response) {
                if (null == response) {
                    return;
                }
                ContributorSettingListEntity contributorSettingListEntity = response.body();
                if (null == contributorSettingListEntity) {
                    return;
                }
                ArrayList<ContributorSettingEntity> arrayList = contributorSettingListEntity.getRankNum();
                for (int i = 0; i < arrayList.size(); i++) {
                    ContributorSettingEntity contributorSettingEntity = arrayList.get(i);
                    int key = contributorSettingEntity.getType();
                    int value = contributorSettingEntity.getCount();
                    // If the response holds the same type twice, the later entry overwrites the
                    // earlier one.
                    settingMap.put(key, value);
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Chaining from onFinish orders the calls: settingMap is filled, when the request
                // succeeds, before the count is read.
                loadData(type);
            }

        });
    }

    /**
     * 为列表中的每一项设置从 1 开始的排名序号
     */
    private void createHeaderDataList() {
        if (rankUserEntityList.size() > 0) {
            for (int i = 0; i < rankUserEntityList.size(); i++) {
                ContributorListBean contributorListBean = rankUserEntityList.get(i);
                contributorListBean.setIndex(i + 1);
            }
        }
    }

    @Override
    protected void loadData() {
        getContributorSetting(rankType);
    }

    private void updateTabState(int type) {
        if (type == rankType) {
            return;
        }
        // Changing tabs resets spike mode: spikeStatus goes to 0 and the box is checked with the
        // spike_rank label. The old tab's entries are also cleared from the shared list before the
        // reload.
        spikeStatus = 0;
        spikeCB.setChecked(true);
        spikeCB.setText(getString(R.string.spike_rank));
        rankUserEntityList.clear();
        this.rankType = type;
        // Exactly one of the three tabs ends up highlighted, chosen by the type code.
        if (1 == type) {
            updateTabView(dayTab, dayView, true);
            updateTabView(weekTab, weekView, false);
            updateTabView(yearTab, yearView, false);
        } else if (2 == type) {
            updateTabView(dayTab, dayView, false);
            updateTabView(weekTab, weekView, true);
            updateTabView(yearTab, yearView, false);
        } else if (3 == type) {
            updateTabView(dayTab, dayView, false);
            updateTabView(weekTab, weekView, false);
            updateTabView(yearTab, yearView, true);
        }
        spikeCB.setChecked(true);
        loadData();
    }

    /**
     * A selected tab gets the accent colour, bold text and a visible indicator. Unselected
     * indicators go INVISIBLE rather than GONE, so they keep their space and the tab row doesn't
     * shift.
     */
    private void updateTabView(final TextView tabView, final View indexView, boolean selected) {
        if (selected) {
            tabView.setTextColor(Color.parseColor("#A554F4"));
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indexView.setVisibility(View.VISIBLE);
        } else {
            tabView.setTextColor(ContextCompat.getColor(this, R.color.colorBlack3));
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            indexView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Requests what it takes for rankName to surpass on anchorName's ranking of the given type. It
     * then shows the prepare dialog with the returned anchor name and the needed and current
     * amounts.
     */
    private void getSurpassInfo(String anchorName, String rankName, int type) {

        Map<String, String> map = new HashMap<>();
        map.put("anchorName", anchorName);
        map.put("rankName", rankName);
        // This local shadows the rankType field and holds the string code; a code outside 0 to 3
        // sends an empty type.
        String rankType = "";
        if (type == 0) {
            rankType = "ALL";
        } else if (type == 1) {
            rankType = "DAY";
        } else if (type == 2) {
            rankType = "WEEK";
        } else if (type == 3) {
            rankType = "YEAR";
        }

        map.put("type", rankType);

        OkGo.<SurpassInfoEntity>post(ApiConstant.getGetContributorSurpassinfo())
                .tag(this)
                .params(map)
                .executeLotus(new LotusCallback<SurpassInfoEntity>() {
                    @Override
                    public void onSuccess(Response<SurpassInfoEntity> response) {
                        SurpassInfoEntity data = response.body();
                        // An empty body or a finishing activity ends here, so no dialog opens on a
                        // closing screen.
                        if (null == data || isFinishing()) {
                            return;
                        }
                        if (prepareSpikeDialog == null) {
                            prepareSpikeDialog = new PrepareSpikeDialog(mActivity);
                        }

                        // The same parameter map and the type code are handed to the dialog along
                        // with the returned values.
                        prepareSpikeDialog.ShowDialog(data.getAnchorName(),
                                data.getNeedEcoin(), data.getCurrentEcoin(), type, map, "");
                        // Set again on every successful request, on the reused dialog instance.
                        prepareSpikeDialog.setOnSurpassRankListener(new PrepareSpikeDialog.OnSurpassRankListener() {
                            @Override
                            public void sucessSurpassRank() {

                                if (successSpikeDialog == null) {
                                    successSpikeDialog = new SuccessSpikeDialog(mActivity);
                                }
                                successSpikeDialog.setOnDimissListener(new SuccessSpikeDialog.OnDimissListener() {
                                    @Override
                                    public void dimissListener() {
                                        // After the success dialog is dismissed, spike mode is
                                        // reset and the tab reloaded. spikeStatus is set to 0
                                        // before loadData, so that request sends displaySurpass 0.
                                        spikeStatus = 0;
                                        loadData();
                                        spikeCB.setChecked(true);
                                        spikeCB.setText(getString(R.string.spike_rank));
                                    }
                                });
                                successSpikeDialog.show();
                            }
                        });
                    }

                    @Override
                    public void onErrorInfo(String code, String msg) {
                        super.onErrorInfo(code, msg);
                        // Server-reported error messages are shown as a toast; the other error
                        // path adds nothing beyond the superclass.
                        SingleToast.show(mActivity, msg);
                    }

                    @Override
                    public void onError(Response<SurpassInfoEntity> response) {
                        super.onError(response);

                    }
                });

    }

    /**
     * Sets spike state and the viewer's own rank row from a tab response. It runs after rankNumber
     * has been updated from that response.
     */
    private void showMineRank(ContributorBean response) {
        // A first-ranked viewer gets spike mode off and a forced check. Anyone else gets
        // spikeStatus 1, and the box keeps the user's last choice; the label and the adapter's
        // spike flag then follow the box.
        if ("1".equals(rankNumber)) {
            spikeStatus = 0;
            spikeCB.setChecked(true);
        } else {
            spikeStatus = 1;
        }
        if (spikeCB.isChecked()) {
            spikeCB.setText(mActivity.getString(R.string.spike_rank));
        } else {
            spikeCB.setText(mActivity.getString(R.string.think_again));
        }
        mAdapter.setSpikeStatus(!spikeCB.isChecked());
        //自己入贡献榜
        if (response.getRank() > 0) {
            // The viewer's score is shown through the rice_rank_count format string.
            tvValue.setText(String.format(mActivity.getString(R.string.rice_rank_count), response.getRankScore()));

            String rank = response.getRankDesc();
            // When rankNumber is non-empty, the description is styled by Utils.setColorBg with
            // color_3 and pk_color; otherwise it is shown plain in color_3.
            if (!TextUtils.isEmpty(rankNumber)) {
                Utils.setColorBg(mActivity, tvRank, rank, R.color.color_3, R.color.pk_color, -1);
            } else {
                tvRank.setText(rank);
                tvRank.setTextColor(mActivity.getResources().getColor(R.color.color_3));
            }
        } else {
            // Cleared when the rank is 0 or less, so a later spike toggle takes the not-first
            // branch in onViewClick.
            rankNumber = "";
            tvRank.setText(R.string.not_on_the_list);
            tvValue.setText(R.string.hurry_to_brush_gift);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads the selected tab, settings fetch included; the spinner is stopped in the list
        // request's onComplete.
        loadData();
    }

    /**
     * Hides the list and shows the rank-empty icon with the no-data title, the same display as
     * showEmptyLayout; onComplete picks between the two by mLoadError.
     */
    private void showErrorLayout() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.show(R.drawable.icon_empty_rank,
                getString(R.string.empty_no_data_title));
    }

    /**
     * Hides the list and shows the same icon and title; used when the last request did not report
     * an error.
     */
    private void showEmptyLayout() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.show(R.drawable.icon_empty_rank,
                getString(R.string.empty_no_data_title));
    }
}
