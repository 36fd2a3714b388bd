/*
 * Holds the view that a guide screen highlights, for subclasses to use.
 */
package com.dorrefen.foreoasianapp.widget.guide;

import android.view.View;

/**
 * 引导图高亮的view 基类
 */
public class HighlightView {
    protected View view;

    public HighlightView(View view) {
        this.view = view;
    }
}
