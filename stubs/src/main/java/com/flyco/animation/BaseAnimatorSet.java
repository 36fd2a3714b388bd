// Stand-in for FlycoAnimation (com.flyco.animation): BaseAnimatorSet, an animation a dialog plays on its content
// view when it shows or dismisses. A subclass fills animatorSet (or animates the view itself) in setAnimation; playOn
// resets the view, runs it with the set duration and tells the listener when it ends.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();
    private AnimatorListener listener;

    public abstract void setAnimation(View view);

    public BaseAnimatorSet listener(AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        reset(view);
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        final AnimatorListener l = listener;
        if (l != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    l.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    l.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    l.onAnimationCancel(animation);
                }
            });
        }
        animatorSet.start();
    }

    /** Puts the view back to its plain state, so an animation always starts from the same place. */
    public static void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationCancel(Animator animator);
    }
}
