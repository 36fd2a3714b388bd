/*
 * Declares the contract for the main screen's presenter, generic over its view and model types.
 * The abstract methods name the steps the main screen drives: opening system settings, version and
 * notification checks, fetching and caching splash media, the first-run guide, the coupon badge,
 * work to run on resume, pending push links, daily points, Bluetooth and device-version reporting.
 * Subclasses provide every body.
 */
package com.dorrefen.foreoasianapp.activitys.main.presenter;

import android.app.Activity;

import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.bean.OpeningPageListEntity;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.listener.OnComplete;
import com.qw.workflow.Node;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseView;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import java.util.List;

public abstract class MainPresenter<V extends BaseView, M extends BaseViewModel> extends BasePresenter<V,M> {

    /**跳转到setting页面*/
    public abstract void toSetting();

    /**监测更新*/
    public abstract void checkUpdate(Node workNode, MainActivity mainActivity);
    /**
     * Takes the Activity explicitly, because the notification-permission query is made against it.
     */
    public abstract void checkNotifyStatus(Activity mTarget);

    /**
     * 下载图片
     * */
    public abstract void getDowonloadImgurl(List<OpeningPageListEntity.ReturnDataBean.OpeningPageListBean> openingPageList, int i);
    /**
     * Receives a single media URL; getDowonloadImgurl instead takes the whole list and the index
     * of the entry to fetch.
     */
    public abstract void startDownloadVideoUrl(String showUrl);

    /**获取入场动画列表*/
    public abstract void getOpeningPageList(OnComplete onComplete);

    /**新手引导图**/
    public abstract void showGuide(OnComplete onComplete);

    /**
     * 获取优惠券数量
     */
    public abstract void getCouponCount();

    /**运行OnResume方法时后需要运行的任务*/
    public abstract void runResumeTask();
    /**监测推送信息*/
    public abstract void checkPushInfo();

    /**
     * The caller supplies the HomeAboutBiz instance used for the request.
     */
    public abstract void addCharmEveryDay(Activity activity, HomeAboutBiz biz);

    public abstract void checkBluetoothON(Activity activity);

    public abstract void updateDeviceVersionBySn(Activity activity);
}
