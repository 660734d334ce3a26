/*
 * The my-center of the "furong" flavour: the signed-in user's header over its background image,
 * filled from the full user record on every resume, above the my-center entries (MyCenterEntries,
 * as in MineBananaFragment) and two cards. Settings and share do what they do in
 * MineBananaFragment; back, the cards and the messages open nothing in this build.
 */
package com.valvivio.video.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.ccvideo.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.valvivio.video.activity.SettingActivity;
import com.valvivio.video.base.BaseFragment;
import com.valvivio.video.fragment.MyCenterEntries;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.net.ApiUtil;
import com.valvivio.video.utils.ShareDialogUtils;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.view.MyUserPhoto;
import www.linwg.org.lib.LCardView;

/**
 * Follows the same flow as MyCenterFragment but has no pull-to-refresh: the header and entries
 * load only in onResume. The entries are shown in a RecyclerView here, where MyCenterFragment uses
 * a ListView.
 */
public class FootheelsMyCenterFragment extends BaseFragment {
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
    @BindView(com.righthandlive.offline.R.id.user_vip_level_iv)
    ImageView userVipLevelIv;
    @BindView(R.id.user_anchor_level_iv)
    ImageView userAnchorLevelIv;
    @BindView(R.id.user_noble_level_iv)
    ImageView userNobleLevelIv;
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
    RecyclerView mLeftLl;
    @BindView(R.id.iv_go_back)
    AppCompatImageView ivBack;
    @BindView(R.id.mine_settings)
    AppCompatImageView ivSetting;
    @BindView(R.id.mine_share)
    AppCompatImageView ivShare;
    @BindView(R.id.iv_message_unread)
    AppCompatImageView ivUnread;
    @BindView(R.id.status_view)
    Space mSpaceStatus;
    @BindView(R.id.fu_rong_my_center_layout)
    View rootLayout;
    @BindView(R.id.fu_rong_my_center_head_bg)
    ImageView headBg;
    @BindView(R.id.cardview)
    LCardView lCardView;
    @BindView(R.id.cardview1)
    LCardView lCardView1;
    @BindView(R.id.iv_message_icon)
    AppCompatImageView messageIcon;

    /**
     * Set in onCreateView and released in onDestroyView, once for each inflated view.
     */
    private Unbinder unbinder;
    /**
     * Built once per view with the bound name view and reused by every share tap.
     */
    private BottomSheet mSharePanel;
    /**
     * Created in onCreateView before any onResume, so load always has an instance.
     */
    private MyCenterEntries mEntries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_footheels_my_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The status spacer is handed to BaseFragment right after binding, before the view is
        // returned.
        setStatusHeight(mSpaceStatus);
        mSharePanel = ShareDialogUtils.getMineSharePanel(mActivity, mineName);
        // The same entries helper as the other my-center, given this layout's RecyclerView.
        mEntries = new MyCenterEntries(this).showIn(mLeftLl);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The entries load starts before the user request; both are started on every resume.
        mEntries.load();
        // No onFinish override is needed, as this screen has no refresh spinner to stop.
        ApiUtil.loadSignedInUser(this, new ApiUtil.SignedInUserCallback() {
            @Override
            protected void onUser(User user) {
                // The answer can arrive after the fragment has been detached; then the views and
                // mActivity are not touched.
                if (!isAdded()) {
                    return;
                }
                UserUtil.showUserPhoto(mActivity, user.getLogourl(), myUserPhoto);
                myUserPhoto.setIsVip(user.getVip());
                // The account name gets a fixed prefix: a name of 10001 shows as "ID:10001".
                mineId.setText("ID:" + user.getName());
                mineName.setText(user.getNickname());
                UserUtil.setUserBadges(user, userGenderTv, userTitleTv, userLevelTv, userVipLevelIv,
                        userAnchorLevelIv, userNobleLevelIv, certificationTv);
                // Counts are shown as plain decimals, so 1200 shows as "1200".
                mineFans.setText(String.valueOf(user.getFans_count()));
                mineAttention.setText(String.valueOf(user.getFollow_count()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this view's bindings; a later onCreateView binds the new view again.
        unbinder.unbind();
    }

    /**
     * Back, the first card and the message layout are bound here but have no case below, so
     * tapping them does nothing.
     */
    @OnClick({R.id.iv_go_back, R.id.mine_settings, R.id.mine_share, R.id.cardview, R.id.message_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_settings:
                mActivity.startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.mine_share:
                mSharePanel.show();
                break;
        }
    }
}
