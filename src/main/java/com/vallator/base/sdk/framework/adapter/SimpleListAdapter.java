/*
 * ListView adapter that reuses convertView when it is given and rebinds it every time. There is no
 * unbind step, so bindView must overwrite any state left from an earlier item.
 */
package com.vallator.base.sdk.framework.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SimpleListAdapter<T> extends BaseListAdapter<View, T> {

    public SimpleListAdapter(LayoutInflater inflater, ItemViewFactory<View, T> viewFactory) {
        super(inflater, viewFactory);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView = convertView;

        if (retView == null) {
            // getCount is 0 while items is null, so getView is only reached once a list is set.
            retView = viewFactory.createView(inflater, position, items.get(position));
        }
        viewFactory.bindView(retView, position, items.get(position));

        return retView;
    }

}
