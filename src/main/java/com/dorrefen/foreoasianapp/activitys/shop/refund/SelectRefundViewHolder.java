/*
 * Row holder that creates one SelectRefundModel in its constructor and binds it to the item
 * layout. Its setters forward to that model, so when a recycled row is rebound, the same model's
 * fields are overwritten. mBinding is public so the adapter can load the image into goodsImage.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.support.v7.widget.RecyclerView;

import com.dorrefen.foreoasianapp.databinding.ItemSelectRefundBinding;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;

public class SelectRefundViewHolder extends RecyclerView.ViewHolder {

    public ItemSelectRefundBinding mBinding;
    private SelectRefundModel mViewModel;

    public SelectRefundViewHolder(ItemSelectRefundBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        // One model per holder, reused for every position the holder is recycled to.
        mViewModel = new SelectRefundModel();
        mBinding.setModel(mViewModel);
    }

    public void setData(OrderDetailDtosList data){
        mViewModel.setData(data);
    }
    public void setShowCheckBox(boolean showCheckBox) {
        mViewModel.setShowCheckBox(showCheckBox);
    }

    public void setGoodsName(String name) {
        mViewModel.setGoodsName(name);
    }

    public void setGoodSkuSmallText(String skuSmallText) {
        mViewModel.setGoodSkuSmallText(skuSmallText);
    }

}
