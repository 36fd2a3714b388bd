/*
 * Shows a full-height, undimmed loading screen with an animated GIF, a centre message, an optional
 * clickable bottom line and a top bar whose back icon cancels. onCreateView sizes the window to
 * the real screen height minus the status bar and starts the GIF. setUiBeforShow rebinds the
 * stored texts and restarts the animation. onStart asks DeviceManager for Bluetooth permission
 * and, when location permission is also granted, starts a reconnect. The text setters store their
 * values and also update the views if the dialog is already showing.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.helper.DeviceManager;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import pl.droidsonroids.gif.GifDrawable;

import rx.Subscriber;

public class DeviceConnectLoadingDialog extends BaseDialog<DeviceConnectLoadingDialog> {

    private ImageView gifImageView;
    private TextView tv_content,tv_bottom_content;
    /**
     * An empty centre text hides its line with GONE, while an empty bottom text only makes its
     * line INVISIBLE, so it keeps its space.
     */
    private String loadContent = "";
    private String loadBottomContent = "";
    private GifDrawable gifDrawable;
    private boolean setLeftButtonVisible;
    private TopBarManager manage;
    /**
     * Boxed Boolean, unboxed in the underline checks. It stays false unless setBottomContentView
     * passes true.
     */
    private Boolean haveUnderline = false;
    private View.OnClickListener onClickListener = null;

    public DeviceConnectLoadingDialog(Context context) {
        super(context);
        // Outside taps do not close the dialog, but the back key cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Uses mMaxHeight as computed in onCreateView. For example, a 2400px screen with an 80px
        // status bar gives a 2320px window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) mMaxHeight);
        // Runs on each start, so every time the dialog becomes visible it triggers the permission
        // request and, if location is allowed, a reconnect. Only the location check in onNext
        // decides whether to reconnect.
        DeviceManager.getInstance().blePermissionRequest((Activity)mContext, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (DeviceManager.getInstance().checkLocationPermission((Activity) mContext)){
                    DeviceManager.getInstance().reConnectByProductDeviceInfo();
                }
            }
        });
    }

    @Override
    public View onCreateView() {
        mMaxHeight = QMUIDisplayHelper.getRealScreenSize(mContext)[1] - QMUIStatusBarHelper.getStatusbarHeight(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_device_connect_loading, null);
        gifImageView = view.findViewById(R.id.gifImageView);
        tv_content = view.findViewById(R.id.tv_content);
        tv_bottom_content = view.findViewById(R.id.tv_bottom_content);
        // The layout's image view must hold a GifDrawable, or this cast throws.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();
        gifDrawable.start();
        dimEnabled(false);
        View topBar = view.findViewById(R.id.topBar);
        manage = new TopBarManager(getContext(), topBar);
        // The back icon calls cancel rather than dismiss, so any cancel listener runs before the
        // dialog closes.
        manage.setLeftBackIcon(true, v -> cancel());
        // Applies the flag that setLeftButtonVisible stored if it was called before the view
        // existed.
        manage.setLeftButtonVisible(setLeftButtonVisible);
        manage.setTopPadding(0);
        manage.setLeftBackWhite();
        return view;
    }

    @Override
    public void setUiBeforShow() {
        if (gifDrawable == null && gifImageView != null && gifImageView.getDrawable() instanceof GifDrawable) gifDrawable = (GifDrawable) gifImageView.getDrawable();
        if (gifDrawable != null)gifDrawable.start();
        if (tv_content!=null) {
            tv_content.setVisibility(StrUtil.isNotEmpty(loadContent)?View.VISIBLE:View.GONE);
            tv_content.setText(loadContent);
        }
        if (tv_bottom_content!=null) {
            tv_bottom_content.setVisibility(StrUtil.isNotEmpty(loadBottomContent)?View.VISIBLE:View.INVISIBLE);
            tv_bottom_content.setText(loadBottomContent);
            if (haveUnderline){
                // setFlags replaces all paint flags with the underline flag, and the next line
                // adds anti-aliasing back. Nothing here clears the underline once it is set.
                tv_bottom_content.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );  //下划线
                tv_bottom_content.getPaint().setAntiAlias(true);//抗锯齿
            }
            // The click listener is attached only when there is bottom text.
            if (StrUtil.isNotEmpty(loadBottomContent)) tv_bottom_content.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Both texts are cleared before closing, so the next show of this instance starts blank
        // unless the setters are called again.
        loadContent = "";
        loadBottomContent = "";
        if (isShowing()) {
            super.dismiss();
        }
        // After the animation is stopped, the drawable is dropped. A later show of this same
        // instance takes it again from the image view in setUiBeforShow and restarts it.
        if (gifDrawable!=null&& gifDrawable.isRunning()){
            gifDrawable.stop();
            gifDrawable = null;
            System.gc();
        }
    }


    /**
     * Works before or after the view exists: onCreateView reads the stored field, and once the top
     * bar exists it is updated directly.
     */
    public void setLeftButtonVisible(boolean leftButtonVisible){
        if (manage!=null) manage.setLeftButtonVisible(leftButtonVisible);
        this.setLeftButtonVisible = leftButtonVisible;
    }

    /**
     * Does nothing until onCreateView has run. The width and height are written in pixels onto the
     * view's existing params, then GlideUtils loads resId into the image view.
     */
    public void setGifViewRes(int resId, int windth, int height) {
        if (gifImageView ==null)return;
        ViewGroup.LayoutParams layoutParams = gifImageView.getLayoutParams();
        layoutParams.width = windth;
        layoutParams.height = height;

        GlideUtils.loadImage(mContext,resId,gifImageView);
    }

    /**
     * While showing, the view updates at once. Otherwise the text waits for setUiBeforShow.
     */
    public void setCenterContentView(String content) {
        loadContent = content;
        if (isShowing()){
            tv_content.setText(loadContent);
            tv_content.setVisibility(StrUtil.isNotEmpty(loadContent)?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Stores the text, underline flag and click listener for setUiBeforShow, and applies them
     * right away if the dialog is already showing.
     */
    public void setBottomContentView(String content,boolean haveUnderline, View.OnClickListener onClickListener) {
        loadBottomContent = content;
        this.haveUnderline = haveUnderline;
        this.onClickListener = onClickListener;
        if (isShowing()){
            tv_bottom_content.setVisibility(StrUtil.isNotEmpty(loadBottomContent)?View.VISIBLE:View.INVISIBLE);
            tv_bottom_content.setText(loadBottomContent);
            if (haveUnderline){
                tv_bottom_content.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );  //下划线
                tv_bottom_content.getPaint().setAntiAlias(true);//抗锯齿
            }
            if (StrUtil.isNotEmpty(loadBottomContent)) tv_bottom_content.setOnClickListener(onClickListener);
        }
    }
}
