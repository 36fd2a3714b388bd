/*
 * Slides the content in from the left by width * progress - width. With width 400, progress 0
 * gives -400, 0.5 gives -200 and 1 gives 0.
 */
package anim;

import android.graphics.Canvas;

import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;

public class TranslateEnterAnim extends BaseEnterAnim {

    public TranslateEnterAnim(EnterAnimLayout layout) {
        super(layout);
    }

    @Override
    public void draw(Canvas canvas, float progress) {
        canvas.translate(width * progress - width, 0);
        canvas.save();
    }
}
