/*
 * Shows the outcome of a skin check and pushes a matching cleaning mode to the connected device.
 * onCreate fills the view, shows the device usage record, derives gender and age from the user
 * profile, and sends them with the four measured voltages to the skin-verify service. A reply with
 * code "00" fills the star ratings, score, judgment and mask images, and its per-area levels are
 * packed into a CustomMode that is written over BLE. Sharing fetches a share image URL for the
 * current score once, then reuses it; a successful share adds charm value.
 */
package com.dorrefen.foreoasianapp.activitys.fofo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrefen.bleforeo.callback.BleWriteCallback;
import ble.device.CommandEncoder;
import com.dorrefen.bleforeo.ble.model.CustomMode;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.ShareBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.VerifySkinBean;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.CharmValueHelper;
import com.dorrefen.foreoasianapp.utils.DensityUtils;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.ScrollViewNoSystem;
import com.dorrefen.foreoasianapp.widget.StarView;
import com.dorrefen.foreoasianapp.widget.dialog.CharmValueChangeDialog;
import com.dorrefen.foreoasianapp.widget.dialog.ShareDialogUseYOUMENG;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

/**
 * Also listens to the scroll view so the share GIF slides sideways as the page scrolls.
 */
public class FofoCheckResultActivity extends BaseActivity implements
        ScrollViewNoSystem.ScrollChangedListener {

    /**
     * Taken once in onCreate; it is the target of the custom-mode write in onCustomCleanRoutine.
     */
    private BleDevice bleDevice;
    private StarView headStar;
    private StarView noseStar;
    private StarView rightFaceStar;
    private StarView leftFaceStar;
    /**
     * Sent to the verify service as 1 or 2; initUserInfo overwrites this default before the
     * request.
     */
    private int gender = 1;
    private int age;
    private TextView recordText;
    private HomeAboutBiz homeAboutBiz;
    private TextView suggestText;
    private TextView scoreText;
    private ImageView suggestMask1;
    private ImageView suggestMask2;
    /**
     * Stays 0 until a successful verify reply, so sharing before then sends a score of 0.
     */
    private int score = 0;
    private ImageView shareGif;
    private TextView suggestContentText;
    private ImageView bottomBg;
    /**
     * Cached share image URL; while empty, goShare fetches it first instead of opening the dialog.
     */
    private String imgUrl;
    private ShareDialogUseYOUMENG shareDialog;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fofo_check_result);
        bleDevice = BleManager.getInstance().getCurrentDevice();
        initTitleBar();
        recordText = findViewById(R.id.tv_ueser_record);
        suggestText = findViewById(R.id.tv_skin_suggest);
        scoreText = findViewById(R.id.tv_score);
        suggestMask1 = findViewById(R.id.iv_suggestMask1);
        suggestMask2 = findViewById(R.id.iv_suggestMask2);
        headStar = findViewById(R.id.sv_head);
        noseStar = findViewById(R.id.sv_nose);
        rightFaceStar = findViewById(R.id.sv_rightface);
        leftFaceStar = findViewById(R.id.sv_leftface);
        shareGif = findViewById(R.id.iv_share_gif);
        ImageLoader2.loadGif(activity, R.mipmap.check_result_share, shareGif);
        initShareDialog();
        suggestContentText = findViewById(R.id.tv_suggestContent);
        bottomBg = findViewById(R.id.iv_bottom_bg);
        ((ScrollViewNoSystem) findViewById(R.id.sv)).setScrollChangedListener(this);
        //动态设置图片
        int screenWidth = DensityUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = bottomBg.getLayoutParams();
        layoutParams.width=screenWidth;
        // Keeps the background at a 750:646 aspect ratio with integer division, e.g. a 1080 px
        // wide screen gives 1080*646/750 = 930 px high.
        layoutParams.height=screenWidth * 646 / 750;
        bottomBg.setLayoutParams(layoutParams);
        // A null record and any parse failure both show 0, so a bad record never stops the screen
        // from opening.
        try {
            if (UserManager.getInstance().getBleDeviceInfoBean().getRecord() != null) {
                int mRecord = BleHexUtils.toInt(UserManager.getInstance().getBleDeviceInfoBean().getRecord());
                recordText.setText(mRecord + "");
            } else {
                recordText.setText(0 + "");
            }
        } catch (Exception e) {
            recordText.setText(0 + "");
        }
        // Must run before requestVerifySkin, because the request reads the gender and age set
        // here.
        initUserInfo();
        // Created before requestVerifySkin, which uses it immediately; the share callbacks and
        // getShare reuse the same instance.
        homeAboutBiz = new HomeAboutBiz(activity);
        requestVerifySkin();

    }


    private void initShareDialog() {
        shareDialog = new ShareDialogUseYOUMENG(activity);
        shareDialog.setListener(new ShareDialogUseYOUMENG.ShareDialogListener() {
            // The loading dialog opened here is closed by shareSuccess or shareCancel.
            @Override
            public void shareStart() {
                //分享开始
                loadingDialog.show();
            }

            @Override
            public void shareSuccess() {
                //分享成功
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog.dismiss();
                shareDialog.dismiss();
                // Asks for 100 charm under the per-share key; the charm dialog opens only when the
                // helper calls back its add listener.
                CharmValueHelper helper = new CharmValueHelper(homeAboutBiz);
                helper.addCharm(100, CharmValueHelper.everyShareKey);
                helper.setAddListener(() -> showCharmValueDialog());
            }

            private void showCharmValueDialog() {
                new CharmValueChangeDialog(activity).show();
            }

            // Cancelling closes the loading and share dialogs but keeps imgUrl, so the next tap
            // reopens the dialog without a new request.
            @Override
            public void shareCancel() {
                //分享取消
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                shareDialog.dismiss();
                ToastUtils.showShort("分享取消");
            }
        });
    }

    private void requestVerifySkin() {
        // The temperature and the four voltages come from static fields of FofoStartTestActivity
        // and FofoCheckActivity, with gender and age from initUserInfo.
        this.homeAboutBiz.verifySkin(UserManager.getInstance().getToken(), FofoStartTestActivity.tem, this.gender, this.age, FofoCheckActivity.foreHeadVoltage, FofoCheckActivity.noseVoltage, FofoCheckActivity.leftFaceVoltage, FofoCheckActivity.rightFaceVoltage).subscribe(new ResultSubscriber(activity) {
            @Override
            public void handleResult(ResultData resultData) {
                // handleResult and onNext both route to handleVerifyResult, so the reply is
                // processed in one place whichever path delivers it.
                handleVerifyResult((VerifySkinBean) resultData);
            }

            @Override
            public void onNext(Object obj) {
                handleVerifyResult((VerifySkinBean) obj);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            // Besides the base error handling, closes the loading dialog so the screen is not left
            // blocked.
            @Override
            public void onError(Throwable th) {
                super.onError(th);
                loadingDialog.dismiss();
            }

            // The loading dialog is closed for every reply, but the view, the stored levels and
            // the device write change only when the code is "00".
            public void handleVerifyResult(VerifySkinBean data) {
                super.handleResult(data);
                loadingDialog.dismiss();

                if ("00".equals(((VerifySkinBean) data).getCode())) {
//验证结果
                    score = ((VerifySkinBean) data).getReturnData().getVerifyResult().getScore();
                    headStar.setStarNum(((VerifySkinBean) data).getReturnData().getVerifyResult().getDropTF());
                    noseStar.setStarNum(((VerifySkinBean) data).getReturnData().getVerifyResult().getDropTB());
                    leftFaceStar.setStarNum(((VerifySkinBean) data).getReturnData().getVerifyResult().getDropLS());
                    rightFaceStar.setStarNum(((VerifySkinBean) data).getReturnData().getVerifyResult().getDropRS());
                    // Stores the result levels on the shared device-info bean so other screens can
                    // read them.
                    UserManager.getInstance().getBleDeviceInfoBean().setResultLevelBean(((VerifySkinBean) data).getReturnData().getVerifyResult().getResultLevel());
                    suggestContentText.setText(((VerifySkinBean) data).getReturnData().getVerifyResult().getSuggestContent() + "");
                    scoreText.setText(score + "");
                    suggestText.setText(((VerifySkinBean) data).getReturnData().getVerifyResult().getJudgment() + "");
                    // Reads the first two entries of the mask list, one for each suggestion image.
                    ImageLoader2.loadImage(activity, ((VerifySkinBean) data).getReturnData().getVerifyResult().getSuggestMask().get(0), suggestMask1);
                    ImageLoader2.loadImage(activity, ((VerifySkinBean) data).getReturnData().getVerifyResult().getSuggestMask().get(1), suggestMask2);
                    // Each face area gets a first and a second level from the result, each
                    // narrowed to short for the device command.
                    CustomMode customMode = new CustomMode();
                    customMode.getRightFace().setFirstLevel((short) ((VerifySkinBean) data).getReturnData().getVerifyResult().getResultLevel().getRightFace());//右面庞
                    customMode.getRightFace().setSecondLevel((short) ((VerifySkinBean) data).getReturnData().getVerifyResult().getResultLevel().getRightFacesecond());
                    customMode.getLeftFace().setFirstLevel((short) ((VerifySkinBean) data).getReturnData().getVerifyResult().getResultLevel().getLeftFace());//左面庞
                    customMode.getLeftFace().setSecondLevel((short) ((VerifySkinBean) data).getReturnData().getVerifyResult().getResultLevel().getLeftFacesecond());
                    customMode.getForehead().setFirstLevel((short) ((VerifySkinBean) data).getReturnData().getVerifyResult().getResultLevel().getTfront());//额头
                    customMode.getForehead().setSecondLevel((short) ((VerifySkinBean) data).getReturnData().getVerifyResult().getResultLevel().getTfrontsecond());
                    customMode.getNose().setFirstLevel((short) ((VerifySkinBean) data).getReturnData().getVerifyResult().getResultLevel().getTb());//鼻子
                    customMode.getNose().setSecondLevel((short) ((VerifySkinBean) data).getReturnData().getVerifyResult().getResultLevel().getTbsecond());
                    // Writes the mode to the device only after the view has been filled from the
                    // same reply.
                    onCustomCleanRoutine(customMode);
                }
            }

        });
    }

    /**
     * Profile gender "0" maps to 1; any other value, or no user at all, maps to 2.
     */
    private void initUserInfo() {
        if (UserManager.getInstance().getUserBean() != null && "0".equals(UserManager.getInstance().getUserBean().getGender())) {
            this.gender = 1;
        } else {
            this.gender = 2;
        }
        // Field 1 is Calendar.YEAR, so age is the current year minus the first four characters of
        // the birthday, taken as a number.
        int i = Calendar.getInstance().get(1);
        try {
            this.age = i - Integer.parseInt(UserManager.getInstance().getUserBean().getBirthday().substring(0, 4));
        } catch (Exception e) {
            // A missing user or birthday, a string shorter than four characters, or a non-numeric
            // year all fall back to an age of 26.
            this.age = 26;
        }
    }

    /**
     * Hides the left button and sets a pink title on a white bar.
     */
    private void initTitleBar() {
        View topBar = findViewById(R.id.topbar_check);
        TopBarManager topManager = new TopBarManager(activity, topBar);
        topManager.setLeftButtonVisible(false);
        topManager.setTitleAppearance(true, getString(R.string.check_result), getResources().getColor(R.color.home_pink), 1);
        topManager.setContainerColor(getcolor(R.color.white));
    }

    /**
     * Logs the analytics event first, then opens the main screen.
     */
    public void goHome(View v) {
        MobclickAgent.onEvent(activity, "FofoFinishTest.ReturnHome");
        startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Logs the analytics event first, then moves on to the cleaning flow.
     */
    public void goCleanSkin(View v) {
        MobclickAgent.onEvent(activity, "FofoFinishTest.GoToClean");
        startActivity(new Intent(activity, FofoStartCleanSkinActivity.class));
    }


    /**
     * Left empty so the back key does nothing; the screen is left only through its buttons.
     */
    @Override
    public void onBackPressed() {

    }

    public void knowMore(View v) {
        UserManager.getInstance().goWeb(activity, "https://app.example/pages/skin_rec.html");
    }

    /**
     * Reconnects only when the activity on top of the stack has this class's simple name, so a
     * copy in the background does not act.
     */
    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        if ((ActivityStack.getInstance().currentActivity().getClass().getSimpleName()).equals(getClass().getSimpleName())) {
            BleManager.getInstance().reconnect();
        }
    }

    /**
     * Same top-of-stack check as onBleOpen, so only the visible result screen shows the Bluetooth
     * dialog.
     */
    @Override
    protected void onBleClose() {
        super.onBleClose();
        if ((ActivityStack.getInstance().currentActivity().getClass().getSimpleName()).equals(getClass().getSimpleName())) {
            UserManager.getInstance().showBLEDialog(activity);
        }
    }


    /**
     * Requests a share image for the given score with type "3"; a reply with no image URL shows a
     * toast and leaves the share dialog closed.
     */
    public void getShare(int score) {
        homeAboutBiz.getShare(String.valueOf(score), "3").subscribe(new ResultSubscriber(activity) {
            @Override
            public void handleResult(ResultData data) {
                super.handleResult(data);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (data != null && "00".equals(((ShareBean) data).getCode()) &&
                        ((ShareBean) data).getReturnData() != null) {
                    imgUrl = ((ShareBean) data).getReturnData().getImgUrl();
                }
                // Checks the reply again so that a reply with no image URL, whatever its code,
                // stops before the dialog opens.
                if (data == null || ((ShareBean) data).getReturnData() == null
                        || StringUtils.isEmpty(((ShareBean) data).getReturnData().getImgUrl())) {
                    ToastUtils.showShort("img is null");
                    return;
                }
                imgUrl = ((ShareBean) data).getReturnData().getImgUrl();
                shareDialog.setImgUrl(imgUrl);
                shareDialog.show();
            }

            // Routes onNext into handleResult, so both delivery paths share the same checks.
            @Override
            public void onNext(Object o) {
                handleResult((ShareBean) o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            // Closes the loading dialog that goShare opened, so a failed request does not leave it
            // on screen.
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();

                }
            }
        });
    }

    /**
     * First tap with no cached URL shows loading and fetches it; once imgUrl is set, later taps
     * open the dialog directly.
     */
    public void goShare(View v) {
        if (StringUtils.isEmpty(imgUrl)) {
            loadingDialog.show();
            getShare(score);
        } else {
            shareDialog.show();
        }
    }

    @Override
    public void onChanged(int x, int y, int oldx, int oldy) {
        if (oldy > y) {
            int interval = oldy - y;
        }

        // Below y = 1000 the GIF moves left by y/9 px, e.g. y = 450 gives -50; past 1000 it keeps
        // its last offset.
        if (y < 1000) {
            shareGif.setTranslationX(-(y / 9.0f));
        }

    }


    /**
     * Closes any open loading dialog when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Encodes the mode with CommandEncoder and queues it for the device taken in onCreate, on
     * service fff0 and characteristic fff2.
     */
    public void onCustomCleanRoutine(CustomMode mCustomCleanRoutine) {
        LogUtils2.log("app", "mCustomCleanRoutine=" + mCustomCleanRoutine.toString());
        LogUtils2.log("将FOFO数据写入到设备中");
        byte[] mCustomModeBytes = CommandEncoder.buildCustomModeCommand(mCustomCleanRoutine);
        BleManager.getInstance().enqueueWrite(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                mCustomModeBytes,
                new BleWriteCallback() {
                    // The success and failure callbacks are empty, so the write result has no
                    // effect on this screen.
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }
}
