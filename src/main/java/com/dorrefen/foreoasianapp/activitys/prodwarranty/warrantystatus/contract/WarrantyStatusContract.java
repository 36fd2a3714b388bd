/*
 * Declares the callbacks a warranty status view implements: showing an error state and filling
 * itself from one warranty detail record.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.contract;

import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyDetailGetEntity;
import com.vallator.base.sdk.framework.app.mvp.BaseView;

public interface WarrantyStatusContract {

    interface View extends BaseView {
        void showErrorView();

        void initViewByData(WarrantyDetailGetEntity.DataBean dataBean);
    }
}
