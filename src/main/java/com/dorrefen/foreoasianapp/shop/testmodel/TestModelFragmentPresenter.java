/*
 * Presenter for TestModelFragment. It narrows BasePresenter's view to
 * TestModelContract.TestModelView and forwards messages to it.
 */
package com.dorrefen.foreoasianapp.shop.testmodel;

import android.app.Activity;

import app.mvp.BasePresenter;

public class TestModelFragmentPresenter extends BasePresenter implements TestModelContract.TestModelPresenterApi {

    @Override
    protected Object getView() {
        return getView4();
    }

    public TestModelFragmentPresenter(TestModelFragment fragment) {
        super(fragment);
    }

    /**
     * Casts the view held by BasePresenter; a view of any other type throws ClassCastException
     * here.
     */
    protected TestModelContract.TestModelView getView4() {
        return (TestModelContract.TestModelView) super.getView();
    }

    @Override
    public void loadData(final Activity activity) {
    }

    @Override
    public void sendMessage(String message) {
        getView4().showMessage(message);
    }
}
