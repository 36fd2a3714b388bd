/*
 * Presenter for the test page that hands a title string straight back to its view. getDataInfo
 * casts the base view to TestModelContract.View and calls setData; the fragment passed to the
 * constructor implements that interface, so the cast holds for it.
 */
package com.dorrefen.foreoasianapp.shop.testmodel;

import android.content.Context;

import androidx.databinding.Observable;

import com.vallator.base.sdk.framework.app.mvp.AbsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Also observable, because fragment_testmodel's binding holds it as its testModel variable.
 */
public class TestModelpresenter extends AbsPresenter implements TestModelContract.Presenter, Observable {

    /**
     * Registered data-binding callbacks; add and remove are synchronized on the presenter so
     * concurrent changes to the list do not interleave.
     */
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    public TestModelpresenter(TestModelFragment view) {
        super(view);
    }

    @Override
    public void loadData(Context context) {

    }

    /**
     * Bound to the page's button: starts the presenter by loading its data.
     */
    public void start() {
        loadData(mContext);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    protected TestModelContract.View getView() {
        return (TestModelContract.View) super.getView();
    }

    @Override
    public void getDataInfo(String testTitleInfo) {
        getView().setData(testTitleInfo);
    }
}
