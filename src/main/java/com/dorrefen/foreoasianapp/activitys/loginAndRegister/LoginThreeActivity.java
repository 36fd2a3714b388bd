/*
 * Presents the login choice screen. A randomly chosen Lottie background plays, and the phone,
 * WeChat and Weibo login buttons are gated on the policy checkbox. When the box is unticked, a
 * privacy dialog opens; accepting it ticks the box and resumes the option that was tapped. WeChat
 * and Weibo logins fetch the user's platform profile through the UMeng share SDK, and authListener
 * turns that profile into a UserInfo and calls the matching LoginAndRegisterBiz method. A
 * ResultSubscriber then routes the server answer to registration, the main screen or a toast,
 * while an RxBus subscription held between onCreate and onDestroy lets an event close this screen.
 */
package com.dorrefen.foreoasianapp.activitys.loginAndRegister;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.DorrefenTestKotlinActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.ThirdLoginBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TaoBaoUtitl;
import com.dorrefen.foreoasianapp.utils.RandomUntil;
import com.dorrefen.foreoasianapp.utils.UserInfo;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.dialog.DialogPrivacyPolicy2;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class LoginThreeActivity extends BaseActivity {
    private TextView tv_register;
    private ImageView ivLogo;
    private CardView cd_phoneNum_login;
    private MyRadioButton mrb_wechat_login, mrb_webo_login;
    private LottieAnimationView animation_view;
    private DialogPrivacyPolicy2 dialogPrivacyPolicy;
    private LoginAndRegisterBiz loginAndRegisterBiz;
    private CheckBox cbAgree;
    /**
     * Stored user id read from preferences in initView, 0 when absent; it is only passed as the
     * profile id to MobclickAgent.onProfileSignIn.
     */
    private int userId;
    private TextView tv_service_term, tv_privacy_policy;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_login);
        initView();
        subscribe = RxBus.subscribe(ChangeEvent.class)
                .subscribe(changeSubscriber);
        // Read from the launching intent, defaulting to false; only onBackPressed consults it.
        goBackToDeskTop = getIntent().getBooleanExtra(EXTRA_KEY_BACK_TO_DESKTOP, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity; with the extra set, the whole
        // task moves to the background instead.
        if (goBackToDeskTop) {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the window is torn down, so it is not left
        // attached to a destroyed activity.
        if (dialogPrivacyPolicy != null && dialogPrivacyPolicy.isShowing())
            dialogPrivacyPolicy.dismiss();
        // Releasing the subscription stops changeSubscriber from receiving events after
        // destruction; it relies on onCreate having assigned it.
        subscribe.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void initView() {
        ivLogo = findViewById(R.id.iv_logo);
        animation_view = findViewById(R.id.animation_view);
        cd_phoneNum_login = findViewById(R.id.cd_phoneNum_login);
        tv_register = findViewById(R.id.tv_register);
        mrb_wechat_login = findViewById(R.id.mrb_wechat_login);
        mrb_webo_login = findViewById(R.id.mrb_webo_login);
        cbAgree = findViewById(R.id.checkbox_agree_policy);
        tv_service_term = findViewById(R.id.tv_service_term);
        tv_service_term.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_privacy_policy = findViewById(R.id.tv_privacy_policy);
        tv_privacy_policy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_service_term.setOnClickListener(view -> {
            UserManager.getInstance().goWebRefresh(activity, "pages/agreement/termsOfUse.html");
        });
        tv_privacy_policy.setOnClickListener(view -> {
            UserManager.getInstance().goWebRefresh(activity, "pages/agreement/privacyStatement.html");
        });


        // Each of the three login buttons follows the same gate: with the checkbox unticked, the
        // privacy dialog opens with the button's view id so the chosen login can resume after
        // agreement.
        cd_phoneNum_login.setOnClickListener(view -> {
            if (!cbAgree.isChecked()) {
                showPrivacyDialog(view.getId());
                return;
            }
            phoneLogin();
        });
        // Registration is not gated on the checkbox, and unlike the third-party path in
        // ResultSubscriber no login_info extra is sent.
        tv_register.setOnClickListener(view -> {
            MobclickAgent.onEvent(activity, "Login.ToRegister");
            Intent i = new Intent(activity, RegisterGetCodeActivity.class);
            i.putExtra("login_way", "phoneNumLogin");
            startActivity(i);
        });
        mrb_wechat_login.setOnClickListener(view -> {
            if (!cbAgree.isChecked()) {
                showPrivacyDialog(view.getId());
                return;
            }
            wechatLogin();
        });
        mrb_webo_login.setOnClickListener(view -> {
            if (!cbAgree.isChecked()) {
                showPrivacyDialog(view.getId());
                return;
            }
            weiboLogin();
        });

        // Created here because authListener's onComplete calls it once a platform profile arrives.
        loginAndRegisterBiz = new LoginAndRegisterBiz(activity);

        userId = SPrefUtil.getInt("userId", 0);
        playJsonAnim();
    }

    private void openDorrefenTestActivity(View view) {
        Intent intent = new Intent(activity, DorrefenTestKotlinActivity.class);
        startActivity(intent);
    }

    private void phoneLogin() {
        MobclickAgent.onEvent(activity, "Login.Mobile");
        Intent i = new Intent(activity, LoginPhoneNumActivity.class);
        startActivity(i);
    }

    /**
     * Without the Weibo client package only a toast is shown; no loading dialog or SDK request is
     * started.
     */
    private void weiboLogin() {
        if (TaoBaoUtitl.isPkgInstalled(this, "com.sina.weibo")) {
            MobclickAgent.onProfileSignIn("WB", String.valueOf(userId));
            MobclickAgent.onEvent(activity, "Login.Weibo");
            showLoading();
            // The loading dialog stays up until authListener's onError or onCancel, or until
            // ResultSubscriber receives the server answer.
            UMShareAPI.get(LoginThreeActivity.this).getPlatformInfo(activity, SHARE_MEDIA.SINA, authListener);
        } else {
            DToast.showShort(getText(R.string.unstall_vb));
        }
    }

    private void wechatLogin() {
        // Same flow as weiboLogin, checking for the WeChat client package and requesting the
        // WEIXIN profile.
        if (TaoBaoUtitl.isPkgInstalled(this, "com.tencent.mm")) {
            MobclickAgent.onProfileSignIn("WECHAT", String.valueOf(userId));
            MobclickAgent.onEvent(activity, "Login.Wechat");
            showLoading();
            UMShareAPI.get(LoginThreeActivity.this).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            DToast.showShort(getText(R.string.unstall_vx));
        }
    }

    /**
     * id selects which login resumes after agreement: the phone card and WeChat button ids are
     * matched explicitly, and any other id runs the Weibo login. Declining leaves the checkbox
     * unticked and does nothing else.
     */
    private void showPrivacyDialog(int id) {
        dialogPrivacyPolicy = new DialogPrivacyPolicy2(this);
        if (isFinishing() || dialogPrivacyPolicy.isShowing())
            return;
        dialogPrivacyPolicy.show();
        dialogPrivacyPolicy.setDialogPrivacyListener(isAgree -> {
            if (isAgree) {
                cbAgree.setChecked(true);
                if (id == R.id.cd_phoneNum_login) {
                    phoneLogin();
                } else if (id == R.id.mrb_wechat_login) {
                    wechatLogin();
                } else {
                    weiboLogin();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK deliver the authorization outcome to
        // authListener after the external app returns.
        UMShareAPI.get(LoginThreeActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the profile from the latest completed authorization; each ResultSubscriber keeps its
     * own reference to the same object.
     */
    public UserInfo wechatBean;
    public Gson gson = new Gson();
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Logger.d("authListeneronStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logger.d("onComplete");
            Logger.d(platform.toString());
            // The SDK supplies a flat string map, and keys a platform does not send come back
            // null. Of these values only name, iconurl, unionid, openid and uid are used below.
            String unionid = data.get("unionid");
            String screen_name = data.get("screen_name");
            String city = data.get("city");
            String accessToken = data.get("accessToken");
            String refreshToken = data.get("refreshToken");
            String gender = data.get("gender");
            String province = data.get("province");
            String openId = data.get("openid");
            String profile_image_url = data.get("profile_image_url");
            String country = data.get("country");
            String access_token = data.get("access_token");
            String iconurl = data.get("iconurl");
            String name = data.get("name");
            String uid = data.get("uid");
            String expiration = data.get("expiration");
            String language = data.get("language");
            String expires_in = data.get("expires_in");

            wechatBean = new UserInfo();
            wechatBean.setUserName(name);
            wechatBean.setUserIcon(iconurl);
            wechatBean.setUnionid(unionid);


            // The platform name decides the id. WEIXIN uses openid together with unionid for the
            // WeChat call; any other platform is treated as Weibo and uses uid.
            if (platform.toString().equalsIgnoreCase("WEIXIN")) {
                wechatBean.setUserId(openId);
                loginAndRegisterBiz.loginWithWechat(wechatBean.getUserId(), unionid)
                        .subscribe(new ResultSubscriber(wechatBean, platform.toString()));
            } else {
                wechatBean.setUserId(uid);
                loginAndRegisterBiz.loginWithWeibo(uid)
                        .subscribe(new ResultSubscriber(wechatBean, platform.toString()));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Logger.d("onError");
            // Dismissal is attempted only while a loading dialog exists and the activity is alive,
            // so a callback arriving during or after finishing does not touch the window.
            if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                dismissLoading();
            }
            // Errors without a message show no toast; the loading dialog is still dismissed above.
            if (throwable != null && throwable.getMessage() != null) {
                DToast.showShort(throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Logger.d("onCancel");
            if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                dismissLoading();
            }
        }
    };

    /**
     * Carries the profile and platform name from the authorization, so an answer asking for
     * registration can forward them to RegisterGetCodeActivity.
     */
    private class ResultSubscriber extends Subscriber<ThirdLoginBean> {
        UserInfo wechatBean;
        String platform;

        public ResultSubscriber(UserInfo userinfo, String platformname) {
            platform = platformname;
            wechatBean = userinfo;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // A failed request hides the loading dialog and shows a generic error toast, leaving
            // the user on this screen to retry.
            if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                dismissLoading();

            }
            DToast.showShort(getString(R.string.request_error));
        }

        @Override
        public void onNext(ThirdLoginBean resultData) {
            if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                dismissLoading();

            }
            // Code "87" opens registration with login_way set to the platform name and the profile
            // serialized as JSON in login_info. Code "00" reads the user's mobile, opens
            // MainActivity, writes a preference and finishes. Any other code shows the server's
            // return message.
            if (resultData.getCode().equals("87")) {
                Intent i = new Intent(activity, RegisterGetCodeActivity.class);
                i.putExtra("login_way", platform);
                i.putExtra("login_info", gson.toJson(wechatBean));
                startActivity(i);
            } else if (resultData.getCode().equals("00")) {
                String mobile = resultData.getReturnData().getUser().getMobile();
                startActivity(new Intent(activity, MainActivity.class));
                SPrefUtil.putString(mobile, "firstLogin");
                finish();
            } else {
                DToast.showShort(resultData.getReturnMsg());
            }
        }
    }

    /**
     * Loads the named animation asset with hardware rendering, rewinds to progress 0 and plays it
     * once. The listener only logs, so the animation stops on its last frame.
     */
    private void setComposition(String josnName) {
        animation_view.setRenderMode(RenderMode.HARDWARE);
        animation_view.setProgress(0f);
        animation_view.setAnimation(josnName);
        animation_view.loop(false);
        animation_view.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Logger.d("onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Logger.d("onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Logger.d("onAnimationRepeat");

            }
        });
        animation_view.playAnimation();
    }


    private void playJsonAnim() {
        // The four background animations are candidates; RandomUntil.getNum(4) supplies the index.
        String[] json = {"login_bg_bear.json",
                "login_bg_bear_mini.json",
                "login_bg_luna4_plus.json",
                "login_bg_ufo.json"};
        // Any exception, such as an index outside 0 to 3 or a failed asset load, is only printed,
        // and the screen stays without a background animation.
        try {
            setComposition(json[RandomUntil.getNum(4)]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned in onCreate and unsubscribed in onDestroy.
     */
    public Subscription subscribe;
    /**
     * Intent extra key that callers set to true to make back send the task to the background.
     */
    public static final String EXTRA_KEY_BACK_TO_DESKTOP= "EXTRA_KEY_BACK_TO_DESKTOP";
    private boolean goBackToDeskTop = false;
    /**
     * rxbus receive event
     */
    int eventType;
    public Subscriber changeSubscriber = new Subscriber<ChangeEvent>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(ChangeEvent changeEvent) {
            eventType = changeEvent.getEventType();
            // Only AppConstants.EVENT_CODE_111 has an effect, finishing this screen; other event
            // types are stored in eventType and otherwise ignored.
            switch (eventType) {
                case AppConstants.EVENT_CODE_111:
                    finish();
                    break;
            }
        }
    };
}
