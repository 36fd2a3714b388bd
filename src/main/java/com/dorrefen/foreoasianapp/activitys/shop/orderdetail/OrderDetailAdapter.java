/*
 * Binds the line items of one order group into RecyclerView rows. onCreateViewHolder inflates a
 * data-bound row and stores its binding on the row's root view. onBindViewHolder reads that
 * binding back and styles the name and price views from the whole order's status. The holder then
 * fills in the item, the goods image loads, and the row's action text is set up from the item's
 * refund type. The order entity and the group are fixed at construction and shared by every row,
 * and the row count comes from the group's detail list.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.OrderDetailsItemBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderActivity;
import com.dorrefen.foreoasianapp.helper.RoundedCornersTransformation;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;

import java.util.ArrayList;

public class OrderDetailAdapter extends RecyclerView.Adapter {

    private OrderDetailPlaceholder listener;
    private Context context;
    /**
     * Whole order. Only its status is read here, so every row in the group gets the same name and
     * price layout.
     */
    private MallOrderEntity orderEntity;
    /**
     * Supplies both the item count and each row's data. If it is null, the adapter shows no rows.
     */
    private MallOrderEntity.MallOrderDetailGroupSplit orderGroup;

    public OrderDetailAdapter(Context context, MallOrderEntity orderEntity, MallOrderEntity.MallOrderDetailGroupSplit orderGroup) {
        this.listener = listener;
        this.context = context;
        this.orderEntity = orderEntity;
        this.orderGroup = orderGroup;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public OrderItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        OrderDetailsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_details_item, parent, false);
        // The holder's row keeps its own binding, which bindItem reads back.
        binding.getRoot().setTag(binding);

        return new OrderItemViewHolder(binding,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OrderItemViewHolder) holder, position);
    }

    public void bindItem(OrderItemViewHolder holder, int position) {
        // This cast works only for rows made by createItemHolder, which tag their root view with
        // the binding.
        OrderDetailsItemBinding binding = (OrderDetailsItemBinding) holder.itemView.getTag();
        OrderDetailDtosList data = orderGroup.getMallOrderDetailList().get(position);

        LogUtils2.log(" data.getOrderStatus()====="+orderEntity.getOrderStatus());

        // Status codes are compared as strings, ignoring case. Every branch sets the line limit
        // and both price views because holders are reused, so a row last bound under one status
        // must not keep another status's layout. Codes "4", "5" and "8" show a one-line name and
        // the goods price block. INVISIBLE hides the original price but keeps its space in the
        // layout.
        if ("4".equalsIgnoreCase(orderEntity.getOrderStatus()) || "5".equalsIgnoreCase(orderEntity.getOrderStatus()) ||
                "8".equalsIgnoreCase(orderEntity.getOrderStatus())){
            binding.nameText.setMaxLines(1);
            binding.originalPriceText.setVisibility(View.INVISIBLE);
            binding.goodsPriceLayout.setVisibility(View.VISIBLE);
            LogUtils2.log(" data.getOrderStatus()=====>>>>");
        }else if ("21".equalsIgnoreCase(orderEntity.getOrderStatus()) || "22".equalsIgnoreCase(orderEntity.getOrderStatus())
                ||"23".equalsIgnoreCase(orderEntity.getOrderStatus()) ||"24".equalsIgnoreCase(orderEntity.getOrderStatus())
                ||"25".equalsIgnoreCase(orderEntity.getOrderStatus()) ||"26".equalsIgnoreCase(orderEntity.getOrderStatus())
                ||"27".equalsIgnoreCase(orderEntity.getOrderStatus()) ||"28".equalsIgnoreCase(orderEntity.getOrderStatus())
                ||"29".equalsIgnoreCase(orderEntity.getOrderStatus()) ||"30".equalsIgnoreCase(orderEntity.getOrderStatus())) {
            // For codes "21" through "30", the name gets two lines and both price views are
            // hidden. GONE also removes the price block's space.
            binding.nameText.setMaxLines(2);
            binding.originalPriceText.setVisibility(View.INVISIBLE);
            binding.goodsPriceLayout.setVisibility(View.GONE);
            LogUtils2.log(" data.getOrderStatus()=====+++");
        }else {
            // Any other status, including null, shows the original price and drops the goods price
            // block.
            binding.nameText.setMaxLines(2);
            binding.originalPriceText.setVisibility(View.VISIBLE);
            binding.goodsPriceLayout.setVisibility(View.GONE);
            LogUtils2.log(" data.getOrderStatus()=====-----");
        }
        // The holder fills in the item's content after the layout flags are set.
        holder.bind(data);

        // Options are rebuilt on each bind: corners rounded with radius 5, immediate load
        // priority, and no fade-in, so a reused row swaps its image without animation.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(5))
                .priority(Priority.IMMEDIATE)
                .dontAnimate();
        ImageLoader2.load(context, data.getMallSkuMainImg(),options,binding.goodsImage);
        binding.goodsImage.setOnClickListener(view -> openGoodsDetail(data, view));


        // "-1" offers a return request and "2" offers progress. Any other value clears
        // statusText's text and click listener.
        if ("-1".equals(orderGroup.getMallOrderDetailList().get(position).getRefundOrderType())){
            binding.statusText.setText("申请退货");
            // This listener, like the one below, captures the bind-time position and reads the
            // item from the group again when clicked.
            binding.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RefundOrderActivity.class);
                    // The refund screen gets a one-element list holding this item, plus its order
                    // id, total pay amount and sku id, with "refund" set to false.
                    OrderDetailDtosList data = orderGroup.getMallOrderDetailList().get(position);
                    ArrayList<OrderDetailDtosList> dataBeanList = new ArrayList<>();
                    dataBeanList.add(data);
                    intent.putExtra("dataBean",dataBeanList);
                    intent.putExtra("orderId",data.getOrderId());
                    intent.putExtra("totalPrice",data.getSkuTotalPayAmount());
                    intent.putExtra("skuId",data.getSkuId());
                    intent.putExtra("refund",false);
                    context.startActivity(intent);
                }
            });
        }else if ("2".equals(orderGroup.getMallOrderDetailList().get(position).getRefundOrderType())){
                binding.statusText.setText("查看进度");
                binding.statusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When a refund order id exists, it is passed as "orderId" to the order
                        // details screen. Without one there is nothing to open, so a long toast is
                        // shown instead.
                        if (orderGroup.getMallOrderDetailList().get(position).getRefundOrderId() != null) {
                            Intent intent = new Intent(context, EShopOrderDetailsActivity.class);
                            intent.putExtra("orderId", orderGroup.getMallOrderDetailList().get(position).getRefundOrderId());
                            context.startActivity(intent);
                            LogUtils2.log("查看进度：" + orderGroup.getMallOrderDetailList().get(position).getRefundOrderId());
                        }else {
                            ToastUtils.showLong("暂无进度信息");
                        }
                    }
                });
            }else {
                binding.statusText.setText("");
                // Rows are recycled, so without this a reused row would keep the previous item's
                // click action.
                binding.statusText.setOnClickListener(null);
            }
        }


    /**
     * Only the item's sku id is passed to the goods detail screen.
     */
    private void openGoodsDetail(OrderDetailDtosList data, View view) {
        Intent intent = new Intent(context, EShopGoodsdetailsActivity.class);
        intent.putExtra("skuId", data.getSkuId());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null group yields zero rows, so bindItem never runs without a group.
        return orderGroup == null ? 0 : orderGroup.getMallOrderDetailList().size();
    }
}
