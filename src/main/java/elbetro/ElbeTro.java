/*
 * Declares the warranty view contract, which shows one loaded warranty detail and provides a
 * refresh callback.
 */
package elbetro;

import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyDetailGetEntity;

import app.mvp.MvpView;

public interface ElbeTro {
    interface WarrantyView extends MvpView {
        void showWarrantyDetail(WarrantyDetailGetEntity.DataBean dataBean);

        void onRefresh();
    }
}
