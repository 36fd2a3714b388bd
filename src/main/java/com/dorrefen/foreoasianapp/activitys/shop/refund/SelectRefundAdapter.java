/*
 * RecyclerView adapter showing an order's detail lines so the user can pick goods to return.
 * updateData copies the given items into list. Each bind passes one item to a
 * SelectRefundViewHolder, which fills its bound model. The bind also loads the item's main image
 * into the row through GlideUtils, shows the checkbox and sets the small SKU text.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.databinding.ItemSelectRefundBinding;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectRefundAdapter extends DelegateAdapter.Adapter<SelectRefundViewHolder> {

    private List<OrderDetailDtosList> list = new ArrayList<>();
    private List<OrderDetailDtosList> data = new ArrayList<>();
    private Context context;

    public SelectRefundAdapter(Context mContext) {
        context = mContext;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // No vlayout LayoutHelper is supplied; the hosting screen puts a LinearLayoutManager on
        // the RecyclerView directly.
        return null;
    }

    @Override
    public SelectRefundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectRefundBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_select_refund, parent, false);
        return new SelectRefundViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(SelectRefundViewHolder holder, int position) {
        // position runs from 0 to list.size() - 1, as reported by getItemCount.
        OrderDetailDtosList bean = list.get(position);
        holder.setData(bean);
        GlideUtils.loadImage(context, bean.getMallSkuMainImg(), holder.mBinding.goodsImage);
        holder.setShowCheckBox(true);
        // This runs after setData, so it replaces the placeholder small text that
        // SelectRefundModel.setData writes.
        holder.setGoodSkuSmallText(bean.getMallSkuSmallText());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void updateData(List<OrderDetailDtosList> newData) {
        // A null argument keeps the current items but still triggers a refresh. A non-null one
        // replaces them with a copy, so later changes to the caller's list are not shown until the
        // next call.
        if (newData != null) {
            list.clear();
            list.addAll(newData);
        }
        notifyDataSetChanged();
    }
}
