/*
 * The my-center of the "livetool" flavour: the signed-in user's panel (avatar, nickname, ID,
 * badges, follow and fans counts), filled from the full user record on every resume, above the
 * my-center entries (MyCenterEntries, as in MineBananaFragment). Settings, share and the user
 * panel do what MineBananaFragment's settings, share and centre do; the follow and fans counts
 * open the user's follows and fans.
 */
package com.valvivio.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.ccvideo.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.valvivio.video.activity.SettingActivity;
import com.valvivio.video.activity_new.activity.message.AttentionActivity;
import com.valvivio.video.activity_new.activity.message.FansActivity;
import com.valvivio.video.base.BaseFragment;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiUtil;
import com.valvivio.video.utils.ShareDialogUtils;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.view.CircleImageView;

/**
 * Builds its views and the share panel once per created view in onCreateView, then refetches the
 * entries and the user panel on every onResume, so a return from settings or another screen shows
 * the current data.
 */
public class MineLiveToolFragment extends BaseFragment {
    @BindView(R.id.space_status)
    Space mSpaceStatus;
    @BindView(R.id.iv_useer_head)
    CircleImageView mIvUserHead;
    @BindView(R.id.tv_user_nickname)
    AppCompatTextView mTvUserNickname;
    @BindView(R.id.tv_user_id)
    AppCompatTextView mTvUserId;
    @BindView(R.id.tv_user_follow)
    AppCompatTextView mTvUserFollow;
    @BindView(R.id.tv_user_fans)
    AppCompatTextView mTvUserFans;
    @BindView(R.id.rv_func_list)
    ListView mRvFuncList;
    @BindView(com.righthandlive.offline.R.id.user_gender_tv)
    AppCompatTextView userGenderTv;
    @BindView(com.righthandlive.offline.R.id.user_title_tv)
    AppCompatTextView userTitleTv;
    @BindView(com.righthandlive.offline.R.id.user_level_tv)
    AppCompatTextView userLevelTv;
    @BindView(com.righthandlive.offline.R.id.user_vip_level_iv)
    AppCompatImageView userVipLevelIv;
    @BindView(R.id.user_anchor_level_iv)
    AppCompatImageView userAnchorLevelIv;
    @BindView(R.id.user_noble_level_iv)
    AppCompatImageView userNobleLevelIv;
    @BindView(R.id.official_cert_level_name)
    AppCompatTextView certificationTv;
    @BindView(R.id.iv_vip)
    AppCompatImageView ivVip;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;
    private BottomSheet mSharePanel;
    /**
     * Created in onCreateView, which runs before any onResume, so the load call in onResume always
     * has an instance.
     */
    private MyCenterEntries mEntries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_live_tool, container, false);
        unbinder = ButterKnife.bind(this, view);
        setStatusHeight(mSpaceStatus);
        mSharePanel = ShareDialogUtils.getMineSharePanel(mActivity, mTvUserNickname);
        // Passing this fragment means a screen that the entries start for a result reports back to
        // this fragment rather than to its activity; showIn returns the same object, so the
        // chained result can be kept.
        mEntries = new MyCenterEntries(this).showIn(mRvFuncList);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Entries and user record load independently; either can arrive first, and a failed
        // entries load leaves the previous list shown.
        mEntries.load();
        ApiUtil.loadSignedInUser(this, new ApiUtil.SignedInUserCallback() {
            @Override
            protected void onUser(User user) {
                // The user record may come back after the fragment has left its activity, and
                // nothing is drawn then.
                if (!isAdded()) {
                    return;
                }
                UserUtil.showUserPhoto(mActivity, user.getLogourl(), mIvUserHead);
                // Only a vip value of exactly 1 shows the icon; 0 or any other value hides it.
                ivVip.setVisibility(user.getVip() == 1 ? View.VISIBLE : View.GONE);
                // The ID is the user number with a prefix, e.g. name "10086" is shown as
                // "ID:10086".
                mTvUserId.setText("ID:" + user.getName());
                mTvUserNickname.setText(user.getNickname());
                // Gender, title, level, vip, anchor and noble badges and the certification label
                // are filled from the same record.
                UserUtil.setUserBadges(user, userGenderTv, userTitleTv, userLevelTv, userVipLevelIv,
                        userAnchorLevelIv, userNobleLevelIv, certificationTv);
                // Counts are shown as raw integers, e.g. 1200 fans reads "1200", with no
                // abbreviation.
                mTvUserFans.setText(String.valueOf(user.getFans_count()));
                mTvUserFollow.setText(String.valueOf(user.getFollow_count()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields no longer point at this view.
        unbinder.unbind();
    }

    @OnClick({com.righthandlive.offline.R.id.iv_setting, R.id.iv_user_share, R.id.ll_user_panel, R.id.ll_user_follow,
            R.id.ll_user_fans})
    public void onViewClick(View view) {
        // Each id handled here is one of those named in the @OnClick list above.
        switch (view.getId()) {
            case R.id.iv_setting:
                mActivity.startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.iv_user_share:
                mSharePanel.show();
                break;
            case R.id.ll_user_panel:
                // Uses the number kept in Preferences rather than the loaded record, so it works
                // before the record arrives; with no stored number it passes an empty string.
                UserUtil.showUserInfo(mActivity, Preferences.getInstance(mActivity).getUserNumber());
                break;
            case R.id.ll_user_follow:
                // Follows and fans screens both receive the stored user number under
                // "extra_user_id".
                mActivity.startActivity(new Intent(mActivity, AttentionActivity.class)
                        .putExtra("extra_user_id", Preferences.getInstance(mActivity).getUserNumber()));
                break;
            case R.id.ll_user_fans:
                mActivity.startActivity(new Intent(mActivity, FansActivity.class)
                        .putExtra("extra_user_id", Preferences.getInstance(mActivity).getUserNumber()));
                break;
        }
    }
}
