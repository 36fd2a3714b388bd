/*
 * Entry screen before a skin test. On creation it takes the current location, falling back to
 * fixed coordinates, and requests the weather for "longitude,latitude". It stores the parsed
 * current temperature in the static tem, which defaults to 26 when parsing fails. The start button
 * opens FofoCheckActivity for a result under request code 99 when DorrefenApp.debugMode is true
 * and otherwise shows a reconnecting toast. Device and Bluetooth callbacks switch the connected
 * and disconnected looks, and reconnect or show the Bluetooth dialog only while this screen is on
 * top.
 */
package com.dorrefen.foreoasianapp.activitys.fofo;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.WeatherBean;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.LocationHelper;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import rx.Subscriber;

public class FofoStartTestActivity extends BaseActivity {
    private TopBarManager titleBar;
    private CardView testCard;
    private TextView testText;
    /**
     * Static, so it can be read without an instance and keeps its last value across instances; it
     * is 26 until a weather reply is parsed, and since onError does nothing a failed request
     * leaves the earlier value in place.
     */
    public static int tem = 26;
    /**
     * Matched in onActivityResult to tell the FofoCheckActivity result from others.
     */
    private int requestCode = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fofo_start_test);
        Location location = LocationHelper.getInstance(DorrefenApp.getInstance()).getLocation();
        testCard = findViewById(R.id.cv_startTest);
        testText = findViewById(R.id.tv_startTest);
        // Fallback coordinates used only when LocationHelper returns no location.
        double longitude = 121.440612;
        double latitude = 31.197638;
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        setupTitleBar();
        HomeAboutBiz homeBiz = new HomeAboutBiz(activity);
        // The query puts longitude first, for example "121.440612,31.197638"; the raw Subscriber
        // casts each item to WeatherBean in onNext, so an item of another type would throw a
        // ClassCastException there.
        homeBiz.getWeather(longitude + "," + latitude).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleWeather((WeatherBean) o);
            }

            public void handleWeather(WeatherBean weather) {

                try {
                    // Takes the first HeWeather6 entry's current tmp text; an empty list, a null
                    // along the chain or non-integer text such as "26.5" all end in the catch.
                    tem = Integer.parseInt(weather.getHeWeather6().get(0).getNow().getTmp());
                    LogUtils2.log("当前温度----->" + tem);
                } catch (Exception e) {
                    // 如果解析出错，则默认温度为26度
                    tem = 26;
                }
            }
        });
    }

    private void setupTitleBar() {
        View titleView = findViewById(R.id.layout_title);
        titleBar = new TopBarManager(activity, titleView);
        titleBar.setLeftBackIcon(true, this::onBackClicked);
        // DorrefenApp.debugMode picks the connected or the disconnected look; onDeviceConnect and
        // onDeviceDisconnect repeat these styles later.
        if (DorrefenApp.debugMode) {
            titleBar.setTitleStyled(true, getString(R.string.fofo_connect), getResources().getColor(R.color.home_pink));
            testText.setText(R.string.start_test);
            testText.setBackground(getResources().getDrawable(R.drawable.btn_fofo_start_bg_pink));
            testText.setTextColor(getResources().getColor(R.color.white));
        } else {
            titleBar.setTitleStyled(true, getString(R.string.fofo_disconnect), getResources().getColor(R.color.home_pink));
            testText.setBackground(getResources().getDrawable(R.drawable.btn_fofo_start_bg));
            testText.setText(getString(R.string.anew_connect));
            testText.setTextColor(getResources().getColor(R.color.home_pink));
        }
        titleBar.setContainerColor(getcolor(R.color.white));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public void startTestFOFO(View v) {
        if (DorrefenApp.debugMode) {
            // Records a Umeng analytics event only on the connected path, before the check screen
            // opens.
            MobclickAgent.onEvent(activity, "FofoStartTest.StartTest");
            Intent faceTestIntent = new Intent(activity, FofoCheckActivity.class);
            startActivityForResult(faceTestIntent, requestCode);
        } else {
            ToastUtils.showShort(getString(R.string.reconnecting));
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is recorded after super.onBackPressed, which has already begun closing the
        // screen.
        MobclickAgent.onEvent(activity, "FofoStartTest.GoBack");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
        titleBar.setTitle(getString(R.string.fofo_connect));
        testText.setBackground(getResources().getDrawable(R.drawable.btn_fofo_start_bg_pink));
        testText.setText(getString(R.string.start_test));
        testText.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        titleBar.setTitle(getString(R.string.fofo_disconnect));
        testText.setBackground(getResources().getDrawable(R.drawable.btn_fofo_start_bg));
        testText.setText(getString(R.string.anew_connect));
        testText.setTextColor(getResources().getColor(R.color.home_pink));
    }

    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        // The simple class name check limits the reconnect to the moment this screen is the top
        // activity.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName()))
            BleManager.getInstance().reconnect();
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName()))
            UserManager.getInstance().showBLEDialog(activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.requestCode == requestCode) {
            // A result code of 1, which equals Activity.RESULT_FIRST_USER, from the check screen
            // leads to the Bluetooth dialog, and only if this screen is back on top.
            if (resultCode == 1){
                if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName()))
                    UserManager.getInstance().showBLEDialog(activity);
            }
        }
    }

}
