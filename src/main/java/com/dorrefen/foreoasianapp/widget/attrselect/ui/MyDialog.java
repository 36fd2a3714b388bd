/*
 * Dialog pinned to the bottom of the screen at full width with a configurable height. show sets
 * the window attributes, then after layout slides the content view up from its own height. dismiss
 * slides it back down and calls the real dismiss when the animation ends. The setters return this
 * for chaining; heightParam and inDuration take effect at the next show, and the slides need
 * setContentView(View).
 */
package com.dorrefen.foreoasianapp.widget.attrselect.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出的对话框：宽度铺满，高度取heightParam，显示时内容从底部滑入(inDuration毫秒)，关闭时滑出(outDuration毫秒)
 */
public class MyDialog extends Dialog {

    private View mContentView;
    private long mInDuration = 300;
    private long mOutDuration = 300;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Set while the slide-out runs, so repeated dismiss calls start only one animation.
     */
    private boolean mDismissing;

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MyDialog inDuration(long duration) {
        mInDuration = duration;
        return this;
    }

    public MyDialog outDuration(long duration) {
        mOutDuration = duration;
        return this;
    }

    /**
     * 对话框高度，像素或ViewGroup.LayoutParams.WRAP_CONTENT/MATCH_PARENT
     */
    public MyDialog heightParam(int height) {
        mHeight = height;
        return this;
    }

    @Override
    public void setContentView(View view) {
        // Only this overload records the view the slide animations move.
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // Window attributes are set before super.show so the first frame already has the
            // bottom position and size.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = mHeight;
            window.setAttributes(lp);
        }
        super.show();
        mDismissing = false;
        if (mContentView != null) {
            // Posted so it runs after layout, when getHeight is the content's real height;
            // starting at that offset hides the content below the bottom edge.
            mContentView.post(new Runnable() {
                @Override
                public void run() {
                    mContentView.setTranslationY(mContentView.getHeight());
                    // setListener(null) clears the end listener left by a previous slide-out,
                    // which would otherwise dismiss the dialog at the end of this slide-in.
                    mContentView.animate().translationY(0).setDuration(mInDuration).setListener(null).start();
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // Without a recorded view or a visible dialog there is nothing to animate, so the dialog
        // closes at once.
        if (mContentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        mContentView.animate().translationY(mContentView.getHeight()).setDuration(mOutDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Calls Dialog's dismiss directly, since this class's dismiss would hit
                        // the mDismissing guard and return.
                        MyDialog.super.dismiss();
                    }
                }).start();
    }
}
