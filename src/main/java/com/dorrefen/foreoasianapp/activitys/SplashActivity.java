/*
 * Runs the splash screen: it reads cached opening-page ads from shared preferences, picks the
 * first one whose time window contains the current time, and shows it as an image or GIF or plays
 * it from a previously downloaded video file. Otherwise it falls back to the plain splash image.
 * The countdown finishing, the skip button, the video completing, an image load failure and the
 * fallback path all lead to toPrivacyDialogOrMultiPermission. That method shows the privacy dialog
 * until the user agrees, then initializes third-party SDKs and opens either the main page or the
 * login page. The isClickADLink flag stops the countdown from routing once an ad click or a
 * navigation has begun. Push extras and ACTION_VIEW deep links are also read from the launching
 * intent.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.jzvd.Jzvd;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.loginAndRegister.LoginThreeActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig;
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer;
import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;
import com.dorrefen.foreoasianapp.bean.OpeningPageListEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.WebActionModel;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.download.helper.TasksManager;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.utils.AppAnalyzeUtils;
import com.dorrefen.foreoasianapp.utils.DateUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TaskService;
import com.dorrefen.foreoasianapp.utils.ThirdPartySdkInitUtils;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.widget.SplashCountDownView;
import com.dorrefen.foreoasianapp.widget.dialog.DialogPrivacyPolicy;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动欢迎页activity
 */
public class SplashActivity extends BaseActivity {
    /**
     * Countdown shown on the skip button; its finish callback routes onward only while
     * isClickADLink is false.
     */
    public SplashCountDownView mCdView;
    private AutoVideoPlayer videoView;
    public RelativeLayout rl_img_content;
    public ImageView iv_sp;
    public LinearLayoutCompat skipView;
    public AppCompatTextView skipText;
    private CheckBox cbSound;
    private View content_videoView;
    private String pushlink;
    private String link_type;
    private WebActionModel webActionMode;
    private String TAG = "SplashActivity";

    private DialogPrivacyPolicy dialogPrivacyPolicy;
    private ForeodSpdialog foreodSpdialog;

    /**
     * Set to true when an ad is clicked and when LoginOrMainPage starts. It is reset to false when
     * a click leads nowhere, so the countdown can still route.
     */
    private boolean isClickADLink = false;
    /**
     * True from onCreate or onResume until onPause; showPrivacyDialog does nothing while it is
     * false.
     */
    private boolean isOnResume = false;
    /**
     * Cleared on the first onPause, so every later onResume runs the routing check again.
     */
    private boolean isFirst = true;
    public MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Set here as well as in onResume, because defaultVedio can reach showPrivacyDialog during
        // onCreate, before onResume has run.
        isOnResume = true;
        initCommonLib();
        getPushInfo();
        getIntentAction();

        content_videoView = findViewById(R.id.content_videoView);
        rl_img_content = findViewById(R.id.rl_img_content);
        iv_sp = findViewById(R.id.iv_sp);
        mCdView = findViewById(R.id.cd_view);
        skipView = findViewById(R.id.skipView);
        skipText = findViewById(R.id.skipText);
        videoView = findViewById(R.id.player_view);
        cbSound = findViewById(R.id.cbSound);
        // Video always starts muted. The checkbox's checked state starts as the inverse of the
        // "SOUND" preference, so it is unchecked when that preference is missing.
        videoView.setVolume(0.0f);
        cbSound.setChecked(!SPrefUtil.getBoolean("SOUND", true));
        DateUtils.getTimeStameMs();
        DateUtils.dateToTimestampMs("2019-07-15 12:00:00");
        DateUtils.dateToTimestampMs("2019-08-15 23:59:59");
        // Null when no cached ad is active at this moment.
        OpeningPageListEntity.ReturnDataBean.OpeningPageListBean openingPageListBean = getOpeningPageBean();
        // The ad's skip colour tints the countdown text, the skip label and the skip background;
        // Color.parseColor accepts forms such as "#FF0000" and throws on anything it cannot parse.
        if (openingPageListBean != null && !TextUtils.isEmpty(openingPageListBean.getSkipColor())) {
            String skipColorParse = openingPageListBean.getSkipColor();
            int skipColor = Color.parseColor(skipColorParse);
            mCdView.setPaintTextColor(skipColor);
            skipText.setTextColor(skipColor);
            skipView.setBackgroundTintList(ColorStateList.valueOf(skipColor));
        }
        // showType is compared case-insensitively; a null bean or an unknown type takes the
        // fallback path.
        if (openingPageListBean == null) {
            defaultVedio();
        } else if ("GIF".equalsIgnoreCase(openingPageListBean.getShowType())
                || "IMAGE".equalsIgnoreCase(openingPageListBean.getShowType())) {
            reportSplashShow(openingPageListBean.getLinkType(), openingPageListBean.getLink());
            rl_img_content.setVisibility(View.VISIBLE);
            iv_sp.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The click handler is attached only after the image has loaded, so a failed load
            // leaves nothing clickable and routes straight away through defaultVedio.
            GlideUtils.loadUrlImgAndGIF(activity, openingPageListBean.getShowUrl(), iv_sp, new GlideUtils.MyGlideListener() {
                @Override
                public void onLoadFailed() {
                    defaultVedio();


                }

                @Override
                public void onResourceReady() {
                    iv_sp.setOnClickListener(view -> onLinkCLick(openingPageListBean));
                }
            });
        } else if ("VIDEO".equalsIgnoreCase(openingPageListBean.getShowType())) {
            reportSplashShow(openingPageListBean.getLinkType(), openingPageListBean.getLink());
            // Video ads are only played from a file already downloaded to the path TasksManager
            // derives from the URL; a missing file means the fallback path.
            File fileByUrl = getFileByUrl(openingPageListBean.getShowUrl());
            if (fileByUrl.exists()) {
                playVedio(fileByUrl, openingPageListBean);
            } else {
                defaultVedio();
            }
        } else {
            defaultVedio();
        }

        // Skip ignores the remaining countdown and routes immediately.
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPrivacyDialogOrMultiPermission();
            }
        });
        mCdView.setTextPaintStyle(Paint.Style.FILL);
        mCdView.setOnLoadingFinishListener(new SplashCountDownView.OnLoadingFinishListener() {
            @Override
            public void finish() {
                //倒计时结束
                if (!isClickADLink) {
                    toPrivacyDialogOrMultiPermission();

                }
            }
        });
        // Started on every path, including the fallback path, which may already have begun
        // routing.
        mCdView.start();

        AppAnalyzeUtils.appEvent(this, "active", null);
    }

    public void initCommonLib() {
        initAppResourceModule();
        initCommonLibModule();

    }

    /**
     * Logs a "SparkingPage.Show" analytics event carrying the ad's link type and target URL;
     * reportSplashClick below does the same under "SparkingPage.Click".
     */
    private void reportSplashShow(String type, String targetUrl) {
        Map<String, String> beanMaps = new HashMap<>();
        beanMaps.put("type", type);
        beanMaps.put("targetUrl", targetUrl);
        UmAnalyzeUtils.logEvent(activity, "SparkingPage.Show", beanMaps);
    }

    private void reportSplashClick(String type, String targetUrl) {
        Map<String, String> beanMaps = new HashMap<>();
        beanMaps.put("type", type);
        beanMaps.put("targetUrl", targetUrl);
        UmAnalyzeUtils.logEvent(activity, "SparkingPage.Click", beanMaps);
    }

    private void initAppResourceModule() {
        AppResourceConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");
        AppResourceConfig.Companion.getDefaultLangCode().setValue("zh");
    }

    private void initCommonLibModule() {
        CommonLibConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");

    }

    /**
     * 展示隐私政策弹框
     */
    private void showPrivacyDialog() {
        // Shows the dialog only while resumed and not finishing, and only if the shared instance
        // is not already showing. Only an agreement continues to SDK init and routing; any other
        // answer leaves the user on this screen.
        if (isOnResume) {
            dialogPrivacyPolicy = DialogPrivacyPolicy.getInstance(this);
            if (!isFinishing() && !dialogPrivacyPolicy.isShowing()) {
                dialogPrivacyPolicy.show();
                dialogPrivacyPolicy.setDialogPrivacyListener(isAgree -> {
                    if (isAgree) {
                        ThirdPartySdkInitUtils.initSdk(DorrefenApp.get());
                        LoginOrMainPage();
                    }
                });
            }
        }
    }


    /**
     * Passing zero for both animations turns off the system transition when this activity closes.
     */
    @Override
    public void finish() {
        super.finish();
        //不要使用系统的activity Animation
        overridePendingTransition(0, 0);
    }

    /**
     * Without a token it opens the login page and does not finish; isClickADLink stays true, so
     * the countdown will not also route. With a token, type "1" opens a non-empty web link, "2"
     * opens product details with the link as seriesId, and "3" opens the coupon page only when the
     * link is "couponTypeList". Every other case resets the flag so the countdown can still route.
     */
    private void onLinkCLick(OpeningPageListEntity.ReturnDataBean.OpeningPageListBean openingPageListBean) {
        reportSplashClick(openingPageListBean.getLinkType(), openingPageListBean.getLink());
        isClickADLink = true;
        /*
         * linkType: 1 网页，2 产品详情，3 优惠券列表
         */
        String token = UserManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            UserManager.getInstance().goLoginPage(activity, true);

        } else {
            if (StrUtil.isNotEmpty(openingPageListBean.getLinkType())) {
                if ("1".equalsIgnoreCase(openingPageListBean.getLinkType())) {
                    if (StrUtil.isNotEmpty(openingPageListBean.getLink())) {
                        UserManager.getInstance().goWeb(activity, openingPageListBean.getLink(), true, false, true);

                        finish();
                    } else {
                        isClickADLink = false;
                    }
                } else if ("2".equalsIgnoreCase(openingPageListBean.getLinkType())) {
                    Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                    intent.putExtra("seriesId", openingPageListBean.getLink());
                    intent.putExtra("sourcePage", "开屏广告");
                    startActivity(intent);
                    finish();

                } else if ("3".equalsIgnoreCase(openingPageListBean.getLinkType())) {
                    if ("couponTypeList".equalsIgnoreCase(openingPageListBean.getLink())) {
                        startActivity(new Intent(activity, CharmValueToCouponActivity.class));
                        finish();
                    } else {
                        isClickADLink = false;
                    }
                } else {
                    isClickADLink = false;
                }
            } else {
                isClickADLink = false;
            }
        }

    }


    /**
     * Maps an ad URL to the local file path that the download manager uses for it.
     */
    private File getFileByUrl(String url) {
        String videoFilePath = TasksManager.createPath(url);
        return new File(videoFilePath);
    }


    private void playVedio(File videoFile, OpeningPageListEntity.ReturnDataBean.OpeningPageListBean finalOpeningPageListBean) {
        rl_img_content.setVisibility(View.GONE);
        String playUri = Uri.fromFile(videoFile).toString();
        gsyPlayVideo(playUri, false, finalOpeningPageListBean);
        // The checkbox change is posted to the UI thread before the player volume is changed.
        cbSound.setOnCheckedChangeListener((buttonView, isChecked) -> activity.runOnUiThread(() -> {
            updateVoiceBtnStatus(isChecked);
        }));
    }

    /**
     * Shows no video: it hides the skip button, shows the static image container and routes at
     * once.
     */
    private void defaultVedio() {
        skipView.setVisibility(View.INVISIBLE);
        rl_img_content.setVisibility(View.VISIBLE);

        toPrivacyDialogOrMultiPermission();

    }

    private void updateVoiceBtnStatus(boolean isChecked) {
        Log.d("tesetset", "updateVoiceBtnStatus: " + isChecked);
        videoView.setVolume(isChecked ? 1.0f : 0.0f);
    }

    /**
     * Scans the stored "save_splash_data" list in order and returns the first entry whose window
     * holds the current time, with the start excluded and the end included. For example, with
     * begin=1000 and end=2000, a time of 1000 is rejected and a time of 2000 is accepted. It
     * returns null when no entry matches or the list is empty.
     */
    private OpeningPageListEntity.ReturnDataBean.OpeningPageListBean getOpeningPageBean() {
        OpeningPageListEntity.ReturnDataBean.OpeningPageListBean openingPageListBean = null;
        List<OpeningPageListEntity.ReturnDataBean.OpeningPageListBean> openingPageListBeans = SPrefUtil.jsonToBeanList("save_splash_data", OpeningPageListEntity.ReturnDataBean.OpeningPageListBean.class);
        for (OpeningPageListEntity.ReturnDataBean.OpeningPageListBean openingPageListBeantemp : openingPageListBeans) {
            long beginDate = openingPageListBeantemp.getBeginDate();
            long endDate = openingPageListBeantemp.getEndDate();
            long timeStameMs = DateUtils.getTimeStameMs();
            if (beginDate < timeStameMs && endDate >= timeStameMs) {
                openingPageListBean = openingPageListBeantemp;
                break;
            }
        }


        return openingPageListBean;
    }

    /**
     * 获取web跳转的action
     */
    private void getIntentAction() {
        // Only ACTION_VIEW deep links are read. Their linkType and link query parameters are kept
        // on DorrefenApp for later pages, even when either parameter is absent.
        Intent intent = getIntent();
        final String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            final String scheme = intent.getScheme();
            Uri data = intent.getData();
            if (data != null) {
                String host = data.getHost();
                String path = data.getPath();
                String linkType = data.getQueryParameter("linkType");
                String link = data.getQueryParameter("link");
                DorrefenApp.setWebActionMode(new WebActionModel(linkType, link));
            }
        }
    }

    /**
     * Push extras are kept in link_type and pushlink.
     */
    private void getPushInfo() {
        //获取推送传过来的参数
        final Intent intent = getIntent();
        link_type = intent.getStringExtra("link_type");
        pushlink = intent.getStringExtra("link");
    }

    /**
     * A marker string records that the app has run before; is_first_enter becomes 0 on the first
     * run and 1 on every later run.
     */
    private void judgeIsFirstEnter() {

        if (StrUtil.isEmpty(SPrefUtil.getString("first_enter"))) {
            SPrefUtil.putString("first_enter", "first_enter");
            SPrefUtil.putInt("is_first_enter", 0);


        } else {

            SPrefUtil.putInt("is_first_enter", 1);

        }
    }

    /**
     * The stored agreement flag decides between asking for consent and proceeding. Agreement given
     * earlier skips the dialog and initializes the SDKs here.
     */
    private void toPrivacyDialogOrMultiPermission() {
        if (!SPrefUtil.getBoolean(DialogPrivacyPolicy.IS_AGREED_PRIVACY, false)) {
            showPrivacyDialog();
        } else {

            ThirdPartySdkInitUtils.initSdk(DorrefenApp.get());
            LoginOrMainPage();
        }
    }


    //登录页或首页
    private void LoginOrMainPage() {
        // Marks navigation as started so that the countdown's finish callback does not route a
        // second time.
        isClickADLink = true;
        // Posted through TaskService to the main thread. A saved token is copied into UserManager
        // and MainActivity opens; otherwise the login page opens with EXTRA_KEY_BACK_TO_DESKTOP
        // set. This activity finishes in both cases.
        TaskService.getInstance().postTaskInMain(() -> {
            judgeIsFirstEnter();
            String savedToken = SPrefUtil.getString("token");
            if (StrUtil.isNotEmpty(savedToken)) {
                UserManager.getInstance().setToken(savedToken);
                startActivity(new Intent(activity, MainActivity.class));
            } else {
                Intent intent = new Intent(activity, LoginThreeActivity.class);
                intent.putExtra("EXTRA_KEY_BACK_TO_DESKTOP", true);
                startActivity(intent);

            }
            finish();

        });


    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so that the "audio" system service comes from the application
        // context rather than this activity's context; every other service lookup is unchanged.
        super.attachBaseContext(new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                if ("audio".equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        isOnResume = false;
        if (videoView != null) {
            // Pauses playback while the screen is in the background.
            videoView.pause();
        }

        isFirst = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnResume = true;
        if (videoView != null) {
            // videoView is set in onCreate on every path, so start runs even when no video was set
            // up; any exception it throws is printed and swallowed.
            try {
                videoView.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // After the first pause, each return to the foreground tries routing again, for example to
        // show a privacy dialog that was skipped while paused.
        if (!isFirst) {
            toPrivacyDialogOrMultiPermission();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog and releases the player before destruction. The stored
        // agreement flag is then copied into HttpBase.isAgreedPrivacy.
        if (dialogPrivacyPolicy != null && dialogPrivacyPolicy.isShowing()) {
            dialogPrivacyPolicy.dismiss();
        }
        if (videoView != null) {
            videoView.releaseVideo();
        }
        HttpBase.isAgreedPrivacy = SPrefUtil.getBoolean(DialogPrivacyPolicy.IS_AGREED_PRIVACY, false);
        super.onDestroy();

    }


    /**
     * Makes the sound checkbox and the player visible, sets up the source with the cache flag
     * passed in, attaches state listeners and starts playback. Tapping the video container opens
     * the ad link.
     */
    private void gsyPlayVideo(String mUrl, boolean cache, OpeningPageListEntity.ReturnDataBean.OpeningPageListBean openingPageListBean) {
        cbSound.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setUpAutoChangePlayer(mUrl, 2, 1500L, 1500L, null, cache, false, false);
        addPlayerListener(mUrl);
        videoView.play();
        content_videoView.setOnClickListener(v -> {
            if (openingPageListBean != null) {
                onLinkCLick(openingPageListBean);
            }
        });
    }

    /**
     * The player reports state changes here; only the preparing and auto-complete states are
     * handled.
     */
    private void addPlayerListener(String url) {
        videoView.addListener(it -> {
            switch (it) {
                case Jzvd.STATE_PREPARING_PLAYING: {
                    if (null != videoView) {
                        // The volume is forced back to zero whenever playback enters preparing,
                        // whatever the sound checkbox says; the player is shown again 100 ms
                        // later.
                        videoView.setVolume(0f);
                        videoView.postDelayed(() -> {
                            if (null != videoView) {
                                videoView.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                    }
                    break;
                }
                case Jzvd.STATE_AUTO_COMPLETE : {
                    // Reaching the end of the video routes onward, just as the countdown finishing
                    // does.
                    toPrivacyDialogOrMultiPermission();
                    break;
                }
                default: break;
            }
            return null;
        });
    }
}
