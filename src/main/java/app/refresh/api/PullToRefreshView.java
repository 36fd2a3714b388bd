/*
 * Adds the view-creation steps to the callback contract. onCreateView wraps the content and must
 * run before onViewCreated sets up the frame.
 */
package app.refresh.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public interface PullToRefreshView extends PullToRefreshCallback {

    /**
     * 将 contentView 包装进刷新框架并返回顶层 view
     */
    View onCreateView(LayoutInflater inflater, View contentView, Bundle savedInstanceState);

    /**
     * 初始化刷新框架
     */
    void onViewCreated(View view, Bundle savedInstanceState);


}
