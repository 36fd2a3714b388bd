/*
 * Runs one screen for three flows, chosen by the "login_way" intent extra: plain phone
 * registration, password reset ("forget"), and binding a phone number to a WeChat or Sina social
 * login ("WEIXIN"/"SINA"). The user first requests an SMS code through a signed request. A
 * successful reply sets isGetCode and starts a 60-second countdown on the code button. Submitting
 * validates the fields in a fixed order and sends them to the backend call for the current
 * platform. Registration and binding success chain into requestUserInfo, which stores the user,
 * opens a web page and finishes. Password reset success shows a toast and finishes.
 */
package com.dorrefen.foreoasianapp.activitys.loginAndRegister;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.AreaCodeBean;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.UserResultBean;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DialogUtil;
import com.dorrefen.foreoasianapp.utils.SHA256Utils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.UserInfo;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.dialog.AreaCodeDialog;
import com.dorrefen.foreoasianapp.widget.dialog.DorrefenDialog;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import rx.Subscriber;

public class RegisterGetCodeActivity extends BaseActivity {


    private TextView tv_bind_tip;
    private EditText et_phone_num;
    private EditText et_password;
    private EditText et_auth_code;
    private CardView rtv_next;
    private RoundRelativeLayout ll_phone_num;
    /**
     * Built in initData with a 60000 ms total and 1000 ms ticks, started only after a successful
     * code request, and cancelled in onDestroy.
     */
    private TimeCount timeCount;
    private RoundTextView btn_count_time;
    /**
     * Set to true only when the code request returns "00" and never reset here, so the submit gate
     * stays open after the countdown expires.
     */
    private boolean isGetCode = false;
    private LoginAndRegisterBiz loginAndRegisterBiz;
    /**
     * Refreshed from the phone field both when a code is requested and on submit, so requests use
     * whatever the field holds at submit time. It is also used as a preference key after login.
     */
    private String phoneNum;
    private TextView tv_bind_title, tv_phone_label;
    /**
     * Value of the "login_way" extra. "WEIXIN" and "SINA" are matched ignoring case, "forget"
     * exactly, and any other value falls through to plain phone registration.
     */
    private String platform;
    /**
     * Social-login profile parsed from the "login_info" JSON extra, filled only for the WEIXIN and
     * SINA flows and otherwise left null.
     */
    private UserInfo userInfo;
    private Gson gson = new Gson();
    /**
     * Reused as the confirmation dialog when a binding call answers with code "65".
     */
    private DorrefenDialog dorrefenDialog;
    private CheckBox checkbox;
    /**
     * Index into AreaCodeBean.getAreaCodeList(). It is loaded from the "area_default_checked"
     * preference and changed by the area-code dialog, but only kept in memory here.
     */
    private int defaultCheckedPosition = 0;
    private TextView tv_service_term, tv_privacy_policy;
    private MyRadioButton areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_get_code);
        // initView must run first: initData writes into areaCode and toggles the views looked up
        // there. Click handlers read platform, which initData sets.
        initView();
        initData();
    }

    @Override
    public void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
        // The analytics event fires only in the forget flow; every platform simply finishes on
        // back.
        iv_back.setOnClickListener(view -> {
            if (platform.equals("forget")) {
                MobclickAgent.onEvent(activity, "Login.Mobile.Password.ForgetPwd.GoBack");
            }
            finish();
        });

        tv_bind_tip = findViewById(R.id.tv_bind_tip);
        tv_bind_title = findViewById(R.id.tv_bind_title);
        tv_phone_label = findViewById(R.id.tv_phone_label);
        et_phone_num = findViewById(R.id.et_phone_num);
        et_password = findViewById(R.id.et_password);
        et_auth_code = findViewById(R.id.et_auth_code);
        rtv_next = findViewById(R.id.rtv_next);
        ll_phone_num = findViewById(R.id.ll_phone_num);

        areaCode = findViewById(R.id.areaCode);

        checkbox = findViewById(R.id.checkbox_agree_policy);
        tv_service_term = findViewById(R.id.tv_service_term);
        tv_service_term.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_privacy_policy = findViewById(R.id.tv_privacy_policy);
        tv_privacy_policy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // Both agreement links open relative web paths through UserManager.
        tv_service_term.setOnClickListener(v -> UserManager.getInstance().goWebRefresh(activity, "pages/agreement/termsOfUse.html"));
        tv_privacy_policy.setOnClickListener(v -> UserManager.getInstance().goWebRefresh(activity, "pages/agreement/privacyStatement.html"));
        areaCode.setOnClickListener(v -> showAreaCodeDialog());
        // Runs before initData fills the area code, so it logs the layout's initial text.
        Log.d("RegisterGetCodeActivity", areaCode.getText().toString());

        btn_count_time = findViewById(R.id.btn_count_time);
        btn_count_time.setOnClickListener(v -> getVerificationCode());
        rtv_next.setOnClickListener(v -> onSubmitClick());
    }

    private void showAreaCodeDialog() {
        // Passing the current index lets the dialog preselect the last choice. The callback stores
        // the new index and shows the chosen code in the field.
        AreaCodeDialog dialog = new AreaCodeDialog(activity, AreaCodeBean.getAreaCodeList(), defaultCheckedPosition);
        dialog.setOnClickListener((areaCode, checkedPosition) -> {
            this.defaultCheckedPosition = checkedPosition;
            this.areaCode.setText(areaCode);
        });
        dialog.show();
    }

    /**
     * Checks run in order (phone present, code requested, code present, exactly six characters,
     * terms ticked), and the first failure shows a toast and stops.
     */
    private void onSubmitClick() {
        phoneNum = et_phone_num.getText().toString();
        String auth_code = et_auth_code.getText().toString();
        String password = et_password.getText().toString();
        if (StrUtil.isEmpty(phoneNum)) {
            DToast.showShort(getString(R.string.not_null_phone));
            return;
        }
        if (!isGetCode) {
            DToast.showShort(getString(R.string.please_get_auth_code));
            return;
        }
        if (StrUtil.isEmpty(auth_code)) {
            DToast.showShort(getString(R.string.not_null_auth_code));
            return;
        }
        // Only the length is checked, so "12345" is rejected while any six-character text passes.
        if (auth_code.length() != 6) {
            DToast.showShort(getString(R.string.length_not_enough));
            return;
        }
        if (!checkbox.isChecked()) {
            DToast.showShort(getString(R.string.dorrefen_registeration_checkbox));
            return;
        }

        // Social binding skips the password checks and passes the password as typed. forceBind
        // starts at "0"; a "65" reply can retry it with "1".
        if (platform.equalsIgnoreCase("WEIXIN")) {
            weChatRegisiter(auth_code, password, "0");
        } else if (platform.equalsIgnoreCase("SINA")) {
            weboRegister(auth_code, password, "0");
        } else {
            if (StrUtil.isEmpty(password)) {
                DToast.showShort(getString(R.string.not_null_password));
                return;
            }
            // Applies only to phone registration and password reset; a five-character password
            // such as "abc12" is rejected.
            if (password.length() < 6) {
                DToast.showShort(getString(R.string.pw_length_not_enough));
                return;
            }
            if (platform.equals("forget")) {
                MobclickAgent.onEvent(activity, "Login.Mobile.Password.ForgetPwd.Submit");
                forgetPassword(auth_code, password);
            } else {
                MobclickAgent.onEvent(activity, "Register.Submit");
                phoneRegister(auth_code, password);
            }
        }
    }

    private void getVerificationCode() {
        // Reads the number even when it is empty, so phoneNum can be left empty after the early
        // return.
        phoneNum = et_phone_num.getText().toString();
        if (StrUtil.isEmpty(et_phone_num.getText().toString())) {
            DToast.showShort(getString(R.string.not_null_phone));
            return;
        }
        if (platform.equals("forget")) {
            MobclickAgent.onEvent(activity, "Login.Mobile.Password.ForgetPwd.GetVerificationCode");
        } else {
            MobclickAgent.onEvent(activity, "Register.GetVerification");
        }
        // The loading dialog opened here is closed in onNext or onError below.
        showLoading();

        // Trimmed area-code text; every request on this screen trims it the same way.
        String areaCodeStr = areaCode.getText().toString().trim();
        Date date = new Date();
        // The timestamp for the sign is formatted in GMT+8 whatever the device's zone. The epoch
        // milliseconds of the same Date are sent separately as time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
        sdf.setTimeZone(timeZone);
        String timeStr = sdf.format(date);
        long time = date.getTime();

        // request sign: sha256(sha256(area---phone---android)---salt---time in GMT+8)
        String parama = areaCodeStr + "---" + phoneNum + "---" + "android";
        String finalSign = SHA256Utils.getSHA256(SHA256Utils.getSHA256(parama) + "---" + "SIGN_SALT_PLACEHOLDER" + "---" + timeStr);

        loginAndRegisterBiz.getVerificationCode(phoneNum, areaCodeStr, String.valueOf(time), finalSign)
                .subscribe(new ResultSubscriber<ResultData>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismissal is skipped once the activity is finishing. The superclass
                        // handler runs first.
                        if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                            dismissLoading();
                        }
                        // "00" means the code was sent: the button is disabled and greyed, submit
                        // is unlocked, and the countdown starts. Any other code shows the server
                        // message and leaves the button usable.
                        if (resultData.getCode().equals("00")) {
                            btn_count_time.setEnabled(false);
                            isGetCode = true;
                            btn_count_time.setTextColor(getcolor(R.color.gray));
                            timeCount.start();
                        } else {
                            DToast.showShort(resultData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    private void initData() {
        // Restores the last area-code index (default 0) and shows that entry's code.
        defaultCheckedPosition = SPrefUtil.getInt("area_default_checked", 0);
        this.areaCode.setText(AreaCodeBean.getAreaCodeList().get(defaultCheckedPosition).getAreaCode());
        platform = getIntent().getStringExtra("login_way");
        // Both social flows show the binding title and tip and hide ll_phone_num with INVISIBLE,
        // which keeps its layout space.
        if (platform.equalsIgnoreCase("WEIXIN")) {
            userInfo = gson.fromJson(getIntent().getStringExtra("login_info"), UserInfo.class);
            tv_bind_tip.setVisibility(View.VISIBLE);
            tv_bind_title.setVisibility(View.VISIBLE);
            ll_phone_num.setVisibility(View.INVISIBLE);
        } else if (platform.equalsIgnoreCase("SINA")) {
            tv_bind_tip.setVisibility(View.VISIBLE);
            tv_bind_title.setVisibility(View.VISIBLE);
            ll_phone_num.setVisibility(View.INVISIBLE);
            userInfo = gson.fromJson(getIntent().getStringExtra("login_info"), UserInfo.class);
        } else if (platform.equals("forget")) {
            // The reset flow relabels tv_phone_label with the new-password string.
            tv_phone_label.setText(getString(R.string.new_password));
            tv_bind_tip.setVisibility(View.INVISIBLE);
            tv_bind_title.setVisibility(View.INVISIBLE);
            ll_phone_num.setVisibility(View.VISIBLE);
        } else {
            tv_bind_tip.setVisibility(View.INVISIBLE);
            tv_bind_title.setVisibility(View.INVISIBLE);
            ll_phone_num.setVisibility(View.VISIBLE);
        }
        // One tick per second for 60 seconds, driving the button text.
        timeCount = new TimeCount(60 * 1000, 1000);
        loginAndRegisterBiz = new LoginAndRegisterBiz(activity);
        dorrefenDialog = new DorrefenDialog(activity);
    }

    /**
     * Sends the last submitted phone number with the code, new password and trimmed area code.
     * "00" shows a success toast and closes the screen; other codes show the server message.
     * Errors only close the loading dialog.
     */
    private void forgetPassword(String verificationCode, String newPassword) {
        showLoading();
        String areaCodeStr = areaCode.getText().toString().trim();
        loginAndRegisterBiz.forgotPassword(phoneNum, verificationCode, newPassword, areaCodeStr)
                .subscribe(new Subscriber<ResultData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                            dismissLoading();
                        }
                        if (resultData.getCode().equals("00")) {
                            DToast.showShort(getString(R.string.modify_password_success));
                            finish();
                        } else {
                            DToast.showShort(resultData.getReturnMsg());
                        }
                    }
                });
    }

    /**
     * On "00" the loading dialog stays open and control passes to requestUserInfo, which closes
     * it. Failures close it here and show a toast.
     */
    private void phoneRegister(String validCode, String pw) {
        showLoading();
        String areaCodeStr = areaCode.getText().toString().trim();
        loginAndRegisterBiz.register(phoneNum, pw, validCode, areaCodeStr).subscribe(new Subscriber<ResultData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                    dismissLoading();
                }
                DToast.showShort(getString(R.string.request_error));
            }

            @Override
            public void onNext(ResultData stringResultData) {
                if (stringResultData.getCode().equals("00")) {
                    requestUserInfo();
                } else {
                    if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                        dismissLoading();
                    }
                    DToast.showShort(stringResultData.getReturnMsg());
                }
            }
        });
    }

    private void weChatRegisiter(final String auth_code, final String password, String forceBind) {
        // Without the parsed profile the binding cannot be sent, so a toast is shown and nothing
        // is requested.
        if (userInfo == null) {
            DToast.showShort("数据丢失");
            return;
        }
        showLoading();
        String areaCodeStr = areaCode.getText().toString().trim();
        // Sends the social profile's id, unionid, icon and name along with the phone, password,
        // code and forceBind flag.
        loginAndRegisterBiz.registerWechat(phoneNum, password, auth_code, userInfo.getUserId(), userInfo.getUnionid(), userInfo.getUserIcon(), userInfo.getUserName(), forceBind, areaCodeStr)
                .subscribe(new Subscriber<ResultData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                            dismissLoading();
                        }
                        DToast.showShort(getString(R.string.request_error));
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        if (resultData.getCode().equals("00")) {
                            requestUserInfo();
                        } else {
                            if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                                dismissLoading();
                            }
                            // Code "65" asks for confirmation with the server's message.
                            // Confirming repeats the call with the same code and password and
                            // forceBind "1"; cancelling only closes the dialog. A repeated "65"
                            // would show the dialog again.
                            if (resultData.getCode().equals("65")) {
                                dorrefenDialog.setSureText("确定").setMsg(resultData.getReturnMsg()).setSureClickListener((di, view) -> {
                                    di.dismiss();
                                    weChatRegisiter(auth_code, password, "1");
                                }).setCancelClickListener((di, view) -> {
                                    di.dismiss();
                                }).show();
                            } else {
                                DToast.showShort(resultData.getReturnMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as the WeChat binding, including the "65" confirm-and-retry with forceBind "1",
     * but no unionid is sent.
     */
    private void weboRegister(final String auth_code, final String password, String forceBind) {
        showLoading();
        String areaCodeStr = areaCode.getText().toString().trim();
        loginAndRegisterBiz.registerWebo(phoneNum, password, auth_code, userInfo.getUserId(), userInfo.getUserIcon(), userInfo.getUserName(), forceBind, areaCodeStr)
                .subscribe(new Subscriber<ResultData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                            dismissLoading();
                        }
                        DToast.showShort(getString(R.string.request_error));
                    }

                    @Override
                    public void onNext(ResultData stringResultData) {
                        if (stringResultData.getCode().equals("00")) {
                            requestUserInfo();
                        } else {
                            if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                                dismissLoading();
                            }
                            if (stringResultData.getCode().equals("65")) {
                                dorrefenDialog.setSureText("确定").setMsg(stringResultData.getReturnMsg()).setSureClickListener((di, view) -> {
                                    di.dismiss();
                                    weboRegister(auth_code, password, "1");
                                }).setCancelClickListener((di, view) -> {
                                    di.dismiss();
                                }).show();
                            } else {
                                DToast.showShort(stringResultData.getReturnMsg());
                            }
                        }
                    }
                });
    }

    private void navigateToSkinArchiveActivity() {
        // Relative web path handed to UserManager.goWeb after a successful login.
        String url = "activityh5/dist/#/2024/BeautyArchive?type=app";
        UserManager.getInstance().goWeb(activity, url, true, false, true);
    }

    /**
     * Fetches the current user with the token held by UserManager. homeAboutBiz, loadingDialog and
     * activity come from BaseActivity.
     */
    private void requestUserInfo() {
        homeAboutBiz.getUser(UserManager.getInstance().getToken()).subscribe(new ResultSubscriber<UserResultBean>(activity) {
            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                    dismissLoading();
                }
                if (activity != null && !activity.isFinishing()) {
                    // On a failed fetch the one-button dialog reopens the loading dialog and calls
                    // requestUserInfo again. There is no limit on retries.
                    DialogUtil.getInstance().showOnlyBtnCustomDialog(activity, getString(R.string.request_error), getString(R.string.flush), new OnSurePressListener() {
                        @Override
                        public void pressFirstBtn() {
                            showLoading();
                            requestUserInfo();
                        }
                    });
                }
            }

            @Override
            public void onNext(UserResultBean resultData) {
                super.onNext(resultData);
                if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                    dismissLoading();
                }
                // Only "00" stores the user, opens the web page and closes the screen. Any other
                // code just closes the loading dialog and leaves the user here.
                if (resultData.getCode().equals("00")) {
                    UserManager.getInstance().setUserBean(resultData.getReturnData().getUser());
                    navigateToSkinArchiveActivity();
                    // Stores the value "firstLogin" under a key equal to the phone number.
                    SPrefUtil.putString(phoneNum, "firstLogin");
                    finish(false);
                }
            }
        });
    }

    /**
     * Countdown bound to btn_count_time. It is restarted by each successful code request and
     * re-enables the button when it ends.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds, so 42500 ms left displays "42秒".
            btn_count_time.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Closes any loading dialog still showing, then restores the button's color and sets
            // its text to the get-again label.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                dismissLoading();
            }
            btn_count_time.setEnabled(true);
            btn_count_time.setTextColor(getcolor(R.color.home_pink));
            btn_count_time.setText(getText(R.string.get_auth_code_again));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating views after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
