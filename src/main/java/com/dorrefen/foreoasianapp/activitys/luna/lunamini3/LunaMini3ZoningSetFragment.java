/*
 * Lets the user pick one of four face zones, change that zone's level, and send the matching
 * device level over Bluetooth. onCreateView reads the product id and lunaType from the arguments
 * and sets maxZones as the seek bar maximum: 12 when lunaType is 0, otherwise 16. initView wires
 * the listeners and colours the seek bar by product id, and initData selects zone 0. Zone taps,
 * the add and delete buttons and seek bar releases store the level in zoneValues[currentZone] and
 * then call applyCurrentZone. applyCurrentZone refreshes the labels, maps the level through an
 * AppConstants table, writes three bytes to bleDevice and blocks touches for 500 ms. Nothing is
 * sent while ready is false.
 */
package com.dorrefen.foreoasianapp.activitys.luna.lunamini3;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrefen.bleforeo.callback.BleWriteCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;
import com.dorrefen.foreoasianapp.bean.CCBBean;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleConfigBuilder;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;

import anim.ClipEnterAnim;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 用于Luna Mini 3脸部设置页面的碎片，负责区域设置逻辑
 * 实现了点击事件监听和进度条变化监听接口
 */
public class LunaMini3ZoningSetFragment extends BaseFragment implements View.OnClickListener, KBubbleSeekBar.OnProgressChangedListener {

    /**
     * The four labels show zoneValues[0] to zoneValues[3]; the label of the selected zone is drawn
     * in #333333 and the others in #C9C9C9.
     */
    @BindView(R.id.ll_zoning_tv1)
    TextView ll_zoning_tv1;
    @BindView(R.id.ll_zoning_tv2)
    TextView ll_zoning_tv2;
    @BindView(R.id.ll_zoning_tv3)
    TextView ll_zoning_tv3;
    @BindView(R.id.ll_zoning_tv4)
    TextView ll_zoning_tv4;

    /**
     * Tapping one of these layouts selects zone index 0 to 3 in onClick; the selected layout gets
     * the select_setting background.
     */
    @BindView(R.id.ll_zoning_1)
    LinearLayout ll_zoning_1;
    @BindView(R.id.ll_zoning_2)
    LinearLayout ll_zoning_2;
    @BindView(R.id.ll_zoning_3)
    LinearLayout ll_zoning_3;
    @BindView(R.id.ll_zoning_4)
    LinearLayout ll_zoning_4;

    /**
     * Step the current zone's level down or up by one through removeLevel and addLevel.
     */
    @BindView(R.id.buttonDelete)
    ImageView buttonDelete;
    @BindView(R.id.buttonAdd)
    ImageView buttonAdd;

    //动画布局
    @BindView(R.id.anim_layout2)
    EnterAnimLayout enterAnimLayout2;
    /**
     * Its maximum is set to maxZones in onCreateView; releasing the thumb stores the progress as
     * the current zone's level.
     */
    @BindView(R.id.seekBar)
    KBubbleSeekBar kBubbleSeekBar;//区域级别滑动控件

    @BindView(R.id.model_icon_img)
    ImageView modelImg;

    /**
     * Read from the "prodId" argument; it picks the seek bar colours in initView and the item
     * drawables in buildZoneItems.
     */
    private String productId;
    /**
     * Upper bound for a zone level and the item count in buildZoneItems; onCreateView replaces the
     * initial 12 with 12 or 16 depending on lunaType.
     */
    public int maxZones=12;
    /**
     * Set when animateZoneValue reaches its target; after animDuration it starts animateSeekBarTo.
     */
    private Subscription animTimer;//动画渐变定时任务
    private Subscription syncTimer;//进度条动画后应用区域的定时任务
    /**
     * Milliseconds used for the value animators and the seek bar animation, and also as a timer
     * delay.
     */
    int animDuration=400;//渐变动画时长
    /**
     * Chooses the lookup table: 1 uses VALUE_MAP_TWO, 2 uses VALUE_MAP_ONE, and any other value
     * uses VALUE_MAP_THREE. A value of 0 also limits levels to 12.
     */
    private int lunaType;//luna级别
    /**
     * Taken from BleManager's current device when the view is created; every level write goes to
     * it.
     */
    private BleDevice bleDevice;//目标设备
    private Subscription keepAwakeTimer;//恢复触摸的定时任务
    private Subscription applyTimer;//动画结束后的定时任务

    /**
     * 创建脸部Fragment实例的工厂方法
     * @param productId 产品Id
     * @param lunaType Luna级别
     * @return LunaMini3ZoningSetFragment实例
     */
    public static LunaMini3ZoningSetFragment newInstance(String productId,int lunaType) {
        // The keys "prodId" and "lunaType" must match the ones read in onCreateView, or both
        // values fall back to null and 0.
        Bundle args = new Bundle();
        args.putString("prodId", productId);
        args.putInt("lunaType",lunaType);
        LunaMini3ZoningSetFragment fragment = new LunaMini3ZoningSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化界面组件及事件监听器
     */
    @Override
    public void initView() {
        // All clicks are routed to onClick, which tells the zones and buttons apart by view id.
        ll_zoning_1.setOnClickListener(this);
        ll_zoning_2.setOnClickListener(this);
        ll_zoning_3.setOnClickListener(this);
        ll_zoning_4.setOnClickListener(this);

        buttonAdd.setOnClickListener(this);
        buttonDelete.setOnClickListener(this);

        kBubbleSeekBar.setOnProgressChangedListener(this);

        // Each branch passes three underscore-separated layer colours and then redraws. F9113 and
        // F9373 are compared case-sensitively and the other ids ignore case. A null or unlisted id
        // reaches the last branch, which uses the same string as the first.
        if ("F9427".equalsIgnoreCase(productId) || "F942T".equalsIgnoreCase(productId)|| "F9113".equals(productId)|| "F9373".equals(productId)) {
            kBubbleSeekBar.parseStringToLayerColors("#febfd9_#febfd9_#febfd9");
            kBubbleSeekBar.invalidate();
        } else if ("F9434".equalsIgnoreCase(productId) || "F943T".equalsIgnoreCase(productId)|| "F057A".equalsIgnoreCase(productId)) {
            kBubbleSeekBar.parseStringToLayerColors("#f4207a_#f4207a_#f4207a");
            kBubbleSeekBar.invalidate();
        } else if ("F9441".equalsIgnoreCase(productId) || "F944T".equalsIgnoreCase(productId)|| "F9144".equalsIgnoreCase(productId)) {
            kBubbleSeekBar.parseStringToLayerColors("#89d7e5_#89d7e5_#89d7e5");
            kBubbleSeekBar.invalidate();
        } else if ("F9458".equalsIgnoreCase(productId) || "F945T".equalsIgnoreCase(productId)) {
            kBubbleSeekBar.parseStringToLayerColors("#ffb105_#ffb105_#ffb105");
            kBubbleSeekBar.invalidate();
        } else if ("F9465".equalsIgnoreCase(productId) || "F946T".equalsIgnoreCase(productId)) {
            kBubbleSeekBar.parseStringToLayerColors("#393939_#393939_#393939");
            kBubbleSeekBar.invalidate();
        }else if ("F9489".equalsIgnoreCase(productId) || "F948T".equalsIgnoreCase(productId)|| "F9151".equalsIgnoreCase(productId) || "F9397".equalsIgnoreCase(productId)) {
            kBubbleSeekBar.parseStringToLayerColors("#b49ce0_#b49ce0_#b49ce0");
            kBubbleSeekBar.invalidate();
        }else {
            kBubbleSeekBar.parseStringToLayerColors("#febfd9_#febfd9_#febfd9");
            kBubbleSeekBar.invalidate();
        }
    }

    /**
     * 设置窗口是否接收触摸事件
     * @param allow true代表恢复触摸，false代表屏蔽触摸
     */
    private void setKeepAwake(boolean allow){
        // FLAG_NOT_TOUCHABLE on the host activity's window makes it ignore touch events; clearing
        // the flag lets touches through again.
        if (allow) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
    /**
     * 构建区域项列表数据
     * @param factor 使用填充样式的项数量
     * @return 区域项列表
     */
    private ArrayList<CCBBean> buildZoneItems (int factor) {

        // The F9373/F937T branch assigns the same drawables as these defaults, so only F9397/F939T
        // change the look.
        int drawalbeId=R.drawable.c_luna3_btn_bg_fen;
        int drawalbeId2=R.drawable.c_luna3_btn_bg_fen_line;
        if ("F9373".equalsIgnoreCase(productId) || "F937T".equalsIgnoreCase(productId)){
            drawalbeId=R.drawable.c_luna3_btn_bg_fen;
            drawalbeId2=R.drawable.c_luna3_btn_bg_fen_line;
        }else  if ("F9397".equalsIgnoreCase(productId) || "F939T".equalsIgnoreCase(productId)){
            drawalbeId=R.drawable.c_luna3_plus_btn_bg_zi;
            drawalbeId2=R.drawable.c_luna3_plus_btn_bg_zi_line;
        }

        ArrayList<CCBBean> items = new ArrayList<>();
        // Builds maxZones items with indices 0 to maxZones-1. Items below factor get the filled
        // drawable and the rest get the outlined one. For example, maxZones 12 and factor 5 gives
        // items 0–4 filled and 5–11 outlined; a factor of 0 or less outlines all of them.
        for (int i = 0; i<this.maxZones; i++) {
            if(i<factor){
                items.add(new CCBBean(i, true,drawalbeId));
            }else {
                items.add(new CCBBean(i, true,drawalbeId2));
            }
        }
        return items;
    }

    /**
     * 执行区域值渐变动画
     * @param score 目标分数
     */
    public void animateProgressTo(final int score) {
        // Counts from 1 toward score over animDuration. Once an update reaches score, it stops the
        // animator and starts applyTimer with an action that does nothing.
        final ValueAnimator anim = ValueAnimator.ofInt(1, score);
        anim.setDuration(animDuration);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value passes through a String before Integer.valueOf; the result
                // equals the animator's int value.
                String animatedValue = animation.getAnimatedValue() + "";
                Integer sub =  Integer.valueOf(animatedValue);
                if (sub >= score) { //画完收工
                    anim.cancel();
                    applyTimer = RxTimer.timerSubscribe(animDuration, (e)  -> {});
                }
            }
        });
        anim.start();

    }

    /**
     * 执行区域值渐变动画（通过SeekBar）
     * @param score 目标分数
     */
    private void animateSeekBarTo(int score){
        // Animates the thumb to score over animDuration, then waits animDuration+500 ms (900 ms
        // with the default) before applying the zone and restoring touches, so the apply runs
        // after the animation.
        kBubbleSeekBar.setProgressAndAnim( score,animDuration);
        syncTimer = RxTimer.timerSubscribe(animDuration+500, (e)  -> {
            applyCurrentZone();
            setKeepAwake(true);
        });
    }

    /**
     * 应用当前区域设置
     * 根据当前选中的区域设置对应的分数，并发送到设备
     */
    public void applyCurrentZone() {
        // ready is the only gate: while it is false no label is refreshed and nothing is written
        // to the device.
        if(!ready){
            return;
        }
        // Writes the current level back through setZoneValue so that all four labels show
        // zoneValues.
        setZoneValue(zoneValues[currentZone]);
        kBubbleSeekBar.setProgressAndAnim(zoneValues[currentZone]);

        // The level itself is the map key, and the value's string form is parsed as the level sent
        // to the device.
        Object value;
        if (lunaType==1){
            value = AppConstants.VALUE_MAP_TWO.get(zoneValues[currentZone]);
        }else if (lunaType==2){
            value = AppConstants.VALUE_MAP_ONE.get(zoneValues[currentZone]);
        }else {
            value = AppConstants.VALUE_MAP_THREE.get(zoneValues[currentZone]);
        }

        // An empty mapped string sends nothing; any other string must be a decimal integer for
        // parseInt.
        if(!TextUtils.isEmpty(value.toString())){
            sendZoneLevel(Integer.parseInt(value.toString()));
        }



        // Each apply blocks touches on the window, and keepAwakeTimer clears the flag 500 ms
        // later.
        setKeepAwake(false);
        keepAwakeTimer = RxTimer.timerSubscribe(500, (e)  -> {
            setKeepAwake(true);
        });
    }

    /**
     * 发送区域级别信息到目标设备
     * @param level 区域级别值
     */
    public void sendZoneLevel(int level) {
        // Three-byte frame: 0x01, 0x00, then the level. The cast keeps only the low 8 bits, so a
        // level of 300 would go out as 44.
        byte[] values = new byte[3];
        values[0] = 0x01;values[1] = 0x00; values[2]=(byte) level;
        // Queued on bleDevice with the service and characteristic UUIDs given; the success and
        // failure callbacks have empty bodies.
        BleManager.getInstance().addWriteJob(bleDevice,"0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb", values, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {


                    }
                });


    }

    /**
     * 初始化模型图片和属性
     */
    @Override
    public void initData() {

        // Resets the screen to zone 0 selected: its background, dark text and the left-face model
        // image.
        ll_zoning_1.setBackgroundResource(R.drawable.select_setting);
        ll_zoning_2.setBackgroundResource(R.drawable.no_select_setting);
        ll_zoning_3.setBackgroundResource(R.drawable.no_select_setting);
        ll_zoning_4.setBackgroundResource(R.drawable.no_select_setting);

        ll_zoning_tv1.setTextColor(Color.parseColor("#333333"));
        ll_zoning_tv2.setTextColor(Color.parseColor("#C9C9C9"));
        ll_zoning_tv3.setTextColor(Color.parseColor("#C9C9C9"));
        ll_zoning_tv4.setTextColor(Color.parseColor("#C9C9C9"));

            ImageLoader2.load(activity, R.drawable.model_girl_icon_leftface,
                    modelImg);

        // Labels start from zoneValues, which is {1,1,1,1} unless a caller changed the public
        // array first.
        ll_zoning_tv1.setText(String.valueOf(zoneValues[0]));
        ll_zoning_tv2.setText(String.valueOf(zoneValues[1]));
        ll_zoning_tv3.setText(String.valueOf(zoneValues[2]));
        ll_zoning_tv4.setText(String.valueOf(zoneValues[3]));

        enterAnimLayout2.setVisibility(View.VISIBLE);

        // While not ready, the screen shows zone 0 highlighted but currentZone keeps its old value
        // and nothing is sent.
        if(!ready){
            return;
        }
        // Same table choice as applyCurrentZone, but the seek bar jumps without animation and
        // touches are not blocked.
        currentZone=0;
        kBubbleSeekBar.setProgress(zoneValues[currentZone]);
        Object value;
        if (lunaType==1){
            value = AppConstants.VALUE_MAP_TWO.get(zoneValues[currentZone]);
        }else if (lunaType==2){
            value = AppConstants.VALUE_MAP_ONE.get(zoneValues[currentZone]);
        }else {
            value = AppConstants.VALUE_MAP_THREE.get(zoneValues[currentZone]);
        }
        if(!TextUtils.isEmpty(value.toString())){
            sendZoneLevel(Integer.parseInt(value.toString()));
        }

        LogUtils2.log("zoning===="+value.toString()+";====="+zoneValues[currentZone]+"currentType"+currentZone);

    }

    /**
     * 获取布局资源ID
     * @return 布局资源ID
     */
    @Override
    public int getContentLayout() {
        return R.layout.layout_fragment_luna_mini3__zoning_set;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field, so it must run before kBubbleSeekBar is
        // configured below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The device is looked up once per view creation; later writes use this reference.
        bleDevice = BleManager.getInstance().getCurrentDevice();

        if (getArguments() != null) {
            productId = getArguments().getString("prodId");
            lunaType=getArguments().getInt("lunaType");
        }

        // With no arguments lunaType stays 0, which gives 12 levels.
        if (lunaType==0){
            maxZones=12;
        }else {
            maxZones=16;
        }

        // Applying maxZones as the seek bar maximum keeps the bar's range equal to the cap used by
        // addLevel.
        KBubbleConfigBuilder configBuilder = kBubbleSeekBar.getConfigBuilder();
        configBuilder.max(maxZones);
        kBubbleSeekBar.config(configBuilder);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 处理点击事件
     * @param v 点击的视图
     */
    @Override
    public void onClick(View v) {

        // Each zone case sets currentZone before calling applyCurrentZone, so the write uses the
        // new zone's level. It then moves the highlight and shows that zone's model image.
        switch (v.getId()) {
            case R.id.buttonAdd:
                addLevel();
                break;
            case R.id.buttonDelete:
                removeLevel();
                break;
            case R.id.ll_zoning_1:

                currentZone=0;
                kBubbleSeekBar.setProgress(zoneValues[currentZone]);
                applyCurrentZone();

                ll_zoning_1.setBackgroundResource(R.drawable.select_setting);
                ll_zoning_2.setBackgroundResource(R.drawable.no_select_setting);
                ll_zoning_3.setBackgroundResource(R.drawable.no_select_setting);
                ll_zoning_4.setBackgroundResource(R.drawable.no_select_setting);

                ll_zoning_tv1.setTextColor(Color.parseColor("#333333"));
                ll_zoning_tv2.setTextColor(Color.parseColor("#C9C9C9"));
                ll_zoning_tv3.setTextColor(Color.parseColor("#C9C9C9"));
                ll_zoning_tv4.setTextColor(Color.parseColor("#C9C9C9"));

                ImageLoader2.load(activity, R.drawable.model_girl_icon_leftface,
                        modelImg);


                break;
            case R.id.ll_zoning_2:

                currentZone=1;
                kBubbleSeekBar.setProgress(zoneValues[currentZone]);
                applyCurrentZone();

                ll_zoning_1.setBackgroundResource(R.drawable.no_select_setting);
                ll_zoning_2.setBackgroundResource(R.drawable.select_setting);
                ll_zoning_3.setBackgroundResource(R.drawable.no_select_setting);
                ll_zoning_4.setBackgroundResource(R.drawable.no_select_setting);

                ll_zoning_tv1.setTextColor(Color.parseColor("#C9C9C9"));
                ll_zoning_tv2.setTextColor(Color.parseColor("#333333"));
                ll_zoning_tv3.setTextColor(Color.parseColor("#C9C9C9"));
                ll_zoning_tv4.setTextColor(Color.parseColor("#C9C9C9"));

                ImageLoader2.load(activity, R.drawable.model_girl_icon_rightface,
                        modelImg);

                break;
            case R.id.ll_zoning_3:

                currentZone=2;
                kBubbleSeekBar.setProgress(zoneValues[currentZone]);
                applyCurrentZone();

                ll_zoning_1.setBackgroundResource(R.drawable.no_select_setting);
                ll_zoning_2.setBackgroundResource(R.drawable.no_select_setting);
                ll_zoning_3.setBackgroundResource(R.drawable.select_setting);
                ll_zoning_4.setBackgroundResource(R.drawable.no_select_setting);

                ll_zoning_tv1.setTextColor(Color.parseColor("#C9C9C9"));
                ll_zoning_tv2.setTextColor(Color.parseColor("#C9C9C9"));
                ll_zoning_tv3.setTextColor(Color.parseColor("#333333"));
                ll_zoning_tv4.setTextColor(Color.parseColor("#C9C9C9"));

                ImageLoader2.load(activity, R.drawable.model_girl_icon_head,
                        modelImg);


                break;

            case R.id.ll_zoning_4:

                currentZone=3;
                kBubbleSeekBar.setProgress(zoneValues[currentZone]);
                applyCurrentZone();

                ll_zoning_1.setBackgroundResource(R.drawable.no_select_setting);
                ll_zoning_2.setBackgroundResource(R.drawable.no_select_setting);
                ll_zoning_3.setBackgroundResource(R.drawable.no_select_setting);
                ll_zoning_4.setBackgroundResource(R.drawable.select_setting);

                ll_zoning_tv1.setTextColor(Color.parseColor("#C9C9C9"));
                ll_zoning_tv2.setTextColor(Color.parseColor("#C9C9C9"));
                ll_zoning_tv3.setTextColor(Color.parseColor("#C9C9C9"));
                ll_zoning_tv4.setTextColor(Color.parseColor("#333333"));

                ImageLoader2.load(activity, R.drawable.model_girl_icon_t,
                        modelImg);
                break;
        }
    }

    /**
     * 增加当前区域的级别
     */
    private void addLevel() {
        // Levels stop at maxZones; for example, with maxZones 12 and a level of 12 the tap does
        // nothing. When ready is false the value still increments, but the labels and the device
        // are not updated.
        if(zoneValues[currentZone]>=maxZones){
            return;
        }
        zoneValues[currentZone]=zoneValues[currentZone]+1;
        applyCurrentZone();
    }

    /**
     * 减少当前区域的级别
     */
    private void removeLevel() {
        // Levels never drop below 1 through this button.
        if(zoneValues[currentZone]<=1){
            return;
        }
        zoneValues[currentZone]=zoneValues[currentZone]-1;
        applyCurrentZone();
    }

    /**
     * 设置区域的级别值
     * @param value 要设置的级别值
     */
    private void setZoneValue(int value){
        // Stores the value for the current zone only, but rewrites all four labels.
        zoneValues[currentZone]=value;
        ll_zoning_tv1.setText(String.valueOf(zoneValues[0]));
        ll_zoning_tv2.setText(String.valueOf(zoneValues[1]));
        ll_zoning_tv3.setText(String.valueOf(zoneValues[2]));
        ll_zoning_tv4.setText(String.valueOf(zoneValues[3]));
    }

    /**
     * 动画渐变区域的级别值
     * @param value 目标级别值
     */
    private void animateZoneValue(final int value){
        // Counts the current zone's label from 1 to value. It then plays the clip animation on
        // enterAnimLayout2 and, after animDuration, hands value to animateSeekBarTo, which applies
        // the level after a further delay.
        final ValueAnimator anim = ValueAnimator.ofInt(1, value);
        anim.setDuration(animDuration);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String animatedValue = animation.getAnimatedValue() + "";
                Integer step = Integer.valueOf(animatedValue);
                setZoneValue(step);
                if (step >= value) { //画完收工
                    anim.cancel();
                    new ClipEnterAnim(enterAnimLayout2).startWithDuration(animDuration);
                    if(enterAnimLayout2.getVisibility()==View.INVISIBLE){
                        enterAnimLayout2.setVisibility(View.VISIBLE);
                    }
                    animTimer = RxTimer.timerSubscribe(animDuration, (e)  -> {
                        animateSeekBarTo(value);
                    });
                }
            }
        });
        anim.start();

    }

    /**
     * 获取滑动后的进度
     * @param seekBar 滑动条实例
     * @param progress 滑动的进度
     * @param progressFloat 调整后的滑动进度
     */
    @Override
    public void getProgressOnActionUp(KBubbleSeekBar seekBar, int progress, float progressFloat) {
        // The released progress becomes the current zone's level unchanged; the bar's own maximum
        // is the only bound applied here.
        kBubbleSeekBar.setProgressAndAnim(progress);
        zoneValues[currentZone]=progress;
        applyCurrentZone();
    }

    /**
     * 获取滑动中的进度
     * @param seekBar 滑动条实例
     * @param progress 当前滑动的进度
     * @param progressFloat 当前调整后的进度
     * @param fromUser 是否由用户触发
     */
    @Override
    public void onProgressChanged(KBubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
    }

    /**
     * 获取滑动最终的进度
     * @param seekBar 滑动条实例
     * @param progress 最终拖动的进度
     * @param progressFloat 调整后的进度
     * @param fromUser 是否由用户触发
     */
    @Override
    public void getProgressOnFinally(KBubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {

    }

    /**
     * Index into zoneValues, 0 to 3; only the zone taps and initData change it.
     */
    private int currentZone=0;//用来保存当前选中的区域
    /**
     * Nothing in this class sets it to true; until it is true, applyCurrentZone and the send in
     * initData do nothing.
     */
    public boolean ready=false;//标记是否准备好接收命令
    /**
     * One level per zone, starting at 1. The buttons keep each level between 1 and maxZones.
     */
    public int[] zoneValues = {1,1,1,1};//用来保存各个区域的值
}
