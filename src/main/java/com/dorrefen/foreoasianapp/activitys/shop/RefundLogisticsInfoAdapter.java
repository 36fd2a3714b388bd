/*
 * Lists the order lines of a refund inside the logistics screen. Each row is inflated with data
 * binding: RefundDetailsHolder fills the common fields, and onBindViewHolder adds the main image
 * and two optional nested gift lists. setData swaps in a new list and redraws everything.
 * getItemCount reports zero rows until setData has been called.
 */
package com.dorrefen.foreoasianapp.activitys.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundDetailsHolder;
import com.dorrefen.foreoasianapp.databinding.ItemRefundrDetailsBinding;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.List;

public class RefundLogisticsInfoAdapter extends RecyclerView.Adapter<RefundDetailsHolder> {
    /**
     * Holds the caller's list reference exactly as passed to setData.
     */
    private List<OrderDetailDtosList> data;
    private Context mContext;

    @NonNull
    @Override
    public RefundDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which lets
        // onBindViewHolder fetch it later with getBinding. The holder receives the adapter's own
        // context rather than the parent's.
        ItemRefundrDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_refundr_details, parent, false);
        return new RefundDetailsHolder(binding, mContext);
    }

    public void setData(List<OrderDetailDtosList> dataBean) {
        data = dataBean;
        Logger.d("OrderDetailDtosList===>"+data.toString());
        // A full refresh, because the whole list reference may have changed.
        notifyDataSetChanged();
    }

    public RefundLogisticsInfoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RefundDetailsHolder holder, int position) {
        OrderDetailDtosList bean = data.get(position);
        holder.setData(bean);
        // Fetches the binding attached when this row was inflated, giving direct access to the
        // nested gift views.
        ItemRefundrDetailsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        GlideUtils.loadImage(mContext, bean.getMallSkuMainImg(), binding.goodsImage);
        List<OrderDetailDtosList> wpgDataList2 = bean.getGiftOrderDetailList();
        // The regular gift section shows only for a non-null, non-empty list. The else branch
        // hides it again so a recycled row does not keep the previous item's gifts.
        if (wpgDataList2 != null && wpgDataList2.size() > 0) {
            binding.rlShopGwpContent.setVisibility(View.VISIBLE);
            binding.include.shopGwpTitle.setText(bean.getLabelTxt());
            binding.include.gwpShopRecycleciew.setHasFixedSize(true);
            binding.include.gwpShopRecycleciew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // A new nested adapter is built on every bind. Each gift row shows its image, full
            // name and a count such as "x2" for a count of 2.
            binding.include.gwpShopRecycleciew.setAdapter(new BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder>(R.layout.layout_shop_car_gwp_item, wpgDataList2) {
                @Override
                protected void convert(BaseViewHolder helper, OrderDetailDtosList item) {
                    GlideUtils.loadUrlImgAndGIF(mContext, item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                    helper.setText(R.id.tv_gwp_name, item.getSkuFullName());
                    helper.setText(R.id.tv_gwp_count, "x" + item.getSkuCount());
                }
            });
        } else {
            binding.rlShopGwpContent.setVisibility(View.GONE);
        }
        List<OrderDetailDtosList> wpgDataList = bean.getBlackGiftOrderDetailList();
        // The second gift section follows the same show-or-hide rule, with a fixed title instead
        // of one taken from the item.
        if (wpgDataList != null && wpgDataList.size() > 0) {
            binding.rlBlackcardGwpContent.setVisibility(View.VISIBLE);
            binding.rlBlackcardGwpContentChild.blackcardGwpTitle.setText("黑卡加赠");
            binding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew.setHasFixedSize(true);
            binding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            binding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew.setAdapter(new BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder>(R.layout.layout_shop_car_gwp_item, wpgDataList) {
                @Override
                protected void convert(BaseViewHolder helper, OrderDetailDtosList item) {
                    GlideUtils.loadUrlImgAndGIF(mContext, item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                    helper.setText(R.id.tv_gwp_name, item.getSkuFullName());
                    helper.setText(R.id.tv_gwp_count, "x" + item.getSkuCount());
                }
            });
        } else {
            binding.rlBlackcardGwpContent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while data is null, so no row is bound before setData runs.
        return data == null ? 0 : data.size();
    }
}
