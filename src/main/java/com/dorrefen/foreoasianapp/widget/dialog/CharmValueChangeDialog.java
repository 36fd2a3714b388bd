/*
 * Shows an image dialog that closes when the user taps the outer container or the cancel icon. The
 * image is swapped for a dedicated background only when the constructor's value is 50; any other
 * value, including the default 0 from the one-argument constructor, keeps what the layout defines.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.widget.RatioImageView;

public class CharmValueChangeDialog extends BaseDialog<CharmValueChangeDialog> {

    /**
     * Read only in onCreateView, so it must be passed to the constructor rather than set
     * afterwards.
     */
    private int value;

    public CharmValueChangeDialog(Activity context) {
        super(context);
    }

    public CharmValueChangeDialog(Activity context, int value) {
        super(context);
        this.value = value;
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
        View inflate = View.inflate(mContext, R.layout.layout_add_charmvalue_dialog, null);
        inflate.findViewById(R.id.prl_container).setOnClickListener(view -> {
            dismiss();
        });
        RatioImageView riv = inflate.findViewById(R.id.riv);
        // Even a null listener makes the image clickable, so taps on it are consumed and do not
        // reach the container that dismisses the dialog.
        riv.setOnClickListener(null);
        if (value == 50) {
            GlideUtils.loadImage(mContext, R.drawable.dialoh_charmvalue50_bg, riv);
        }
        inflate.findViewById(R.id.iv_cancle).setOnClickListener(view -> {
            dismiss();
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void show() {
        // mContext must be an Activity, and nothing is shown once that activity is finishing.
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
