/*
 * Turns RecyclerView scroll-state changes into one start callback and one stop callback per
 * scroll. isIdle records whether the list was last at rest. A move from dragging to settling fires
 * nothing, and only a return to idle fires onScrollStopped.
 */
package app.listener;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滑动的状态监听
 */

public class ScrollStateListener extends RecyclerView.OnScrollListener {

    private static final int loadThreshold = 20;
    /**
     * Must not be null, since both callbacks are invoked without a check.
     */
    private ScrollCallback callback;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private boolean isIdle = true;

    public ScrollStateListener(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Example: IDLE to DRAGGING fires started, DRAGGING to SETTLING fires nothing, and
        // SETTLING to IDLE fires stopped.
        if (!isIdle && newState == RecyclerView.SCROLL_STATE_IDLE) {
            isIdle = true;
            callback.onScrollStopped();
        } else if (isIdle && (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING)) {
            isIdle = false;
            callback.onScrollStarted();
        }
    }

}
