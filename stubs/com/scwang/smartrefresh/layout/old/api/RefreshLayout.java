/*
 * Stand-in for the refresh-layout interface of the SmartRefreshLayout library
 * (com.scwang.smartrefresh.layout.old), which no registry serves under this name.
 * The listeners receive the layout as this type; the app calls nothing on it.
 */
package com.scwang.smartrefresh.layout.old.api;

public interface RefreshLayout {
}
