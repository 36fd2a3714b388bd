/*
 * A single UserManager per process, created lazily by getInstance, keeps the logged-in session in
 * memory: user and member info, token, survey id, BLE device info and the registered products,
 * plus a lazily built map from upper-cased MAC to product. Logging out goes through exit, which
 * clears the token in memory and in preferences and resets user and BLE info. goLoginPage calls
 * exit and then replaces the task with the login screen. The other methods build an Intent for a
 * web page, a fragment container or a device page and start it from the given Activity.
 */
package com.dorrefen.foreoasianapp.bean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.clj.fastble.data.ProductDeviceListBean;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.activitys.bear.BearSettingFragment;
import com.dorrefen.foreoasianapp.activitys.fofo.FofoFisrtActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.X5WebViewActivity;
import com.dorrefen.foreoasianapp.activitys.loginAndRegister.LoginThreeActivity;
import com.dorrefen.foreoasianapp.activitys.luna.LUNAFirstActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3ModelSelectActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3PlusExperienceActivity;
import com.dorrefen.foreoasianapp.activitys.luna.lunamini3.LunaMini3SettingActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.helper.DeviceManager;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.kotlin.bean.response.UserMemberInfoData;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserManager {

    /**
     * Set once by getInstance and never reset, so the manager and its fields live as long as the
     * process.
     */
    private static UserManager manager;

    private UserBean userBean;
    private String surveyId;

    //用户注册的产品
    private List<ProductDeviceListBean> userRegisterProduct = new ArrayList<>();
    /**
     * Cache built from userRegisterProduct by getBleHashMap; setUserRegisterProduct and
     * clearBleMap empty it so the next read rebuilds it.
     */
    private HashMap<String, ProductDeviceListBean> bleHashMap = new HashMap<>();

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    private UserMemberInfoData userMemberInfo;
    private BleDeviceInfoBean bleDeviceInfoBean;

    /**
     * 指定蓝牙是否被用户注册过
     */
    public boolean isUserRegisterProduct(String mac) {
        // Both sides are upper-cased, so "aa:bb:cc" matches a product stored with "AA:BB:CC"; a
        // null mac throws NullPointerException.
        ProductDeviceListBean data = getBleHashMap().get(mac.toUpperCase());
        return data != null;
    }

    public void clearBleMap() {
        bleHashMap.clear();
    }

    public HashMap<String, ProductDeviceListBean> getBleHashMap() {
        // Emptiness is the rebuild signal, so if no product has a MAC the map stays empty and is
        // rebuilt on every call. Products with a null or empty MAC are skipped, and when two
        // products share a MAC the later one in the list wins.
        if (bleHashMap.size() == 0) {
            for (ProductDeviceListBean data : userRegisterProduct) {
                String mac = data.getMac();
                if (!TextUtils.isEmpty(mac)) {
                    bleHashMap.put(mac.toUpperCase(), data);
                }
            }
        }
        // Returns the live map; an in-place change to userRegisterProduct is not reflected until
        // the map is cleared.
        return bleHashMap;
    }

    private UserManager() {
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
        if (userBean != null) {
            String name = String.valueOf(userBean.getId());
        }

    }


    /**
     * Returns null until setUserBean supplies a user, and again after exit.
     */
    public Integer getUserId() {
        if (userBean == null) {
            return null;
        }

        return userBean.getId();
    }

    public String getMobile() {
        if (userBean == null) {
            return null;
        }
        return userBean.getMobile();
    }

    public UserMemberInfoData getUserMemberInfo() {
        return userMemberInfo;
    }

    /**
     * Posts a ChangeEvent with EVENT_CODE_602 on every call, null included, after storing the
     * value, so subscribers that read getUserMemberInfo see the new one.
     */
    public void setUserMemberInfo(UserMemberInfoData userMemberInfo) {
        this.userMemberInfo = userMemberInfo;
        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_602));
    }

    public BleDeviceInfoBean getBleDeviceInfoBean() {
        // Falls back to BleDeviceInfoBean.getInstance() only while the field is null; after exit
        // the field holds a new BleDeviceInfoBean instead.
        if (bleDeviceInfoBean == null) {
            bleDeviceInfoBean = BleDeviceInfoBean.getInstance();
        }
        return bleDeviceInfoBean;
    }

    /**
     * Returns the held list itself, so changes made through it reach getUserSupportWarrantyProduct
     * at once but leave the MAC map stale.
     */
    public List<ProductDeviceListBean> getUserRegisterProduct() {
        return userRegisterProduct;
    }

    /**
     * Builds a new list on each call with only the products whose isSupportWarranty is exactly 1.
     */
    public List<ProductDeviceListBean> getUserSupportWarrantyProduct() {
        List<ProductDeviceListBean> warrantyProduct = new ArrayList<>();
        for (ProductDeviceListBean data : userRegisterProduct) {
            if (data.getIsSupportWarranty() == 1) {
                warrantyProduct.add(data);
            }
        }
        return warrantyProduct;
    }


    /**
     * Expects a non-null list, since getBleHashMap and getUserSupportWarrantyProduct iterate it;
     * clearing the map makes the next lookup rebuild from this list.
     */
    public void setUserRegisterProduct(List<ProductDeviceListBean> userRegisterProduct) {
        this.userRegisterProduct = userRegisterProduct;
        clearBleMap();
    }

    public void setBleDeviceInfoBean(BleDeviceInfoBean bleDeviceInfoBean) {
        this.bleDeviceInfoBean = bleDeviceInfoBean;
    }

    /**
     * Synchronized so two threads calling it first at the same time cannot create two managers.
     */
    public synchronized static UserManager getInstance() {
        if (manager == null) {
            manager = new UserManager();
        }
        return manager;
    }


    /**
     * The in-memory token wins. When it is null, the stored "token" preference is read on every
     * call without being cached back into the field, and if that is also null the method returns
     * null.
     */
    public String getToken() {
        if (token == null) {
            String token = SPrefUtil.getString("token");
            if (token == null) {
                return this.token;
            }
            return token;
        } else {
            return token;
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String token;

    /**
     * Clears, in order, the connect flag, the in-memory token, the current_time preference, the
     * user, the BLE info and the token preference; registered products, the MAC map, member info
     * and surveyId are left as they are.
     */
    public void exit() {
        DeviceManager.isConnect = false;
        setToken(null);
        SPrefUtil.putString("current_time", null);
        UserManager.getInstance().setUserBean(null);
        UserManager.getInstance().setBleDeviceInfoBean(new BleDeviceInfoBean());
        SPrefUtil.putString("token", null);
    }

    public void goLoginPage(Activity context) {
        goLoginPage(context, false);
    }

    public void goLoginPage(Activity context, Boolean backToDeskTop) {

        UserManager.getInstance().exit();

        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the login
        // screen cannot return to a logged-in screen.
        Intent intent = new Intent(context, LoginThreeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXTRA_KEY_BACK_TO_DESKTOP", backToDeskTop);
        context.startActivity(intent);
        // BaseActivity callers go through their own finish(false); any other Activity uses the
        // platform finish.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).finish(false);
        } else {
            context.finish();
        }
        ZhiChiHelper.outCurrentUserZCLibInfo(context);
        // The push alias uses the userId preference, defaulting to 0, because exit has already
        // cleared userBean and getUserId would return null here; the deleteAlias callback ignores
        // its result.
        int userId = SPrefUtil.getInt("userId", 0);
        PushAgent.getInstance(context).deleteAlias("userid", userId + "", (b, s) -> {
        });

    }


    public void goWeb(Activity context, String url) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(X5WebViewActivity.URL, url);
        context.startActivity(intent);
    }

    public void goWebRefresh(Activity context, String url) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        // Appends the current time in milliseconds as a query, so each call opens a URL that
        // differs from earlier ones.
        intent.putExtra(X5WebViewActivity.URL, url + "?time=" + System.currentTimeMillis());
        context.startActivity(intent);
    }

    public void goWebWithShare(Activity context, String url, ShareEntity shareEntity) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(X5WebViewActivity.URL, url);
        intent.putExtra(X5WebViewActivity.SHARE_X5, shareEntity);
        context.startActivity(intent);
    }

    public void goWeb(Activity context, String url, boolean hava_title) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(X5WebViewActivity.URL, url);
        intent.putExtra(X5WebViewActivity.HAVA_TITLE, hava_title);
        context.startActivity(intent);
    }

    public void goWeb(Activity context, String url, boolean hava_title, boolean isClose) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(X5WebViewActivity.URL, url);
        intent.putExtra(X5WebViewActivity.HAVA_TITLE, hava_title);
        intent.putExtra(X5WebViewActivity.CLOSE_PAGE, isClose);
        context.startActivity(intent);
    }

    public void goWeb(Activity context, String url, boolean hava_title, boolean fillWebView, boolean gobackToMain) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(X5WebViewActivity.URL, url);
        intent.putExtra(X5WebViewActivity.HAVA_TITLE, hava_title);
        intent.putExtra(X5WebViewActivity.FILL_WEBVIEW, fillWebView);
        intent.putExtra(X5WebViewActivity.GOBACK_TO_MAIN, gobackToMain);
        context.startActivity(intent);
    }

    /**
     * Unlike goWeb, this delivers the page's result to the caller's onActivityResult under
     * requestCode.
     */
    public void goWebForResult(Activity context, int requestCode, String url, boolean hava_title, boolean fillWebView, boolean gobackToMain) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(X5WebViewActivity.URL, url);
        intent.putExtra(X5WebViewActivity.HAVA_TITLE, hava_title);
        intent.putExtra(X5WebViewActivity.FILL_WEBVIEW, fillWebView);
        intent.putExtra(X5WebViewActivity.GOBACK_TO_MAIN, gobackToMain);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转搜索蓝牙
     */
    public void goBleSearch(Activity context, String from) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The dialog cannot be closed by touching outside it and shows one button; pressing that
     * button posts a ChangeEvent with EVENT_CODE_1102 and leaves the reaction to RxBus
     * subscribers.
     */
    public void showBLEDialog(Activity context) {
        ForeodSpdialog dialog = new ForeodSpdialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBtnName("确 定").setOnlyBtn(true).setContent("请您打开蓝牙和定位").show();
        dialog.setOnSurePressListener(new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_1102));
            }
        });
    }

    /**
     * 自定义Fragment页面跳转
     */
    public void startContainerActivity(Activity context,
                                       String fragment) {
        startContainerActivity(context, fragment, null);
    }

    /**
     * 自定义Fragment页面跳转
     */
    public void startContainerActivity(Activity context,
                                       String fragment,
                                       Bundle args) {
        // ContainerActivity gets the fragment's class name under "fragment"; the "bundle" extra is
        // added only when args is non-null, so the receiver must handle it being absent.
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("fragment", fragment);
        if (null != args) {
            intent.putExtra("bundle", args);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the FOFO first screen; needRegister makes it go on to the register confirm page.
     */
    public void JumpFOFO(Activity context, boolean needRegister) {
        Intent intent = new Intent(context, FofoFisrtActivity.class);
        intent.putExtra("isJumpRegister", needRegister);
        context.startActivity(intent);
    }

    public void JumpLuna(Activity context, boolean activated, String prodId) {
        // The three JumpLuna methods differ only in the page an activated device opens; an
        // unactivated device always goes to LUNAFirstActivity with prodId.
        jumpLunaPage(context, activated, prodId, Luna3ModelSelectActivity.class);
    }

    public void JumpLunaPlus(Activity context, boolean activated, String prodId) {
        jumpLunaPage(context, activated, prodId, Luna3PlusExperienceActivity.class);
    }

    public void JumpLunaMini3(Activity context, boolean activated, String prodId) {
        jumpLunaPage(context, activated, prodId, LunaMini3SettingActivity.class);
    }

    /**
     * A device not yet activated goes to LUNAFirstActivity, which activates the current device and
     * then opens its product page itself; an activated one opens that page directly.
     */
    private void jumpLunaPage(Activity context, boolean activated, String prodId, Class<?> page) {
        Intent intent = new Intent(context, activated ? page : LUNAFirstActivity.class);
        intent.putExtra("prodId", prodId);
        context.startActivity(intent);
    }

    /**
     * A bear not yet activated goes through LUNAFirstActivity to its hint page; an activated one
     * opens the bear settings page for this device. fileName is the product's activation
     * animation the radar screen has already downloaded, which LUNAFirstActivity plays.
     */
    public void JumpBear(Activity context, boolean activated, BleDevice device, String fileName) {
        if (!activated) {
            context.startActivity(new Intent(context, LUNAFirstActivity.class).putExtra("activeAnimationUrl", fileName));
            return;
        }
        // device is read only on this path, so a null device is accepted when activated is false;
        // the settings fragment receives the name and MAC under deviceName and deviceMac.
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", device.getName());
        bundle.putString("deviceMac", device.getMac());
        startContainerActivity(context, BearSettingFragment.class.getCanonicalName(), bundle);
    }

}
