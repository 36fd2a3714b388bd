/*
 * Shows a progress dialog built around a ZYDownloading view, starting its animation once the view
 * is first laid out and letting callers push progress values through setProgress. When the
 * constructor is given a description, the view shows it as hint text above the loader with no
 * arrow. With a description, reaching 100 swaps the loader for a finish GIF. The cancel icon
 * dismisses the dialog and then notifies the optional DownloadDialogListener.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.widget.ZYDownloading;

public class DownloadVideoShareDialog extends BaseDialog<DownloadVideoShareDialog> {

    private ZYDownloading downLoading;

    public void setListener(DownloadDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Optional listener; the cancel click checks it for null before calling cancel.
     */
    public DownloadDialogListener listener;
    private ImageView img;
    private RelativeLayout rl_100;

    public DownloadVideoShareDialog(Activity context) {
        super(context);
    }

    /**
     * Guards the global layout callback, which stays registered and can fire on every layout pass,
     * so that startDownload runs only on the first pass.
     */
    private boolean isInit = false;
    /**
     * Description text. When it is empty or null, the loader keeps its default look and the finish
     * GIF is never shown.
     */
    private String decse;

    public DownloadVideoShareDialog(Activity context, String dec) {
        super(context);
        this.decse = dec;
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
        View view = View.inflate(mContext, R.layout.layout_download_video_dialog, null);
        rl_100 = view.findViewById(R.id.rl_100);
        downLoading = view.findViewById(R.id.downLoading);
        img = view.findViewById(R.id.loading_ota_finish);
        downLoading.setCircleColor(mContext.getResources().getColor(R.color.fofo_clean_light_pink));
        if (!TextUtils.isEmpty(decse)) {
            downLoading.setTextHintDesc(decse);
            downLoading.setShowLoadingTop(true);
            downLoading.setNeedDrawArrow(false);
        }

        downLoading.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isInit) {
                    isInit = true;
                    startDownload();
                    Logger.d("onGlobalLayout startDownload");
                }
            }
        });
        view.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }

        });
        return view;
    }

    public void startDownload() {
        // Does nothing before the view is created or while the view already reports that it is
        // downloading.
        if (downLoading != null && !downLoading.isDownloading()) {
            downLoading.startDownload();
        }
    }

    public void stopDownloading() {
        if (downLoading != null) {
            downLoading.stopDownloading();
        }

    }

    /**
     * img and rl_100 are set in onCreateView, so call this only after the view exists. The
     * completion check reads the value back from the view. With a description, a reported 100
     * hides the loader and shows rl_100 and the GIF; any other value, or no description, only
     * hides img.
     */
    public void setProgress(int progress) {
        if (downLoading != null) {
            downLoading.setProgress(progress);
        }
        if (getProgress() == 100 && !TextUtils.isEmpty(decse)) {
            downLoading.setProgress(100);
            downLoading.setVisibility(View.INVISIBLE);
            rl_100.setVisibility(View.VISIBLE);
            GlideUtils.loadGIF(mContext, R.mipmap.loading_ota_finish, img);
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }

    }

    /**
     * Returns 0 before the view exists.
     */
    public int getProgress() {
        if (downLoading != null) {
            return downLoading.getProgress();
        }
        return 0;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing())
            super.show();
    }

    @Override
    public void dismiss() {
        // Dismisses only while showing, so the cancel click and a caller's own dismiss can both
        // run.
        if (isShowing()) {
            super.dismiss();

        }
    }

    public interface DownloadDialogListener {
        void cancel();
    }
}
