// Stand-in for Android-PickerView (com.bigkoo.pickerview.configure): PickerOptions, the settings a builder collects
// for a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import java.util.Calendar;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /**
     * In this stub the layout stays 0 unless setLayoutRes is called. The library's PickerOptions
     * constructor starts it at the options or time layout, depending on the picker type it is
     * given.
     */
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;

    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int textSizeTitle = 18;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int outSideColor = 0x60000000;
    public boolean cancelable = true;

    /** In sp. */
    public int textSizeContent = 18;
    public int itemsVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public Typeface font;

    public int option1;
    public int option2;
    public int option3;

    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isCenterLabel = true;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public int[] textXOffsets = new int[6];
}
