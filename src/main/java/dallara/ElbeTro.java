/*
 * Groups the contracts between the warranty screen and its presenter: a marker view type and a
 * callback that submits a warranty claim's fields.
 */
package dallara;

import app.mvp.MvpView;

public interface ElbeTro {

    interface WarrantyView extends MvpView {
    }


    interface WarrantyRequestCallback {


        void submitRequest( String accountId,
                            String deviceId, String orderId,
                            String productId, String purchaseDate,
                            String retailerId, String retailerLocation, String skuId);
    }
}
