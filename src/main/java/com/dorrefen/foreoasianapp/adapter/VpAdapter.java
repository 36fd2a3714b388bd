/*
 * Pages through a list of prebuilt views. Each page's view is added to the container when it is
 * shown, returned as its own key, and removed when the page is destroyed.
 */
package com.dorrefen.foreoasianapp.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class VpAdapter extends PagerAdapter {
    private List<View> views;

    public VpAdapter(List<View> views) {
        super();
        this.views = views;
    }


    @Override
    public int getCount() {
        // A null list gives no pages.
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The key that addPage returns is the view itself, so an identity comparison is enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return addPage(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public View addPage(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
