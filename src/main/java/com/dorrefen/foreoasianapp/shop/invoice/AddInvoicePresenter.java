/*
 * Presenter for the add-invoice screen; it stores a context and returns the base view cast to the
 * contract's view type.
 */
package com.dorrefen.foreoasianapp.shop.invoice;

import android.content.Context;

import com.vallator.base.sdk.framework.app.mvp.AbsPresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseView;

public class AddInvoicePresenter extends AbsPresenter implements AddInvoiceContract.Presenter {
    private Context mContext;

    public AddInvoicePresenter(BaseView baseView, Context context) {
        super(baseView);
        mContext = context;
    }

    @Override
    protected AddInvoiceContract.View getView() {
        // The cast holds because the view passed to the constructor is the AddInvoiceFragment,
        // which implements AddInvoiceContract.View.
        return (AddInvoiceContract.View) super.getView();
    }

    @Override
    public void loadData(Context context) {
    }

    @Override
    public void reqInvoiceList(final boolean isMore) {

    }
}
