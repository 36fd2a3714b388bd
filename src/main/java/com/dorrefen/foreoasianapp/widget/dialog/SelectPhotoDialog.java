/*
 * Shows a bottom sheet offering take photo, choose from album or cancel, and forwards each tap to
 * an optional SelectPhotoListener. onStart pins the content to the bottom of the window at full
 * width and content height.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;

public final class SelectPhotoDialog extends BaseDialog<SelectPhotoDialog> {
    private TextView tv_takephoto, tv_album, tv_cancel;
    private SelectPhotoListener listener;

    public SelectPhotoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Full width, but only as tall as the content, unlike a full-height container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mLlTop.setLayoutParams(params);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);

    }

    @Override
    public View onCreateView() {

        View inflate = View.inflate(mContext, R.layout.layout_select_photo_dialog, null);
        tv_takephoto = inflate.findViewById(R.id.tv_takephoto);
        tv_album = inflate.findViewById(R.id.tv_album);
        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tv_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.takePhoto();
                }
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.photoAlbum();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    public void setListener(SelectPhotoListener listener) {
        this.listener = listener;
    }


    public interface SelectPhotoListener {
        void takePhoto();

        void photoAlbum();

        void cancel();
    }

    @Override
    public void show() {
        // The cast requires an Activity context, and showing is skipped while that Activity is
        // finishing.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Calling dismiss on a dialog that is not showing does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
