/*
 * Shows a centered popup with a title and an animated image, both set by the caller. onCreateView
 * inflates the layout, keeps references to the title and image views and wires the close icon.
 * setTitle and setGifViewRes write into those views only after they are assigned, so calls made
 * before onCreateView runs are silently dropped. show skips a finishing activity, and dismiss acts
 * only while the dialog is showing.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import pl.droidsonroids.gif.GifImageView;

public class DialogDemonstrationShow extends BaseDialog<DialogDemonstrationShow> {
    private View view;
    private LinearLayout llShareWeChatFriend;
    private LinearLayout llShareWeChatCycle;
    private ImageView iv_share;
    private Activity context;
    private TextView tv_title;
    private GifImageView gifImageView;

    public DialogDemonstrationShow(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Fills the window with the base container and centers its content inside it and in the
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

        view = View.inflate(mContext, R.layout.layout_dialog_demonstration_show, null);
        tv_title = view.findViewById(R.id.tv_title);
        gifImageView = view.findViewById(R.id.gifImageView);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    public void setTitle(String content) {
        // The view is null until onCreateView has run, and in that case the title is ignored, not
        // stored for later.
        if (tv_title != null) {
            tv_title.setText(content);
        }
    }

    public void setGifViewRes(int res, int viewWidth, int viewHeight) {
        if (gifImageView != null) {
            // Edits the existing layout params in place with the given pixel sizes before Glide
            // loads the resource into the view, so the inflated view must already carry layout
            // params.
            ViewGroup.LayoutParams layoutParams = gifImageView.getLayoutParams();
            layoutParams.width = viewWidth;
            layoutParams.height = viewHeight;
            GlideUtils.loadImage(mContext, res, gifImageView);
        }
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
