/*
 * Stand-in for the load-more listener of the SmartRefreshLayout library
 * (com.scwang.smartrefresh.layout.old), which no registry serves under this name.
 */
package com.scwang.smartrefresh.layout.old.listener;

import com.scwang.smartrefresh.layout.old.api.RefreshLayout;

public interface OnLoadMoreListener {

    /** Called once when a load-more starts; the caller ends it with finishLoadMore. */
    void onLoadMore(RefreshLayout refreshLayout);
}
