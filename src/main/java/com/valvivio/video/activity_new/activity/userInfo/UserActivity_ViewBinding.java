/*
 * Binds UserActivity's header, tab and list views to its fields, and routes clicks on the follow
 * toggle, back, edit, share, add, chat, fans, following and tab views to onViewClick. unbind
 * undoes this once and throws if it is called again.
 */
package com.valvivio.video.activity_new.activity.userInfo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;

/**
 * Each of the thirteen clickable views is kept in its own field so unbind can detach its listener.
 * Seven of them (chat, follow, fans, the three tabs and iv_user_follow) have no field on the
 * activity at all.
 */
public class UserActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind. unbind sets it to null, which is how a
     * second unbind is detected.
     */
    private UserActivity target;

    private View tvFollowStateView;
    private View ivMineEditView;
    private View ivMineShareView;
    private View ivGoBackView;
    private View ivUserAddVideoView;
    private View ivUserSendActivityView;
    private View ivUserChatView;
    private View llUserFollowView;
    private View llUserFansView;
    private View llUserDataTabView;
    private View llUserActivityTabView;
    private View llUserVideoTabView;
    private View ivUserFollowView;

    /**
     * This searches the window's decor view, so the activity must have set its content view first.
     * Otherwise the required lookups below throw for the missing ids.
     */
    public UserActivity_ViewBinding(UserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; all the ids below must exist under it, or
     * construction stops with an exception naming the field or method in its description string.
     */
    public UserActivity_ViewBinding(final UserActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is found, optionally cast into an
        // activity field, saved in this binder's field, and then given a listener.
        View view;
        // findRequiredViewAsType both finds and casts. The quoted text only serves to build the
        // error message when the id is absent or the type is wrong.
        target.mIvUserState = Utils.findRequiredViewAsType(source, R.id.icon_mine_state, "field 'mIvUserState'", ImageView.class);
        target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'mTvUserNickname'", TextView.class);
        target.mTvLabelData = Utils.findRequiredViewAsType(source, R.id.tv_mine_state_data, "field 'mTvLabelData'", TextView.class);
        target.mIvIndexData = Utils.findRequiredViewAsType(source, R.id.tv_mine_index_data, "field 'mIvIndexData'", ImageView.class);
        target.mTvLabelActivity = Utils.findRequiredViewAsType(source, R.id.tv_mine_state_activity, "field 'mTvLabelActivity'", TextView.class);
        target.mIvIndexActivity = Utils.findRequiredViewAsType(source, R.id.tv_mine_index_activity, "field 'mIvIndexActivity'", ImageView.class);
        target.mTvLabelVideo = Utils.findRequiredViewAsType(source, R.id.tv_mine_state_video, "field 'mTvLabelVideo'", TextView.class);
        target.mIvIndexVideo = Utils.findRequiredViewAsType(source, R.id.tv_mine_index_video, "field 'mIvIndexVideo'", ImageView.class);
        target.mUserMineBtn = Utils.findRequiredView(source, R.id.ll_mine_layout, "field 'mUserMineBtn'");
        target.mUserOtherBtn = Utils.findRequiredView(source, R.id.ll_user_layout, "field 'mUserOtherBtn'");
        target.mRvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'mRvDataList'", RecyclerView.class);
        // This id comes from com.righthandlive.offline.R rather than com.ccvideo.R, unlike every
        // other id here.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_auth, "field 'mTvUserAuth'", TextView.class);
        // The description names both the field and onViewClick, since this one view fills a field
        // and also gets a click listener.
        view = Utils.findRequiredView(source, R.id.tv_follow_state, "field 'mIvUserFollow' and method 'onViewClick'");
        // castView checks that the view found is a CheckedTextView before it is stored in
        // mIvUserFollow.
        target.mIvUserFollow = Utils.castView(view, R.id.tv_follow_state, "field 'mIvUserFollow'", CheckedTextView.class);
        // This view is kept here as well as on the activity, because unbind clears the activity's
        // field first and still needs the view to remove its listener.
        tvFollowStateView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag among all such
        // listeners. After a click, further taps on any bound view are dropped until the main
        // thread re-enables it, so a double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view goes to the same onViewClick with the clicked view, so the
                // activity tells them apart by the view's id.
                target.onViewClick(p0);
            }
        });
        target.mTvUserFansCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'mTvUserFansCount'", TextView.class);
        target.mTvUserFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_user_follow, "field 'mTvUserFollowCount'", TextView.class);
        target.mIvImageLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvImageLogo'", ImageView.class);
        // The edit, share, back, add-video and send-activity views follow the same pattern: a
        // typed field on the activity plus a debounced click listener.
        view = Utils.findRequiredView(source, R.id.iv_mine_edit, "field 'mIvEdit' and method 'onViewClick'");
        target.mIvEdit = Utils.castView(view, R.id.iv_mine_edit, "field 'mIvEdit'", ImageView.class);
        ivMineEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_share, "field 'mIvShare' and method 'onViewClick'");
        target.mIvShare = Utils.castView(view, R.id.iv_mine_share, "field 'mIvShare'", ImageView.class);
        ivMineShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'mIvBack' and method 'onViewClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_go_back, "field 'mIvBack'", ImageView.class);
        ivGoBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The toolbar, collapsing layout, app bar and header are bound for layout work only; no
        // listener is attached to them.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapseToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mLLHeader = Utils.findRequiredViewAsType(source, R.id.common_header, "field 'mLLHeader'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_user_add_video, "field 'mIvAddVideo' and method 'onViewClick'");
        target.mIvAddVideo = Utils.castView(view, R.id.iv_user_add_video, "field 'mIvAddVideo'", ImageView.class);
        ivUserAddVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The age, sex icon and sex background use AppCompat and LinearLayout types, so the
        // matching activity fields must be declared with those types or the cast fails.
        target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", AppCompatTextView.class);
        target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", AppCompatImageView.class);
        target.llUserSexBg = Utils.findRequiredViewAsType(source, R.id.ll_user_sex_bg, "field 'llUserSexBg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_user_send_activity, "field 'mIvAddActivity' and method 'onViewClick'");
        target.mIvAddActivity = Utils.castView(view, R.id.iv_user_send_activity, "field 'mIvAddActivity'", ImageView.class);
        ivUserSendActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mSpaceStatus = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mSpaceStatus'", Space.class);
        // From here on, the views only get a listener. The activity has no field for them, so the
        // description mentions the method alone.
        view = Utils.findRequiredView(source, R.id.iv_user_chat, "method 'onViewClick'");
        ivUserChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_follow, "method 'onViewClick'");
        llUserFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_fans, "method 'onViewClick'");
        llUserFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The data, activity and video tabs each route to onViewClick; the activity's label and
        // index fields bound above are what it changes when a tab is picked.
        view = Utils.findRequiredView(source, R.id.ll_user_data_tab, "method 'onViewClick'");
        llUserDataTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_activity_tab, "method 'onViewClick'");
        llUserActivityTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_video_tab, "method 'onViewClick'");
        llUserVideoTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // iv_user_follow is a different view from tv_follow_state, which is bound earlier, yet
        // both end in the same onViewClick.
        view = Utils.findRequiredView(source, R.id.iv_user_follow, "method 'onViewClick'");
        ivUserFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * unbind is meant to run once, when the activity tears down its views.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the activity's view
        // fields can still be reached after this binder forgets it.
        UserActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so even if a later step throws, the binding
        // already counts as cleared.
        this.target = null;

        // Nulling the activity's view fields stops it from holding views after unbind, and any
        // later use of them fails fast with a NullPointerException.
        target.mIvUserState = null;
        target.mTvUserNickname = null;
        target.mTvLabelData = null;
        target.mIvIndexData = null;
        target.mTvLabelActivity = null;
        target.mIvIndexActivity = null;
        target.mTvLabelVideo = null;
        target.mIvIndexVideo = null;
        target.mUserMineBtn = null;
        target.mUserOtherBtn = null;
        target.mRvDataList = null;
        target.mRefreshLayout = null;
        target.mTvUserAuth = null;
        target.mIvUserFollow = null;
        target.mTvUserFansCount = null;
        target.mTvUserFollowCount = null;
        target.mIvImageLogo = null;
        target.mIvEdit = null;
        target.mIvShare = null;
        target.mIvBack = null;
        target.mToolbar = null;
        target.mCollapsingToolbarLayout = null;
        target.mAppBarLayout = null;
        target.mLLHeader = null;
        target.mIvAddVideo = null;
        target.tvUserAge = null;
        target.ivUserSex = null;
        target.llUserSexBg = null;
        target.mIvAddActivity = null;
        target.mSpaceStatus = null;

        // Each listener is removed before its reference is dropped, so a late tap no longer
        // reaches the activity through onViewClick.
        tvFollowStateView.setOnClickListener(null);
        tvFollowStateView = null;
        ivMineEditView.setOnClickListener(null);
        ivMineEditView = null;
        ivMineShareView.setOnClickListener(null);
        ivMineShareView = null;
        ivGoBackView.setOnClickListener(null);
        ivGoBackView = null;
        ivUserAddVideoView.setOnClickListener(null);
        ivUserAddVideoView = null;
        ivUserSendActivityView.setOnClickListener(null);
        ivUserSendActivityView = null;
        ivUserChatView.setOnClickListener(null);
        ivUserChatView = null;
        llUserFollowView.setOnClickListener(null);
        llUserFollowView = null;
        llUserFansView.setOnClickListener(null);
        llUserFansView = null;
        llUserDataTabView.setOnClickListener(null);
        llUserDataTabView = null;
        llUserActivityTabView.setOnClickListener(null);
        llUserActivityTabView = null;
        llUserVideoTabView.setOnClickListener(null);
        llUserVideoTabView = null;
        // The last of the thirteen: every view given a listener in the constructor has it removed
        // here.
        ivUserFollowView.setOnClickListener(null);
        ivUserFollowView = null;
    }
}
