/*
 * Adds nothing to SwitchCompat; both constructors pass straight through, and the one taking an
 * AttributeSet is the one layout inflation calls.
 */
package com.dorrefen.foreoasianapp.activitys.luna.lunamini3;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of the LUNA mini 3 settings screen.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
