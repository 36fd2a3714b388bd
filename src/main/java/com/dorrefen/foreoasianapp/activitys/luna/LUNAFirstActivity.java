/*
 * Runs the first-time activation screen for the currently connected Bluetooth device and then
 * sends the user on to a model-specific page. initView picks an intro video and cover image from
 * the device name and product label, or, for the two bear name checks, plays a Lottie animation
 * that starts activation when it begins. Activation registers the product with the server if the
 * device's MAC is not yet registered, writes a registration packet, then writes a wake-up command,
 * reads the chip ID and sends model defaults. The shared writeSucceeded flag connects the
 * asynchronous BLE callbacks to the end of the video or animation, where the screen decides
 * between the success page and the failure toast.
 */
package com.dorrefen.foreoasianapp.activitys.luna;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.dorrefen.bleforeo.callback.BleReadCallback2;
import com.dorrefen.bleforeo.callback.BleWriteCallback;

import app.ble.command.BleCommands;

import app.listener.SimpleDialogListener;

import download.manager.DownloadManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.bear.BearHintFragment;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3PlusExperienceActivity;
import com.dorrefen.foreoasianapp.activitys.luna.lunamini3.LunaMini3SettingActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.LinkMeActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.ProducRegistertBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.FileUtils;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.JsonUtils2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.RippleView;
import com.dorrefen.foreoasianapp.widget.TakePhotoButton;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;

/**
 * The base class supplies the activity field and the Bluetooth hooks overridden below. Every
 * Bluetooth write and read goes through the BleManager singleton against bleDevice on service
 * 0000fff0, and each step reaches the next only through success callbacks.
 */
public class LUNAFirstActivity extends BaseActivity implements View.OnClickListener {

    private EmptyDorrefenControlVideo videoView;
    private Button longTouchBtn;
    private RippleView rippleView;
    private TakePhotoButton takePhotoButton;
    private LinearLayout activeSuccessLayout;
    private TextView statusText;
    private TopBarManager titleBar;
    /**
     * Checked by the long-press handlers to decide whether a press starts activation and which
     * label to restore on release.
     */
    private boolean activated = false;
    private OrientationUtils orientationUtils;
    /**
     * Set only inside a wake-up write success callback; the video completion handler and the
     * animation end timer read it to choose success or failure.
     */
    private boolean writeSucceeded;
    /**
     * A raw-resource URI chosen in initView for the three non-bear names; for other names it stays
     * null when startActivation plays it.
     */
    private String videoUrl;
    /**
     * Drawable shown as the video thumbnail; set in every initView branch except the final
     * fallback.
     */
    private int coverResId;
    /**
     * Captured once in onCreate and read, without a null check, by almost every method, so a
     * current device must exist before this activity is created.
     */
    private BleDevice bleDevice;
    /**
     * Kept so onDestroy can unsubscribe from the RxBus ChangeEvent stream.
     */
    private Subscription subscription;
    private LottieAnimationView animationView;
    /**
     * Held in fields so onPause can dismiss whichever dialog is open.
     */
    private ForeodSpdialog noRealDialog;
    private Foreod2Spdialog disconnectDialog;

    private HomeAboutBiz homeAboutBiz;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna_first);
        // Must run before initView, which branches on this device's name.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        initView();
        homeAboutBiz = new HomeAboutBiz(activity);
        getIntent().getBooleanExtra("isJumpRegister", false);
        initTitleBar();
        // Names containing BEAR in any case skip the immediate start, because their activation
        // begins from the animation's start callback set up in initView.
        if (!bleDevice.getName().toUpperCase().contains("BEAR"))
            startActivation();
        // Each bus event is cast to ChangeEvent and handed to an empty handler; errors and
        // completion are ignored.
        subscription = RxBus.subscribe(ChangeEvent.class).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object arg) {
                onChangeEvent((ChangeEvent) arg);
            }

            public void onChangeEvent(ChangeEvent event) {
            }
        });
    }

    /**
     * The id computed from the download URL is used directly as a local file path, so the file
     * exists only if that URL was downloaded to that path earlier.
     */
    private File getActiveFile(String activeAnimationUrl) {
        String uri = DownloadManager.computeTaskId(activeAnimationUrl);
        return new File(uri);
    }

    @Override
    protected void onResume() {
        // Video pause and resume follow the activity lifecycle so playback stops while the screen
        // is hidden.
        GSYVideoManager.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        GSYVideoManager.onPause();
        // Dismissing the disconnect dialog here also fires its dismiss listener, which starts the
        // main screen and finishes this activity.
        dismissDialogs();
        super.onPause();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the player, the orientation listener and the bus subscription in that order
        // before telling the device to stop.
        GSYVideoManager.releaseAllVideos();
        if (null != orientationUtils)
            orientationUtils.releaseListener();
        if (subscription != null)
            subscription.unsubscribe();
        // This exact-case check sends the empty command for every name except the mini model,
        // including the bear names.
        if (!"LUNA MINI3".equals(bleDevice.getName()))
            BleManager.getInstance().sendEmptyCommand();
        super.onDestroy();
    }

    @Override
    public void initView() {
        videoView = findViewById(R.id.videoView);
        longTouchBtn = findViewById(R.id.longTouchBtn);
        rippleView = findViewById(R.id.rippleView);
        takePhotoButton = findViewById(R.id.button_take);
        activeSuccessLayout = findViewById(R.id.ll_active_success);
        statusText = findViewById(R.id.tv_status);
        animationView = findViewById(R.id.animation_view);


        // Long press drives the manual activation path; a short click and onFinish do nothing.
        takePhotoButton.setOnProgressTouchListener(new TakePhotoButton.OnProgressTouchListener() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onClick(TakePhotoButton view) {
            }

            @Override
            public void onLongClick(TakePhotoButton view) {
                rippleView.setVisibility(View.INVISIBLE);
                takePhotoButton.start();
                longTouchBtn.setBackgroundResource(R.drawable.round_btn_bg_pink_press);
                // A press starts activation only while the flag is clear; startActivation itself
                // does not change the flag.
                if (!activated) {
                    startActivation();
                }
            }

            @Override
            public void onLongClickUp(TakePhotoButton view) {
                rippleView.setVisibility(View.VISIBLE);
                longTouchBtn.setBackgroundResource(R.drawable.round_btn_bg_pink);
                // Calls this listener's own empty onFinish, so it has no effect beyond the lines
                // that follow.
                onFinish();
                if (activated) {
                    longTouchBtn.setText("已激活");
                    GSYVideoManager.onPause();
                } else {
                    // When activation has not been confirmed the label returns to its prompt and
                    // the video is hidden and paused, so the next long press starts over.
                    longTouchBtn.setText("激活\n长按5秒");
                    videoView.setVisibility(View.INVISIBLE);
                    GSYVideoManager.onPause();
                }
            }

        });
        longTouchBtn.setText("激活\n长按5秒");


        // Product label of the connected device; it picks the video and cover variant and is
        // passed to analytics and to the next page.
        productId = UserManager.getInstance().getBleDeviceInfoBean().getDeviceBean().getProductLable();

        // Names here are compared ignoring case, while activateDevice and goToSuccessPage compare
        // them exactly. For example, a name of "Luna 3" takes this branch but the default branches
        // there.
        if ("LUNA 3".equalsIgnoreCase(bleDevice.getName())) {
            if ("F057A".equalsIgnoreCase(productId) || "F057T".equalsIgnoreCase(productId)) {
                // Each unmatched product code falls back to one of the listed entries for that
                // model.
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0000;
                // The cover is shown as the player thumbnail until the video starts.
                coverResId = R.drawable.luna3_hong_big_img;
            } else if ("F9144".equalsIgnoreCase(productId)||"F914T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0002;
                coverResId = R.drawable.luna3_lan_big_img;
            } else if ("F9151".equalsIgnoreCase(productId)||"F915T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0003;
                coverResId = R.drawable.luna3_zi_big_img;
            } else if ("F9113".equalsIgnoreCase(productId)||"F911T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0001;
                coverResId = R.drawable.luna3_fen_big_img;
            } else {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0001;
                coverResId = R.drawable.luna3_fen_big_img;
            }

            // The status text is set now but lives in the success layout, which stays hidden until
            // two seconds after the wake-up write succeeds.
            statusText.setText("您的lUNA3已激活");
        } else if ("LUNA3 PLUS".equalsIgnoreCase(bleDevice.getName())) {
            if ("F9373".equalsIgnoreCase(productId)||"F937T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0004;
                coverResId = R.drawable.luna3_plus_big_img_fen;
            } else if ("F9397".equalsIgnoreCase(productId)||"F939T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0005;
                coverResId = R.drawable.luna3_plus_big_img_zi;
            } else {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0004;
                coverResId = R.drawable.luna3_plus_big_img_fen;
            }

            statusText.setText("您的lUNA3 PLUS已激活");
        } else if ("LUNA MINI3".equalsIgnoreCase(bleDevice.getName())) {
            if ("F9427".equalsIgnoreCase(productId)||"F942T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e000f;
                // Every variant of this model uses the same plain background as cover; only the
                // video changes.
                coverResId = R.drawable.white_bg;
            } else if ("F9434".equalsIgnoreCase(productId)||"F943T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0011;
                coverResId = R.drawable.white_bg;
            } else if ("F9441".equalsIgnoreCase(productId)||"F944T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0013;
                coverResId = R.drawable.white_bg;
            } else if ("F9458".equalsIgnoreCase(productId)||"F945T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0012;
                coverResId = R.drawable.white_bg;
            } else if ("F9465".equalsIgnoreCase(productId)||"F946T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0010;
                coverResId = R.drawable.white_bg;
            } else if ("F9489".equalsIgnoreCase(productId)||"F948T".equalsIgnoreCase(productId)) {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0014;
                coverResId = R.drawable.white_bg;
            } else {
                videoUrl = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e000f;
                coverResId = R.drawable.white_bg;
            }

            statusText.setText("您的lUNA MINI3已激活");
        } else if (BleCommands.isBearExact(bleDevice.getName())) {
            BleManager.getInstance().sendSecurityAccess();
            loadBearAnimation();
            coverResId = R.drawable.bear_hong;
            statusText.setText("您的" + bleDevice.getName().toUpperCase() + "已激活");
        } else if (BleCommands.isBearMini(bleDevice.getName())) {

            // Both product codes come from AppConstants; any other label falls back to the first
            // cover.
            if (AppConstants.PRODUCT_CODE_F9526.equalsIgnoreCase(productId)) {
                coverResId = R.drawable.bear_mini_fen;
            } else if (AppConstants.PRODUCT_CODE_F9519.equalsIgnoreCase(productId)) {
                coverResId = R.drawable.bear_mini_zi;
            } else {
                coverResId = R.drawable.bear_mini_fen;
            }

            BleManager.getInstance().sendSecurityAccess();
            loadBearAnimation();
            statusText.setText("您的" + bleDevice.getName().toUpperCase() + "已激活");
        } else {
            // Unrecognized names only log: videoUrl and coverResId keep their default values and
            // no activation starts from initView.
            LogUtils2.logMessage("其他else");
        }
    }

    /**
     * Shared entry point for all three triggers: onCreate, a long press, and the bear animation's
     * start. Each call starts the video again and begins a new registration round.
     */
    private void startActivation() {
        longTouchBtn.setText("激活中");
        playVideo(videoUrl);
        // Muting is set on the player singleton after playback starts, so it covers the video just
        // started.
        GSYVideoManager.instance().setNeedMute(true);
        registerDevice();
    }

    /**
     * 检测注册激活
     */
    private void registerDevice() {
        // Either path ends in activateDevice on success; every failure path either shows a message
        // or finishes the screen.
        LogUtils2.logTagged("dorrefen", "lunaActive去激活操作ufoRegister");
        //Device has been registered
        if (UserManager.getInstance().isUserRegisterProduct(bleDevice.getMac())) {
            activateDevice();
        } else {
            // Registration sends token, phone number, serial number and MAC; the result arrives in
            // onNext and is cast to ProducRegistertBean.
            homeAboutBiz.registerProduct(
                    UserManager.getInstance().getToken(),
                    UserManager.getInstance().getUserBean().getMobile(),
                    UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                    bleDevice.getMac()
            ).subscribe(new Subscriber<Object>() {
                @Override
                public void onError(Throwable e) {
                    // A network error only shows a toast; the video keeps playing, and because
                    // writeSucceeded stays false its completion leads to onActivationFailed.
                    ToastUtils.showShort(getResources().getString(R.string.request_error));
                }

                public void onRegisterResult(ProducRegistertBean producRegistertBean) {
                    if (producRegistertBean.isResult()) {
                        // The serial number is packed into the packet; which builder and
                        // characteristic are used depends on the device name.
                        String sn = UserManager.getInstance().getBleDeviceInfoBean().getSn();
                        if ("LUNA 3".equalsIgnoreCase(bleDevice.getName())) {
                            // This model uses the builder without the flag and writes to
                            // characteristic 0a0e; the other models use the flag variant.
                            byte[] registerPackNew = BleCommands.buildDeactivateNoFlag(sn);
                            BleManager.getInstance().enqueueWrite(
                                    bleDevice,
                                    "0000fff0-0000-1000-8000-00805f9b34fb",
                                    "00000a0e-0000-1000-8000-00805f9b34fb",
                                    registerPackNew,
                                    new BleWriteCallback() {
                                        @Override
                                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                            // activateDevice runs only after the device
                                            // acknowledges the packet; a write failure ends the
                                            // screen.
                                            activateDevice();
                                        }

                                        @Override
                                        public void onWriteFailure(BleException exception) {
                                            onActivationFailed();
                                        }
                                    }
                            );
                        } else if ("LUNA3 PLUS".equalsIgnoreCase(bleDevice.getName())) {
                            // This model writes the flag variant to characteristic 0a0f.
                            byte[] registerPackNew = BleCommands.buildDeactivateWithFlag(sn);
                            BleManager.getInstance().enqueueWrite(
                                    bleDevice,
                                    "0000fff0-0000-1000-8000-00805f9b34fb",
                                    "00000a0f-0000-1000-8000-00805f9b34fb",
                                    registerPackNew,
                                    new BleWriteCallback() {
                                        @Override
                                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                            activateDevice();
                                        }

                                        @Override
                                        public void onWriteFailure(BleException exception) {
                                            onActivationFailed();
                                        }
                                    }
                            );
                        } else if ("LUNA MINI3".equalsIgnoreCase(bleDevice.getName())) {
                            // The mini model uses the flag variant on 0a0e, the same
                            // characteristic as the first model.
                            byte[] registerPackNew = BleCommands.buildDeactivateWithFlag(sn);
                            BleManager.getInstance().enqueueWrite(
                                    bleDevice,
                                    "0000fff0-0000-1000-8000-00805f9b34fb",
                                    "00000a0e-0000-1000-8000-00805f9b34fb",
                                    registerPackNew,
                                    new BleWriteCallback() {
                                        @Override
                                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                            activateDevice();
                                        }

                                        @Override
                                        public void onWriteFailure(BleException exception) {
                                            onActivationFailed();
                                        }
                                    }
                            );

                        } else if (BleCommands.isBearExact(bleDevice.getName()) || BleCommands.isBearMini(bleDevice.getName())) {
                            byte[] registerPackNew = BleCommands.buildDeactivateWithFlag(sn);
                            BleManager.getInstance().enqueueWrite(
                                    bleDevice,
                                    "0000fff0-0000-1000-8000-00805f9b34fb",
                                    "00000a0f-0000-1000-8000-00805f9b34fb",
                                    registerPackNew,
                                    new BleWriteCallback() {
                                        @Override
                                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                            activateDevice();
                                        }

                                        @Override
                                        public void onWriteFailure(BleException exception) {
                                            onActivationFailed();
                                        }
                                    }
                            );
                        }
                    } else if (producRegistertBean.getCode().equals("422")) {
                        pupNoRealDialog(false);
                    } else {
                        LogUtils2.logMessage("ufoRegister;失败");
                        // Any other failure shows the server's message; the screen stays open
                        // until the video ends and, with writeSucceeded false, fails.
                        ToastUtils.showShort(producRegistertBean.getReturnMsg());
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(Object o) {
                    onRegisterResult((ProducRegistertBean) o);
                }
            });
        }
    }


    /**
     * Writes the wake-up command to characteristic 0a0d. On success it marks writeSucceeded,
     * starts the chip ID read, sends model defaults and reveals the success layout two seconds
     * later.
     */
    private void activateDevice() {
        byte[] wakeUpCommand = BleCommands.buildWakeUpCommand(true);
        // The mini model only reads the chip ID and shows the layout; it gets no default-setting
        // writes.
        if ("LUNA MINI3".equals(bleDevice.getName())) {
            BleManager.getInstance().enqueueWrite(
                    bleDevice,
                    "0000fff0-0000-1000-8000-00805f9b34fb",
                    "00000a0d-0000-1000-8000-00805f9b34fb",
                    wakeUpCommand,
                    new BleWriteCallback() {

                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            // Setting the flag here lets the video completion or animation end
                            // take the success path, whether or not the chip read has finished.
                            writeSucceeded = true;
                            readChipId();
                            RxTimer.timerSubscribe(2000, (a) -> {
                                activeSuccessLayout.setVisibility(View.VISIBLE);
                            });
                        }

                        @Override
                        public void onWriteFailure(BleException e) {
                            onActivationFailed();
                        }
                    });
        } else {
            BleManager.getInstance().enqueueWrite(
                    bleDevice,
                    "0000fff0-0000-1000-8000-00805f9b34fb",
                    "00000a0d-0000-1000-8000-00805f9b34fb",
                    wakeUpCommand,
                    new BleWriteCallback() {

                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            readChipId();
                            writeSucceeded = true;
                            if ("LUNA 3".equals((bleDevice.getName()))) {
                                // The value stored under key 12 is parsed as an int and narrowed
                                // to a byte, so a stored "200" would be sent as -56.
                                Object mapOne = AppConstants.VALUE_MAP_ONE.get(12);
                                writeCustomModeSpeedHeat((byte) Integer.parseInt(mapOne.toString()));
                            } else if ("LUNA3 PLUS".equals((bleDevice.getName()))) {
                                // Three more writes follow for this model: a mode byte from the
                                // second map's key 8, a temperature byte of 40, and an int command
                                // of 8 on characteristic 0a0a. Each uses a different final
                                // enqueueWrite argument: 300, 600 and 900.
                                Object mapTwo = AppConstants.VALUE_MAP_TWO.get(8);
                                writeLuna3PlusDefaultCustomModeSpeedHeatOn((byte) Integer.parseInt(mapTwo.toString()));
                                writeTemperatureSetting(40);
                                byte[] builder = BleCommands.buildIntCommand(8);
                                BleManager.getInstance().enqueueWrite(
                                        bleDevice,
                                        "0000fff0-0000-1000-8000-00805f9b34fb",
                                        "00000a0a-0000-1000-8000-00805f9b34fb",
                                        builder,
                                        new BleWriteCallback() {
                                            @Override
                                            public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                            }

                                            @Override
                                            public void onWriteFailure(BleException e) {

                                            }
                                        }, 900);
                            }
                            // The layout appears two seconds after the wake-up acknowledgement,
                            // not after the default writes.
                            RxTimer.timerSubscribe(2000, (a) -> {
                                activeSuccessLayout.setVisibility(View.VISIBLE);
                            });
                        }

                        @Override
                        public void onWriteFailure(BleException e) {
                            onActivationFailed();
                        }
                    });
        }
    }

    /**
     * Reads characteristic 0a07 and stores its hex form as the chip ID on the shared device info
     * bean. Null or empty results and read failures leave the stored value unchanged.
     */
    private void readChipId() {
        BleManager.getInstance().enqueueRead(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "00000a07-0000-1000-8000-00805f9b34fb",
                new BleReadCallback2() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (data != null) {
                            // For example, bytes 0x0A 0xFF become a two-byte hex string; the video
                            // completion handler reads this value for one model.
                            String chipId = BleHexUtils.toHexString(data);
                            if (!StringUtils.isEmpty(chipId)) {
                                UserManager.getInstance().getBleDeviceInfoBean().setChipId(chipId);
                            }
                        }
                    }

                    @Override
                    public void onReadFailure(BleException e) {

                    }
                });
    }

    /**
     * The common failure exit: a toast asking the user to reconnect, then the activity closes.
     */
    private void onActivationFailed() {
        ToastUtils.showShort("设备连接不稳定，请重新连接");
        finish();
    }

    /**
     * The bear devices' success exit, opening the hint fragment in a container activity with the
     * device's name, MAC and a first-time flag.
     */
    private void openBearHint() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", bleDevice.getName());
        bundle.putString("deviceMac", bleDevice.getMac());
        bundle.putBoolean("isFirst", true);
        startContainerActivity(BearHintFragment.class.getCanonicalName(), bundle);
        finish();
    }


    /**
     * The success exit for video-based models. It logs an analytics event with the product id,
     * then opens the page matching the exact device name.
     */
    private void goToSuccessPage() {
        Map<String, String> mapSuccessPage = new HashMap<>();
        mapSuccessPage.put("ProductId", productId);
        MobclickAgent.onEvent(activity, "ActivePage.Success", mapSuccessPage);

        Intent page;
        if ("LUNA3 PLUS".equals(bleDevice.getName())) {
            page = new Intent(activity, Luna3PlusExperienceActivity.class);
        } else if ("LUNA 3".equals(bleDevice.getName())) {
            page = new Intent(activity, Luna3ModelSelectActivity.class);
        } else if ("LUNA MINI3".equals(bleDevice.getName())) {
            page = new Intent(activity, LunaMini3SettingActivity.class);
        } else {
            page = new Intent(activity, Luna3ModelSelectActivity.class);
        }
        // The next page gets the first-time flag and the product id, and this screen finishes so
        // it is not on the back stack.
        page.putExtra("isFirst", true);
        page.putExtra("prodId", productId);
        LogUtils2.logMessage("lunamini3------>" + productId);
        startActivity(page);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Reads the view id without using it, so clicks routed here have no effect.
        v.getId();
    }

    /**
     * The empty body stops the system back key from closing this screen while activation runs; the
     * title bar's back icon also ends here.
     */
    @Override
    public void onBackPressed() {
    }

    private void initTitleBar() {
        View root = findViewById(R.id.title_bar);
        titleBar = new TopBarManager(activity, root);
        titleBar.setLeftBackIcon(true, v -> onTitleBarClick(v));
        // Debug builds start with the connected title; others start with the disconnected title
        // until onDeviceConnect changes it.
        if (DorrefenApp.debugMode) {
            titleBar.setTitleStyled(true, getString(R.string.luna3_connect_active), getResources().getColor(R.color.color_333333));
        } else {
            titleBar.setTitleStyled(true, getString(R.string.fofo_disconnect), getResources().getColor(R.color.color_333333));
        }
        titleBar.setLeftBackBlack();

    }

    private void onTitleBarClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        // Only reacts while this screen is on top of the app's activity stack, compared by simple
        // class name, so a copy in the background does not reconnect or show the Bluetooth dialog.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName()))
            BleManager.getInstance().reconnect();
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName()))
            UserManager.getInstance().showBLEDialog(activity);
    }

    /**
     * With true, the dialog offers a new device search, which finishes this screen, or the contact
     * page. With false, its single button opens the contact page. The dialog cannot be cancelled,
     * so a button is the only way out.
     */
    public void pupNoRealDialog(boolean isNoRegister) {
        noRealDialog = new ForeodSpdialog(activity);
        noRealDialog.setCanceledOnTouchOutside(false);
        noRealDialog.setCancelable(false);
        noRealDialog.setCanceledOnTouchOutside(false);
        if (isNoRegister) {
            noRealDialog.setRightBtnName(getString(R.string.link_we));
            noRealDialog.setBtnName(getString(R.string.anew_connect)).setContent(getString(R.string.link_we_tip_and_try))
                    .setOnSurePressListener(new SimpleDialogListener() {
                        @Override
                        public void pressLeftBtn() {
                            UserManager.getInstance().goBleSearch(activity, MainActivity.class.getSimpleName());
                            finish();
                        }

                        @Override
                        public void pressRightBtn() {
                            super.pressRightBtn();
                            startActivity(new Intent(activity, LinkMeActivity.class));
                        }
                    });
        } else {
            // registerDevice calls this method with false, so this single-button form is the one
            // shown for code "422".
            noRealDialog.setOnlyBtn(true);
            noRealDialog.setBtnName(getString(R.string.link_we));
            noRealDialog.setContent(getString(R.string.link_we_tip));
            noRealDialog.setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    startActivity(new Intent(activity, LinkMeActivity.class));
                }

            });
        }
        noRealDialog.show();
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
        titleBar.setTitleStyled(true, getString(R.string.luna3_connect_active), getResources().getColor(R.color.color_333333));
    }


    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        // Every disconnect replaces the dialog field with a new, non-cancellable dialog.
        titleBar.setTitle(getString(R.string.fofo_disconnect));
        showDisconnectDialog();
    }

    private void showDisconnectDialog() {
        disconnectDialog = new Foreod2Spdialog(activity);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setCancelable(false);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setOnlyBtn(true);
        disconnectDialog.setBtnName("返回");
        disconnectDialog.setLeftBgColor(Color.parseColor("#E21483"));
        disconnectDialog.setContent("设备已断开连接！");
        disconnectDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressRightBtn() {
                // The dialog's visible button is handled here; dismissing it fires the listener
                // below.
                disconnectDialog.dismiss();
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }

            @Override
            public void pressLeftBtn() {

            }
        });
        // Every dismissal, whether from the button or from dismissDialogs in onPause, opens the
        // main screen and closes this one.
        disconnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(activity, MainActivity.class));
                finish();
            }
        });
        disconnectDialog.show();
    }

    /**
     * Both dialogs may be null if never shown; each existing one is dismissed.
     */
    private void dismissDialogs() {
        if (noRealDialog != null)
            noRealDialog.dismiss();
        if (disconnectDialog != null)
            disconnectDialog.dismiss();
    }

    /**
     * play video
     */
    private void playVideo(String url) {
        // The tag and position are set on the view before the options are built.
        videoView.setPlayTag(url);
        videoView.setPlayPosition(0);
        // A new OrientationUtils is created on each play, replacing the one onDestroy releases.
        // Rotation stays off until the lock listener enables it.
        orientationUtils = new OrientationUtils(activity, videoView);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // The cover is loaded into a new ImageView used as the thumbnail, so the chosen drawable
        // shows before the first frame.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.display(activity, coverResId, imageView);
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        // Raw playback must be enabled on the manager for the android.resource URIs built in
        // initView to open.
        GSYVideoManager.instance().enableRawPlay(activity.getApplicationContext());
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    // The view becomes visible half a second after preparation. The debug lines
                    // read the first two callback arguments.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        RxTimer.timerSubscribe(500, (a) -> {
                            videoView.setVisibility(View.VISIBLE);
                        });
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                    }


                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
                    }

                    // Decides the outcome for the video-based models when playback ends. Success
                    // needs writeSucceeded; one model also needs a non-empty chip ID. For example,
                    // a successful wake-up with no chip ID yet goes to the success page for the
                    // first model but fails for that one.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        videoView.setVisibility(View.INVISIBLE);
                        if (writeSucceeded) {
                            String chipId = UserManager.getInstance().getBleDeviceInfoBean().getChipId();
                            if (!"LUNA3 PLUS".equals(bleDevice.getName()) || !TextUtils.isEmpty(chipId)) {
                                goToSuccessPage();
                                return;
                            }
                        }
                        // Any case that did not return above, including a completed video after a
                        // failed registration, ends here.
                        onActivationFailed();
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                        Toast.makeText(activity, "播放出错", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        // Leaving full screen puts the player back in portrait when orientation
                        // handling exists.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player disables rotation, and unlocking enables it again.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
            }
        }).build(videoView);

        GSYVideoType.setShowType(4);
        // Playback starts only after the options are built onto the view and the display type is
        // set.
        videoView.startPlayLogic();
    }

    /**
     * Builds a status command from one byte and writes it to characteristic fff1 with a final
     * argument of 0. Results are ignored, so a failed write does not stop activation.
     */
    protected void writeCustomModeSpeedHeat(byte customModeSpeedHeat) {
        byte[] writeCustombytes = BleCommands.buildStatusCommand(customModeSpeedHeat);
        BleManager.getInstance().enqueueWrite(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                writeCustombytes,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException e) {
                    }
                }, 0);
    }

    /**
     * 设置默认模式
     */
    public void writeLuna3PlusDefaultCustomModeSpeedHeatOn(byte customModeSpeedHeat) {
        // Sends the mode byte to characteristic fff1, the same one used for the status command;
        // failures are ignored.
        byte[] bytes = BleCommands.buildModeCommand(customModeSpeedHeat);
        BleManager.getInstance().enqueueWrite(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                bytes,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                }, 300);
    }

    /**
     * luna 3 plus 默认温度
     */
    public void writeTemperatureSetting(int customModeSpeedHeat) {
        // The int is narrowed to one byte: 40 is sent as 0x28, while values above 127 wrap, so 200
        // would be sent as -56.
        byte[] builder = {(byte) customModeSpeedHeat};
        BleManager.getInstance().enqueueWrite(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "00000a09-0000-1000-8000-00805f9b34fb",
                builder,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                }, 600);

    }

    /**
     * Sends three bytes to fff1: two fixed ones, then the gear narrowed to a byte. For example,
     * gear 3 gives {1, 1, 3}. Results are ignored.
     */
    public void saveDeviceEnhanceVibrationGearToConstant(int gear) {

        byte[] bytes = {1, 1, (byte) gear};
        BleManager.getInstance().enqueueWrite(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                bytes,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                },
                200);

    }


    /**
     * Uses the downloaded file itself as the animation JSON when it exists, and otherwise the
     * bundled bear asset. Parse or read errors are printed and nothing plays.
     */
    private void loadAnimationFromFile() {
        File activeFile = getActiveFile(getIntent().getStringExtra("activeAnimationUrl"));
        try {
            JSONObject animationObj;
            if (activeFile.exists()) {
                LogUtils2.logMessage("file.exists");
                String animationJSONData = FileUtils.readTextFile(activeFile.getAbsolutePath());
                animationObj = new JSONObject(animationJSONData);
            } else {
                String animationJSONData = JsonUtils2.readAssetFile(activity, "bear.json");
                animationObj = new JSONObject(animationJSONData);
                LogUtils2.logMessage("！file.exists");
            }
            playAnimation(animationObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always starts from a bundled asset chosen by the bear name check. When the downloaded file
     * exists, its bytes are embedded as the first image asset. An exception at any step is
     * printed, no animation plays, and so startActivation is not reached this way.
     */
    private void loadBearAnimation() {
        File activeFile = getActiveFile(getIntent().getStringExtra("activeAnimationUrl"));
        try {
            JSONObject animationObj;
            if (activeFile.exists()) {
                LogUtils2.logMessage("file.exists");
                String animationJSONData = null;
                if (BleCommands.isBearExact(bleDevice.getName())) {
                    animationJSONData = JsonUtils2.readAssetFile(activity, "bear.json");
                } else if (BleCommands.isBearMini(bleDevice.getName())) {
                    animationJSONData = JsonUtils2.readAssetFile(activity, "bearmini_fen.json");
                }
                // A name matching neither check leaves the JSON text null, so constructing the
                // object fails into the catch block.
                animationObj = new JSONObject(animationJSONData);
                // embed the downloaded image into the first asset
                JSONArray assets = animationObj.getJSONArray("assets");
                JSONObject jsonObject = (JSONObject) assets.get(0);
                // Lottie reads an image asset's p field as its source, so a data URI here replaces
                // the bundled image with the downloaded one.
                jsonObject.put("p", "data:image/png;base64," + encodeBase64File(activeFile.getAbsolutePath()));
            } else {
                String animationJSONData = null;
                if (BleCommands.isBearExact(bleDevice.getName())) {
                    animationJSONData = JsonUtils2.readAssetFile(activity, "bear.json");
                } else if (BleCommands.isBearMini(bleDevice.getName())) {
                    animationJSONData = JsonUtils2.readAssetFile(activity, "bearmini_fen.json");
                }
                animationObj = new JSONObject(animationJSONData);
                LogUtils2.logMessage("！file.exists");
            }
            playAnimation(animationObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file into a buffer sized from its length and returns the bytes as Base64
     * text. Any exception is printed and an empty string is returned instead of throwing.
     */
    public static String encodeBase64File(String path) {
        File file = new File(path);
        try {
            FileInputStream inputFile = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Plays the animation once from the start. Its start begins activation, and its end waits
     * three seconds so the BLE writes can finish before writeSucceeded is checked.
     */
    private void playAnimation(JSONObject animationObj) {
        animationView.setProgress(0);
        animationView.setAnimationFromJson(animationObj.toString());
        animationView.loop(false);
        // A listener is added on every call without removing earlier ones, so calling
        // playAnimation again would run startActivation and the end check once per listener.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                LogUtils2.logMessage("onAnimationStart");
                startActivation();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtils2.logMessage("onAnimationEnd");
                // The three-second wait gives the registration and wake-up writes started at
                // animation start time to be acknowledged. If writeSucceeded is still false then,
                // the screen fails.
                RxTimer.timerSubscribe(3000, (a) -> {
                    if (writeSucceeded) {
                        openBearHint();
                    } else {
                        onActivationFailed();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                LogUtils2.logMessage("onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                LogUtils2.logMessage("onAnimationRepeat");
            }
        });
        animationView.playAnimation();
    }
}
