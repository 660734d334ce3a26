/*
 * Binds views from a fragment's inflated layout to the fragment's fields and sends clicks on five
 * of them to its onViewClick method; unbind undoes both steps. The constructor must run after the
 * layout exists, because every lookup is required and fails on a missing id or a wrong type. The
 * private View fields keep the five click views so that unbind can detach their listeners. unbind
 * may run at most once, when the views are being thrown away.
 */
package com.valvivio.video.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.CircleImageView;

public class MineLiveToolFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can null the fragment's fields; unbind sets it to null, which is how a
     * second unbind call is caught.
     */
    private MineLiveToolFragment target;

    /**
     * Each of these five holds a view that gets a click listener below; unbind removes the
     * listener through it and then drops the reference.
     */
    private View view7f0906bc;
    private View view7f090700;
    private View view7f090857;
    private View view7f090854;
    private View view7f090853;

    /**
     * target is final because the anonymous listeners capture it, so each listener keeps the
     * fragment reachable from its view until unbind removes it. Every id below must exist in the
     * view tree under source.
     */
    public MineLiveToolFragment_ViewBinding(final MineLiveToolFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException that names the quoted field when
        // the id is absent, and also fails when the view is not of the given class. A layout
        // change that drops or retypes one of these views therefore breaks binding at once instead
        // of leaving a null field.
        target.mSpaceStatus = Utils.findRequiredViewAsType(source, R.id.space_status, "field 'mSpaceStatus'", Space.class);
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_useer_head, "field 'mIvUserHead'", CircleImageView.class);
        target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mTvUserNickname'", AppCompatTextView.class);
        target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", AppCompatTextView.class);
        target.mTvUserFollow = Utils.findRequiredViewAsType(source, R.id.tv_user_follow, "field 'mTvUserFollow'", AppCompatTextView.class);
        target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'mTvUserFans'", AppCompatTextView.class);
        target.mRvFuncList = Utils.findRequiredViewAsType(source, R.id.rv_func_list, "field 'mRvFuncList'", ListView.class);
        // These four ids come from com.righthandlive.offline.R, not com.ccvideo.R, so the layout
        // must hold views that carry that other R class's ids.
        target.userGenderTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_gender_tv, "field 'userGenderTv'", AppCompatTextView.class);
        target.userTitleTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_title_tv, "field 'userTitleTv'", AppCompatTextView.class);
        target.userLevelTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_level_tv, "field 'userLevelTv'", AppCompatTextView.class);
        target.userVipLevelIv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_vip_level_iv, "field 'userVipLevelIv'", AppCompatImageView.class);
        target.userAnchorLevelIv = Utils.findRequiredViewAsType(source, R.id.user_anchor_level_iv, "field 'userAnchorLevelIv'", AppCompatImageView.class);
        target.userNobleLevelIv = Utils.findRequiredViewAsType(source, R.id.user_noble_level_iv, "field 'userNobleLevelIv'", AppCompatImageView.class);
        target.certificationTv = Utils.findRequiredViewAsType(source, R.id.official_cert_level_name, "field 'certificationTv'", AppCompatTextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", AppCompatImageView.class);
        // Views bound only for clicks are found with findRequiredView and no cast, because the
        // fragment keeps no field for them; the one local variable is reused for each of them.
        view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_setting, "method 'onViewClick'");
        view7f0906bc = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap reaches onViewClick once. All five views share
        // one handler, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_share, "method 'onViewClick'");
        view7f090700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_panel, "method 'onViewClick'");
        view7f090857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_follow, "method 'onViewClick'");
        view7f090854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_fans, "method 'onViewClick'");
        view7f090853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the fields below be cleared through it after this.target
        // has been nulled.
        MineLiveToolFragment target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSpaceStatus = null;
        target.mIvUserHead = null;
        target.mTvUserNickname = null;
        target.mTvUserId = null;
        target.mTvUserFollow = null;
        target.mTvUserFans = null;
        target.mRvFuncList = null;
        target.userGenderTv = null;
        target.userTitleTv = null;
        target.userLevelTv = null;
        target.userVipLevelIv = null;
        target.userAnchorLevelIv = null;
        target.userNobleLevelIv = null;
        target.certificationTv = null;
        target.ivVip = null;

        // Removing each listener breaks the link from the view to the anonymous listener that
        // captured the fragment, so views that live on no longer keep the fragment reachable.
        view7f0906bc.setOnClickListener(null);
        view7f0906bc = null;
        view7f090700.setOnClickListener(null);
        view7f090700 = null;
        view7f090857.setOnClickListener(null);
        view7f090857 = null;
        view7f090854.setOnClickListener(null);
        view7f090854 = null;
        view7f090853.setOnClickListener(null);
        view7f090853 = null;
    }
}
