/*
 * Shows a loading overlay with a GIF from the layout, optional center text, optional bottom text
 * that can be underlined and clickable, and a top bar whose back icon cancels the dialog. The text
 * setters store their strings and update the views directly only while the dialog is showing, and
 * setUiBeforShow reapplies the stored state. dismiss clears both strings, so the next show starts
 * with no text unless it is set again, and it stops the GIF if it is running.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import pl.droidsonroids.gif.GifDrawable;

public class LoadingDialog extends BaseDialog<LoadingDialog> {

    private ImageView gifImageView;
    private TextView tv_content;
    private TextView tv_bottom_content;
    private TopBarManager manage;
    private GifDrawable gifDrawable;
    private String loadContent = "";
    private String loadBottomContent = "";
    private boolean setLeftButtonVisible;
    private Boolean haveUnderline = false;
    private View.OnClickListener onClickListener = null;

    public LoadingDialog(Context context) {
        super(context);
        // Outside touches do not close it, but the back key can still cancel it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView() {
        // Caps the dialog height at the real screen height (index 1 of the size array) minus the
        // status bar height.
        mMaxHeight = QMUIDisplayHelper.getRealScreenSize(mContext)[1] - QMUIStatusBarHelper.getStatusbarHeight(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_loading, null);
        gifImageView = view.findViewById(R.id.gifImageView);
        tv_content = view.findViewById(R.id.tv_content);
        tv_bottom_content = view.findViewById(R.id.tv_bottom_content);
        // The image in the layout must hold a GifDrawable, or this cast fails.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();
        gifDrawable.start();
        dimEnabled(true);

        View topBar = view.findViewById(R.id.topBar);
        manage = new TopBarManager(getContext(), topBar);
        manage.setLeftBackIcon(true, v -> cancel());
        // Applies a flag that setLeftButtonVisible may have stored before the top bar existed.
        manage.setLeftButtonVisible(setLeftButtonVisible);
        manage.setTopPadding(0);
        manage.setLeftBackWhite();
        return view;
    }

    @Override
    public void setUiBeforShow() {
        if (gifDrawable != null) {
            gifDrawable.start();
        }
        if (tv_content != null) {
            tv_content.setVisibility(StrUtil.isNotEmpty(loadContent) ? View.VISIBLE : View.GONE);
            tv_content.setText(loadContent);
        }
        if (tv_bottom_content != null) {
            // Empty bottom text becomes INVISIBLE and keeps its space, while empty center text
            // becomes GONE.
            tv_bottom_content.setVisibility(StrUtil.isNotEmpty(loadBottomContent) ? View.VISIBLE : View.INVISIBLE);
            tv_bottom_content.setText(loadBottomContent);
            if (haveUnderline) {
                // setFlags replaces every paint flag with the underline alone, so antialiasing is
                // set again right after; the else branch clears only the underline bit and keeps
                // the other flags.
                tv_bottom_content.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_bottom_content.getPaint().setAntiAlias(true);
            } else {
                tv_bottom_content.getPaint().setFlags(tv_bottom_content.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            // The click listener is attached only for non-empty text, so a listener set earlier
            // stays on the view when the text turns empty.
            if (StrUtil.isNotEmpty(loadBottomContent)) {
                tv_bottom_content.setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            super.show();
            if (gifDrawable != null) {
                gifDrawable.start();
            }
        }
    }

    @Override
    public void dismiss() {
        // Cleared even if the dialog is not showing, so stale text never returns on the next show.
        loadContent = "";
        loadBottomContent = "";
        if (isShowing())
            super.dismiss();
        if (gifDrawable != null) {
            if (gifDrawable.isRunning()) {
                gifDrawable.stop();
                System.gc();
            }
        }
    }

    /**
     * Works before or after the view exists: the field feeds onCreateView, and the top bar is
     * updated directly once it exists.
     */
    public void setLeftButtonVisible(boolean b) {
        if (manage != null) {
            manage.setLeftButtonVisible(b);
        }
        setLeftButtonVisible = b;
    }

    /**
     * Does nothing before onCreateView, because gifImageView is still null then; the sizes go
     * straight into the layout params, which are in pixels.
     */
    public void setGifViewRes(int gifId, int wRdip, int hRdip) {
        if (gifImageView != null) {
            ViewGroup.LayoutParams lp = this.gifImageView.getLayoutParams();
            lp.width = wRdip;
            lp.height = hRdip;
            GlideUtils.loadImage(mContext, gifId, gifImageView);
        }
    }

    /**
     * While hidden, the text is only stored, and setUiBeforShow shows it on the next display.
     */
    public void setCenterContentView(String content) {
        loadContent = content;
        if (isShowing()) {
            tv_content.setText(loadContent);
            tv_content.setVisibility(StrUtil.isNotEmpty(loadContent) ? View.VISIBLE : View.GONE);
        }
    }

    public void setBottomContentView(String content, boolean haveUnderline, View.OnClickListener onClickListener) {
        loadBottomContent = content;
        this.haveUnderline = haveUnderline;
        this.onClickListener = onClickListener;
        if (isShowing()) {
            tv_bottom_content.setVisibility(StrUtil.isNotEmpty(loadBottomContent) ? View.VISIBLE : View.INVISIBLE);
            tv_bottom_content.setText(loadBottomContent);
            if (haveUnderline) {
                tv_bottom_content.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_bottom_content.getPaint().setAntiAlias(true);
            } else {
                tv_bottom_content.getPaint().setFlags(tv_bottom_content.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            if (StrUtil.isNotEmpty(loadBottomContent)) {
                tv_bottom_content.setOnClickListener(onClickListener);
            }
        }
    }
}
