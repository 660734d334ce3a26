/*
 * The my-center of the "qz" flavour: the signed-in user's header, filled from the full user record
 * on every resume and on pull-down, above the my-center entries (MyCenterEntries, as in
 * MineBananaFragment) and cards. Settings opens the settings and share opens the share sheet of
 * the user's page, as in MineBananaFragment; the fan-group and image cards open their screens;
 * the messages, noble and the card open nothing in this build.
 */
package com.valvivio.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.ccvideo.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.valvivio.video.activity.SettingActivity;
import com.valvivio.video.activity.list.SelectPersonalImageActivity;
import com.valvivio.video.activity_new.MyFansGroupActivity;
import com.valvivio.video.base.BaseFragment;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.net.ApiUtil;
import com.valvivio.video.utils.ShareDialogUtils;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.view.MyUserPhoto;
import www.linwg.org.lib.LCardView;

/**
 * Views are bound by ButterKnife in onCreateView, and the header and entries are then refreshed
 * together on every onResume and every pull-down. Both paths go through updateUserInfo and
 * mEntries.load, so the header code lives in one place.
 */
public class MyCenterFragment extends BaseFragment {
    @BindView(R.id.my_user_photo)
    MyUserPhoto myUserPhoto;
    @BindView(R.id.mine_share)
    ImageView mineShare;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(com.righthandlive.offline.R.id.user_gender_tv)
    TextView userGenderTv;
    @BindView(com.righthandlive.offline.R.id.user_title_tv)
    TextView userTitleTv;
    @BindView(com.righthandlive.offline.R.id.user_level_tv)
    TextView userLevelTv;
    @BindView(com.righthandlive.offline.R.id.user_vip_level_iv)
    ImageView userVipLevelIv;
    @BindView(R.id.user_anchor_level_iv)
    ImageView userAnchorLevelIv;
    @BindView(R.id.user_noble_level_iv)
    ImageView userNobleLevelIv;
    @BindView(com.righthandlive.offline.R.id.user_info_ll)
    LinearLayout userInfoLl;
    @BindView(R.id.mine_id)
    TextView mineId;
    @BindView(R.id.mine_fans)
    TextView mineFans;
    @BindView(R.id.mine_attention)
    TextView mineAttention;
    @BindView(R.id.mine_friends)
    TextView mineFriends;
    @BindView(R.id.official_cert_level_name)
    TextView certificationTv;
    @BindView(R.id.my_center_listview)
    ListView mLeftLl;
    @BindView(R.id.unread_message)
    TextView unreadMessage;
    @BindView(R.id.mine_image_manager)
    View mineImageManager;
    @BindView(R.id.ll_message)
    View llMessage;
    @BindView(R.id.icon_vip)
    ImageView iconVip;
    @BindView(R.id.review_mask)
    TextView maskAvatarTv;
    @BindView(R.id.nick_review_state)
    TextView maskNameTv;
    @BindView(R.id.fans_layout)
    ViewGroup fansLayout;
    @BindView(com.righthandlive.offline.R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_center_bg)
    View headerBg;
    @BindView(R.id.cardview)
    LCardView lCardView;
    @BindView(R.id.mine_fans_desc)
    TextView mineFansDesc;
    @BindView(R.id.mine_attention_desc)
    TextView mineAttentionDesc;
    @BindView(R.id.qz_arrow)
    ImageView qzArrow;

    /**
     * Set for each new view in onCreateView and released in onDestroyView; each inflated view gets
     * its own binder.
     */
    private Unbinder unbinder;
    /**
     * Built once per view and reused by every share tap, so the sheet is not rebuilt on each
     * click.
     */
    private BottomSheet mSharePanel;
    /**
     * Created in onCreateView, which runs before onResume, so it is already set when onResume or a
     * pull calls load.
     */
    private MyCenterEntries mEntries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pull-down only: loading more is turned off, so the layout never asks for a next page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads both the header and the entries. The spinner is stopped from
                // updateUserInfo's onFinish, not here, so it stays until the user request ends.
                updateUserInfo();
                mEntries.load();
            }
        });
        // Built after binding because it takes the bound name view along with the activity.
        mSharePanel = ShareDialogUtils.getMineSharePanel(mActivity, mineName);
        mEntries = new MyCenterEntries(this).showIn(mLeftLl);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches the user again, so changes made on other screens show when the user
        // comes back.
        updateUserInfo();
        mEntries.load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears this view's bindings; a later onCreateView binds a fresh view again.
        unbinder.unbind();
    }

    @OnClick({R.id.mine_share, R.id.mine_image_manager, R.id.cardview, R.id.mine_settings, R.id.mine_message,
            R.id.mine_noble, R.id.mine_fans_group})
    public void onClick(View view) {
        // Ids listed in @OnClick that have no case below still reach this switch and do nothing.
        switch (view.getId()) {
            case R.id.mine_settings:
                mActivity.startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.mine_share:
                mSharePanel.show();
                break;
            case R.id.mine_fans_group:
                mActivity.startActivity(new Intent(mActivity, MyFansGroupActivity.class));
                break;
            case R.id.mine_image_manager:
                mActivity.startActivity(new Intent(mActivity, SelectPersonalImageActivity.class));
                break;
        }
    }

    /** Loads the signed-in user's full record into the header; nothing when no one is signed in. */
    private void updateUserInfo() {
        // The request is tied to this fragment, and its results come back only through the
        // callback below.
        ApiUtil.loadSignedInUser(this, new ApiUtil.SignedInUserCallback() {
            @Override
            protected void onUser(User user) {
                // The answer can arrive after the fragment has been detached; in that case the
                // views and mActivity are left untouched.
                if (!isAdded()) {
                    return;
                }
                UserUtil.showUserPhoto(mActivity, user.getLogourl(), myUserPhoto);
                myUserPhoto.setIsVip(user.getVip());
                // The account name gets a fixed prefix, so a name of 10001 shows as "ID:10001".
                mineId.setText("ID:" + user.getName());
                mineName.setText(user.getNickname());
                UserUtil.setUserBadges(user, userGenderTv, userTitleTv, userLevelTv, userVipLevelIv,
                        userAnchorLevelIv, userNobleLevelIv, certificationTv);
                // Counts are shown as plain decimals: 1200 fans shows as "1200", with no grouping
                // or abbreviation.
                mineFans.setText(String.valueOf(user.getFans_count()));
                mineAttention.setText(String.valueOf(user.getFollow_count()));
            }

            @Override
            public void onFinish() {
                // Also reached by loads started from onResume. The isAdded check keeps
                // finishRefresh from touching the layout once the fragment has been detached.
                super.onFinish();
                if (isAdded()) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }
}
