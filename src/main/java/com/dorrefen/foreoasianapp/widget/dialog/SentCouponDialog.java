/*
 * Shows a single image in a dialog and reports how the user left it. onCreateView inflates the
 * layout and loads imgUrl into the image view when imgUrl is not null. Tapping the image closes
 * the dialog and calls onBtnClick; tapping the cancel icon closes it and calls cancel; either call
 * is skipped when no listener is set. show does nothing once the activity is finishing, and
 * dismiss does nothing when the dialog is not showing, so late or repeated calls are ignored.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.RatioImageView;

public class SentCouponDialog extends BaseDialog<SentCouponDialog> {


    public ShareDialogListener listener;
    private final String imgUrl;
    private RatioImageView riv;

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    public SentCouponDialog(Activity activity, String imgUrl) {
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
        View inflate = View.inflate(mContext, R.layout.layout_sentcoupon_dialog, null);
        riv = inflate.findViewById(R.id.riv);
        if (imgUrl != null) {
            RequestOptions options = new RequestOptions();
            // Both Glide caches are skipped, so each time the view is built the image is fetched
            // from imgUrl again rather than reused.
            options.skipMemoryCache(true);
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(imgUrl).apply(options).into(riv);
        }
        // dismiss runs before the callback, so the listener is only told after the dialog has
        // started closing.
        riv.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onBtnClick();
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

        void onBtnClick();

        void cancel();

    }
}
