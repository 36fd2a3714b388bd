/*
 * Pager adapter that hands out caller-supplied views by position; it keeps the given list itself,
 * so later edits to it show on later calls.
 */
package com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SetGalleyAdapter extends RecyclingPagerAdapter {

    private List<View> list;

    public SetGalleyAdapter(List<View> list) {
        super();
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // The position must lie within the list's bounds.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

}
