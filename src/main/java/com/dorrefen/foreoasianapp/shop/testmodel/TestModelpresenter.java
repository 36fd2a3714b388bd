package com.dorrefen.foreoasianapp.shop.testmodel;

import android.content.Context;

import com.vallator.base.sdk.framework.app.mvp.AbsPresenter;

public class TestModelpresenter extends AbsPresenter implements TestModelContract.Presenter {

    public TestModelpresenter(TestModelFragment view) {
        super(view);
    }

    @Override
    public void loadData(Context context) {

    }

    /**
     * The cast needs the wrapped view to implement TestModelContract.View.
     */
    @Override
    protected TestModelContract.View getView() {
        return (TestModelContract.View) super.getView();
    }

    @Override
    public void getDataInfo(String testTitleInfo) {
        // Hands the title straight back to the view, with no loading in between.
        getView().setData(testTitleInfo);
    }
}
