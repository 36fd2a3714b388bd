// Stand-in for FlycoDialog (com.flyco.dialog.widget): NormalDialog, an alert with an optional title, a message and one
// to three buttons in a row under a divider, on a rounded background. Each button calls its OnBtnClickL; a button
// without one dismisses the dialog. The setters chain and are applied each time the dialog is shown.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    private LinearLayout root;
    private TextView tvTitle;
    private TextView tvContent;
    private View vLineHorizontal;
    private LinearLayout llBtns;

    private boolean titleShow = true;
    private String content = "";
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private int contentTextColor = Color.parseColor("#383838");
    private float contentTextSize = 17.5f;
    private int bgColor = Color.WHITE;
    private float cornerRadius = 5;
    private int dividerColor = Color.parseColor("#DCDCDC");
    private int btnNum = 2;
    private String[] btnTexts = {"取消", "确定", "继续"};
    private int[] btnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000"),
            Color.parseColor("#8a000000")};
    private float[] btnTextSizes = {15f, 15f, 15f};
    private int btnPressColor = Color.parseColor("#E3E3E3");
    private OnBtnClickL[] listeners = new OnBtnClickL[3];

    public NormalDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    @Override
    public View onCreateView() {
        root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);

        tvTitle = new TextView(mContext);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvTitle.setPadding(dp2px(20), dp2px(15), dp2px(20), dp2px(0));
        root.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(mContext);
        tvContent.setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(20));
        tvContent.setMinHeight(dp2px(68));
        root.addView(tvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        vLineHorizontal = new View(mContext);
        root.addView(vLineHorizontal, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        llBtns = new LinearLayout(mContext);
        llBtns.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(llBtns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(45)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        float radius = dp2px(cornerRadius);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(radius);
        root.setBackground(bg);

        // Only the title's visibility is set and the title view never gets text, so a shown title
        // is empty here. The library's dialog shows its default title text when none is given.
        tvTitle.setVisibility(titleShow ? View.VISIBLE : View.GONE);
        tvContent.setText(content);
        tvContent.setGravity(contentGravity);
        tvContent.setTextColor(contentTextColor);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        vLineHorizontal.setBackgroundColor(dividerColor);

        llBtns.removeAllViews();
        // A count outside 1 to 3 is clamped here when the dialog shows; for example, 5 gives three
        // buttons and 0 gives one. The library's btnNum throws for such a count.
        int n = Math.max(1, Math.min(3, btnNum));
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(dividerColor);
                llBtns.addView(line, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            btn.setText(btnTexts[i]);
            btn.setTextColor(btnTextColors[i]);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSizes[i]);
            // Only the outer bottom corners of the row are rounded.
            float left = i == 0 ? radius : 0;
            float right = i == n - 1 ? radius : 0;
            btn.setBackground(pressable(new float[]{0, 0, 0, 0, right, right, left, left}));
            final int index = i;
            btn.setOnClickListener(v -> {
                if (listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            llBtns.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private Drawable pressable(float[] radii) {
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(btnPressColor);
        pressed.setCornerRadii(radii);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        return states;
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        titleShow = isTitleShow;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    /** In sp. */
    public NormalDialog contentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public NormalDialog bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /** In dp. */
    public NormalDialog cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /** 1 to 3 buttons. */
    public NormalDialog btnNum(int btnNum) {
        this.btnNum = btnNum;
        return this;
    }

    /** Button texts from the left. */
    public NormalDialog btnText(String... btnTexts) {
        // Arguments past the third are ignored, and no arguments keep the defaults. The library's
        // btnText, btnTextColor and btnTextSize throw unless given one to three values.
        System.arraycopy(btnTexts, 0, this.btnTexts, 0, Math.min(3, btnTexts.length));
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        System.arraycopy(btnTextColors, 0, this.btnTextColors, 0, Math.min(3, btnTextColors.length));
        return this;
    }

    /** In sp. */
    public NormalDialog btnTextSize(float... btnTextSizes) {
        System.arraycopy(btnTextSizes, 0, this.btnTextSizes, 0, Math.min(3, btnTextSizes.length));
        return this;
    }

    public NormalDialog btnPressColor(int btnPressColor) {
        this.btnPressColor = btnPressColor;
        return this;
    }

    /** Click listeners of the buttons from the left. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // Listeners past the third are ignored. The library throws unless it is given one to
        // three.
        for (int i = 0; i < Math.min(3, onBtnClickLs.length); i++) {
            listeners[i] = onBtnClickLs[i];
        }
    }

    /** Click listeners of the left and right buttons (the right one can be given as a trailing Kotlin lambda). */
    public void setOnBtnClickL(OnBtnClickL left, OnBtnClickL right) {
        listeners[0] = left;
        listeners[1] = right;
    }
}
