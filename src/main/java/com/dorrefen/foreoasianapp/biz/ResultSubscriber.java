/*
 * Base RxJava subscriber for ResultData responses. On failure it shows a network error toast; on
 * each result it sends the user to the login page when the code is "84". Subclasses that override
 * handleResult lose this redirect unless they call super.
 */
package com.dorrefen.foreoasianapp.biz;

import android.app.Activity;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.utils.DToast;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class ResultSubscriber<T extends ResultData> extends Subscriber<T> {

    Activity activity;

    public ResultSubscriber(Activity activity){
        this.activity=activity;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // An unknown host or a refused connection shows request_error; every other error shows
        // host_exception.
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
        handleResult(baseResult);
    }

    public void handleResult(T baseResult) {
        if("84".equals(baseResult.getCode())){
            // Skipped when the activity is null or finishing, so no navigation starts from a
            // closing screen.
            if(activity!=null&&!activity.isFinishing()){
                UserManager.getInstance().goLoginPage(activity);//跳转登陆页面
            }
        }
    }
}
