/*
 * Hosts a web page in an X5WebView, set up entirely from intent extras: the URL, title bar
 * visibility, share data, layout mode, back behaviour and an optional countdown that sends one GET
 * or POST when it ends. onCreate reads the extras and inflates the layout, then initView builds
 * the top bar and constraints, starts the countdown and posts a delayed message whose handler
 * creates the JS bridge and page manager and loads the URL. Once the countdown request completes,
 * flagRefresh is set and every later onResume reloads the page. Back either restarts at the main
 * or login screen or goes through the bridge, and sharing appends the user id to the link before
 * choosing a mini-program or dialog path.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.loginAndRegister.LoginThreeActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.bean.AddPointBean;
import com.dorrefen.foreoasianapp.bean.ShareEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.CameratLauncher;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestPermissionLauncher;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.foreoasianapp.utils.AndroidBug5497Workaround;
import com.dorrefen.foreoasianapp.utils.CharmManager;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.PhotoPickerHelper;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.FreeProgressBar;
import com.dorrefen.foreoasianapp.widget.X5WebView;
import com.dorrefen.foreoasianapp.widget.dialog.ShareDialogTwoOption;
import com.dorrefen.foreoasianapp.widget.webview.NativePluginX5;
import com.dorrefen.foreoasianapp.widget.webview.WebViewManageX5;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import rx.Subscriber;

public class X5WebViewActivity extends BaseActivity {

    public static String URL = "url"; //webView打开的URL
    /**
     * Value is in seconds; initCountdownSet multiplies it by 1000 for the timer.
     */
    public static String DURATION_TIME = "durationTime"; //webView打开URL倒计时,
    public static String REQUEST_METHOD = "requestMethod"; //请求方式
    public static String REQUEST_PATH = "requestPath"; //请求地址
    public static String REQUEST_POSTBODY = "requestPostBody"; //请求JSON串

    /**
     * Set to true only when the countdown request completes; being static, the value persists
     * after this activity finishes.
     */
    public static Boolean RELOAD_FLAG = false;

    public static String SHARE_X5 = "SHARE_X5";
    public static String goBackMain = "goBackMain";
    public static String HAVA_TITLE = "hava_title";
    public static String CLOSE_PAGE = "isShowRightDeleteBtn";//显示右侧关闭页面按钮
    public static String FILL_WEBVIEW = "fillWebView"; //是否填充web
    public static String GOBACK_TO_MAIN = "goBackToMain";
    public static String IS_SHOW_COUNT = "showCount";//是否显示倒计时
    public static String STATISTICS = "statistics";//统计埋点
    private boolean backMain = false;
    private boolean isShowRightDeleteBtn = false;
    private boolean fillWebView = false;
    private boolean goBackToMain = false;
    private boolean isShowCount = false;
    private TopBarManager topBarManage;
    private String url;
    private int durationTime; //倒计时时间
    private String requestMethod, requestPath, requestPostBody; //请求方式 请求地址 请求JSON串

    private X5WebView mWebView;
    private ViewGroup mViewParent;
    private NativePluginX5 nativePlugin;
    private WebViewManageX5 webViewManageX5;
    private FreeProgressBar webProgress;
    private ShareEntity shareEntity;
    private String baseShareLink;
    private ImageView iv_countdown_bg;
    private TextView tv_countdown_text;
    private CountDownTimer timer;
    private String statistics = "";
    /**
     * Becomes true only after the countdown request completes; from then on each onResume reloads
     * the URL.
     */
    private boolean flagRefresh = false;

    public PhotoPickerHelper photoPicker;

    /**
     * Created as field initializers, so both exist before onCreate runs.
     */
    public RequestPermissionLauncher requestPermissionLauncher = new RequestPermissionLauncher(this);
    public CameratLauncher cameratLauncher = new CameratLauncher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(URL);
        durationTime = getIntent().getIntExtra(DURATION_TIME, 0);
        requestMethod = getIntent().getStringExtra(REQUEST_METHOD);
        requestPath = getIntent().getStringExtra(REQUEST_PATH);
        requestPostBody = getIntent().getStringExtra(REQUEST_POSTBODY);

        shareEntity = (ShareEntity) getIntent().getSerializableExtra(SHARE_X5);
        backMain = getIntent().getBooleanExtra(goBackMain, false);
        isShowRightDeleteBtn = getIntent().getBooleanExtra(CLOSE_PAGE, false);
        fillWebView = getIntent().getBooleanExtra(FILL_WEBVIEW, false);
        goBackToMain = getIntent().getBooleanExtra(GOBACK_TO_MAIN, false);
        // Unlike the other flags this defaults to true, so the countdown shows unless the caller
        // passes false.
        isShowCount = getIntent().getBooleanExtra(IS_SHOW_COUNT, true);
        statistics = getIntent().getStringExtra(STATISTICS);
        // Extras are read before the layout and initView, because initTitle uses shareEntity,
        // fillWebView and the title flag.
        setContentView(R.layout.layout_web_x5);
        AndroidBug5497Workaround.assistActivity(this);
        initView();
        photoPicker = new PhotoPickerHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load comes from init via the handler; this path only reloads after the
        // countdown request has completed.
        if (flagRefresh) {
            loadUrl();
        }
    }

    private void loadUrl() {
        // webViewManageX5 stays null until the delayed MSG_INIT_UI message runs init, so a resume
        // before that loads nothing.
        if (webViewManageX5 != null && mWebView != null && !activity.isFinishing())
            webViewManageX5.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        flagRefresh = false;
        // Cancelling stops onFinish from firing requestApi after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        initTitle();
        mViewParent = findViewById(R.id.webView1);
        webProgress = findViewById(R.id.webProgress);
        iv_countdown_bg = findViewById(R.id.iv_countdown_bg);
        tv_countdown_text = findViewById(R.id.tv_countdown_text);
        mWebView = findViewById(R.id.x5WebView);
        // Defers init by 10 ms through the handler, so the web view setup runs on a later
        // main-loop turn, not inside onCreate.
        mTestHandler.sendEmptyMessageDelayed(MSG_INIT_UI, 10);
        initCountdownSet();
    }

    public static final int MSG_INIT_UI = 1;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so init runs there; only MSG_INIT_UI is acted on.
     */
    private Handler mTestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT_UI) {
                init();
            }
            super.handleMessage(msg);
        }
    };

    private void initCountdownSet() {
        // No timer is made when the duration is 0 or no request method was given, so no request is
        // sent and flagRefresh stays false.
        if (durationTime == 0 || !StrUtil.isNotEmpty(requestMethod)) {
            iv_countdown_bg.setVisibility(View.INVISIBLE);
            tv_countdown_text.setVisibility(View.INVISIBLE);
            return;
        } else {
            // isShowCount only controls visibility; the timer and the final request run either
            // way.
            if (isShowCount) {
                iv_countdown_bg.setVisibility(View.VISIBLE);
                tv_countdown_text.setVisibility(View.VISIBLE);
                GlideUtils.loadGIF(activity, R.drawable.icon_webview_countdown_bg, iv_countdown_bg);
            } else {
                iv_countdown_bg.setVisibility(View.INVISIBLE);
                tv_countdown_text.setVisibility(View.INVISIBLE);
            }
            // With durationTime 5 this counts 5000 ms, ticking about once per second.
            timer = new CountDownTimer(durationTime * 1000L, 1000) {
                //millisUntilFinished 还剩下的毫秒数 millisInFuture 总倒数
                @Override
                public void onTick(long millisUntilFinished) {
                    if (isShowCount) {
                        // Adding 1 rounds the remaining time up, so a tick reporting 4990 ms shows
                        // 5 and one near 990 ms shows 1; 0 is never shown.
                        tv_countdown_text.setText(millisUntilFinished / 1000 + 1 + "");
                    }
                }

                @Override
                public void onFinish() {
                    iv_countdown_bg.setVisibility(View.INVISIBLE);
                    tv_countdown_text.setVisibility(View.INVISIBLE);
                    // Runs once, when the timer ends, with the values captured from the intent.
                    requestApi(requestMethod, requestPath, requestPostBody);
                }
            }.start();
        }
    }

    private void requestApi(String requestMethod, String requestPath, String requestPostBody) {
        // Completion sets both reload flags; an error leaves them unchanged, so no reload follows.
        Subscriber subscriber = new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                RELOAD_FLAG = true;
                flagRefresh = true;
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Object o) {
                try {
                    // The response arrives untyped, so it is turned back into JSON and parsed as
                    // AddPointBean; any parse failure is caught and ignored.
                    String gsonString = GsonUtil.GsonString(o);
                    AddPointBean addPointBean = GsonUtil.GsonToBean(gsonString, AddPointBean.class);
                    // The server message is shown only when the call succeeded, data is present
                    // and addPoint is true.
                    if (addPointBean.success && addPointBean.data != null && addPointBean.data.addPoint) {
                        DToast.showLong(addPointBean.data.msg);
                    }
                } catch (Exception e) {
                }
            }
        };
        // The method is matched ignoring case; any value other than GET or POST sends nothing and
        // the subscriber never runs.
        if (requestMethod.equalsIgnoreCase("GET")) {
            homeAboutBiz.get(requestPath).subscribe(subscriber);
        } else if (requestMethod.equalsIgnoreCase("POST")) {
            homeAboutBiz.post(requestPath, requestPostBody).subscribe(subscriber);
        }

    }

    private void initTitle() {
        View topView = activity.findViewById(R.id.topBar);
        topBarManage = new TopBarManager(activity, topView);
        // The back icon uses the same goBack path as the hardware back button.
        topBarManage.setLeftBackIconBlack(true, view -> {
            goBack();
        });
        topBarManage.setTitleStyled(true, "", activity.getResources().getColor(R.color.black));
        // The share button appears only when the intent carried a ShareEntity.
        if (shareEntity != null) {
            topBarManage.setRightButton(true, getResources().getDrawable(R.drawable.icon_share_pink), null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toShare(shareEntity);
                }
            });
        }
        // Defaults to true, so the top bar is hidden only when the caller passes false.
        boolean hava_title = getIntent().getBooleanExtra(HAVA_TITLE, true);
        Logger.d("booleanExtra" + hava_title);
        topBarManage.setVisible(hava_title);
        ConstraintLayout web_layout = activity.findViewById(R.id.web_layout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(web_layout);
        // In fill mode webView1 is pinned to the parent's top and sits under the top bar;
        // otherwise it starts below web_topbar. Both modes pin the bottom to the parent.
        if (fillWebView) {
            constraintSet.connect(R.id.webView1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(R.id.webView1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        } else {
            constraintSet.connect(R.id.webView1, ConstraintSet.TOP, R.id.web_topbar, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.webView1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        constraintSet.applyTo(web_layout);
    }


    /**
     * With a stored token the token is set on UserManager and MainActivity opens, otherwise the
     * login screen; this activity finishes in both cases.
     */
    private void goMainPage() {
        judgeIsFirstEnter();
        String token = SPrefUtil.getString("token");
        if (StrUtil.isNotEmpty(token)) {
            UserManager.getInstance().setToken(token);
            startActivity(new Intent(activity, MainActivity.class));
        } else {
            startActivity(new Intent(activity, LoginThreeActivity.class));
        }
        finish();
    }

    /**
     * The "first_enter" marker is written on the first call, which stores is_first_enter 0; every
     * later call stores 1.
     */
    private void judgeIsFirstEnter() {
        String first_enter = SPrefUtil.getString("first_enter");
        if (StrUtil.isEmpty(first_enter)) {
            SPrefUtil.putString("first_enter", "first_enter");
            SPrefUtil.putInt("is_first_enter", 0);
        } else {
            SPrefUtil.putInt("is_first_enter", 1);
        }
    }

    private void init() {
        // The longer constructor, taking the close-button flag, is used only when that button was
        // requested.
        if (this.isShowRightDeleteBtn) {
            nativePlugin = new NativePluginX5(activity, mWebView, topBarManage, loadingDialog, isShowRightDeleteBtn);
        } else {
            nativePlugin = new NativePluginX5(activity, mWebView, topBarManage, loadingDialog);
        }
        nativePlugin.goBackToMain = goBackToMain;
        webViewManageX5 = new WebViewManageX5(activity, mWebView, webProgress, topBarManage);
        // The bridge is exposed to page scripts as SysClientJs and is registered before loadUrl,
        // so it exists on the first load.
        webViewManageX5.addJavascriptInterface(nativePlugin, "SysClientJs");
        webViewManageX5.loadUrl(url);
        showLoading();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        // backMain takes priority over page history; otherwise the bridge handles back, and before
        // init runs nativePlugin is null so back does nothing.
        if (backMain) {
            goMainPage();
        } else {
            if (nativePlugin != null) {
                nativePlugin.goBack();
            }
        }
    }


    private void toShare(ShareEntity shareEntity) {
        // The first link is cached because setShareLink overwrites the entity's link; without it
        // each tap would append another uid. With user 7, "page" becomes "page?uid=7" and
        // "page?p=1" becomes "page?p=1&uid=7".
        if (baseShareLink == null) {
            baseShareLink = shareEntity.getShareLink();
        }
        String shareLink = baseShareLink;
        Integer userId = UserManager.getInstance().getUserId();
        if (shareLink.contains("?")) {
            shareEntity.setShareLink(shareLink + "&uid=" + userId);
        } else {
            shareEntity.setShareLink(shareLink + "?uid=" + userId);
        }
        // Only an exact "miniProgram" type takes the direct mini-program share; every other type,
        // including null, opens the dialog.
        if ("miniProgram".equals(shareEntity.getShareType())) {
            shareMiniProgram(shareEntity);
        } else {
            shareWxNormal(shareEntity);
        }
    }

    private void shareWxNormal(ShareEntity shareEntity) {
        // A separate HomeAboutBiz instance is built for the charm call made after a successful
        // share.
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        ShareDialogTwoOption shareDialogUseYOUMENG = new ShareDialogTwoOption(this.activity, shareEntity);
        shareDialogUseYOUMENG.show();
        shareDialogUseYOUMENG.setListener(new ShareDialogTwoOption.ShareDialogListener() {
            @Override
            public void shareStart() {
                // Starting a share shows the loading indicator and closes the option dialog.
                showLoading();
                if (shareDialogUseYOUMENG != null && shareDialogUseYOUMENG.isShowing()) {
                    shareDialogUseYOUMENG.dismiss();
                }
            }

            @Override
            public void shareSuccess() {
                dismissLoading();
                shareDialogUseYOUMENG.dismiss();
                /*分享成功增加魅力值*/
                timer(1000, timerCallback -> {
                    CharmManager charmManager = new CharmManager(homeAboutBiz, activity);
                    charmManager.addCharmsByDay(100, CharmManager.EVERY_BANNER_HOME);
                    charmManager.setCharmChangeListener(() -> {
                    });
                });

            }

            @Override
            public void shareCancel() {
                dismissLoading();
                shareDialogUseYOUMENG.dismiss();
                DToast.showShort("分享取消");
            }
        });
    }

    private void shareMiniProgram(ShareEntity shareEntity) {
        // path：小程序的页面路径
        UMMin umMin = new UMMin(shareEntity.getShareLink());
        // userName：小程序原始ID
        umMin.setThumb(new UMImage(activity, shareEntity.getShareSmallIcon()));
        umMin.setTitle(shareEntity.getShareTitle());
        umMin.setDescription(shareEntity.getShareDescription());
        umMin.setPath(shareEntity.getShareLink());
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        // Shares straight to SHARE_MEDIA.WEIXIN with no dialog; each callback dismisses the
        // loading indicator, and errors and cancels also show a toast.
        new ShareAction(activity).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA shareMedia) {
                        showLoading();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {
                        dismissLoading();
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                        dismissLoading();
                        DToast.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {
                        dismissLoading();
                        DToast.showShort("分享取消");
                    }
                }).share();
    }

    @Override
    protected boolean isNeedFastDoubleClick() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps the loading dialog from staying up while another screen, such
        // as a share target, is in front.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoading();
        }
    }

}
