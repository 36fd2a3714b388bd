/*
 * Shows a centered low-battery notice. Its only control, the submit button wired in onCreateView,
 * closes it. setUiBeforShow has nothing to fill in, so the dialog is complete once its layout is
 * inflated. show skips a finishing activity and dismiss acts only while the dialog is showing.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;

/**
 * 低电量弹窗提醒
 */
public class DialogLowBattery extends BaseDialog<DialogLowBattery> {
    private View view;
    private LinearLayout llShareWeChatFriend;
    private LinearLayout llShareWeChatCycle;
    private ImageView iv_share;
    private Activity context;

    public DialogLowBattery(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Fills the window with the base container and centers the content inside it and in the
        // window.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(layoutParams);
        mLlTop.setGravity(Gravity.CENTER);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public View onCreateView() {

        view = View.inflate(mContext, R.layout.layout_dialog_low_battery, null);

        // The submit button only dismisses; no result is reported back to the caller.
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void show() {
        // Skips showing while the host activity is finishing.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
