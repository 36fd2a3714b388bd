/*
 * Builds a horizontal row of three TextViews, a minus button, the current amount and a plus
 * button, all added as children in that order by createText. Clicks on the two buttons go to
 * onClick, which changes amount, writes it into the middle text and then calls updateButtons, so
 * the minus button is disabled whenever amount is 1. All sizes come from styled attributes read
 * once in the constructor.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;

/**
 * 数量加减控件："-  数量  +"，数量最小为1。按钮宽度/字号取btnWidth/btnTextSize，
 * 中间数量的宽度/字号取tvWidth/tvTextSize
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    /**
     * Starts at 1 and never drops below it, because onClick only decrements while it is above 1;
     * the constructor also uses this value for the first middle text.
     */
    private int amount = 1;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    private final TextView tvAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Widths fall back to 30dp and 40dp converted with the screen density, e.g. 30 * 3.0 =
        // 90px on a density-3 screen.
        int btnWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth, (int) (30 * density));
        int tvWidth = a.getDimensionPixelSize(R.styleable.AmountView_tvWidth, (int) (40 * density));
        // 0 means no size was given, so createText leaves the TextView's default text size.
        float btnTextSize = a.getDimension(R.styleable.AmountView_btnTextSize, 0);
        float tvTextSize = a.getDimension(R.styleable.AmountView_tvTextSize, 0);
        a.recycle();

        // The three calls add children in order, so the row reads minus, amount, plus.
        btnDecrease = createText("-", btnWidth, btnTextSize);
        tvAmount = createText(String.valueOf(amount), tvWidth, tvTextSize);
        btnIncrease = createText("+", btnWidth, btnTextSize);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Runs once here so the minus button starts disabled while amount is 1.
        updateButtons();
    }

    private TextView createText(String text, int width, float textSize) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        if (textSize > 0) {
            // Attribute dimensions are already in pixels, so the unit is PX to avoid scaling them
            // a second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Each child gets a fixed width and the full height of the row.
        addView(tv, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        return tv;
    }

    @Override
    public void onClick(View v) {
        // A press on minus at amount 1 changes nothing, though the text and button state are still
        // refreshed below.
        if (v == btnDecrease && amount > 1) {
            amount--;
        } else if (v == btnIncrease) {
            amount++;
        }
        tvAmount.setText(String.valueOf(amount));
        updateButtons();
    }

    private void updateButtons() {
        btnDecrease.setEnabled(amount > 1);
    }
}
