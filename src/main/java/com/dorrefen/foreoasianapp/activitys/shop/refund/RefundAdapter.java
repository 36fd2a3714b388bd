/*
 * Lists the lines of an order on a refund screen, one item_refundr_details row per
 * OrderDetailDtosList. Each row holder owns a view model that fills the name, spec, price and
 * count texts. onBindViewHolder loads the main image itself and builds a nested vertical list for
 * gift lines and another for black-card gift lines, hiding each section when its list is null or
 * empty. setData swaps in the list and redraws all rows; before that, the adapter reports zero
 * items.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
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
import com.dorrefen.foreoasianapp.databinding.ItemRefundrDetailsBinding;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter<RefundDetailsHolder> {
    private Context mContext;
    /**
     * Holds only the most recently inflated row binding, so binding code reads each holder's own
     * binding instead.
     */
    private ItemRefundrDetailsBinding binding;
    private List<OrderDetailDtosList> data;

    @Override
    public RefundDetailsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView adds the row view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_refundr_details, viewGroup, false);
        // The holder gets the adapter's context, not the parent's, and passes it to the row's view
        // model.
        return new RefundDetailsHolder(binding, mContext);
    }

    public void setData(List<OrderDetailDtosList> orderDetailDtosList) {
        // The caller's list reference is kept as is, not copied; it must be non-null because it is
        // logged before the refresh.
        this.data = orderDetailDtosList;
        Logger.d("OrderDetailDtosList===>"+data.toString());
        notifyDataSetChanged();
    }



    public RefundAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public void onBindViewHolder(RefundDetailsHolder refundDetailsHolder, int i) {
        // use the binding of the holder being bound, not the most recently inflated one
        ItemRefundrDetailsBinding binding = DataBindingUtil.getBinding(refundDetailsHolder.itemView);
        OrderDetailDtosList bean = data.get(i);
        refundDetailsHolder.setData(bean);
        GlideUtils.loadImage(mContext, bean.getMallSkuMainImg(), binding.goodsImage);
        List<OrderDetailDtosList> giftOrderDetailList = bean.getGiftOrderDetailList();
        // Visibility is set in both branches because a recycled row may still show the previous
        // line's gift section.
        if (giftOrderDetailList != null && giftOrderDetailList.size() > 0) {
            binding.rlShopGwpContent.setVisibility(View.VISIBLE);
            binding.include.shopGwpTitle.setText(bean.getLabelTxt());
            binding.include.gwpShopRecycleciew.setHasFixedSize(true);
            // Each bind creates a new layout manager and adapter over this line's own gift list.
            binding.include.gwpShopRecycleciew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            binding.include.gwpShopRecycleciew.setAdapter(new BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder>(R.layout.layout_shop_car_gwp_item, giftOrderDetailList) {
                @Override
                protected void convert(BaseViewHolder helper, OrderDetailDtosList item) {
                    GlideUtils.loadUrlImgAndGIF(mContext, item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                    helper.setText(R.id.tv_gwp_name, item.getSkuFullName());
                    // Count text is "x" plus the number, so a count of 2 shows "x2".
                    helper.setText(R.id.tv_gwp_count, "x" + item.getSkuCount());
                }
            });
        } else {
            binding.rlShopGwpContent.setVisibility(View.GONE);
        }
        List<OrderDetailDtosList> blackGiftOrderDetailList = bean.getBlackGiftOrderDetailList();
        if (blackGiftOrderDetailList != null && blackGiftOrderDetailList.size() > 0) {
            binding.rlBlackcardGwpContent.setVisibility(View.VISIBLE);
            // Uses a fixed title, unlike the gift section above, which takes the line's label
            // text.
            binding.rlBlackcardGwpContentChild.blackcardGwpTitle.setText("黑卡加赠");
            binding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew.setHasFixedSize(true);
            binding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            binding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew.setAdapter(new BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder>(R.layout.layout_shop_car_gwp_item, blackGiftOrderDetailList) {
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
        // A null list, before the first setData, yields zero rows.
        return data == null ? 0 : data.size();
    }
}
