/*
 * Shows a coupon image loaded from a URL inside a dialog with a close icon and a confirm button.
 * onCreateView inflates the layout, finds the three views and starts the image load, and
 * setUiBeforShow then attaches the click handlers to those same views, so the views must already
 * be assigned when it runs. Each button first closes the dialog and then, if a listener was set,
 * reports which button was pressed. show and dismiss are guarded so that they do nothing when the
 * host Activity is finishing or when the dialog is not showing.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;

/**
 * 老用户LUNA3更换为LUNA3PLUS优惠券弹出
 */
public class GetConponForActivityDialog extends BaseDialog<Luna3OldChangeNewActivitDialog> {


    private OnSurePressListener onSurePressListener;
    private Button commit_btn;
    private ImageView iv_delete;
    private ImageView coupon_img;

    /**
     * The URL is fixed at construction and read once, when onCreateView loads it into coupon_img.
     */
    private String imgUrl;

    public GetConponForActivityDialog(Context context, String  imgUrl) {
        super(context);
        this.imgUrl = imgUrl;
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
    public void onViewCreated(View inflate) {
        super.onViewCreated(inflate);
    }


    @Override
    public View onCreateView() {
        // Sets a 0.8 width scale on the base dialog before the content view is inflated.
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.get_coupon_activity_dialog, null);
        iv_delete = inflate.findViewById(R.id.iv_delete);
        commit_btn = inflate.findViewById(R.id.commit_btn);
        coupon_img = inflate.findViewById(R.id.coupon_img);
        GlideUtils.loadImage(mContext,imgUrl,coupon_img);
        initView();
        return inflate;
    }

    private void initView() {
       
    }

    @Override
    public void setUiBeforShow() {
        //删除
        iv_delete.setOnClickListener(view -> {
            // The dialog closes before the listener runs, so the listener always sees it already
            // dismissed.
            dismiss();
            if (onSurePressListener != null)
                onSurePressListener.pressDismiss();
        });
        commit_btn.setOnClickListener(view -> {
            dismiss();
            if (onSurePressListener != null)
                onSurePressListener.pressFirstBtn();
        });
    }


    /**
     * The listener is optional: when it is null, both buttons only close the dialog.
     */
    public void setOnSurePressListener(OnSurePressListener onSurePressListener) {
        this.onSurePressListener = onSurePressListener;
    }

    @Override
    public void show() {
        // mContext is cast to Activity, so the dialog must be built with an Activity context. A
        // finishing Activity skips the show call entirely.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }


    @Override
    public void dismiss() {
        // This guard makes extra dismiss calls harmless once the dialog has closed, whether they
        // come from a button or from outside.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
