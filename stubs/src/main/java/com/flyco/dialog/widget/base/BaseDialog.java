// Stand-in for FlycoDialog (com.flyco.dialog.widget.base): BaseDialog, a dialog whose subclass supplies the content in
// onCreateView and fills it in setUiBeforShow each time it is shown. The window covers the screen: mLlTop centres the
// content (mLlControlHeight), whose width is widthScale of the screen width and whose height wraps or is heightScale
// of mMaxHeight. A tap beside the content cancels when canceledOnTouchOutside is set. showAnim plays on the content as
// it appears; dismissAnim plays before the window goes. T is the subclass, so the setters chain.
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    /** Fills the window and places the content; its gravity is CENTER until a subclass changes it. */
    protected LinearLayout mLlTop;
    /** Holds the view from onCreateView and carries the scaled size. */
    protected LinearLayout mLlControlHeight;
    protected View mOnCreateView;
    /** Height limit for heightScale, in px: the screen height less the status bar unless a subclass sets it. */
    protected float mMaxHeight;
    private float mWidthScale = 1;
    private float mHeightScale;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mCancelable = true;
    private boolean mCancelOnTouchOutside = true;
    private boolean mDismissing;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        mMaxHeight = mDisplayMetrics.heightPixels - statusBarHeight(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    /** Called with the view from onCreateView once it is made. */
    public void onViewCreated(View inflate) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLlTop = new LinearLayout(mContext);
        mLlTop.setGravity(Gravity.CENTER);
        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        mOnCreateView = onCreateView();
        onViewCreated(mOnCreateView);
        // The content takes its own taps, so only taps beside it reach mLlTop.
        mOnCreateView.setClickable(true);
        mLlControlHeight.addView(mOnCreateView);
        mLlTop.addView(mLlControlHeight);
        mLlTop.setOnClickListener(v -> {
            if (mCancelable && mCancelOnTouchOutside) {
                cancel();
            }
        });
        setContentView(mLlTop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
        int width = mWidthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (mDisplayMetrics.widthPixels * mWidthScale);
        int height = mHeightScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (mMaxHeight * mHeightScale);
        mLlControlHeight.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        if (mShowAnim != null) {
            mShowAnim.listener(null).playOn(mLlControlHeight);
        } else {
            BaseAnimatorSet.reset(mLlControlHeight);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        mCancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCancelOnTouchOutside = cancel;
        // As with any dialog, allowing a cancel by an outside touch makes it cancelable.
        if (cancel) {
            mCancelable = true;
        }
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void dismiss() {
        if (mDismissing) {
            return;
        }
        if (mDismissAnim != null && mLlControlHeight != null && isShowing()) {
            mDismissing = true;
            mDismissAnim.listener(new BaseAnimatorSet.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    superDismiss();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    superDismiss();
                }
            }).playOn(mLlControlHeight);
        } else {
            super.dismiss();
        }
    }

    /** Closes the window at once, without the dismiss animation. */
    public void superDismiss() {
        mDismissing = false;
        super.dismiss();
    }

    /** Width of the content as a share of the screen width; 0 wraps the content. */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    /** Height of the content as a share of mMaxHeight; 0 wraps the content. */
    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    /** Whether the screen behind the dialog is dimmed. */
    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        if (dimEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * mDisplayMetrics.density + 0.5f);
    }

    private static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
