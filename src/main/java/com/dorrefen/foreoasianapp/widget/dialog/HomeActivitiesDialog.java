/*
 * Shows one image loaded from a URL, together with a close icon. Tapping the image dismisses the
 * dialog and calls listener.onClick, and the close icon dismisses it and calls cancel. The
 * listener is optional and is read at click time.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;

public class HomeActivitiesDialog extends BaseDialog<HomeActivitiesDialog> {
    private final String imgUrl;

    private ImageView riv;
    public ClickDialogListener listener;

    public interface ClickDialogListener {
        void onClick();
        void cancel();
    }

    public void setListener(ClickDialogListener listener) {
        this.listener = listener;
    }

    public HomeActivitiesDialog(Activity context, String imgUrl) {
        super(context);
        this.imgUrl = imgUrl;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.layout_home_activities_dialog, null);
        riv = inflate.findViewById(R.id.riv);
        // A null or empty URL leaves the image the layout already defines.
        if (StrUtil.isNotEmpty(imgUrl)) {
            GlideUtils.loadUrlImgAndGIF(mContext, imgUrl, riv);
        }
        // This finds the same view as riv a second time.
        inflate.findViewById(R.id.riv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
        inflate.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void show() {
        // The constructor takes an Activity, so this cast holds for dialogs built through it.
        if (!((Activity) mContext).isFinishing())
            super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing())
            super.dismiss();
    }
}
