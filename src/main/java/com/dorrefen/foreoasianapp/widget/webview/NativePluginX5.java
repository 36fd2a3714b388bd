/*
 * Lets JavaScript in an X5WebView page call native Android features: it styles the top bar,
 * navigates between app screens, hands over user, device and scan data, logs analytics events,
 * dials numbers, opens other apps, runs payments, shares to chat apps, and picks and uploads
 * images. Most bridge methods post UI work to the activity with runOnUiThread and answer the page
 * by loading a "javascript:callbackName('payload')" URL into the same web view. Some fields are
 * shared state between calls. getTitle stores the bar options and callback names that the bar
 * listeners and goBack read later. showDialogWithGravity stores the button callback and isFinish
 * flag that its dialog reads when pressed. Payment, warranty and upload flows run HomeAboutBiz
 * requests and end by calling back into the page or opening an order details screen.
 */
package com.dorrefen.foreoasianapp.widget.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;

import com.clj.fastble.data.BleDevice;
import com.dorrefen.common.utils.UtilsKt;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.Constans;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.URLConstans;
import com.dorrefen.foreoasianapp.activitys.TestScanActivity;
import com.dorrefen.foreoasianapp.activitys.TestScanActivityAndJudge;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.MyCharmActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.X5WebViewActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.LinkMeActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.app.ActivityManager;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ActivityInfoJsonStringEntity;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.GetuserDevicesNumberEntity;
import com.dorrefen.foreoasianapp.bean.H5UploadImgBean;
import com.dorrefen.foreoasianapp.bean.ShareEntity;
import com.dorrefen.foreoasianapp.bean.UploadImageResponseEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.WebActionModel;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonHelper;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.BluetoothHelperUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.FileOperator;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PermissionsHelperUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PickUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.helper.DeviceManager;
import com.dorrefen.foreoasianapp.helper.PushManager;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity;
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.shop.order.view.EShopOrderListActivity;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderActivity;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPop;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle;
import com.dorrefen.foreoasianapp.shop.warranty.view.WriteWarrantyFragment;
import com.dorrefen.foreoasianapp.utils.Alipay;
import com.dorrefen.foreoasianapp.utils.CommonModuleRequestUtils;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DialogUtil;
import com.dorrefen.foreoasianapp.utils.FileUtils;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.MD5Utils;
import com.dorrefen.foreoasianapp.utils.MarketUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.DeviceInfoUtils;
import com.dorrefen.foreoasianapp.utils.TaoBaoUtitl;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.utils.WXPay;
import com.dorrefen.foreoasianapp.widget.X5WebView;
import com.dorrefen.foreoasianapp.widget.dialog.LoadingDialog;
import com.dorrefen.foreoasianapp.widget.dialog.ShareDialogAllOption;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Bridge object bound to one activity, its web view and its top bar manager. Every method reaches
 * the screen through these three references. The image, payment and loading flows also cast the
 * activity to BaseActivity or X5WebViewActivity, so they need that kind of host.
 */
public class NativePluginX5 extends BasePlugin {
    /**
     * Target of every JavaScript callback. Each callback is sent by loading a "javascript:" URL
     * into this view.
     */
    private X5WebView webView;
    private Activity activity;
    /**
     * Title bar controller used by getTitle and goBack. getTitle checks it for null only before
     * setting the title, so the other bar calls need a non-null manager.
     */
    private TopBarManager topBarManage;
    /**
     * Serializer used to turn the GetuserDevicesNumberEntity response into the JSON text handed
     * back to the page.
     */
    private Gson gson = new Gson();
    /**
     * Dialog shown and hidden by showLoadding and hideLoadding. With the three-argument
     * constructor it stays null, and those two methods then do nothing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the last JSON parsed by getTitle or showDialogWithGravity. Each call replaces it.
     */
    private JSONObject jsonObject;
    /**
     * Boxed flag set only by showDialogWithGravity, from the "isFinish" key with a default of
     * false. It is null until that method has run once, and the dialog button reads it when
     * pressed.
     */
    public Boolean isFinish;
    /**
     * Title bar colour strings. getTitle overwrites them on each call, using the defaults
     * "#ffffff", "#000000" and "#ffffff" when a key is missing.
     */
    private String bgColor = "#ffffff";
    private String titleColor = "#E21483";
    private String rightBtnColor = "#ffffff";
    /**
     * Name of a JavaScript function that goBack calls instead of navigating. An empty value, or
     * "closeWebView" in any letter case, makes goBack fall through to history or closing.
     */
    private String leftCallBack;
    /**
     * When true, getTitle turns the second right button into a delete icon that closes the screen,
     * and hides the back button. goBack still runs its navigation in this mode even though
     * isShowLeft is false.
     */
    private boolean isShowRightDeleteBtn = false;
    /**
     * When true, pageFinish and the last branch of goBack open MainActivity instead of just
     * finishing the current activity.
     */
    public boolean goBackToMain = false;
    /**
     * Permission name for reading images. It is READ_MEDIA_IMAGES on API 33 and above, and
     * READ_EXTERNAL_STORAGE below that.
     */
    private String galleryPermissions = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    public static final String NAME = "SysClientJs";
    /**
     * Callback name taken from showDialogWithGravity's "callBack" key. The dialog button reads it
     * at press time, so a later call that changes it also changes what an open dialog calls.
     */
    public String btnCallback;
    public static final String TAG = "NativePluginX5";

    /**
     * Minimal constructor. It sets no loading dialog, so the loading methods become no-ops.
     */
    public NativePluginX5(Activity activity, X5WebView webView, TopBarManager topBarManage) {
        this.activity = activity;
        this.webView = webView;
        this.topBarManage = topBarManage;
    }

    /**
     * Adds the loading dialog used by showLoadding and hideLoadding, which the payment flows call.
     */
    public NativePluginX5(Activity activity, X5WebView webView,
                          TopBarManager topBarManage, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.webView = webView;
        this.topBarManage = topBarManage;
        this.loadingDialog = loadingDialog;
    }

    /**
     * Adds the delete-button mode that getTitle applies on the next title update.
     */
    public NativePluginX5(Activity activity,
                          X5WebView webView,
                          TopBarManager topBarManage,
                          LoadingDialog loadingDialog,
                          boolean isShowRightDeleteBtn) {
        this.activity = activity;
        this.webView = webView;
        this.topBarManage = topBarManage;
        this.loadingDialog = loadingDialog;
        this.isShowRightDeleteBtn = isShowRightDeleteBtn;
    }

    /**
     * Returns the BLE device held by the DeviceManager singleton. getUFORegisiter reads its MAC
     * address from it.
     */
    private BleDevice getDevice() {
        return DeviceManager.getInstance().getDevice();
    }

    /**
     * Sends the stored token to the named JavaScript function. If there is no token it opens the
     * login page instead, and the page's function is not called.
     */
    @JavascriptInterface
    public void getUserToken(final String funName) {
        Logger.d( TAG,"getUserToken funName=" + funName);
        if (StrUtil.isNotEmpty(UserManager.getInstance().getToken())) {
            // The token is embedded between single quotes as a JavaScript string argument, for
            // example funName "onToken" gives "javascript:onToken('abc')".
            activity.runOnUiThread(() -> webView.loadUrl("javascript:"+funName+"('"+UserManager.getInstance().getToken()+"')"));
        } else {
            goLogin();
        }
    }

    /**
     * Title bar state written by getTitle. The lambdas created there read these fields later, when
     * a button is pressed, rather than copies taken at the time of the call.
     */
    String title = null;
    boolean isShowLeft = true;
    boolean ishome = false;
    boolean isShare = false;
    boolean isEdit = false;
    boolean isHideTitleBar = false;
    /**
     * Name of the function run by the home button. downLoadFromExplore and shareMiniProgram also
     * overwrite this field.
     */
    String callBack = null;
    String callBackRight = null;
    String rightBtnName = null;
    String content = null, gravity = null;
    /**
     * getTitle never changes this. showDialogWithGravity sets it from the "gravity" key before
     * showing its dialog.
     */
    int gravityPositon = Gravity.CENTER;// 左对齐Gravity.LEFT

    /**
     * Parses a JSON options object from the page and rebuilds the top bar on the UI thread. It
     * sets the title, the home or delete button, visibility, colours, the right text button and
     * the back action.
     */
    @JavascriptInterface
    public void getTitle(final String titleinfo) {
        Logger.d( TAG,"getTitle titleinfo=" + titleinfo);
        try {
            // If the JSON is invalid, the exception is only logged. The fields keep their values
            // from the previous call, and the UI block below still applies them.
            jsonObject = new JSONObject(titleinfo);
            // The "getTitle" key wins. The "title" key is used only when "getTitle" is missing or
            // empty.
            title = jsonObject.optString("getTitle");
            callBack = jsonObject.optString("callBack");
            ishome = jsonObject.optBoolean("ishome", false);
            isShare = jsonObject.optBoolean("isShare", false);
            isEdit = jsonObject.optBoolean("isEdit", false);
            if (StrUtil.isEmpty(title)) {
                title = jsonObject.optString("title");
            }
            isHideTitleBar = jsonObject.optBoolean("hideTitleBar", false);
            bgColor = jsonObject.optString("bgColor", "#ffffff");
            titleColor = jsonObject.optString("titleColor", "#000000");
            rightBtnColor = jsonObject.optString("rightBtnColor", "#ffffff");
            // Back button visibility defaults to shown. goBack also uses this flag to decide
            // whether it navigates.
            isShowLeft = jsonObject.optBoolean("isShowBack", true);
            leftCallBack = jsonObject.optString("leftCallBack");
            callBackRight = jsonObject.optString("callBackRight");
            rightBtnName = jsonObject.optString("rightBtnName");
        } catch (JSONException e) {
            Logger.d(e.getMessage());
        }

        // Bridge calls do not arrive on the main thread, so every bar change is posted to the UI
        // thread here.
        activity.runOnUiThread(() -> {
            if (topBarManage != null)
                topBarManage.setTitle(title);
            // With ishome, the second right button shows the home icon and calls the stored
            // callBack with an empty string. Otherwise that button is hidden.
            if (ishome) {
                topBarManage.setSecondRightButton(true, activity.getResources().getDrawable(R.drawable.icon_home), null, view -> activity.runOnUiThread(() -> {
                    webView.loadUrl("javascript:" + callBack + "('')");
                }));
            } else {
                topBarManage.setSecondRightButtonVisible(false);
            }

            // Delete mode runs after the ishome branch. It replaces that button with a delete icon
            // that finishes the activity without a transition, and sets isShowLeft to false so the
            // back button is hidden.
            if (isShowRightDeleteBtn) {
                isShowLeft = false;
                topBarManage.setTitleColor(Color.parseColor("#333333"));
                topBarManage.setSecondRightButtonVisible(true);
                topBarManage.setSecondRightButton(true, activity.getResources().getDrawable(R.drawable.icon_delete, null), "", view -> {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                });
            }

            // hideTitleBar hides the whole bar container. Any other value shows it again, so every
            // call sets visibility explicitly.
            if (isHideTitleBar) {
                topBarManage.getContainer().setVisibility(View.GONE);
            } else {
                topBarManage.getContainer().setVisibility(View.VISIBLE);
            }
            topBarManage.setLeftButtonVisible(isShowLeft);
            // The right text button is always set. Its label is rightBtnName, which may be empty,
            // and it calls callBackRight with an empty string.
            topBarManage.setRightButton(true, null, rightBtnName, view -> webView.loadUrl("javascript:" + callBackRight + "('')"));
            // Color.parseColor throws IllegalArgumentException on text it cannot parse, such as
            // "#12", so a bad page value falls back to white.
            try {
                topBarManage.setContainerColor(Color.parseColor(bgColor));
            } catch (Exception e) {
                topBarManage.setContainerColor(Color.parseColor("#ffffff"));
            }

            // A white title colour, compared without case, gets the white back arrow. Any other
            // value is passed to setLeftBtnBackColor, and an exception there falls back to the
            // black arrow.
            if ("#ffffff".equalsIgnoreCase(titleColor)) {
                topBarManage.setLeftBackWhite();
            } else {
                try {
                    topBarManage.setLeftBtnBackColor(titleColor);
                } catch (Exception e) {
                    topBarManage.setLeftBackBlack();
                }
            }

            try {
                topBarManage.setRightButtonTextColor(Color.parseColor(rightBtnColor));
            } catch (Exception e) {
                topBarManage.setRightButtonTextColor(Color.parseColor("#ffffff"));
            }
            // The left button runs goBack, so its listener follows whatever leftCallBack and flags
            // are current when it is pressed.
            topBarManage.setLeftListener(v -> goBack());
        });
    }

    /**
     * Opens ContainerActivity with the fragment's class name in the "fragment" extra. The optional
     * bundle goes in the "bundle" extra and is left out when null.
     */
    public void startContainerActivity(String className, Bundle bundle) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtra("fragment", className);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Back handling in priority order: call leftCallBack in the page, step back in web history,
     * open MainActivity when goBackToMain is set, or else finish with RESULT_OK. It navigates only
     * when the back button is shown or delete mode is on. The analytics step below runs in every
     * case.
     */
    public void goBack() {
        if (isShowLeft || isShowRightDeleteBtn) {
            if (!StrUtil.isEmpty(leftCallBack) && !"closeWebView".equalsIgnoreCase(leftCallBack)) {
                webView.loadUrl("javascript:" + leftCallBack + "('')");
            } else if (webView.canGoBack()) {
                webView.goBack();
            } else if (goBackToMain) {
                navigateToMainActivity();
            } else {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
        //我的产品：MyProducts.GoBack
        //产品注册：RegisterProduct.GoBack
        String topTitle = topBarManage.getTitleView().getText().toString();
        if ("我的产品".equals(topTitle)) {
            UmAnalyzeUtils.logEvent(activity, "MyProducts.GoBack");
        } else if ("产品注册".equals(topTitle)) {
            UmAnalyzeUtils.logEvent(activity, "RegisterProduct.GoBack");
        }
    }


    /**
     * 用户去登录
     */
    @JavascriptInterface
    public void goLogin() {
        // Opens the login page through UserManager. getUserToken also uses it when no token is
        // stored.
        Logger.d( TAG,"goLogin");
        UserManager.getInstance().goLoginPage(activity);
    }

    /**
     * Shows the loading dialog on the UI thread, but only when a dialog was supplied and the
     * activity is not finishing.
     */
    @JavascriptInterface
    public void showLoadding() {
        activity.runOnUiThread(() -> {
            if (loadingDialog != null && !activity.isFinishing()) {
                loadingDialog.show();
            }
        });
    }

    /**
     * Dismisses the dialog only if it is showing and the activity is not finishing. A call with
     * nothing shown is harmless.
     */
    @JavascriptInterface
    public void hideLoadding() {
        activity.runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()
                    && !activity.isFinishing()) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Makes the window resize for the soft keyboard. webViewPan switches it back to panning.
     */
    @JavascriptInterface
    public void webViewResize() {
        activity.runOnUiThread(() -> activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE));
    }

    @JavascriptInterface
    public void webViewPan() {
        activity.runOnUiThread(() -> activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN));
    }

    /**
     * Opens the "url" from the JSON in an external ACTION_VIEW handler. It also stores the
     * "callback" key in the shared callBack field, which replaces the function the home button
     * calls.
     */
    @JavascriptInterface
    public void downLoadFromExplore(String json) {
        String url = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            callBack = jsonObject.optString("callback");
            url = jsonObject.optString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An unparseable JSON or a missing "url" leaves url empty or null, and the method returns
        // without starting anything.
        if (StrUtil.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Sends the device and user details to the page as a JSON string. The fields are sn, mac,
     * userName, the token under both "token" and "Header-Token", the isFirstConnect flag from
     * DorrefenApp and mobile.
     */
    @JavascriptInterface
    public void getUFORegisiter(final String fun) {
        Logger.d( TAG,"getUFORegisiter--->"+ fun);
        JSONObject object = new JSONObject();
        try {
            // sn and mac are added only when they are non-empty, so the page must allow them to be
            // missing.
            if (StrUtil.isNotEmpty(UserManager.getInstance().getBleDeviceInfoBean().getSn())) {
                object.put("sn", UserManager.getInstance().getBleDeviceInfoBean().getSn());
            }
            if (StrUtil.isNotEmpty(getDevice().getMac())) {
                object.put("mac", getDevice().getMac());
            }
            Logger.d( TAG,"发送给后台的sn数据为："+UserManager.getInstance().getBleDeviceInfoBean().getSn());
            Logger.d( TAG,"发送给后台的sn数据为："+getDevice().getMac());
            object.put("userName", UserManager.getInstance().getUserBean().getName());
            object.put("token", UserManager.getInstance().getToken());
            object.put("Header-Token", UserManager.getInstance().getToken());
            object.put("isFirstConnect", DorrefenApp.isShowJump);
            object.put("mobile", UserManager.getInstance().getUserBean().getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Single quotes in the JSON are escaped to \' so a value such as O'Neil does not end the
        // quoted JavaScript argument early.
        activity.runOnUiThread(() -> webView.loadUrl("javascript:"+fun+"('"+object.toString().replace("'", "\\'") +"')"));
    }

    @JavascriptInterface
    public void pageFinish() {
        Logger.d( TAG,"pageFinish");
        if (goBackToMain) {
            navigateToMainActivity();
        } else {
            activity.runOnUiThread(() -> activity.finish());
        }
    }

    @JavascriptInterface
    public void registerJump() {
        Logger.d( TAG,"registerJump");
        activity.runOnUiThread(() -> {
            SPrefUtil.putString(UserManager.getInstance().getUserBean().getMobile() + "CONNECTED", "CONNECTED");
            activity.finish();
        });
    }

    /**
     * 跳转扫描界面
     */
    @JavascriptInterface
    public void jumpScanSn() {
        // Asks for the camera permission through RxPermissions on the UI thread. A denial shows a
        // toast, and a grant opens TestScanActivity.
        activity.runOnUiThread(() -> RxPermissions.getInstance(activity).request(Manifest.permission.CAMERA).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    DToast.showShort(activity.getString(R.string.reject_permission_camare));
                    return;
                }
                Intent intent = new Intent(activity,TestScanActivity.class);
                activity.startActivity(intent);
            }
        }));
    }

    /**
     * 跳转手动输入sn页面
     */
    @JavascriptInterface
    public void jumpInputSn(){
        // Only closes this page without an animation. The screen below it is what the user sees
        // next.
        Logger.d("jumpInputSn");
        activity.runOnUiThread(() -> {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        });
    }

    /**
     * 跳转产品展示页面
     */
    @JavascriptInterface
    public void jumpRegisterShowPage() {
        // Constans.x5webViewFinish is a static one-shot flag. When it is set, this call clears it
        // and only finishes the page. Otherwise it removes the last two activities and opens the
        // product show URL.
        if (Constans.x5webViewFinish){
            activity.runOnUiThread(() ->{
                Constans.x5webViewFinish = false;
                activity.finish();
            });
        }else {
            activity.runOnUiThread(() -> {
                ActivityManager.get().removeLastActivityNum(2);
                UserManager.getInstance().goWeb(activity, URLConstans.getProductShowURL());
            });
        }
    }

    /**
     * 关闭列表页面
     */
    @JavascriptInterface
    public void removeLastActivityNum(int num){
        // Same one-shot flag rule as jumpRegisterShowPage. If the flag is set, only this page
        // closes. Otherwise the last num activities are removed through ActivityManager.
        if (Constans.x5webViewFinish){
            activity.runOnUiThread(() ->{
                Constans.x5webViewFinish = false;
                activity.finish();
            });
        }else {
            activity.runOnUiThread(() -> {
                ActivityManager.get().removeLastActivityNum(num);
            });
        }
    }

    /**
     * 跳转
     */
    @JavascriptInterface
    public void jumpLinkeWePage() {
        Logger.d("jumpLinkeWePage");
        // Opens LinkMeActivity on the UI thread.
        activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, LinkMeActivity.class)));
    }

    /**
     * 显示弹窗，确认后跳转产品展示页面
     */
    @JavascriptInterface
    public void showDialog(String content) {
        Logger.d("showDialog");
        // Shows a single-button dialog with the given text. Confirming finishes this page and then
        // opens the product show URL.
        activity.runOnUiThread(() -> DialogUtil.getInstance().showOnlyBtnCustomDialog(activity, content, activity.getString(R.string.confirm), false, false, 4,3,new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
               activity.finish();
               UserManager.getInstance().goWeb(activity,URLConstans.getProductShowURL());
            }
        }));
    }

    /**
     * Shows a single-button dialog configured by JSON: content, gravity, button label, callBack,
     * crossCallBack and isFinish. Content, gravity, btnCallback and isFinish go into shared
     * fields, and the button reads them when pressed.
     */
    @JavascriptInterface
    public void showDialogWithGravity(String json) {
        Logger.d("showDialogWithGravity"+json);
        String crossCallBack = null;
        String buttonName = null;
        try {
            jsonObject = new JSONObject(json);
            content = jsonObject.optString("content");
            gravity = jsonObject.optString("gravity");
            btnCallback = jsonObject.optString("callBack");
            buttonName =jsonObject.optString("buttonName");
            crossCallBack = jsonObject.optString("crossCallBack");
            isFinish = jsonObject.optBoolean("isFinish",false);
        } catch (JSONException e) {
            Logger.d(e.getMessage());
        }
        // A gravity of "left" in any letter case aligns the text left, for example "Left" becomes
        // "left" and gives Gravity.LEFT. Anything else, including an empty value, centres it.
        if (StrUtil.isNotEmpty(gravity) && gravity.toLowerCase().equals("left")) {
            gravityPositon = Gravity.LEFT;
        } else {
            gravityPositon = Gravity.CENTER;
        }
        // A missing or empty button name falls back to the localized confirm string.
        if (StrUtil.isEmpty(buttonName)) {
            buttonName = activity.getString(R.string.confirm);
        }
        // The lambdas can only capture effectively final locals, so the last values are copied
        // here.
        String finalCrossCallBack = crossCallBack;
        String finalbuttonName = buttonName;
        activity.runOnUiThread(() -> DialogUtil.getInstance().showOnlyBtnCustomDialog(activity, content, finalbuttonName, false, false, 0,gravityPositon, new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                // Nothing happens on press unless a callback name was given. When isFinish is true
                // the activity is finished first and the callback is still loaded into the web
                // view afterward.
                if (StrUtil.isNotEmpty(btnCallback)) {
                    activity.runOnUiThread(() -> {
                        if (isFinish) {
                            activity.finish();
                        }

                        webView.loadUrl("javascript:"+btnCallback+"('')");
                    });
                }
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
                if (StrUtil.isNotEmpty(finalCrossCallBack)) {
                    activity.runOnUiThread(() -> webView.loadUrl("javascript:"+finalCrossCallBack+"('')"));
                }
            }
        }));
    }

    /**
     * 直接跳转外网链接
     */
    @JavascriptInterface
    public void jumpWebThirdLink(String url) {
        // Opens the given URL through UserManager.goWeb on the UI thread.
        activity.runOnUiThread(() -> UserManager.getInstance().goWeb(activity, url));
    }

    /**
     * 获取系统版本
     */
    @JavascriptInterface
    public void getSystemVersion(String callBack) {
        // A null callback name skips the reply. An empty one is still sent.
        if(callBack != null){
            activity.runOnUiThread(() -> webView.loadUrl("javascript:"+callBack+"('"+DeviceInfoUtils.getSystemVersion()+"')"));
        }
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public void getUserInfo(String callBack) {
        // Builds appUserId from the user's union id and customerId from the membership id. The
        // callback runs only when a name is given, but the JSON is built and logged in every case.
        JSONObject object = new JSONObject();
        try {
            object.put("appUserId", UserManager.getInstance().getUserBean().getWechatUnionID());
            object.put("customerId", UserManager.getInstance().getUserBean().getMembershipId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(callBack != null){
            activity.runOnUiThread(() -> {
                webView.loadUrl("javascript:"+callBack+"('"+object.toString()+"')");
            });
        }
        Log.d(TAG, "getUserInfo callBack=" + object.toString());
    }

    /**
     * 获取当前app的version
     */
    @JavascriptInterface
    public String getAppVersion() {
        // Returns the version JSON straight to the caller as the bridge method's return value,
        // with a fixed version string and no callback.
        JSONObject object = new JSONObject();
        try {
            object.put("appVersion", "3.6.8");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("test-jsonObject", object.toString());
        return object.toString();
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Returns the user's token, surveyId, membershipId, userId and a derived md5MembershipId
        // to the caller as one JSON string, with no callback.
        JSONObject object = new JSONObject();
        try {
            object.put("token", UserManager.getInstance().getToken());
            object.put("surveyId", UserManager.getInstance().getSurveyId()); //游览Id
            object.put("membershipId", UserManager.getInstance().getUserBean().getMembershipId()); //会员ID

            // Builds the text to hash, for example membership id 42 gives
            // {"activityId":7,"customerId":42,"status":1}. The text is built by concatenation, so
            // the id appears exactly as its string form.
            String s1 = "{\"activityId\":" + 7 + ",\"customerId\":" + UserManager.getInstance().getUserBean().getMembershipId() + ",\"status\":1}";
            Log.d("test-s1", s1);
            String md5_membershipId = MD5Utils.MD5(s1);
            Log.d("test-md5MembershipId", md5_membershipId);

            // The first MD5 result is joined with a fixed suffix and hashed again. Only this
            // second hash is sent to the page as md5MembershipId.
            String s = md5_membershipId + "YOUR_ACTIVITY_SECRET_KEY";
            String md5 = MD5Utils.MD5(s);
            Log.d("test-md5", md5);
            object.put("md5MembershipId", md5);
            object.put("userId", UserManager.getInstance().getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d( TAG,"getUserInfo");
        return object.toString();
    }


    @JavascriptInterface
    public void jumpScanAndJudge(String ufoSeriesSelectProducts, String ufoSeriesSelectCode, String ufoSeriesSelectCodeMSG, String ufoSeriesSelectCodeNOStoreMsg) {
        // The four selection strings are stored in static URLConstans fields before the permission
        // prompt. A null ufoSeriesSelectProducts means the scan screen is not opened even if the
        // camera is allowed.
        URLConstans.ufoSeriesSelectProducts = ufoSeriesSelectProducts;
        URLConstans.ufoSeriesSelectCode = ufoSeriesSelectCode;
        URLConstans.ufoSeriesSelectCodeMSG = ufoSeriesSelectCodeMSG;
        URLConstans.ufoSeriesSelectCodeNOStoreMsg = ufoSeriesSelectCodeNOStoreMsg;

        activity.runOnUiThread(() -> RxPermissions.getInstance(activity).request(Manifest.permission.CAMERA).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    DToast.showShort(activity.getString(R.string.reject_permission_camare));
                    return;
                }
                if (null != URLConstans.ufoSeriesSelectProducts) {
                    Intent intent = new Intent(activity, TestScanActivityAndJudge.class);
                    activity.startActivity(intent);
                }
            }
        }));
    }

    @JavascriptInterface
    public void getScanQRcodeInfo(final String fun) {
        Logger.d( TAG,"getScanQRcodeInfo--->"+fun);
        // Reads the last scanned text from the static MainActivity.QRContent. "sn" is added only
        // when it is non-empty.
        JSONObject object = new JSONObject();
        try {
            if (StrUtil.isNotEmpty(MainActivity.QRContent)) {
                object.put("sn", MainActivity.QRContent);
            }
            Logger.d( TAG,"QRContent："+MainActivity.QRContent);
            // On Android, JSONObject.put with a null value removes the key, so a null QRContent
            // makes the payload "{}".
            object.put("QRContent", MainActivity.QRContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.runOnUiThread(() -> webView.loadUrl("javascript:"+fun+"('"+object.toString()+"')"));
    }

    @JavascriptInterface
    public void GetUserRegisteredUfo(final String token, final String mobile, final String fun){
        // Fetches the user's device count with the token and mobile passed in by the page. There
        // is no observeOn here, so each result posts its loadUrl through runOnUiThread.
        new HomeAboutBiz(activity).getuserDevicesNumber(token, mobile)
                .subscribe(new Subscriber<GetuserDevicesNumberEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the page's function is still called, with an empty string, so
                        // it can stop waiting.
                        activity.runOnUiThread(() -> webView.loadUrl("javascript:" + fun + "('')"));
                    }

                    @Override
                    public void onNext(GetuserDevicesNumberEntity shareBean) {
                        Log.d("testGetUser", shareBean.toString());
                        // The response is serialized with Gson and placed inside single quotes
                        // without escaping, so the payload must not contain a single quote.
                        String gsonString = gson.toJson(shareBean);
                        String javascript = "javascript:"+fun+"('"+gsonString+"')";
                        activity.runOnUiThread(()->webView.loadUrl(javascript));
                    }
                });
    }


    @JavascriptInterface
    public void appUpdate(final String url) {
        // Hands the update URL to whatever app handles ACTION_VIEW for it.
        activity.runOnUiThread(() -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        });
    }

    @JavascriptInterface
    public void onEvent(final String eventId, final String params) {
        // A null or empty params string is logged as a plain event through the one-argument
        // overload.
        if(params ==null || "".equals(params)){
            onEvent(eventId);
            return;
        }
        Map<String,String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Each key is copied with optString, so every value becomes a string. For example
            // {"page":"home","n":3} gives page to "home" and n to "3". Invalid JSON logs nothing.
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()){
                String key = it.next();
                String value = jsonObject.optString(key);
                map.put(key,value);
            }
            UmAnalyzeUtils.logEvent(activity,eventId,map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加埋点
     */
    @JavascriptInterface
    public void onEvent(final String eventId) {
        // Logs a named analytics event through UmAnalyzeUtils with no attributes.
        UmAnalyzeUtils.logEvent(activity,eventId);
    }

    /**
     * 打电话
     */
    @JavascriptInterface
    public void cellTel(final String tel) {
        // Requests CALL_PHONE before showing the confirm dialog. A denial only shows a toast.
        RxPermissions.getInstance(activity).request(Manifest.permission.CALL_PHONE).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    pupNoRealDialog2Notification(tel);
                } else {
                    DToast.showShort(activity.getString(R.string.reject_call_permission));
                }
            }
        });
    }

    /**
     * Asks the user to confirm the number. Both buttons log an analytics event, and only the
     * positive one opens the dialer.
     */
    public void pupNoRealDialog2Notification(String telPhoneNum){
        AlertDialog.Builder builder  =new AlertDialog.Builder(activity);
        builder.setTitle("拨打");
        builder.setMessage(telPhoneNum);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //联系客服：CustomerService.Dial
                UmAnalyzeUtils.logEvent(activity,"CustomerService.Dial");
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the number in the dialer, so the user still has to
                // start the call there.
                intent.setData(Uri.parse("tel:" + telPhoneNum));
                activity.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //取消拨打：CustomerService.CancelDial
                UmAnalyzeUtils.logEvent(activity, "CustomerService.CancelDial");
            }
        });
        builder.show();
    }

    /**
     * 判断APP是否安装
     */
    @JavascriptInterface
    public boolean isPkgInstalled(final String pkg) {
        // Returned synchronously to JavaScript, so the page gets the boolean directly.
        return TaoBaoUtitl.isPkgInstalled(activity,pkg);
    }

    /**
     * 打开某个app包名
     */
    @JavascriptInterface
    public void openThirdApp(String pkg) {
        // Starts the package's launcher activity in a new task. Nothing happens when no launcher
        // activity of that package is found.
        String className = getPkgAndCls(pkg);
        if (className!=null){
            ComponentName cn = new ComponentName(pkg,className);
            Intent intent = new Intent();
            intent.setComponent(cn);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }


    }

    @JavascriptInterface
    public void launchApp(String pkg){
        // getLaunchIntentForPackage returns null for packages that are not installed or have no
        // launcher entry, so those calls are ignored.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            activity.startActivity(intent);
        }

    }

    /**
     * 启动抖音
     */
    @JavascriptInterface
    public void tikTok(String options) {
        // Opens a profile in another app by building a deep link from the "id" key and reports the
        // result to the "leftCallBack" function.
        Log.d(TAG, "tikTok: " + options);
        String callback = null;
        String uri = "";
        try {
            JSONObject jsonObject = new JSONObject(options);
            String liveId = jsonObject.optString("id");
            callback = jsonObject.optString("leftCallBack");
            uri = "snssdk1128://user/profile/" + liveId;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String tiktok = "com.ss.android.ugc.aweme";
        // The page is told true whenever the package is installed, even when no activity resolves
        // the link and only the install toast is shown.
        if (isPkgInstalled(tiktok)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uri));
            PackageManager packageManager = activity.getPackageManager();
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null) {
                activity.startActivity(intent);
            } else {
                DToast.showShort("请安装抖音");
            }
            String finalCallback = callback;
            activity.runOnUiThread(() -> webView.loadUrl("javascript:" + finalCallback + "('{\"result\":true}')"));
        } else {
            String finalCallback = callback;
            activity.runOnUiThread(() -> {
                webView.loadUrl("javascript:" + finalCallback + "('{\"result\":false}')");
                DToast.showShort("请安装抖音");
            });
        }
    }

    /**
     * 获取应用包对应的主Activity全类名
     *
     * @param pkg 应用包名
     * @return 应用包名对应的activity全类名
     */
    private String getPkgAndCls(String pkg) {
        // Lists all launcher activities, sorts them by display label and returns the class of the
        // first one whose package matches. A package with several launcher entries therefore gives
        // the one whose label sorts first.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> appList = pm.queryIntentActivities(
                mainIntent, 0);
        Collections.sort(appList,
                new ResolveInfo.DisplayNameComparator(pm));
        for (ResolveInfo temp : appList) {
            String appLocationPkg = temp.activityInfo.packageName;
            String className = temp.activityInfo.name;
            if (appLocationPkg.equals(pkg)) {
                return className;//获取到类名
            } else {
                // Entries that do not match are only logged before the loop goes on.
                Logger.i("data===", "===pkg===" + appLocationPkg);
                Logger.i("data===", "===cls===" + className);
            }

        }
        return null;
    }



    @JavascriptInterface
    public void openTaobaoShopCoupon(final String address) {
        // With the store app missing, a long toast is shown and the address is opened by any
        // ACTION_VIEW handler instead.
        if (TaoBaoUtitl.isPkgInstalled(activity, "com.taobao.taobao")) {
            TaoBaoUtitl.gotoShopCoupon(activity,address);
        }else{
            DToast.showLong("您还没有安装淘宝客户端");
            Uri uri = Uri.parse(address);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }


    @JavascriptInterface
    public void openTaobaoShop(final String address) {
        // Unlike openTaobaoShopCoupon, there is no fallback here when the app is missing, only the
        // toast.
        if (TaoBaoUtitl.isPkgInstalled(activity, "com.taobao.taobao")) {
            TaoBaoUtitl.gotoShop(activity,address);
        }else{
            DToast.showLong("您还没有安装淘宝客户端");
        }
    }

    @JavascriptInterface
    public void gotoGoodsDetail(final String address) {
        if (TaoBaoUtitl.isPkgInstalled(activity, "com.taobao.taobao")) {
            TaoBaoUtitl.gotoGoodsDetail(activity,address);
        }else{
            DToast.showLong("您还没有安装淘宝客户端");
        }
    }

    /**
     * An empty callback name means no outcome is reported to the page, only toasts.
     */
    @JavascriptInterface
    public void wxPay(String json){
        wxPay(json,"");
    }

    /**
     * 微信支付
     * @param json 支付参数
     * @param callBackFun 回调函数
     */
    @JavascriptInterface
    public void wxPay(String json,String callBackFun) {
        Logger.d(TAG,json);
        // WXPay is initialized with a fixed app id before each payment. The order-based wxPay
        // instead uses the app id returned by the server.
        WXPay.init(activity, "YOUR_WECHAT_APP_ID");
        WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                hideLoadding();
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                if (!TextUtils.isEmpty(callBackFun)) {
                    activity.runOnUiThread(() -> webView.loadUrl("javascript:"+callBackFun+"('SUCCESS')"));
                }
            }

            @Override
            public void onError(int error_code) {
                hideLoadding();
                // Error codes map to page strings: 1 shows a toast and sends 'NO_OR_LOW_WX', 2
                // sends 'ERROR_PAY_PARAM', and 3 sends 'ERROR_PAY'. Any other code only hides the
                // loading dialog.
                switch (error_code) {
                    case 1:
                        Toast.makeText(activity, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(callBackFun)) {
                            activity.runOnUiThread(() -> webView.loadUrl("javascript:"+callBackFun+"('NO_OR_LOW_WX')"));
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(callBackFun)) {
                            activity.runOnUiThread(() -> webView.loadUrl("javascript:"+callBackFun+"('ERROR_PAY_PARAM')"));
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(callBackFun)) {
                            activity.runOnUiThread(() -> webView.loadUrl("javascript:"+callBackFun+"('ERROR_PAY')"));
                        }
                        break;
                }
            }

            @Override
            public void onCancel() {
                hideLoadding();
                if (!TextUtils.isEmpty(callBackFun)) {
                    // The cancel status is spelled 'CANCLE' here but 'CANCEL' in aliPay, so pages
                    // must check both literals.
                    activity.runOnUiThread(() -> webView.loadUrl("javascript:"+callBackFun+"('CANCLE')"));
                }
            }
        });
    }


    @JavascriptInterface
    public void aliPay(String json){
        // Same as the two-argument form with no callback, so results appear only as toasts.
        aliPay(json,"");
    }

    /**
     * 支付宝支付
     */
    @JavascriptInterface
    public void aliPay(String json,String callBackFun) {
        Logger.d(TAG,json);
        // The activity must be a BaseActivity, or this cast throws ClassCastException. The page
        // gets 'SUCCESS', 'DEALING', 'ERROR' or 'CANCEL'.
        new Alipay((BaseActivity) activity, json, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                hideLoadding();
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();

                if (!TextUtils.isEmpty(callBackFun)) {
                    activity.runOnUiThread(() -> webView.loadUrl("javascript:"+callBackFun+"('SUCCESS')"));
                }
            }

            @Override
            public void onDealing() {
                hideLoadding();
                if (!TextUtils.isEmpty(callBackFun)) {
                    activity.runOnUiThread(() -> webView.loadUrl("javascript:"+callBackFun+"('DEALING')"));
                }
            }

            @Override
            public void onError(int error_code) {
                hideLoadding();
                if (!TextUtils.isEmpty(callBackFun)) {
                    activity.runOnUiThread(() -> webView.loadUrl("javascript:"+callBackFun+"('ERROR')"));
                }
            }

            @Override
            public void onCancel() {
                hideLoadding();
                if (!TextUtils.isEmpty(callBackFun)) {
                    activity.runOnUiThread(() -> webView.loadUrl("javascript:"+callBackFun+"('CANCEL')"));
                }
            }
        }).doPay();
    }

    /**
     * 支付宝根据订单ID支付订单
     */
    @JavascriptInterface
    public void aliPayByOrderId(String orderId) {
        // Pays an existing order with the "aliAppPay" trade type through createPayByOrderId.
        createPayByOrderId(orderId,"aliAppPay");//支付宝App支付
    }

    /**
     * 微信根据订单ID支付订单
     */
    @JavascriptInterface
    public void wxPayByOrderId(String orderId) {
        // Pays an existing order with the "wxAppPay" trade type.
        createPayByOrderId(orderId,"wxAppPay");//微信App支付
    }

    /**
     * 微信支付宝做具体逻辑，根据分期及全额判断走不同支付类型
     */
    @JavascriptInterface
    public void createPayByOrderId(String orderId,String trade_type) {
        // The server timestamp is in whole seconds, for example 1,700,000,000,123 ms gives
        // 1700000000. The int cast holds until the seconds value passes Integer.MAX_VALUE.
        long currentTimeMillis = System.currentTimeMillis();
        int timestamp = (int) (currentTimeMillis / 1000);
        // Results are observed on the main thread, so the subscriber may show toasts and start
        // activities directly.
        new HomeAboutBiz(activity)
                .createPay(UserManager.getInstance().getToken(), orderId, trade_type, ""+timestamp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatePayEntity>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        //请求数据失败
                        startOrderDetailsActvity(orderId);
                        DToast.showShort(R.string.request_error);
                    }

                    @Override
                    public void onNext(CreatePayEntity entity) {

                        // Only a successful response goes on to a payment SDK. "aliAppPay" and
                        // "aliPcreditInstallmentPay" use Alipay and "wxAppPay" uses WXPay. Any
                        // other type does nothing. A failed response toasts its first error's
                        // message.
                        if (entity.getSuccess()) {
                            //请求成功---获取支付方式
                            //微信AppPay--wxAppPay--微信支付
                            //aliAppPay--支付宝支付
                            //aliPcreditInstallmentPay--支付宝的花呗分期
                            if (("aliAppPay").equals(trade_type)||("aliPcreditInstallmentPay").equals(trade_type)) {
                                aliPay(orderId, entity);
                            }else if (("wxAppPay").equals(trade_type)) {
                                wxPay(orderId, entity);
                            }
                        } else {
                            //请求失败
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Takes the Alipay order string from the normal pay result first and from the installment
     * result second. When neither exists it toasts and returns before any loading is shown.
     */
    public void aliPay(final String orderId,CreatePayEntity entity) {
        String payOrder = null;
        if (entity!=null&&entity.getData()!=null&&entity.getData().getAliTradePayRes()!=null){
            payOrder = entity.getData().getAliTradePayRes().getAliOrgRes();
        }else if (entity!=null&&entity.getData()!=null&&entity.getData().getAliPcreditInstallmentPayRes()!=null){
            payOrder = entity.getData().getAliPcreditInstallmentPayRes().getAliOrgRes();
        }else{
            DToast.showShort("未获取到支付信息");
            return;
        }

        showLoadding();
        // Every outcome hides the loading dialog and opens the order details. That also closes
        // this page through pageFinish.
        new Alipay((BaseActivity) activity, payOrder, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess()  {
                hideLoadding();
                startOrderDetailsActvity(orderId);
            }

            @Override
            public void onDealing() {
                hideLoadding();
                startOrderDetailsActvity(orderId);
            }

            @Override
            public void onError(int error_code) {
                hideLoadding();
                startOrderDetailsActvity(orderId);
            }

            @Override
            public void onCancel()  {
                DToast.showShort("支付取消");
                hideLoadding();
                startOrderDetailsActvity(orderId);
            }
        }).doPay();
    }

    /**
     * Builds the WXPay request from the server's WxTradeAppPayRes. It reads the fields without
     * null checks, so the response must contain that object.
     */
    public void wxPay(final String orderId,CreatePayEntity entity)  {
        showLoadding();
        String appid, partnerid, prepayid, noncestr, timestamp, sign, wTradeType, wPackage;
        appid = entity.getData().getWxTradeAppPayRes().getAppId();
        partnerid = entity.getData().getWxTradeAppPayRes().getMchId();
        prepayid = entity.getData().getWxTradeAppPayRes().getPrepayId();
        wPackage =  entity.getData().getWxTradeAppPayRes().getPack();
        noncestr = entity.getData().getWxTradeAppPayRes().getNonceStr();
        sign = entity.getData().getWxTradeAppPayRes().getSign();
        timestamp = entity.getData().getWxTradeAppPayRes().getTimestamp();
        wTradeType = entity.getData().getWxTradeAppPayRes().getTradeType();
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("appid", appid);
            object.put("partnerid", partnerid);
            object.put("prepayid", prepayid);
            // The server's "pack" value is sent under the key "package".
            object.put("package", wPackage);
            object.put("noncestr", noncestr);
            object.put("timestamp", timestamp);
            object.put("sign", sign);


            WXPay.init(activity, appid);
            WXPay.getInstance().doPay(object.toString(), new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess()  {
                    hideLoadding();
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    startOrderDetailsActvity(orderId);
                }

                @Override
                public void onError(int error_code) {
                    // Codes 1, 2 and 3 get their own toasts. Every error, known or not, then hides
                    // loading and opens the order details.
                    switch (error_code) {
                        case 1:
                            Toast.makeText(activity, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            DToast.showShort("参数错误");
                            break;
                        case 3:
                            DToast.showShort("支付失败");
                            break;
                    }
                    hideLoadding();
                    startOrderDetailsActvity(orderId);
                }

                @Override
                public void onCancel()  {
                    hideLoadding();
                    DToast.showShort("支付取消");
                    startOrderDetailsActvity(orderId);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 查看订单详情
     */
    @JavascriptInterface
    public void startOrderDetailsActvity(String orderId) {
        // Opens the order screen and then runs pageFinish, which finishes this page or goes to
        // MainActivity when goBackToMain is set. An empty id only shows a toast.
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
            intent.putExtra("orderId", orderId);
            activity.startActivity(intent);
            pageFinish();
        } else {
            DToast.showShort("订单ID不能为空");
        }
    }

    /**
     * 打开订单列表
     */
    @JavascriptInterface
    public void startOrderListActivity() {
        // Order type 0 is passed when the page gives no status.
        startOrderListActivity(0);
    }

    /**
     * 打开订单列表
     */
    @JavascriptInterface
    public void startOrderListActivity(int orderStatus) {
        Intent intent = new Intent(activity, EShopOrderListActivity.class);
        // The status is passed to the list screen as the "orderType" extra.
        intent.putExtra("orderType", orderStatus);
        activity.startActivity(intent);
    }

    /**
     * 如果付款系统,需要打开统一的付款对话框
     */
    @JavascriptInterface
    public void showPayOptions(String orderId, String amount) {
        // Both Alipay choices call aliPayByOrderId, which always requests "aliAppPay". "wxAppPay"
        // goes to WeChat pay. close does nothing.
        PayPop.getInstance().setmPayPopCallback(new PayPopMoudle.PayPopCallback() {
            @Override
            public void payWay(String payWay) {
                //在支付页面选择支付方式回调

                if (("aliAppPay").equals(payWay)||("aliPcreditInstallmentPay").equals(payWay)) {
                    //支付宝支付
                    aliPayByOrderId(orderId);
                } else if (("wxAppPay").equals(payWay)) {
                    //微信支付
                    wxPayByOrderId(orderId);
                }
            }

            @Override
            public void close() {
            }
        });

        //展示统一支付对话框
        PayPop.getInstance().show(activity.getApplication(), activity.getCurrentFocus(), Double.parseDouble(amount), orderId, true);
    }

    /**
     * 打开填写产品保修信息
     */
    @JavascriptInterface
    public void jumpWarrantyPage(String serialNumber,boolean claimExist,String claimId) {
        Logger.d("jumpWarrantyPage");
        activity.runOnUiThread(() -> {
            // With an existing claim, the status fragment opens with the claim id. Without one,
            // the warranty image list is fetched first.
            if (claimExist) {
                Bundle bundle = new Bundle();
                bundle.putString("warrantyClaimId",claimId);
                startContainerActivity(WarrantyStatusFragment.class.getCanonicalName(),bundle);
            } else {
                getWarrantyImageList(serialNumber);
            }

        });
    }

    /**
     * 开始结算
     */
    @JavascriptInterface
    public void startSettlementCenter(String activityInfoJsonString) {
        ActivityInfoJsonStringEntity entity = GsonUtil.GsonToBean(activityInfoJsonString, ActivityInfoJsonStringEntity.class);
        // Opens checkout only when the JSON has at least one product. Null entries are skipped,
        // and every kept product is marked selected with true.
        if (entity!=null&&entity.getMallSkuBuyDtoList()!=null&&entity.getMallSkuBuyDtoList().size()>0) {
            List<MallV1ShoppingCartListBean> produts = entity.getMallSkuBuyDtoList();
            ArrayList<ShopcarProductBean> shopcarProductBeans = new ArrayList<>();
            for (MallV1ShoppingCartListBean bean : produts) {
                if (bean != null) {
                    shopcarProductBeans.add(new ShopcarProductBean(true,bean));
                }
            }
            String buyTag = entity.getBuyTag();
            // An empty buyTag defaults to "2" and gives 2. Other values must be integer text, or
            // parseInt throws.
            PayOrderActivity.start(activity,shopcarProductBeans,Integer.parseInt(TextUtils.isEmpty(buyTag)?"2":buyTag),entity.getActivityId(),entity.getMatchGroup());
        } else {
            DToast.showShort("未获取到商品信息");
        }
    }

    @JavascriptInterface
    public void startSobotChat() {
        Logger.d("jumpWarrantyPage");
        activity.runOnUiThread(() -> {
            // Same as passing null, so the chat opens without product details.
            startSobotChat(null);

        });
    }

    /**
     * 进入客服
     */
    @JavascriptInterface
    public void startSobotChat(String mallSkuDtoJsonString) {
        Logger.d("jumpWarrantyPage");
        activity.runOnUiThread(() -> {
            // Product details are attached only when the JSON parses into a bean. Empty or
            // unparseable input opens a plain chat.
            if (!TextUtils.isEmpty(mallSkuDtoJsonString)) {
                MallV1ShoppingCartListBean mallSkuDtoListBean
                        = GsonUtil.GsonToBean(mallSkuDtoJsonString, MallV1ShoppingCartListBean.class);

                if (mallSkuDtoListBean!=null) {
                    ZhiChiHelper.startSobotChat(activity,mallSkuDtoListBean);
                } else {
                    ZhiChiHelper.startSobotChat(activity);
                }
            } else {
                ZhiChiHelper.startSobotChat(activity);
            }
        });
    }

    /**
     * 调取接口获取保修所需的信息
     */
    public void getWarrantyImageList(String serialNumber) {
        ((BaseActivity) activity).showLoading();
        // Shows the BaseActivity loading view, then fetches the warranty images for the serial
        // number. onCompleted and onError both dismiss it.
        new HomeAboutBiz(activity)
                .getWarrantyImageList(UserManager.getInstance().getToken(),serialNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetWarrantyImgListBean>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) activity).dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) activity).dismissLoading();
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(GetWarrantyImgListBean entity) {
                        // On success the data is passed as a Serializable "warrantyBean" to the
                        // write-warranty fragment. Otherwise the first error message is toasted.
                        if (entity.isSuccess() && entity.getData() != null) {
                            //请求成功
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("warrantyBean",entity.getData());
                            startContainerActivity(WriteWarrantyFragment.class.getCanonicalName(), bundle);
                        } else {
                            //请求失败
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("请求获取数据失败=====>" + entity.getErrors().get(0).getMessage());
                        }

                    }
                });
    }

    /**
     * 打开我的魅力值
     */
    @JavascriptInterface
    public void startMyCharmPage() {
        Logger.d("jumpWarrantyPage");
        // Opens MyCharmActivity on the UI thread.
        activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, MyCharmActivity.class)));
    }

    /**
     * 魅力值兑换优惠券积分兑换页
     */
    @JavascriptInterface
    public void startCharmValueToCouponPage() {
        Logger.d("jumpWarrantyPage");
        // Opens CharmValueToCouponActivity on the UI thread.
        activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, CharmValueToCouponActivity.class)));
    }

    /**
     * 打开优惠券列表
     */
    @JavascriptInterface
    public void startCouponListPage() {
        Logger.d("jumpWarrantyPage");
        // Opens CouponActivity on the UI thread.
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, CouponActivity.class);
            activity.startActivity(intent);
        });
    }

    /**
     * 根据链接类型打开对应页面
     */
    @JavascriptInterface
    public void startActivityByLinkModel(String linkType, String link) {
        Logger.d(TAG, "startActivityByLinkModel linkType=" + linkType + " link=" + link);
        activity.runOnUiThread(() -> {
            String sourceH5 = null;
            // Link types "skuId", "seriesId" and "2" are marked as coming from H5. For those types
            // the source is then replaced with the current page URL, for example linkType "skuId"
            // records the web view's URL. Other types keep a null source.
            if ("skuId".equals(linkType) || "seriesId".equals(linkType) || "2".equals(linkType)) {
                sourceH5 = "h5";
            }
            WebActionModel model = new WebActionModel(linkType, link, sourceH5);
            if (sourceH5 != null) {
                model.setSourceH5(webView.getUrl());
            }

            // PushManager decides which screen to open from the model.
            PushManager.getInstance().startActivityByLinkModel(activity, model);
        });
    }

    @JavascriptInterface
    public void shareMiniProgram(String options) {
        try {
            JSONObject jsonObject = new JSONObject(options);
            String path = jsonObject.optString("contentUrl");
            String imageUrl = jsonObject.optString("coverUrl");
            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("description");
            String appId = jsonObject.optString("pagePath");
            jsonObject.optString("userName");
            String callback = jsonObject.optString("leftCallBack");

            // The callback name also goes into the shared callBack field, so the home button set
            // by getTitle will call it too.
            this.callBack = callback;
            String wx = "com.tencent.mm";
            if (isPkgInstalled(wx)) {
                UMMin umMin = new UMMin(path);
                umMin.setThumb(new UMImage(activity, imageUrl));
                umMin.setTitle(title);
                umMin.setDescription(desc);
                umMin.setPath(appId);
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                new ShareAction(activity)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();

                // The page is told true as soon as the share is launched. shareListener reports
                // nothing, so the real outcome never reaches the page.
                activity.runOnUiThread(() -> webView.loadUrl("javascript:" + callback + "('{\"result\":true}')"));
                Log.d(TAG, "wxSyncShareImage: " + callback + "('{\"result\":true}')");
            } else {
                activity.runOnUiThread(() -> {
                    webView.loadUrl("javascript:" + callback + "('{\"result\":false}')");
                    Log.d(TAG, "wxSyncShareImage: " + callback + "('{'result':false}')");
                    DToast.showShort("请安装微信");
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void wxSyncShareImage(String imageShareModel) {
        Log.d(TAG, imageShareModel);
        try {
            JSONObject jsonObject = new JSONObject(imageShareModel);
            String tag = jsonObject.optString("target");
            String type = jsonObject.optString("type");
            String imageUrl = jsonObject.optString("URL");
            String callBack = jsonObject.optString("leftCallBack");

            String wx = "com.tencent.mm";
            if (isPkgInstalled(wx)) {
                // The target is compared in lower case with Locale.ROOT, for example "Moment"
                // gives "moment". "friend" and "moment" share directly, and any other value opens
                // the share dialog.
                if (tag.toLowerCase(Locale.ROOT).equals("friend")) {
                    //分享给微信好友
                    shareWeiXinFriend(imageUrl);
                } else if (tag.toLowerCase(Locale.ROOT).equals("moment")) {
                    shareWeiXinFriendCycle(imageUrl);
                } else {
                    shareDialog(imageUrl);
                }

                // As in shareMiniProgram, true means the share was started when the chat app is
                // installed, not that it finished.
                activity.runOnUiThread(() -> webView.loadUrl("javascript:" + callBack + "('{\"result\":true}')"));
                Log.d(TAG, "wxSyncShareImage: " + callBack + "('{\"result\":true}')");
            } else{

                activity.runOnUiThread(() -> {
                    webView.loadUrl("javascript:" + callBack + "('{\"result\":false}')");
                    Log.d(TAG, "wxSyncShareImage: " + callBack + "('{'result':false}')");
                    DToast.showShort("请安装微信");
                }) ;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享弹框
     *
     * @param imageUrl 图片地址
     */
    private void shareDialog(String imageUrl) {
        // Only the image URL and the "h5" type are filled in. The dialog closes itself on start,
        // success or cancel, and shows a toast on cancel.
        ShareEntity shareEntity = new ShareEntity("", "", "", imageUrl, "h5");
        ShareDialogAllOption shareDialogUseYOUMENG = new ShareDialogAllOption(activity, shareEntity);
        shareDialogUseYOUMENG.show();
        shareDialogUseYOUMENG.setListener(new ShareDialogAllOption.ShareDialogListener() {
            @Override
            public void shareStart() {
                if (shareDialogUseYOUMENG != null && shareDialogUseYOUMENG.isShowing()) {
                    shareDialogUseYOUMENG.dismiss();
                }
            }

            @Override
            public void shareSuccess() {
                shareDialogUseYOUMENG.dismiss();
            }

            @Override
            public void shareCancel() {
                shareDialogUseYOUMENG.dismiss();
                DToast.showShort("分享取消");
            }
        });

    }

    /**
     * 分享到微信好友---需要图片地址
     *
     * @param imageUrl 图片地址
     */
    public void shareWeiXinFriend(String imageUrl) {
        UMImage umImage = new UMImage(activity, imageUrl);
        // The shared image is also used as its own thumbnail.
        umImage.setThumb(umImage);
        new ShareAction(activity).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform).setCallback(shareListener).share();

    }


    /**
     * 分享到朋友圈
     *
     * @param imageUrl 图片地址
     */
    public void shareWeiXinFriendCycle(String imageUrl) {
        UMImage umImage = new UMImage(activity, imageUrl);
        umImage.setThumb(umImage);
        // Same as shareWeiXinFriend but targets the circle platform.
        new ShareAction(activity).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform).setCallback(shareListener).share();

    }
    /**
     * 打开H5页面
     * @param loadUrl url
     * @param durationTime 持续时间
     * @param requestMethod 请求方法
     * @param requestPath 请求路径
     **/
    @JavascriptInterface
    public void countdownActivity(String loadUrl, int durationTime, String requestMethod, String requestPath) {
        // Delegates with a null post body.
        countdownActivity(loadUrl, durationTime, requestMethod, requestPath, null);
    }

    /**
     * 打开H5页面
     * @param url url
     * @param durationTime 持续时间
     * @param requestMethod 请求方法
     * @param requestPath 请求路径
     * @param requestParams 请求参数
     */
    @JavascriptInterface
    public void countdownActivity(String url,
                                  int durationTime,
                                  String requestMethod,
                                  String requestPath,
                                  String requestParams) {
        Logger.d("jumpWarrantyPage");
        // Opens X5WebViewActivity with the URL, duration, request method, path and post body as
        // extras.
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, X5WebViewActivity.class);
            intent.putExtra(X5WebViewActivity.URL, url);
            intent.putExtra(X5WebViewActivity.DURATION_TIME, durationTime);
            intent.putExtra(X5WebViewActivity.REQUEST_METHOD, requestMethod);
            intent.putExtra(X5WebViewActivity.REQUEST_PATH, requestPath);
            intent.putExtra(X5WebViewActivity.REQUEST_POSTBODY, requestParams);
            activity.startActivity(intent);
        });
    }

    /**
     * 打开H5页面
     * @param params 参数
     */
    @JavascriptInterface
    public void countdownActivity(String params) {
        // The JSON form of countdownActivity. showCount is kept as 1 or 0 and turned back into a
        // boolean extra, so {"showCount":true} gives IS_SHOW_COUNT true.
        int showCount = 0;
        Logger.d(TAG, "countdownActivity params=" + params);
        JSONObject jsonObject;
        String url = "";
        int durationTime = 0;
        String requestMethod = "";
        String requestPath = "";
        String requestParams = "";
        String statistics = "";

        // Any parse error leaves the defaults: empty strings, duration 0 and no count. The
        // activity is still started with them.
        try {
            jsonObject = new JSONObject(params);
            showCount = jsonObject.optBoolean("showCount", false)?1:0;
            durationTime = jsonObject.optInt("durationTime");
            statistics = jsonObject.optString("statistics");
            url = jsonObject.optString("loadUrl");
            requestPath = jsonObject.optString("requestPath");
            requestMethod = jsonObject.optString("requestMethod");
            requestParams = jsonObject.optString("postBody");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String finalUrl = url;
        int finalDurationTime = durationTime;
        String finalRequestMethod = requestMethod;
        String finalRequestPath = requestPath;
        String finalRequestParams = requestParams;
        int finalShowCount = showCount;
        String finalStatistics = statistics;
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, X5WebViewActivity.class);
            intent.putExtra(X5WebViewActivity.URL, finalUrl);
            intent.putExtra(X5WebViewActivity.DURATION_TIME, finalDurationTime);
            intent.putExtra(X5WebViewActivity.REQUEST_METHOD, finalRequestMethod);
            intent.putExtra(X5WebViewActivity.REQUEST_PATH, finalRequestPath);
            intent.putExtra(X5WebViewActivity.REQUEST_POSTBODY, finalRequestParams);
            intent.putExtra(X5WebViewActivity.IS_SHOW_COUNT, finalShowCount!=0);
            intent.putExtra(X5WebViewActivity.STATISTICS, finalStatistics);
            activity.startActivity(intent);
        });
    }
    /**
     * 打开商品详情
     */
    @JavascriptInterface
    public void countdownProductDetail(String params) {
        // Opens the goods detail screen. "serialId" is passed as the "seriesId" extra, along with
        // the countdown values, in a new task.
        Logger.d(TAG, "countdownProductDetail params=" + params);

        JSONObject jsonObject;
        int durationTime = 0;
        String serialId = "";
        String requestMethod = "";
        String requestPath = "";
        String requestParams = "";
        String statistics = "";

        try {
            jsonObject = new JSONObject(params);
            durationTime = jsonObject.optInt("durationTime");
            statistics = jsonObject.optString("statistics");
            serialId = jsonObject.optString("serialId");
            requestPath = jsonObject.optString("requestPath");
            requestMethod = jsonObject.optString("requestMethod");
            requestParams = jsonObject.optString("postBody");

        } catch (Exception e) {
            e.printStackTrace();
        }

        String finalSerialId = serialId;
        int finalDurationTime = durationTime;
        String finalStatistics = statistics;
        String finalRequestPath = requestPath;
        String finalRequestMethod = requestMethod;
        String finalRequestParams = requestParams;
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
            intent.putExtra("seriesId", finalSerialId);
            intent.putExtra("durationTime", finalDurationTime);
            intent.putExtra("statistics", finalStatistics);
            intent.putExtra("requestPath", finalRequestPath);
            intent.putExtra("requestMethod", finalRequestMethod);
            intent.putExtra("postBody", finalRequestParams);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        });
    }

    /**
     * 打开档案页
     */
    @JavascriptInterface
    public void beautyProfile() {
        Logger.d(TAG, "beautyProfile");
        // Opens a fixed relative H5 path through goWeb with three fixed flags.
        activity.runOnUiThread(() -> UserManager.getInstance().goWeb(activity, "activityh5/dist/#/2024/BeautyArchive?type=app", true, false, false));
    }

    @JavascriptInterface
    public void deviceRegister(String params) {
        Logger.d(TAG, "deviceRegister params=" + params);
        String productId = null;

        try {
            JSONObject jsonObject = new JSONObject(params);
            // optString gives "" for a missing key. productId stays null only when the JSON cannot
            // be parsed.
            productId = jsonObject.optString("productId");
            jsonObject.optString("leftCallBack");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String finalProductId = productId;
        activity.runOnUiThread(() -> {
            CommonHelper.INSTANCE.navigateToDeviceRegistration(activity, finalProductId);
        });
    }

    @JavascriptInterface
    public void memberHomePage(String params) {
        Logger.d(TAG, "memberHomePage params=" + params);

        String activeTab = null;

        try {
            JSONObject jsonObject = new JSONObject(params);
            String type = jsonObject.optString("type");
            if (!"user".equalsIgnoreCase(type)) {
                activeTab = type;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String finalActiveTab = activeTab;
        activity.runOnUiThread(() -> {
            if (finalActiveTab == null) {
                MemberCenterActivity.start(activity);
            } else {
                MemberCenterActivity.start(activity, finalActiveTab);
            }
        });
    }

    //跳转到主页
    private void navigateToMainActivity() {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);

            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).finish(false);
            } else {
                activity.finish();
            }
        });
    }

    /**
     * 打开应用市场
     */
    @JavascriptInterface
    public void jumpAppStore() {
        // Opens the app market through MarketUtils.
        new MarketUtils().startMarket(activity);
    }

    /**
     * 跳转设备页面
     */
    @JavascriptInterface
    public void myDevice() {
        // Sends a ChangeEvent with EVENT_CODE_10000817 and rb_home_device over RxBus before
        // MainActivity opens.
        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_home_device));
        navigateToMainActivity();
    }

    /**
     * 选择并上传图片
     */
    @JavascriptInterface
    public void uploadImageSingle(String options) {
        // Takes the callback from "leftCallBack" and shows the image source picker. On invalid
        // JSON the callback stays null and is still passed on.
        Log.d(TAG, "uploadImageSingle: " + options);

        String callback  = null;

        try {
            JSONObject jsonObject = new JSONObject(options);
            callback = jsonObject.optString("leftCallBack");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showImgChannelSelectDialog(callback);
    }


    @JavascriptInterface
    public void showImgChannelSelectDialog(String callback) {
        // The listener returns null because the Kotlin lambda expects Unit. The dialog is
        // dismissed before acting on the choice.
        PopUpFragment fragment = PopUpFragment.Companion.newInstance((dialog, s) -> {
            dialog.dismiss();
            switch (s) {
                // The camera needs the permission first. If it is missing, showPermissionDialog
                // asks for it and runs the same capture once it is allowed.
                case ACTION_CAMERA:
                    if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
                        dispatchTakePicture(callback);
                    } else {
                        showPermissionDialog(
                                callback,
                                Manifest.permission.CAMERA,
                                activity.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.permission_enable_camera_title),
                                activity.getString(R.string.permission_camera_upload_img),
                                () -> dispatchTakePicture(callback));
                    }
                    break;
                // The gallery choice goes to the photo picker with no permission check here.
                case ACTION_OPEN_GALLERY:
                    choosePictureFromGallery(callback);
                    break;
                default:
                    break;
            }

            return null;
        });
        fragment.setLine(false);
        // The button keys must match ACTION_CAMERA, ACTION_OPEN_GALLERY and ACTION_CANCEL, or the
        // switch above ignores the choice.
        fragment.addButton1(ACTION_CAMERA, activity.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.change_photo_dialog_take_photo), R.color.white, com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_323F49);
        fragment.addButton2(ACTION_OPEN_GALLERY, activity.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.change_photo_dialog_choose_from_library), R.color.white, com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_323F49);
        fragment.addButton3(ACTION_CANCEL, activity.getString(com.dorrefen.foreoasianapp.appresourcelib.R.string.popup_cancel), com.dorrefen.foreoasianapp.commonresourcelib.R.color.slate, com.dorrefen.foreoasianapp.appresourcelib.R.color.color_EFF2F3);
        fragment.setCancelable(false);
        // Shown through the BaseActivity fragment manager, so the activity must be a BaseActivity.
        fragment.show(((BaseActivity) activity).getSupportFragmentManager(), "PopUpFragment");
    }

    private void showPermissionDialog(String callback, String permission,
                                      String titlePermission,
                                      String message,
                                      Runnable onAllowed) {
        // Only X5WebViewActivity provides the permission launcher. With any other host the request
        // is skipped and the page gets no callback.
        if (!(activity instanceof X5WebViewActivity)) {
            return;
        }

        X5WebViewActivity x5WebViewActivity = (X5WebViewActivity) activity;

        PermissionsHelperUtils.Companion.createPermissionsDialog(
                null,
                titlePermission,
                UtilsKt.htmlFromSafe(message).toString(),
                activity.getResources().getString(com.dorrefen.foreoasianapp.appresourcelib.R.string.popup_ok),
                () -> null,
                activity.getResources().getString(com.dorrefen.foreoasianapp.appresourcelib.R.string.popup_cancel),
                () -> null,
                () -> null,
                permission,
                x5WebViewActivity.getSupportFragmentManager(),
                x5WebViewActivity.requestPermissionLauncher,
                () -> {
                    // When permission is granted, the capture that was waiting runs.
                    onAllowed.run();
                    return null;
                },
                () -> {
                    // onDisable
                    H5UploadImgBean h5BleStatus = new H5UploadImgBean(false, null, "onDisable");
                    String gsonString = GsonUtil.GsonString(h5BleStatus);
                    String javascript = "javascript:" + callback + "('" + gsonString + "')";
                    webView.loadUrl(javascript);
                    return null;
                },
                () -> {
                    // onSettingsLaunched
                    BluetoothHelperUtils.Companion.goToApplicationSettings(activity);
                    return null;
                },
                () -> {
                    // onCancel
                    H5UploadImgBean h5BleStatus = new H5UploadImgBean(false, null, "onCancel");
                    String gsonString = GsonUtil.GsonString(h5BleStatus);
                    String javascript = "javascript:" + callback + "('" + gsonString + "')";
                    webView.loadUrl(javascript);
                    return null;
                }
        );
    }


    private void dispatchTakePicture(String callback) {
        // The camera launcher belongs to X5WebViewActivity, so other hosts return without
        // capturing.
        if (!(activity instanceof X5WebViewActivity)) {
            return;
        }

        X5WebViewActivity x5WebViewActivity = (X5WebViewActivity) activity;

        // The first lambda gets the result URI and turns it into a file path. Only an existing
        // file is uploaded, and a null URI or missing file sends nothing.
        x5WebViewActivity.cameratLauncher.launch(uriTake -> {
            if (uriTake != null) {
                String pick = PickUtils.INSTANCE.getPath(activity, uriTake);
                if (pick != null && !pick.isEmpty()) {
                    File file = new File(pick);
                    if (file.exists()) {
                        uploadImage(file, callback);
                    }
                }
            }
            return null;
        },
        requestLauncher -> {
            BluetoothHelperUtils.Companion.goToApplicationSettings(activity);
            return null;
        },
        () -> {
            return null;
        });
    }

    private void choosePictureFromGallery(String callback) {
        if (!(activity instanceof X5WebViewActivity)) {
            return;
        }

        X5WebViewActivity x5WebViewActivity = (X5WebViewActivity) activity;

        x5WebViewActivity.photoPicker.pickImageForJava(uri -> {
            if (uri != null) {
                // The picked URI is copied into a cache file first, so the upload works on a plain
                // file. Only a regular file that exists is uploaded.
                File fileCopy = FileOperator.INSTANCE.copyUriToCache((X5WebViewActivity) activity, uri);
                if (fileCopy != null && fileCopy.exists() && fileCopy.isFile()) {
                    uploadImage(fileCopy, callback);
                }
            }
        });
    }

    /**
     * Rotates the image from its path, compresses it and uploads it. The page always gets an
     * H5UploadImgBean: true with the image URL, or false with a message.
     */
    private void uploadImage(File imgFile, String callback) {
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showLoading();

        String path = imgFile.getAbsolutePath();

        FileUtils fileUtils = new FileUtils();
        // A null bitmap skips the upload and sends a failure with no message.
        Bitmap bitmap = fileUtils.rotateBitmap(path);

        if (bitmap != null) {
            File imgBase64 = CommonModuleRequestUtils.Companion.compressImage(bitmap);

            // upload img
            new HomeAboutBiz(activity)
                    .uploadImage(imgBase64)
                    .subscribe(new Subscriber<UploadImageResponseEntity>() {
                        @Override
                        public void onCompleted() {
                            baseActivity.dismissLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            baseActivity.dismissLoading();
                            H5UploadImgBean h5BleStatus = new H5UploadImgBean(false, null, e.getMessage());
                            String gsonString = GsonUtil.GsonString(h5BleStatus);
                            String javascript = "javascript:" + callback + "('" + gsonString + "')";
                            webView.loadUrl(javascript);
                        }

                        @Override
                        public void onNext(UploadImageResponseEntity responseEntity) {
                            // Success needs a response whose result flag is true. The URL is read
                            // from its returnData, and the reply is posted to the UI thread.
                            if (responseEntity != null && responseEntity.isResult()) {
                                activity.runOnUiThread(() -> {
                                    H5UploadImgBean h5BleStatus = new H5UploadImgBean(true, responseEntity.getReturnData().getImgURL(), null);
                                    String gsonString = GsonUtil.GsonString(h5BleStatus);
                                    String javascript = "javascript:" + callback + "('" + gsonString + "')";
                                    webView.loadUrl(javascript);
                                });
                            } else {
                                H5UploadImgBean h5BleStatus = new H5UploadImgBean(false, null, responseEntity.getReturnMsg());
                                String gsonString = GsonUtil.GsonString(h5BleStatus);
                                String javascript = "javascript:" + callback + "('" + gsonString + "')";
                                webView.loadUrl(javascript);
                            }

                        }
                    });
        } else {
            baseActivity.dismissLoading();
            H5UploadImgBean h5BleStatus = new H5UploadImgBean(false, null, null);
            String gsonString = GsonUtil.GsonString(h5BleStatus);
            String javascript = "javascript:" + callback + "('" + gsonString + "')";
            webView.loadUrl(javascript);
        }
    }

    /**
     * Keys that tie the popup buttons to the cases in showImgChannelSelectDialog.
     */
    private final String ACTION_CAMERA = "option1";
    private final String ACTION_OPEN_GALLERY = "option2";
    private final String ACTION_CANCEL = "cancel";

    /**
     * Every callback is empty, so share outcomes are not reported to the page or the user.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}
