/*
 * assistActivity hooks a global-layout listener onto the first child of the activity's content
 * frame. On each layout pass the listener compares the bottom of the visible frame with the last
 * value seen. When it has changed, the listener sets the child's height from it and requests a new
 * layout. The content frame must already have a child, so this is called after setContentView.
 * usableHeightPrevious is the only state.
 */
package com.dorrefen.foreoasianapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * @Description 全屏/透明状态栏时adjustResize不起作用(Android bug 5497)：软键盘弹出后手动把内容区高度改成可见区域的高度
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    /**
     * The instance is not returned. The listener registered in the constructor keeps it alive as
     * long as the view tree holds that listener.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The cast holds because the child's parent is the content FrameLayout. Changing height on
        // this object changes the child's own params.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * 可见高度比根视图矮了四分之一以上，认为键盘弹出，内容区缩到可见高度；否则恢复原高度
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Resizing is skipped when the bottom is unchanged, so the requestLayout below does not
        // set off an endless series of passes.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 2000 px and visible bottom 1200 give a difference of 800 > 500, so the
            // height becomes 1200. A bottom of 1900 gives 100 ≤ 500, so the height returns to
            // 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom is used, not the height, so a status bar above the visible frame is not
        // subtracted.
        return r.bottom;
    }
}
