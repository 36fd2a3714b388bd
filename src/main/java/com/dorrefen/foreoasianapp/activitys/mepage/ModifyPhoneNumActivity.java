/*
 * Lets a signed-in user replace their mobile number: it shows the stored number masked, preselects
 * the stored area code, sends a verification code to the new number, then submits the new number
 * with that code and sends the user to the login page on success. When no cached user with a
 * mobile exists at start, requestUserInfo fetches the profile and, on success, stores it and
 * reruns initView so the form is filled from the fresh data. A sixty-second TimeCount locks the
 * send button after each successful send and is cancelled in onDestroy. Both requests treat the
 * response code "00" as success and otherwise toast the server message.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.AreaCodeBean;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.UserResultBean;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DialogUtil;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.dialog.AreaCodeDialog;
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;

public class ModifyPhoneNumActivity extends BaseActivity {

    /**
     * areaCode only displays the stored area; areaCode2 holds the code that is actually sent with
     * both requests.
     */
    private TextView areaCode;
    private MyRadioButton areaCode2;
    private EditText et_auth_code;
    private RoundTextView rtv_count_time;
    private EditText et_ori_phone_num;
    private EditText et_new_phone_num;
    private HomeAboutBiz homeAboutBiz;
    private TimeCount timeCount;
    /**
     * Index into AreaCodeBean.getAreaCodeList(); staying at 0 shows the first list entry when the
     * stored area matches nothing, and the dialog callback updates it so reopening starts at the
     * last choice.
     */
    private int defaultCheckedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_num);
        initTitle();
        initView();
    }

    private void initTitle() {
        View topBar = activity.findViewById(R.id.topBar);
        TopBarManager manage = new TopBarManager(activity, topBar);
        manage.setLeftBackIcon(true, v -> finish());
        manage.setTitleStyled(true, getString(R.string.modify_phonenum), getResources().getColor(R.color.home_pink));
        manage.setContainerColor(getcolor(R.color.white));
        manage.setRightButtonTextColor(getResources().getColor(R.color.home_pink));
    }

    @Override
    public void initView() {

        homeAboutBiz = new HomeAboutBiz(activity);
        areaCode = findViewById(R.id.areaCode);
        areaCode2 = findViewById(R.id.areaCode2);
        rtv_count_time = findViewById(R.id.rtv_count_time);
        et_ori_phone_num = findViewById(R.id.et_ori_phone_num);
        et_new_phone_num = findViewById(R.id.et_new_phone_num);
        et_auth_code = findViewById(R.id.et_auth_code);

        // All listeners and the timer are set up only in this branch, so until a user with a
        // mobile is cached the send button does nothing.
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean != null && userBean.getMobile() != null) {
            //已登录用户的手机号
            String mobile = userBean.getMobile();

            et_ori_phone_num.setText(StrUtil.mobileDesensitization(mobile));
            if (StrUtil.isNotEmpty(UserManager.getInstance().getUserBean().getArea())) {
                // Normalises the prefix, so a stored "86" is shown as "+86" while "+86" is shown
                // unchanged.
                if (UserManager.getInstance().getUserBean().getArea().contains("+")) {
                    areaCode.setText("" + UserManager.getInstance().getUserBean().getArea());
                } else {
                    areaCode.setText("+" + UserManager.getInstance().getUserBean().getArea());
                }


                for (int i = 0; i < AreaCodeBean.getAreaCodeList().size(); i++) {
                    // Both sides have "+" stripped and are trimmed, so "+86" in the list matches a
                    // stored "86"; there is no break, so the last matching index wins.
                    if (((AreaCodeBean) AreaCodeBean.getAreaCodeList().get(i)).getAreaCode().replace("+","").toString().trim().equals(UserManager.getInstance().getUserBean().getArea().replace("+","").toString().trim())) {
                        defaultCheckedPosition = i;
                    }
                }

            }
            areaCode2.setText(((AreaCodeBean) AreaCodeBean.getAreaCodeList().get(defaultCheckedPosition)).getAreaCode());
            areaCode2.setOnClickListener(v -> {
                // The dialog opens on the current selection, and its callback sets both the index
                // and the label so they stay in step.
                AreaCodeDialog areaCodeDialog = new AreaCodeDialog(activity, AreaCodeBean.getAreaCodeList(), defaultCheckedPosition);
                areaCodeDialog.setOnClickListener((code, index) -> {
                    defaultCheckedPosition = index;
                    areaCode2.setText(code);
                });
                areaCodeDialog.show();
            });


            // The send button only calls getCode; the timer built next runs 60 000 ms with 1 000
            // ms ticks and is started only after a send succeeds.
            rtv_count_time.setOnClickListener(v -> {
                getCode();

            });
            //倒计时
            timeCount = new TimeCount(60 * 1000, 1000);
        } else {
            // On success requestUserInfo calls initView again, which repeats this check, so a
            // fetched profile that still lacks a mobile leads to another fetch.
            requestUserInfo();
        }


    }

    /**
     * 向新手机号发送验证码
     */
    private void getCode() {
        //新的手机号
        String newPhoneNum = et_new_phone_num.getText().toString().trim();

        // The cached user can be cleared elsewhere, so it is checked again here rather than
        // trusting the state seen in initView.
        if (UserManager.getInstance().getUserBean() == null) {
            DToast.showShort(getString(R.string.server_exception));
            return;
        }
        //原手机号
        String phoneNum = UserManager.getInstance().getUserBean().getMobile();
        // Only emptiness is checked here; any format check is left to the server.
        if (StrUtil.isEmpty(newPhoneNum)) {
            DToast.showShort(getString(R.string.not_null_phone));
            return;
        }

        showLoading();
        //区号
        String number = areaCode2.getText().toString().trim();
        // The request carries the token, the old number, the new number and the area code label
        // text, in that order.
        homeAboutBiz.sendVerificationCode(UserManager.getInstance().getToken(), phoneNum, newPhoneNum, number)
                .subscribe(new ResultSubscriber<ResultData>(activity) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ModifyPhoneNumActivity.this.dismissLoading();
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        super.onNext(resultData);
                        ModifyPhoneNumActivity.this.dismissLoading();
                        // On success the button is disabled and greyed until TimeCount.onFinish
                        // restores it, which blocks repeat sends for sixty seconds.
                        if ("00".equals(resultData.getCode())) {
                            //开始倒计时
                            DToast.showShort(getString(R.string.send_success));
                            rtv_count_time.setEnabled(false);
                            rtv_count_time.setTextColor(getcolor(R.color.gray));
                            timeCount.start();

                        } else {
                            DToast.showShort(resultData.getReturnMsg());
                        }
                    }
                });
    }

    /**
     * 确认修改
     */
    public void confirm_modify(View view) {
        //新的手机号
        String newPhoneNum = et_new_phone_num.getText().toString().trim();
        if (UserManager.getInstance().getUserBean() == null) {
            DToast.showShort(getString(R.string.server_exception));
            return;
        }
        //原手机号
        String phoneNum = UserManager.getInstance().getUserBean().getMobile();

        // The new number and the code are both required; the old number comes from the cache and
        // is not validated.
        if (StrUtil.isEmpty(newPhoneNum)) {
            DToast.showShort(getString(R.string.not_null_phone));
            return;
        }
        //验证码
        String mailCode = et_auth_code.getText().toString().trim();


        if (StrUtil.isEmpty(mailCode)) {
            DToast.showShort(getString(R.string.not_null_auth_code));
            return;
        }

        showLoading();
        // The area code is read from the label at submit time, so a change made in the dialog
        // after the code was sent is what gets submitted.
        homeAboutBiz.updateUserMobile(UserManager.getInstance().getToken(), phoneNum, newPhoneNum, mailCode, areaCode2.getText().toString().trim())
                .subscribe(new ResultSubscriber<ResultData>(activity) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ModifyPhoneNumActivity.this.dismissLoading();
                    }

                    @Override
                    public void onNext(ResultData baseResult) {
                        super.onNext(baseResult);
                        ModifyPhoneNumActivity.this.dismissLoading();
                        // On success goLoginPage sends the user to the login page instead of
                        // refreshing the cached profile here.
                        if ("00".equals(baseResult.getCode())) {
                            DToast.showShort(getString(R.string.modify_success));
                            //退出登录
                            UserManager.getInstance().goLoginPage(ModifyPhoneNumActivity.this.activity);
                        } else {
                            DToast.showShort(baseResult.getReturnMsg());
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // timeCount stays null when initView never reached the signed-in branch, hence the check.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();

    }


    /**
     * 获取用户信息
     */
    private void  requestUserInfo() {
        homeAboutBiz.getUser(UserManager.getInstance().getToken()).subscribe(new ResultSubscriber<UserResultBean>(activity) {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                    // onError skips super and shows a retry dialog only while the activity is
                    // still alive; each press calls requestUserInfo again, so retries can repeat
                    // any number of times.
                    if (!ModifyPhoneNumActivity.this.activity.isFinishing()) {
                        DialogUtil.getInstance().showOnlyBtnCustomDialog(ModifyPhoneNumActivity.this.activity, getString(R.string.request_error), getString(R.string.flush), new OnSurePressListener() {
                            @Override
                            public void pressFirstBtn() {
                                requestUserInfo();
                            }
                        });
                    }

            }

            @Override
            public void onNext(UserResultBean resultData) {
                super.onNext(resultData);
                // The fetched user replaces the cached one before initView runs, because initView
                // reads everything from UserManager.
                if (resultData.getCode().equals("00")) {
                    UserManager.getInstance().setUserBean(resultData.getReturnData().getUser());
                    initView();
                }
            }
        });

    }


    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished is divided as a long, so 59 400 ms shows as 59 followed by the
            // seconds suffix.
            rtv_count_time.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Once the countdown ends the button is enabled, recoloured and relabelled so a new
            // code can be requested.
            dismissLoading();
            rtv_count_time.setEnabled(true);
            rtv_count_time.setTextColor(getcolor(R.color.color_7b6d8f));
            rtv_count_time.setText(getText(R.string.get_auth_code_again));
        }
    }
}
