/*
 * Lists the cart lines of an order on the payment screen, each with image, price and gift
 * sections. updateData() replaces the list and addData() appends to it, and both notify the
 * RecyclerView. onBindViewHolder() works out the price to compare with the original price and
 * fills a nested gift list for each matching promotion on the line.
 */
package com.dorrefen.foreoasianapp.shop.orderpay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.databinding.NewPayorderRecycleItemBinding;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.ActivityGiftX;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.SkuV1Activity;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderItemHolder;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class NewPayOrderItemAdapter extends RecyclerView.Adapter<NewPayOrderItemHolder> {
    public Context context;
    private List<MallV1ShoppingCartListBean> data = new ArrayList<>();
    /**
     * Holds only the binding inflated most recently; each row reads its own binding through the
     * holder.
     */
    private NewPayorderRecycleItemBinding binding;

    public NewPayOrderItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NewPayOrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.new_payorder_recycle_item, parent, false);
        return new NewPayOrderItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(NewPayOrderItemHolder holder, int position) {

        MallV1ShoppingCartListBean cartItem = data.get(position);
        holder.setData(cartItem);
        GlideUtils.loadImage(context, cartItem.getMallSkuMainImg(), holder.mBinding.goodsImage);


        // Both gift sections are hidden first because holders are reused, and the loop below turns
        // back on only the ones this line needs.
        holder.mBinding.rlShopGwpContent.setVisibility(View.GONE);
        holder.mBinding.rlBlackcardGwpContent.setVisibility(View.GONE);

        // An empty activity price becomes "0.0", and a price that parses to zero falls back to the
        // SKU sell price, for example activity "0.0" with sell "199.00" gives "199.00"; text that
        // is not a number makes parseDouble throw NumberFormatException.
        String sellPrice = StrUtil.isNotEmpty(data.get(position).getActivityPrice()) ? data.get(position).getActivityPrice() : "0.0";
        String skuSellPrice = data.get(position).getMallSkuSellPrice();
        if (Double.parseDouble(sellPrice) == 0)
            sellPrice = skuSellPrice;
        String skuOriginPrice = data.get(position).getMallSkuOriginPrice();
        // The check compares strings and not amounts, so "199" and "199.00" count as different and
        // the original price is shown struck beside it.
        if (!TextUtils.equals(skuOriginPrice, sellPrice)) {
            holder.mBinding.goodsOriginPrice.setVisibility(View.VISIBLE);
            holder.mBinding.goodsOriginPrice.setText("¥ " + DataFormatUtils.formatShopPrice(skuOriginPrice));
        } else {
            holder.mBinding.goodsOriginPrice.setVisibility(View.GONE);
        }
        List<SkuV1Activity> skuV1Activities = data.get(position).getSkuV1Activity();
        // Only activity types "1" (GWP) and "4" (black card extra gift) are drawn; other types are
        // skipped. When two activities share a type, the later one's title and adapter replace the
        // earlier ones.
        for (SkuV1Activity skuV1Activity : skuV1Activities) {
            String activityType = skuV1Activity.getActivityType();
            //显示GWP
            if ("1".equalsIgnoreCase(activityType)) {
                holder.mBinding.rlShopGwpContent.setVisibility(View.VISIBLE);
                holder.mBinding.rlShopGwpContentChild.shopGwpTitle.setText(skuV1Activity.getLabelTxt());
                holder.mBinding.rlShopGwpContentChild.gwpShopRecycleciew
                        .setHasFixedSize(true);
                holder.mBinding.rlShopGwpContentChild.gwpShopRecycleciew
                        .setLayoutManager(new LinearLayoutManager(context,
                                RecyclerView.VERTICAL,
                                false));
                // Each bind builds a new gift adapter over the activity's gift list. Each gift row
                // shows image, full name and "x" plus quantity.
                holder.mBinding.rlShopGwpContentChild.gwpShopRecycleciew
                        .setAdapter(new BaseQuickAdapter<ActivityGiftX, BaseViewHolder>(R.layout.layout_shop_car_gwp_item,
                                skuV1Activity.getActivityGifts()) {
                            @Override
                            protected void convert(BaseViewHolder helper, ActivityGiftX item) {
                                GlideUtils.loadUrlImgAndGIF(NewPayOrderItemAdapter.this.context, item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                                helper.setText(R.id.tv_gwp_name, item.getMallSkuFullName());
                                helper.setText(R.id.tv_gwp_count, "x" + item.getQty());
                            }
                        });
                //黑卡加赠
            } else if ("4".equalsIgnoreCase(activityType)) {
                holder.mBinding.rlBlackcardGwpContent.setVisibility(View.VISIBLE);
                // This title is fixed text; the label text from the activity is used only for type
                // "1".
                holder.mBinding.rlBlackcardGwpContentChild.blackcardGwpTitle.
                        setText("黑卡加赠");
                holder.mBinding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew
                        .setHasFixedSize(true);
                holder.mBinding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew
                        .setLayoutManager(new LinearLayoutManager(context,
                                RecyclerView.VERTICAL,
                                false));
                holder.mBinding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew
                        .setAdapter(new BaseQuickAdapter<ActivityGiftX, BaseViewHolder>(R.layout.layout_shop_car_gwp_item,
                                skuV1Activity.getActivityGifts()) {
                            @Override
                            protected void convert(BaseViewHolder helper, ActivityGiftX item) {
                                GlideUtils.loadUrlImgAndGIF(NewPayOrderItemAdapter.this.context, item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                                helper.setText(R.id.tv_gwp_name, item.getMallSkuFullName());
                                helper.setText(R.id.tv_gwp_count, "x" + item.getQty());
                            }
                        });
            }

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list keeps the current rows but still triggers a full refresh.
     */
    public void updateData(List<MallV1ShoppingCartListBean> datas) {
        if (datas != null) {
            data.clear();
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * New rows go after the current last item, for example 3 existing plus 2 new gives an insert
     * at 3 with count 2; null inserts a range of zero.
     */
    public void addData(List<MallV1ShoppingCartListBean> datas) {
        int startPos = getItemCount();
        int addCount = datas != null ? datas.size() : 0;
        if (datas != null) data.addAll(datas);
        notifyItemRangeInserted(startPos, addCount);
    }
}
