// Stand-in for TabRadioButton (com.zaaach.tabradiobutton): TabRadioButton, a radio button used as a tab of a radio
// group; its text colour and background follow its checked state through the usual selectors.
package com.zaaach.tabradiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class TabRadioButton extends RadioButton {

    public TabRadioButton(Context context) {
        super(context);
    }

    public TabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
