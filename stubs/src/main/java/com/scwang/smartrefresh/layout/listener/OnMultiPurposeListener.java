// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): OnMultiPurposeListener, told about a
// refresh, a load-more and the header's moves.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnMultiPurposeListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);

    // percent is offset / headerHeight; maxDragHeight is how far the header can be pulled
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
            int maxDragHeight);
}
