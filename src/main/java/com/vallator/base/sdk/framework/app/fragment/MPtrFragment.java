/*
 * A fragment base whose content view is wrapped by a PullToRefreshView delegate, while this
 * fragment acts as that delegate's PullToRefreshCallback. The delegate is chosen in onCreate,
 * wraps the subclass's content in onCreateView, and is set up in onViewCreated before the parent
 * class runs. Refresh state queries and changes are forwarded to the delegate.
 */
package com.vallator.base.sdk.framework.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.refresh.api.PullToRefreshCallback;
import app.refresh.api.PullToRefreshView;
import app.refresh.impl.PullToRefreshViewImpl;

import com.vallator.base.sdk.framework.app.MFragment;

public abstract class MPtrFragment extends MFragment implements PullToRefreshCallback {

    private PullToRefreshView ptrDelegate;

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void setPtrDelegate(final PullToRefreshView ptrDelegate){
        this.ptrDelegate = ptrDelegate;
    }

    protected PullToRefreshView getPtrDelegate(){
        return this.ptrDelegate;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A delegate given through setPtrDelegate before onCreate is kept; otherwise a
        // PullToRefreshViewImpl built on this callback is used.
        if (ptrDelegate == null) {
            this.ptrDelegate = new PullToRefreshViewImpl(this);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View contentView = createContentView(inflater, container, savedInstanceState);
        // The delegate receives the subclass's content and returns the view the fragment actually
        // shows.
        return ptrDelegate.onCreateView(inflater, contentView, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The delegate is set up before MFragment handles the view.
        ptrDelegate.onViewCreated(view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        ptrDelegate.setRefreshing(refreshing);
    }

    @Override
    public boolean isRefreshing() {
        return ptrDelegate.isRefreshing();
    }

    /**
     * The default does nothing, and canLoadMore returning false keeps it from being asked for.
     */
    @Override
    public void loadMore () {
        // empty implements
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

}
