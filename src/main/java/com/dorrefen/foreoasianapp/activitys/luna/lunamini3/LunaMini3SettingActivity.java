/*
 * Drives a settings screen for a connected Bluetooth cleansing device, with two pages: one
 * intensity for the whole face, or separate values for four face zones. At start-up it sends a BLE
 * command, makes sure the device's serial number and chip id are known, checks that the device is
 * genuine against a local cache or a server call, and then loads saved preferences from the server
 * into both fragments. On save, the chosen values are mapped through per-model tables, written to
 * the device's characteristics, and uploaded to the server; the activity then closes. The model
 * branch is chosen by the `lunaType` intent extra, and the `switchPage` helper keeps the pager,
 * the switch and the two labels in step.
 */
package com.dorrefen.foreoasianapp.activitys.luna.lunamini3;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dorrefen.bleforeo.callback.BleReadCallback2;
import com.dorrefen.bleforeo.callback.BleWriteCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listener.SimpleDialogListener;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.bleforeo.utils.SerialNumberUtil;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.RadarSearchActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3OffLineDescActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3PlusOffLineDescActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.LinkMeActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.BleDeviceInfoBean;
import com.dorrefen.foreoasianapp.bean.DeviceVerifyData;
import com.dorrefen.foreoasianapp.bean.Luna3OTAPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.Luna3plusOTAPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.LunaMini3PreferenceEntity;
import com.dorrefen.foreoasianapp.bean.RequestLuna3OTASettingBean;
import com.dorrefen.foreoasianapp.bean.RequestLuna3plusOTASettingBean;
import com.dorrefen.foreoasianapp.bean.RequestMini3settingBean;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.DateUtils;
import com.dorrefen.foreoasianapp.utils.DeviceInfoUtils;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.VibratorPlayer;
import com.dorrefen.foreoasianapp.utils.ViewPagerUtils;
import com.dorrefen.foreoasianapp.widget.L3DViewPager;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ThankLetterDialog;
import com.youth.banner.transformer.FlipHorizontalTransformer;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Reacts to clicks on the two page labels itself. Both fragments and most state are created in
 * onCreate, and the async BLE and network callbacks read them later without null checks.
 */
public class LunaMini3SettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = LunaMini3SettingActivity.class.getSimpleName();
    @BindView(R.id.viewpager)
    L3DViewPager mViewPager;
    @BindView(R.id.swt_btn)
    SwitchButton swt_btn;
    @BindView(R.id.swt_setting_left)
    TextView swt_setting_left;
    @BindView(R.id.swt_setting_right)
    TextView swt_setting_right;
    private ThankLetterDialog thankLetterDialog;
    private List<BaseFragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    private String initIndex;
    private TopBarManager titleBar;
    /**
     * Set in initTitleBar from the "LunaType" extra and read by initView, loadPreference,
     * guide_text, btn_save and the upload steps. The value 1 and the value 2 each have their own
     * branch, and any other value takes the default branch.
     */
    private int lunaType; //0是Luna mini3 1是Luna 3 Plus
    private String from;
    private String productId;
    private BleDevice bleDevice;
    private Activity activity;
    /**
     * Page 0 of the pager. Its `gear` field holds the single intensity that is loaded from the
     * server and saved back.
     */
    private LunaMini3ConstantSetFragment constantSetFragment;
    /**
     * Page 1 of the pager. Its `zoneValues` array holds four entries in the order left, right,
     * forehead and T zone, in both loading and saving.
     */
    private LunaMini3ZoningSetFragment zoningSetFragment;
    private VibratorPlayer vibrator;
    private BrightStrengthPopup shineDialog;
    /**
     * Filled from the "isFirst" extra in initView, so it is only valid after initView has run.
     */
    private boolean isFirst;

    /**
     * Static, so the value is shared by every instance and stays after the activity is destroyed.
     * It is passed to the brightness popup and replaced by the server value, or by "3" when the
     * server sends an empty string.
     */
    public static String shineBrightStrength = "1";
    /**
     * Only the branch where `lunaType` is 1 updates this. It selects the second byte of the write
     * commands when the device name matches the literal checked in the save methods. The default
     * of 1 means the "greater than zero" form is used until the server says otherwise.
     */
    private int temperature = 1;
    private HomeAboutBiz homeAboutBiz;
    /**
     * Counts calls to readSerialNumber and is never reset. handleReadFailure stops retrying once
     * it reaches 3.
     */
    private int retryCount = 0;
    /**
     * Created on the main thread, so delayed retries run there. onDestroy clears it so that no
     * retry fires after the screen is gone.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna_mini3_setting);
        activity = this;
        bleDevice = BleManager.getInstance().getCurrentDevice();
        vibrator = new VibratorPlayer(activity);
        homeAboutBiz = new HomeAboutBiz(LunaMini3SettingActivity.this);
        unbinder = ButterKnife.bind(this);
        // The order of these calls matters. initTitleBar reads `lunaType` from the intent, and
        // initView then passes it to both fragments. isFirst is only set inside initView, so the
        // check below must come after it.
        initSettings();
        initTitleBar();
        initView();
        // The thank-you dialog is shown only on a first visit and only while the clock is inside
        // the fixed window parsed below. It cannot be cancelled, so it must be dismissed on
        // purpose.
        if (isFirst) {
            long now = DateUtils.currentTimeMillis();
            long start = DateUtils.parseDateTimeToMillis("2019-07-15 12:00:00");
            long end = DateUtils.parseDateTimeToMillis("2019-08-15 23:59:59");
            if (now >= start && now <= end) {
                thankLetterDialog = new ThankLetterDialog(activity);
                thankLetterDialog.setCanceledOnTouchOutside(false);
                thankLetterDialog.setCancelable(false);
                // On dismiss, the page that is showing gets the refresh that the preference
                // loaders hold back while this dialog is up. The flags are set so that only one
                // fragment acts.
                thankLetterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (mViewPager.getCurrentItem() == 0) {
                            constantSetFragment.canRefresh = true;
                            zoningSetFragment.ready = false;
                            constantSetFragment.refreshGear();
                        } else {
                            constantSetFragment.canRefresh = false;
                            zoningSetFragment.ready = true;
                            zoningSetFragment.applyCurrentZone();
                        }
                    }
                });
                thankLetterDialog.show();
            }
        }
        // Sends command 0 through the app's BLE helper. The device-info check then runs whether
        // the write succeeds or fails, so a failed write does not block the screen.
        BleManager.getInstance().sendCommand(0, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                checkDeviceInfo();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                checkDeviceInfo();
            }
        });
    }

    /**
     * Builds the top bar and reads the model type. The two branches differ only in the first
     * argument to setRightTextWithSize (8 versus 0). Both attach the same brightness popup
     * handler.
     */
    private void initTitleBar() {
        View view = findViewById(R.id.rl_title);
        titleBar = new TopBarManager(activity, view);
        titleBar.setLeftBackIcon(true, view1 -> onBackClicked(view1));
        titleBar.setTitleWithVisibility(true, "洁面设置");
        titleBar.setLeftBackBlack();
        // Must run before initView, because initView passes this value into the fragment
        // factories.
        LunaMini3SettingActivity.this.lunaType = getIntent().getIntExtra("LunaType", 0);
        if (lunaType != 0) {
            titleBar.setRightTextWithSize(8, 0, getcolor(R.color.title_right_color), 14, "焕亮增强", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new popup is built on every tap from the current shared strength value.
                    // The field keeps only the latest popup, for onDestroy to dismiss.
                    shineDialog = new BrightStrengthPopup(bleDevice, activity, shineBrightStrength);
                    shineDialog.showDialog();
                    shineDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // After the popup closes, this two-byte command is written to the fff1
                            // characteristic. Only when the write succeeds does the visible page
                            // re-apply its values, with the gear page for index 0 and the current
                            // zone for index 1. A failed write is ignored.
                            byte[] command = {1, (byte) 0xff};
                            BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", command, new BleWriteCallback() {
                                @Override
                                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                    if (mViewPager.getCurrentItem() == 0) {
                                        constantSetFragment.refreshGear();
                                    } else {
                                        zoningSetFragment.applyCurrentZone();
                                    }
                                }

                                @Override
                                public void onWriteFailure(BleException exception) {

                                }
                            });
                        }
                    });
                }
            });
        } else {
            titleBar.setRightTextWithSize(0, 0, getcolor(R.color.title_right_color), 14, "焕亮增强", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shineDialog = new BrightStrengthPopup(bleDevice, activity, shineBrightStrength);
                    shineDialog.showDialog();
                    shineDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Same dismiss sequence as the other branch: write the two-byte
                            // command to fff1, then refresh the visible page if the write
                            // succeeds.
                            byte[] command = {1, (byte) 0xff};
                            BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", command, new BleWriteCallback() {
                                @Override
                                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                    if (mViewPager.getCurrentItem() == 0) {
                                        constantSetFragment.refreshGear();
                                    } else {
                                        zoningSetFragment.applyCurrentZone();
                                    }
                                }

                                @Override
                                public void onWriteFailure(BleException exception) {

                                }
                            });
                        }
                    });
                }
            });
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Reads the launch extras, builds the two-page pager and wires the switch, labels and page
     * listener. "initIndex", when present, later overrides which page the loaded clean mode would
     * pick.
     */
    @Override
    public void initView() {
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        from = getIntent().getStringExtra("from");
        productId = getIntent().getStringExtra("prodId");
        initIndex = getIntent().getStringExtra("initIndex");

        LogUtils2.log("Lunamini3======》" + productId);
        // The fragment order in the list sets the page indexes used all over this class: 0 is the
        // single-value page and 1 is the zone page.
        constantSetFragment = LunaMini3ConstantSetFragment.newInstance(productId, lunaType);
        zoningSetFragment = LunaMini3ZoningSetFragment.newInstance(productId, lunaType);
        fragments.add(constantSetFragment);
        fragments.add(zoningSetFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while the user moves
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        // Swiping is turned off, so pages change only through switchPage, that is, through the
        // switch, the labels or the preference loaders.
        mViewPager.setSlide(false);
        swt_setting_left.setOnClickListener(this);
        swt_setting_right.setOnClickListener(this);
        // The pink colour marks the selected label and the grey one the other label. Page 0 starts
        // selected.
        swt_setting_left.setTextColor(Color.parseColor("#FC6F91"));
        swt_setting_right.setTextColor(Color.parseColor("#7B7B7B"));
        // Checked means page 1, unchecked means page 0.
        swt_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchPage(1);
                } else {
                    switchPage(0);
                }
            }
        });
        ViewPagerUtils.setReversePageTransformer(mViewPager, new FlipHorizontalTransformer());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each page change hands control to the newly visible fragment. The `canRefresh` and
            // `ready` flags are set opposite each other before that fragment is told to push its
            // values, and the switch and label colours are then synced to the new position.
            @Override
            public void onPageSelected(int position) {
                if (mViewPager.getCurrentItem() == 0) {
                    constantSetFragment.canRefresh = true;
                    zoningSetFragment.ready = false;
                    constantSetFragment.refreshGear();
                } else {
                    constantSetFragment.canRefresh = false;
                    zoningSetFragment.ready = true;
                    zoningSetFragment.applyCurrentZone();
                }

                if (position == 0) {
                    swt_btn.setChecked(false);
                    swt_setting_left.setTextColor(Color.parseColor("#FC6F91"));
                    swt_setting_right.setTextColor(Color.parseColor("#7B7B7B"));
                } else {
                    swt_btn.setChecked(true);
                    swt_setting_right.setTextColor(Color.parseColor("#FC6F91"));
                    swt_setting_left.setTextColor(Color.parseColor("#7B7B7B"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs after the start-up command. If the serial number or chip id is missing, they are read
     * from the device first; otherwise it goes straight to the authenticity check. With no current
     * device the screen shows a toast and closes.
     */
    private void checkDeviceInfo() {
        if (bleDevice != null) {
            LogUtils2.log("===LunaMini3SettingActivity====>" + bleDevice.getMac() + "====="
                    + UserManager.getInstance().getBleDeviceInfoBean().getSn() + "===" + UserManager.getInstance().getBleDeviceInfoBean().getChipId() +
                    "设备名称：" + bleDevice.getName());
            if (TextUtils.isEmpty(UserManager.getInstance().getBleDeviceInfoBean().getSn())
                    || TextUtils.isEmpty(UserManager.getInstance().getBleDeviceInfoBean().getChipId())) {
                // This path continues readSerialNumber, then readChipId, then
                // checkLocalRealDevice, with retries from handleReadFailure.
                readSerialNumber();
            }else {
                checkLocalRealDevice(bleDevice);
            }
        } else {
            ToastUtils.showShort("设备断开连接");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks the server whether this MAC, chip id and serial number belong to a genuine device.
     * `realDevices` is the cached "|"-joined string, and a new entry is added to it when the
     * server approves.
     */
    private void verifyRealDevice(String realDevices, String chipId, String sn) {
        LogUtils2.log("LunaMini3SettingActivity", "判断设备真伪");
        homeAboutBiz.verifyDevice(UserManager.getInstance().getToken(),
                bleDevice.getMac(),
                chipId,
                sn)
                .subscribe(new Subscriber<DeviceVerifyData>() {
                    @Override
                    public void onNext(DeviceVerifyData data) {
                        // A device the server flags as fake has its chip id added to the
                        // "demo_device" list, whatever the response code.
                        if (data.getReturnData() != null && data.getReturnData().isFake) {
                            String demoDevices = SPrefUtil.getString("demo_device");
                            demoDevices += "|" + UserManager.getInstance().getBleDeviceInfoBean().getChipId();
                            SPrefUtil.putString("demo_device", demoDevices);
                        }
                        // Code "00" caches the chip id as genuine. Codes "36" and "38" only show
                        // the server message. Both paths go on to load preferences. Any other code
                        // opens the main screen, shows the not-genuine dialog with a single
                        // button, and returns without loading.
                        if ("00".equals(data.getCode())) {
                            SPrefUtil.putString("real_device", realDevices + "|" + UserManager.getInstance().getBleDeviceInfoBean().getChipId());
                            LogUtils2.log("requestRealDevice判断真伪接口返回时;成功");
                        } else if ("36".equals(data.getCode()) || "38".equals(data.getCode())) {
                            ToastUtils.showLong(data.getReturnMsg() + " ");
                        } else {
                            ToastUtils.showShort("" + data.getReturnMsg());
                            LogUtils2.log("判断真伪接口返回时 ;失败");
                            startActivity(new Intent(activity, MainActivity.class));
                            pupNoRealDialog(false);
                            return;
                        }
                        loadPreference();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.log(TAG, "判断设备真伪onError===" + e.getMessage());
                        // A failed request shows the two-button dialog, which offers to reconnect
                        // or to contact support.
                        pupNoRealDialog(true);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sends the preference load to the request that matches the model: 1 and 2 have their own
     * requests, and every other value uses the default one.
     */
    private void loadPreference() {
        if (lunaType == 1) {
            fetchLuna3plusSettings();
        } else if (lunaType == 2) {
            fetchLuna3OtaSettings();
        } else {
            fetchLuna3miniSettings();
        }
    }

    /**
     * Loads saved preferences for the default model and pushes them into both fragments. The
     * loading dialog is closed in onCompleted or onError.
     */
    private void fetchLuna3miniSettings() {
        loadingDialog.show();
        homeAboutBiz.getLunaMini3Preference(UserManager.getInstance().getToken(),
                bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId())
                .subscribe(new Subscriber<LunaMini3PreferenceEntity>() {
                    @Override
                    public void onNext(LunaMini3PreferenceEntity entity) {
                        if (entity.isResult()) {
                            // The values are copied only when both the clean-mode block and its
                            // constant value exist. An empty field falls back to "8" before
                            // parsing. For example, an empty left value with right "5" gives
                            // zoneValues[0]=8 and zoneValues[1]=5.
                            if (entity.getReturnData().getLuna3miniAllConfig().getLuna3miniCleanMode() != null &&
                                    entity.getReturnData().getLuna3miniAllConfig().getLuna3miniCleanMode().getConstantSet() != null) {
                                String constantSet = entity.getReturnData().getLuna3miniAllConfig().getLuna3miniCleanMode().getConstantSet();
                                String left = entity.getReturnData().getLuna3miniAllConfig().getLuna3miniCleanMode().getRegionLeft();
                                String right = entity.getReturnData().getLuna3miniAllConfig().getLuna3miniCleanMode().getRegionRight();
                                String forehead = entity.getReturnData().getLuna3miniAllConfig().getLuna3miniCleanMode().getRegionForehead();
                                String tZone = entity.getReturnData().getLuna3miniAllConfig().getLuna3miniCleanMode().getRegionT();
                                zoningSetFragment.zoneValues[0] = Integer.parseInt(TextUtils.isEmpty(left) ? "8" : left);
                                zoningSetFragment.zoneValues[1] = Integer.parseInt(TextUtils.isEmpty(right) ? "8" : right);
                                zoningSetFragment.zoneValues[2] = Integer.parseInt(TextUtils.isEmpty(forehead) ? "8" : forehead);
                                zoningSetFragment.zoneValues[3] = Integer.parseInt(TextUtils.isEmpty(tZone) ? "8" : tZone);
                                constantSetFragment.gear = Integer.parseInt(TextUtils.isEmpty(constantSet) ? "8" : constantSet);
                            }

                            if (entity.getReturnData().getLuna3miniAllConfig().getLuna3miniShineBrightStrength() != null) {
                                String globelGear = entity.getReturnData().getLuna3miniAllConfig().getLuna3miniShineBrightStrength().getShineBrightStrength();
                                // Updates the static strength used by the brightness popup. An
                                // empty value becomes "3".
                                shineBrightStrength = TextUtils.isEmpty(globelGear) ? "3" : globelGear;
                            }

                            //判断模式和档位
                            if (entity.getReturnData().getLuna3miniAllConfig().getLuna3miniCleanMode() != null && !entity.getReturnData().getLuna3miniAllConfig().getLuna3miniCleanMode().getCleanMode().equals("1")) {
                                // Any clean mode other than "1" opens the zone page (index 1)
                                // unless "initIndex" was passed. Mode "1", or a missing clean-mode
                                // block, opens page 0 by default.
                                switchPage(TextUtils.isEmpty(initIndex) ? 1 : Integer.parseInt(initIndex));
                                // While the thank-you dialog is showing the refresh is skipped,
                                // because that dialog's dismiss listener performs it.
                                if (thankLetterDialog == null || !thankLetterDialog.isShowing()) {
                                    zoningSetFragment.ready = true;
                                    zoningSetFragment.applyCurrentZone();
                                }
                            } else {
                                switchPage(TextUtils.isEmpty(initIndex) ? 0 : Integer.parseInt(initIndex));
                                if (thankLetterDialog == null || !thankLetterDialog.isShowing()) {
                                    constantSetFragment.canRefresh = true;
                                    constantSetFragment.refreshGear();
                                }
                            }

                        } else {
                            // On a failed result the fragments keep their current values and only
                            // the server message is shown.
                            ToastUtils.showShort(entity.getReturnMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(getResources().getString(R.string.request_error));
                    }
                });
    }

    /**
     * Same flow as fetchLuna3miniSettings for model 1, plus the temperature setting, which decides
     * the second byte of later write commands.
     */
    private void fetchLuna3plusSettings() {
        loadingDialog.show();
        homeAboutBiz.getLuna3plusOtaPreference(UserManager.getInstance().getToken(),
                bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId())
                .subscribe(new Subscriber<Luna3plusOTAPreferenceEntity>() {
                    @Override
                    public void onNext(Luna3plusOTAPreferenceEntity entity) {
                        if (entity.isResult()) {
                            if (entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusCleanMode() != null &&
                                    entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusCleanMode().getConstantSet() != null) {
                                String constantSet = entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusCleanMode().getConstantSet();
                                String left = entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusCleanMode().getRegionLeft();
                                String right = entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusCleanMode().getRegionRight();
                                String forehead = entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusCleanMode().getRegionForehead();
                                String tZone = entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusCleanMode().getRegionT();
                                zoningSetFragment.zoneValues[0] = Integer.parseInt(TextUtils.isEmpty(left) ? "8" : left);
                                zoningSetFragment.zoneValues[1] = Integer.parseInt(TextUtils.isEmpty(right) ? "8" : right);
                                zoningSetFragment.zoneValues[2] = Integer.parseInt(TextUtils.isEmpty(forehead) ? "8" : forehead);
                                zoningSetFragment.zoneValues[3] = Integer.parseInt(TextUtils.isEmpty(tZone) ? "8" : tZone);
                                constantSetFragment.gear = Integer.parseInt(TextUtils.isEmpty(constantSet) ? "8" : constantSet);
                                // Temperature is read only inside the block that has a constant
                                // value. An empty value keeps the previous value, which is 1 at
                                // first.
                                String temperatureValue = entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusTemperature();
                                if (!TextUtils.isEmpty(temperatureValue)) {
                                    temperature = Integer.parseInt(temperatureValue);
                                }
                            }

                            // Page choice and deferred refresh follow the same rules as
                            // fetchLuna3miniSettings.
                            if (entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusCleanMode() != null && !entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusCleanMode().getCleanMode().equals("1")) {
                                switchPage(TextUtils.isEmpty(initIndex) ? 1 : Integer.parseInt(initIndex));
                                if (thankLetterDialog == null || !thankLetterDialog.isShowing()) {
                                    zoningSetFragment.ready = true;
                                    zoningSetFragment.applyCurrentZone();
                                }
                            } else {
                                switchPage(TextUtils.isEmpty(initIndex) ? 0 : Integer.parseInt(initIndex));
                                if (thankLetterDialog == null || !thankLetterDialog.isShowing()) {
                                    constantSetFragment.canRefresh = true;
                                    constantSetFragment.refreshGear();
                                }
                            }
                        } else {
                            ToastUtils.showShort(entity.getReturnMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(getResources().getString(R.string.request_error));
                    }
                });
    }

    /**
     * Same flow as fetchLuna3miniSettings for model 2. This response carries no brightness or
     * temperature values.
     */
    private void fetchLuna3OtaSettings() {
        loadingDialog.show();
        homeAboutBiz.getLuna3OtaPreference(UserManager.getInstance().getToken(),
                bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId())
                .subscribe(new Subscriber<Luna3OTAPreferenceEntity>() {
                    @Override
                    public void onNext(Luna3OTAPreferenceEntity entity) {
                        if (entity.isResult()) {
                            if (entity.getReturnData().getLuna3OTAPreference().getLuna3CleanMode() != null &&
                                    entity.getReturnData().getLuna3OTAPreference().getLuna3CleanMode().getConstantSet() != null) {

                                String constantSet = entity.getReturnData().getLuna3OTAPreference().getLuna3CleanMode().getConstantSet();
                                String left = entity.getReturnData().getLuna3OTAPreference().getLuna3CleanMode().getRegionLeft();
                                String right = entity.getReturnData().getLuna3OTAPreference().getLuna3CleanMode().getRegionRight();
                                String forehead = entity.getReturnData().getLuna3OTAPreference().getLuna3CleanMode().getRegionForehead();
                                String tZone = entity.getReturnData().getLuna3OTAPreference().getLuna3CleanMode().getRegionT();

                                zoningSetFragment.zoneValues[0] = Integer.parseInt(TextUtils.isEmpty(left) ? "8" : left);
                                zoningSetFragment.zoneValues[1] = Integer.parseInt(TextUtils.isEmpty(right) ? "8" : right);
                                zoningSetFragment.zoneValues[2] = Integer.parseInt(TextUtils.isEmpty(forehead) ? "8" : forehead);
                                zoningSetFragment.zoneValues[3] = Integer.parseInt(TextUtils.isEmpty(tZone) ? "8" : tZone);
                                constantSetFragment.gear = Integer.parseInt(TextUtils.isEmpty(constantSet) ? "8" : constantSet);
                            }

                            // Clean mode "1", or no clean-mode block, defaults to page 0. Any
                            // other mode defaults to page 1. "initIndex" overrides either choice.
                            if (entity.getReturnData().getLuna3OTAPreference().getLuna3CleanMode() != null && !entity.getReturnData().getLuna3OTAPreference().getLuna3CleanMode().getCleanMode().equals("1")) {
                                switchPage(TextUtils.isEmpty(initIndex) ? 1 : Integer.parseInt(initIndex));
                                if (thankLetterDialog == null || !thankLetterDialog.isShowing()) {
                                    zoningSetFragment.ready = true;
                                    zoningSetFragment.applyCurrentZone();
                                }
                            } else {
                                switchPage(TextUtils.isEmpty(initIndex) ? 0 : Integer.parseInt(initIndex));
                                if (thankLetterDialog == null || !thankLetterDialog.isShowing()) {
                                    constantSetFragment.canRefresh = true;
                                    constantSetFragment.refreshGear();
                                }
                            }
                        } else {
                            ToastUtils.showShort(entity.getReturnMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(getResources().getString(R.string.request_error));
                    }
                });
    }

    /**
     * Reads the serial-number characteristic, with the last argument of 500 passed to the read
     * queue. Each call counts as one attempt. On success it chains to readChipId, and on failure
     * or an empty parsed result it goes to handleReadFailure.
     */
    private void readSerialNumber() {
        retryCount++;
        BleManager.getInstance().addReadJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a05-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onReadSuccess(byte[] data) {
                // If `data` is null, nothing else happens: no retry and no next step.
                if (data != null) {
                    String tempString = BleHexUtils.toHexString(data);
                    // Drops the last two hex characters, which is one byte, before parsing. For
                    // example, hex "41424300" becomes "414243".
                    tempString = tempString.substring(0, tempString.length() - 2);
                    String serialNumber = SerialNumberUtil.parseSerialNumber(tempString);
                    LogUtils2.log(TAG, "addReadQueue 成功 serialNumber:" + serialNumber);
                    if (!StringUtils.isEmpty(serialNumber)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setSn(serialNumber);
                        readChipId(bleDevice);
                    } else {
                        handleReadFailure(bleDevice);
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                handleReadFailure(bleDevice);
            }
        }, 500);
    }

    /**
     * Reads the chip-id characteristic and stores its full hex form. A failure here goes back
     * through handleReadFailure, so the retry starts again from the serial number.
     */
    private void readChipId(BleDevice bleDevice) {
        BleManager.getInstance().addReadJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a07-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onReadSuccess(byte[] data) {
                if (data != null) {
                    String tempString = BleHexUtils.toHexString(data);
                    LogUtils2.log(TAG, "chipId:" + tempString);
                    if (!StringUtils.isEmpty(tempString)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setChipId(tempString);
                        checkLocalRealDevice(bleDevice);
                    } else {
                        handleReadFailure(bleDevice);
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                handleReadFailure(bleDevice);
            }
        }, 500);
    }

    /**
     * Both ids must be present. Otherwise the two-button not-genuine dialog is shown and nothing
     * loads.
     */
    private void checkLocalRealDevice(BleDevice bleDevice) {
        BleDeviceInfoBean bleDeviceInfoBean = UserManager.getInstance().getBleDeviceInfoBean();
        if (TextUtils.isEmpty(bleDeviceInfoBean.getChipId()) || TextUtils.isEmpty(bleDeviceInfoBean.getSn())) {
            pupNoRealDialog(true);
            return;
        }
        String realDevices = SPrefUtil.getString("real_device");
        // The cache is a "|"-joined string and the test is a plain substring search for the chip
        // id. A hit skips the server check and loads preferences straight away.
        if (StringUtils.isNotEmpty(realDevices) && StringUtils.isNotEmpty(bleDeviceInfoBean.getChipId())
                && realDevices.contains(bleDeviceInfoBean.getChipId())) {
            LogUtils2.log("本地有真设备");
            String demoDevices = SPrefUtil.getString("demo_device");
            if (!TextUtils.isEmpty(demoDevices)) {
                demoDevices.contains(bleDeviceInfoBean.getChipId());
            }
            loadPreference();
        } else {
            LogUtils2.log("tag为null的时候，本地没有真设备");
            verifyRealDevice(realDevices, bleDeviceInfoBean.getChipId(), bleDeviceInfoBean.getSn());
        }
    }

    private void disconnectDevice(BleDevice bleDevice) {
        com.dorrefen.bleforeo.BleManager.getInstance().disconnect(bleDevice);
    }

    /**
     * Retries the whole id read one second later until three readSerialNumber attempts have been
     * made. Example: attempts 1 and 2 fail and reschedule, and attempt 3 fails with retryCount 3,
     * so the device is disconnected. The dialog and the failure log happen only in debug mode.
     */
    private void handleReadFailure(BleDevice bleDevice) {
        if (retryCount >= 3) {
            if (DorrefenApp.debugMode) {
                pupNoRealDialog(true);
                saveFailureLog(bleDevice);
            }
            disconnectDevice(bleDevice);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    readSerialNumber();
                }
            }, 1000);
        }
    }

    /**
     * Opens the offline explanation screen that matches the model. uploadMini3Settings also calls
     * this after a successful save.
     */
    @OnClick(R.id.guide_text)
    public void guide_text() {
        //跳转断开说明页面
        if (lunaType == 1) {
            startActivity(new Intent(LunaMini3SettingActivity.this, Luna3PlusOffLineDescActivity.class));
        } else if (lunaType == 2) {
            startActivity(new Intent(LunaMini3SettingActivity.this, Luna3OffLineDescActivity.class));
        } else {
            startActivity(new Intent(LunaMini3SettingActivity.this, LunaMini3OffLineDescActivity.class));
        }
    }

    /**
     * Saves the visible page. The fragment values are first passed through the model's lookup
     * table: VALUE_MAP_TWO for 1, VALUE_MAP_ONE for 2, and VALUE_MAP_THREE otherwise. The table
     * entries are turned to text and parsed, so they must be numeric. The loading dialog opened
     * here is closed by a failed write or by the upload callbacks.
     */
    @OnClick(R.id.btn_save)
    public void btn_save() {
        loadingDialog.show();
        if (lunaType == 1) {
            if (mViewPager.getCurrentItem() == 0) {
                // Page 0 sends one mapped intensity through the constant-write chain.
                Object obj = AppConstants.VALUE_MAP_TWO.get(constantSetFragment.gear);
                LogUtils2.log("保存档位值：" + constantSetFragment.gear + "=====" + obj.toString() + "======" + Integer.parseInt(obj.toString()));
                saveDeviceEnhanceVibrationGearToConstant(Integer.parseInt(obj.toString()));
            } else {
                // Page 1 maps each of the four zone values in the fixed order left, right,
                // forehead, T zone.
                Object left = AppConstants.VALUE_MAP_TWO.get(zoningSetFragment.zoneValues[0]);
                Object right = AppConstants.VALUE_MAP_TWO.get(zoningSetFragment.zoneValues[1]);
                Object forhead = AppConstants.VALUE_MAP_TWO.get(zoningSetFragment.zoneValues[2]);
                Object tZone = AppConstants.VALUE_MAP_TWO.get(zoningSetFragment.zoneValues[3]);
                int[] zoneValues = new int[]{Integer.parseInt(left.toString()), Integer.parseInt(right.toString()),
                        Integer.parseInt(forhead.toString()), Integer.parseInt(tZone.toString())};
                saveDeviceEnhanceVibrationGear(zoneValues);
            }
        } else if (lunaType == 2) {
            if (mViewPager.getCurrentItem() == 0) {
                Object obj = AppConstants.VALUE_MAP_ONE.get(constantSetFragment.gear);
                LogUtils2.log("保存档位值：" + constantSetFragment.gear + "=====" + obj.toString() + "======" + Integer.parseInt(obj.toString()));
                saveDeviceEnhanceVibrationGearToConstant(Integer.parseInt(obj.toString()));
            } else {
                Object left = AppConstants.VALUE_MAP_ONE.get(zoningSetFragment.zoneValues[0]);
                Object right = AppConstants.VALUE_MAP_ONE.get(zoningSetFragment.zoneValues[1]);
                Object forhead = AppConstants.VALUE_MAP_ONE.get(zoningSetFragment.zoneValues[2]);
                Object tZone = AppConstants.VALUE_MAP_ONE.get(zoningSetFragment.zoneValues[3]);
                int[] zoneValues = new int[]{Integer.parseInt(left.toString()), Integer.parseInt(right.toString()),
                        Integer.parseInt(forhead.toString()), Integer.parseInt(tZone.toString())};
                saveDeviceEnhanceVibrationGear(zoneValues);
            }
        } else {
            if (mViewPager.getCurrentItem() == 0) {
                Object obj = AppConstants.VALUE_MAP_THREE.get(constantSetFragment.gear);
                LogUtils2.log("保存档位值：" + constantSetFragment.gear + "=====" + obj.toString() + "======" + Integer.parseInt(obj.toString()));
                saveDeviceEnhanceVibrationGearToConstant(Integer.parseInt(obj.toString()));
            } else {
                Object left = AppConstants.VALUE_MAP_THREE.get(zoningSetFragment.zoneValues[0]);
                Object right = AppConstants.VALUE_MAP_THREE.get(zoningSetFragment.zoneValues[1]);
                Object forhead = AppConstants.VALUE_MAP_THREE.get(zoningSetFragment.zoneValues[2]);
                Object tZone = AppConstants.VALUE_MAP_THREE.get(zoningSetFragment.zoneValues[3]);
                int[] zoneValues = new int[]{Integer.parseInt(left.toString()), Integer.parseInt(right.toString()),
                        Integer.parseInt(forhead.toString()), Integer.parseInt(tZone.toString())};
                saveDeviceEnhanceVibrationGear(zoneValues);
            }
        }
    }

    /**
     * Writes the four mapped zone values to the fff2 characteristic and uploads on success. Each
     * value follows its own byte and is followed by 0x0f. Example: {3,5,7,9} gives 02 03 0F 05 0F
     * 07 0F 09 0F. The (byte) casts keep only the low eight bits.
     */
    public void saveDeviceEnhanceVibrationGear(int[] values) {
        byte[] value = {(byte) 0x02, (byte) values[0], (byte) 0x0f, (byte) values[1], (byte) 0x0f, (byte) values[2], (byte) 0x0f, (byte) values[3], (byte) 0x0f};
        byte[] valuePlus = value;
        // For a device whose name equals this literal, ignoring case, the frame is 10 bytes long.
        // An extra second byte of 0x02 is used when temperature is greater than zero, and 0x01
        // otherwise.
        if ("LUNA3 PLUS".equalsIgnoreCase(bleDevice.getName())) {
            if (temperature > 0) {
                valuePlus = new byte[]{(byte) 0x02, (byte) 0x02, (byte) values[0], (byte) 0x0f, (byte) values[1], (byte) 0x0f, (byte) values[2], (byte) 0x0f, (byte) values[3], (byte) 0x0f};
            } else {
                valuePlus = new byte[]{(byte) 0x02, (byte) 0x01, (byte) values[0], (byte) 0x0f, (byte) values[1], (byte) 0x0f, (byte) values[2], (byte) 0x0f, (byte) values[3], (byte) 0x0f};
            }
        }
        byte[] finalValuePlus = valuePlus;
        BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", finalValuePlus, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils2.log("mViewPager" + mViewPager.getCurrentItem());
                if (lunaType == 1) {
                    // The mode sent to the server is the page index plus one, so page 0 gives 1
                    // and page 1 gives 2. This matches the clean-mode value "1" that the loaders
                    // read back as the single-value page.
                    uploadLuna3plusSettings(mViewPager.getCurrentItem() + 1);
                } else if (lunaType == 2) {
                    uploadLuna3OtaSettings(mViewPager.getCurrentItem() + 1);
                } else {
                    uploadMini3Settings(mViewPager.getCurrentItem() + 1);
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Writes the single mapped intensity as three bytes to fff1, then clears on success. The
     * default frame is 01 01 value. The named device uses 01 02 value when temperature is greater
     * than zero. Example: a value of 6 gives 01 01 06.
     */
    public void saveDeviceEnhanceVibrationGearToConstant(int value) {
        byte[] values = {(byte) 0x01, (byte) 0x01, (byte) value};
        byte[] valuePlus = values;
        if ("LUNA3 PLUS".equalsIgnoreCase(bleDevice.getName())) {
            if (temperature > 0) {
                valuePlus = new byte[]{(byte) 0x01, (byte) 0x02, (byte) value};
            } else {
                valuePlus = new byte[]{(byte) 0x01, (byte) 0x01, (byte) value};
            }
        }
        BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", valuePlus, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // The upload happens only after the clear write that follows, so a failure at
                // either step dismisses the loader and nothing reaches the server.
                clearDeviceEnhanceVibrationGear();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Writes the single byte 0xff to fff2 and then uploads. This is the second step of the
     * single-value save.
     */
    public void clearDeviceEnhanceVibrationGear() {
        byte[] valueend = {(byte) 0xff};
        BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", valueend, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils2.log("mViewPager" + mViewPager.getCurrentItem());
                if (lunaType == 1) {
                    uploadLuna3plusSettings(mViewPager.getCurrentItem() + 1);
                } else if (lunaType == 2) {
                    uploadLuna3OtaSettings(mViewPager.getCurrentItem() + 1);
                } else {
                    uploadMini3Settings(mViewPager.getCurrentItem() + 1);
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Uploads all current values for the default model: mode, the constant gear and the four
     * zones. The zone values go up even when only the single value was written to the device, and
     * the reverse is also true. These are the raw fragment values, not the mapped ones.
     */
    private void uploadMini3Settings(int mode) {
        int globalGear = constantSetFragment.gear;
        int[] values = zoningSetFragment.zoneValues;
        RequestMini3settingBean model = new RequestMini3settingBean(bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId(),
                String.valueOf(mode),
                String.valueOf(globalGear),
                String.valueOf(values[0]),
                String.valueOf(values[1]),
                String.valueOf(values[2]),
                String.valueOf(values[3]));
        homeAboutBiz.setMini3Settings(UserManager.getInstance().getToken(), model).subscribe(new Subscriber<LunaMini3PreferenceEntity>() {
            @Override
            public void onNext(LunaMini3PreferenceEntity entity) {
                if (entity.isResult()) {
                    ToastUtils.showLong("设置成功");
                    // After a successful save a two-byte command is sent to fff1, and the BLE
                    // manager is released whether that write succeeds or fails. The guide screen
                    // is opened and this activity closes without waiting for the write.
                    byte[] sendToDevice = new byte[]{1, (byte) 0xfa};
                    BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", sendToDevice, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            com.dorrefen.bleforeo.BleManager.getInstance().release();
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            com.dorrefen.bleforeo.BleManager.getInstance().release();
                        }
                    });
                    guide_text();
                    finish();
                } else {
                    ToastUtils.showShort(entity.getReturnMsg());
                }
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }
        });
    }

    /**
     * Uploads the values for model 1 in the same field order and closes the screen on success.
     * This path sends no follow-up BLE command.
     */
    private void uploadLuna3plusSettings(int mode) {
        int globalGear = constantSetFragment.gear;
        int[] values = zoningSetFragment.zoneValues;
        RequestLuna3plusOTASettingBean model = new RequestLuna3plusOTASettingBean(bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId(),
                String.valueOf(mode),
                String.valueOf(globalGear),
                String.valueOf(values[0]),
                String.valueOf(values[1]),
                String.valueOf(values[2]),
                String.valueOf(values[3]));
        homeAboutBiz.setLuna3plusOta(UserManager.getInstance().getToken(), model).subscribe(new Subscriber<Luna3plusOTAPreferenceEntity>() {
            @Override
            public void onNext(Luna3plusOTAPreferenceEntity entity) {
                if (entity.isResult()) {
                    ToastUtils.showLong("设置成功");
                    finish();
                } else {
                    ToastUtils.showShort(entity.getReturnMsg());
                }
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }
        });
    }

    /**
     * Uploads the values for model 2 with the same fields and the same close-on-success behaviour
     * as the model 1 upload.
     */
    private void uploadLuna3OtaSettings(int mode) {
        int globalGear = constantSetFragment.gear;
        int[] values = zoningSetFragment.zoneValues;
        RequestLuna3OTASettingBean model = new RequestLuna3OTASettingBean(bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId(),
                String.valueOf(mode),
                String.valueOf(globalGear),
                String.valueOf(values[0]),
                String.valueOf(values[1]),
                String.valueOf(values[2]),
                String.valueOf(values[3]));
        homeAboutBiz.setLuna3Ota(UserManager.getInstance().getToken(), model).subscribe(new Subscriber<Luna3OTAPreferenceEntity>() {
            @Override
            public void onNext(Luna3OTAPreferenceEntity entity) {
                if (entity.isResult()) {
                    ToastUtils.showLong("设置成功");
                    finish();
                } else {
                    ToastUtils.showShort(entity.getReturnMsg());
                }
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.swt_setting_left:
                switchPage(0);
                break;

            case R.id.swt_setting_right:
                switchPage(1);
                break;
        }
    }

    /**
     * The only place that moves the pager in code. It sets the switch, the label colours and the
     * pager item together. Any position other than 0 is treated as page 1. For example, an
     * "initIndex" of "3" still opens the zone page.
     */
    private void switchPage(int position) {
        if (position == 0) {
            swt_btn.setChecked(false);
            swt_setting_left.setTextColor(Color.parseColor("#FC6F91"));
            swt_setting_right.setTextColor(Color.parseColor("#7B7B7B"));
            mViewPager.setCurrentItem(0);
        } else {
            swt_btn.setChecked(true);
            swt_setting_right.setTextColor(Color.parseColor("#FC6F91"));
            swt_setting_left.setTextColor(Color.parseColor("#7B7B7B"));
            mViewPager.setCurrentItem(1);
        }
    }

    private void initSettings() {
    }

    /**
     * Serves the activity's fragment list by index. It keeps the list reference passed in, so its
     * order and size define the pager's pages.
     */
    private class FragmentTabAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentTabAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Removes pending retries before teardown, closes any open popups, and sends the empty command
     * through the BLE helper before the base class cleans up.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (shineDialog != null) {
            shineDialog.dismissDialog();
        }
        if (thankLetterDialog != null) {
            thankLetterDialog.dismiss();
        }
        BleManager.getInstance().sendEmptyCommand();
        super.onDestroy();
    }

    private ForeodSpdialog noRealDialog;

    /**
     * Builds a dialog that cannot be cancelled. With `isDemoBle` true it offers two buttons: the
     * left one restarts the device search, and the right one opens the contact screen. With false
     * it shows a single contact button, and dismissing it closes the screen. Each path finishes
     * this activity.
     */
    public void pupNoRealDialog(boolean isDemoBle) {
        noRealDialog = new ForeodSpdialog(activity);
        noRealDialog.setCanceledOnTouchOutside(false);
        noRealDialog.setCancelable(false);
        noRealDialog.setCanceledOnTouchOutside(false);
        if (isDemoBle) {
            noRealDialog.setRightBtnName(getString(R.string.link_we));
            noRealDialog.setBtnName(getString(R.string.anew_connect)).setContent(getString(R.string.link_we_tip_and_try)).setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    UserManager.getInstance().goBleSearch(activity, MainActivity.class.getSimpleName());
                    finish();
                }

                @Override
                public void pressRightBtn() {
                    super.pressRightBtn();
                    // If the search screen is the top activity, it is finished first, so that the
                    // contact screen does not sit on top of it.
                    if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                        ActivityStack.getInstance().currentActivity().finish();
                    }
                    startActivity(new Intent(activity, LinkMeActivity.class));
                    finish();
                }
            });
        } else {
            noRealDialog.setOnlyBtn(true);
            noRealDialog.setBtnName(getString(R.string.link_we));
            noRealDialog.setContent(getString(R.string.link_we_tip));
            noRealDialog.setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                        ActivityStack.getInstance().currentActivity().finish();
                    }
                    startActivity(new Intent(activity, LinkMeActivity.class));
                    finish();
                }

                @Override
                public void pressDismiss() {
                    super.pressDismiss();
                    if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                        ActivityStack.getInstance().currentActivity().finish();
                    }
                    finish();
                }
            });
        }
        noRealDialog.show();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    /**
     * Leaving the screen closes any open not-genuine or disconnect dialog. Unless the main screen
     * is now on top, the visible page re-applies its current values.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (noRealDialog != null) {
            noRealDialog.dismiss();
        }
        if (disconnectDialog != null) {
            disconnectDialog.dismiss();
        }
        if (!MainActivity.class.getSimpleName().equals(ActivityStack.getInstance().currentActivity().getClass().getSimpleName())) {
            if (mViewPager.getCurrentItem() == 0) {
                constantSetFragment.refreshGear();
            } else {
                zoningSetFragment.applyCurrentZone();
            }
        }
    }

    private Foreod2Spdialog disconnectDialog;

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
        titleBar.setTitle("设置震感强度");
    }

    /**
     * Losing the connection changes the title and shows the disconnect dialog.
     */
    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        titleBar.setTitle(getString(R.string.fofo_disconnect));
        showDisconnectDialog();
    }

    /**
     * Whatever closes this dialog, its dismiss listener opens the main screen and finishes this
     * activity. pressRightBtn dismisses it explicitly, and pressLeftBtn does nothing.
     */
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
        disconnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                startActivity(new Intent(activity, MainActivity.class));
                finish();
            }
        });
        disconnectDialog.show();
    }

    /**
     * Sends a report with the user's mobile number, the phone model, the device name and the
     * device id. It is called only from handleReadFailure in debug mode, and every callback
     * ignores the result.
     */
    public void saveFailureLog(BleDevice bleDevice) {
        String deviceName = bleDevice.getName();
        homeAboutBiz.submitFive(UserManager.getInstance().getToken(),
                UserManager.getInstance().getUserBean().getMobile(),
                DeviceInfoUtils.getDeviceModel(),
                deviceName,
                DeviceInfoUtils.getDeviceId()
        ).subscribe(new Subscriber<ResultData>() {
            @Override
            public void onNext(ResultData resultData) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
