/*
 * Stand-in for the refresh listener of the SmartRefreshLayout library
 * (com.scwang.smartrefresh.layout.old), which no registry serves under this name.
 */
package com.scwang.smartrefresh.layout.old.listener;

import com.scwang.smartrefresh.layout.old.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called once when a refresh starts; the caller ends it with finishRefresh. */
    void onRefresh(RefreshLayout refreshLayout);
}
