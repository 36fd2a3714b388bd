/*
 * Reveals the layout from the bottom up. The clip's top edge is height - height * progress, so
 * with height 200 and progress 0.25 the bottom 50 pixels show.
 */
package anim;

import android.graphics.Canvas;

import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;

public class ClipEnterAnim extends BaseEnterAnim {

    public ClipEnterAnim(EnterAnimLayout layout) {
        super(layout);
    }

    @Override
    public void draw(Canvas canvas, float progress) {
        canvas.clipRect(0, height - height * progress, width, height);
        canvas.save();
    }
}
