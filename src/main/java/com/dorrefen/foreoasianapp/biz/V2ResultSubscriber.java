/*
 * Subscriber for V2ResultData responses. It shows the same error toasts as ResultSubscriber but
 * checks the errors list instead of a code. onNext only sends the user to login and finishes the
 * activity when the first error's code is tokenNotExistErr, compared case-insensitively, so any
 * other handling must come from a subclass override of onNext.
 */
package com.dorrefen.foreoasianapp.biz;

import android.app.Activity;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.utils.DToast;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class V2ResultSubscriber<T extends V2ResultData> extends Subscriber<T> {

    Activity activity;

    public V2ResultSubscriber(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if ((e instanceof UnknownHostException) || (e instanceof ConnectException)) {
            DToast.showShort(activity.getString(R.string.request_error));
        } else if (e instanceof NoRouteToHostException) {
            DToast.showShort(activity.getString(R.string.host_exception));
        } else {
            DToast.showShort(activity.getString(R.string.host_exception));
        }
    }

    @Override
    public void onNext(T baseResult) {
        // Only the first entry is inspected and cast to ErrorsBean; the null and size checks guard
        // the get(0).
        if(baseResult.getErrors()!=null&&baseResult.getErrors().size()>0&&"tokenNotExistErr".equalsIgnoreCase(((ErrorsBean) baseResult.getErrors().get(0)).getCode())){
            if (activity != null && !activity.isFinishing()) {
                UserManager.getInstance().goLoginPage(activity);//跳转登陆页面
                // Finishing the current activity after opening the login page takes it off the
                // back stack.
                activity.finish();
            }
        }
    }
}
