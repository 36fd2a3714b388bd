/*
 * Shows a centered dialog with a cancel choice and a go-to-settings choice. Tapping the outer
 * container or tv_cancel closes the dialog and calls cancel; tapping tv_tosetting closes it and
 * calls onDone. show and dismiss only act while the Activity is alive and the dialog is showing.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;

public class SkinCareNotifyPermissionDialog extends BaseDialog<SkinCareNotifyPermissionDialog> {
    private Activity context;
    private View view;

    /**
     * Set through setListener before the user can tap: each click handler calls it with no null
     * check.
     */
    private DialogListener listener;

    public SkinCareNotifyPermissionDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public SkinCareNotifyPermissionDialog(Activity context, String imgUrl) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(layoutParams);
        // Fills the window with the top container and centers both the container and the window.
        mLlTop.setGravity(Gravity.CENTER);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        view = View.inflate(mContext, R.layout.layout_skin_care_notity_permission_dialog, null);
        // Every path closes the dialog before calling the listener.
        view.findViewById(R.id.prl_container).setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });

        view.findViewById(R.id.tv_tosetting).setOnClickListener(v -> {
            dismiss();
            listener.onDone();
        });
        return view;
    }

    public interface DialogListener{
        void cancel();
        void onDone();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (!context.isFinishing()) {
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
