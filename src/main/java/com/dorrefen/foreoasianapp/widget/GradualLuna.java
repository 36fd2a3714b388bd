/*
 * Reuses Gradual's drawing and clock-based rotation, swapping in its own three color pairs through
 * the palette() override.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * LUNA 3页的渐变背景：与Gradual相同，配色换成粉色系
 */
public class GradualLuna extends Gradual {

    private static final int[][] COLORS = {
            {Color.parseColor("#FDE4EE"), Color.parseColor("#FFFFFF")},
            {Color.parseColor("#FBD3E3"), Color.parseColor("#FFFFFF")},
            {Color.parseColor("#F9E7EF"), Color.parseColor("#FFFFFF")},
    };

    public GradualLuna(Context context) {
        super(context);
    }

    public GradualLuna(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[][] palette() {
        // Gradual's onDraw calls this, so these pairs replace the base ones.
        return COLORS;
    }
}
