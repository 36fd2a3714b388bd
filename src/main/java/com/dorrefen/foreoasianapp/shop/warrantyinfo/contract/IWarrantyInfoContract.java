/*
 * MVP contract for the warranty info screen. The view adds nothing to BaseView, and the presenter
 * has one call that submits a mall warranty claim built from nine string fields.
 */
package com.dorrefen.foreoasianapp.shop.warrantyinfo.contract;

import com.vallator.base.sdk.framework.app.mvp.BaseView;

public interface IWarrantyInfoContract {

    interface View extends BaseView {


    }

    interface Presenter {
        void creatMallWarranty(String applyImageList, String applyReason, String applyReasonTxt,
                               String sn, String warrantyB2bChannel, String warrantyB2bDate, String warrantyB2bInvoice,
                               String warrantyFinalChannel, String productRegisterLogId);
    }
}
