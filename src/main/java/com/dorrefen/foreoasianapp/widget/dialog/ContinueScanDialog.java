/*
 * Shows a dialog at 85% of screen width with a message, a close icon and one action button, which
 * dismisses the dialog and then calls pressFirstBtn on the listener. The message is copied into
 * its view when the view is created, so setContent has to come before that.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;

public final class ContinueScanDialog extends BaseDialog<ContinueScanDialog> {

    private String btnName,btnRightName;
    private String content;
    private ImageView iv_delete;
    private TextView tv_content;
    private TextView tv_btn;
    private OnSurePressListener onSurePressListener;
    private boolean onlyOneBtn;
    public ContinueScanDialog(Context context) {
        super(context);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.layout_continue_scan_dialog, null);
        iv_delete = inflate.findViewById(R.id.iv_delete);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_btn = inflate.findViewById(R.id.tv_btn);

        // The text is bound here and not in setUiBeforShow, so a setContent call made after the
        // view exists does not change the shown message.
        tv_content.setText(content);


        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The listener is read at click time, so it can still be set after the dialog is shown.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onSurePressListener!=null)onSurePressListener.pressFirstBtn();
            }
        });
    }

    public ContinueScanDialog setContent(String content) {
        this.content = content;
        return this;
    }


    public ContinueScanDialog setBtnName(String btnName) {
        this.btnName = btnName;
        return this;
    }


    public void setOnSurePressListener(OnSurePressListener onSurePressListener) {
        this.onSurePressListener = onSurePressListener;
    }

    @Override
    public void show() {
        // Requires an Activity context and skips showing while that activity is finishing.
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
