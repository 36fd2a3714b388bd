package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model;

import android.content.Context;

import app.mvp.BaseViewModel;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;

import rx.Subscriber;

public class WarrantyStatusPresenter extends BaseViewModel {

    // warranty_type is not forwarded; the request always uses type 0
    public void loadWarrantyByType(Context context, int warranty_type, Subscriber rxObserver){
        new HomeAboutBiz(context).getHomepage(UserManager.getInstance().getToken(), 0).subscribe(rxObserver);
    }

    public void loadWarrantyById(Context context, String warranty_id, Subscriber rxObserver){
        new HomeAboutBiz(context).getWarrantyDetail(UserManager.getInstance().getToken(), warranty_id).subscribe(rxObserver);
    }

    public void loadWarrantyRecord(Context context, String warranty_id, Subscriber rxObserver){
        new HomeAboutBiz(context).getWarrantyStatus(UserManager.getInstance().getToken(), warranty_id).subscribe(rxObserver);
    }

    public void queryWarrantyByOrder(Context context, String order_id, String device_sn, Subscriber rxObserver){
        new HomeAboutBiz(context).submitWarrantyAddress(UserManager.getInstance().getToken(), order_id, device_sn).subscribe(rxObserver);
    }

    /**
     * certificate and advice are passed on without checks, so null or empty values reach
     * HomeAboutBiz exactly as given.
     */
    public void submitWarrantyApplication(Context context, String order_id, String sku_id, String reason_id, String certificate, String advice, Subscriber rxObserver){
        new HomeAboutBiz(context).submitWarrantyExpress(UserManager.getInstance().getToken(), order_id, sku_id, reason_id, certificate, advice).subscribe(rxObserver);
    }


    /**
     * cut_page and page_size go to getOrderList as they are, with no bounds or zero checks here.
     */
    public void loadWarrantyPage(Context context, int cut_page, int page_size, Subscriber rxObserver){
        new HomeAboutBiz(context).getOrderList(UserManager.getInstance().getToken(), cut_page, page_size).subscribe(rxObserver);
    }

}
