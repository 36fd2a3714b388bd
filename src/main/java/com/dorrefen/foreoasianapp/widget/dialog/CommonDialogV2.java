/*
 * Two-button confirmation dialog that reports the user's choice through one callback when it
 * closes. onCreateView keeps the title, description and button views, and setUiBeforShow writes
 * the stored texts and makes each button record its choice in isConfirm before dismissing. dismiss
 * then passes isConfirm to the OnCommonDialogV2Listener, giving true for agree and false for
 * disagree. onStart disables back-key and outside-touch cancelling, so the user closes it through
 * the buttons.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.listener.OnCommonDialogV2Listener;

public class CommonDialogV2 extends BaseDialog<CommonDialogV2> {

    private TextView agreeButtonView;
    private TextView disagreeButtonView;
    private TextView titleTextView;
    private TextView descriptionTextView;
    private String title;
    private String description;

    private OnCommonDialogV2Listener dialogListener;

    /**
     * Stays false unless the agree button was tapped, so a dismiss called from elsewhere reports
     * false.
     */
    private Boolean isConfirm = false;

    public CommonDialogV2(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Turned off so every close passes through a button that sets isConfirm first.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        dimEnabled(true);
    }

    /**
     * Settings View
     *
     * @return View
     */
    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_common_dialogv2, null);
        titleTextView = inflate.findViewById(R.id.dialog_title_textview);
        descriptionTextView = inflate.findViewById(R.id.dialog_description_textview);
        disagreeButtonView = inflate.findViewById(R.id.dialog_disagree_buttonview);
        agreeButtonView = inflate.findViewById(R.id.dialog_agree_buttonview);
        return inflate;
    }

    /**
     * Dialog Setting, Data Setting
     */
    @Override
    public void setUiBeforShow() {
        // Title and description are read here, so their setters must be called before the dialog
        // is shown.
        descriptionTextView.setText(description);
        titleTextView.setText(title);
        if (disagreeButtonView != null) {
            disagreeButtonView.setOnClickListener(view -> {
                // Set before dismiss because dismiss reads isConfirm to report the choice.
                isConfirm = false;
                dismiss();
            });
        }

        if (agreeButtonView != null) {
            agreeButtonView.setOnClickListener(view -> {
                isConfirm = true;
                dismiss();
            });
        }
    }

    /**
     * 说明
     */
    public void setDescriptionText(String description) {
        this.description = description;
    }

    /**
     * 设定标题
     */
    public void setTitleText(String title) {
        this.title = title;
    }


    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
            // Runs only when the dialog was showing, so the listener fires once per close even if
            // dismiss is called twice.
            if (dialogListener != null) {
                dialogListener.onDismiss(isConfirm);
            }
        }
    }


    /**
     * 设定监听
     *
     * @param dialogListener
     */
    public void setOnCommonDialogV2Listener(OnCommonDialogV2Listener dialogListener) {
        this.dialogListener = dialogListener;
    }

}
