/*
 * Adapts a list to RecyclerView through an ItemViewFactory, wrapping each created view in a plain
 * holder. A view is created once per holder, bound in every onBindViewHolder and unbound when
 * recycled. setItems and addItems notify the RecyclerView, while removeItem and clear change the
 * list without notifying it.
 */
package com.vallator.base.sdk.framework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerListAdapter<T> extends RecyclerView.Adapter {
    protected List<T> items = null;
    protected LayoutInflater inflater = null;
    private ItemViewFactory<View, T> viewFactory = null;

    public RecyclerListAdapter(ItemViewFactory<View, T> viewFactory) {
        this.viewFactory = viewFactory;
        // Stable ids come from getItemId, which returns the position, so an id follows a position
        // rather than an item.
        this.setHasStableIds(true);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Items are not tracked per holder, so unbindView always receives null.
        viewFactory.unbindView(holder.itemView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The view type goes in the position argument and no item is passed; with the default
        // getItemViewType this value is always 0.
        View view = viewFactory.createView(LayoutInflater.from(context), viewType, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        viewFactory.bindView(viewHolder.itemView, position, getItem(position));
    }

    public void setItems(List<T> items) {
        this.items = items;
        // A full refresh, because the new list may differ anywhere.
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items == null || items.size() == 0) return;

        if (this.items == null) {
            setItems(items);
        } else {
            // The old size is the start of the inserted range; for example, 10 items plus 3 gives
            // notifyItemRangeInserted(10, 3).
            int itemCount = getItemCount();
            int addCount = items != null ? items.size() : 0;

            if(items != null) {
                this.items.addAll(items);
            }

            notifyItemRangeInserted(itemCount, addCount);

        }

    }

    public void setItemsInserted(List<T> items, int start, int count) {
        if (items == null || items.size() == 0) return;

        // Replaces the list outright and relies on the caller's start and count to describe how it
        // differs from the previous list.
        this.items = items;
        notifyItemRangeInserted(start, count);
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

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The base class always returns 0, so onCreateViewHolder always receives 0.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
