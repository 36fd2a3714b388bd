/*
 * Base for dialogs with a title bar, a content area supplied by the subclass, and sure and cancel
 * buttons. Chained setters store settings in fields that setUiBeforShow applies, so they must be
 * called before the dialog is shown. onCreateView inflates the shared layout, takes the subclass's
 * content view from getMsgView and adds it to rlMsgView. setUiBeforShow then fills the texts,
 * wires both buttons and calls initMsgView so the subclass can fill its content.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.Screen;

/**
 * T is the concrete subclass, letting setters return it for chaining; the (T) casts hold when a
 * subclass passes itself as T, as CommonDialog does.
 */
public abstract class BaseCommonDialog<T extends BaseCommonDialog<T>> extends BaseDialog<T> {
    //top view
    protected LinearLayout llDlgTitle;
    protected TextView tvDlgTitle;
    //content view
    protected RelativeLayout rlMsgView;
    //bottom view
    protected TextView tvSure, tvCancel;

    private OnClickListener sureClickListener, cancelClickListener;
    private String title, sureText, cancelText;
    private boolean showCancel = true;
    /**
     * Applied both to the back key and to touches outside the dialog.
     */
    private boolean isCancelable = true;
    private int titleGravity = Gravity.CENTER;

    protected View layoutView;

    public BaseCommonDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Dialog width is set to 90 percent of the screen width.
        widthScale(0.9f);
        layoutView = LayoutInflater.from(mContext).inflate(R.layout.layout_base_dialog, null);

        rlMsgView = layoutView.findViewById(R.id.rlMsgView);
        llDlgTitle = layoutView.findViewById(R.id.llDlgTitle);

        // The subclass view is created here, before setUiBeforShow calls initMsgView, and is added
        // at full width with its own height.
        View msgView = getMsgView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlMsgView.addView(msgView, params);

        tvDlgTitle = layoutView.findViewById(R.id.tvDlgTitle);
        tvSure = layoutView.findViewById(R.id.sure);
        tvCancel = layoutView.findViewById(R.id.cancel);
        rlMsgView = layoutView.findViewById(R.id.rlMsgView);
        return layoutView;
    }

    @Override
    public void setUiBeforShow() {
        if (tvSure != null) {
            tvSure.setText(sureText);
        }
        // cancelText replaces the layout's text only when set, whereas sureText and title are
        // applied even when unset.
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        }
        tvDlgTitle.setText(title);
        llDlgTitle.setGravity(titleGravity);
        // Runs after the frame's texts are set, so the subclass fills its content last.
        initMsgView();
        // When cancel is shown, it closes the dialog first and then calls cancelClickListener with
        // this dialog and the clicked view.
        if (showCancel) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (cancelClickListener != null)
                        cancelClickListener.onClick(BaseCommonDialog.this, v);
                }
            });
        } else {
            // With cancel hidden, the sure button drops its layout weight and gets a fixed width
            // converted by Screen.dip2px from 150, instead of stretching across the whole row.
            tvCancel.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) tvSure.getLayoutParams()).weight = 0;
            ((LinearLayout.LayoutParams) tvSure.getLayoutParams()).width = (int) Screen.dip2px(mContext, 150f);
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener sees the dialog already
                // closing and can open another dialog.
                dismiss();
                if (sureClickListener != null)
                    sureClickListener.onClick(BaseCommonDialog.this, v);
            }
        });
        // Both flags come from isCancelable, which is true unless changed.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);
    }

    public String getSureText() {
        return sureText;
    }

    public T setSureText(String sureText) {
        this.sureText = sureText;
        return (T) this;
    }

    public T setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return (T) this;
    }

    public T setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return (T) this;
    }

    public T setTitle(String title) {
        this.title = title;
        return (T) this;
    }

    private T setCancelabale(boolean isCancelabale) {
        isCancelable = isCancelabale;
        return (T) this;
    }

    public T setSureClickListener(OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
        return (T) this;
    }

    public T setCancelClickListener(OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return (T) this;
    }

    public T setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return (T) this;
    }


    public interface OnClickListener {
        void onClick(DialogInterface dialog, View v);
    }

    /**
     * Called once from onCreateView; must return a new view that has no parent, since it is added
     * to rlMsgView.
     */
    public abstract View getMsgView();

    /**
     * Called from setUiBeforShow to push stored content settings into the view from getMsgView.
     */
    public abstract void initMsgView();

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
        }
    }
}
