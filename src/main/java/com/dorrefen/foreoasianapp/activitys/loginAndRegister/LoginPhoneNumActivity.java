/*
 * Runs a phone-number login screen with two pages in a ViewPager that cannot be swiped: page 0
 * logs in with number and password, page 1 with number and an SMS verification code. The shared
 * position field, updated by onPageSelected, decides which login call the single login card makes.
 * Both pages have an area-code button backed by one shared selection index, and either dialog
 * writes the chosen code to both buttons. Each network call shows a loading dialog first; logins
 * end in jumpActivity, which opens MainActivity and sends a login-change event when the result
 * code is "00", while getCode starts a 60-second resend countdown.
 */
package com.dorrefen.foreoasianapp.activitys.loginAndRegister;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.adapter.VpAdapter;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.AreaCodeBean;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.SHA256Utils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.dialog.AreaCodeDialog;
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Implements the page-change listener only to learn which login page is showing; the two scroll
 * callbacks are left empty.
 */
public class LoginPhoneNumActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    private LinearLayout ll_password_login, ll_auth_code_login;
    private TextView tv_password_login, tv_password_login_line,
                     tv_auth_code_login, tv_auth_code_login_line, tv_forget_password;
    private EditText et_phone_num, et_password, et_phone_num2, et_auth_code;
    private TextView tv_register, tv_forget_password1;
    private CardView cd_phoneNum_login;

    private ViewPager bga_viewpager;
    /**
     * Holds the two inflated pages in adapter order: index 0 is the password page and index 1 the
     * code page, which is what the position values 0 and 1 rely on.
     */
    private ArrayList<View> views = new ArrayList<>();

    // 计时器
    private TimeCount timeCount;

    // 区号按钮
    private MyRadioButton areaCode, areaCode1;
    // 倒计时
    private RoundTextView btn_count_time;

    private LoginAndRegisterBiz loginAndRegisterBiz;
    /**
     * Number read by the latest login or code request, kept in a field so the asynchronous onNext
     * callback can hand it to jumpActivity.
     */
    private String phoneNum;
    private int userId;

    // 0密码登录，1验证码登录
    private int position = 0;
    /**
     * Index into AreaCodeBean.getAreaCodeList(), loaded from preferences in initData; it must lie
     * within that list, or the get calls there throw.
     */
    private int defaultCheckedPosition = 0;  // 区号选中位置


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_num_login);

        // initView must run first, because initData attaches the page adapter to the ViewPager
        // that initView looks up.
        initView();
        initData();
    }


    @Override
    protected boolean isStateBarTransparent() { return true; }


    @Override
    public void initView() {

        ll_password_login = findViewById(R.id.ll_password_login);
        tv_password_login = findViewById(R.id.tv_password_login);
        tv_password_login_line = findViewById(R.id.tv_password_login_line);

        ll_auth_code_login = findViewById(R.id.ll_auth_code_login);
        tv_auth_code_login = findViewById(R.id.tv_auth_code_login);
        tv_auth_code_login_line = findViewById(R.id.tv_auth_code_login_line);

        cd_phoneNum_login = findViewById(R.id.cd_phoneNum_login);
        tv_register = findViewById(R.id.tv_register);

        bga_viewpager = findViewById(R.id.bga_viewpager);
        // 禁止ViewPager滑动
        bga_viewpager.setOnTouchListener((view, motionEvent) -> true);
        // Registering this activity lets onPageSelected keep position in step with the page chosen
        // by the tab clicks below.
        bga_viewpager.addOnPageChangeListener(this);


        // Branches on position at click time, so the same card submits whichever page is showing.
        cd_phoneNum_login.setOnClickListener(v -> {
            if(position == 0){
                // 友盟点击事件
                MobclickAgent.onEvent(activity, "Login.Mobile.Password.Login");
                loginWithPassword();
            }else {
                // 友盟点击事件
                MobclickAgent.onEvent(activity, "Login.Mobile.VerificationCode.Submit");
                loginWithCode();
            }
        });
        ll_password_login.setOnClickListener(v -> {
            tv_password_login.setTextColor(getcolor(R.color.black));
            tv_password_login_line.setVisibility(View.VISIBLE);
            tv_auth_code_login.setTextColor(getcolor(R.color.login_gray));
            tv_auth_code_login_line.setVisibility(View.INVISIBLE);

            // Touch swipes are swallowed above, so these two tab clicks are the only way the page,
            // and with it position, changes between 0 and 1.
            bga_viewpager.setCurrentItem(0, true);
        });
        ll_auth_code_login.setOnClickListener(v -> {
            tv_password_login.setTextColor(getcolor(R.color.login_gray));
            tv_password_login_line.setVisibility(View.INVISIBLE);
            tv_auth_code_login.setTextColor(getcolor(R.color.black));
            tv_auth_code_login_line.setVisibility(View.VISIBLE);

            bga_viewpager.setCurrentItem(1, true);
        });
        tv_register.setOnClickListener(v -> {

            // 友盟点击事件
            MobclickAgent.onEvent(activity, "Login.ToRegister");
            Intent intent = new Intent(activity, RegisterGetCodeActivity.class);
            // The "login_way" extra tells RegisterGetCodeActivity which flow to run; both
            // forget-password links pass "forget" instead.
            intent.putExtra("login_way", "phoneNumLogin");
            startActivity(intent);
        });


        // setFlags replaces all of the paint's flags with the underline flag alone, so
        // anti-aliasing has to be turned back on in the next line.
        tv_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_register.getPaint().setAntiAlias(true);

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> finish());
    }


    private void initData() {

        defaultCheckedPosition = SPrefUtil.getInt("area_default_checked", 0);

        // 初始化ViewPager
        View view_password = LayoutInflater.from(activity).inflate(R.layout.layout_login_password, null);
        et_phone_num = view_password.findViewById(R.id.et_phone_num);
        tv_forget_password = view_password.findViewById(R.id.tv_forget_password);
        areaCode1 = view_password.findViewById(R.id.areaCode1);
        // Both area-code buttons start from the same stored index, so areaCode and areaCode1 show
        // the same text until a dialog changes them together.
        areaCode1.setText(AreaCodeBean.getAreaCodeList().get(defaultCheckedPosition).getAreaCode());
        et_password = view_password.findViewById(R.id.et_password);
        views.add(view_password);

        // 密码登录区号按钮
        areaCode1.setOnClickListener(v -> {
            //  选择区号
            AreaCodeDialog dialog = new AreaCodeDialog(activity, AreaCodeBean.getAreaCodeList(),defaultCheckedPosition);
            // The dialog gets the current index to preselect it; a pick updates the shared index
            // and both buttons, so password login, which reads areaCode rather than areaCode1,
            // still sends the code chosen on either page.
            dialog.setOnClickListener((code, checkedPosition) -> {
                defaultCheckedPosition = checkedPosition;

                areaCode.setText(code);
                areaCode1.setText(code);

            });
            dialog.show();
        });

        tv_forget_password.setOnClickListener(v -> {

            // 友盟点击事件
            MobclickAgent.onEvent(activity, "Login.Mobile.Password.ForgetPwd");

            Intent intent = new Intent(activity, RegisterGetCodeActivity.class);
            intent.putExtra("login_way", "forget");
            startActivity(intent);

        });


        // 初始化ViewPager
        View view_auth_code = LayoutInflater.from(activity).inflate(R.layout.layout_login_auth_code, null);
        et_phone_num2 = view_auth_code.findViewById(R.id.et_phone_num2);
        et_auth_code = view_auth_code.findViewById(R.id.et_auth_code);
        btn_count_time = view_auth_code.findViewById(R.id.btn_count_time);
        tv_forget_password1 = view_auth_code.findViewById(R.id.tv_forget_password1);

        // 验证码登录区号按钮
        areaCode = view_auth_code.findViewById(R.id.areaCode);
        areaCode.setText(AreaCodeBean.getAreaCodeList().get(defaultCheckedPosition).getAreaCode());
        areaCode.setOnClickListener(v -> {
            //  选择区号
            AreaCodeDialog dialog = new AreaCodeDialog(activity, AreaCodeBean.getAreaCodeList(),defaultCheckedPosition);
            dialog.setOnClickListener((code, checkedPosition) -> {
                defaultCheckedPosition = checkedPosition;

                areaCode.setText(code);
                areaCode1.setText(code);
            });
            dialog.show();
        });

        btn_count_time.setOnClickListener(v -> {

            // Only the phone field is checked here; the area code comes from the button text,
            // which is filled from the list when the page is built.
            if (StrUtil.isNotEmpty(et_phone_num2.getText().toString())){

                // 友盟点击事件
                MobclickAgent.onEvent(activity, "Login.Mobile.VerificationCode.GetVerificationCode");
                getCode();

            }else {
                DToast.showLong(getText(R.string.input_phonenum));
            }
        });

        tv_forget_password1.setOnClickListener(v -> {

            // 友盟点击事件
            MobclickAgent.onEvent(activity, "Login.Mobile.Password.ForgetPwd");

            Intent intent = new Intent(activity, RegisterGetCodeActivity.class);
            intent.putExtra("login_way", "forget");
            startActivity(intent);
        });
        views.add(view_auth_code);
        // The adapter is set after both views are added, so the pager has both pages from the
        // start.
        bga_viewpager.setAdapter(new VpAdapter(views));


        // 计时器初始化
        timeCount = new TimeCount(60000, 1000);

        loginAndRegisterBiz = new LoginAndRegisterBiz(activity);
        userId = SPrefUtil.getInt("userId", 0);

    }


    // ViewPager当前选中的页
    @Override
    public void onPageSelected(int pos) {
        // Receives 0 or 1 as the pager moves between the two pages; this value drives the login
        // card's branch.
        this.position = pos;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    @Override
    public void onPageScrollStateChanged(int state) { }


    // 登录
    private void loginWithPassword() {
        phoneNum = et_phone_num.getText().toString();
        String password = et_password.getText().toString();

        // An empty number or password stops here with a toast, before the loading dialog is shown,
        // so there is nothing to dismiss.
        if (StrUtil.isEmpty(phoneNum)|| StrUtil.isEmpty(password)) {
            Toast.makeText(activity, getText(R.string.null_account_or_password), Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading();

        // The area code is read from the code page's button; both buttons carry the same text
        // because of the shared dialogs above.
        loginAndRegisterBiz.loginWithPassword(phoneNum, password, areaCode.getText().toString().trim())
                .subscribe(new ResultSubscriber<ResultData>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismisses only while the dialog is showing and the activity is not
                        // finishing; on a result, jumpActivity does the dismissing instead.
                        if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()){
                            dismissLoading();
                        }
                    }

                    // Left empty because all result handling happens in onNext and jumpActivity.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResultData resultData) {

                        // Passes the number captured at the start of this method; jumpActivity
                        // decides success by the result code.
                        jumpActivity(resultData, phoneNum);
                    }
                });
    }

    private void loginWithCode() {
        phoneNum = et_phone_num2.getText().toString();
        String authCode = et_auth_code.getText().toString();

        // Same empty check as password login, with the code field in place of the password field.
        if (StrUtil.isEmpty(phoneNum)|| StrUtil.isEmpty(authCode)) {
            DToast.showShort(getText(R.string.null_phone_or_code));
            return;
        }

        showLoading();

        // Same flow as loginWithPassword, but calls the verification-code login with the code
        // typed on page 1.
        loginAndRegisterBiz.verificationCodeLogin(phoneNum, authCode, areaCode.getText().toString().trim())
                .subscribe(new ResultSubscriber<ResultData>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()){
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResultData resultData) {

                        jumpActivity(resultData, phoneNum);
                    }
                });
    }



    private void getCode() {

        // Loading is shown before the fields are read; both the success and the error path below
        // dismiss it.
        showLoading();

        phoneNum = et_phone_num2.getText().toString();
        String areaCodeStr = areaCode.getText().toString().trim();

        // 获取时间戳
        Date date = new Date();
        // Formats the current instant as wall-clock time in GMT+8, e.g. epoch 0 ms becomes
        // "1970-01-01 08:00:00"; this string goes only into the signature, while the raw
        // millisecond value is what gets sent.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String currentTime = df.format(date);
        // Taken from the same Date as currentTime, so the sent millisecond stamp and the signed
        // time string describe one instant.
        long longTime = date.getTime();

        // 客户端签名串
        String identityHash = SHA256Utils.getSHA256(areaCodeStr + "---" + phoneNum + "---android");
        // 最终发送签名串
        String signText = identityHash + "---YOUR_SIGN_SALT---" + currentTime;
        // The sign is a SHA-256 over the identity hash, a fixed text and the GMT+8 time string
        // joined with "---"; the identity hash is itself a SHA-256 over area code, number and
        // "android" joined the same way.
        String sign = SHA256Utils.getSHA256(signText);

        // Sends number, area code, epoch milliseconds as a decimal string and the sign; the
        // formatted time string itself is not sent.
        loginAndRegisterBiz.getVerificationCode(phoneNum, areaCodeStr, String.valueOf(longTime), sign)
                .subscribe(new ResultSubscriber<ResultData>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()){
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResultData resultData) {

                        if(loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()) {
                            dismissLoading();
                        }

                        // "00" means success here as in jumpActivity; any other code shows the
                        // returned message and leaves the button enabled for another try.
                        if (resultData.getCode().equals("00")) {
                            // 倒计时
                            btn_count_time.setEnabled(false);
                            btn_count_time.setTextColor(getcolor(R.color.gray));
                            // The button stays disabled until TimeCount.onFinish, 60 seconds
                            // later, so no second request can be made during the countdown.
                            timeCount.start();
                        }else {
                            DToast.showLong(resultData.getReturnMsg());
                        }
                    }
                });

    }



    private void jumpActivity(ResultData resultData, String phone) {

        // Successful login responses arrive here with the dialog still showing, so it is closed
        // under the same guard the error paths use.
        if(loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()) {
            dismissLoading();
        }

        if (resultData.getCode().equals("00")) {
            // finish only marks the activity to close; the lines below still run, starting
            // MainActivity from this activity.
            finish();
            startActivity(new Intent(activity, MainActivity.class));


            // 记录当前用户的首次登录标记
            SPrefUtil.putString(phone, "firstLogin");


            // 发送登录变更事件
            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_111));

        }else {
            // A failed login stays on this screen with the returned message, and the typed fields
            // keep their input.
            DToast.showShort(resultData.getReturnMsg());
        }
    }


    /**
     * 自定义CountDownTimer
     * 继承类CountDownTimer
     * 重写父类的方法 onTick(),onFinish()
     */
    private class TimeCount extends CountDownTimer {

        /**
         * Built once in initData with 60000 ms in total and 1000 ms steps; each start reruns the
         * same countdown when a code is requested.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Shows whole seconds left by integer division, e.g. 45300 ms left gives 45 followed
            // by the seconds label.
            btn_count_time.setText(millisUntilFinished / 1000 + getString(R.string.second));
        }


        @Override
        public void onFinish() {// 计时完毕时触发

            // Turns the button back on with its normal color and the "get again" text, so a new
            // code can be requested.
            btn_count_time.setEnabled(true);
            btn_count_time.setTextColor(getcolor(R.color.color_7b6d8f));

            btn_count_time.setText(getString(R.string.get_auth_code_again));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its callbacks stop changing the button after the activity
        // is destroyed; the null check skips this when no timer was created.
        if(timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
