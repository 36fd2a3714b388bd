/*
 * Shows one image in a dialog and reports which way the user closed it. onCreateView inflates the
 * layout and, when imgUrl is not null, hands the loading to GlideUtils. Tapping the image closes
 * the dialog and then calls share; tapping the cancel icon closes it and then calls cancel; both
 * calls are skipped when no listener is set. show is skipped while the activity is finishing, and
 * dismiss is skipped while the dialog is not showing.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.widget.RatioImageView;

public class ShareDialog extends BaseDialog<ShareDialog> {

    public ShareDialogListener listener;
    private final String imgUrl;
    private RatioImageView riv;

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    public ShareDialog(Activity activity, String imgUrl) {
        super(activity);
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
        View inflate = View.inflate(mContext, R.layout.layout_share_1_dialog, null);
        riv = inflate.findViewById(R.id.riv);
        if (imgUrl != null) {
            GlideUtils.loadImage(mContext,imgUrl,riv);
        }
        riv.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.share();
            }
        });
        inflate.findViewById(R.id.iv_cancle).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });

        return inflate;
    }

    @Override
    public void show() {
        // The cast relies on the constructor accepting only an Activity as the dialog's context.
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

    @Override
    public void setUiBeforShow() {

    }

    public  interface ShareDialogListener {

        void share();

        void cancel();

    }
}
