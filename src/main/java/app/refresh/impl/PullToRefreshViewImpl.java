/*
 * Wraps a content view in a SwipeRefreshLayout and forwards refresh and load-more requests to the
 * owner's PullToRefreshCallback. onCreateView must run before onViewCreated and isRefreshing,
 * because both use the layout it inflates. A setRefreshing(true) call sets a flag that the next
 * swipe-triggered refresh passes to onRefresh2 and then clears.
 */
package app.refresh.impl;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallator.base.sdk.R;

import app.refresh.api.PullToRefreshCallback;
import app.refresh.api.PullToRefreshView;

public class PullToRefreshViewImpl implements PullToRefreshView {


    private PullToRefreshCallback callback;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set by setRefreshing(true) and cleared only by the refresh listener. setRefreshing(false)
     * leaves it set.
     */
    private boolean pendingRefresh = false;

    public PullToRefreshViewImpl(PullToRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView() {
        return refreshLayout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, View contentView, Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout file's root layout parameters, so the
        // returned view takes its parameters from wherever it is attached.
        refreshLayout =(SwipeRefreshLayout) inflater.inflate(R.layout.sdk_base_ptr_swiperefresh_layout, null);


        // The content fills the refresh layout, which takes a single child as the view that
        // scrolls.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.addView(contentView,lp);

        return refreshLayout;
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

		int[] attrs = new int[]{R.attr.colorPrimary};
		// If the theme does not define colorPrimary, getColor(0, 0) falls back to 0, which is
		// transparent. recycle releases the TypedArray after the read.
		TypedArray ta = view.getContext().getTheme().obtainStyledAttributes(attrs);
		int colorPrimary = ta.getColor(0, 0);
		ta.recycle();
		
		refreshLayout.setColorSchemeColors(colorPrimary);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (callback != null) {
                    // Example: setRefreshing(true), then setRefreshing(false), then a swipe calls
                    // onRefresh2(true). The swipe after that calls onRefresh2(false), because the
                    // flag was reset.
                    callback.onRefresh2(pendingRefresh);
                    pendingRefresh = false;
                }
            }
        });

    }


    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            pendingRefresh = true;
        }

        // A call made before onCreateView skips the layout, but the flag above is still recorded.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }


    @Override
    public void onRefresh2(boolean removeLatestValues) {
        if (callback != null) {
            callback.onRefresh2(removeLatestValues);
        }
    }


    @Override
    public void loadMore() {
        if (callback != null) {
            callback.loadMore();
        }
    }

    @Override
    public boolean canLoadMore() {
        return callback != null && callback.canLoadMore();
    }

    @Override
    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }


}
