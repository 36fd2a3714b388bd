/*
 * Base RecyclerView adapter for a flat cart list in which each group row is followed by its
 * product rows. Each ICartItem's row type picks a layout and ViewHolder supplied by the subclass.
 * Binding sets the checkbox and routes taps to a CartOnCheckChangeListener, which updates related
 * rows and asks the page to recompute totals. checkedAll and removeChecked change the same shared
 * list in place, refresh, and notify the listener with a null item.
 */
package com.dorrefen.foreoasianapp.widget.cartlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.widget.cartlayout.bean.ICartItem;
import com.dorrefen.foreoasianapp.widget.cartlayout.listener.CartOnCheckChangeListener;
import com.dorrefen.foreoasianapp.widget.cartlayout.viewholder.CartViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车列表的适配器基类：按行类型(普通/分组/商品)取子类给的布局和ViewHolder，
 * 绑定勾选框状态，勾选变化交给CartOnCheckChangeListener处理；提供全选和删除已勾选
 */
public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    /**
     * The live list shown by the adapter; getData hands out this same reference, and the listener
     * and the bulk operations change it in place.
     */
    protected List<ICartItem> mDatas;
    protected CartOnCheckChangeListener onCheckChangeListener;

    @SuppressWarnings("unchecked")
    public CartAdapter(Context context, List datas) {
        this.mContext = context;
        // A null list becomes an empty one so getItemCount and the loops never see null; the raw
        // List is cast unchecked, so its elements must implement ICartItem.
        this.mDatas = datas == null ? new ArrayList<ICartItem>() : (List<ICartItem>) datas;
    }

    protected abstract VH getNormalViewHolder(View view);

    protected abstract VH getGroupViewHolder(View view);

    protected abstract VH getChildViewHolder(View view);

    protected abstract int getNormalItemLayout();

    protected abstract int getGroupItemLayout();

    protected abstract int getChildItemLayout();

    public void setOnCheckChangeListener(CartOnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public List<ICartItem> getData() {
        return mDatas;
    }

    /**
     * 换成新的列表并刷新，随后回调onCalculateChanged让页面按新列表重算金额
     */
    @SuppressWarnings("unchecked")
    public void setNewData(List datas) {
        mDatas = datas == null ? new ArrayList<ICartItem>() : (List<ICartItem>) datas;
        notifyDataSetChanged();
        if (onCheckChangeListener != null) {
            // A null item signals a whole-list change rather than a single row tap.
            onCheckChangeListener.onCalculateChanged(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Any type other than group or product, including TYPE_NORMAL, falls through to the normal
        // layout.
        if (viewType == ICartItem.TYPE_GROUP) {
            return getGroupViewHolder(inflater.inflate(getGroupItemLayout(), parent, false));
        } else if (viewType == ICartItem.TYPE_CHILD) {
            return getChildViewHolder(inflater.inflate(getChildItemLayout(), parent, false));
        }
        return getNormalViewHolder(inflater.inflate(getNormalItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // Set before the checkbox test so rows without a checkbox still know their item.
        holder.mICartItem = mDatas.get(position);
        if (holder.mCheckBox == null) {
            return;
        }
        // Clears any checked-change listener left on a recycled checkbox, so setting the state
        // below fires no callback.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(mDatas.get(position).isChecked());
        // A click listener rather than a checked-change listener, so only user taps reach the cart
        // logic, not the setChecked calls made during binding.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so this reads the new state.
                boolean checked = ((android.widget.CheckBox) v).isChecked();
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onCheckedChanged(mDatas, position, checked, mDatas.get(position).getItemType());
                } else {
                    // Without a listener only this row's flag changes; group and product rows are
                    // not kept in step, and no refresh happens.
                    mDatas.get(position).setChecked(checked);
                }
            }
        });
    }

    /**
     * 全部行勾上或全部取消
     */
    public void checkedAll(boolean isChecked) {
        for (ICartItem item : mDatas) {
            item.setChecked(isChecked);
        }
        notifyDataSetChanged();
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCalculateChanged(null);
        }
    }

    /**
     * 删除已勾选的商品行，组内商品全删光的分组一并删除
     */
    public void removeChecked() {
        // First pass: drop every checked product row, leaving checked group and normal rows in
        // place.
        Iterator<ICartItem> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            ICartItem item = iterator.next();
            if (item.getItemType() == ICartItem.TYPE_CHILD && item.isChecked()) {
                iterator.remove();
            }
        }
        // Second pass runs backwards so removing index i never shifts rows still to be visited. A
        // group is dropped when the next row is not a product; e.g. after pass one, [G1, P, G2]
        // keeps G1 and removes G2, since G2 ends the list.
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            boolean hasChild = i + 1 < mDatas.size() && mDatas.get(i + 1).getItemType() == ICartItem.TYPE_CHILD;
            if (mDatas.get(i).getItemType() == ICartItem.TYPE_GROUP && !hasChild) {
                mDatas.remove(i);
            }
        }
        notifyDataSetChanged();
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCalculateChanged(null);
        }
    }
}
