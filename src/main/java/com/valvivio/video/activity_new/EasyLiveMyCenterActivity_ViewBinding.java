/*
 * Binds the views of the my-center activity into the activity's fields and sends clicks on five of
 * them to the activity's onClick. unbind later undoes all of it. The one-argument constructor
 * passes the window's decor view as the lookup root to the two-argument constructor. That
 * constructor fills each field by view id, and also keeps every clickable view in a field of its
 * own so unbind can detach its listener. The binding is used once: a second unbind throws.
 */
package com.valvivio.video.activity_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.MyUserPhoto;

public class EasyLiveMyCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it stays set until unbind, and null afterwards marks
     * the binding as already cleared.
     */
    private EasyLiveMyCenterActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; the numeric names are
     * used as they stand.
     */
    private View view2131297412;
    private View view2131299816;
    private View view2131299815;
    private View view2131296758;
    private View view2131298366;

    /**
     * Looks views up from the decor view, so the activity's content view must already be set when
     * this runs.
     */
    public EasyLiveMyCenterActivity_ViewBinding(EasyLiveMyCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EasyLiveMyCenterActivity_ViewBinding(final EasyLiveMyCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.myUserPhoto = Utils.findRequiredViewAsType(source, R.id.my_user_photo, "field 'myUserPhoto'", MyUserPhoto.class);
        target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
        // Ids here come from two resource classes, com.ccvideo.R and com.righthandlive.offline.R,
        // and both must resolve to views in the same inflated layout.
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
        target.mLeftLl = Utils.findRequiredViewAsType(source, R.id.my_center_listview, "field 'mLeftLl'", ListView.class);
        // This view is both a field and a click target, so it is found once with findRequiredView
        // and then cast with castView.
        view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_go_back, "field 'ivBack'", AppCompatImageView.class);
        view2131297412 = view;
        // Every click listener forwards to the same onClick, so the activity must tell the views
        // apart by id; the debouncing listener drops repeat clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_settings, "field 'ivSetting' and method 'onClick'");
        target.ivSetting = Utils.castView(view, R.id.mine_settings, "field 'ivSetting'", AppCompatImageView.class);
        view2131299816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.mine_share, "field 'ivShare'", AppCompatImageView.class);
        view2131299815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_message_unread, "field 'ivUnread'", AppCompatImageView.class);
        target.mSpaceStatus = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mSpaceStatus'", Space.class);
        // The card view and the message layout get only a click listener and no activity field;
        // their views are stored solely for unbind.
        view = Utils.findRequiredView(source, R.id.cardview, "method 'onClick'");
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
        view2131298366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EasyLiveMyCenterActivity target = this.target;
        // Calling unbind a second time fails here instead of dereferencing stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Each listener captures the activity, so clearing it lets the views stop referencing the
        // activity once unbound.
        view2131297412.setOnClickListener(null);
        view2131297412 = null;
        view2131299816.setOnClickListener(null);
        view2131299816 = null;
        view2131299815.setOnClickListener(null);
        view2131299815 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131298366.setOnClickListener(null);
        view2131298366 = null;
    }
}
