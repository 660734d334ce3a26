/*
 * Binds the search screen's views (search bar, hot and history tags, the three result sections
 * with their "more" buttons, the empty layout) and sends clicks on back, clean, search, clear
 * history and the three "more" buttons to onViewClick. The one-argument constructor looks views
 * up from the window's decor view. The clickable views are kept so unbind can detach their
 * listeners, and unbind works only once.
 */
package com.valvivio.video.activity_new;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.flowlayout.TagFlowLayout;
import com.valvivio.video.view_new.EmptyLayout;

/**
 * Follows ButterKnife's Unbinder contract. The constructor binds views and listeners, and unbind
 * releases them. A null target marks a binding that has already been released.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null value means unbind has already
     * run, and a second call throws.
     */
    private SearchActivity target;

    /**
     * These seven fields hold each view that got a click listener, so unbind can remove it. The
     * clear-history button has no activity field, so the listeners cannot be reached through the
     * activity fields alone.
     */
    private View viewIvBack;
    private View viewIvSearchClean;
    private View viewTvSearchBtn;
    private View viewIvClearHis;
    private View viewTvSearchUserMore;
    private View viewTvSearchLiveMore;
    private View viewTvSearchVideoMore;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     * Otherwise the required lookups below find nothing and throw.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for each id. Each Utils.findRequired call throws if its id is
     * missing or of the wrong type, and its quoted text names the field and method in that error.
     */
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // Holds each clickable view between its lookup and its cast.
        View view;
        target.rootLayout = Utils.findRequiredView(source, R.id.activity_search_layout, "field 'rootLayout'");
        target.mSpaceStatus = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mSpaceStatus'", Space.class);
        // A clickable view is looked up once, then cast into the activity field, then the same
        // object gets its listener. Looking it up before the cast lets one description name both
        // the field and onViewClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'backBtn' and method 'onViewClick'");
        target.backBtn = Utils.castView(view, R.id.iv_back, "field 'backBtn'", AppCompatImageView.class);
        viewIvBack = click(view, target);
        // rootLayout and searchBarLayout are stored as plain View, so no cast is made.
        target.searchBarLayout = Utils.findRequiredView(source, R.id.activity_search_et_layout, "field 'searchBarLayout'");
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search_clean, "field 'mIvSearchClean' and method 'onViewClick'");
        target.mIvSearchClean = Utils.castView(view, R.id.iv_search_clean, "field 'mIvSearchClean'", ImageView.class);
        viewIvSearchClean = click(view, target);
        view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'searchBtnTV' and method 'onViewClick'");
        target.searchBtnTV = Utils.castView(view, R.id.tv_search_btn, "field 'searchBtnTV'", AppCompatTextView.class);
        viewTvSearchBtn = click(view, target);
        target.mTvhistory = Utils.findRequiredViewAsType(source, R.id.tv_history_search, "field 'mTvhistory'", TextView.class);
        target.mTflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'mTflHistory'", TagFlowLayout.class);
        target.mTflHot = Utils.findRequiredViewAsType(source, R.id.tfl_hot, "field 'mTflHot'", TagFlowLayout.class);
        target.mLlSearchTags = Utils.findRequiredViewAsType(source, R.id.ll_history_label, "field 'mLlSearchTags'", LinearLayout.class);
        target.mLlSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'mLlSearchResult'", LinearLayout.class);
        target.mFlUserMore = Utils.findRequiredViewAsType(source, R.id.fl_user_more, "field 'mFlUserMore'", FrameLayout.class);
        target.mRvUserList = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'mRvUserList'", RecyclerView.class);
        target.mFlLiveMore = Utils.findRequiredViewAsType(source, R.id.fl_live_more, "field 'mFlLiveMore'", FrameLayout.class);
        target.mRvLiveList = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'mRvLiveList'", RecyclerView.class);
        target.mFlVideoMore = Utils.findRequiredViewAsType(source, R.id.fl_video_more, "field 'mFlVideoMore'", FrameLayout.class);
        target.mRvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'mRvVideoList'", RecyclerView.class);
        // mTvHisText is bound with FrameLayout as its type, and mTvHostText with TextView.
        target.mTvHisText = Utils.findRequiredViewAsType(source, R.id.fl_his_text, "field 'mTvHisText'", FrameLayout.class);
        target.mTvHostText = Utils.findRequiredViewAsType(source, R.id.tv_hot_text, "field 'mTvHostText'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        // Each result section follows the same pattern: its label first, then its "more" button
        // bound with a listener. The id search_result_layout_recode goes to videoLabel.
        target.userLabel = Utils.findRequiredViewAsType(source, R.id.search_result_layout_user, "field 'userLabel'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_user_more, "field 'userMore' and method 'onViewClick'");
        target.userMore = Utils.castView(view, R.id.tv_search_user_more, "field 'userMore'", AppCompatTextView.class);
        viewTvSearchUserMore = click(view, target);
        target.liveLabel = Utils.findRequiredViewAsType(source, R.id.search_result_layout_live, "field 'liveLabel'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_live_more, "field 'liveMore' and method 'onViewClick'");
        target.liveMore = Utils.castView(view, R.id.tv_search_live_more, "field 'liveMore'", AppCompatTextView.class);
        viewTvSearchLiveMore = click(view, target);
        target.videoLabel = Utils.findRequiredViewAsType(source, R.id.search_result_layout_recode, "field 'videoLabel'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_video_more, "field 'videoMore' and method 'onViewClick'");
        target.videoMore = Utils.castView(view, R.id.tv_search_video_more, "field 'videoMore'", AppCompatTextView.class);
        viewTvSearchVideoMore = click(view, target);
        // The clear-history button gets only a listener and no activity field.
        viewIvClearHis = click(Utils.findRequiredView(source, R.id.iv_clear_his, "method 'onViewClick'"), target);
    }

    /** Sends the view's clicks to onViewClick; the debouncing listener drops rapid repeats. */
    private static View click(View view, final SearchActivity target) {
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which lets onViewClick tell the seven buttons apart by
                // id.
                target.onViewClick(p0);
            }
        });
        // Returning the view lets the constructor store it in the matching field in one line.
        return view;
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before anything else, so the
        // check on the next line stops a second call.
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field of the activity is null, and the activity must not touch
        // them again.
        target.rootLayout = null;
        target.mSpaceStatus = null;
        target.backBtn = null;
        target.searchBarLayout = null;
        target.mEtContent = null;
        target.mIvSearchClean = null;
        target.searchBtnTV = null;
        target.mTvhistory = null;
        target.mTflHistory = null;
        target.mTflHot = null;
        target.mLlSearchTags = null;
        target.mLlSearchResult = null;
        target.mFlUserMore = null;
        target.mRvUserList = null;
        target.mFlLiveMore = null;
        target.mRvLiveList = null;
        target.mFlVideoMore = null;
        target.mRvVideoList = null;
        target.mTvHisText = null;
        target.mTvHostText = null;
        target.mEmptyLayout = null;
        target.userLabel = null;
        target.userMore = null;
        target.liveLabel = null;
        target.liveMore = null;
        target.videoLabel = null;
        target.videoMore = null;

        // Each listener holds the activity. Removing them before dropping the views means the
        // views no longer reach the activity, and no late click calls onViewClick.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvSearchClean.setOnClickListener(null);
        viewIvSearchClean = null;
        viewTvSearchBtn.setOnClickListener(null);
        viewTvSearchBtn = null;
        viewIvClearHis.setOnClickListener(null);
        viewIvClearHis = null;
        viewTvSearchUserMore.setOnClickListener(null);
        viewTvSearchUserMore = null;
        viewTvSearchLiveMore.setOnClickListener(null);
        viewTvSearchLiveMore = null;
        viewTvSearchVideoMore.setOnClickListener(null);
        viewTvSearchVideoMore = null;
    }
}
