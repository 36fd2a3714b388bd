/*
 * RecyclerView that toggles an optional empty view and error view placed elsewhere in the layout.
 * An adapter observer re-runs checkIfEmpty on full changes, inserts and removes. checkIfEmpty
 * hides the error view and shows the empty view only when the adapter has zero items. The error
 * view is revealed only by showErrorView and stays up until the next observed change or
 * setAdapter. Set the views before the adapter, because the setters hide them without checking the
 * current data.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 带空页面和错误页面的RecyclerView：列表没有数据时显示空页面，请求失败时由showErrorView显示错误页面；
 * 数据再变化时错误页面收起
 */
public class MyRecyclerView extends RecyclerView {

    private View emptyView;
    private View errorView;

    /**
     * Range-changed and move notifications are not overridden; neither changes the item count.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered so it can no longer toggle these views after being
        // replaced.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Runs at once so a newly set adapter that is already empty shows the empty view without
        // waiting for a notification.
        checkIfEmpty();
    }

    /**
     * 只设置空页面；空页面先隐藏，等列表为空时再显示
     */
    public void setEmptyViewOnly(View emptyView) {
        this.emptyView = emptyView;
        // Stays hidden until the next checkIfEmpty, even if the current adapter is empty; a null
        // argument throws here.
        emptyView.setVisibility(GONE);
    }

    /**
     * 设置错误页面，先隐藏，showErrorView时显示
     */
    public void setErrorViewView(View errorView) {
        this.errorView = errorView;
        errorView.setVisibility(GONE);
    }

    /**
     * 显示错误页面，同时收起空页面
     */
    public void showErrorView() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(VISIBLE);
        }
    }

    /**
     * 按当前数据刷新：收起错误页，列表为空时显示空页面
     */
    public void checkIfEmpty() {
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        // With no adapter the empty view's visibility is left as it was.
        if (emptyView != null && getAdapter() != null) {
            emptyView.setVisibility(getAdapter().getItemCount() == 0 ? VISIBLE : GONE);
        }
    }
}
