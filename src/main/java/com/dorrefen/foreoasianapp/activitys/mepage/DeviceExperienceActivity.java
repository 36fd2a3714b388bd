/*
 * Runs a timed hands-on demo of a connected Bluetooth LE device: taps on the light, motor and
 * heat/cool controls become command bytes from UFODeviceConstants, queued as writes through
 * DeviceManager, while a notification subscription keeps the latest battery reading. The first
 * control that switches something on arms a single 60-second Handler message; when it fires,
 * resetInitialization turns the LED off, stops the motor and then switches heating or cooling off,
 * with each step 200 ms apart. Flags mirror which light colour and which temperature mode is on,
 * so each button works as a toggle. Back navigation, a 1002 change event, a failed connection or a
 * disconnect closes the screen.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrefen.bleforeo.ble.device.ufo.UFODeviceConstants;
import com.dorrefen.bleforeo.utils.Utils;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.databinding.ActivityDeviceExperienceBinding;
import com.dorrefen.foreoasianapp.helper.DeviceManager;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class DeviceExperienceActivity extends BaseActivity {

    private ActivityDeviceExperienceBinding binding;
    /**
     * Last event type received from RxBus; it is only compared against EVENT_CODE_1002 in
     * changeSubscriber.
     */
    private int eventType;
    /**
     * Created in onCreate and released in onDestroy so changeSubscriber does not keep receiving
     * events after the screen is gone.
     */
    private Subscription subscribe;
    /**
     * Guards startTime so the 60-second end message is queued once per session;
     * resetInitialization clears it again.
     */
    boolean isStart = false;//定时是否开始
    /**
     * Session length in milliseconds passed to sendEmptyMessageDelayed; 60 * 1000 = 60000.
     */
    long experienceTime = 60 * 1000;//1分钟
    /**
     * Only messages reach handleMessage; Runnables posted with postDelayed on this same handler
     * run directly and never trigger a reset, so only the message queued by startTime ends a
     * session.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            super.handleMessage(msg);
            resetInitialization();
        }
    };
    /**
     * Latest battery value from the notification; -1 means no value has arrived yet, and the
     * 3-second check in onCreate skips that case.
     */
    private int ufoBattery=-1;
    /**
     * Motor level in steps of 2 from 0 to 10; the screen shows half of it, so 0 to 5.
     */
    int currentSpeed=0;
    /**
     * Counts notify attempts so readBattery can cap its retries.
     */
    private int readCount=0;
    /**
     * One flag per LED colour; at most one is set, so a second tap on the lit colour turns the
     * light off instead of re-sending it.
     */
    boolean isRed = false;
    boolean isGreen = false;
    boolean isBlue = false;
    /**
     * Temperature-mode flags, kept one-at-a-time like the colour flags.
     */
    private boolean isWarm = false;
    private boolean isHot = false;
    private boolean isCool = false;
    private boolean isCold = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_experience);
        initTitle();
        // changeSubscriber may call finish as soon as a 1002 event arrives.
        subscribe = RxBus.subscribe(ChangeEvent.class).subscribe(changeSubscriber);
        //UFO或者UFO MINI 显示加热降温
        if ("UFO".equalsIgnoreCase(mDevice.getProductDeviceInfo().getDeviceName())){
            binding.llHeat.setVisibility(View.VISIBLE);
        }else if ("UFO MINI".equalsIgnoreCase(mDevice.getProductDeviceInfo().getDeviceName())){
            // The mini layout hides warm and cool, blanks the hot and cold labels, shows the
            // no-cold marker and disables the cold button, leaving hot as the usable temperature
            // toggle.
            binding.llHeat.setVisibility(View.VISIBLE);
            binding.heatWarm.setVisibility(View.GONE);
            binding.congCool.setVisibility(View.GONE);
            binding.heatHot.setText("");
            binding.ivNoCold.setVisibility(View.VISIBLE);
            binding.tvNoCold.setVisibility(View.VISIBLE);
            binding.congCold.setEnabled(false);
            binding.congCold.setText("");
        }else {
            binding.llHeat.setVisibility(View.GONE);
        }

        //点击事件
        lightClick();
        // readBattery is started from motorClick, so the notification is requested before the
        // delayed battery check below runs.
        motorClick();
        heatClick();
        // Three seconds after start, a reading of 25 or less raises the low-power notice; for
        // example 25 warns, 26 does not, and -1 (nothing received yet) is skipped.
        handler.postDelayed(()->{
            Logger.d("DeviceExperienceActivit","ufoBattery:"+ufoBattery);
            if (ufoBattery<=25&&ufoBattery!=-1){
                handPowerLownotifyMessage();
            }
        },3000);
        // If the device is not connected the screen closes at once, though the listeners and the
        // delayed check above are already set up.
        if (!DeviceManager.getInstance().isConnect(mDevice)){
            finish();
        }else {
            onBleConnect();
        }
    }

    @Override
    protected void onDestroy() {
        // All cleanup sits in one try so an exception from unsubscribing or stopping the
        // notification still lets super.onDestroy run.
        try {
            if (subscribe!=null){
                subscribe.unsubscribe();
            }
            // Passing null removes every pending Runnable and message, including the 60-second end
            // message and any queued step of the reset chain.
            handler.removeCallbacksAndMessages(null);
            // Same service and characteristic that readBattery subscribed to.
            BleManager.getInstance().stopNotify(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb","00000a00-0000-1000-8000-00805f9b34fb");
        }catch (Exception e){}
        super.onDestroy();
    }

    /***
     * 重置初始化状态
     */
    private void resetInitialization(){
        // Clearing isStart lets the next control tap start a fresh 60-second session.
        isStart =false;
        // The loading indicator stays up until closeHeatOrCold dismisses it at the end of this
        // chain.
        showLoading();
        DToast.showShort(getString(R.string.experience_finish));
        //led 关闭
        setLedControl((byte)0x01);
        binding.rbLightRed.setChecked(false);
        binding.rbLightGreen.setChecked(false);
        binding.rbLightBlue.setChecked(false);
        isRed = false;
        isGreen = false;
        isBlue = false;
        //关闭灯光之后停止马达并关闭加热或制冷
        handler.postDelayed(()->{
            //如果是马达是零的话
            if (binding.motorCurrentPosition.getText().toString().equals("0")){
                // When the motor label reads "0" no stop write is needed and heating or cooling is
                // switched off straight away; otherwise the stop is written first and the off step
                // follows 200 ms later, so the LED, motor and heater writes go out at 0, 200 and
                // 400 ms.
                closeHeatOrCold();
            }else {
                //马达关闭
                currentSpeed=0;
                // The label is set to the raw level, which is 0 here, matching the check above.
                binding.motorCurrentPosition.setText(""+currentSpeed);
                setMotorModeAndSpeed(1,UFODeviceConstants.getMotorSpeed(currentSpeed));
                handler.postDelayed(()->closeHeatOrCold(),200);
            }
        },200);

    }

    /**
     * Ends the reset chain: hides loading, and writes PTC off only if some heat or cool button is
     * checked, so an idle device gets no extra write.
     */
    private void closeHeatOrCold(){
        dismissLoading();
        //加热降温关闭
        if (binding.heatHot.isChecked()||binding.heatWarm.isChecked()|| binding.congCool.isChecked() || binding.congCold.isChecked()){
            binding.heatHot.setChecked(false);
            binding.heatWarm.setChecked(false);
            binding.congCool.setChecked(false);
            binding.congCold.setChecked(false);
            isWarm = false;
            isHot = false;
            isCool = false;
            isCold = false;
            setPTCControlOff();
        }
    }

    //马达的点击事件
    private void motorClick() {
        // Each tap adds 2; for example 8 becomes 10, the speed for 10 is sent and "5" is shown;
        // another tap gives 12, which is clamped back to 10 with nothing sent or logged.
        binding.motorJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSpeed+=2;
                if (currentSpeed>10){
                    currentSpeed=10;
                }else {
                    // The 0 to 10 level is turned into a device speed by getMotorSpeed; mode 1 is
                    // used for every motor write on this screen.
                    setMotorModeAndSpeed(1,UFODeviceConstants.getMotorSpeed(currentSpeed));
                    binding.motorCurrentPosition.setText(""+currentSpeed/2);
                    // Any real motor change arms the session timer if it is not already running.
                    startTime();
                    Map<String,String>map=new HashMap<>();
                    map.put("Add",""+currentSpeed/2);
                    MobclickAgent.onEvent(activity,"UfoExperience.Connected.TSonic",map);
                }
            }
        });

        // Mirrors the plus button: from 0 a tap gives -2, which is clamped to 0 with no command,
        // so only real changes reach the device.
        binding.motorJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSpeed-=2;
                if (currentSpeed<0){
                    currentSpeed=0;
                }else {
                    setMotorModeAndSpeed(1,UFODeviceConstants.getMotorSpeed(currentSpeed));
                    binding.motorCurrentPosition.setText(""+currentSpeed/2);
                    startTime();
                    Map<String,String>map=new HashMap<>();
                    map.put("Minus",""+currentSpeed/2);
                    MobclickAgent.onEvent(activity,"UfoExperience.Connected.TSonic",map);
                }
            }
        });
        readBattery();
    }

    /**
     * Subscribes to battery notifications; on failure another attempt is handed to timer only
     * while readCount is at most 3, so at most four attempts (counts 1 to 4) are made.
     */
    private void readBattery(){
        readCount++;
        BleManager.getInstance().notify(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a00-0000-1000-8000-00805f9b34fb", new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {

            }

            @Override
            public void onNotifyFailure(BleException exception) {
                //设置重连
                if (readCount<=3){
                    timer(1000,(o)->readBattery());
                }
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (data!=null){
                    // The bytes are turned into a string and parsed as base 16; for example a
                    // string of "19" makes ufoBattery 25.
                    String hex = Utils.byte2String(data);
                    ufoBattery = Integer.parseInt(hex.trim(), 16);
                }
            }
        });
    }

    /**
     * Each colour button clears the other two flags first, so tapping blue while red is lit
     * switches straight to blue; tapping the lit colour again sends 0x01 and unchecks all three.
     */
    private void lightClick(){
        binding.rbLightRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isGreen = false;
                isBlue = false;
                if (!isRed){
                    //如果是红色的状态,先让其他颜色的状态设置为false 然后直接设置为点亮
                    isRed=true;
                    binding.rbLightRed.setChecked(true);
                    binding.rbLightBlue.setChecked(false);
                    binding.rbLightGreen.setChecked(false);
                    // Red, green and blue send 0x02, 0x03 and 0x04; only switching a colour on
                    // starts the timer and logs its ColorId.
                    setLedControl((byte)0x02);
                    startTime();
                    Map<String,String>eventValue=new HashMap<>();
                    eventValue.put("ColorId","2");
                    MobclickAgent.onEvent(activity,"UfoExperience.Connected.Light",eventValue);
                }else {
                    isRed=false;
                    binding.rbLightRed.setChecked(false);
                    setLedControl((byte)0x01);
                    binding.rbLightBlue.setChecked(false);
                    binding.rbLightGreen.setChecked(false);
                }
            }
        });
        binding.rbLightBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRed = false;
                isGreen = false;
                if (!isBlue){
                    isBlue=true;
                    binding.rbLightBlue.setChecked(true);
                    binding.rbLightRed.setChecked(false);
                    binding.rbLightGreen.setChecked(false);
                    setLedControl((byte)0x04);
                    startTime();
                    Map<String,String>eventValue=new HashMap<>();
                    eventValue.put("ColorId","4");
                    MobclickAgent.onEvent(activity,"UfoExperience.Connected.Light",eventValue);
                }else {
                    isBlue=false;
                    binding.rbLightBlue.setChecked(false);
                    binding.rbLightRed.setChecked(false);
                    binding.rbLightGreen.setChecked(false);
                    setLedControl((byte)0x01);
                }
            }
        });
        binding.rbLightGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRed =false;
                isBlue = false;
                if (!isGreen){
                    isGreen = true;
                    binding.rbLightGreen.setChecked(true);
                    binding.rbLightBlue.setChecked(false);
                    binding.rbLightRed.setChecked(false);
                    setLedControl((byte)0x03);
                    startTime();
                    Map<String,String>eventValue=new HashMap<>();
                    eventValue.put("ColorId","3");
                    MobclickAgent.onEvent(activity,"UfoExperience.Connected.Light",eventValue);
                }else {
                    isGreen=false;
                    binding.rbLightGreen.setChecked(false);
                    binding.rbLightBlue.setChecked(false);
                    binding.rbLightRed.setChecked(false);
                    setLedControl((byte)0x01);
                }
            }
        });
    }

    /**
     * Each mode logs its level, clears the other three flags, and on first tap shows loading,
     * writes temperature limits, then 300 ms later writes the hot or cool start command, hides
     * loading and starts the timer; tapping the active mode again writes PTC off.
     */
    private void heatClick(){
        binding.heatWarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String>eventValue=new HashMap<>();
                eventValue.put("CoolOrLevel","1");
                MobclickAgent.onEvent(activity,"UfoExperience.Connected.CoolHeat",eventValue);
                isHot=false;
                isCool=false;
                isCold =false;
                if (!isWarm){
                    //温热指令 设置之后延迟设置开始指令
                    isWarm =true;
                    showLoading();
                    binding.heatWarm.setChecked(true);
                    binding.heatHot.setChecked(false);
                    binding.congCool.setChecked(false);
                    binding.congCold.setChecked(false);
                    // Warm and hot both use the hot start command; they differ only in passing 40
                    // or 50 as the heating maximum.
                    setPTCTemperatureControl(15,40);
                    // The 300 ms gap queues the limit write ahead of the start write.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPTCControlHot();
                            dismissLoading();
                            startTime();
                        }
                    },300);
                }else {
                    isWarm=false;
                    binding.heatWarm.setChecked(false);
                    binding.heatHot.setChecked(false);
                    binding.congCool.setChecked(false);
                    binding.congCold.setChecked(false);
                    setPTCControlOff();
                }
            }
        });
        binding.heatHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String>eventValue=new HashMap<>();
                eventValue.put("CoolOrLevel","2");
                MobclickAgent.onEvent(activity,"UfoExperience.Connected.CoolHeat",eventValue);
                isWarm=false;
                isCool=false;
                isCold=false;
                if (!isHot){
                    isHot =true;
                    showLoading();
                    //热指令 设置之后延迟设置开始指令
                    binding.heatWarm.setChecked(false);
                    binding.heatHot.setChecked(true);
                    binding.congCool.setChecked(false);
                    binding.congCold.setChecked(false);
                    setPTCTemperatureControl(15,50);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPTCControlHot();
                            dismissLoading();
                            startTime();
                        }
                    },300);
                }else {
                    isHot = false;
                    binding.heatWarm.setChecked(false);
                    binding.heatHot.setChecked(false);
                    binding.congCool.setChecked(false);
                    binding.congCold.setChecked(false);
                    setPTCControlOff();
                }
            }
        });
        binding.congCool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String>eventValue=new HashMap<>();
                eventValue.put("HeatOrLevel","1");
                MobclickAgent.onEvent(activity,"UfoExperience.Connected.CoolHeat",eventValue);
                isWarm=false;
                isHot=false;
                isCold=false;
                if (!isCool){
                    isCool=true;
                    showLoading();
                    //凉的指令
                    binding.heatWarm.setChecked(false);
                    binding.heatHot.setChecked(false);
                    binding.congCool.setChecked(true);
                    binding.congCold.setChecked(false);
                    // Cool and cold both use the cool start command; cold passes 4 instead of 15
                    // as the cooling minimum.
                    setPTCTemperatureControl(15,50);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPTCControlCool();
                            dismissLoading();
                            startTime();
                        }
                    },300);
                }else {
                    isCool =false;
                    binding.heatWarm.setChecked(false);
                    binding.heatHot.setChecked(false);
                    binding.congCool.setChecked(false);
                    binding.congCold.setChecked(false);
                    setPTCControlOff();
                }
            }
        });
        binding.congCold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String>eventValue=new HashMap<>();
                eventValue.put("HeatOrLevel","2");
                MobclickAgent.onEvent(activity,"UfoExperience.Connected.CoolHeat",eventValue);
                isWarm=false;
                isHot=false;
                isCool=false;
                if (!isCold){
                    //先设置为true 然后设置指令 之后延时设置开始操作
                    isCold=true;
                    showLoading();
                    binding.heatWarm.setChecked(false);
                    binding.heatHot.setChecked(false);
                    binding.congCool.setChecked(false);
                    binding.congCold.setChecked(true);
                    //数值设置比较冷
                    setPTCTemperatureControl(4,50);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPTCControlCool();
                            dismissLoading();
                            startTime();
                        }
                    },300);
                }else {
                    isCold=false;
                    binding.heatWarm.setChecked(false);
                    binding.heatHot.setChecked(false);
                    binding.congCool.setChecked(false);
                    binding.congCold.setChecked(false);
                    setPTCControlOff();
                }
            }
        });
    }

    private void initTitle(){
        View inputTope= findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity,inputTope);
        String title = getString(R.string.device_experience);
        topBarManage.setTitleStyled(true,title, getResources().getColor(R.color.home_pink));
        // The back icon logs its event and then goes through onBackPressed, so it follows the same
        // stop path as the system back button.
        topBarManage.setLeftBackIcon(true,(v -> {
            MobclickAgent.onEvent(activity,"UfoExperience.Connected.GoBack");
            onBackPressed();
        }));
    }

    /**
     * Only the first call in a session queues message 1; later taps do not push the end back, so a
     * session ends 60 seconds after its first action.
     */
    public void startTime(){
        if (!isStart){
            isStart = true;
            Log.d("DeviceExperienceActivit","开启设备体验");
            handler.sendEmptyMessageDelayed(1,experienceTime);
        }
    }

    //返回时停止体验
    @Override
    public void onBackPressed() {
        // A fast repeated back press is ignored; otherwise the device is stopped before the screen
        // closes, and super.onBackPressed is not called.
        if (!isFastDoubleClick()){
            stopExperienceWorking();
        }
    }

    /**
     * LED off is written first, then motor speed 0 and PTC off are handed to timer with 100 and
     * 200; finish runs inside the last callback, so the screen stays open until the heater-off
     * write has been queued.
     */
    public void stopExperienceWorking(){
        //led 关闭
        setLedControl((byte)0x01);
        //关闭灯光之后停止马达并关闭加热或制冷
        timer(100,(o)->setMotorModeAndSpeed(1,UFODeviceConstants.getMotorSpeed(0)));
        timer(200,(o)->{
        setPTCControlOff();
        finish();
    });
    }

    private void disconnect(BleDevice bleDevice){
        BleManager.getInstance().disconnect(bleDevice);
    }

    /**
     * PTC off, hot and cool share one characteristic, while temperature limits, motor and LED each
     * use their own; every write goes through DeviceManager.addWriteQueue with empty callbacks, so
     * success or failure is not acted on here.
     */
    public void setPTCControlOff(){
        byte[]data= UFODeviceConstants.buildWritePTCOffCommand();
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0b-0000-1000-8000-00805f9b34fb", data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        });
    }

    /**
     * The first argument to buildMotorCommandMotorModeSpeed is fixed at 1; only mode and speed
     * come from callers.
     */
    public void setMotorModeAndSpeed(int mode,int speed){
        Logger.d("Picobong","send Data "+mode+" "+speed);
        byte[]data= UFODeviceConstants.buildMotorCommandMotorModeSpeed(1,mode,speed);
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        });
    }

    public void setLedControl(byte light){
        byte[]data= UFODeviceConstants.buildLEDControlCommand(light);
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0c-0000-1000-8000-00805f9b34fb", data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        });
    }

    /**
     * Sent before each hot or cool start command; the first value is the cooling minimum and the
     * second the heating maximum.
     */
    public void setPTCTemperatureControl(int temperatureCoolingMin,int temperatureHeatingMax){
        byte[]data= UFODeviceConstants.buildPTCTemperatureControlCommand(temperatureCoolingMin,temperatureHeatingMax);
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0a-0000-1000-8000-00805f9b34fb", data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
            }
        });
    }

    public void setPTCControlHot(){
        byte[]data= UFODeviceConstants.buildWritePTCHotCommand();
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0b-0000-1000-8000-00805f9b34fb", data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {
            }
        });
    }

    public void setPTCControlCool(){
        byte[]data= UFODeviceConstants.buildWritePTCCoolCommand();
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0b-0000-1000-8000-00805f9b34fb", data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {
            }
        });
    }

    //收到1002事件时关闭页面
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
            // Any other event type is only stored in eventType.
            if (eventType == AppConstants.EVENT_CODE_1002) {
                finish();
            }
        }
    };

    @Override
    public void onConnectFail() {
        super.onConnectFail();
        // Checking isFinishing avoids asking to finish a screen that is already closing.
        if(!activity.isFinishing()){
            finish();
        }
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        // A disconnect closes the screen directly, without the LED, motor and heater stop sequence
        // used on back.
        finish();
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
        onBleConnect();
    }

    @Override
    protected boolean isStateBarTransparent(){
        return true;
    }

    /**
     * Called from onCreate when the device is connected and from onDeviceConnect after a
     * connection is made.
     */
    public void onBleConnect(){

    }
}
