/*
 * Shows a coupon image, loaded from a URL, in a dialog with a close icon and a commit button. Each
 * button dismisses the dialog and then tells the optional SimpleDialogListener which one was
 * pressed. onCreateView inflates the layout, captures the three views and starts the image load.
 * setUiBeforShow attaches the click handlers to the views captured there, so it relies on them
 * having been inflated. show and dismiss are guarded, so showing over a finishing Activity and
 * dismissing a hidden dialog are both skipped.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.listener.SimpleDialogListener;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;

public class CouponDialog extends BaseDialog<Luna3OldChangeNewActivitDialog> {

    private SimpleDialogListener pressListener;
    private ImageView ivDelete;
    private Button commitBtn;
    private ImageView couponImg;
    /**
     * Image address handed to ImageLoader2 when the view is created; it is set only by the
     * constructor and is not reloaded afterwards.
     */
    private String couponImgUrl;

    public CouponDialog(Context context, String couponImgUrl) {
        super(context);
        this.couponImgUrl = couponImgUrl;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.get_coupon_activity_dialog, null);
        ivDelete = inflate.findViewById(R.id.iv_delete);
        commitBtn = inflate.findViewById(R.id.commit_btn);
        couponImg = inflate.findViewById(R.id.coupon_img);
        ImageLoader2.loadImage(mContext, couponImgUrl, couponImg);
        initViews();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        ivDelete.setOnClickListener(v -> onDeleteClicked(v));
        commitBtn.setOnClickListener(v -> onCommitClicked(v));
    }

    private void onDeleteClicked(View v) {
        dismiss();
        if (null != pressListener) pressListener.pressDismiss();
    }

    private void onCommitClicked(View v) {
        dismiss();
        if (null != pressListener) pressListener.pressLeftBtn();
    }

    /**
     * May stay unset: both click handlers null-check it, so the buttons still dismiss the dialog
     * without a listener.
     */
    public void setOnSurePressListener(SimpleDialogListener pl) {
        pressListener = pl;
    }

    @Override
    public void show() {
        // mContext is cast to Activity here, so the dialog must be built with an Activity context.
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

    private void initViews() {

    }
}
