// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): SimpleMultiPurposeListener, an
// OnMultiPurposeListener that does nothing, for listeners that override what they need.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
            int maxDragHeight) {
    }
}
