// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener): OnTimeSelectListener, given the picked date of a
// time picker when it is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
