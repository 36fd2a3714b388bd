/*
 * Contract the adapters use to build an item view, fill it for a position and item, and clear it
 * before reuse or removal; the item can be null.
 */
package com.vallator.base.sdk.framework.adapter;

import android.view.LayoutInflater;

public interface ItemViewFactory<V, T> {
    public V createView(LayoutInflater inflater, int position, T item);

    public void bindView(V view, int position, T item);

    public void unbindView(V view, T item);
}
