/*
 * Contract between a pull-to-refresh frame and its owner: the owner loads data on refresh or
 * load-more, and the refreshing state is reported and set through it.
 */
package app.refresh.api;

import android.view.View;

public interface PullToRefreshCallback {

    /**
     * 告知已经底部加载更多了
     */
    void loadMore();

    /**
     * 是否可以加载更多
     */
    boolean canLoadMore();

    /**
     * 设置刷新状态
     */
    void setRefreshing(boolean refreshing);

    /**
     * 刷新回调
     */
    void onRefresh2(boolean removeLatestValues);

    /**
     * 当前是否正在刷新状态
     */
    boolean isRefreshing();

    /**
     * 获取刷新框架顶层 view
     */
    View getView();

}
