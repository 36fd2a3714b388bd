/*
 * Android view animation that spins a view one full turn around its vertical axis, pivoting on the
 * view's centre.
 */
package rotateanim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3DAnimation extends Animation {
    int centerX;
    int centerY;
    Camera camera = new Camera();


    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.centerX = width / 2;
        this.centerY = height / 2;
        // Set here, so any duration set before initialization is overwritten with three seconds.
        this.setDuration(3000);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix m = t.getMatrix();
        camera.save();
        camera.rotateY(interpolatedTime * 360);
        camera.getMatrix(m);
        // Moving the centre to the origin before the rotation and back after it makes the turn
        // pivot on the view's middle rather than its corner.
        m.preTranslate(-(centerX), -(centerY));
       m.postTranslate(centerX, centerY);
        camera.restore();

    }
}
