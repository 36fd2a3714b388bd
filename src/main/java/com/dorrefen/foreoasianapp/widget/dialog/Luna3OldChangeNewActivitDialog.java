/*
 * Builds a two-button promotional dialog whose look is set through chained setters before it is
 * shown. Each setter only stores a value in a field, and onCreateView reads every field once while
 * inflating the layout, so values changed after the view exists are not applied (setMargin is the
 * exception, as it edits the view directly). setUiBeforShow wires the close icon and both buttons
 * so that each one dismisses the dialog and then reports the press to the optional
 * OnSurePressListener. show and dismiss are guarded so they act only on a live Activity or a
 * showing dialog.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

/**
 * Luna3OldChangeNewActivity老用户变新老用户活动弹窗
 */
public class Luna3OldChangeNewActivitDialog extends BaseDialog<Luna3OldChangeNewActivitDialog> {

    private  ImageView iv_title, iv_delete,iv_left, iv_right;
    private  TextView tv_title_content, tv_content, tv_tip, tv_left, tv_right;
    private LinearLayout ll_left, ll_right;
    private String content;
    private String titleContent;
    /**
     * When true, onCreateView hides the right button container.
     */
    private boolean onlyOneBtn = false;
    /**
     * When true, onCreateView hides the left button container, which is the reverse of what the
     * name suggests. It is independent of onlyOneBtn, so setting both hides both buttons.
     */
    private boolean leftBtn = false;
    /**
     * When false, the close icon becomes INVISIBLE, keeping its space, and the value in visiable
     * is ignored.
     */
    private boolean isDeleteShow = true;
    private String leftName;
    private String rightName;
    private int gravity = Gravity.CENTER;
    private OnSurePressListener onSurePressListener;
    /**
     * Title image selector: 0 hides iv_title, 1 shows it with whatever the layout already holds,
     * and any other value is loaded into it as a resource through Glide.
     */
    private int res = 0;
    /**
     * View visibility constant for the close icon, applied only while isDeleteShow is true.
     */
    private int visiable = View.VISIBLE;
    private boolean tipvisiable = false;
    private String tipmsg;
    private Drawable iv_leftDrawable;

    /**
     * 0 means no color was set, so the layout's own background is kept. A fully transparent color,
     * which is also 0, therefore cannot be applied here.
     */
    private int leftColor;
    private int rightColor;

    private boolean ivLeftVisiable;
    private int ivLeftRes;
    private boolean ivRightVisiable;
    private int ivRightRes;
    private boolean isBold = false;
    /**
     * Content text size in sp, as passed to setTextSize with COMPLEX_UNIT_SP.
     */
    private int size = 17;
    /**
     * Content paddings are in pixels, since View.setPadding takes pixel values.
     */
    private int contentPaddingTop = 0;
    private int contentPaddingBottom = 0;

    public Luna3OldChangeNewActivitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView() {
        // Sets the dialog width scale to 0.8 before the content view is built.
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.layout_luna3_activty_old_change_new, null);
        iv_title = inflate.findViewById(R.id.iv_title);
        iv_delete = inflate.findViewById(R.id.iv_delete);
        tv_title_content = inflate.findViewById(R.id.tv_title_content);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_tip = inflate.findViewById(R.id.tv_tip);
        ll_left = inflate.findViewById(R.id.ll_left);
        ll_right = inflate.findViewById(R.id.ll_right);
        tv_left = inflate.findViewById(R.id.tv_left);
        iv_left = inflate.findViewById(R.id.iv_left);
        iv_right = inflate.findViewById(R.id.iv_right);
        tv_right = inflate.findViewById(R.id.tv_right);

        // A null content leaves the text view blank rather than failing.
        tv_content.setText(content);
        // The title row is removed from layout entirely (GONE) when the title is null or empty.
        if (! TextUtils.isEmpty(titleContent)) {
            tv_title_content.setText(titleContent);
        } else {
            tv_title_content.setVisibility(View.GONE);
        }
        if (isBold) {
            tv_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tv_content.setPadding(0, contentPaddingTop, 0, contentPaddingBottom);
        // Null or empty labels keep the button text declared in the layout.
        if (StrUtil.isNotEmpty(leftName)) {
            tv_left.setText(leftName);
        }

        if (StrUtil.isNotEmpty(rightName)) {
            tv_right.setText(rightName);
        }

        tv_content.setGravity(gravity);

        // Example: setTitleImg(0) hides the image, setTitleImg(1) shows the layout's image
        // unchanged, and a drawable id is loaded by Glide.
        if (res != 0) {
            if (res == 1) {
                iv_title.setVisibility(View.VISIBLE);
            } else {
                iv_title.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(res).into(iv_title);
            }
        } else {
            iv_title.setVisibility(View.GONE);
        }

        if (onlyOneBtn) {
            ll_right.setVisibility(View.GONE);
        } else {
            ll_right.setVisibility(View.VISIBLE);
        }

        if (leftBtn) {
            ll_left.setVisibility(View.GONE);
        } else {
            ll_left.setVisibility(View.VISIBLE);
        }

        // isDeleteShow takes priority, so setDeleteShow(false) hides the icon even after
        // setCloseVisiable(View.VISIBLE).
        if (isDeleteShow) {
            iv_delete.setVisibility(visiable);
        } else {
            iv_delete.setVisibility(View.INVISIBLE);
        }

        // The tip shows only when the flag is on and the message is non-empty, so a true flag with
        // a null message still hides it.
        if (tipvisiable && StrUtil.isNotEmpty(tipmsg)) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(tipmsg);
        } else {
            tv_tip.setVisibility(View.GONE);
        }

        // Each side icon needs both its flag and a non-zero resource id, otherwise it is GONE.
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
        // Runs after the leftColor step, so a drawable set through setDrawableBg replaces any left
        // background color.
        if (iv_leftDrawable != null) {
            ll_left.setBackground(iv_leftDrawable);
        }

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        iv_delete.setOnClickListener(view -> {
            dismiss();
            if (onSurePressListener != null) {
                onSurePressListener.pressDismiss();
            }
        });

        ll_left.setOnClickListener(view -> {
            dismiss();
            if (onSurePressListener != null) {
                onSurePressListener.pressFirstBtn();
            }
        });
        ll_right.setOnClickListener(view -> {
            dismiss();
            if (onSurePressListener != null) {
                onSurePressListener.pressSecondBtn();
            }
        });
    }

    /**
     * 内容
     *
     * @param content
     * @return
     */
    public Luna3OldChangeNewActivitDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 标题
     *
     * @param titleContent
     * @return
     */
    public Luna3OldChangeNewActivitDialog setTitleContent(String titleContent) {
        this.titleContent = titleContent;
        return this;
    }

    /**
     * 内容的文字大小
     *
     * @param size
     * @return
     */
    public Luna3OldChangeNewActivitDialog setContentTextSize(int size) {
        this.size = size;
        return this;
    }


    /**
     * 内容的文字是否为粗体
     *
     * @param isBold
     * @return
     */
    public Luna3OldChangeNewActivitDialog setContentBold(boolean isBold) {
        this.isBold = isBold;
        return this;
    }

    /**
     * 内容的paddingtop
     *
     * @param contentPaddingTop
     * @return
     */
    public Luna3OldChangeNewActivitDialog setContentPaddingTop(int contentPaddingTop) {
        this.contentPaddingTop = contentPaddingTop;
        return this;
    }

    /**
     * 内容的paddingbottom
     *
     * @param contentPaddingBottom
     * @return
     */
    public Luna3OldChangeNewActivitDialog setContentPaddingBottom(int contentPaddingBottom) {
        this.contentPaddingBottom = contentPaddingBottom;
        return this;
    }

    /**
     * 是否显示一个按钮
     *
     * @param onlyOneBtn
     * @return
     */
    public Luna3OldChangeNewActivitDialog setOnlyBtn(boolean onlyOneBtn) {
        this.onlyOneBtn = onlyOneBtn;
        return this;
    }

    /**
     * 是否隐藏左边按钮
     *
     * @param leftBtn
     * @return
     */
    public Luna3OldChangeNewActivitDialog setLeftBtn(boolean leftBtn) {
        this.leftBtn = leftBtn;
        return this;
    }

    /**
     * 设置是否显示关闭按钮
     *
     * @param isDeleteShow
     * @return
     */
    public Luna3OldChangeNewActivitDialog setDeleteShow(boolean isDeleteShow) {
        this.isDeleteShow = isDeleteShow;
        return this;
    }

    /**
     * 左按钮
     *
     * @param leftName
     * @return
     */
    public Luna3OldChangeNewActivitDialog setBtnName(String leftName) {
        this.leftName = leftName;
        return this;
    }

    /**
     * 右按钮
     *
     * @param rightName
     * @return
     */
    public Luna3OldChangeNewActivitDialog setRightBtnName(String rightName) {
        this.rightName = rightName;
        return this;
    }

    /**
     * 内容gravity
     *
     * @param gravity
     * @return
     */
    public Luna3OldChangeNewActivitDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 设置图片
     *
     * @param res
     * @return
     */
    public Luna3OldChangeNewActivitDialog setTitleImg(int res) {
        this.res = res;
        return this;
    }

    /**
     * 设置关闭按钮的可见
     */
    public Luna3OldChangeNewActivitDialog setCloseVisiable(int visiable) {
        this.visiable = visiable;
        return this;
    }

    /**
     * 设置提示的可见
     */
    public Luna3OldChangeNewActivitDialog setTipVisible(boolean tipvisiable, String tipmsg) {
        this.tipvisiable = tipvisiable;
        this.tipmsg = tipmsg;
        return this;
    }

    /**
     * 设置左边图标
     */
    public Luna3OldChangeNewActivitDialog setIvLeft(boolean ivLeftVisiable, int ivLeftRes) {
        this.ivLeftVisiable = ivLeftVisiable;
        this.ivLeftRes = ivLeftRes;
        return this;
    }

    /**
     * 设置右边图标
     */
    public Luna3OldChangeNewActivitDialog setIvRight(boolean ivRightVisiable, int ivRightRes) {
        this.ivRightVisiable = ivRightVisiable;
        this.ivRightRes = ivRightRes;
        return this;
    }

    /**
     * 设置左按钮背景色
     */
    public Luna3OldChangeNewActivitDialog setLeftBgColor(int leftColor) {
        this.leftColor = leftColor;
        return this;
    }

    /**
     * 设置左按钮背景
     */
    public Luna3OldChangeNewActivitDialog setDrawableBg(Drawable drawable) {
        this.iv_leftDrawable = drawable;
        return this;
    }


    /**
     * 设置左按钮Margin
     */
    public Luna3OldChangeNewActivitDialog setMargin(int margin) {
        // Works on the live view rather than a stored field, so it must be called after
        // onCreateView has assigned ll_left. The cast also requires ll_left's parent to be a
        // LinearLayout. Margins are in pixels, with the top margin fixed at 0.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_left.getLayoutParams();
        layoutParams.setMargins(margin, 0, margin, margin);
        ll_left.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 设置右按钮背景色
     */
    public Luna3OldChangeNewActivitDialog setRightBgColor(int rightColor) {
        this.rightColor = rightColor;
        return this;
    }

    /**
     * Not chainable. It is read at click time, so it may be set at any point before a press.
     */
    public void setOnSurePressListener(OnSurePressListener onSurePressListener) {
        this.onSurePressListener = onSurePressListener;
    }

    @Override
    public void show() {
        // The cast requires that the dialog was built with an Activity context. A finishing
        // Activity skips showing altogether.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // The click handlers call dismiss, and this guard makes further calls on a dialog that is
        // not showing do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
