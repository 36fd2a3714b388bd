/*
 * A generic RecyclerView adapter base that owns its item list; setItems replaces the contents with
 * a copy of the given list and redraws every row.
 */
package com.dorrefen.foreoasianapp.activitys.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<DA,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<DA> items=new ArrayList<>();

    public List<DA> getItems() {
        return items;
    }
    public void setItems(List<DA> items) {
        if (items==null||items.size()<=0)
            this.items.clear();
        else {
            // Copying first means passing getItems() itself back in is not emptied by the clear
            // that follows.
            items=new ArrayList<>(items);
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
}
