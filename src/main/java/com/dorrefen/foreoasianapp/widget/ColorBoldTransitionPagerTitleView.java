/*
 * Extends the MagicIndicator color-transition title so the selected tab's text is bold and the
 * others regular, applying the typeface after the parent's own selection handling.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 颜色渐变的标签标题，选中时字体加粗，未选中时恢复常规
 */
public class ColorBoldTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public ColorBoldTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
