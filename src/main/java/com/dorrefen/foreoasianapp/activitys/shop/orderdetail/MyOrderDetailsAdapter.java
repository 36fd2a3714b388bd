/*
 * Lists the line items of one MallOrderEntity. Each row shows the product image, a nested list of
 * gift items, a nested list of black-card gift items, and a return button. Whether the return
 * button shows depends on the order status, and its text and click target depend on the item's
 * refundOrderType. When the order's coupon applies to warranty SKUs, each row's sell price is
 * overwritten with the origin price while the row is bound. The item list is read once from the
 * entity in the constructor. Clicks open goods details, the refund form or this order's refund
 * order.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderActivity;
import com.dorrefen.foreoasianapp.databinding.ItemOrderDetailsItemBinding;
import com.dorrefen.foreoasianapp.helper.RoundedCornersTransformation;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailsAdapter extends RecyclerView.Adapter<MyOrderDetailsHolder> {
    /**
     * The rows come from this list, and the warranty-coupon rule writes sell prices directly into
     * its items.
     */
    private List<OrderDetailDtosList> orderDetailDtosList;
    private MyOrderDetailsView view;
    private Context mContext;
/**
 * The whole order. Its status and coupon decide how every row looks, not only one item.
 */
private MallOrderEntity data;
    @NonNull
    @Override
    public MyOrderDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        ItemOrderDetailsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_details_item, parent, false);
        return new MyOrderDetailsHolder(binding, mContext);
    }


    /**
     * dataBean must not be null, because its item list is read immediately.
     */
    public MyOrderDetailsAdapter(Context mContext, MallOrderEntity dataBean) {
        this.view = view;
        this.mContext = mContext;
            this.data = dataBean;
            this.orderDetailDtosList=dataBean.getMallOrderDetailDtos();
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull MyOrderDetailsHolder holder, int position) {
        // Returns the binding created in onCreateViewHolder, which is attached to itemView.
        ItemOrderDetailsItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if(data.getMallOrderCouponDto()!=null) {
            // With a "warrantysku" coupon, each bound row gets its origin price copied into its
            // sell price. This happens before holder.setData reads the item. Binding the row again
            // writes the same value, so nothing changes on a rebind.
            if("warrantysku".equals(data.getMallOrderCouponDto().getCouponEffectScope())){
                String mallSkuOriginPrice = orderDetailDtosList.get(position).getMallSkuOriginPrice();
                orderDetailDtosList.get(position).setMallSkuSellPrice(mallSkuOriginPrice);
            }
        }
        OrderDetailDtosList bean=orderDetailDtosList.get(position);
        Logger.d(" data.getOrderStatus()====="+data.getOrderStatus());

        //设置商球礼品数据
        List<OrderDetailDtosList> giftOrderDetailList = bean.getGiftOrderDetailList();
        // Rows are recycled, so the else branch must hide the block again when the list is null or
        // empty.
        if(giftOrderDetailList!=null&&giftOrderDetailList.size()>0){
            binding.rlShopGwpContent.setVisibility(View.VISIBLE);
            binding.include.shopGwpTitle.setText(bean.getLabelTxt());
            binding.include.gwpShopRecycleciew.setHasFixedSize(true);
            binding.include.gwpShopRecycleciew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // A new nested adapter is built on every bind. Each gift line shows the image, the
            // full name and the count with an "x" prefix, for example count 2 shows as "x2".
            BaseQuickAdapter mAdapter = new BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder>(R.layout.layout_shop_car_gwp_item, giftOrderDetailList) {

                @Override
                protected void convert(BaseViewHolder helper, OrderDetailDtosList item) {
                    GlideUtils.loadUrlImgAndGIF(mContext, item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                    helper.setText(R.id.tv_gwp_name, item.getSkuFullName());
                    helper.setText(R.id.tv_gwp_count, "x"+item.getSkuCount());
                }
            };
            binding.include.gwpShopRecycleciew.setAdapter(mAdapter);
        }else {
            binding.rlShopGwpContent.setVisibility(View.GONE);
        }
        //设置黑卡加赠数据
        List<OrderDetailDtosList> blackGiftOrderDetailList = bean.getBlackGiftOrderDetailList();
        if(blackGiftOrderDetailList!=null&&blackGiftOrderDetailList.size()>0){
            binding.rlBlackcardGwpContent.setVisibility(View.VISIBLE);
            // The black-card title is fixed text, unlike the gift title, which comes from the
            // item's label.
            binding.rlBlackcardGwpContentChild.blackcardGwpTitle.setText("黑卡加赠");
            binding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew.setHasFixedSize(true);
            binding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            BaseQuickAdapter mAdapter = new BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder>(R.layout.layout_shop_car_gwp_item, blackGiftOrderDetailList) {

                @Override
                protected void convert(BaseViewHolder helper, OrderDetailDtosList item) {
                    GlideUtils.loadUrlImgAndGIF(mContext, item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                    helper.setText(R.id.tv_gwp_name, item.getSkuFullName());
                    helper.setText(R.id.tv_gwp_count, "x"+item.getSkuCount());
                }
            };
            binding.rlBlackcardGwpContentChild.blackcardGwpShopRecycleciew.setAdapter(mAdapter);
        }else {
            binding.rlBlackcardGwpContent.setVisibility(View.GONE);
        }
        //状态4、5、8显示退货按钮，规格文字一行；其他状态隐藏按钮，两行
        if ("4".equalsIgnoreCase(data.getOrderStatus()) || "5".equalsIgnoreCase(data.getOrderStatus())|| "8".equalsIgnoreCase(data.getOrderStatus())) {
            binding.goodSkuSmallText.setMaxLines(1);
            binding.tvRefund.setVisibility(View.VISIBLE);
            Logger.d(" data.getOrderStatus()=====>>>>");
        } else if("21".equalsIgnoreCase(data.getOrderStatus()) ||"22".equalsIgnoreCase(data.getOrderStatus()) ||
                "23".equalsIgnoreCase(data.getOrderStatus()) ||"24".equalsIgnoreCase(data.getOrderStatus()) ||
                "25".equalsIgnoreCase(data.getOrderStatus()) ||"26".equalsIgnoreCase(data.getOrderStatus()) ||"27".equalsIgnoreCase(data.getOrderStatus())
                ||"28".equalsIgnoreCase(data.getOrderStatus())||"29".equalsIgnoreCase(data.getOrderStatus())||"30".equalsIgnoreCase(data.getOrderStatus())){
            binding.goodSkuSmallText.setMaxLines(2);
            binding.tvRefund.setVisibility(View.GONE);
            Logger.d(" data.getOrderStatus()=====+++");
        }else {
            binding.goodSkuSmallText.setMaxLines(2);
            binding.tvRefund.setVisibility(View.GONE);
            Logger.d(" data.getOrderStatus()=====-----");
        }
        holder.setData(bean);
        // Corners are rounded with radius 5, the image loads at IMMEDIATE priority, and the
        // crossfade is skipped.
        RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(5))
                .priority(Priority.IMMEDIATE)
                .dontAnimate();
        GlideUtils.loadImage(mContext, bean.getMallSkuMainImg(), options, binding.goodsImage);
        // Uses the bean captured during this bind to open goods details for its skuId, with the
        // order-details page as sourcePage.
        binding.goodsImage.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, EShopGoodsdetailsActivity.class);
            intent.putExtra("skuId", bean.getSkuId());
            intent.putExtra("sourcePage","订单详情");
            mContext.startActivity(intent);
        });
        // refundOrderType "-1" means no refund has been requested and offers one. "2" shows refund
        // progress. Other values clear the text and listener.
        binding.tvRefund.setText("");
        binding.tvRefund.setOnClickListener(null);
        // The text and listener are set even when the status branch above has hidden the button.
        if("-1".equals(orderDetailDtosList.get(position).getRefundOrderType()) ){
            //未申请退款
            binding.tvRefund.setText("申请退货");
            binding.tvRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RefundOrderActivity.class);
                    List<OrderDetailDtosList> bby = new ArrayList();
                    // The item is looked up by holder.getAdapterPosition at click time, not by the
                    // position captured during the bind.
                    OrderDetailDtosList dataBean = orderDetailDtosList.get(holder.getAdapterPosition());
                    bby.add(dataBean);
                    // The single item is wrapped in an ArrayList so that it can be passed as a
                    // Serializable extra. Its skuTotalPayAmount is sent as totalPrice, and refund
                    // is set to false.
                    intent.putExtra("dataBean", (Serializable) bby);
                    intent.putExtra("orderId", dataBean.getOrderId());
                    intent.putExtra("totalPrice", dataBean.getSkuTotalPayAmount());
                    intent.putExtra("skuId", dataBean.getSkuId());
                    intent.putExtra("refund", false);
                    mContext.startActivity(intent);
                }
            });
        }else if("2".equals(orderDetailDtosList.get(position).getRefundOrderType())){
            binding.tvRefund.setText("查看进度");
            binding.tvRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing refund order id shows a toast. Otherwise the refund order id is
                    // passed as orderId, so this same details screen opens the refund order, with
                    // type defaulting to 0.
                    if (orderDetailDtosList.get(holder.getAdapterPosition()).getRefundOrderId()!=null){
                        Intent intent = new Intent(mContext, EShopOrderDetailsActivity.class);
                        intent.putExtra("orderId", orderDetailDtosList.get(holder.getAdapterPosition()).getRefundOrderId());
                        mContext.startActivity(intent);
                        Logger.d("查看进度：" + orderDetailDtosList.get(holder.getAdapterPosition()).getRefundOrderId());
                    }else {
                        DToast.showLong("暂无进度信息");
                    }
                }
            });
        }else if("3".equals(orderDetailDtosList.get(position).getRefundOrderType())){
        }

    }


    @Override
    public int getItemCount() {
        // A null item list gives zero rows.
        return orderDetailDtosList == null ? 0 : orderDetailDtosList.size();
    }
}
