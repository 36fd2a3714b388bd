/*
 * Lets the user choose an intensity gear for the connected Luna device and writes it over BLE.
 * Arguments from newInstance supply prodId, which picks the colour of the ring, seek bar and
 * circle menu icons, and lunaType, which sets the gear count (0 gives 12, 1 or 2 give 16) and the
 * value map. Circle menu taps, the plus and minus buttons and seek bar release each set gear and
 * call refreshGear. refreshGear redraws the controls, maps the gear to a device code, sends it and
 * blocks window touches for 500 ms. rampUp, rampDown, animateProgress and refreshAndUnlock chain
 * timers into an entry animation, and onPause cancels every pending timer.
 */
package com.dorrefen.foreoasianapp.activitys.luna.lunamini3;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anim.ClipEnterAnim;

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
import com.dorrefen.foreoasianapp.utils.VibratorPlayer;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.widget.CCBCircleMenuLayout;
import com.dorrefen.foreoasianapp.widget.RingView;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleConfigBuilder;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 档位设置界面
 */

public class LunaMini3ConstantSetFragment extends BaseFragment implements View.OnClickListener, KBubbleSeekBar.OnProgressChangedListener {
    @BindView(R.id.seekBar)
    KBubbleSeekBar kBubbleSeekBar;
    @BindView(R.id.id_menulayout)
    CCBCircleMenuLayout mCCBCircleMenuLayout;
    @BindView(R.id.ringview)
    RingView ringview;
    @BindView(R.id.tv_seekBar_value)
    TextView btn_gears;
    /**
     * One-based gear; addGear and removeGear keep it between 1 and maxGear, and circle menu
     * position 0 maps to gear 1.
     */
    public int gear = 1;
    /**
     * Default only; onCreateView replaces it from lunaType before the seek bar maximum is
     * configured.
     */
    public int maxGear = 12;
    @BindView(R.id.anim_layout_mini3)
    LinearLayout enterAnimLayout1;
    @BindView(R.id.anim_layout2)
    EnterAnimLayout enterAnimLayout2;
    @BindView(R.id.buttonAdd)
    ImageView buttonAdd;
    @BindView(R.id.buttonDelete)
    ImageView buttonDelete;

    int animDuration = 400;
    /**
     * Gate for refreshGear, false until other code sets it; before that, taps and buttons still
     * change gear but nothing is redrawn or sent.
     */
    public boolean canRefresh = false;
    private VibratorPlayer vibrator;
    private String prodId;
    private BleDevice bleDevice;
    private String pendingCode;
    private int lunaType;//0-mini3, 1-plus, 2-luna3

    /**
     * Held so unsubscribeAll can cancel timers still pending when the fragment pauses.
     */
    private Subscription rampUpSubscription;
    private Subscription rampDownSubscription;
    private Subscription refreshSubscription;
    private Subscription screenFlagSubscription;

    public static LunaMini3ConstantSetFragment newInstance(String prodId, int lunaType) {
        LunaMini3ConstantSetFragment lunaMini3ConstantSetFragment = new LunaMini3ConstantSetFragment();

        Bundle args = new Bundle();
        args.putString("prodId", prodId);
        args.putInt("lunaType", lunaType);

        lunaMini3ConstantSetFragment.setArguments(args);

        return lunaMini3ConstantSetFragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        kBubbleSeekBar.setOnProgressChangedListener(this);
        buttonAdd.setOnClickListener(this);
        buttonDelete.setOnClickListener(this);
        enterAnimLayout1.setVisibility(View.VISIBLE);
        enterAnimLayout2.setVisibility(View.VISIBLE);
        btn_gears.setText(String.valueOf(gear));

        // Fills the first gear items of the ring, e.g. gear 1 of 12 gives one filled icon and
        // eleven outlined ones.
        ArrayList<CCBBean> ccbBeens = buildMenuItems(gear);
        mCCBCircleMenuLayout.setMenuItemIconsAndTexts(ccbBeens, null);
        mCCBCircleMenuLayout.setOnMenuItemClickListener(new CCBCircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                gear = pos + 1;
                refreshGear();

            }

            @Override
            public void itemCenterClick(View view) {

            }
        });
        //给气泡设置颜色
        if ("F9427".equalsIgnoreCase(prodId) || "F942T".equalsIgnoreCase(prodId) || "F9113".equals(prodId)||"F9373".equals(prodId)) {
            ringview.setProdColor("#febfd9");
            kBubbleSeekBar.parseStringToLayerColors("#febfd9_#febfd9_#febfd9");
            kBubbleSeekBar.invalidate();
        } else if ("F9434".equalsIgnoreCase(prodId) || "F943T".equalsIgnoreCase(prodId) || "F057A".equalsIgnoreCase(prodId)) {
            ringview.setProdColor("#f4207a");
            kBubbleSeekBar.parseStringToLayerColors("#f4207a_#f4207a_#f4207a");
            kBubbleSeekBar.invalidate();
        } else if ("F9441".equalsIgnoreCase(prodId) || "F944T".equalsIgnoreCase(prodId) || "F9144".equalsIgnoreCase(prodId)) {
            ringview.setProdColor("#89d7e5");
            kBubbleSeekBar.parseStringToLayerColors("#89d7e5_#89d7e5_#89d7e5");
            kBubbleSeekBar.invalidate();
        } else if ("F9458".equalsIgnoreCase(prodId) || "F945T".equalsIgnoreCase(prodId)) {
            ringview.setProdColor("#ffb105");
            kBubbleSeekBar.parseStringToLayerColors("#ffb105_#ffb105_#ffb105");
            kBubbleSeekBar.invalidate();
        } else if ("F9465".equalsIgnoreCase(prodId) || "F946T".equalsIgnoreCase(prodId)) {
            ringview.setProdColor("#393939");
            kBubbleSeekBar.parseStringToLayerColors("#393939_#393939_#393939");
            kBubbleSeekBar.invalidate();
        } else if ("F9489".equalsIgnoreCase(prodId) || "F948T".equalsIgnoreCase(prodId)||"F9151".equalsIgnoreCase(prodId)||"F9397".equalsIgnoreCase(prodId)) {
            ringview.setProdColor("#b49ce0");
            kBubbleSeekBar.parseStringToLayerColors("#b49ce0_#b49ce0_#b49ce0");
            kBubbleSeekBar.invalidate();
        } else {
            ringview.setProdColor("#febfd9");
            kBubbleSeekBar.parseStringToLayerColors("#febfd9_#febfd9_#febfd9");
            kBubbleSeekBar.invalidate();
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.layout_fragment_luna_mini3_constant_set;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before ringview and kBubbleSeekBar are used below.
        unbinder = ButterKnife.bind(this, view);

        // Device is captured once here; every later sendGearCommand writes to this same device.
        bleDevice = BleManager.getInstance().getCurrentDevice();

        if (getArguments() != null) {
            prodId = getArguments().getString("prodId");
            lunaType = getArguments().getInt("lunaType");
        }

        // Bundle.getInt returns 0 for a missing key, so a fragment without arguments behaves as
        // type 0 with 12 gears.
        if (lunaType == 0) {
            maxGear = 12;
            ringview.setMbsbIsLunaMini3Type();
        } else if (lunaType == 1) {
            maxGear = 16;
            ringview.setMbsbIsPlusType();
        } else if (lunaType == 2) {
            maxGear = 16;
            ringview.setMbsbIsLuna3ElseType();
        }

        vibrator = new VibratorPlayer(activity);
        KBubbleConfigBuilder builder = kBubbleSeekBar.getConfigBuilder();
        // Seek bar maximum equals maxGear, so a seek bar progress value can be used directly as a
        // gear.
        builder.max(maxGear);
        kBubbleSeekBar.config(builder);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        unsubscribeAll();
        // Touches are restored after the timers are cancelled, because cancelling
        // screenFlagSubscription would otherwise leave the window untouchable.
        setKeepScreenOn(true);
    }

    private void unsubscribeAll() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        if (rampUpSubscription != null) {
            rampUpSubscription.unsubscribe();
        }
        if (rampDownSubscription != null) {
            rampDownSubscription.unsubscribe();
        }
        if (screenFlagSubscription != null) {
            screenFlagSubscription.unsubscribe();
        }
    }

    public void refreshGear() {
        if (!canRefresh) {
            return;
        }

        ringview.onClickAnim();
        btn_gears.setText(String.valueOf(gear));

        ArrayList<CCBBean> ccbBeens = buildMenuItems(gear);
        mCCBCircleMenuLayout.setMenuItem(ccbBeens, null);

        // Keeps the seek bar in step when the change came from the menu or the buttons.
        kBubbleSeekBar.setProgressAndAnim(gear);

        // Map choice: type 1 uses VALUE_MAP_TWO, type 2 uses VALUE_MAP_ONE, and any other type,
        // including 0, uses VALUE_MAP_THREE. The entry for the gear is parsed as an int and sent;
        // an empty entry skips both the write and the vibration.
        if (lunaType == 1) {
            if (!TextUtils.isEmpty(AppConstants.VALUE_MAP_TWO.get(gear).toString())) {
                String valueString = AppConstants.VALUE_MAP_TWO.get(gear).toString();
                sendGearCommand(Integer.parseInt(valueString));
                vibrator.play(0L, 200L, false);
            }
        } else if (lunaType == 2){
            if (!TextUtils.isEmpty(AppConstants.VALUE_MAP_ONE.get(gear).toString())) {
                String valueString = AppConstants.VALUE_MAP_ONE.get(gear).toString();
                sendGearCommand(Integer.parseInt(valueString));
                vibrator.play(0L, 200L, false);
            }
        }else {
            if (!TextUtils.isEmpty(AppConstants.VALUE_MAP_THREE.get(gear).toString())) {
                String valueString = AppConstants.VALUE_MAP_THREE.get(gear).toString();
                sendGearCommand(Integer.parseInt(valueString));
                vibrator.play(0L, 200L, false);
            }
        }
        // Blocks touches on the whole activity window after every change and re-enables them 500
        // ms later, which spaces out consecutive writes.
        setKeepScreenOn(false);
        screenFlagSubscription = RxTimer.timerSubscribe(500L, value -> onKeepScreenCallback(value));
    }

    private void onKeepScreenCallback(Object value) {
        setKeepScreenOn(true);
    }

    /**
     * 发送指令
     */
    public void sendGearCommand(int gearCode) {
        // Three-byte payload; the cast keeps only the low 8 bits of gearCode, so 300 would be sent
        // as 44.
        byte[] OPEN = {0x01, 0x00, (byte) gearCode};
        // Queued write to service 0xFFF0, characteristic 0xFFF1 on the Bluetooth base UUID;
        // neither callback acts on the outcome.
        BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", OPEN, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {


            }
        });
    }

    /**
     * isCan为false时屏蔽界面触摸，为true时恢复
     */
    private void setKeepScreenOn(boolean isCan) {
        if (isCan) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            // FLAG_NOT_TOUCHABLE applies to the activity's whole window, not only to this
            // fragment's views.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private ArrayList<CCBBean> buildMenuItems(int gear) {
        int icon = 0;
        int icon_line = 0;
        // Same product groups as initView, mapped to a filled icon and an outlined icon of
        // matching colour.
        if ("F9427".equalsIgnoreCase(prodId) || "F942T".equalsIgnoreCase(prodId) || "F9113".equals(prodId)||"F9373".equals(prodId)) {
            icon = R.drawable.c_lunamini3_btn_bg_fen;
            icon_line = R.drawable.c_lunamini3_btn_bg_fen_line;
        } else if ("F9434".equalsIgnoreCase(prodId) || "F943T".equalsIgnoreCase(prodId) || "F057A".equalsIgnoreCase(prodId)) {
            icon = R.drawable.c_lunamini3_btn_bg_tao;
            icon_line = R.drawable.c_lunamini3_btn_bg_tao_line;
        } else if ("F9441".equalsIgnoreCase(prodId) || "F944T".equalsIgnoreCase(prodId) || "F9144".equalsIgnoreCase(prodId)) {
            icon = R.drawable.c_lunamini3_btn_bg_lan;
            icon_line = R.drawable.c_lunamini3_btn_bg_lan_line;
        } else if ("F9458".equalsIgnoreCase(prodId) || "F945T".equalsIgnoreCase(prodId)) {
            icon = R.drawable.c_lunamini3_btn_bg_yellow;
            icon_line = R.drawable.c_lunamini3_btn_bg_yellow_line;
        } else if ("F9465".equalsIgnoreCase(prodId) || "F946T".equalsIgnoreCase(prodId)) {
            icon = R.drawable.c_lunamini3_btn_bg_black;
            icon_line = R.drawable.c_lunamini3_btn_bg_black_line;
        } else if ("F9489".equalsIgnoreCase(prodId) || "F948T".equalsIgnoreCase(prodId)||"F9151".equalsIgnoreCase(prodId)||"F9397".equalsIgnoreCase(prodId)) {
            icon = R.drawable.c_lunamini3_btn_bg_zi;
            icon_line = R.drawable.c_lunamini3_btn_bg_zi_line;
        } else{
            icon = R.drawable.c_lunamini3_btn_bg_fen;
            icon_line = R.drawable.c_lunamini3_btn_bg_fen_line;
        }
        ArrayList<CCBBean> items = new ArrayList<>();
        // One item per gear; indices below gear use the filled icon, e.g. gear 5 of 16 gives items
        // 0-4 filled and 5-15 outlined.
        for (int i = 0; i < maxGear; i++) {
            if (i < gear) {
                items.add(new CCBBean(i, true, icon));
            } else {
                items.add(new CCBBean(i, true, icon_line));
            }
        }
        return items;
    }


    private void rampUp(int gears) {

        final int target = gears;
        // Counts from 1 to gears over animDuration; with gears of 1 or less the first update
        // already meets the target.
        final ValueAnimator ramp = ValueAnimator.ofInt(1, gears);
        ramp.setDuration(animDuration);
        ramp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String value = "" + animation.getAnimatedValue();
                int gear = Integer.valueOf(value);
                if (gear >= target) {
                    // Cancelling on the final value stops further updates, then the next stage
                    // starts after another animDuration.
                    ramp.cancel();
                    rampUpSubscription = RxTimer.timerSubscribe(animDuration, value1 -> onRampUpFinished(target, value1));
                }
            }

            private void onRampUpFinished(final int target, Object value) {
                rampDown(target);
            }


        });
        ramp.start();
    }

    private void rampDown(int target) {
        final int target1 = target;
        // Counts from 1 up to target again, showing each step in the gear label.
        final ValueAnimator ramp = ValueAnimator.ofInt(1, target);
        ramp.setDuration(animDuration);
        ramp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String step = "" + animation.getAnimatedValue();
                int gears = Integer.parseInt(step);
                btn_gears.setText(step);

                if (gears >= target1) {
                    ramp.cancel();

                    // Once the count reaches the target, enterAnimLayout2 is revealed, and after
                    // animDuration the seek bar moves.
                    ClipEnterAnim clipEnterAnim = new ClipEnterAnim(enterAnimLayout2);
                    clipEnterAnim.startWithDuration(animDuration);

                    rampDownSubscription = RxTimer.timerSubscribe(animDuration, value -> onRampDownFinished(target1, value));
                }
            }

            private void onRampDownFinished(final int target1, Object value) {
                animateProgress(target1);
            }

        });
        ramp.start();
    }

    private void animateProgress(final int target) {
        kBubbleSeekBar.setProgressAndAnim(target, animDuration);

        // Waits animDuration plus 500 ms, 900 ms by default, so the seek bar animation ends before
        // the gear is refreshed and sent.
        refreshSubscription = RxTimer.timerSubscribe(animDuration + 500, value -> refreshAndUnlock(value));
    }

    private void refreshAndUnlock(Object value) {
        refreshGear();
        // Restores touches at once, undoing the block refreshGear just set; it also runs when
        // canRefresh is false and refreshGear returned early.
        setKeepScreenOn(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonAdd:
                addGear();
                break;
            case R.id.buttonDelete:
                removeGear();
                break;
        }
    }

    private void addGear() {
        // Upper clamp; at maxGear a plus press changes nothing and sends nothing.
        if (gear >= maxGear)
            return;

        gear++;
        refreshGear();
    }

    private void removeGear() {
        // Lower clamp keeps gear at least 1.
        if (gear <= 1)
            return;

        gear--;
        refreshGear();
    }

    @Override
    public void onProgressChanged(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    @Override
    public void getProgressOnActionUp(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // Only a release sends a gear; drag updates in onProgressChanged are ignored, so one drag
        // produces a single write.
        gear = progress;
        refreshGear();
    }

    @Override
    public void getProgressOnFinally(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }
}
