/*
 * Builds a two-button dialog with optional title, title image, second message line, tip text,
 * button icons and button colors. Chained setters only record values in fields. onCreateView
 * inflates the layout and applies every stored value in one pass, so the setters take effect only
 * if called before the view is created. setUiBeforShow then wires the close icon and both button
 * areas; each one dismisses the dialog and reports the press to an optional OnSurePressListener.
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

import com.dorrefen.foreoasianapp.listener.OnSurePressListener;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.StringUtils;

public final class Foreod2Spdialog extends com.flyco.dialog.widget.base.BaseDialog<Foreod2Spdialog>{
    private OnSurePressListener onSurePressListener;
    /**
     * 文案
     */
    private String content;
    private String content2;
    private String leftName;
    private String rightName;
    private String titleContent;

    /**
     * 按钮个数
     */
    private boolean onlyOneBtn = false;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_content2;
    private ImageView iv_title;
    private TextView tv_tip;
    private LinearLayout ll_left;
    private LinearLayout ll_right;
    private ImageView iv_delete;
    private int gravity = Gravity.CENTER;
    /**
     * Title image selector: 0 means no image, 1 shows the layout's own image without loading, and
     * any other value is loaded as a drawable resource.
     */
    private int res = 0;
    /**
     * Holds a View visibility constant that is applied unchanged to the close icon.
     */
    private int visiable = View.VISIBLE;
    private String tipmsg;
    private boolean tipvisiable = false;
    private TextView tv_left;
    private TextView tv_right;
    private ImageView iv_left;
    private ImageView iv_right;
    /**
     * Icon resources are drawn only when their visible flag is also true and the resource is
     * non-zero.
     */
    private int ivLeftRes;
    private boolean ivLeftVisiable;
    private int ivRightRes;
    private boolean ivRightVisiable;
    /**
     * Holds color ints, not resource ids; 0 means keep the layout's background.
     */
    private int leftColor;
    private boolean isBold = false;
    private int size = 17;
    /**
     * Content padding is passed to setPadding as raw pixels, with no dp conversion.
     */
    private int contentPaddingTop = 0;
    private int contentPaddingBottom = 0;
    private int rightColor;

    public Foreod2Spdialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView() {
        // Sizes the dialog to 0.8 of the width scale used by flyco's BaseDialog.
        widthScale(0.8f);
        View test = View.inflate(mContext, R.layout.layout_dorrefen_2sp_dialog, null);
        tv_title = test.findViewById(R.id.tv_title);
        iv_title = test.findViewById(R.id.iv_title);
        iv_delete = test.findViewById(R.id.iv_delete);
        tv_content = test.findViewById(R.id.tv_content);
        tv_content=test.findViewById(R.id.tv_content);
        tv_content2=test.findViewById(R.id.tv_content2);
        tv_tip=test.findViewById(R.id.tv_tip);
        ll_left=test.findViewById(R.id.ll_left);
        ll_right=test.findViewById(R.id.ll_right);
        tv_left=test.findViewById(R.id.tv_left);
        iv_left=test.findViewById(R.id.iv_left);
        iv_right=test.findViewById(R.id.iv_right);
        tv_right=test.findViewById(R.id.tv_right);

        // Main content is set even when null, while the second line and the title are revealed
        // only when non-empty; otherwise they keep the layout's default visibility.
        tv_content.setText(content);
        if(!TextUtils.isEmpty(content2)){
            tv_content2.setText(content2);
            tv_content2.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(titleContent)){
            tv_title.setText(titleContent);
            tv_title.setVisibility(View.VISIBLE);
        }

        if(isBold){
            tv_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tv_content.setPadding(0,contentPaddingTop,0,contentPaddingBottom);
        // Button labels are replaced only when given, so the layout's default texts remain
        // otherwise.
        if(StringUtils.isNotEmpty(leftName)){
            tv_left.setText(leftName);
        }
        if(StringUtils.isNotEmpty(rightName)){
            tv_right.setText(rightName);
        }
        tv_content.setGravity(gravity);
        // Example: res 1 shows the image as defined in the layout, res equal to a drawable id
        // loads that drawable through Glide, and res 0 falls to the title check below.
        if (res!=0){
            if(res==1){
                iv_title.setVisibility(View.VISIBLE);
            }else{
                iv_title.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(res).into(iv_title);
            }
        }else{
            // Without an image, INVISIBLE still reserves the image's space when a title is
            // present, whereas GONE removes it when there is no title.
            if(TextUtils.isEmpty(titleContent)){
                iv_title.setVisibility(View.GONE);
            }else{
                iv_title.setVisibility(View.INVISIBLE);
            }
        }
        // Only the right button area is hidden in one-button mode; the left one always stays.
        if(onlyOneBtn){
            ll_right.setVisibility(View.GONE);
        }else {
            ll_right.setVisibility(View.VISIBLE);
        }

        iv_delete.setVisibility(visiable);
        // The tip is shown only when the flag is true and the message is non-empty; either one
        // alone hides it.
        if(tipvisiable&& StringUtils.isNotEmpty(tipmsg)){
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(tipmsg);
        }else {
            tv_tip.setVisibility(View.GONE);
        }

        if(ivLeftVisiable&&ivLeftRes!=0){
            iv_left.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(ivLeftRes).into(iv_left);
        }else {
            iv_left.setVisibility(View.GONE);
        }

        if(ivRightVisiable&&ivRightRes!=0){
            iv_right.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(ivRightRes).into(iv_right);
        }else {
            iv_right.setVisibility(View.GONE);
        }
        // Because 0 means unset, a fully transparent color value of 0 cannot be applied here.
        if(leftColor!=0){
            ll_left.setBackgroundColor(leftColor);
        }
        if(rightColor!=0){
            ll_right.setBackgroundColor(rightColor);
        }


        return test;
    }

    @Override
    public void setUiBeforShow() {
        // These listeners touch views found in onCreateView, so this must run after the view is
        // created. Each handler dismisses first and then notifies the listener; a null listener
        // just closes the dialog.
        iv_delete.setOnClickListener(v -> {
            dismiss();
            if (onSurePressListener != null) {
                onSurePressListener.pressDismiss();
            }
        });
        ll_left.setOnClickListener(v -> {
            dismiss();
            if (onSurePressListener != null) {
                onSurePressListener.pressFirstBtn();
            }
        });
        ll_right.setOnClickListener(v -> {
            dismiss();
            if (onSurePressListener != null) {
                onSurePressListener.pressSecondBtn();
            }
        });
    }

    public Foreod2Spdialog setContent2(String content) {
        this.content2=content;
        return this;
    }


    public Foreod2Spdialog setContent(String content) {
        this.content = content;
        return this;
    }
    public Foreod2Spdialog setTitleContent(String titleContent) {
        this.titleContent = titleContent;
        return this;
    }

    /**
     * 设置内容字体大小
     */
    public Foreod2Spdialog setContentTextSize(int textsize) {
        this.size = textsize;
        return this;
    }

    /**
     * 设置内容字体加粗
     */
    public Foreod2Spdialog setContentBold(boolean isFakeBoldText) {
        this.isBold = isFakeBoldText;
        return this;
    }

    public Foreod2Spdialog setContentPaddingTop(int top){
        this.contentPaddingTop=top;
        return this;
    }
    public Foreod2Spdialog setContentPaddingBottom(int bottom){
        this.contentPaddingBottom=bottom;
        return this;
    }
    public Foreod2Spdialog setOnlyBtn(boolean onlyOneBtn) {
        this.onlyOneBtn = onlyOneBtn;
        return this;
    }

    public Foreod2Spdialog setBtnName(String leftName) {
        this.leftName = leftName;
        return this;
    }

    public Foreod2Spdialog setRightBtnName(String name) {
        this.rightName = name;
        return this;
    }

    public Foreod2Spdialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }


    /**
     * Passing 1 is reserved for showing the layout's built-in image rather than loading a
     * resource.
     */
    public Foreod2Spdialog setTitleImg(int res) {
        this.res = res;
        return this;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE, despite the parameter name.
     */
    public Foreod2Spdialog setCloseVisiable(int res) {
        this.visiable = res;
        return this;
    }
    public Foreod2Spdialog setTipVisible(boolean visible,String tipMsg) {
        this.tipvisiable = visible;
        this.tipmsg = tipMsg;
        return this;
    }
    public Foreod2Spdialog setIvLeft(boolean visible,int res) {
        this.ivLeftVisiable = visible;
        this.ivLeftRes = res;
        return this;
    }

    public Foreod2Spdialog setIvRight(boolean visible,int res) {
        this.ivRightVisiable = visible;
        this.ivRightRes = res;
        return this;
    }
    public Foreod2Spdialog setLeftBgColor(int color) {
        this.leftColor = color;
        return this;
    }
    public Foreod2Spdialog setRightBgColor(int color) {
        this.rightColor = color;
        return this;
    }


    /**
     * Unlike the other setters, this one returns void, so it cannot be chained.
     */
    public void setOnSurePressListener(OnSurePressListener mOnSurePressListener) {
        this.onSurePressListener = mOnSurePressListener;
    }

    @Override
    public void show() {
        // Requires mContext to be an Activity; the dialog is not shown while that Activity is
        // finishing.
        if (!((Activity)mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // The isShowing guard lets the button handlers call dismiss without failing on an already
        // closed dialog.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
