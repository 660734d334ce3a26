/*
 * Shows a user's profile page, either the signed-in user's own or another user's, chosen by
 * comparing the extra_user_id intent extra with the stored user number. Loading starts with the
 * full user record; when that request finishes, whether it succeeded or not, the image list and
 * the first page of activity posts are fetched. Each of the three tabs owns its own list, and the
 * one RecyclerView adapter is pointed at whichever list belongs to the current tab. Background
 * loads fill their own list and push it to the adapter only when their tab is showing. EventBus
 * messages, the edit screen's result and the share panel all lead back into these same load
 * methods.
 */
package com.valvivio.video.activity_new.activity.userInfo;

import android.animation.ArgbEvaluator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.valvivio.share.model.ShareContentWebpage;
import com.valvivio.video.activity.CenterUserInfoActivity;
import com.valvivio.video.activity.list.SelectPersonalImageActivity;
import com.valvivio.video.activity_new.activity.message.AttentionActivity;
import com.valvivio.video.activity_new.activity.message.FansActivity;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.adapter_new.NewUserCenterRvAdapter;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.DataEntity;
import com.valvivio.video.bean.FindEntity;
import com.valvivio.video.bean.LiveNoticeEntity;
import com.valvivio.video.bean.PageBean;
import com.valvivio.video.bean.TagEntity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.solo.PersonalImageArrayEntity;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.bean.userinfo.UserFullEntity;
import com.valvivio.video.chat.socket.WebSocketClient;
import com.valvivio.video.chat_new.ChatUserUtil;
import com.valvivio.video.chat_new.ChatUtil;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.net.ApiUtil;
import com.valvivio.video.utils.FileUtil;
import com.valvivio.video.utils.ShareDialogUtils;
import com.valvivio.video.utils.StatisticsUtil;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserActivity extends BaseInjectActivity {

    /**
     * The share panel passes a menu item id as `which`, so the copy-link entry is recognised by
     * comparing against this id rather than against a position.
     */
    private static final int SHARE_TYPE_COPY = R.id.menu_share_copy_url;
    @BindView(R.id.icon_mine_state)
    ImageView mIvUserState;
    @BindView(R.id.tv_mine_nickname)
    TextView mTvUserNickname;
    @BindView(R.id.tv_mine_state_data)
    TextView mTvLabelData;
    @BindView(R.id.tv_mine_index_data)
    ImageView mIvIndexData;
    @BindView(R.id.tv_mine_state_activity)
    TextView mTvLabelActivity;
    @BindView(R.id.tv_mine_index_activity)
    ImageView mIvIndexActivity;
    @BindView(R.id.tv_mine_state_video)
    TextView mTvLabelVideo;
    @BindView(R.id.tv_mine_index_video)
    ImageView mIvIndexVideo;

    @BindView(R.id.ll_mine_layout)
    View mUserMineBtn;
    @BindView(R.id.ll_user_layout)
    View mUserOtherBtn;
    @BindView(R.id.rv_data_list)
    RecyclerView mRvDataList;
    @BindView(com.righthandlive.offline.R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_mine_user_auth)
    TextView mTvUserAuth;
    @BindView(R.id.tv_follow_state)
    CheckedTextView mIvUserFollow;
    @BindView(R.id.tv_user_fans)
    TextView mTvUserFansCount;
    @BindView(R.id.tv_user_follow)
    TextView mTvUserFollowCount;
    @BindView(R.id.iv_user_photo)
    ImageView mIvImageLogo;
    @BindView(R.id.iv_mine_edit)
    ImageView mIvEdit;
    @BindView(R.id.iv_mine_share)
    ImageView mIvShare;
    @BindView(R.id.iv_go_back)
    ImageView mIvBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapseToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.common_header)
    LinearLayout mLLHeader;
    @BindView(R.id.iv_user_add_video)
    ImageView mIvAddVideo;
    @BindView(R.id.tv_user_age)
    AppCompatTextView tvUserAge;
    @BindView(R.id.iv_user_sex)
    AppCompatImageView ivUserSex;
    @BindView(R.id.ll_user_sex_bg)
    LinearLayout llUserSexBg;
    @BindView(R.id.iv_user_send_activity)
    ImageView mIvAddActivity;
    @BindView(R.id.status_view)
    Space mSpaceStatus;

    private static final int TAB_DATA = 0;
    private static final int TAB_ACTIVITY = 1;
    private static final int TAB_VIDEO = 2;
    /**
     * Decides which of the three lists the adapter shows and whether load-more may be enabled.
     * Background callbacks check it before touching the adapter.
     */
    private int mCurrentTab = TAB_DATA;

    private ArgbEvaluator mArgbEvaluator;

    /**
     * The three per-tab lists are created once in initViews and then cleared and refilled in
     * place. Later `setList` calls can then reuse the same list objects.
     */
    private List<Object> mUserDatas;
    private List<Object> mUserActivitys;
    private List<Object> mUserVideos;
    /**
     * Copied into the refresh layout's load-more switch, but only while the activity tab is
     * current. The other tabs always turn load-more off.
     */
    private boolean mActivityEnableLoadmore = false;
    private NewUserCenterRvAdapter mAdapter;

    private int mCurrentPage;
    /**
     * Defaults to true until getIntentData compares the requested user number with the signed-in
     * one. initViews uses this flag to choose which buttons to show.
     */
    private boolean mUserSelf = true;
    private String mUserNumber;
    private User mCurrentUser;
    /**
     * Own-profile data collected by setUserData and handed to the edit screen as intent extras
     * when the edit button is tapped.
     */
    private ArrayList<TagEntity> mTagEntityList;
    private int mShareType;
    private Bundle bundle = new Bundle();
    private BottomSheet mSharePanel;

    private static final int REQUEST_CODE_INFO = 3;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage messageEvent) {
        // Events can arrive after the screen starts closing. Returning here keeps late messages
        // from reloading data or touching views.
        if (isFinishing() || messageEvent == null) return;
        if (5 == messageEvent.getWhat()
                || 20 == messageEvent.getWhat()) {
            // Only the image list is refetched for these two message codes; the user record and
            // activity list are left as they are.
            loadImageData();
        }
        if (34 == messageEvent.getWhat()) {
            // A null bundle on a code-34 message would throw here, so senders of this code must
            // attach one.
            String notice_id = messageEvent.getBundle().getString("extra_live_notice_id");
            if (!TextUtils.isEmpty(notice_id)) {
                // The iterator's own remove is used so that entries can be dropped while looping
                // without a ConcurrentModificationException. Every LiveNoticeEntity whose id
                // matches is removed, not just the first.
                Iterator<Object> iterator = mUserVideos.iterator();
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    if (object instanceof LiveNoticeEntity) {
                        if (notice_id.equals(((LiveNoticeEntity) object).getNid())) {
                            iterator.remove();
                            // The video list is pushed to the adapter only while its tab is
                            // current; another tab keeps its own list.
                            if (mCurrentTab == TAB_VIDEO) {
                                mAdapter.setList(mUserVideos);
                            }
                        }
                    }
                }
            }
        }
        if (35 == messageEvent.getWhat()
                || 36 == messageEvent.getWhat()) {
            mRefreshLayout.setEnableLoadMore(false);
        }
        if (38 == messageEvent.getWhat()) {
            // Code 38 is also posted by this screen after a follow toggle succeeds. That round
            // trip reloads the user record, so the fan counts shown here stay current.
            loadData();
        }
    }

    @Override
    protected void initViews() {
        // Pads the header by the status-bar height, because the light status bar draws over the
        // content.
        setStatusHeight(mSpaceStatus);
        setFullLightStatusBar();

        mUserDatas = new ArrayList<>();
        mUserActivitys = new ArrayList<>();
        mUserVideos = new ArrayList<>();
        mArgbEvaluator = new ArgbEvaluator();
        // Blend header background and icon tints as the app bar collapses
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Returns while the bound views are not yet available, because the measured
                // heights below depend on them.
                if (mCollapsingToolbarLayout == null || mToolbar == null)
                    return;
                float toolbarHeight = mCollapsingToolbarLayout.getMeasuredHeight();
                float titleHeight = mToolbar.getMeasuredHeight();
                // Fraction is how far the bar has collapsed. For example, a 600 px collapsing
                // layout with a 150 px toolbar gives a 450 px range; an offset of -225 yields 0.5,
                // so the back and share icons sit roughly halfway from white to black and the
                // header is half faded in.
                float fraction = Math.abs(verticalOffset) / (toolbarHeight - titleHeight);
                int backColor = (int) mArgbEvaluator.evaluate(fraction, 0xFFFFFFFF, 0xFF000000);
                // The header starts fully transparent and ends white. The edit icon likewise goes
                // from transparent to the black3 color, so it only becomes visible as the bar
                // collapses.
                int headerColor = (int) mArgbEvaluator.evaluate(fraction, 0x00000000, 0xFFFFFFFF);
                int editColor = (int) mArgbEvaluator.evaluate(fraction, 0x00000000, ContextCompat.getColor(mActivity, R.color.colorBlack3));
                mIvBack.setColorFilter(backColor);
                mIvShare.setColorFilter(backColor);
                mIvEdit.setColorFilter(editColor);
                mLLHeader.setBackgroundColor(headerColor);
            }
        });

        mRvDataList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new NewUserCenterRvAdapter(mActivity);
        mRvDataList.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the user record. Its onFinish then reloads images and
                // restarts the activity list from page zero, and that activity reload is what ends
                // the refresh animation.
                laodUserData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the activity tab pages. On other tabs the load-more gesture is ended at
                // once, so the footer does not spin forever.
                if (mCurrentTab == TAB_ACTIVITY) {
                    loadActivityData(false);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        // For your own profile the follow toggle is hidden and the edit button shown. For someone
        // else's, both action rows are hidden and only the follow toggle remains.
        if (mUserSelf) {
            mIvUserFollow.setVisibility(View.GONE);
            mUserMineBtn.setVisibility(View.VISIBLE);
            mUserOtherBtn.setVisibility(View.GONE);
            mIvEdit.setVisibility(View.VISIBLE);
        } else {
            mIvEdit.setVisibility(View.GONE);
            mIvUserFollow.setVisibility(View.VISIBLE);
            mUserMineBtn.setVisibility(View.GONE);
            mUserOtherBtn.setVisibility(View.GONE);
        }
        // Built once here; the share button only shows this prebuilt panel.
        initSharePanel();
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // Without a user number nothing can be loaded, so the screen closes at once.
        mUserNumber = intent.getStringExtra("extra_user_id");
        if (TextUtils.isEmpty(mUserNumber)) {
            finish();
            return;
        } else {
            // The comparison is made on the stored number, so a null stored number would throw
            // here rather than count as "not self".
            mUserSelf = YZBApplication.getSp().getUserNumber().equals(mUserNumber);
        }

        // Makes sure the chat socket is connected, because the chat button on this page opens a
        // chat room.
        if (!WebSocketClient.getInstance(this).isConnected()) {
            WebSocketClient.getInstance(this).connect();
        }
    }

    /**
     * Shows a non-cancelable loading dialog, resolves the avatar URL to a local image file off the
     * main thread, and then shares a web page card through the chosen channel. The dialog is
     * dismissed after the share call.
     */
    private void shareUserInfo(final String title, final String descript, final String url, final String iconUrl) {
        showLoadingDialog(R.string.sharing, false, true);
        new AsyncTask<Object, Integer, String>() {
            @Override
            protected String doInBackground(Object... params) {
                // With no URL argument the background step returns an empty path, which the
                // post-execute step treats as "use the bundled logo".
                if (params != null && params.length > 0) {
                    String logoUrl = params[0].toString();
                    return Utils.getLocalImagePath(logoUrl);
                }
                return "";
            }

            @Override
            protected void onPostExecute(String logoPath) {
                super.onPostExecute(logoPath);
                // When no local copy of the avatar is found, the app's logo file in its private
                // files directory is used as the share thumbnail instead.
                String desc = TextUtils.isEmpty(logoPath) ?
                        (mActivity.getFilesDir() + File.separator + FileUtil.LOGO_FILE_NAME) : logoPath;
                ShareContentWebpage webpage = new ShareContentWebpage(title, descript, url, desc);
                Utils.shareContent(mActivity, mShareType, webpage, "video");
                dismissLoadingDialog();
            }
        }.execute(iconUrl);
    }

    @Override
    protected void loadData() {
        laodUserData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_info;
    }

    @OnClick({R.id.tv_follow_state, R.id.iv_go_back, R.id.iv_mine_edit, R.id.iv_user_chat, R.id.ll_user_follow, R.id.ll_user_fans
            , R.id.ll_user_data_tab, R.id.ll_user_activity_tab, R.id.ll_user_video_tab, R.id.iv_user_add_video, R.id.iv_mine_share, R.id.iv_user_send_activity
            , R.id.iv_user_follow})
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.tv_follow_state:
                StatisticsUtil.statisticEvent("other_add_follow");
                if (mCurrentUser == null) {
                    return;
                }
                // The current state is captured before the request so the callback knows which way
                // the toggle went. The request asks for the opposite state; for example, followed
                // == 1 sends an unfollow and then stores 0.
                boolean isFollowed = mCurrentUser.getFollowed() == 1 ? true : false;
                ApiUtil.userFollow(mActivity, mCurrentUser.getName(), !isFollowed, new LotusCallback<DataEntity>() {
                    @Override
                    public void onSuccess(Response<DataEntity> response) {
                        if (isFollowed) {
                            mCurrentUser.setFollowed(0);
                        } else {
                            mCurrentUser.setFollowed(1);
                        }
                        // The view and the cached user are updated only when the request succeeds.
                        // A failed request leaves both as they were.
                        mIvUserFollow.setChecked(!isFollowed);
                        EventBus.getDefault().post(new EventBusMessage(38));
                    }
                });
                break;
            case R.id.iv_user_chat:
                ChatUtil.openChatRoomByNumber(mActivity, mUserNumber);
                break;
            case R.id.ll_user_follow:
                // Both lists are keyed by the loaded user's name. Taps before the user record
                // arrives are ignored.
                if (mCurrentUser != null) {
                    StatisticsUtil.statisticEvent("mine_followers");
                    Intent intent = new Intent(getApplicationContext(), AttentionActivity.class);
                    intent.putExtra("extra_user_id", mCurrentUser.getName());
                    startActivity(intent);
                }
                break;
            case R.id.ll_user_fans:
                if (mCurrentUser != null) {
                    StatisticsUtil.statisticEvent("mine_fans");
                    Intent intent = new Intent(getApplicationContext(), FansActivity.class);
                    intent.putExtra("extra_user_id", mCurrentUser.getName());
                    startActivity(intent);
                }
                break;
            case R.id.ll_user_data_tab:
                // Switching tabs only swaps the adapter to that tab's cached list; nothing is
                // refetched here.
                updateCurrentTab(TAB_DATA);
                mAdapter.setList(mUserDatas);
                break;
            case R.id.ll_user_activity_tab:
                updateCurrentTab(TAB_ACTIVITY);
                mAdapter.setList(mUserActivitys);
                break;
            case R.id.ll_user_video_tab:
                updateCurrentTab(TAB_VIDEO);
                mAdapter.setList(mUserVideos);
                break;
            case R.id.iv_user_add_video:
                startActivity(new Intent(mActivity, SelectPersonalImageActivity.class));
                break;
            case R.id.iv_mine_edit:
                StatisticsUtil.statisticEvent("mine_edit_userinfo");
                Intent intent = new Intent(mActivity, CenterUserInfoActivity.class);
                // Opens the edit screen in non-registration mode, prefilled from the bundle built
                // by setUserData. A result other than cancel triggers a reload in
                // onActivityResult.
                intent.putExtra("extra_is_register", false);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(intent, REQUEST_CODE_INFO);
                break;
            case R.id.iv_mine_share:
                if (mSharePanel != null) {
                    mSharePanel.show();
                }
                break;
            case R.id.iv_user_send_activity:
                startActivity(new Intent(mActivity, PulishDynamicActivity.class));
                break;
        }
    }

    private void initSharePanel() {
        mSharePanel = ShareDialogUtils.getShareBuilder(this).grid()
                .title(R.string.share)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // `which` is the id of the tapped share item. It is kept for
                        // shareUserInfo, which runs after the async icon lookup.
                        mShareType = which;
                        String[] shareTitle = null;
                        String url = "";
                        String logoUrl = "";
                        int shareContentType = 0;
                        String userId = "";
                        // For another user the share uses their loaded record with content type 5.
                        // If that record has not arrived yet, type 4 is used with an empty link,
                        // logo and id. Your own profile always uses the application's stored user
                        // with type 4.
                        if (!mUserSelf) {
                            if (mCurrentUser != null) {
                                logoUrl = mCurrentUser.getLogourl();
                                url = mCurrentUser.getShare_url();
                                userId = mCurrentUser.getName();
                                shareContentType = 5;
                            } else {
                                shareContentType = 4;
                            }
                        } else {
                            logoUrl = YZBApplication.getCurrentUser().getLogourl();
                            url = YZBApplication.getCurrentUser().getShare_url();
                            userId = YZBApplication.getCurrentUser().getName();
                            shareContentType = 4;
                        }
                        url = ShareDialogUtils.addAppName(url);
                        // The helper returns a title and a description. For the copy action only
                        // the description plus the link goes to the clipboard; other channels use
                        // both strings.
                        shareTitle = Utils.getShareTitleAndDescript(mActivity, shareContentType,
                                mTvUserNickname.getText().toString(), "", userId, "");
                        if (mShareType == SHARE_TYPE_COPY) {
                            Utils.copyToClipboard(mActivity.getApplicationContext(), shareTitle[1] + url);
                        } else {
                            shareUserInfo(shareTitle[0], shareTitle[1], url, logoUrl);
                        }
                    }
                }).build();
    }

    private void loadImageData() {
        // Fetches up to 20 images starting at offset 0, so a single request covers the whole video
        // tab; this tab has no paging.
        OkGo.<PersonalImageArrayEntity>post(ApiConstant.getLotusUserShowList())
                .tag(this)
                .params("name", mUserNumber)
                .params("start", "0")
                .params("count", 20)
                .executeLotus(new LotusCallback<PersonalImageArrayEntity>() {
                    @Override
                    public void onSuccess(Response<PersonalImageArrayEntity> response) {
                        PersonalImageArrayEntity personalEntity = response.body();
                        if (isFinishing() || personalEntity == null) {
                            return;
                        }
                        // The list is replaced, not appended, so a repeated load cannot duplicate
                        // entries. A response without images leaves the tab empty.
                        mUserVideos.clear();
                        if (personalEntity.getImages() != null) {
                            mUserVideos.addAll(personalEntity.getImages());
                        }
                        if (mCurrentTab == TAB_VIDEO) {
                            mAdapter.setList(mUserVideos);
                        }
                    }
                });
    }

    private void laodUserData() {
        // A failed request leaves mCurrentUser and the shown fields unchanged. Error toasts are
        // enabled, so the user is told about the failure.
        ApiHelper.userinfoFull(mActivity, mUserNumber, new LotusCallback<UserFullEntity>() {
            @Override
            public void onSuccess(Response<UserFullEntity> response) {
                UserFullEntity userFullEntity = response.body();
                if (isFinishing() || userFullEntity == null) {
                    return;
                }
                User user = userFullEntity.getUser();
                // Set before setUserData, which reads mCurrentUser for the follow state, so this
                // order must be kept.
                mCurrentUser = user;
                if (mUserSelf) {
                    // Only your own profile refreshes the application-wide user and the chat
                    // cache's copy of yourself; other profiles just update the chat cache.
                    YZBApplication.setUser(user);
                }
                ChatUserUtil.saveUserinfoToCache(user);
                setUserData(user);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (UserActivity.this.isFinishing()) {
                    return;
                } else {
                    // Runs after both success and failure, so images and activity posts still load
                    // even when the user record could not be fetched.
                    loadImageData();
                    loadActivityData(true);
                }
            }

            @Override
            protected boolean enableErrorToast() {
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED)
            return;

        switch (requestCode) {
            case REQUEST_CODE_INFO://个人信息变更
                laodUserData();
                break;
            default:
                break;
        }
    }

    int lastId = 0;

    /**
     * With isRefresh true the paging state is reset and the list is replaced. Otherwise the page
     * stored from the last response is requested and its items are appended. The matching refresh
     * or load-more animation is always ended in onFinish.
     */
    private void loadActivityData(final boolean isRefresh) {
        if (isRefresh) {
            mCurrentPage = 0;
            lastId = 0;
        }
        ApiHelper.lotusPersonTrends(mCurrentPage, mUserNumber, lastId, new LotusCallback<PageBean<FindEntity>>() {
            @Override
            public void onSuccess(Response<PageBean<FindEntity>> response) {
                if (!isFinishing() && response != null) {
                    if (isRefresh) {
                        mUserActivitys.clear();
                    }
                    // The callback reads the body without a null check, so it relies on a non-null
                    // body whenever the response itself is non-null.
                    List<FindEntity> posts = response.body().getList();
                    if (posts != null && !posts.isEmpty()) {
                        mActivityEnableLoadmore = true;
                        mUserActivitys.addAll(posts);
                    } else {
                        mActivityEnableLoadmore = false;
                    }
                    // The server's `next` value becomes the page for the following load-more
                    // request.
                    mCurrentPage = response.body().getNext();
                    if (mCurrentTab == TAB_ACTIVITY) {
                        mRefreshLayout.setEnableLoadMore(mActivityEnableLoadmore);
                        mAdapter.setList(mUserActivitys);
                    } else {
                        // Data loaded while another tab is showing is kept in the list, but
                        // load-more stays off until the user switches to the activity tab.
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isFinishing()) {
                    return;
                } else {
                    if (isRefresh) {
                        // This ends the pull-to-refresh started by the user, because
                        // laodUserData's onFinish always calls this method with isRefresh true.
                        mRefreshLayout.finishRefresh();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }

                }
            }
        });
    }

    private void updateCurrentTab(int newTab) {
        // Each case marks its tab's label black3 and shows its indicator, greys the other two, and
        // sets load-more for that tab. The add buttons change only on your own profile, so another
        // user's page keeps their initial visibility.
        switch (newTab) {
            case TAB_DATA:
                mCurrentTab = TAB_DATA;
                mTvLabelData.setTextColor(ContextCompat.getColor(mActivity, R.color.black3));
                mIvIndexData.setVisibility(View.VISIBLE);
                mTvLabelActivity.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
                mIvIndexActivity.setVisibility(View.GONE);
                mTvLabelVideo.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
                mIvIndexVideo.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadMore(false);
                if (mUserSelf) {
                    mIvAddActivity.setVisibility(View.GONE);
                    mIvAddVideo.setVisibility(View.GONE);
                }
                break;
            case TAB_ACTIVITY:
                mCurrentTab = TAB_ACTIVITY;
                mTvLabelData.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
                mIvIndexData.setVisibility(View.GONE);
                mTvLabelActivity.setTextColor(ContextCompat.getColor(mActivity, R.color.black3));
                mIvIndexActivity.setVisibility(View.VISIBLE);
                mTvLabelVideo.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
                mIvIndexVideo.setVisibility(View.GONE);
                // Only the activity tab restores the stored load-more flag; the data and video
                // tabs always disable it.
                mRefreshLayout.setEnableLoadMore(mActivityEnableLoadmore);
                if (mUserSelf) {
                    mIvAddActivity.setVisibility(View.VISIBLE);
                    mIvAddVideo.setVisibility(View.GONE);
                }
                break;
            case TAB_VIDEO:
                mCurrentTab = TAB_VIDEO;
                mTvLabelData.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
                mIvIndexData.setVisibility(View.GONE);
                mTvLabelActivity.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
                mIvIndexActivity.setVisibility(View.GONE);
                mTvLabelVideo.setTextColor(ContextCompat.getColor(mActivity, R.color.black3));
                mIvIndexVideo.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableLoadMore(false);
                if (mUserSelf) {
                    mIvAddActivity.setVisibility(View.GONE);
                    mIvAddVideo.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // An unknown tab value falls back to the data tab's look and state.
                mCurrentTab = TAB_DATA;
                mTvLabelData.setTextColor(ContextCompat.getColor(mActivity, R.color.black3));
                mIvIndexData.setVisibility(View.VISIBLE);
                mTvLabelActivity.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
                mIvIndexActivity.setVisibility(View.GONE);
                mTvLabelVideo.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
                mIvIndexVideo.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadMore(false);
                if (mUserSelf) {
                    mIvAddActivity.setVisibility(View.GONE);
                    mIvAddVideo.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void setUserData(User user) {

        UserUtil.loadUserPhoto(mActivity, user.getLogourl(), mIvImageLogo);

        // The edit bundle is filled only for your own profile, because the edit button is shown
        // only there.
        if (mUserSelf) {
            bundle.putString("nickname", user.getNickname());
            bundle.putString("headimgurl", user.getLogourl());
            bundle.putString("sex", user.getGender());
            bundle.putString("city", user.getLocation());
            bundle.putString("description", user.getSignature());
            bundle.putString("birthday", user.getBirthday());
            bundle.putInt("anchor_level", user.getAnchor_level());
            bundle.putString("aclocation", user.getAclocation());
            boolean anchorLocation = Preferences.getInstance(mActivity).getBoolean("KEY_ANCHOR_LOCATION", false);
            bundle.putBoolean("acloation_type", anchorLocation);
            // The cast assumes getTags returns an ArrayList; any other List type would throw a
            // ClassCastException here.
            mTagEntityList = (ArrayList<TagEntity>) user.getTags();
            bundle.putSerializable("extra_users_tags", mTagEntityList);
        }
        mUserDatas.clear();
        // The data tab shows exactly one item, the user record itself.
        mUserDatas.add(user);
        if (mCurrentTab == TAB_DATA) {
            mAdapter.setList(mUserDatas);
        }
        mTvUserNickname.setText(user.getNickname());
        UserUtil.setFindGender(this, llUserSexBg, tvUserAge, ivUserSex, user.getGender(), user.getBirthday());
        mTvUserFansCount.setText(String.valueOf(user.getFans_count()));
        mTvUserFollowCount.setText(String.valueOf(user.getFollow_count()));

        if (user.getIs_cert() == 1) {
            mTvUserAuth.setVisibility(View.VISIBLE);
        } else {
            mTvUserAuth.setVisibility(View.GONE);
        }

        // Any other status value leaves the previous state icon in place.
        if (user.getSolo_status() == 0) {//空闲中
            mIvUserState.setImageResource(R.drawable.icon_state_free);
        } else if (user.getSolo_status() == 1) {//繁忙中
            mIvUserState.setImageResource(R.drawable.icon_state_busy);
        } else if (user.getSolo_status() == 2) {//离线
            mIvUserState.setImageResource(R.drawable.icon_state_offline);
        }

        // Reads mCurrentUser rather than the parameter. The two are the same object only because
        // laodUserData assigns it just before this call.
        boolean isFollowed = mCurrentUser.getFollowed() == 1 ? true : false;
        mIvUserFollow.setChecked(isFollowed);
    }
}
