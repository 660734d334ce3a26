/*
 * The my-center of the "easylive" flavour, a screen of its own that the start's my-center tab
 * opens: the signed-in user's header, filled from the full user record on every resume, above the
 * my-center entries (MyCenterEntries, as in MineBananaFragment). Settings and share do what they do in MineBananaFragment, back closes the screen; the card
 * and the messages open nothing in this build.
 */
package com.valvivio.video.activity_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;
import com.ccvideo.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.valvivio.video.activity.SettingActivity;
import com.valvivio.video.base.BaseActivity;
import com.valvivio.video.fragment.MyCenterEntries;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.net.ApiUtil;
import com.valvivio.video.utils.ShareDialogUtils;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.view.MyUserPhoto;

public class EasyLiveMyCenterActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife, which this screen enables by returning true from
     * allowButterKnife.
     */
    @BindView(R.id.my_user_photo)
    MyUserPhoto myUserPhoto;
    @BindView(R.id.mine_name)
    TextView mineName;
    /**
     * These four ids come from com.righthandlive.offline.R, not from com.ccvideo.R like the
     * others.
     */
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
    ListView mLeftLl;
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

    /**
     * The share panel is built once in onCreate and shown again on every tap on share.
     */
    private BottomSheet mSharePanel;
    private MyCenterEntries mEntries;

    @Override
    protected boolean allowButterKnife() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easylive_my_center);
        setStatusHeight(mSpaceStatus);
        // The panel is given mineName, the view that onResume later fills with the nickname.
        mSharePanel = ShareDialogUtils.getMineSharePanel(this, mineName);
        // The result of showIn is kept so that onResume can reload the entries.
        mEntries = new MyCenterEntries(this).showIn(mLeftLl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The entries and the user are both reloaded on every resume. Returning from settings or
        // another screen therefore shows fresh data.
        mEntries.load();
        ApiUtil.loadSignedInUser(this, new ApiUtil.SignedInUserCallback() {
            @Override
            protected void onUser(User user) {
                // The answer may arrive after the screen has been closed; in that case the views
                // are left alone.
                if (isFinishing()) {
                    return;
                }
                UserUtil.showUserPhoto(mActivity, user.getLogourl(), myUserPhoto);
                myUserPhoto.setIsVip(user.getVip());
                // The ID line shows the user's name field after "ID:", while the nickname goes to
                // mineName.
                mineId.setText("ID:" + user.getName());
                mineName.setText(user.getNickname());
                UserUtil.setUserBadges(user, userGenderTv, userTitleTv, userLevelTv, userVipLevelIv,
                        userAnchorLevelIv, userNobleLevelIv, certificationTv);
                mineFans.setText(String.valueOf(user.getFans_count()));
                mineAttention.setText(String.valueOf(user.getFollow_count()));
            }
        });
    }

    @OnClick({R.id.iv_go_back, R.id.mine_settings, R.id.mine_share, R.id.cardview, R.id.message_layout})
    public void onClick(View view) {
        // ButterKnife passes the clicked view itself, so its id tells the buttons apart.
        switch (view.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.mine_settings:
                // When this screen comes back, onResume reloads the header and entries.
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.mine_share:
                mSharePanel.show();
                break;
        }
    }
}
