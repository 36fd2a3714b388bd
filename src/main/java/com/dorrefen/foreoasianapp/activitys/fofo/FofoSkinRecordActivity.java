/*
 * Collects the user's gender and age before the first skin test, pre-filling both from the stored
 * user. onCreate shows a reminder dialog, colors the gender buttons and computes the age label
 * from the stored birthday's year. Confirming passes the current year to setUser, which turns the
 * label back into a birth year, writes gender and birthday into the stored user bean, serializes
 * it to JSON, URL-encodes it and posts it with the login token through HomeAboutBiz. A result code
 * of "00" opens the test-start screen; any other code shows the returned message.
 */
package com.dorrefen.foreoasianapp.activitys.fofo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.ConfirmDialogManager;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.SelectAgeDialog;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

public class FofoSkinRecordActivity extends BaseActivity {

    private TopBarManager statusBar;
    private TextView ageText;

    /**
     * Default age shown when the stored birthday cannot be parsed; onCreate replaces it with the
     * computed age when it can.
     */
    int age = 24;
    /**
     * "0" highlights the woman button and "1" the man button; a missing user or empty stored
     * gender becomes "0".
     */
    String gender = "0";

    private HomeAboutBiz homeAboutBiz;
    private RoundLinearLayout manButton;
    private RoundLinearLayout womanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fofo_skin_record);

        ageText = findViewById(R.id.tv_age);
        manButton = findViewById(R.id.rll_man);
        womanButton = findViewById(R.id.rll_woman);
        initStatusBar();

        // The reminder dialog opens at once, before the form is filled in.
        ConfirmDialogManager.getInstance().showDialog(activity, getString(R.string.pls_tell_real_info));

        if (UserManager.getInstance().getUserBean() == null || StringUtils.isEmpty(UserManager.getInstance().getUserBean().getGender()))
            gender = "0";
        else
            gender = UserManager.getInstance().getUserBean().getGender();
        if ("0".equalsIgnoreCase(gender)) {
            manButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_E0E0E0));
            womanButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.home_pink));
        } else {
            manButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.home_pink));
            womanButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_E0E0E0));
        }

        try {
            // Reads the birthday's first four characters as a year and subtracts it from the
            // current year; a stored year 30 below the current one gives a label of 30 plus the
            // age suffix.
            age = Integer.parseInt(UserManager.getInstance().getUserBean().getBirthday().substring(0, 4));
            age = Calendar.getInstance().get(Calendar.YEAR) - age;
            ageText.setText(age + getString(R.string.age));
        } catch (Exception e) {
            // A null user, a null or short birthday, or a non-numeric prefix lands here, and the
            // label keeps the default of 24.
            ageText.setText(age + getString(R.string.age));
        }
        homeAboutBiz = new HomeAboutBiz(activity);
    }


    private void initStatusBar() {
        View statusView = findViewById(R.id.included_status_bar);
        statusBar = new TopBarManager(activity, statusView);
        statusBar.setLeftBackIcon(true, v -> onPopupBack(v));

        if (DorrefenApp.debugMode) {
            statusBar.setTitleStyled(true, getString(R.string.fofo_connect), getResources().getColor(R.color.home_pink));
        } else {
            statusBar.setTitleStyled(true, getString(R.string.fofo_disconnect), getResources().getColor(R.color.home_pink));
        }
        statusBar.setContainerColor(getcolor(R.color.white));
    }

    private void onPopupBack(View v) {
        // Closes with finish directly rather than through onBackPressed.
        finish();
    }

    public void onSureStartCheck(View v) {
        // Passes the current calendar year; setUser subtracts the age on the label from it to get
        // a birth year.
        setUser(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void pupSelectAge(View v) {
        // The dialog starts from the label text, and its listener writes the chosen string
        // straight back; setUser later parses that label, so it has to keep the form of a number
        // followed by one character.
        SelectAgeDialog selectAgeDialog = new SelectAgeDialog(activity, ageText.getText().toString().trim());
        selectAgeDialog.show();
        selectAgeDialog.setOnGetAgeListener(age -> setAgeText(age));
    }

    private void setAgeText(String age) {
        this.ageText.setText(age);
    }

    public void sexSelect(View v) {
        // Only the two gender buttons change state; any other view id leaves gender and colors as
        // they are.
        switch (v.getId()) {
            case R.id.rll_man:
                gender = "1";
                manButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.home_pink));
                womanButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_E0E0E0));
                break;
            case R.id.rll_woman:
                gender = "0";
                womanButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.home_pink));
                manButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_E0E0E0));
                break;
        }
    }

    public void setUser(int age) {
        // Like onCreate, a null user is handled; here nothing is sent.
        if (UserManager.getInstance().getUserBean() == null)
            return;
        loadingDialog.show();

        // getUserBean() is non-null from here on.
        UserManager.getInstance().getUserBean().setGender(gender);
        // Drops the label's last character and subtracts the remaining number from the year passed
        // in; a label of 30 plus one suffix character turns the current year into that year minus
        // 30.
        age = age - Integer.parseInt(ageText.getText().toString().substring(0, ageText.getText().toString().length() - 1));

        try {
            // Keeps everything after the old birthday's first four characters and replaces only
            // the year; a null birthday gets a fixed month-day suffix instead.
            if (UserManager.getInstance().getUserBean().getBirthday() != null)
                UserManager.getInstance().getUserBean().setBirthday(age + UserManager.getInstance().getUserBean().getBirthday().substring(4));
            else
                UserManager.getInstance().getUserBean().setBirthday(age + "-12-22");
        } catch (Exception e) {
            // A birthday shorter than four characters makes substring throw and gets the same
            // fixed suffix.
            UserManager.getInstance().getUserBean().setBirthday(age + "-12-22");
        }

        // The whole user bean is serialized, so the new gender and birthday travel with every
        // other stored field.
        String user = new Gson().toJson(UserManager.getInstance().getUserBean());
        String encodedUser = null;

        try {
            //URL编码
            encodedUser = URLEncoder.encode(user, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        ResultSubscriber resultSubscriber = new ResultSubscriber(activity) {

            @Override
            public void onNext(Object o) {
                handleResult((ResultData) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Dismisses only a dialog that is still showing on an activity that is not
                // finishing, so no work is done on a window that is going away.
                if (FofoSkinRecordActivity.this.loadingDialog != null
                        && FofoSkinRecordActivity.this.loadingDialog.isShowing()
                        && FofoSkinRecordActivity.this.activity != null
                        && !FofoSkinRecordActivity.this.activity.isFinishing()) {
                    FofoSkinRecordActivity.this.loadingDialog.dismiss();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void handleResult(ResultData result) {
                super.handleResult(result);
                if (FofoSkinRecordActivity.this.loadingDialog != null
                        && FofoSkinRecordActivity.this.loadingDialog.isShowing()
                        && FofoSkinRecordActivity.this.activity != null
                        && !FofoSkinRecordActivity.this.activity.isFinishing()) {
                    FofoSkinRecordActivity.this.loadingDialog.dismiss();
                }

                // Code "00" opens the test screen with a from extra naming this screen; any other
                // code shows the result's message and stays here.
                if (result.getCode().equals("00")) {
                    Intent intent = new Intent(FofoSkinRecordActivity.this.activity, FofoStartTestActivity.class);
                    intent.putExtra("from", "FofoSkinRecordActivity");
                    FofoSkinRecordActivity.this.startActivity(intent);
                } else {
                    ToastUtils.showShort(result.getReturnMsg());
                }
            }
        };
        // The request carries the login token and the URL-encoded user JSON; the subscriber above
        // handles both success and error.
        homeAboutBiz.bindResult(UserManager.getInstance().getToken(), encodedUser)
                .subscribe(resultSubscriber);
    }


    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
        statusBar.setTitle(getString(R.string.fofo_connect));
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        // Unlike the cleaning screen, a disconnect here only updates the title and keeps the form
        // open.
        statusBar.setTitle(getString(R.string.fofo_disconnect));
    }

    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        // Reconnects only while this activity is on top, compared by simple class name.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName())) {
            BleManager.getInstance().reconnect();
        }
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName())) {
            UserManager.getInstance().showBLEDialog(activity);
        }
    }
}
