/*
 * Invoice presenter that hands its view to BasePresenter and gets it back, narrowed, through
 * getView.
 */
package com.dorrefen.foreoasianapp.shop.invoice;

import android.app.Activity;
import android.content.Context;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

public class InvoicePresenter extends BasePresenter implements InvoiceContract.Presenter {

    private Context context;

    /**
     * The view goes to BasePresenter; the context is kept in the context field.
     */
    public InvoicePresenter(MvpView view, Context activity) {
        super(view);
        this.context = activity;
    }

    @Override public void setLoading(boolean loading) {

    }

    @Override public void loadData(Activity activity) {

    }

    /**
     * Casts the stored view to InvoiceContract.View. A view that doesn't implement that interface
     * makes this throw ClassCastException.
     */
    protected InvoiceContract.View getView() {
        return (InvoiceContract.View) super.getView();
    }
}
