/*
 * Shows a bottom-anchored wheel picker of ages and reports the confirmed label to an
 * OnGetAgeListener. setUiBeforShow fills the 91 labels for ages 10 to 100, preselects the entry
 * that matches the age passed to the constructor, and wires the confirm button. A scroll listener
 * tracks fling state, so confirm is refused while the wheel is still flinging.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.widget.NumberPickerView;

public final class SelectAgeDialog extends BaseDialog<SelectAgeDialog> {

    private static final String TAG = "SelectAgeDialog";
    private final String age;
    private TextView tv_confirm;
    /**
     * One label per age from 10 to 100 inclusive, so index i holds age i + 10.
     */
    private String contents[] = new String[91];
    private NumberPickerView picker;
    private boolean isfling = false;
    /**
     * Preselected index, defaulting to 16 (age 26) when no label matches the given age.
     */
    int currentPosition = 16;

    /**
     * The age must be non-null, since setUiBeforShow calls equalsIgnoreCase on it.
     */
    public SelectAgeDialog(Context context, String age) {
        super(context);
        this.age = age;
    }

    public OnGetAgeListener getOnGetAgeListener() {
        return onGetAgeListener;
    }

    public void setOnGetAgeListener(OnGetAgeListener onGetAgeListener) {
        this.onGetAgeListener = onGetAgeListener;
    }

    public OnGetAgeListener onGetAgeListener;

    @Override
    protected void onStart() {
        super.onStart();
        // Stretches the top container to the full window and pins its content to the bottom, so
        // the picker sits at the screen's lower edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mLlTop.setLayoutParams(params);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.layout_select_age_dialog, null);
        tv_confirm = inflate.findViewById(R.id.tv_confirm);
        picker = inflate.findViewById(R.id.picker);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Example: an age of "25岁" matches index 15, so the wheel opens on that entry.
        for (int i = 0; i <= 90; i++) {
            contents[i] = (i + 10) + "岁";
            if (age.equalsIgnoreCase(contents[i])) {
                currentPosition = i;
            }
        }
        picker.setWrapSelectorWheel(false);
        picker.refreshByNewDisplayedValues(contents);
        picker.setValue(currentPosition);
        picker.setOnScrollListener(new NumberPickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPickerView view, int scrollState) {
                // Scroll state 2 marks a fling, and any other state clears the flag.
                if (scrollState == 2) {
                    isfling = true;
                } else {
                    isfling = false;
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isfling) {
                    dismiss();
                    // The picker value is offset by its minimum to index the labels, e.g. value 15
                    // with minimum 0 gives "25岁". The labels contain no space, so the split
                    // returns the whole label as its first element.
                    String s = contents[picker.getValue() - picker.getMinValue()];
                    String contents[] = s.split(" ");
                    if (onGetAgeListener != null) {
                        onGetAgeListener.age(contents[0]);
                    }
                } else {
                    DToast.showShort("还在滚动中，您慢些...");
                }
            }
        });
    }

    public interface OnGetAgeListener {
        public void age(String age);
    }

    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
