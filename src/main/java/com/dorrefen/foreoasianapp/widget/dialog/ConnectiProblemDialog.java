/*
 * Shows a full-screen prompt anchored to the bottom, with an icon before the title, an optional
 * description and up to two action rows, and reports button presses to an OnSurePressListener. The
 * constructor stores all texts and onCreateView inflates the layout and looks up its views.
 * setUiBeforShow then picks the icon and close-button visibility from hintImgFlag and binds the
 * texts and click handlers, so it needs the views from onCreateView. onStart stretches the top
 * container and pins the content to the bottom of the window.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;

public final class ConnectiProblemDialog extends BaseDialog<ConnectiProblemDialog> {
    private ImageView close_img;
    private TextView tv_top_btn, tv_bottom_btn;
    private TextView hint_title;
    private TextView hint_desc;
    private LinearLayout ll_topLayout;
    private LinearLayout ll_BottomLayout;
    private OnSurePressListener onSurePressListener;
    private View topView;
    /**
     * Picks the icon and the close button. "warn" gives the warning icon with no close button,
     * while "register" and "icon_remind" show the close button. Any other value, including null,
     * falls back to hint_img with no close button.
     */
    private String hintImgFlag;
    private String desc;
    private String title;
    private String bntTopContent;
    private String btnBottomContent;

    /**
     * bottomTextTopContent and bottomTextBottom become the labels of the top and bottom action
     * rows. A label that StrUtil.isEmpty accepts hides its row in setUiBeforShow.
     */
    public ConnectiProblemDialog(Context context,String hintImgFlag, String title, String desc, String bottomTextTopContent,
                                 String bottomTextBottom) {
        super(context);
        this.hintImgFlag = hintImgFlag;
        this.title = title;
        this.desc = desc;
        this.bntTopContent = bottomTextTopContent;
        this.btnBottomContent = bottomTextBottom;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // mLlTop fills the window and pushes its child to the bottom edge, so the content sits at
        // the bottom even though the dialog is full size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(layoutParams);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateView() {
        // Full width and height scales, together with the MATCH_PARENT params below, make the
        // dialog cover the screen.
        widthScale(1f);
        heightScale(1f);
        View inflate = View.inflate(mContext, R.layout.layout_connect_problem_warm_dialog, null);
        inflate.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tv_top_btn = inflate.findViewById(R.id.tv_top_btn);
        tv_bottom_btn = inflate.findViewById(R.id.tv_bottom_btn);
        topView = inflate.findViewById(R.id.topView);
        hint_title = inflate.findViewById(R.id.hint_title);
        hint_desc = inflate.findViewById(R.id.hint_desc);
        ll_topLayout = inflate.findViewById(R.id.ll_botton_show);
        ll_BottomLayout = inflate.findViewById(R.id.ll_i_know);
        close_img = inflate.findViewById(R.id.close_img);
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        int hintImg = R.drawable.hint_img;
        if ("warn".equals(hintImgFlag)){
            hintImg = R.drawable.warn_icon;
            close_img.setVisibility(View.GONE);
        }else if ("register".equals(hintImgFlag)){
            hintImg = R.drawable.hint_img;
            close_img.setVisibility(View.VISIBLE);
        }else if ("icon_remind".equals(hintImgFlag)){
            hintImg = R.drawable.icon_remind;
            close_img.setVisibility(View.VISIBLE);
        }else{
            hintImg = R.drawable.hint_img;
            close_img.setVisibility(View.GONE);
        }

        // The six-character placeholder "[icon]" is covered by the image span, so the icon is
        // drawn inline just before the title text.
        SpannableString spannableString = new SpannableString("[icon]" + title);
        Drawable drawable = mContext.getDrawable(hintImg);
        if (drawable != null) {
            // A fresh drawable has zero-size bounds, so the span would draw nothing without
            // setting them to the intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        QMUIAlignMiddleImageSpan imageSpan = new QMUIAlignMiddleImageSpan(drawable, -100, 2);
        // If building or applying the span throws, the title is shown as plain text without the
        // icon.
        try {
            spannableString.setSpan(imageSpan, 0, "[icon]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            hint_title.setText(spannableString);
        }catch (Exception e){
            hint_title.setText(title);
        }

        tv_top_btn.setText(bntTopContent);
        tv_bottom_btn.setText(btnBottomContent);
        hint_desc.setText(desc);
        // Passing an empty label or description gives a dialog without that row or line.
        ll_topLayout.setVisibility(StrUtil.isEmpty(bntTopContent)?View.GONE:View.VISIBLE);
        ll_BottomLayout.setVisibility(StrUtil.isEmpty(btnBottomContent)?View.GONE:View.VISIBLE);
        hint_desc.setVisibility(StrUtil.isEmpty(desc)?View.GONE:View.VISIBLE);
        // Dismissal runs before the callback, so anything the listener opens or finishes happens
        // after this dialog has closed.
        tv_top_btn.setOnClickListener(view -> {
            dismiss();
            if (onSurePressListener!=null)onSurePressListener.pressFirstBtn();
        });

        tv_bottom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onSurePressListener!=null)onSurePressListener.pressSecondBtn();
            }
        });

        close_img.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // mContext must be an Activity, or the cast throws. Showing is skipped once the activity
        // is finishing.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // The isShowing guard lets the close icon and both buttons call dismiss without
        // double-dismissing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void setOnSurePressListener(OnSurePressListener onSurePressListener) {
        this.onSurePressListener = onSurePressListener;
    }

}
