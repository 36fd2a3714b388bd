/*
 * Shows a hint page for a Bear device, picking its text by device name, and leads on to
 * BearUseGuideFragment. initView reads deviceName, deviceMac and isFirst from the fragment
 * arguments, sets up the top bar and blocks the hardware back key. The page is therefore left
 * through the top-bar back icon or the next-step button, which passes the same three values on to
 * the guide.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ble.command.BleCommands;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.fragment.MBaseFragment;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;

/**
 * 首次使用美肌私教课提示页面
 */
public class BearHintFragment extends MBaseFragment {
    @BindView(R.id.next_step_know)
    Button next_step_know;
    @BindView(R.id.hint_context)
    TextView hint_context;
    /**
     * Copied from the arguments in initView and forwarded unchanged to the guide page.
     */
    private String deviceName;
    private String deviceMac;
    private boolean isFirst;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_bear_hint;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.next_step_know)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceMac", deviceMac);
        bundle.putBoolean("isFirst", isFirst);
        startContainerActivity(BearUseGuideFragment.class.getCanonicalName(), bundle);
        // Only on first use does the hint page also close itself after starting the guide.
        if (isFirst) finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        setupTopBar();
        Bundle bundle = getArguments();
        // Without arguments the page closes, shows a toast and returns before the key listener is
        // installed, leaving the device fields null.
        if (bundle == null) {
            finish();
            ToastUtils.showShort("未获取到设备信息");
            return;
        }
        deviceName = bundle.getString("deviceName");
        deviceMac = bundle.getString("deviceMac");
        isFirst = bundle.getBoolean("isFirst");
        // A Bear mini name gets its own text; an exact Bear name and any other name fall back to
        // the Bear text.
        if (BleCommands.isBearExact(deviceName)) {
            hint_context.setText(R.string.bear_hint_context);
        } else if (BleCommands.isBearMini(deviceName)) {
            hint_context.setText(R.string.bearmini_hint_context);
        } else {
            hint_context.setText(R.string.bear_hint_context);
        }
        setupKeyListener();
    }

    /**
     * 设置键监听器，屏蔽返回键
     */
    private void setupKeyListener() {
        // The view must be focusable and focused, otherwise key events never reach the listener
        // below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the release of the back key is consumed and logged; the key press and all
                // other keys return false and pass on.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    logBackKeyBlocked();
                    return true;
                }
                return false;
            }
        });
    }

    private void setupTopBar() {
        View topBar = findViewById(R.id.titleBar);
        topBar.setBackgroundResource(R.color.white);
        TopBarManager topBarManager = new TopBarManager(activity, topBar);
        topBarManager.setLeftBackIcon(false, this::onBackClicked);
        topBarManager.setTitleStyled(false,"美肌私教课", getResources().getColor(R.color.black));

        topBarManager.setLeftBackBlack();

        topBarManager.setRightButton(false, getResources().getDrawable(R.drawable.icon_setting_bear,null), "", this::onSettingClicked);
        topBarManager.setSecondRightButtonVisible(false);
        topBarManager.setSecondRightButton(false, getResources().getDrawable(R.drawable.icon_howtouse_bear,null), "", this::clearViewTree);
    }

    private void onBackClicked(View v) {
        activity.onBackPressed();
    }

    private void onSettingClicked(View v) {
        // Opens the EMS settings page without a bundle, so no device name or MAC is passed along
        // from here.
        startContainerActivity(BearEMSsettingFragment.class.getCanonicalName());
    }

    /**
     * 打开使用指南页面
     */
    private void clearViewTree(View view) {

        // No bundle is passed here, unlike onViewClicked, so the guide gets no device name, MAC or
        // isFirst flag.
        startContainerActivity(BearUseGuideFragment.class.getCanonicalName());
    }

    public void logBackKeyBlocked() {
        LogUtils2.log("屏蔽返回键");
    }
}
