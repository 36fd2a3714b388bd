/*
 * Dialog whose layout is built in code: a centered vertical LinearLayout on a white rounded
 * background holding a head image, a name, a level image and a 200dp square QR image. The window
 * background is made transparent so only the rounded card shows, and a touch outside dismisses it.
 * setBitmap fills the views and returns the dialog, so it can be chained before show().
 */
package com.dorrefen.foreoasianapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 会员码弹窗：头像、昵称、会员等级图标和二维码竖排在白色圆角卡片上，点外部关闭
 */
public class QRcodeDialog extends Dialog {

    private final ImageView ivHead;
    private final TextView tvName;
    private final ImageView ivLevel;
    private final ImageView ivQrcode;

    public QRcodeDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Sizes in dp are converted to pixels by multiplying by density and truncating.
        int padding = (int) (20 * density);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        ivHead = new ImageView(context);
        int headSize = (int) (56 * density);
        root.addView(ivHead, new LinearLayout.LayoutParams(headSize, headSize));
        tvName = new TextView(context);
        tvName.setTextColor(Color.parseColor("#333333"));
        tvName.setGravity(Gravity.CENTER);
        root.addView(tvName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivLevel = new ImageView(context);
        ivLevel.setAdjustViewBounds(true);
        // The level image is fixed at 20dp high; adjustViewBounds lets its wrap_content width
        // follow the image's aspect ratio.
        root.addView(ivLevel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (20 * density)));
        ivQrcode = new ImageView(context);
        int qrSize = (int) (200 * density);
        LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(qrSize, qrSize);
        qrParams.topMargin = (int) (12 * density);
        root.addView(ivQrcode, qrParams);

        setContentView(root);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            // Without this the dialog window's own background would show around the card's rounded
            // corners.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * 头像、等级图标为图片地址，为空时不显示；qrcode为要展示的二维码
     */
    public QRcodeDialog setBitmap(String headUrl, String name, String levelImgUrl, Bitmap qrcode) {
        // A null or empty URL hides the view so it takes no space; otherwise Glide loads it
        // asynchronously, cropped to a circle for the head.
        if (TextUtils.isEmpty(headUrl)) {
            ivHead.setVisibility(View.GONE);
        } else {
            ivHead.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(headUrl).apply(RequestOptions.circleCropTransform()).into(ivHead);
        }
        // The name is set as given; TextView shows null as empty text.
        tvName.setText(name);
        if (TextUtils.isEmpty(levelImgUrl)) {
            ivLevel.setVisibility(View.GONE);
        } else {
            ivLevel.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(levelImgUrl).into(ivLevel);
        }
        // The bitmap is shown as passed, scaled into the fixed 200dp box.
        ivQrcode.setImageBitmap(qrcode);
        return this;
    }
}
