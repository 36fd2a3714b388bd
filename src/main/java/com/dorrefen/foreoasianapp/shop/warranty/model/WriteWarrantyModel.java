/*
 * View model for the warranty-writing screen that only stores the context and presenter handed to
 * its constructor and adds no behaviour beyond its base class.
 */
package com.dorrefen.foreoasianapp.shop.warranty.model;

import android.content.Context;

import com.dorrefen.foreoasianapp.shop.warranty.contract.IWriteElbeTro;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

public class WriteWarrantyModel extends BaseViewModel {

    private Context mContext;
    private IWriteElbeTro.Presenter mPresenter;

    public WriteWarrantyModel(Context context, IWriteElbeTro.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

}
