/*
 * Holds the item list, inflater and ItemViewFactory shared by ListView adapters, leaving getView
 * to subclasses. setItems and the first addItems adopt the caller's list by reference, and later
 * edits change that list in place. None of these methods calls notifyDataSetChanged, so callers
 * must do it.
 */
package com.vallator.base.sdk.framework.adapter;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<V, T> extends BaseAdapter {
    protected List<T> items = null;
    protected LayoutInflater inflater = null;
    protected ItemViewFactory<V, T> viewFactory = null;

    public BaseListAdapter(LayoutInflater inflater, ItemViewFactory<V, T> viewFactory) {
        this.inflater = inflater;
        this.viewFactory = viewFactory;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void addItems(List<T> items) {
        if (items == null || items.size() == 0) return;

        if (this.items == null) {
            setItems(items);
        } else {
            // After the first addItems the caller's list is the adapter's list, so this appends
            // into it.
            this.items.addAll(items);
        }

    }

    public void removeItem(int position) {
        if (items != null) {
            // position must be in range, or List.remove throws IndexOutOfBoundsException.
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

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are removed or inserted.
        return position;
    }

}
