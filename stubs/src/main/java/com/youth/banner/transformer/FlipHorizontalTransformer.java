// Stand-in for Youth Banner 1.4 (com.youth.banner.transformer): FlipHorizontalTransformer, a page transformer that
// turns pages over around their vertical axis, the way a card is flipped. It serves the support-library ViewPager.
package com.youth.banner.transformer;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

public class FlipHorizontalTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Each page stays in place while it turns; only the half facing the viewer is shown (the other, hidden, takes
        // no touch: the pages lie on one another).
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(page.getWidth() * 20f);
        page.setRotationY(180 * position);
        page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
    }
}
