/*
 * Feeds a ViewPager from a list, creating page views through an ItemViewFactory and reusing
 * detached pages. destroyItem caches the removed view under its position and unbinds it.
 * instantiateItem takes a cached view, preferring the one for that position and otherwise the last
 * one cached, or creates a new view; it then binds it and adds it to the container. The list
 * methods never notify, and setRecreateOnChange makes notifyDataSetChanged treat every page as
 * gone.
 */
package com.vallator.base.sdk.framework.adapter;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CommonPagerAdapter<T> extends PagerAdapter {

    private List<T> items = null;
    private LayoutInflater inflater = null;
    private ItemViewFactory<View, T> viewFactory = null;
    private boolean recreateOnChange = false;
    private SparseArray<View> recycledViews = new SparseArray<View>();

    public CommonPagerAdapter(LayoutInflater inflater,  ItemViewFactory<View, T> factory) {
        this.inflater = inflater;
        this.viewFactory = factory;
    }

    protected ItemViewFactory<View, T> getViewFactory() {
        return viewFactory;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * A later page destroyed at the same position replaces the earlier cached view, which then
     * drops out of the cache.
     */
    private void cacheView(int position, View view) {
        recycledViews.put(position, view);
    }

    private View obtainCachedView(int position) {
        int size = recycledViews.size();

        if (size > 0) {
            // The view last used at this position is preferred, so it is rebound to its own item.
            View retView = recycledViews.get(position);

            // view didn't have cache
            if (retView == null) {
                // just get a view to convertView
                --size;
                // Otherwise the entry with the largest key is taken, since SparseArray keeps its
                // keys sorted; for example, a cache holding {0, 3} asked for 5 yields the view
                // from 3.
                retView = recycledViews.valueAt(size);

                // remove cache
                if (Build.VERSION.SDK_INT >= 11) {
                    recycledViews.removeAt(size);
                } else {
                    int key = recycledViews.keyAt(size);
                    recycledViews.remove(key);
                }

            } else {
                recycledViews.remove(position);
            }

            return retView;
        }

        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // cache view
        cacheView(position, view);
        container.removeView(view);
        // Clamps the position into the current list so unbinding never indexes past the end after
        // the list shrinks; for example, position 4 with 3 items unbinds item 2, and an empty list
        // passes null. The item passed may therefore differ from the one that was bound.
        int unbindPos = Math.max(0, Math.min(position, getCount() - 1));
        viewFactory.unbindView(view, getCount() > 0 ? getItem(unbindPos) : null);
    }

    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = obtainCachedView(position);

        if (view == null) {
            view = viewFactory.createView(inflater, position, getItem(position));
        }
        // Both cached and new views are bound here, so createView only has to build the layout.
        viewFactory.bindView(view, position, getItem(position));

        container.addView(view);

        return view;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    public T getItemAt(int position) {
        return items == null ? null : items.get(position);
    }

    public void setRecreateOnChange(boolean flag) {
        recreateOnChange = flag;
    }

    @Override
    public int getItemPosition(Object object) {
        if (recreateOnChange) {
            // POSITION_NONE makes ViewPager destroy and recreate every page on
            // notifyDataSetChanged; the default keeps existing pages as they are.
            return PagerAdapter.POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void addItems(List<T> items) {
        if (items == null || items.size() == 0) return;

        if (this.items == null) {
            setItems(items);
        } else {
            this.items.addAll(items);
        }

    }

    public void removeItem(int position) {
        if (items != null) {
            items.remove(position);
        }
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public List<T> getItems() {
        return items;
    }
}
