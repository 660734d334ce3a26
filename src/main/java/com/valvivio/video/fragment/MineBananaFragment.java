/*
 * Shows the signed-in user's profile header and a three-column grid of menu entries, and refreshes
 * both whenever the fragment resumes or the user pulls down. onCreateView binds the views, resets
 * a stored unread count, builds the grid and builds the share sheet. onResume then fires two
 * independent requests: one fills the header from a full user record, and the other replaces the
 * grid list. A grid tap is routed by MyCenterEntries, which the other flavours' my-centers share,
 * to a native screen, a routed deep link or a web view. The share sheet
 * either copies a link or shares a web page built from the cached user.
 */
package com.valvivio.video.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ccvideo.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.old.util.DensityUtil;
import com.valvivio.share.model.ShareContentWebpage;
import com.valvivio.video.activity.SettingActivity;
import com.valvivio.video.activity_new.UserCenterActivity;
import com.valvivio.video.activity_new.item.BananaCenterRvAdapter;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.base.BaseFragment;
import com.valvivio.video.bean.PersonalListEntity;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.bean.userinfo.UserFullEntity;
import com.valvivio.video.chat_new.ChatUserUtil;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.utils.FileUtil;
import com.valvivio.video.utils.ShareDialogUtils;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.view.MyUserPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineBananaFragment extends BaseFragment {
    private View mView;
    /**
     * Backing list for the grid, created once in initViews and refilled in place on every
     * successful list request. Item clicks index into it by adapter position, so it must match
     * what the adapter shows.
     */
    private List<PersonalListEntity> mPersonalListEntityList;
    /**
     * Menu item id of the copy-link entry; the share listener compares the tapped which value
     * against it to copy rather than share.
     */
    protected static final int SHARE_TYPE_COPY = R.id.menu_share_copy_url;
    public static final int REQUEST_CODE_BIND_PHONE = 111;

    private Preferences mPref;
    /** Loads the grid's entries and routes a tap on one. */
    private MyCenterEntries mEntries;
    /**
     * Set to the which value of the last share-sheet tap and read later in shareUserInfo's
     * onPostExecute.
     */
    protected int mShareType;
    private BottomSheet mSharePanel;
    @BindView(R.id.my_user_photo)
    MyUserPhoto myUserPhoto;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(com.righthandlive.offline.R.id.user_gender_tv)
    TextView userGenderTv;
    @BindView(com.righthandlive.offline.R.id.user_title_tv)
    TextView userTitleTv;
    @BindView(com.righthandlive.offline.R.id.user_level_tv)
    TextView userLevelTv;
    @BindView(R.id.mine_id)
    TextView mineId;
    @BindView(R.id.mine_fans)
    TextView mineFans;
    @BindView(R.id.mine_attention)
    TextView mineAttention;
    @BindView(R.id.rv_personal)
    RecyclerView mRecyclerView;
    @BindView(R.id.official_cert_level_name)
    TextView certificationTv;

    @BindView(R.id.space_status)
    View space_status;

    @BindView(com.righthandlive.offline.R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.mine_share)
    ImageView mineShare;

    @BindView(com.righthandlive.offline.R.id.user_vip_level_iv)
    ImageView userVipLevelIv;
    @BindView(R.id.user_anchor_level_iv)
    ImageView userAnchorLevelIv;
    @BindView(R.id.user_noble_level_iv)
    ImageView userNobleLevelIv;
    @BindView(com.righthandlive.offline.R.id.user_info_ll)
    LinearLayout userInfoLl;
    private BananaCenterRvAdapter mLeftCenterAdapter;

    /**
     * Releases the ButterKnife bindings so the view fields are nulled; late network callbacks
     * check isAdded before touching them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Assigned in onCreateView; the binding throws if unbind is called a second time.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mycenter_banana_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mPref = Preferences.getInstance(getActivity());
        // Clears the stored unread-message count every time the view is created.
        mPref.putInt("unread_message_count", 0);
        // Must come after bind, because it configures the bound views.
        initViews();
        initSharePanel();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two requests run in parallel with no ordering between them; only the user-info
        // request's onFinish ends a pull-to-refresh.
        updateUserInfo();
        getPersonalListData();
    }

    @OnClick({R.id.fl_center, R.id.mine_settings, R.id.mine_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_center:
                // Opens the user centre for the stored user number, passed as extra_user_id.
                String userId = Preferences.getInstance(mActivity).getUserNumber();
                Intent intent1 = new Intent(mActivity, UserCenterActivity.class);
                intent1.putExtra("extra_user_id", userId);
                mActivity.startActivity(intent1);
                break;
            case R.id.mine_settings:
                mActivity.startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.mine_share:
                mSharePanel.show();
                break;

        }
    }

    /**
     * 请求数据
     */
    private void getPersonalListData() {
        // The entries arrive only while the fragment is added.
        mEntries.load(new MyCenterEntries.OnEntriesListener() {
            @Override
            public void onEntries(List<PersonalListEntity> entries) {
                // Clearing and refilling keeps the same list instance, which the click
                // handler indexes into.
                mPersonalListEntityList.clear();
                mPersonalListEntityList.addAll(entries);
                mLeftCenterAdapter.setList(mPersonalListEntityList);
            }
        });
    }

    /**
     * Returns silently when the activity is gone or finishing, or when no user is given.
     */
    private void initUserInfo(User user) {
        if (getActivity() == null || getActivity().isFinishing() || user == null) {
            return;
        }
        UserUtil.showUserPhoto(getActivity(), user.getLogourl(), myUserPhoto);

        // The ID label shows the account name, not the nickname.
        mineId.setText("ID:" + user.getName());
        mineName.setText(user.getNickname());

        UserUtil.setGender(userGenderTv, user.getGender(), user.getBirthday());
        myUserPhoto.setIsVip(user.getVip());
        UserUtil.setUserLevel(userAnchorLevelIv, 3, user.getAnchor_level());
        UserUtil.setUserLevel(userNobleLevelIv, 5, user.getNoble_level());

        // Exactly one badge is visible: an empty title name shows the numeric level, and otherwise
        // the title is shown with a background derived from its title colour.
        if (TextUtils.isEmpty(user.getTitle_name())) {
            userLevelTv.setVisibility(View.VISIBLE);
            userTitleTv.setVisibility(View.GONE);
            UserUtil.setUserLevel(userLevelTv, 1, user.getLevel());
        } else {
            userLevelTv.setVisibility(View.GONE);
            userTitleTv.setVisibility(View.VISIBLE);
            userTitleTv.setBackground(UserUtil.getUserTitleDrawable(getContext(), user.getTitle_color()));
            userTitleTv.setText(user.getTitle_name());
        }

        UserUtil.setUserLevel(userVipLevelIv, 2, user.getVip_level());

        UserUtil.setCertification(getContext(), certificationTv, user.getCertification());

        // Appending "" turns the count into text; passing an int to setText would be taken as a
        // string resource id.
        mineFans.setText(user.getFans_count() + "");

        mineAttention.setText(user.getFollow_count() + "");


    }

    /**
     * Does nothing without both a stored user number and a session id.
     */
    private void updateUserInfo() {
        String userNumber = Preferences.getInstance(YZBApplication.getApp())
                .getUserNumber();
        String sessionId = Preferences.getInstance(YZBApplication.getApp())
                .getSessionId();
        if (TextUtils.isEmpty(userNumber) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        ApiHelper.userinfoFull(this, userNumber, new LotusCallback<UserFullEntity>() {
            @Override
            public void onSuccess(Response<UserFullEntity> response) {
                UserFullEntity userFull = response.body();
                if (!isAdded() || userFull == null) {
                    return;
                }
                // Caches the user for chat, sets it as the app-wide user and stores its name as
                // the user number, which the centre tap and the next refresh then read.
                User user = userFull.getUser();
                ChatUserUtil.saveUserinfoToCache(user);
                YZBApplication.setUser(user);
                mPref.setUserNumber(user.getName());
                initUserInfo(user);
            }

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh indicator, guarded because refresh_layout is null
                // after onDestroyView.
                super.onFinish();
                if (isAdded()) {
                    refresh_layout.finishRefresh();
                }
            }
        });
    }

    private void initViews() {
        // Only pull-down refresh is used; load-more is turned off.
        refresh_layout.setEnableLoadMore(false);
        setStatusHeight(space_status);
        mPersonalListEntityList = new ArrayList<>();
        mEntries = new MyCenterEntries(this);
        mLeftCenterAdapter = new BananaCenterRvAdapter(getActivity());
        mRecyclerView.setAdapter(mLeftCenterAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mLeftCenterAdapter.setOnItemClickListener(new CommonBaseRvAdapter.OnItemClickListener<PersonalListEntity>() {
            @Override
            public void onItemClick(CommonBaseRVHolder holder, PersonalListEntity item, int position) {
                // Looks up the tapped entry by position in mPersonalListEntityList rather than
                // using the item argument.
                mEntries.click(mPersonalListEntityList.get(position));
            }
        });

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 10dp on every side, so two neighbouring cells end up 20dp apart.
                int space = DensityUtil.dp2px(10);
                outRect.right = outRect.left = DensityUtil.dp2px(10);
                outRect.top = space;
                outRect.bottom = space;
            }
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reruns onResume, which repeats both requests.
                onResume();
            }
        });
    }

    /**
     * Shows a loading dialog, resolves the logo to a local image path off the main thread, and
     * then shares a web page with that logo before closing the dialog.
     */
    private void shareUserInfo(final String title, final String description, final String url, final String logoUrl) {
        showLoadingDialog(R.string.sharing, false, true);
        new AsyncTask<Object, Integer, String>() {

            @Override
            protected String doInBackground(Object... params) {
                if (params != null && params.length > 0 && params[0] != null) {
                    // logoUrl arrives as params[0]; with no parameters or no logo the result is
                    // empty, which triggers the fallback below.
                    return Utils.getLocalImagePath(params[0].toString());
                }
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // An empty result falls back to the logo file in the app's files directory.
                String logoPath = TextUtils.isEmpty(result)
                        ? mActivity.getFilesDir() + File.separator + FileUtil.LOGO_FILE_NAME : result;
                ShareContentWebpage shareContentWebpage = new ShareContentWebpage(title,
                        description, url, logoPath);

                Utils.shareContent(mActivity, mShareType, shareContentWebpage, "video");

                dismissLoadingDialog();
            }
        }.execute(logoUrl);
    }

    /**
     * Builds a grid share sheet once. Each tap reads the cached user's logo and share url and
     * derives a title and description. The copy entry puts the description followed by the url on
     * the clipboard; every other entry shares.
     */
    private void initSharePanel() {
        mSharePanel = ShareDialogUtils.getShareBuilder(mActivity)
                .grid()
                .title(R.string.share)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mShareType = which;
                        String logoUrl = YZBApplication.getCurrentUser().getLogourl();
                        String shareUrl = YZBApplication.getCurrentUser().getShare_url();
                        // Index 0 of the returned array is used as the share title and index 1 as
                        // the description.
                        String[] shareTitle = Utils.getShareTitleAndDescript(getActivity(), 4,
                                mineName.getText().toString(), "",
                                YZBApplication.getCurrentUser().getName(), "");
                        // The app name is added to the url before either branch, so copied and
                        // shared links match.
                        shareUrl = ShareDialogUtils.addAppName(shareUrl);
                        if (mShareType == SHARE_TYPE_COPY) {
                            String message = shareTitle[1] + shareUrl;
                            Utils.copyToClipboard(mActivity, message);
                        } else {
                            shareUserInfo(shareTitle[0], shareTitle[1], shareUrl, logoUrl);
                        }
                    }
                }).build();
    }


}
