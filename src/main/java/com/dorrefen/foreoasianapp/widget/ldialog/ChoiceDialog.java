/*
 * Builds a single-choice list dialog in code. The setters only record the title, items, size,
 * gravity, corner radius and slide-in flag, and create() turns them into a rounded white panel
 * with a title above a scrollable column of rows. create() must run before show(), since only
 * create() sets the content view and the window attributes; settings changed afterwards apply on
 * the next create(). Tapping a row dismisses the dialog and then reports that row's view and index
 * to the listener.
 */
package com.dorrefen.foreoasianapp.widget.ldialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 单选列表对话框：标题下面一行一个选项(显示toString())，点某项回调OnItemClickListener并关闭。
 * 链式设置宽高、圆角、位置，是否从底部滑入，最后create()生成内容
 */
public class ChoiceDialog {

    private String title;
    /**
     * Kept non-null, since setItems replaces null with an empty array, so the loop in create() can
     * always run.
     */
    private Object[] items = new Object[0];
    private OnItemClickListener onItemClickListener;
    /**
     * Copied into the window's layout params in create(), so layout constants or pixel sizes both
     * work here.
     */
    private int dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean isFromBottom;
    /**
     * Pixel radius of the white background's corners; create() makes the window background
     * transparent so these corners show.
     */
    private float cornersRadius;
    private int gravity = Gravity.CENTER;

    private final Dialog dialog;

    public ChoiceDialog(Context context) {
        dialog = new Dialog(context);
    }

    public ChoiceDialog setTtitle(String title) {
        this.title = title;
        return this;
    }

    public ChoiceDialog setItems(Object[] items) {
        this.items = items == null ? new Object[0] : items;
        return this;
    }

    public ChoiceDialog setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public ChoiceDialog setDialogWidth(int width) {
        this.dialogWidth = width;
        return this;
    }

    public ChoiceDialog setDialogHeight(int height) {
        this.dialogHeight = height;
        return this;
    }

    public ChoiceDialog setIsFromBottom(boolean fromBottom) {
        this.isFromBottom = fromBottom;
        return this;
    }

    public ChoiceDialog setDialogCornersRadius(float radius) {
        this.cornersRadius = radius;
        return this;
    }

    public ChoiceDialog setDialogGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 按当前设置生成标题和选项
     */
    public ChoiceDialog create() {
        // Uses the dialog's own context, so every view shares the dialog's theme.
        Context context = dialog.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 15dp converted to pixels, e.g. 45 px at density 3.
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(cornersRadius);
        root.setBackground(bg);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(padding, padding, padding, padding);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i++) {
            // Copied to a final variable for the click listener, so each row reports its own
            // index.
            final int position = i;
            final TextView tvItem = new TextView(context);
            // Shows each item's toString(); a null item appears as "null".
            tvItem.setText(String.valueOf(items[i]));
            tvItem.setTextColor(Color.parseColor("#333333"));
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvItem.setGravity(Gravity.CENTER);
            tvItem.setPadding(padding, padding, padding, padding);
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, so it closes whether or not a listener is
                    // set.
                    dialog.dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(tvItem, position);
                    }
                }
            });
            list.addView(tvItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        // Zero height with weight 1 makes the scroll view take whatever height is left below the
        // title, so a fixed dialog height scrolls a long list.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow() can return null, in which case size, gravity and the animation are not
        // applied.
        if (window != null) {
            // A transparent window background lets the rounded GradientDrawable define the visible
            // shape.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            window.setAttributes(lp);
            if (isFromBottom) {
                // The platform input-method animation slides the window in from the bottom and out
                // the same way.
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(TextView onClickView, int position);
    }
}
