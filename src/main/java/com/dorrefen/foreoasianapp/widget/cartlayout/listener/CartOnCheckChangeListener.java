/*
 * Applies a checkbox change to the shared cart list and keeps a group's flag consistent with the
 * product rows after it. It then refreshes the adapter and calls the subclass's onCalculateChanged
 * with the tapped item. Group membership is positional: products belong to the nearest group row
 * above them.
 */
package com.dorrefen.foreoasianapp.widget.cartlayout.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.widget.cartlayout.CartAdapter;
import com.dorrefen.foreoasianapp.widget.cartlayout.bean.ICartItem;

import java.util.List;

/**
 * 勾选变化的处理：勾/取消分组时组内商品随之变化；商品全勾上时分组也勾上，任一商品取消时分组取消。
 * 处理完刷新列表并回调onCalculateChanged让页面重算金额
 */
public abstract class CartOnCheckChangeListener {

    private final RecyclerView recyclerView;
    private final CartAdapter adapter;

    public CartOnCheckChangeListener(RecyclerView recyclerView, CartAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public void onCheckedChanged(List<ICartItem> beans, int position, boolean isChecked, int itemType) {
        ICartItem item = beans.get(position);
        item.setChecked(isChecked);
        if (itemType == ICartItem.TYPE_GROUP) {
            // Walks forward until the first non-product row, which ends this group.
            for (int i = position + 1; i < beans.size() && beans.get(i).getItemType() == ICartItem.TYPE_CHILD; i++) {
                beans.get(i).setChecked(isChecked);
            }
        } else if (itemType == ICartItem.TYPE_CHILD) {
            int groupPosition = position;
            // Steps up past product rows; the first non-product row above, if any, is the
            // candidate group.
            while (groupPosition >= 0 && beans.get(groupPosition).getItemType() == ICartItem.TYPE_CHILD) {
                groupPosition--;
            }
            // A product with no row above it, or sitting under a normal row, only changes its own
            // flag.
            if (groupPosition >= 0 && beans.get(groupPosition).getItemType() == ICartItem.TYPE_GROUP) {
                boolean allChecked = true;
                for (int i = groupPosition + 1; i < beans.size() && beans.get(i).getItemType() == ICartItem.TYPE_CHILD; i++) {
                    // The group ends up checked only if every product in it is checked; e.g.
                    // unchecking one of three products unchecks the group.
                    allChecked &= beans.get(i).isChecked();
                }
                beans.get(groupPosition).setChecked(allChecked);
            }
        }
        // RecyclerView throws if notifyDataSetChanged is called during a layout pass, so in that
        // case the refresh is deferred to a posted message.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        // Called with the tapped row whether or not the refresh was deferred.
        onCalculateChanged(item);
    }

    public abstract void onCalculateChanged(ICartItem cartItemBean);
}
