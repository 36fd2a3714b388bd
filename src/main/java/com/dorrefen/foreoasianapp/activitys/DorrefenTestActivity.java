/*
 * A test panel whose public click handlers each start one screen, container fragment, dialog,
 * network query or payment so it can be checked in isolation. onCreate first loads fixed device
 * and user details into the DeviceManager and UserManager singletons, so screens opened later can
 * read a device without a real Bluetooth connection. Network handlers build a HomeAboutBiz per
 * call and subscribe to its observables, showing a dialog or opening a fragment on success and a
 * toast on failure. The Alipay path does its blocking SDK call on a worker thread and hands the
 * result map back through mHandler, which turns it into a toast on the main thread.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.VideoView;

import cn.iwgang.countdownview.CountdownView;

import com.alipay.sdk.app.PayTask;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrefen.bleforeo.utils.Utils;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.member.MemberSuccessfullyJoinedActivity;
import com.dorrefen.foreoasianapp.activitys.member.cardrecord.view.act.CardPurchaseRecordActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity;
import com.dorrefen.foreoasianapp.activitys.member.rights.view.act.MemberRightsActivity;
import com.dorrefen.foreoasianapp.activitys.member.userecord.view.act.MemberUseRecordActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.PWApprovalProcessActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.activitys.shop.LogisticsInformationActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.download.DownloaderManageActivity;
import com.dorrefen.foreoasianapp.helper.DeviceManager;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.services.LogWindowService;
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity;
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean;
import com.dorrefen.foreoasianapp.shop.bean.QueryMallOrderHistoriesEntity;
import com.dorrefen.foreoasianapp.shop.coupon.ggk.GGKScanActivity;
import com.dorrefen.foreoasianapp.shop.mclassify.MShopBannerFragment;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderFragment;
import com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopActivity;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1;
import com.dorrefen.foreoasianapp.shop.testmodel.TestModelFragment;
import com.dorrefen.foreoasianapp.shop.warranty.view.WriteWarrantyFragment;
import com.dorrefen.foreoasianapp.utils.Alipay;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.foreoasianapp.utils.JumpUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.FiristLoginForCharmDialog;
import com.dorrefen.foreoasianapp.widget.dialog.DialogLogisticsProcess;
import com.dorrefen.foreoasianapp.widget.dialog.DialogOrderHistoryProcess;
import com.dorrefen.foreoasianapp.widget.dialog.ThankLetterDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class DorrefenTestActivity extends BaseActivity {

    /**
     * Log tag used by the Logger calls in readChipId.
     */
    private static String TAG = "DorrefenTestActivity";
    /**
     * Created with the no-argument Handler constructor while the activity is built, so it is bound
     * to the main thread's Looper and handleMessage runs there. It reacts only to messages whose
     * what equals SDK_PAY_FLAG and ignores every other code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj holds the Map returned by PayTask.payV2, so String.valueOf renders the
                // map's key-value text, and that text becomes the toast.
                showMsg(String.valueOf(msg.obj));
            }
        }
    };

    /**
     * BaseActivity hook; this screen answers true.
     */
    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    /**
     * BaseActivity hook; this screen answers false.
     */
    @Override
    protected boolean isNeedFastDoubleClick() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dorrefen_test);

        // Must run before anything reads DeviceManager or UserManager, because it seeds the device
        // and chip fields those singletons hand out.
        initDeviceInfo();
        initTitle();

        VideoView videoView = new VideoView(activity);
        videoView.setZOrderOnTop(true);

        CountdownView countdownView = findViewById(R.id.countdown_tv);
        // The duration is in milliseconds: 276 h is 993,600,000, 32 min is 1,920,000 and 30 s is
        // 30,000, giving 995,550,000. That is still below Integer.MAX_VALUE (2,147,483,647), so
        // the int arithmetic does not overflow. Adding roughly 320 more hours would overflow it.
        countdownView.start(276 * 60 * 60 * 1000 + 32 * 60 * 1000 + 30 * 1000);

    }

    public void testClick(View view) {
    }

    public void testClick5(View view) {
    }

    public void testClickPic(View view) {
    }

    /**
     * Handles the result of ggkScan, which starts GGKScanActivity with LOGISTICS_NUM_REQUESTCODE.
     * Each check must pass in turn: a RESULT_OK code, the matching request code, a non-null Intent
     * and a non-empty LOGISTICS_NUM extra. Only then is the scanned text shown as a short toast;
     * any other result is dropped silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == WarrantyStatusFragment.LOGISTICS_NUM_REQUESTCODE) {
                if (data != null) {
                    String result = data.getStringExtra(WarrantyStatusFragment.LOGISTICS_NUM);
                    if (!TextUtils.isEmpty(result)) {
                        DToast.showShort(result);
                    }
                }
            }
        }
    }


    /**
     * Opens MainActivity with slide animations taken from the shared resource library.
     * overridePendingTransition has to come right after startActivity so it applies to that
     * transition.
     */
    private void initDownLoadDialog() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_left,
                com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_right);
    }

    /**
     * Writes a fixed name and address into mDevice, a field not declared in this class, then
     * registers it with DeviceManager. It then sets matching MAC, serial and chip id values on the
     * UserManager's BLE info bean, so device screens opened from this panel find consistent data.
     */
    private void initDeviceInfo() {
        mDevice.setName("UFO2");
        mDevice.setAddress("A4:34:F1:5B:E4:67");
        DeviceManager.getInstance().setDevice(mDevice);

        UserManager.getInstance().getBleDeviceInfoBean().setMac("A4:34:F1:5B:E4:67");
        UserManager.getInstance().getBleDeviceInfoBean().setSn("wT3y4drAr7EtF6");
        UserManager.getInstance().getBleDeviceInfoBean().setChipId("0E59707EFAFDFDD1");
    }

    private void initTitle() {
        View view = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, view);
        // The back icon calls onBackPressed, so it behaves exactly like the system back button.
        topBarManage.setLeftBackIcon(true, view1 -> onBackPressed());
        topBarManage.setTitleStyled(true, "调试页", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
    }

    public void clickDialog(View view) {
    }

    public void downloaderActivity(View view) {
        startActivity(new Intent(activity, DownloaderManageActivity.class));
    }

    public void approvalProcess(View view) {
        startActivity(new Intent(activity, PWApprovalProcessActivity.class));
    }

    /**
     * Opens WarrantyStatusFragment in a container activity. The debugWarrantyStatus value is
     * always passed, even when it is empty. warrantyClaimId takes the typed id, or a built-in id
     * when the field is empty, so the fragment always gets a claim to load.
     */
    public void approvalProcessFragment(View view) {
        Bundle bundle = new Bundle();
        String status = ((EditText) findViewById(R.id.et_quality_status)).getText().toString();
        bundle.putString("debugWarrantyStatus", status);

        String warrantyId = ((EditText) findViewById(R.id.et_quality)).getText().toString();
        if (!TextUtils.isEmpty(warrantyId)) {
            bundle.putString("warrantyClaimId", warrantyId);
        } else {
            bundle.putString("warrantyClaimId", "8a076dd36d626baf016d670c4d2c00b1");
        }
        startContainerActivity(WarrantyStatusFragment.class.getCanonicalName(), bundle);
    }


    public void initDebugLoga(View view) {
    }

    /**
     * Starts the floating LogWindowService only if Settings.canDrawOverlays already allows it.
     * Otherwise it asks for SYSTEM_ALERT_WINDOW through RxPermissions, and a refusal sends the
     * user to the system overlay settings with a toast. A grant here does not start the service;
     * it starts on a later call, once canDrawOverlays returns true.
     */
    public void initDebugLoga() {
        if (!Settings.canDrawOverlays(activity)) {
            RxPermissions.getInstance(activity).request(Manifest.permission.SYSTEM_ALERT_WINDOW).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (!aBoolean) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivity(intent);
                        Toast.makeText(activity, "需要取得权限以使用悬浮窗", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(activity, "已开启XLogcat", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(activity, LogWindowService.class);
            startService(intent);
        }
    }

    /**
     * Queues a read of one characteristic on the given device through DeviceManager's read queue,
     * using the full 128-bit UUID forms of the service and characteristic. Success turns the bytes
     * into a string with Utils.byte2String and stores it as the chip id on the UserManager bean.
     * An empty string is only logged, and null bytes are ignored.
     */
    public void readChipId(BleDevice mDevice) {
        DeviceManager.getInstance().addReadQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a07-0000-1000-8000-00805f9b34fb", new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] bytes) {
                // The callback can arrive after the screen starts closing, so it returns before
                // touching shared state or the UI.
                if (activity.isFinishing()) {
                    return;
                }

                if (activity.isFinishing()) {
                    return;
                }
                if (bytes != null) {
                    String chipId = Utils.byte2String(bytes);
                    Logger.d(TAG, "chipId:" + chipId);
                    if (!StrUtil.isEmpty(chipId)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setChipId(chipId);

                    } else {
                        Logger.d(TAG, "addReadQueue 失败 chipId: 空");
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                // A failed read both toasts and logs, and the log line adds the exception text.
                DToast.showLong("addReadQueue 失败 chipId:");
                Logger.d(TAG, "addReadQueue 失败 chipId:" + exception.toString());
            }
        });
    }

    public void aaaaaaaa(View view) {
    }

    public void starth5Activity(View view) {
        // Loads a page bundled in the APK's assets folder through the app's web container, not a
        // remote URL.
        UserManager.getInstance().goWeb(activity, "file:////android_asset/web.html");
    }

    public void testClick8(View view) {

        // An empty URL only shows a prompt. Otherwise the player opens with the URL and the
        // tv_testClick8 view.
        String url = ((EditText) findViewById(R.id.et_url)).getText().toString();
        if (!TextUtils.isEmpty(url)) {
            JumpUtils.goToVideoPlayer(activity, findViewById(R.id.tv_testClick8), url);
        } else {
            DToast.showShort("请输入要播放视频地址");
        }
    }


    public void testClick9(View view) {
        // Runs the Alipay helper class's own payV2 flow, separate from this class's payV2 method
        // below.
        Alipay alipay = new Alipay(activity);
        alipay.payV2(view);
    }

    public void testClick10(View view) {
        payV2();
    }

    public void testClick11(View view) {
        startShopCarContainerActivity(ShopCarFragmentV1.class.getCanonicalName());
    }

    public void testH5(View view) {
        String url = ((EditText) findViewById(R.id.et_input_url)).getText().toString();
        UserManager.getInstance().goWeb(activity, url);
    }

    public void testFinishActivity(View view) {
        // Starts MainActivity and then the MShopBannerFragment container back to back, so the
        // container is launched second and sits on top.
        startActivity(new Intent(activity, MainActivity.class));
        startContainerActivity(MShopBannerFragment.class.getCanonicalName());
    }

    public void MShopBannerFragment(View view) {
        startContainerActivity(MShopBannerFragment.class.getCanonicalName());
    }


    /**
     * Each of these one-line handlers opens one member-area activity directly; hyzx uses
     * MemberCenterActivity's static start helper instead.
     */
    public void hygkjl(View view) {
        startActivity(new Intent(activity, CardPurchaseRecordActivity.class));
    }

    public void hysyjl(View view) {
        startActivity(new Intent(activity, MemberUseRecordActivity.class));
    }

    public void jrhycg(View view) {
        startActivity(new Intent(activity, MemberSuccessfullyJoinedActivity.class));
    }

    public void hyqy(View view) {
        startActivity(new Intent(activity, MemberRightsActivity.class));
    }

    public void hyzx(View view) {
        MemberCenterActivity.start(this);
    }

    public void ggkScan(View view) {
        // Reuses the warranty fragment's logistics request code, so onActivityResult treats the
        // scan result like a logistics number.
        startActivityForResult(new Intent(activity, GGKScanActivity.class), WarrantyStatusFragment.LOGISTICS_NUM_REQUESTCODE);
    }

    public void deviceFragment(View view) {
    }

    public void testModelActivity(View view) {
        startContainerActivity(TestModelFragment.class.getCanonicalName());
    }

    /**
     * Both dialog buttons dismiss it. The second also runs the listener's default pressSecondBtn
     * first.
     */
    public void testFirstLogin(View view) {
        FiristLoginForCharmDialog firistLoginForCharmDialog = new FiristLoginForCharmDialog(activity);
        firistLoginForCharmDialog.setOnSurePressListener(new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                firistLoginForCharmDialog.dismiss();
            }

            @Override
            public void pressSecondBtn() {
                super.pressSecondBtn();
                firistLoginForCharmDialog.dismiss();
            }
        });
        firistLoginForCharmDialog.show();

    }

    public void countdown_View(View view) {
        startActivity(new Intent(activity, SeckillAllShopActivity.class));

    }

    public void payOrder(View view) {
        startContainerActivity(NewPayOrderFragment.class.getCanonicalName());
    }

    public void testWarrantyActivity(View view) {
        // Always uses one fixed serial number, so the warranty form opens for that product.
        String sn = "F7160681600389";
        getWarrantyImageList(sn);
    }

    /**
     * Shows a loading indicator, then requests the warranty image list with the current user
     * token. Results are observed on the main thread, so the UI calls inside the subscriber are
     * allowed. Both onCompleted and onError hide the indicator, so it is cleared either way.
     */
    public void getWarrantyImageList(String sn) {
        showLoading();
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        homeAboutBiz.getWarrantyImageList(UserManager.getInstance().getToken(), sn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetWarrantyImgListBean>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(GetWarrantyImgListBean entity) {
                        // On success the data is passed as a Serializable under "warrantyBean" to
                        // WriteWarrantyFragment. On failure the message is read from the first
                        // entry of getErrors(), so a failed response must carry at least one
                        // error.
                        if (entity.isSuccess()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("warrantyBean", entity.getData());

                            startContainerActivity(WriteWarrantyFragment.class.getCanonicalName(), bundle);
                        } else {
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("请求获取数据失败=====>" + entity.getErrors().get(0).getMessage());
                        }
                    }
                });
    }

    public void testServiceActivity(View view) {

        // Opens the customer-service chat through ZhiChiHelper.
        ZhiChiHelper.startSobotChat(activity);
    }

    public void SkinCarePlanJoinFragment(View view) {
        startContainerActivity(com.dorrefen.kotlin.ui.skincareplan.SkinCarePlanJoinFragment.class.getCanonicalName());
    }

    /**
     * Builds a pay request from a fixed, pre-signed order string and runs PayTask.payV2 with true
     * as its second argument. The result map goes to mHandler as SDK_PAY_FLAG, and handleMessage
     * then shows it as a toast.
     */
    public void payV2() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(DorrefenTestActivity.this).payV2("alipay_sdk=alipay-sdk-java-3.7.4.ALL&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22enable_pay_channels%22%3A%22balance%2CmoneyFund%2CdebitCardExpress%2CbankPay%22%2C%22out_trade_no%22%3A%228a076dd36a9700a4016a9b3b4ffd002f%22%2C%22subject%22%3A%22DEMO+APP+%E5%95%86%E5%9F%8E%E8%AE%A2%E5%8D%95%22%2C%22timeout_express%22%3A%2230m%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2Fpay.shop.example%3A64002%2FpayCallback%2FaliPayCallback&sign=HCDrUFM61HI6BHOcf3Guq5BeX%2BljQxGJjaGB5MORUa22uFC%2F9pAUmqGceVkCCm3US8T2JmdXmMd%2BLLs52%2Fe0JATs8ndPmFfk%2F8%2FrwrBrDEB0ed26zEn5%2BlFuBUKpfJY0VLQfDk4M%2FNV6VHHx%2F2ccRd2u3YAP%2BDMgi6C3eW7GQWsXUyiUfZLNXXILUexIPKO9LQCYLo5TyxD7cFOYydZJoxu%2BwYQDhD4d7NWU1QQSWqqZjQhjD37Gm6qdPiU1IkhZzmZ%2F%2BXYqgwYAxuYWJez3Avjpt9bTX99%2B1tbQJJnmjYj2Y%2FRflbCXNWj37j1J5dYEp6orIVthkc2DB6vvX%2Fk2Ug%3D%3D&sign_type=RSA2&timestamp=2019-05-09+14%3A15%3A16&version=1.0", true);
                Log.i("msp", result.toString());

                // A Message carries the result across threads, because PayTask runs on payThread
                // and the toast has to be raised on the main looper.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The dialog can't be dismissed by an outside touch or the back key, so only its own controls
     * close it. The dismiss listener does nothing.
     */
    public void thankLetterDialog(View view) {
        ThankLetterDialog dialog = new ThankLetterDialog(activity);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    /**
     * Value of Message.what that marks a payment result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Posts the toast through runOnUiThread. From mHandler this already runs on the main thread,
     * so the action executes at once.
     */
    private void showMsg(String msg) {
        runOnUiThread(() -> {
                DToast.showShort(msg);
        });

    }

    /**
     * Queries order history with a fixed token and order id, then shows the returned list in
     * DialogOrderHistoryProcess, which closes on an outside touch. A failed response shows the
     * first error's message, and a thrown error shows the generic request_error string.
     */
    public void queryMallOrderHistories(View view) {
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        homeAboutBiz.queryMallOrderHistories("YOUR_TOKEN", "8a076dd36b6dcc28016b6e564cf20022").subscribe(new Subscriber<QueryMallOrderHistoriesEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DToast.showLong(R.string.request_error);
            }

            @Override
            public void onNext(QueryMallOrderHistoriesEntity entity) {
                if (entity.isSuccess()) {
                    List<QueryMallOrderHistoriesEntity.DataBean> historiesList = entity.getData();

                    DialogOrderHistoryProcess dialogOrderHistoryProcess = new DialogOrderHistoryProcess(activity, historiesList);
                    dialogOrderHistoryProcess.setCanceledOnTouchOutside(true);
                    dialogOrderHistoryProcess.show();

                } else {
                    DToast.showShort(entity.getErrors().get(0).getMessage());
                }
            }
        });
    }

    public void citypicker(View view) {
        // init must be called with the activity before showCityPicker. The listener is set in
        // between so the selection is delivered.
        JDCityPicker cityPicker = new JDCityPicker();

        cityPicker.init(this);

        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Shows each chosen level as name(id), one level per line: province, then city,
                // then district.
                DToast.showShort("城市选择结果：\n" + province.getName() + "(" + province.getId() + ")"
                        + "\n" + city.getName() + "(" + city.getId() + ")"
                        + "\n" + district.getName() + "(" + district.getId() + ")");

            }

            @Override
            public void onCancel() {
            }
        });
        cityPicker.showCityPicker();
    }

    /**
     * Looks up the shipment with the carrier code "zto" and a fixed tracking number, using the
     * current user token. A success opens DialogLogisticsProcess with the returned data and true
     * as its third argument.
     */
    public void queryLogisticsInformation(View view) {
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        homeAboutBiz.getExpressInfoByCodeAndNo(UserManager.getInstance().getToken(), "zto", "75141112895701").subscribe(new Subscriber<ExpressInfoByCodeAndNoEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DToast.showLong(R.string.request_error);
            }

            @Override
            public void onNext(ExpressInfoByCodeAndNoEntity expressInfoByCodeAndNoEntity) {
                if (expressInfoByCodeAndNoEntity.isSuccess()) {
                    ExpressInfoByCodeAndNoEntity.DataBean expressInfo = expressInfoByCodeAndNoEntity.getData();

                    DialogLogisticsProcess dialogLogisticsProcess = new DialogLogisticsProcess(activity, expressInfo,true);
                    dialogLogisticsProcess.setCanceledOnTouchOutside(true);
                    dialogLogisticsProcess.show();

                } else {
                    // Like the other queries, a failed response must list at least one error,
                    // since only the first message is shown.
                    DToast.showShort(expressInfoByCodeAndNoEntity.getErrors().get(0).getMessage());
                }
            }
        });
    }

    /**
     * Builds the logistics data with GsonUtil from an inline JSON literal instead of the network.
     * This lets DialogLogisticsProcess be checked with a full, ordered list of tracking events,
     * while the top-level fields fill its header.
     */
    public void queryLogisticsInformation1(View view) {
        ExpressInfoByCodeAndNoEntity.DataBean entity = GsonUtil.GsonToBean(" {\n" +
                "    \"number\": \"75141112895701\",\n" +
                "    \"type\": \"zto\",\n" +
                "    \"list\": [\n" +
                "      {\n" +
                "        \"time\": \"2019-04-14 11:47:13\",\n" +
                "        \"status\": \"【上海市】  快件已在 【宝山淞南】 签收, 签收人: 家人, 如有疑问请电联:13900000001 / 021-00000001, 您的快递已经妥投。风里来雨里去, 只为客官您满意。上有老下有小, 赏个好评好不好？【请在评价快递员处帮忙点亮五颗星星哦~】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-14 07:53:42\",\n" +
                "        \"status\": \"【上海市】  【宝山淞南】 的张三（13900000001） 正在第1次派件, 请保持电话畅通,并耐心等待\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-14 06:55:59\",\n" +
                "        \"status\": \"【上海市】  快件已经到达 【宝山淞南】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-14 01:03:09\",\n" +
                "        \"status\": \"【上海市】  快件离开 【上海】 已发往 【宝山淞南】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-14 00:24:18\",\n" +
                "        \"status\": \"【上海市】  快件已经到达 【上海】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-13 19:43:50\",\n" +
                "        \"status\": \"【南通市】  快件离开 【南通中转部】 已发往 【上海】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-13 19:12:26\",\n" +
                "        \"status\": \"【南通市】  快件已经到达 【南通中转部】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-13 10:28:12\",\n" +
                "        \"status\": \"【南通市】  【南通】（0513-00000002） 的 李四 （13900000002） 已揽收\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"deliverystatus\": \"3\",\n" +
                "    \"issign\": \"1\",\n" +
                "    \"expName\": \"中通快递\",\n" +
                "    \"expSite\": \"www.zto.com \",\n" +
                "    \"expPhone\": \"95311\",\n" +
                "    \"logo\": \"http://img3.fegine.com/express/zto.jpg\",\n" +
                "    \"courier\": \"\",\n" +
                "    \"courierPhone\": \"13900000001\"\n" +
                "  }", ExpressInfoByCodeAndNoEntity.DataBean.class);

        DialogLogisticsProcess dialogLogisticsProcess = new DialogLogisticsProcess(activity, entity, true);
        dialogLogisticsProcess.setCanceledOnTouchOutside(true);
        dialogLogisticsProcess.show();
    }

    public void logisticsInformation(View view) {
        // Opens the logistics screen as an activity instead of as a dialog.
        startActivity(new Intent(activity, LogisticsInformationActivity.class));
    }
}
