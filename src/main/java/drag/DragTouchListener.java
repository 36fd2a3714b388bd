/*
 * Lets the user drag a video player around inside a FrameLayout by rewriting its left and top
 * margins from raw screen coordinates. Down records the touch point and the offset between the
 * finger and the player's margins. Each move places the player at the finger minus that offset,
 * clamped between 0 and the configured maxima. Up decides whether the gesture counted as a drag.
 */
package drag;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 播放器拖动监听
 */
public class DragTouchListener implements View.OnTouchListener
{
    private int dragOffsetX;
    private int dragOffsetY;
    private int touchDownX;
    private int touchDownY;

    private int maxMarginLeft;
    private int maxMarginTop;

    private GSYBaseVideoPlayer player;

    public DragTouchListener(GSYBaseVideoPlayer player,int maxMarginLeft,int maxMarginTop)
    {
        this.maxMarginLeft = maxMarginLeft;
        this.maxMarginTop = maxMarginTop;
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:{
                touchDownX = eventX;
                touchDownY = eventY;
                // The player's layout params must be FrameLayout.LayoutParams, or this cast throws
                // ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                dragOffsetX = eventX - layoutParams.leftMargin;
                dragOffsetY = eventY - layoutParams.topMargin;
                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                // Example: a down at raw x 300 with leftMargin 100 gives an offset of 200; moving
                // to 360 then sets leftMargin to 160.
                layoutParams.leftMargin= eventX - dragOffsetX;
                layoutParams.topMargin = eventY - dragOffsetY;
                // Upper limits are applied before the zero floor, so a negative maximum ends at 0.
                if (layoutParams.leftMargin >= maxMarginLeft){
                    layoutParams.leftMargin = maxMarginLeft;
                }
                if (layoutParams.topMargin >= maxMarginTop){
                    layoutParams.topMargin = maxMarginTop;
                }

                if (layoutParams.leftMargin <= 0){
                    layoutParams.leftMargin = 0;
                }
                if (layoutParams.topMargin <= 0){
                    layoutParams.topMargin = 0;
                }
                player.setLayoutParams(layoutParams);
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                // A move of 5 pixels or more on either axis returns true, consuming the up so the
                // view's own click handling does not run; a smaller move counts as a tap.
                if (Math.abs(touchDownY - eventY) >= 5 || Math.abs(touchDownX - eventX) >= 5){
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        // Down, move and other actions return false, leaving the view's own touch handling active.
        return false;
    }
}
