/*
 * Lists the product lines of an order on the payment screen. Each row is filled by
 * PayOrderItemHolder.setData() with the item and an adapter-wide flag, and its image is then
 * loaded from the item's inner bean. updateData() replaces the list and the flag together, and
 * addData() appends rows without changing the flag.
 */
package com.dorrefen.foreoasianapp.shop.orderpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.databinding.PayorderRecycleItemBinding;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderItemHolder;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PayOrderItemAdapter extends RecyclerView.Adapter<PayOrderItemHolder> {
    public Context context;
    private List<ShopcarProductBean> data = new ArrayList<>();
    /**
     * Holds only the binding inflated most recently; each row reads its own binding through the
     * holder.
     */
    private PayorderRecycleItemBinding binding;
    /**
     * Passed unchanged to every row in setData(); it starts at 0 until updateData() receives a
     * non-null list.
     */
    private int flag = 0;

    public PayOrderItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PayOrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.payorder_recycle_item, parent, false);
        return new PayOrderItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(PayOrderItemHolder holder, int position) {

        holder.setData(data.get(position), flag);
        GlideUtils.loadImage(context, data.get(position).getItemsBean().getMallSkuMainImg(), holder.mBinding.goodsImage);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list leaves both the rows and the flag unchanged, yet the view is still fully
     * refreshed.
     */
    public void updateData(List<ShopcarProductBean> datas, int flag) {
        if (datas != null) {
            data.clear();
            data.addAll(datas);
            this.flag = flag;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current last item and reports only the added range; null reports a range
     * of zero.
     */
    public void addData(List<ShopcarProductBean> datas) {
        int startPos = getItemCount();
        int addCount = datas != null ? datas.size() : 0;
        if (datas != null) data.addAll(datas);
        notifyItemRangeInserted(startPos, addCount);
    }
}
