/*
 * Builds a two-button notice dialog with a title, a main text and an optional second text,
 * configured by chained setters before display. Setters only store values, and onCreateView
 * applies them all once while inflating the layout. setUiBeforShow then makes the close icon and
 * both buttons dismiss the dialog and report the press to an optional OnSurePressListener. show
 * refuses to run for a finishing Activity, and dismiss acts only while the dialog is showing.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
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

public final class NoWifiDownloaddialog extends BaseDialog<NoWifiDownloaddialog> {

    private TextView tv_title, tv_content, tv_content2, tv_tip, tv_left, tv_right;
    private LinearLayout ll_left, ll_right;
    private String content, content2;
    private String titleContent;
    /**
     * When true, onCreateView hides the right button container, leaving only the left one.
     */
    private boolean onlyOneBtn = false;
    private String leftName;
    private String rightName;
    private int gravity = Gravity.CENTER;
    private OnSurePressListener onSurePressListener;
    /**
     * View visibility constant applied directly to the close icon; the default is VISIBLE.
     */
    private int visiable = View.VISIBLE;
    private boolean tipvisiable = false;
    private String tipmsg;
    private ImageView iv_delete,iv_left, iv_right;
    /**
     * Background colors are skipped when 0, so the layout's own background stays. A transparent
     * color (0) therefore cannot be set.
     */
    private int leftColor;
    private int rightColor;
    private boolean ivLeftVisiable;
    private int ivLeftRes;
    private boolean ivRightVisiable;
    private int ivRightRes;

    private boolean isBold = false;
    /**
     * Content text size in sp. The content paddings below are in pixels.
     */
    private int size = 17;
    private int contentPaddingTop = 0;
    private int contentPaddingBottom = 0;

    public NoWifiDownloaddialog(Context context) {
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
        View inflate = View.inflate(mContext, R.layout.layout_dorrefen_bear_down_2sp_dialog, null);
        tv_title = inflate.findViewById(R.id.tv_title);
        iv_delete = inflate.findViewById(R.id.iv_delete);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_content2 = inflate.findViewById(R.id.tv_content2);
        tv_tip = inflate.findViewById(R.id.tv_tip);
        ll_left = inflate.findViewById(R.id.ll_left);
        ll_right = inflate.findViewById(R.id.ll_right);
        tv_left = inflate.findViewById(R.id.tv_left);
        iv_left = inflate.findViewById(R.id.iv_left);
        iv_right = inflate.findViewById(R.id.iv_right);
        tv_right = inflate.findViewById(R.id.tv_right);

        // A null content shows as empty text.
        tv_content.setText(content);
        // The second text and the title are only made VISIBLE when non-empty. Otherwise their
        // visibility is left as the layout declares it, with no GONE applied here.
        if (! TextUtils.isEmpty(content2)) {
            tv_content2.setText(content2);
            tv_content2.setVisibility(View.VISIBLE);
        }
        if (! TextUtils.isEmpty(titleContent)) {
            tv_title.setText(titleContent);
            tv_title.setVisibility(View.VISIBLE);
        }
        if (isBold) {
            tv_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tv_content.setPadding(0, contentPaddingTop, 0, contentPaddingBottom);
        // Null or empty button labels keep the text declared in the layout.
        if (StrUtil.isNotEmpty(leftName)) {
            tv_left.setText(leftName);
        }

        if (StrUtil.isNotEmpty(rightName)) {
            tv_right.setText(rightName);
        }

        tv_content.setGravity(gravity);
        // Example: setOnlyBtn(true) hides ll_right, while ll_left is never hidden by this class.
        if (onlyOneBtn) {
            ll_right.setVisibility(View.GONE);
        } else {
            ll_right.setVisibility(View.VISIBLE);
        }

        iv_delete.setVisibility(visiable);

        // The tip needs both the flag and a non-empty message, otherwise it is GONE.
        if (tipvisiable && StrUtil.isNotEmpty(tipmsg)) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(tipmsg);
        } else {
            tv_tip.setVisibility(View.GONE);
        }

        // Each side icon needs its flag and a non-zero resource id, and is loaded through Glide.
        // Otherwise it is GONE.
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
     * Text for the optional second content line, applied in onCreateView only when non-empty.
     */
    public NoWifiDownloaddialog setContent2(String content) {
        this.content2 = content;
        return this;
    }

    /**
     * 内容
     *
     * @param content
     * @return
     */
    public NoWifiDownloaddialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 标题
     *
     * @param titleContent
     * @return
     */
    public NoWifiDownloaddialog setTitleContent(String titleContent) {
        this.titleContent = titleContent;
        return this;
    }

    /**
     * 内容的文字大小
     *
     * @param size
     * @return
     */
    public NoWifiDownloaddialog setContentTextSize(int size) {
        this.size = size;
        return this;
    }


    /**
     * 内容的文字是否为粗体
     *
     * @param isBold
     * @return
     */
    public NoWifiDownloaddialog setContentBold(boolean isBold) {
        this.isBold = isBold;
        return this;
    }

    /**
     * 内容的paddingtop
     *
     * @param contentPaddingTop
     * @return
     */
    public NoWifiDownloaddialog setContentPaddingTop(int contentPaddingTop) {
        this.contentPaddingTop = contentPaddingTop;
        return this;
    }

    /**
     * 内容的paddingbottom
     *
     * @param contentPaddingBottom
     * @return
     */
    public NoWifiDownloaddialog setContentPaddingBottom(int contentPaddingBottom) {
        this.contentPaddingBottom = contentPaddingBottom;
        return this;
    }

    /**
     * 是否显示一个按钮
     *
     * @param onlyOneBtn
     * @return
     */
    public NoWifiDownloaddialog setOnlyBtn(boolean onlyOneBtn) {
        this.onlyOneBtn = onlyOneBtn;
        return this;
    }

    /**
     * 左按钮
     *
     * @param leftName
     * @return
     */
    public NoWifiDownloaddialog setBtnName(String leftName) {
        this.leftName = leftName;
        return this;
    }

    /**
     * 右按钮
     *
     * @param rightName
     * @return
     */
    public NoWifiDownloaddialog setRightBtnName(String rightName) {
        this.rightName = rightName;
        return this;
    }

    /**
     * 内容gravity
     *
     * @param gravity
     * @return
     */
    public NoWifiDownloaddialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }


    /**
     * 设置关闭按钮的可见
     */
    public NoWifiDownloaddialog setCloseVisiable(int visiable) {
        this.visiable = visiable;
        return this;
    }

    /**
     * 设置提示的可见
     */
    public NoWifiDownloaddialog setTipVisible(boolean tipvisiable, String tipmsg) {
        this.tipvisiable = tipvisiable;
        this.tipmsg = tipmsg;
        return this;
    }

    /**
     * 设置左边图标
     */
    public NoWifiDownloaddialog setIvLeft(boolean ivLeftVisiable, int ivLeftRes) {
        this.ivLeftVisiable = ivLeftVisiable;
        this.ivLeftRes = ivLeftRes;
        return this;
    }

    /**
     * 设置右边图标
     */
    public NoWifiDownloaddialog setIvRight(boolean ivRightVisiable, int ivRightRes) {
        this.ivRightVisiable = ivRightVisiable;
        this.ivRightRes = ivRightRes;
        return this;
    }

    /**
     * 设置左按钮背景色
     */
    public NoWifiDownloaddialog setLeftBgColor(int leftColor) {
        this.leftColor = leftColor;
        return this;
    }

    /**
     * 设置右按钮背景色
     */
    public NoWifiDownloaddialog setRightBgColor(int rightColor) {
        this.rightColor = rightColor;
        return this;
    }

    /**
     * Not chainable. It is read at click time, so it may be set any time before a press.
     */
    public void setOnSurePressListener(OnSurePressListener onSurePressListener) {
        this.onSurePressListener = onSurePressListener;
    }

    @Override
    public void show() {
        // The cast requires an Activity context. Showing is skipped while that Activity is
        // finishing.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Makes repeated dismiss calls from the click handlers do nothing once the dialog is
        // closed.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
