/*
 * Sends a warranty claim built from the callback's fields through HomeAboutBiz and reacts to the
 * reply on the main thread. submitRequest shows the host activity's loading dialog, and the
 * subscriber either opens the warranty status screen with the returned claim id or toasts the
 * server's first error message. The dialog is closed in onCompleted or onError. The stored context
 * is cast to BaseActivity throughout, so it must be one.
 */
package melrara;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.mvp.BasePresenter;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.MallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.view.WarrantyInfoFragment;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import dallara.ElbeTro;

public class WarrantyInfoPresenter extends BasePresenter implements ElbeTro.WarrantyRequestCallback {

    /**
     * Used both to build HomeAboutBiz and, cast to BaseActivity, for the loading dialog and
     * navigation.
     */
    private Context context;

    @Override
    public void loadData(Activity activity) {

    }

    public WarrantyInfoPresenter(WarrantyInfoFragment warrantyDataFragment, Context context) {
        super(warrantyDataFragment);
        this.context = context;
    }
    @Override
    protected ElbeTro.WarrantyView getView() {

        return (ElbeTro.WarrantyView) super.getView();
    }
    @Override
    public void submitRequest( String accountId,
                               String deviceId, String orderId,
                               String productId, String purchaseDate,
                               String retailerId, String retailerLocation, String skuId) {
        RequestMallWarrantyBean
        requestMallWarrantyBean = new RequestMallWarrantyBean
                (accountId,
                deviceId, orderId,
                productId, purchaseDate,
                retailerId, retailerLocation, skuId, null);
        LogUtils2.log("requestMallWarrantyBean"+ requestMallWarrantyBean.toString());
        ((BaseActivity) context).loadingDialog.show();
        HomeAboutBiz biz = new HomeAboutBiz(context);
        // Sends the current user's token with the bean; observeOn moves every callback onto the
        // Android main thread so the UI calls in them are allowed.
        biz.getWarranty(UserManager.getInstance().getToken(), requestMallWarrantyBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallWarrantyBean>() {
                    @Override
                    public void onNext(MallWarrantyBean mallWarrantyBean) {
                        handleWarrantyResponse(mallWarrantyBean);
                    }
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) context).loadingDialog.dismiss();
                        LogUtils2.log("请求结束=====>");
                    }
                    // Transport or parsing failures show a generic error toast and, unlike a
                    // failed response, finish no activities.
                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) context).loadingDialog.dismiss();
                        ToastUtils.showLongRes(R.string.request_error);
                    }
                    public void handleWarrantyResponse(MallWarrantyBean mallWarrantyBean) {
                        // Success opens the status screen after trimming the activity stack;
                        // failure toasts the first error and trims the stack the same way.
                        if (mallWarrantyBean.isSuccess()) {
                            LogUtils2.log("请求成功=====>" + mallWarrantyBean.toString());
                            LogUtils2.log("ActivityList=====>" + ActivityStack.getInstance().getActivities());
                            // Passes the stack size minus one; with four activities on the stack
                            // this calls finishTop(3).
                            int finish = ActivityStack.getInstance().getActivities().size() - 1;
                            ActivityStack.getInstance().finishTop(finish);
                            // Assumes data is present on success; the id is passed under the key
                            // warrantyClaimId to WarrantyStatusFragment inside a container
                            // activity.
                            String warrantyClaimId = mallWarrantyBean.getData().getWarrantyClaimId();
                            LogUtils2.log("warrantyClaimId" + warrantyClaimId);
                            Bundle bundle = new Bundle();
                            bundle.putString("warrantyClaimId", warrantyClaimId);
                            ((BaseActivity) context).startContainerActivity(WarrantyStatusFragment.class.getCanonicalName(), bundle);
                        }else {
                            // Assumes a non-empty error list on failure; an empty one throws
                            // IndexOutOfBoundsException here.
                            String msg = mallWarrantyBean.getErrors().get(0).getMessage();
                            ToastUtils.showShort(msg);
                            int finish = ActivityStack.getInstance().getActivities().size() - 1;
                            ActivityStack.getInstance().finishTop(finish);
                            LogUtils2.log("请求获取数据失败=====>" + mallWarrantyBean.getErrors().get(0).getMessage());
                        }
                    }
                });
    }
}
