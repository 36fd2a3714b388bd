/*
 * Submits a mall warranty claim and sends the user to a screen based on the result.
 * creatMallWarranty packs its nine arguments into a request bean, shows the host's loading
 * indicator, and sends the request through HomeAboutBiz with the current user token. Results are
 * handled on the main thread. On success it opens MainActivity and then a container activity with
 * the warranty status for the returned claim id; on a server-side rejection it shows the first
 * error message and trims the activity stack. The constructor's context is cast to BaseActivity in
 * every step, so it must be one.
 */
package com.dorrefen.foreoasianapp.shop.warrantyinfo.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.app.ActivityManager;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.MallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.contract.IWarrantyInfoContract;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.view.WarrantyInfoFragment;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.vallator.base.sdk.framework.app.mvp.AbsPresenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class WarrantyInfoPresenter extends AbsPresenter implements IWarrantyInfoContract.Presenter {

    private Context mContext;

    public WarrantyInfoPresenter(WarrantyInfoFragment view, Context context) {
        super(view);
        mContext = context;
    }

    @Override
    protected IWarrantyInfoContract.View getView() {
        return (IWarrantyInfoContract.View) super.getView();
    }

    @Override
    public void loadData(Context context) {

    }

    @Override
    public void creatMallWarranty(String applyImageList, String applyReason, String applyReasonTxt,
                                  String sn, String warrantyB2bChannel, String warrantyB2bDate, String warrantyB2bInvoice,
                                  String warrantyFinalChannel, String productRegisterLogId) {
        // The nine fields pass through unchanged, in the order of this method's parameters.
        RequestMallWarrantyBean requestMallWarrantyBean = new RequestMallWarrantyBean(applyImageList, applyReason,
                applyReasonTxt, sn, warrantyB2bChannel, warrantyB2bDate, warrantyB2bInvoice,
                warrantyFinalChannel, productRegisterLogId);

        Logger.d("requestMallWarrantyBean" + requestMallWarrantyBean.toString());

        ((BaseActivity) mContext).showLoading();
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(mContext);
        Observable<MallWarrantyBean> mallWarrantyBeanObservable = homeAboutBiz.createMallWarranty(UserManager.getInstance().getToken(),
                requestMallWarrantyBean);
        // Only observeOn is set here, so the request runs on whatever scheduler the returned
        // Observable uses; the callbacks run on the main thread so they can touch the UI.
        mallWarrantyBeanObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallWarrantyBean>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) mContext).dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    // Per the RxJava contract, onCompleted is not called after onError, so the
                    // loading indicator has to be dismissed here as well.
                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).dismissLoading();
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(MallWarrantyBean mallWarrantyBean) {
                        // A rejected request arrives as a normal value with isSuccess false, not
                        // through onError.
                        if (mallWarrantyBean.isSuccess()){
                            Logger.d("请求成功=====>" + mallWarrantyBean.toString());
                            //第一步，返回主页面
                            mContext.startActivity(new Intent(mContext, MainActivity.class));
                            //第二步，跳转到售后保修状态页，参数为返回的warrantyClaimId
                            String warrantyClaimId = mallWarrantyBean.getData().getWarrantyClaimId();
                            Logger.d("warrantyClaimId" + warrantyClaimId);
                            // The claim id from the response is passed to the status fragment
                            // under the key warrantyClaimId.
                            Bundle bundle = new Bundle();
                            bundle.putString("warrantyClaimId", warrantyClaimId);
                            ((BaseActivity) mContext).startContainerActivity(WarrantyStatusFragment.class.getCanonicalName(),bundle);

                        } else{
                            // Only the first entry of the error list is shown and logged.
                            DToast.showShort(mallWarrantyBean.getErrors().get(0).getMessage());
                            int removeLine = ActivityManager.get().getActivityList().size();
                            // Example: with 4 activities tracked, removeLine is 4 and
                            // removeLastActivityNum receives 3.
                            ActivityManager.get().removeLastActivityNum(removeLine-1);
                            Logger.d("请求获取数据失败=====>" + mallWarrantyBean.getErrors().get(0).getMessage());
                        }
                    }
                });
    }
}
