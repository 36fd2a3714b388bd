/*
 * PagerAdapter that reuses page views. destroyItem removes a page and files it in a per-type scrap
 * list. instantiateItem pulls the newest scrap view of the same type and passes it to getView as
 * convertView. viewTypes remembers each live view's type between those two calls.
 */
package com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会复用页面View的PagerAdapter：移出的页面放进回收列表，下一次getView时作为convertView传回。
 * 子类只需实现getView和getCount
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * Scrap views keyed by view type; the lists grow as pages are destroyed and shrink as they are
     * reused.
     */
    private final SparseArray<List<View>> recycled = new SparseArray<>();
    /**
     * Type of each view currently in the pager, so destroyItem files it under the type it was
     * created with.
     */
    private final Map<View, Integer> viewTypes = new HashMap<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View convertView = null;
        List<View> scrap = recycled.get(viewType);
        if (scrap != null && !scrap.isEmpty()) {
            // Takes from the end of the list, which is the most recently scrapped view.
            convertView = scrap.remove(scrap.size() - 1);
        }
        View view = getView(position, convertView, container);
        // getView may return convertView or a new view; whichever it returns is the one recorded
        // and added.
        viewTypes.put(view, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        Integer type = viewTypes.remove(view);
        // A view missing from the map is filed as type 0.
        int viewType = type == null ? 0 : type;
        List<View> scrap = recycled.get(viewType);
        if (scrap == null) {
            scrap = new ArrayList<>();
            recycled.put(viewType, scrap);
        }
        scrap.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    /**
     * 页面类型，类型相同的页面之间才会复用；默认只有一种
     */
    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
