// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): RefreshHeader, the header view shown
// above the content while it is pulled down or refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
