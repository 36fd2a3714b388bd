/*
 * Displays the order lines in a refund as a list, one row per item. Each row is inflated through
 * data binding. The holder fills the row's own fields, and the adapter loads the item's main
 * image. When the item has gift lines, the adapter also fills a nested vertical list with them.
 * setData swaps in a new list and redraws every row, and the context given to the constructor is
 * used for image loading and the nested layout manager.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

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
import com.dorrefen.foreoasianapp.databinding.ItemRefundrDetailsBinding;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.List;

public class RefundLogisticsInfoAdapter extends RecyclerView.Adapter<RefundDetailsHolder> {

    /**
     * Null until setData runs, in which case getItemCount reports zero rows.
     */
    private List<OrderDetailDtosList> data;
    private Context mContext;
    private ItemRefundrDetailsBinding binding;

    @NonNull
    @Override
    public RefundDetailsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself. The binding
        // goes to the holder together with the stored context.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_refundr_details, viewGroup, false);
        return new RefundDetailsHolder(binding, mContext);
    }

    /**
     * Keeps the caller's list reference as given and refreshes all rows, so later changes to that
     * list appear only after another notify.
     */
    public void setData(List<OrderDetailDtosList> dataBean) {
        this.data = dataBean;
        Logger.d("OrderDetailDtosList===>" + data.toString());
        notifyDataSetChanged();
    }

    public RefundLogisticsInfoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RefundDetailsHolder holder, int position) {
        // Use the binding of the row being bound, not the last inflated one
        ItemRefundrDetailsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The position maps directly to an index in data.
        OrderDetailDtosList bean = data.get(position);
        holder.setData(bean);
        GlideUtils.loadImage(mContext, bean.getMallSkuMainImg(), binding.goodsImage);
        List<OrderDetailDtosList> giftList = bean.getGiftOrderDetailList();
        // A null or empty gift list hides the section. The hide step is needed because a recycled
        // row may still show the previous item's gifts.
        if (giftList != null && giftList.size() > 0) {
            binding.rlShopGwpContent.setVisibility(View.VISIBLE);
            binding.include.shopGwpTitle.setText(bean.getLabelTxt());
            binding.include.gwpShopRecycleciew.setHasFixedSize(true);
            binding.include.gwpShopRecycleciew.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            // A fresh adapter is built on each bind. Each gift row shows its image, name and a
            // count, so a count of 2 displays as "x2".
            final BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder> quickAdapter = new BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder>(R.layout.layout_shop_car_gwp_item, giftList) {
                @Override
                protected void convert(BaseViewHolder helper, OrderDetailDtosList item) {
                    GlideUtils.loadUrlImgAndGIF(mContext, item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                    helper.setText(R.id.tv_gwp_name, item.getSkuFullName())
                            .setText(R.id.tv_gwp_count, "x" + item.getSkuCount());
                }
            };
            binding.include.gwpShopRecycleciew.setAdapter(quickAdapter);
        } else {
            binding.rlShopGwpContent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

}
