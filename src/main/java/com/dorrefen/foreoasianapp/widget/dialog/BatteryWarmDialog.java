/*
 * Shows a full-screen dialog built on the flyco BaseDialog, whose inflated layout contains an
 * rl_stop view that closes it when tapped. setUiBeforShow needs rl_stop, which onCreateView
 * assigns, so the view must be created first. show and dismiss are guarded so they do nothing
 * while the host activity is finishing or the dialog is already hidden.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;

/**
 * 高温告警
 */
public final class BatteryWarmDialog extends BaseDialog<BatteryWarmDialog> {
    private RelativeLayout rl_stop;

    public BatteryWarmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView() {
        widthScale(1);
        heightScale(1);
        View view = View.inflate(mContext, R.layout.layout_battery_warm_dialog, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        rl_stop = view.findViewById(R.id.rl_stop);
        return view;
    }

    @Override
    public void setUiBeforShow() {

        rl_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // mContext must be an Activity here, or the cast throws ClassCastException.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Calls to dismiss on a hidden dialog, such as repeated taps, return without reaching the
        // base class.
        if (isShowing()) {
            super.dismiss();
        }
    }

}
