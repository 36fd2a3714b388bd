/*
 * Implements the main presenter with MainActivity as its view and MainModel as its model. Network
 * results arrive through MainModel listeners or direct HomeAboutBiz subscriptions, and are either
 * applied to the view, such as the badge drawable on rb_me_page, or stored through SPrefUtil. The
 * opening-page list is cached under "save_splash_data" while its images and videos are prefetched
 * in the background. Pending push data sits in static DorrefenApp fields and is cleared as soon as
 * it is handled. An OTA flag stored per device MAC decides whether the upgrade-points request is
 * sent, and a successful response clears that flag.
 */
package com.dorrefen.foreoasianapp.activitys.main.presenter;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.data.BleDevice;
import com.dorrefen.bleforeo.permissions.DeviceBluetooth;
import com.dorrefen.foreoasianapp.Constans;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.main.model.MainModel;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.OTAFinishSendCharmBean;
import com.dorrefen.foreoasianapp.bean.OpeningPageListEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.helper.DeviceManager;
import com.dorrefen.foreoasianapp.helper.PushManager;
import com.dorrefen.foreoasianapp.listener.OnComplete;
import com.dorrefen.foreoasianapp.listener.OnRequstResultListener;
import com.dorrefen.foreoasianapp.shop.bean.CouponBean;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.utils.ArrayUtil;
import com.dorrefen.foreoasianapp.utils.CharmManager;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.TaskService;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.qw.workflow.Node;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MainPresenterImp extends MainPresenter<MainActivity, MainModel> {

    /**
     *跳转到setting页面
     */
    @Override
    public void toSetting() {
        Intent intent = new Intent();
        // Starting an Activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, and mContext is not guaranteed to be one here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds the URI "package:<this app's package name>", which points the settings action at
        // this app's own details page.
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    @Override
    public void loadData(Context context) {
    }

    @Override
    public void runResumeTask() {
        // The coupon badge is refreshed on every resume, while the push check runs only after a
        // 300 ms delay scheduled through the view's timer.
        getCouponCount();
        //检测推送信息有延迟加载
        mView.timer(300L, aLong -> checkPushInfo());
    }

    @Override
    public void checkUpdate(Node workNode, MainActivity mainActivity) {
        mModel.getLatestVersion(workNode,mainActivity);
    }

    @Override
    public void checkNotifyStatus(Activity mTarget) {
        // The prompt appears only when notifications are off and the "ignore_Notification"
        // preference is still at its default of false.
        boolean option = SPrefUtil.getBoolean("ignore_Notification", false);
        NotificationManagerCompat manager = NotificationManagerCompat.from(mTarget);
        boolean isEnableNotification = manager.areNotificationsEnabled();
        if (!isEnableNotification && !option){
            mView.pupNoSetUpNotificationNotification();
        }
    }

    @Override
    public void getDowonloadImgurl(List<OpeningPageListEntity.ReturnDataBean.OpeningPageListBean> openingPageList, int index) {
        // The blocking Glide get() runs on the io scheduler, which keeps the wait off the main
        // thread. The file is emitted but the subscriber drops it, so the point is to fill Glide's
        // cache; an exception is only printed.
        Observable.create(subscriber -> {
            try {
                // SIZE_ORIGINAL asks for the image at full size rather than a resized copy.
                File file = Glide
                        .with((Context) mContext)
                        .load(openingPageList.get(index).getShowUrl())
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                subscriber.onNext(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(o -> {
        });
    }

    @Override
    public void startDownloadVideoUrl(String url) {
        //根据Url生成保存路径
        String targetFilePath = FileDownloadUtils.getDefaultSaveFilePath(url);
        // The task is saved to the path derived from its URL and started at once; every callback
        // except progress is empty, so finishing or failing has no effect here.
        FileDownloader.getImpl().create(url)
                .setPath(targetFilePath)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Logs the fraction done as a float, for example 512000 of 2048000 bytes
                        // gives 0.25. Float division does not throw when totalBytes is zero.
                        Logger.d("下载进度："+(float)soFarBytes/(float)totalBytes);

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    @Override
    public void getOpeningPageList(OnComplete onComplete) {
        mModel.getOpeningPageListEntity(mContext, new OnRequstResultListener<OpeningPageListEntity>() {
            @Override
            public void onSuccess(OpeningPageListEntity result) {
                // The caller is released first on every path (success, fail and error), so startup
                // never waits on the caching below.
                onComplete.onComplete();
                // An empty or missing list stores an empty string, which replaces any splash data
                // cached earlier.
                if(result.getReturnData() == null || result.getReturnData().getOpeningPageList().size() ==0){
                    SPrefUtil.putString("save_splash_data","");
                }else {
                    List<OpeningPageListEntity.ReturnDataBean.OpeningPageListBean> openingPageList = result.getReturnData().getOpeningPageList();
                    // Each entry is fetched by its showType: GIF and IMAGE go through Glide, VIDEO
                    // goes through FileDownloader, and any other type is not downloaded but is
                    // still kept in the saved list.
                    for (int i=0;i< result.getReturnData().getOpeningPageList().size();i++){
                        //遍历所有图片进行下载
                        if ("GIF".equals(result.getReturnData().getOpeningPageList().get(i).getShowType())
                                || "IMAGE".equals(result.getReturnData().getOpeningPageList().get(i).getShowType())){
                            getDowonloadImgurl(openingPageList,i);
                        }else if("VIDEO".equals(result.getReturnData().getOpeningPageList().get(i).getShowType())) {
                            startDownloadVideoUrl(result.getReturnData().getOpeningPageList().get(i).getShowUrl());
                        }
                    }
                    // The whole list is saved right away, even while its downloads are still
                    // running in the background.
                    SPrefUtil.setDataList("save_splash_data", openingPageList);
                }
            }
            @Override
            public void onFail(String msg) {
                onComplete.onComplete();
                Logger.d("onFail："+msg);
            }
            @Override
            public void onError(String msg) {
                onComplete.onComplete();
                Logger.d("onError："+msg);
            }
        });
    }

    /**
     * 新手引导图
     */
    @Override
    public void showGuide(OnComplete onComplete) {
        // When the guide has not been flagged as shown, it opens after 300 ms and onComplete is
        // not called from this branch; when it has been flagged, the caller continues at once.
        if(!SPrefUtil.getBoolean("2.7.0showGuideFlag",false)){
            RxTimer.timerSubscribe(300L, aLong -> {
                // The view can be detached during the 300 ms delay, so it is checked again when
                // the timer fires.
                if(mView!=null){
                    ((MainActivity)mView).showGuide();
                }
            });
        }else {
            onComplete.onComplete();
        }
    }
    /**
     * 获取优惠券数量
     */
    @Override
    public void getCouponCount() {
        mModel.getCouponCount(mContext, new OnRequstResultListener<CouponBean>() {
            @Override
            public void onSuccess(CouponBean result) {
                Logger.d("请求成功=====>"+result.toString());
                // The coupon list sits two levels deep, at getData().getData(), of the response.
                List<CouponListItemBean> data = result.getData().getData();
                // Reads the locally stored coupon list back from its JSON preference key; its size
                // is logged on the next line.
                List<CouponListItemBean> COUPT_DATA_LOCAL_LIST = SPrefUtil.jsonToBeanList("COUPT_DATA_LOCAL_LIST", CouponListItemBean.class);
                Logger.d("COUPT_DATA_LOCAL_LIST_MAIN===="+COUPT_DATA_LOCAL_LIST.size());
                // Only the size of this comparison result decides which drawable the "me" tab
                // gets.
                List<CouponListItemBean> couponListItemBeans = ArrayUtil.listCompare(data, COUPT_DATA_LOCAL_LIST);
                //有优惠券未读且比对出来优惠券都未查看过 则显示红点否则正常显示
                if (couponListItemBeans.size() > 0){
                    ((MainActivity) mView).rb_me_page.setCompoundDrawablesWithIntrinsicBounds(null,mContext.getResources().getDrawable(R.drawable.home_me_selector_point),null,null);
                }else {
                    ((MainActivity) mView).rb_me_page.setCompoundDrawablesWithIntrinsicBounds(null,mContext.getResources().getDrawable(R.drawable.home_me_selector),null,null);
                }
            }
            @Override
            public void onFail(String msg) {
                Logger.d("onFail："+msg);
                // A server-side failure is shown to the user as a toast, while a transport error
                // is only logged.
                DToast.showShort(msg);
            }
            @Override
            public void onError(String msg) {
                Logger.d("onError："+msg);
            }
        });
    }

    @Override
    public void checkPushInfo() {
        //检测推送信息
        if (DorrefenApp.uMessage != null) {
            PushManager.getInstance().startActivityByPushInfo(mContext,DorrefenApp.uMessage);
            // Clearing the static field after handling it means a later resume does not open the
            // same push target again.
            DorrefenApp.uMessage = null;
        }
        //检查Action传值
        if (DorrefenApp.webActionMode != null) {
            PushManager.getInstance().startActivityByLinkModel(mContext, DorrefenApp.webActionMode);
            // Cleared for the same reason as the push message, so the link action is followed only
            // once.
            DorrefenApp.webActionMode = null;
        }
    }

    /**
     * 获取每天打开APP加魅力值
     */
    @Override
    public void addCharmEveryDay(Activity mTarget,HomeAboutBiz homeAboutBiz) {
        // A daily app open is worth a fixed 20 points, sent with the CharmManager.EVERYDAY
        // description.
        int charmCount = 20;
        addCharm(mTarget,homeAboutBiz, charmCount, CharmManager.EVERYDAY);
    }

    /**
     * 获取魅力值
     */
    public void addCharm(Activity mTarget,HomeAboutBiz homeAboutBiz,int charmCount, String desc) {
        Logger.d("addCharm");
        // A new CharmManager is created on every call, and the change listener registered on it
        // has an empty body.
        CharmManager charmManager = new CharmManager(homeAboutBiz,mTarget);
        charmManager.addCharmsByDay(charmCount, desc);
        charmManager.setCharmChangeListener(() -> {

        });
    }

    @Override
    public void checkBluetoothON(Activity activity) {
        // The DeviceBluetooth helper is created on the calling thread, while the check itself runs
        // later as a background task.
        DeviceBluetooth mDeviceBluetooth = new DeviceBluetooth(activity);
        TaskService.getInstance().doBackTask(new Runnable() {
            @Override
            public void run() {
                // getSystemService may return null, and in that case the check is skipped.
                BluetoothManager bluetoothManager = (BluetoothManager)activity.getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager != null && mDeviceBluetooth != null){
                    mDeviceBluetooth.checkBluetoothON(bluetoothManager);
                }
            }
        });
    }

    @Override
    public void updateDeviceVersionBySn(Activity activity) {
        final HomeAboutBiz biz = new HomeAboutBiz(activity);
        Subscriber<Object> subscriber = new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object result) {
                Logger.d(GsonUtil.GsonString(result));
            }
        };
        // Reports the current device's serial number and version taken from UserManager. The
        // response is only logged and errors are ignored.
        biz.updateDeviceVersionBySn(UserManager.getInstance().getToken(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getVersion()).subscribe(subscriber);

        // getDevice() must return a device here, because its MAC is read straight away to build
        // the OTA flag key, which is Constans.OTA_FLAG_MAC followed by that MAC.
        BleDevice device = DeviceManager.getInstance().getDevice();
        //判断该设备是否OTA升级并未发魅力值  没有调此接口获取是否触发积分 有 发送魅力值
        if (SPrefUtil.getBoolean(Constans.OTA_FLAG_MAC+device.getProductDeviceInfo().getMac(),false)){
            Logger.d("sendProductOtaUpgradePoint需要发券");
            sendProductOtaUpgradePoint(activity,UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                    UserManager.getInstance().getBleDeviceInfoBean().getVersion());
        }else {
            Logger.d("不需要发券");
        }
    }

    /**
     * 用户OTA升级后送魅力值接口
     */
    public void sendProductOtaUpgradePoint(Activity activity,String sn,String version) {
        BleDevice mDevice = DeviceManager.getInstance().getDevice();
        String productName = null;
        // The match ignores case. "LUNA 3" maps to "LUNA 3 REV.F" and "LUNA3 PLUS" maps to "LUNA 3
        // PLUS REV F"; any other device name leaves productName null, and null is what gets sent.
        if ("LUNA 3".equalsIgnoreCase(mDevice.getName())){
             productName = "LUNA 3 REV.F";
        }else if ("LUNA3 PLUS".equalsIgnoreCase(mDevice.getName())){
             productName = "LUNA 3 PLUS REV F";
        }

        final HomeAboutBiz biz = new HomeAboutBiz(activity);
        Subscriber<OTAFinishSendCharmBean> subscriber = new Subscriber<OTAFinishSendCharmBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(OTAFinishSendCharmBean resultData) {
                Logger.d("==resultData===="+resultData.toString());
                // The flag is cleared only when the result flag and isCurrentSend are both true.
                // Otherwise it stays set, and the next call to updateDeviceVersionBySn sends the
                // request again.
                if(resultData.isResult() && resultData.getReturnData().isCurrentSend() ){
                    Logger.d("sendProductOtaUpgradePoint发券成功");
                    SPrefUtil.putBoolean(Constans.OTA_FLAG_MAC+mDevice.getMac(),false);
                }
            }
        };
        biz.sendProductOtaUpgradePoint(UserManager.getInstance().getToken(),
                sn,productName,version,DeviceManager.getProdIdByMac(mDevice.getMac())).subscribe(subscriber);

    }

    /**
     *  设备连接成功后刷新每日魅力值
     *
     */
    public void registerDeviceConnectedSuccessListener(){
        // Each time a device connects, a daily points update of 100 is requested with the
        // EVERYDAY_LINK description. A successful reply is ignored and only an error is logged.
        BleBluetooth.setDeviceConnectedSuccessListener(() -> {
            //刷新魅力值
            final HomeAboutBiz biz = new HomeAboutBiz(mContext);
            biz.dailyUpdateUserPoints(UserManager.getInstance().getToken(),100,CharmManager.EVERYDAY_LINK).subscribe(data -> {
            }, throwable -> Logger.d("onError："+throwable.getMessage()));
        });
    }
}
