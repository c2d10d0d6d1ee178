/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh, not served at 1.x):
 * marks the view shown above the content while pulling and refreshing.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
