package com.vallator.base.sdk.framework.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import app.refresh.api.PullToRefreshCallback;
import app.refresh.api.PullToRefreshView;
import app.refresh.impl.PullToRefreshViewImpl;

import com.vallator.base.sdk.framework.ptr.impl.loadnext.LoadNextLayout;

import java.util.List;

/**
 * A ListView fragment with pull-to-refresh and load-more. It adds a LoadNextLayout as the list
 * footer and wraps the list content in a PullToRefreshView delegate. A scroll listener watches for
 * the list coming to rest with the footer as the last visible row; it then calls loadMore or marks
 * that there is nothing more to load. The loading flag blocks further calls until the subclass
 * calls onLoadFinished, and nothing happens unless setLoadNextEnabled(true) has been called.
 */
public abstract class MPtrListFragment<T> extends MListFragment<T> implements PullToRefreshCallback {

    private PullToRefreshView ptrDelegate;
    private LoadNextLayout loadNextLayout;

    /**
     * Set when loadMore is called and cleared only by onLoadFinished, so at most one load is in
     * progress at a time.
     */
    private boolean loading = false;
    private boolean loadNextEnabled = false;

    protected void setPtrDelegate(final PullToRefreshView ptrDelegate){
        this.ptrDelegate = ptrDelegate;
    }

    protected PullToRefreshView getPtrDelegate(){
        return this.ptrDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a delegate set earlier through setPtrDelegate, as in MPtrFragment.
        if (ptrDelegate == null) {
            this.ptrDelegate = new PullToRefreshViewImpl(this);
        }
    }

    @Override
    protected View createFooterView(final ListView listView) {
        // Called from MListFragment.onViewCreated, so loadNextLayout is only non-null after that
        // call.
        loadNextLayout = new LoadNextLayout(getActivity());
        return loadNextLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The list layout from MListFragment is wrapped by the pull-to-refresh delegate.
        return ptrDelegate.onCreateView(inflater, contentView, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ptrDelegate.onViewCreated(view, savedInstanceState);
        // super.onViewCreated must run before the listener is added, because it assigns the list
        // and creates loadNextLayout.
        super.onViewCreated(view, savedInstanceState);
        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged (AbsListView view, int scrollState) {

                if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState && loadNextEnabled) {
                    if (!loading) {
                        // Any exception thrown during the check is dropped, and that scroll event
                        // then has no effect.
                        try {
                            final int lastPosition = view.getLastVisiblePosition();
                            // The check goes on only when the footer is the last visible row.
                            if (lastPosition == view.getPositionForView(loadNextLayout)) {

                                if (canLoadMore()) {
                                    final int headerViewCount = ((ListView) view).getHeaderViewsCount();
                                    final int firstPosition = view.getFirstVisiblePosition();
                                    final List<T> items = getItems();
                                    final boolean isEmpty = items == null || items.isEmpty();
                                    // The check asks whether all the items fit on one screen. With
                                    // 1 header and 10 items, first visible 1 and last visible 11
                                    // give 11 - 1 = 10 = size, so NONEXT is shown; first visible 3
                                    // starts LOADING.
                                    if (!isEmpty && (firstPosition != headerViewCount || lastPosition - headerViewCount != items.size())) {
                                        loadNextLayout.setStatus(LoadNextLayout.Status.LOADING);
                                        loading = true;
                                        loadMore();
                                    } else {
                                        loadNextLayout.setStatus(LoadNextLayout.Status.NONEXT);
                                    }

                                } else {
                                    loadNextLayout.setStatus(LoadNextLayout.Status.NONEXT);
                                }
                                loadNextLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (final Exception ignored) {
                        }
                    }
                } else if (1 == scrollState && loadNextEnabled) {
                    // For scroll state 1, the footer is made visible on a later main-thread pass.
                    loadNextLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            loadNextLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // do nothing
            }
        });
        // The footer is hidden after the view is set up and reappears only through the scroll
        // listener.
        loadNextLayout.post(new Runnable() {
            @Override
            public void run() {
                loadNextLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Subclasses must call this when a loadMore finishes; until then loading stays true and no
     * further load is started.
     */
    protected void onLoadFinished() {
        loading = false;
        if (!canLoadMore()) {
            loadNextLayout.setStatus(LoadNextLayout.Status.NONEXT);
        }
    }

    /**
     * Defaults to false, so the footer stays hidden and loadMore is never called until this is
     * enabled.
     */
    protected void setLoadNextEnabled(final boolean enabled) {
        this.loadNextEnabled = enabled;
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        ptrDelegate.setRefreshing(refreshing);
    }

    @Override
    public boolean isRefreshing() {
        return ptrDelegate.isRefreshing();
    }

}
