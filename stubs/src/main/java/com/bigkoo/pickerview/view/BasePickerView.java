// Stand-in for Android-PickerView (com.bigkoo.pickerview.view): BasePickerView, a picker shown over the activity
// (or over the given decor view): a tinted layer that fills it, with the picker sliding up at the bottom. A tap on the
// layer beside the picker closes it when outSideCancelable is set.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** The layer over the decor view. */
    private final FrameLayout rootView;
    /** Holds the picker's own views at the bottom of the layer. */
    protected final FrameLayout contentContainer;
    private boolean dismissing;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(pickerOptions.outSideColor);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private ViewGroup decorView() {
        if (mPickerOptions.decorView != null) {
            return mPickerOptions.decorView;
        }
        // Context wrappers are unwrapped down to the Activity here. The library casts the picker's
        // context straight to Activity, so a wrapped context fails there.
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (ViewGroup) ((Activity) c).getWindow().getDecorView();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        decorView().addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        contentContainer.startAnimation(in);
    }

    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        out.setDuration(300);
        contentContainer.startAnimation(out);
        rootView.postDelayed(() -> {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            dismissing = false;
        }, 300);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /** Gives the picked values to the listener. */
    public abstract void returnData();

    /**
     * The picker's layout: the builder's setLayoutRes layout, handed to its CustomListener, or else a bar with
     * cancel, title and confirm over a row of the given wheels.
     */
    protected void buildLayout(WheelView... wheels) {
        if (mPickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer);
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(custom);
            }
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int pad = (int) (15 * dm.density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        TextView cancel = barText(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel, 17, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle,
                mPickerOptions.textSizeTitle, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm, 17, pad);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * dm.density)));

        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(mPickerOptions.bgColorWheel);
        for (WheelView wheel : wheels) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(column);
    }

    private TextView barText(String text, int color, int sizeSp, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    /** Applies the builder's wheel settings. */
    protected void styleWheel(WheelView wheel) {
        if (wheel == null) {
            return;
        }
        PickerOptions o = mPickerOptions;
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, o.textSizeContent,
                context.getResources().getDisplayMetrics()));
        wheel.setItemsVisibleCount(o.itemsVisibleCount);
        wheel.setLineSpacingMultiplier(o.lineSpacingMultiplier);
        wheel.setAlphaGradient(o.isAlphaGradient);
        wheel.setTextColorOut(o.textColorOut);
        wheel.setTextColorCenter(o.textColorCenter);
        wheel.setDividerColor(o.dividerColor);
        wheel.setDividerType(o.dividerType);
        if (o.font != null) {
            wheel.setTypeface(o.font);
        }
        wheel.setCyclic(false);
    }
}
