/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.old), which no registry serves
 * under this name. A frame that hosts the content (typically a RecyclerView) and watches its
 * gestures. Pulling down while nothing in the content can scroll up starts a refresh; pulling up
 * while nothing can scroll down starts a load-more (when the content fills the frame, or always
 * with setEnableLoadMoreWhenContentNotFull); with auto load-more, a RecyclerView in the content
 * scrolled to its end starts one too. The content follows the finger at half speed and must be
 * pulled TRIGGER_DP away to start; during a refresh it stays TRIGGER_DP down until
 * finishRefresh. Only one refresh or load-more runs at a time. Called members only.
 */
package com.scwang.smartrefresh.layout.old;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.old.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Content offset, in dp, that a pull must reach to start a refresh or load-more. */
    public static final int TRIGGER_DP = 60;

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private int mState = IDLE;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollDrag;
    private boolean mEnableLoadMoreWhenContentNotFull;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    /** Starts a load-more when a RecyclerView in the content has scrolled to its end. */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mEnableAutoLoadMore && recyclerView.canScrollVertically(-1)
                    && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    /** Lets the content follow a pull even where no refresh or load-more may start. */
    public void setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
    }

    /** Starts a refresh as if pulled; false when refresh is off, unlistened or something runs. */
    public boolean autoRefresh() {
        return startRefresh();
    }

    public void finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            setOffset(0);
        }
    }

    public void finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            setOffset(0);
        }
    }

    private boolean startRefresh() {
        if (mState != IDLE || !mEnableRefresh || mRefreshListener == null) {
            return false;
        }
        mState = REFRESHING;
        setOffset(DensityUtil.dp2px(TRIGGER_DP));
        mRefreshListener.onRefresh(this);
        return true;
    }

    private boolean startLoadMore() {
        if (mState != IDLE || !mEnableLoadMore || mLoadMoreListener == null) {
            return false;
        }
        mState = LOADING;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    private boolean canPullUp() {
        return mEnableLoadMore && !canScroll(this, 1)
                && (mEnableLoadMoreWhenContentNotFull || canScroll(this, -1));
    }

    /** Whether a pull of this sign (positive = down) may move the content. */
    private boolean mayDrag(float dy) {
        if (dy > 0) {
            return !canScroll(this, -1) && (mEnableRefresh || mEnableOverScrollDrag);
        }
        return !canScroll(this, 1) && (canPullUp() || mEnableOverScrollDrag);
    }

    /** Whether any shown view in the group can scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(ViewGroup group, int direction) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            if (child.canScrollVertically(direction)
                    || child instanceof ViewGroup && canScroll((ViewGroup) child, direction)) {
                return true;
            }
        }
        return false;
    }

    private void setOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                mDragging = Math.abs(dy) > mTouchSlop && mayDrag(dy);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != IDLE) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing in the content took the touch: follow it from here.
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = Math.abs(dy) > mTouchSlop && mayDrag(dy);
                }
                if (mDragging) {
                    setOffset(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setOffset(0);
                if (Math.abs(dy) / 2 >= DensityUtil.dp2px(TRIGGER_DP)) {
                    if (dy > 0 && !canScroll(this, -1)) {
                        startRefresh();
                    } else if (dy < 0 && canPullUp()) {
                        startLoadMore();
                    }
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                setOffset(0);
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        watchLists(this);
    }

    /** Hooks the auto load-more listener (once) onto every RecyclerView in the content. */
    private void watchLists(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).removeOnScrollListener(mScrollListener);
                ((RecyclerView) child).addOnScrollListener(mScrollListener);
            } else if (child instanceof ViewGroup) {
                watchLists((ViewGroup) child);
            }
        }
    }
}
