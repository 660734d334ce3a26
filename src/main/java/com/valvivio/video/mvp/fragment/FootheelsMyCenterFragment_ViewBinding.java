/*
 * Ties a FootheelsMyCenterFragment to the views of its layout: the constructor finds each required
 * view in source and stores it in the fragment's field. Five views also get click listeners that
 * forward to target.onClick. The binder keeps those views so unbind can detach their listeners and
 * clear every field it set. unbind may run only once.
 */
package com.valvivio.video.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.MyUserPhoto;

import www.linwg.org.lib.LCardView;

public class FootheelsMyCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FootheelsMyCenterFragment target;

    /**
     * These five hold the views given click listeners, kept only so unbind can remove them.
     */
    private View ivGoBackView;
    private View mineSettingsView;
    private View mineShareView;
    private View cardViewView;
    private View messageLayoutView;

    public FootheelsMyCenterFragment_ViewBinding(final FootheelsMyCenterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.myUserPhoto = Utils.findRequiredViewAsType(source, R.id.my_user_photo, "field 'myUserPhoto'", MyUserPhoto.class);
        target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
        target.userGenderTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_gender_tv, "field 'userGenderTv'", TextView.class);
        target.userTitleTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_title_tv, "field 'userTitleTv'", TextView.class);
        target.userLevelTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_level_tv, "field 'userLevelTv'", TextView.class);
        target.userVipLevelIv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_vip_level_iv, "field 'userVipLevelIv'", ImageView.class);
        target.userAnchorLevelIv = Utils.findRequiredViewAsType(source, R.id.user_anchor_level_iv, "field 'userAnchorLevelIv'", ImageView.class);
        target.userNobleLevelIv = Utils.findRequiredViewAsType(source, R.id.user_noble_level_iv, "field 'userNobleLevelIv'", ImageView.class);
        target.mineId = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'mineId'", TextView.class);
        target.mineFans = Utils.findRequiredViewAsType(source, R.id.mine_fans, "field 'mineFans'", TextView.class);
        target.mineAttention = Utils.findRequiredViewAsType(source, R.id.mine_attention, "field 'mineAttention'", TextView.class);
        target.mineFriends = Utils.findRequiredViewAsType(source, R.id.mine_friends, "field 'mineFriends'", TextView.class);
        target.certificationTv = Utils.findRequiredViewAsType(source, R.id.official_cert_level_name, "field 'certificationTv'", TextView.class);
        target.mLeftLl =  Utils.findRequiredViewAsType(source, R.id.my_center_listview, "field 'mLeftLl'",RecyclerView.class);
        // Clickable views use a two-step pattern: find the view, cast it into the field, remember
        // it, then attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_go_back, "field 'ivBack'", AppCompatImageView.class);
        ivGoBackView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_settings, "field 'ivSetting' and method 'onClick'");
        target.ivSetting = Utils.castView(view, R.id.mine_settings, "field 'ivSetting'", AppCompatImageView.class);
        mineSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.mine_share, "field 'ivShare'", AppCompatImageView.class);
        mineShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_message_unread, "field 'ivUnread'", AppCompatImageView.class);
        target.mSpaceStatus = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mSpaceStatus'", Space.class);
        // rootLayout takes the view as a plain View, so no cast or type check is done.
        target.rootLayout = Utils.findRequiredView(source, R.id.fu_rong_my_center_layout, "field 'rootLayout'");
        target.headBg = Utils.findRequiredViewAsType(source, R.id.fu_rong_my_center_head_bg, "field 'headBg'",ImageView.class);
        view = Utils.findRequiredView(source, R.id.cardview, "field 'lCardView' and method 'onClick'");
        target.lCardView = Utils.castView(view, R.id.cardview, "field 'lCardView'", LCardView.class);
        cardViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lCardView1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'lCardView1'", LCardView.class);
        target.messageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'messageIcon'", AppCompatImageView.class);
        // message_layout gets only a click listener; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
        messageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FootheelsMyCenterFragment target = this.target;
        // Reading target into a local and clearing the field first makes a repeated unbind throw
        // instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its layout is gone.
        target.myUserPhoto = null;
        target.mineName = null;
        target.userGenderTv = null;
        target.userTitleTv = null;
        target.userLevelTv = null;
        target.userVipLevelIv = null;
        target.userAnchorLevelIv = null;
        target.userNobleLevelIv = null;
        target.mineId = null;
        target.mineFans = null;
        target.mineAttention = null;
        target.mineFriends = null;
        target.certificationTv = null;
        target.mLeftLl = null;
        target.ivBack = null;
        target.ivSetting = null;
        target.ivShare = null;
        target.ivUnread = null;
        target.mSpaceStatus = null;
        target.rootLayout = null;
        target.headBg = null;
        target.lCardView = null;
        target.lCardView1 = null;
        target.messageIcon = null;
        // Listeners are removed before dropping the references, so a view that outlives the
        // binding can no longer call into the fragment.
        ivGoBackView.setOnClickListener(null);
        ivGoBackView = null;
        mineSettingsView.setOnClickListener(null);
        mineSettingsView = null;
        mineShareView.setOnClickListener(null);
        mineShareView = null;
        cardViewView.setOnClickListener(null);
        cardViewView = null;
        messageLayoutView.setOnClickListener(null);
        messageLayoutView = null;
    }
}
