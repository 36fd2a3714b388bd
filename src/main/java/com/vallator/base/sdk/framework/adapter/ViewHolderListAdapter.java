/*
 * ListView adapter that tags each view it creates with a holder recording the item last bound to
 * it. When a view is reused, the adapter unbinds it from that recorded item, then records and
 * binds the item for the new position. This lets the factory undo the earlier binding before the
 * view is filled again.
 */
package com.vallator.base.sdk.framework.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallator.base.sdk.R;

public class ViewHolderListAdapter<T> extends BaseListAdapter<View, T> {

    public ViewHolderListAdapter(LayoutInflater inflater, ItemViewFactory<View, T> viewFactory) {
        super(inflater, viewFactory);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        View retView = convertView;

        // The instanceof check rejects views without a holder and views tagged by other code;
        // those are discarded and a new view is created instead.
        if (retView != null && retView.getTag(R.id.tag_holder_default) instanceof ItemHolder) {
            holder = (ItemHolder) retView.getTag(R.id.tag_holder_default);
            // The item passed is the one previously bound to this view, not the one for the new position.
            viewFactory.unbindView(retView, (T) holder.item);
        } else {
            holder = new ItemHolder();
            retView = viewFactory.createView(inflater, position, getItem(position));
            holder.itemView = retView;
            retView.setTag(R.id.tag_holder_default, holder);
        }

        // The item is recorded before binding so that the next reuse unbinds this item.
        holder.item = getItem(position);
        viewFactory.bindView(holder.itemView, position, getItem(position));

        return retView;
    }

    private static class ItemHolder {
        public View itemView;
        public Object item;
    }
}
