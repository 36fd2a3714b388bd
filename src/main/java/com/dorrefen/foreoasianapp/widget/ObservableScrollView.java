/*
 * Reports each new vertical scroll offset to one listener, from the framework's onScrollChanged,
 * after the ScrollView's own handling has run.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView，每次滚动把新的scrollY交给Callbacks
 */
public class ObservableScrollView extends ScrollView {

    private Callbacks mCallbacks;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            // Only the new vertical offset t is passed on; the horizontal and old offsets are
            // dropped.
            mCallbacks.onScrollChanged(t);
        }
    }

    public void setCallbacks(Callbacks listener) {
        // One listener is kept: a new one replaces the old, and null stops the reports.
        mCallbacks = listener;
    }

    public interface Callbacks {
        void onScrollChanged(int scrollY);
    }
}
