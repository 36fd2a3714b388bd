/*
 * Builds a confirm-style dialog with a text body, an optional title image, a close icon, an
 * optional tip line and one or two button areas, each of which can have an icon and a background
 * color. The fluent setters only store values in fields and return the same instance. onCreateView
 * reads those fields once, when it inflates the layout, so options set after the view exists do
 * not reach it. setUiBeforShow wires the close icon and both button areas: each one dismisses the
 * dialog and then notifies the OnSurePressListener if one is set.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.utils.StrUtil;

public final class ForeodSpdialog extends BaseDialog<ForeodSpdialog> {

    private TextView tv_content;
    private TextView tv_left;
    private TextView tv_right;
    private TextView tv_tip;
    private ImageView iv_title;
    private ImageView iv_delete;
    private ImageView iv_left;
    private ImageView iv_right;
    private LinearLayout ll_left;
    private LinearLayout ll_right;
    /**
     * Zero means keep the layout's own background, because onCreateView only applies a non-zero
     * color, so a fully transparent 0x00000000 cannot be set this way.
     */
    private int leftColor;
    private int rightColor;

    private boolean ivLeftVisiable;
    private int ivLeftRes;
    private boolean ivRightVisiable;
    private int ivRightRes;
    private String tipmsg;
    private String leftName;
    private String rightName;
    /**
     * Passed straight to setVisibility on the close icon, so it expects View.VISIBLE,
     * View.INVISIBLE or View.GONE.
     */
    private int visiable = View.VISIBLE;
    private int res = 0;
    private boolean tipvisiable = false;
    private int gravity = Gravity.CENTER;
    private boolean onlyOneBtn = false;
    private boolean isBold = false;
    /**
     * Applied in sp units; paddings below are passed to setPadding and so are pixels.
     */
    private int size = 17;
    private int contentPaddingTop = 0;
    private int contentPaddingBottom = 0;
    private String content;

    public ForeodSpdialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView() {
        // Asks the base dialog for a width of 80 percent of the screen.
        widthScale(0.80f);
        View inflate = View.inflate(mContext, R.layout.layout_dorrefen_sp_dialog, null);
        iv_title = inflate.findViewById(R.id.iv_title);
        iv_delete = inflate.findViewById(R.id.iv_delete);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_tip = inflate.findViewById(R.id.tv_tip);
        ll_left = inflate.findViewById(R.id.ll_left);
        ll_right = inflate.findViewById(R.id.ll_right);
        tv_left = inflate.findViewById(R.id.tv_left);
        iv_left = inflate.findViewById(R.id.iv_left);
        iv_right = inflate.findViewById(R.id.iv_right);
        tv_right = inflate.findViewById(R.id.tv_right);
        tv_content.setText(content);
        if (isBold) tv_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tv_content.setPadding(0, contentPaddingTop, 0, contentPaddingBottom);
        // A null or empty name, as StrUtil judges it, keeps the label text from the layout.
        if (StrUtil.isNotEmpty(leftName)) tv_left.setText(leftName);
        if (StrUtil.isNotEmpty(rightName)) tv_right.setText(rightName);
        tv_content.setGravity(gravity);
        // 0 hides the title image, 1 shows the layout's own image, anything else is loaded as a resource
        if (res == 0) {
            iv_title.setVisibility(View.GONE);
        } else if (res == 1) {
            iv_title.setVisibility(View.VISIBLE);
        } else {
            iv_title.setVisibility(View.VISIBLE);
            // Glide loads the drawable resource id asynchronously into the title view.
            Glide.with(getContext()).load(res).into(iv_title);
        }
        // In one-button mode only the right area is hidden, so the left area, whose label
        // setBtnName sets, stays as the single button.
        if (onlyOneBtn) {
            ll_right.setVisibility(View.GONE);
        } else {
            ll_right.setVisibility(View.VISIBLE);
        }
        iv_delete.setVisibility(visiable);
        // Both the flag and a non-empty message are needed, so setTipVisible(true, "") still hides
        // the tip.
        if (tipvisiable && StrUtil.isNotEmpty(tipmsg)) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(tipmsg);
        } else {
            tv_tip.setVisibility(View.GONE);
        }
        // A zero resource hides the icon even when the flag is true; the right icon follows the
        // same rule.
        if (ivLeftVisiable && ivLeftRes != 0) {
            iv_left.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(ivLeftRes).into(iv_left);
        } else {
            iv_left.setVisibility(View.GONE);
        }
        if (ivRightVisiable && ivRightRes != 0) {
            iv_right.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(ivRightRes).into(iv_right);
        } else {
            iv_right.setVisibility(View.GONE);
        }
        if (leftColor != 0) {
            ll_left.setBackgroundColor(leftColor);
        }
        if (rightColor != 0) {
            ll_right.setBackgroundColor(rightColor);
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Each handler dismisses before the callback, so the listener runs with the dialog already
        // closing; a null listener makes the click a plain dismiss.
        iv_delete.setOnClickListener(v -> {
            dismiss();
            if (onSurePressListener != null)
                onSurePressListener.pressDismiss();
        });
        ll_left.setOnClickListener(v -> {
            dismiss();
            if (onSurePressListener != null)
                onSurePressListener.pressFirstBtn();
        });
        ll_right.setOnClickListener(v -> {
            dismiss();
            if (onSurePressListener != null)
                onSurePressListener.pressSecondBtn();
        });
    }

    /**
     * Read at click time, so it can be set any time before the user taps.
     */
    private OnSurePressListener onSurePressListener;

    public ForeodSpdialog setContent(String fixstrEN) {
        this.content = fixstrEN;
        return this;
    }

    public ForeodSpdialog setContentTextSize(int size) {
        this.size = size;
        return this;
    }

    public ForeodSpdialog setContentBold(boolean isBold) {
        this.isBold = isBold;
        return this;
    }

    public ForeodSpdialog setContentPaddingTop(int contentPaddingTop) {
        this.contentPaddingTop = contentPaddingTop;
        return this;
    }

    public ForeodSpdialog setContentPaddingBottom(int contentPaddingBottom) {
        this.contentPaddingBottom = contentPaddingBottom;
        return this;
    }

    public ForeodSpdialog setOnlyBtn(boolean onlyOneBtn) {
        this.onlyOneBtn = onlyOneBtn;
        return this;
    }

    /**
     * Sets the left button's label despite the general name.
     */
    public ForeodSpdialog setBtnName(String leftName) {
        this.leftName = leftName;
        return this;
    }

    public ForeodSpdialog setRightBtnName(String rightName) {
        this.rightName = rightName;
        return this;
    }

    public ForeodSpdialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ForeodSpdialog setTitleImg(int res) {
        this.res = res;
        return this;
    }

    public ForeodSpdialog setCloseVisiable(int visiable) {
        this.visiable = visiable;
        return this;
    }

    public ForeodSpdialog setTipVisible(boolean tipvisiable, String tipmsg) {
        this.tipvisiable = tipvisiable;
        this.tipmsg = tipmsg;
        return this;
    }

    public ForeodSpdialog setIvLeft(boolean ivLeftVisiable, int ivLeftRes) {
        this.ivLeftVisiable = ivLeftVisiable;
        this.ivLeftRes = ivLeftRes;
        return this;
    }

    public ForeodSpdialog setIvRight(boolean ivRightVisiable, int ivRightRes) {
        this.ivRightVisiable = ivRightVisiable;
        this.ivRightRes = ivRightRes;
        return this;
    }

    public ForeodSpdialog setLeftBgColor(int leftColor) {
        this.leftColor = leftColor;
        return this;
    }

    public ForeodSpdialog setRightBgColor(int rightColor) {
        this.rightColor = rightColor;
        return this;
    }

    @Override
    public void show() {
        // The context must be an Activity for this cast, and nothing is shown once that Activity
        // is finishing.
        if (!((Activity) mContext).isFinishing())
            super.show();
    }

    public void setOnSurePressListener(OnSurePressListener onSurePressListener) {
        this.onSurePressListener = onSurePressListener;
    }

    @Override
    public void dismiss() {
        // Guarded by isShowing, so a second dismiss, for instance after a button click already
        // closed the dialog, does nothing.
        if (isShowing())
            super.dismiss();
    }
}
