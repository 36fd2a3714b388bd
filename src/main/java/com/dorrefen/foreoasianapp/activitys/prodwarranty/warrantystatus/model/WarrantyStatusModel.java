/*
 * Sends warranty and express-company requests for the warranty status screen, each through a new
 * HomeAboutBiz built from the given Context. Every method reads the current token from UserManager
 * at call time and passes it first, followed by its own arguments. It then subscribes the caller's
 * Subscriber to the returned observable. Results and errors reach the caller only through that
 * subscriber, and the class neither returns nor keeps anything.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model;

import android.content.Context;

import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import rx.Subscriber;

public class WarrantyStatusModel extends BaseViewModel {

    public void getWarrantyStatusDesc(Context mContext, int locale, Subscriber subscriber) {
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(mContext);
        String share = UserManager.getInstance().getToken();
        // The request sends the token together with a fixed 0.
        homeAboutBiz.homepage(share, 0).subscribe(subscriber);

    }

    public void warrantyDetailGet(Context mContext, String warrantyClaimId, Subscriber subscriber) {
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(mContext);
        homeAboutBiz.warrantyDetailGet(UserManager.getInstance().getToken(), warrantyClaimId).subscribe(subscriber);
    }

    public void mallWarrantyUserCancel(Context mContext, String id, Subscriber subscriber) {
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(mContext);
        homeAboutBiz.mallWarrantyUserCancel(UserManager.getInstance().getToken(), id).subscribe(subscriber);

    }

    public void userConfirmWarranty(Context mContext, String userAddressId, String warrantyClaimId, Subscriber subscriber) {
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(mContext);
        homeAboutBiz.userConfirmWarranty(UserManager.getInstance().getToken(), userAddressId, warrantyClaimId).subscribe(subscriber);
    }

    /**
     * The five values after the token are forwarded in their declared order, so callers must
     * supply them in that order.
     */
    public void userFillExpressAndSendBack(Context mContext, String warrantyClaimId, String mallWarrantySendBackExpressId, String sendBackCode, String sendBackName, String sendBackTradeNo, Subscriber subscriber) {
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(mContext);
        homeAboutBiz.userFillExpressAndSendBack(UserManager.getInstance().getToken(),
                warrantyClaimId, mallWarrantySendBackExpressId, sendBackCode, sendBackName, sendBackTradeNo).subscribe(subscriber);

    }

    public void queryExpressCompanyPages(Context mContext, int page, int size, Subscriber subscriber) {
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(mContext);
        // page and size are forwarded unchanged after the token.
        homeAboutBiz.queryExpressCompanyPages(UserManager.getInstance().getToken(),page, size).subscribe(subscriber);
    }
}
