package com.dorrefen.foreoasianapp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

/**
 * Fragment shown as a page of a ViewPager or as a tab that is shown and hidden. It reports through
 * onFragmentVisibleChange when it becomes visible to the user or stops being so.
 */
public abstract class VisibleHintViewPagerFragment<P extends BasePresenter, M extends BaseViewModel> extends BaseFragment<P, M> {

    private boolean isFragmentVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the change waits for onViewCreated.
        if (contentView == null) {
            return;
        }
        changeVisible(isVisibleToUser);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            changeVisible(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden);
    }

    private void changeVisible(boolean isVisible) {
        if (isVisible != isFragmentVisible) {
            isFragmentVisible = isVisible;
            onFragmentVisibleChange(isVisible);
        }
    }

    /**
     * @param isVisible true when the fragment has become visible to the user
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
