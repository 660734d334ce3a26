/*
 * Binds about thirty views of a fragment's layout to its fields and hooks seven of them to its
 * onClick method; unbind reverses both steps. Three of the seven (mineShare, mineImageManager,
 * lCardView) are stored in a field and also clicked; the other four are only clicked. Every lookup
 * is required, so a missing id or a wrong type makes the constructor fail. The private View fields
 * keep the click views for unbind, which may run at most once.
 */
package com.valvivio.video.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.valvivio.video.view.MyUserPhoto;

import www.linwg.org.lib.LCardView;

public class MyCenterFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second call finds null and throws.
     */
    private MyCenterFragment target;

    /**
     * One field per click view, including the three also stored on target. They are needed because
     * unbind detaches listeners through these fields after it has already nulled target's fields.
     */
    private View view7f0908ed;
    private View view7f0908e8;
    private View view7f0901f7;
    private View view7f0908ec;
    private View view7f0908e9;
    private View view7f0908eb;
    private View view7f0908e5;

    /**
     * target is final because the seven anonymous listeners capture it and keep the fragment
     * reachable from their views until unbind.
     */
    public MyCenterFragment_ViewBinding(final MyCenterFragment target, View source) {
        this.target = target;

        View view;
        target.myUserPhoto = Utils.findRequiredViewAsType(source, R.id.my_user_photo, "field 'myUserPhoto'", MyUserPhoto.class);
        // When a view needs both a field and a click handler, it is found once without a type;
        // castView then checks it against ImageView and fails with the quoted field name if it is
        // not one. The untyped view is the one that gets the listener.
        view = Utils.findRequiredView(source, R.id.mine_share, "field 'mineShare' and method 'onClick'");
        target.mineShare = Utils.castView(view, R.id.mine_share, "field 'mineShare'", ImageView.class);
        view7f0908ed = view;
        // All seven listeners call the same onClick, so that method must tell views apart by the
        // one passed in. Debouncing drops a click that arrives while another debounced click is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
        // Six of these ids come from com.righthandlive.offline.R rather than com.ccvideo.R, so the
        // layout must carry ids from both R classes.
        target.userGenderTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_gender_tv, "field 'userGenderTv'", TextView.class);
        target.userTitleTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_title_tv, "field 'userTitleTv'", TextView.class);
        target.userLevelTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_level_tv, "field 'userLevelTv'", TextView.class);
        target.userVipLevelIv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_vip_level_iv, "field 'userVipLevelIv'", ImageView.class);
        target.userAnchorLevelIv = Utils.findRequiredViewAsType(source, R.id.user_anchor_level_iv, "field 'userAnchorLevelIv'", ImageView.class);
        target.userNobleLevelIv = Utils.findRequiredViewAsType(source, R.id.user_noble_level_iv, "field 'userNobleLevelIv'", ImageView.class);
        target.userInfoLl = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_info_ll, "field 'userInfoLl'", LinearLayout.class);
        target.mineId = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'mineId'", TextView.class);
        target.mineFans = Utils.findRequiredViewAsType(source, R.id.mine_fans, "field 'mineFans'", TextView.class);
        target.mineAttention = Utils.findRequiredViewAsType(source, R.id.mine_attention, "field 'mineAttention'", TextView.class);
        target.mineFriends = Utils.findRequiredViewAsType(source, R.id.mine_friends, "field 'mineFriends'", TextView.class);
        target.certificationTv = Utils.findRequiredViewAsType(source, R.id.official_cert_level_name, "field 'certificationTv'", TextView.class);
        target.mLeftLl = Utils.findRequiredViewAsType(source, R.id.my_center_listview, "field 'mLeftLl'", ListView.class);
        target.unreadMessage = Utils.findRequiredViewAsType(source, R.id.unread_message, "field 'unreadMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_image_manager, "field 'mineImageManager' and method 'onClick'");
        // mineImageManager is stored as a plain View with no cast, so any view type with this id
        // binds.
        target.mineImageManager = view;
        view7f0908e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llMessage, and headerBg further down, likewise take whatever view carries the id, with
        // no type check.
        target.llMessage = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
        target.iconVip = Utils.findRequiredViewAsType(source, R.id.icon_vip, "field 'iconVip'", ImageView.class);
        target.maskAvatarTv = Utils.findRequiredViewAsType(source, R.id.review_mask, "field 'maskAvatarTv'", TextView.class);
        target.maskNameTv = Utils.findRequiredViewAsType(source, R.id.nick_review_state, "field 'maskNameTv'", TextView.class);
        // Any ViewGroup subclass passes this check, so the layout can change the container type
        // without breaking binding.
        target.fansLayout = Utils.findRequiredViewAsType(source, R.id.fans_layout, "field 'fansLayout'", ViewGroup.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.headerBg = Utils.findRequiredView(source, R.id.my_center_bg, "field 'headerBg'");
        view = Utils.findRequiredView(source, R.id.cardview, "field 'lCardView' and method 'onClick'");
        // The view found for the cardview id must be an LCardView, or the cast check throws before
        // the listener is attached.
        target.lCardView = Utils.castView(view, R.id.cardview, "field 'lCardView'", LCardView.class);
        view7f0901f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mineFansDesc = Utils.findRequiredViewAsType(source, R.id.mine_fans_desc, "field 'mineFansDesc'", TextView.class);
        target.mineAttentionDesc = Utils.findRequiredViewAsType(source, R.id.mine_attention_desc, "field 'mineAttentionDesc'", TextView.class);
        target.qzArrow = Utils.findRequiredViewAsType(source, R.id.qz_arrow, "field 'qzArrow'", ImageView.class);
        // The remaining four views are clicked only, so no field on target receives them.
        view = Utils.findRequiredView(source, R.id.mine_settings, "method 'onClick'");
        view7f0908ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_message, "method 'onClick'");
        view7f0908e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_noble, "method 'onClick'");
        view7f0908eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_fans_group, "method 'onClick'");
        view7f0908e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local so the fields below can still be cleared after this.target is set to
        // null.
        MyCenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the fragment's references to all twenty-nine bound views, so the fragment no
        // longer keeps the discarded view tree alive.
        target.myUserPhoto = null;
        target.mineShare = null;
        target.mineName = null;
        target.userGenderTv = null;
        target.userTitleTv = null;
        target.userLevelTv = null;
        target.userVipLevelIv = null;
        target.userAnchorLevelIv = null;
        target.userNobleLevelIv = null;
        target.userInfoLl = null;
        target.mineId = null;
        target.mineFans = null;
        target.mineAttention = null;
        target.mineFriends = null;
        target.certificationTv = null;
        target.mLeftLl = null;
        target.unreadMessage = null;
        target.mineImageManager = null;
        target.llMessage = null;
        target.iconVip = null;
        target.maskAvatarTv = null;
        target.maskNameTv = null;
        target.fansLayout = null;
        target.mRefreshLayout = null;
        target.headerBg = null;
        target.lCardView = null;
        target.mineFansDesc = null;
        target.mineAttentionDesc = null;
        target.qzArrow = null;

        // Listeners are removed through the private fields because target's fields, such as
        // mineShare, were just nulled; removing each one drops the captured reference from the
        // view to the fragment.
        view7f0908ed.setOnClickListener(null);
        view7f0908ed = null;
        view7f0908e8.setOnClickListener(null);
        view7f0908e8 = null;
        view7f0901f7.setOnClickListener(null);
        view7f0901f7 = null;
        view7f0908ec.setOnClickListener(null);
        view7f0908ec = null;
        view7f0908e9.setOnClickListener(null);
        view7f0908e9 = null;
        view7f0908eb.setOnClickListener(null);
        view7f0908eb = null;
        view7f0908e5.setOnClickListener(null);
        view7f0908e5 = null;
    }
}
