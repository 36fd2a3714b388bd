// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): RefreshLayout, the layout as its
// listeners see it, which they tell when a refresh or a load-more is done (after an optional delay in ms).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(int delayed);
}
