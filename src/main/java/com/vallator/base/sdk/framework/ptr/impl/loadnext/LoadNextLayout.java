/*
 * The constructor builds a centred horizontal row of a progress bar and a text view and starts it
 * in the loading look. setStatus then switches looks by showing or removing the bar and changing
 * the text.
 */
package com.vallator.base.sdk.framework.ptr.impl.loadnext;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer of a paged list: a spinner while the next page loads, a line of text when there is no
 * next page.
 */
public class LoadNextLayout extends LinearLayout {

    public enum Status {
        LOADING,
        NONEXT
    }

    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadNextLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp in pixels, truncated by the cast: density 1.5 gives 18, and density 2.625 gives
        // 31.5, which becomes 31.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setStatus(Status.LOADING);
    }

    public void setStatus(Status status) {
        // Anything but LOADING takes the else branch, null included.
        if (status == Status.LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            textView.setText("加载中...");
        } else {
            // GONE, not INVISIBLE, so the bar gives up its space and the text is centred alone.
            progressBar.setVisibility(View.GONE);
            textView.setText("没有更多了");
        }
    }
}
