/*
 * Shows a centred notice with an optional title, a main text, a tip line, a close icon and a
 * commit button. The chained setters only store values. onCreateView reads them when it builds the
 * view, so values set after that are not displayed. setUiBeforShow then wires the close icon and
 * the commit button; both dismiss the dialog and then notify the OnSurePressListener if one is
 * set.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;

/**
 * 描述：自定义 warranty date提示
 */
public class WarrantyDateDialog extends BaseDialog<WarrantyDateDialog> {

    private Button btn_commit;
    private ImageView iv_delete;
    private String content,tipContent;
    private TextView tv_content;
    private TextView tv_tip;
    private TextView tv_title_content;
    private String titleContent;
    private boolean onlyOneBtn=false;
    private OnSurePressListener onSurePressListener;

    private boolean leftBtn=false;
    private boolean ivLeftVisiable, ivRightVisiable;
    private int ivLeftRes, ivRightRes;
    private boolean isDeleteShow = true;
    private Drawable iv_leftDrawable;
    private int rightColor, leftColor;
    private int gravity = Gravity.CENTER;
    private int visiable=View.VISIBLE;
    private boolean tipvisiable=false;
    private boolean isBold = false;
    private int size = 17;
    private String tipmsg;

    private int contentPaddingTop = 0;
    private int contentPaddingBottom = 0;


    public WarrantyDateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView() {
        // Asks the base dialog for a width scale of 0.8 before the view is inflated.
        widthScale(0.8f);
        View view = View.inflate(mContext, R.layout.layout_warranty_date, null);
        iv_delete = view.findViewById(R.id.iv_delete);
        tv_title_content = view.findViewById(R.id.tv_title_content);
        tv_content = view.findViewById(R.id.tv_content);
        tv_tip = view.findViewById(R.id.tv_tip);
        btn_commit = view.findViewById(R.id.btn_commit);
        // Content and tip text are set even when null, while the title alone is hidden with GONE
        // when it is null or empty.
        tv_content.setText(content);
        tv_tip.setText(tipContent);
        if (!TextUtils.isEmpty(titleContent)) {
            tv_title_content.setText(titleContent);
        }else {
            tv_title_content.setVisibility(View.GONE);
        }
        // Bold is only ever added, so setContentBold(false) keeps the layout's own typeface.
        if (isBold){
            tv_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The size is read as sp; without setContentTextSize it is 17 sp.
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        // Only top and bottom padding are applied, in pixels; left and right become 0, replacing
        // any layout padding.
        tv_content.setPadding(0, contentPaddingTop, 0, contentPaddingBottom);
        tv_content.setGravity(gravity);
        // With setDeleteShow(true) and setCloseVisiable(View.GONE) the icon is GONE. With
        // setDeleteShow(false) it is INVISIBLE whatever visibility was passed.
        if (isDeleteShow) {
            iv_delete.setVisibility(visiable);
        } else {
            iv_delete.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    @Override
    public void setUiBeforShow() {
     // Uses iv_delete and btn_commit assigned in onCreateView, so it must run after the view is
     // built. Both handlers dismiss first and then call pressDismiss only when a listener is set,
     // so a missing listener just closes the dialog.
     iv_delete.setOnClickListener(view -> {
                dismiss();
            if (onSurePressListener != null) {
                onSurePressListener.pressDismiss();
            }
        });
        btn_commit.setOnClickListener(view ->{
            dismiss();
            if (onSurePressListener != null) {
                onSurePressListener.pressDismiss();
            }
        });
    }

    public WarrantyDateDialog setDeleteShow(boolean visiable) {
        this.isDeleteShow = visiable;
        return this;
    }

    public WarrantyDateDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public WarrantyDateDialog setTipContent(String tipContent) {
        this.tipContent = tipContent;
        return this;
    }

    public WarrantyDateDialog setTitleContent(String content) {
        this.titleContent = content;
        return this;
    }

    public WarrantyDateDialog setContentTextSize(int size) {
        this.size = size;
        return this;
    }
    public WarrantyDateDialog setContentBold(boolean isBold) {
        this.isBold = isBold;
        return this;
    }

    public WarrantyDateDialog setContentPaddingTop(int contentPaddingTop) {
        this.contentPaddingTop = contentPaddingTop;
        return this;
    }

    public WarrantyDateDialog setContentPaddingBottom(int contentPaddingBottom) {
        this.contentPaddingBottom = contentPaddingBottom;
        return this;
    }

    public WarrantyDateDialog  setOnlyBtn(boolean onlyONe){
        this.onlyOneBtn = onlyONe;
        return this;
    }
    public WarrantyDateDialog  setLeftBtn(boolean leftONe){
        this.leftBtn = leftONe;
        return this;
    }

    public WarrantyDateDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
    /**
     * Takes a View visibility constant; it applies only while setDeleteShow is true.
     */
    public WarrantyDateDialog setCloseVisiable(int visiable) {
        this.visiable = visiable;
        return this;
    }
    public WarrantyDateDialog setTipVisible(boolean tipVisiable,String phone) {
        this.tipvisiable = tipVisiable;
        this.tipmsg = phone;
        return this;
    }

    public WarrantyDateDialog setIvLeft(boolean isIvLeftVisiable, int ivRes) {
        this.ivLeftVisiable = isIvLeftVisiable;
        this.ivLeftRes = ivRes;
        return this;
    }

    public WarrantyDateDialog setIvRight(boolean isIvRightVisiable, int ivRes) {
        this.ivRightVisiable = isIvRightVisiable;
        this.ivRightRes = ivRes;
        return this;
    }

    public WarrantyDateDialog setLeftBgColor(int bgColor) {
        this.leftColor = bgColor;
        return this;
    }

    public WarrantyDateDialog setDrawableBg(Drawable bgColor) {
        this.iv_leftDrawable = bgColor;
        return this;
    }

    public WarrantyDateDialog setRightBgColor(int bgColor) {
        this.rightColor = bgColor;
        return this;
    }

    public void setOnSurePressListener(OnSurePressListener onSurePressListener) {
        this.onSurePressListener = onSurePressListener;
    }


    @Override
    public void show() {
        // mContext comes from a plain Context in the constructor but is cast to Activity here, so
        // passing a non-Activity context makes show throw ClassCastException.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Both buttons call this, and the guard makes a second call while hidden do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

}
