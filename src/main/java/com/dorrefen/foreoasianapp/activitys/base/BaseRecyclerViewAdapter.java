package com.dorrefen.foreoasianapp.activitys.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that keeps its items in a list; flush replaces them and redraws.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> dataList = new ArrayList<>();

    public List<T> getDataList() {
        return dataList;
    }

    public void flush(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
