/*
 * Renders a list of shop orders, each as a card with its time, a status label, a nested list of
 * purchased items with their gifts, and a bar of up to three action buttons. onBindViewHolder
 * drives each card: it may first turn an unpaid order older than one hour into status "6", then
 * passes the order to showState for the label and to showButton for the buttons. The buttons call
 * back to the host through onItemClickListener and ButtonClickListener, open other screens, or
 * send pay, confirm, delete and buy-again requests through HomeAboutBiz. Both listeners must be
 * set before the user taps, because several paths call them without a null check.
 */
package com.dorrefen.foreoasianapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseRecyclerViewAdapter;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.shop.bean.CountBean;
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TimeUtil;
import com.dorrefen.foreoasianapp.widget.dialog.DialogLogisticsProcess;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Outer adapter over MallOrderEntity rows. Each row nests a MerchandiseChildAdapter for its order
 * lines, and each order line may nest two more adapters for gift lines, so one order can produce
 * three levels of RecyclerView.
 */
public class MerchandiseListAdapter extends BaseRecyclerViewAdapter<MallOrderEntity, MerchandiseListAdapter.NewsListHolder> {

    /**
     * Host callback for taps on a card or one of its item rows, long presses, and the reload
     * request after a confirm or delete succeeds. The card background and the item-row taps call
     * it without a null check, so it must be set before any tap.
     */
    private onItemClickListener mOnItemClickListener;
    /**
     * Called only when the pay button is tapped, for status "1" orders. It gets the row position,
     * the order and the button's text.
     */
    private ButtonClickListener mButtonClickListener;
    /**
     * Used as the Context for every inflate, dialog and Intent here. It is also cast to
     * BaseActivity for the loading indicator and the cart screen, so the activity passed in must
     * be a BaseActivity.
     */
    public Activity activity;
    /**
     * Passed unchanged as the "type" extra when the refund screen is reopened. No other code here
     * reads it.
     */
    private int typeFagment;

    /**
     * The type value is only stored. Rows come from the base class list, so setting data is left
     * to BaseRecyclerViewAdapter.
     */
    public MerchandiseListAdapter(Activity baseActivity, int type) {
        this.activity = baseActivity;
        typeFagment = type;
    }

    /**
     * Gives callers the same list the adapter binds from, through the base class getDataList.
     */
    public List<MallOrderEntity> getData() {
        return getDataList();
    }

    /**
     * Needs to be called before any row can be tapped; see the field note.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Needs to be called before a status "1" pay button can be tapped.
     */
    public void setButtonClickListener(ButtonClickListener listener) {
        this.mButtonClickListener = listener;
    }


    /**
     * Each row inflates item_merchandise with the parent passed but not attached, so the
     * RecyclerView can size the row by its own layout params.
     */
    @Override
    public NewsListHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MerchandiseListAdapter.NewsListHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_merchandise, viewGroup, false));
    }

    /**
     * Overwritten on every bind, so it holds the entity bound most recently, not the entity of any
     * given row.
     */
    private MallOrderEntity entityBean;

    /**
     * Holders are recycled, so the bind first clears what earlier rows left behind. It then fixes
     * up the status, fills the header and the nested item list, and builds the part that depends
     * on the order type. The statuses read after the fix-up already include any change to "6".
     */
    @Override
    public void onBindViewHolder(MerchandiseListAdapter.NewsListHolder holder, final int position) {
        // Both tip bars start hidden. Each order-type branch below shows only the bar it needs, so
        // a recycled row keeps no bar from a different type.
        holder.ll_order_tip.setVisibility(View.GONE);
        holder.ll_order_price_tip.setVisibility(View.GONE);
        // The button bar is inflated fresh on every bind and added to this box. Without this
        // clear, a recycled row would pile up one bar per bind.
        holder.service_commitment_content_box.removeAllViews();
        //获取数据
        MallOrderEntity bean = getDataList().get(position);
        //如果订单状态是待付款，并且创建时间超过1小时，修改字段为6
        if ("1".equalsIgnoreCase(bean.getOrderStatus())) {
            // Both values must be numeric millisecond strings. Long.parseLong throws on null or
            // non-numeric text, so an unpaid order with a bad timestamp stops the bind.
            String now = bean.getNow();
            String createDate = bean.getCreateDate();
            long nowL = Long.parseLong(now);
            long createDateL = Long.parseLong(createDate);
            long elapsedMs = nowL - createDateL;
            // The threshold is 1000*60*60 = 3,600,000 ms. For example, now 5,000,000 and created
            // 1,000,000 gives 4,000,000, which is over one hour, so the order is shown as
            // cancelled.
            if (elapsedMs >= (1000*60*60)) { //大于等于一小时
                // This writes into the entity held in the data list. Later binds of this row then
                // see "6" and skip the check, and showState and showButton treat the order as
                // cancelled: contact service, delete and buy again.
                bean.setOrderStatus("6");
            }
        }

        // Only the most recent bean is kept. The click listeners below capture the local bean
        // instead, so each card reports its own order.
        entityBean = bean;

        //显示布局
        String createDate = bean.getCreateDate();
        // An empty create time leaves the time view untouched, so a recycled holder keeps the text
        // it last showed.
        if (!TextUtils.isEmpty(createDate)) {
            String date = TimeUtil.timeStamp2Date(createDate, "yyyy-MM-dd HH:mm:ss");
            String s = date;
            holder.tvTime.setText(s);
        }

        // Concatenating with "" turns a null status into the text "null". No case in showState
        // matches that, so the label would be empty and black.
        showState("" + bean.getOrderStatus(), holder.tvState);

        // Both are read after the one-hour fix-up, so the branches below and showButton use the
        // fixed-up status.
        String orderType = bean.getOrderType();
        String orderStatus = bean.getOrderStatus();

        // A new vertical LayoutManager and adapter are attached on every bind, so a recycled
        // holder never reuses the previous order's item adapter.
        holder.itemRecycleView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        holder.itemRecycleView.setHasFixedSize(true);
        //禁用嵌套滚动
        holder.itemRecycleView.setNestedScrollingEnabled(false);

        // The child adapter is an inner class, so it can reach this adapter's activity for
        // launching the order detail screen from a gift section.
        MerchandiseChildAdapter myPurchaseChildAdapter = new MerchandiseListAdapter.MerchandiseChildAdapter(R.layout.item_merchandise_child);
        myPurchaseChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Here position is the index of the tapped line inside this order's item list, not
                // the card's position in the outer list. The order itself comes from the captured
                // bean.
                mOnItemClickListener.onItemClick(view, position, bean);
            }
        });
        holder.itemRecycleView.setAdapter(myPurchaseChildAdapter);
        // The lines are copied into a new list so the child adapter holds its own list object
        // rather than the entity's. addAll throws if getMallOrderDetailDtos returns null, so every
        // order needs a non-null detail list.
        final List<OrderDetailDtosList> tempList = new ArrayList<>();
        tempList.addAll(bean.getMallOrderDetailDtos());
        myPurchaseChildAdapter.setNewData(tempList);


        // The position is read when the tap happens, through getAdapterPosition, so it stays right
        // after inserts or removals shift the rows.
        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), bean);
            }
        });

        // Only order type "1" shows the price bar and total count. Types "2" and "3" show a text
        // tip instead. Any other type gets neither a tip nor a button bar.
        if ("1".equals(orderType)) {

            //订单类型 1商城订单
            holder.ll_order_price_tip.setVisibility(View.VISIBLE);

            // The total counts each line's skuCount plus the skuCount of every mall gift and every
            // black-card gift under it. For example, two lines with counts "2" and "1" and one
            // gift with "1" show a total of 4. An empty or null detail list shows 0.
            int orderTotalCount = 0;
            if (bean.getMallOrderDetailDtos() != null && bean.getMallOrderDetailDtos().size() > 0) {
                for (int i = 0; i < bean.getMallOrderDetailDtos().size(); i++) {
                    String skuCount = bean.getMallOrderDetailDtos().get(i).getSkuCount();
                    // Every count must be an integer string. Integer.valueOf throws on null or
                    // non-numeric text, and that stops the bind.
                    int skuCountInt = Integer.valueOf(skuCount);
                    orderTotalCount += skuCountInt;

                    // Gift lines add to the total shown here, even though the child adapter's own
                    // rows show only the main line's count.
                    if (bean.getMallOrderDetailDtos().get(i).getGiftOrderDetailList() != null
                            && bean.getMallOrderDetailDtos().get(i).getGiftOrderDetailList().size() > 0) {
                        for (int y = 0; y < bean.getMallOrderDetailDtos().get(i).getGiftOrderDetailList().size(); y++) {
                            String giftSkuCount = bean.getMallOrderDetailDtos().get(i).getGiftOrderDetailList().get(y).getSkuCount();
                            int giftSkuCountInt = Integer.valueOf(giftSkuCount);
                            orderTotalCount += giftSkuCountInt;
                        }
                    }

                    // Black-card gift counts are added in the same way as mall gift counts, and
                    // they follow the same integer-string rule.
                    if (bean.getMallOrderDetailDtos().get(i).getBlackGiftOrderDetailList() != null
                            && bean.getMallOrderDetailDtos().get(i).getBlackGiftOrderDetailList().size() > 0) {
                        for (int m = 0; m < bean.getMallOrderDetailDtos().get(i).getBlackGiftOrderDetailList().size(); m++) {
                            String blackCardSkuCount = bean.getMallOrderDetailDtos().get(i).getBlackGiftOrderDetailList().get(m).getSkuCount();
                            int blackCardSkuCountInt = Integer.valueOf(blackCardSkuCount);
                            orderTotalCount += blackCardSkuCountInt;
                        }
                    }
                }
                Logger.d("数量：" + orderTotalCount);
            }

            // The total is a plain sum of item counts, shown inside the fixed text around it. The
            // pay amount is formatted separately from the order, not from the lines.
            holder.tv_orderTotal_count.setText("共计" + orderTotalCount + "件");
            // The amount comes from the order's own pay amount, not from adding up the line prices
            // shown in the child rows.
            holder.tv_orderTotal_price.setText(DataFormatUtils.formatShopPrice(bean.getOrderPayAmount()));


            // The bar is inflated with no parent and then added to the flexbox. Because it is new
            // on each bind, showButton always starts from the layout's default button state.
            View myPurchaseChildBtn = View.inflate(activity, R.layout.item_merchandise_child_btn, null);
            // The three TextViews are the bar's buttons in order. showButton sets up each one's
            // visibility, text and click handling from the order status.
            showButton(position, bean, (TextView) myPurchaseChildBtn.findViewById(R.id.tv_merchandise_button), (TextView) myPurchaseChildBtn.findViewById(R.id.tv_merchandise_button2), (TextView) myPurchaseChildBtn.findViewById(R.id.tv_merchandise_button3), 0);
            holder.service_commitment_content_box.addView(myPurchaseChildBtn);

        } else if ("2".equals(orderType)) {//   2	退换货订单

            // Return orders map their 2x status to a fixed tip. "25" and "27" share a tip, and any
            // status not listed falls back to a general contact-service tip.
            holder.ll_order_tip.setVisibility(View.VISIBLE);

            // These tips come from the status alone. The header label for the same status comes
            // from showState, so the two tables have to be changed together.
            if ("21".equals(orderStatus)) {
                holder.tv_show_tip.setText("买家已申请退货退款，待商家审核，客服会尽快联系您");
            } else if ("22".equals(orderStatus)) {
                holder.tv_show_tip.setText("商家已同意退货退款，待买家发货");
            } else if ("23".equals(orderStatus)) {
                holder.tv_show_tip.setText("审核失败,若有疑问请联系客服");
            } else if ("24".equals(orderStatus)) {
                holder.tv_show_tip.setText("买家已发货,待商家收货");
            } else if ("27".equals(orderStatus) || "25".equals(orderStatus)) {
                holder.tv_show_tip.setText("退款中，请耐心等待");
            } else if ("26".equals(orderStatus)) {
                holder.tv_show_tip.setText("退货失败,若有疑问请联系客服");
            } else if ("28".equals(orderStatus)) {
                holder.tv_show_tip.setText("系统将在1-7个工作日内将款项退回");
            } else if ("29".equals(orderStatus)) {
                holder.tv_show_tip.setText("退款中，请耐心等待");
            } else if ("30".equals(orderStatus)) {
                holder.tv_show_tip.setText("交易关闭，若有疑问请联系客服");
            } else {
                holder.tv_show_tip.setText("若有疑问请联系客服");
            }

            View myPurchaseChildBtn = View.inflate(activity, R.layout.item_merchandise_child_btn, null);
            showButton(position, bean, (TextView) myPurchaseChildBtn.findViewById(R.id.tv_merchandise_button), (TextView) myPurchaseChildBtn.findViewById(R.id.tv_merchandise_button2), (TextView) myPurchaseChildBtn.findViewById(R.id.tv_merchandise_button3), 0);
            holder.service_commitment_content_box.addView(myPurchaseChildBtn);

        } else if ("3".equals(orderType)) { //   3	换货订单

            // Exchange orders always get this one fixed tip text, whatever their status.
            holder.ll_order_tip.setVisibility(View.VISIBLE);
            holder.tv_show_tip.setText("换货 待买家发货 剩余时间x天00:00:00");

            View myPurchaseChildBtn = View.inflate(activity, R.layout.item_merchandise_child_btn, null);
            showButton(position, bean, (TextView) myPurchaseChildBtn.findViewById(R.id.tv_merchandise_button), (TextView) myPurchaseChildBtn.findViewById(R.id.tv_merchandise_button2), (TextView) myPurchaseChildBtn.findViewById(R.id.tv_merchandise_button3), 0);
            holder.service_commitment_content_box.addView(myPurchaseChildBtn);

        }


    }

    /**
     * Counts rows straight from the base class list, so that list must be non-null whenever the
     * RecyclerView asks.
     */
    @Override
    public int getItemCount() {
        return getDataList().size();
    }


    /*
     * 显示订单状态
     * */
    private void showState(String type, TextView state) {
        // Codes not listed below leave the text empty in this colour. "2" is the only listed code
        // drawn black; all the others use gray_search.
        int type_color = Color.BLACK;
        // Both labels and colours are chosen by exact string match. "4" and "9" both show as
        // completed, and "6" and "10" both show as cancelled. Several codes share a label: 25, 27
        // and 29 show "refunding", and 47, 48 and 50 show the same exchange-failed text.
        String type_string = "";
        if ("1".equals(type)) {//    待付款
            type_string = "待付款";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("2".equals(type)) {//    待发货
            type_string = "待发货";
            type_color = Color.BLACK;
        } else if ("3".equals(type)) {//    待收货
            type_string = "待收货";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("4".equalsIgnoreCase(type) || "9".equals(type)) {//    已完成
            type_string = "已完成";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("5".equals(type)) {//    退款中
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
            type_string = "退款中";
        } else if ("6".equalsIgnoreCase(type) || "10".equals(type)) {//    已取消，6 包括超过一个小时未支付的订单
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
            type_string = "已取消";
        } else if ("7".equals(type)) {//    已退款
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
            type_string = "已退款";
        } else if ("8".equals(type)) {//    交易关闭
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
            type_string = "交易关闭";
        } else if ("21".equals(type)) {//    买家申请退货待商家审核
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
            type_string = "待商家审核";
        } else if ("22".equals(type)) {//    商家同意退货退款 待买家发货
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
            type_string = "待买家发货";
        } else if ("23".equals(type)) {//    审核失败
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
            type_string = "审核失败";
        } else if ("24".equals(type)) {//    买家已发货待商家收货
            type_string = "买家已发货";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("25".equals(type)) {//    退款中
            type_string = "退款中";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("26".equals(type)) {//    商品审核失败
            type_string = "商品审核失败";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("27".equals(type)) {//    退款中
            type_string = "退款中";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("28".equals(type)) {//    退款成功
            type_string = "退款成功";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("29".equals(type)) {//    退款中
            type_string = "退款中";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("30".equals(type)) {//    交易关闭
            type_string = "交易关闭";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("41".equals(type)) {//    买家申请换货待商家审核
            type_string = "待商家审核";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("42".equals(type)) {//    商家审核通过待买家发货
            type_string = "审核通过，待买家发货";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("43".equals(type)) {//    换货审核失败
            type_string = "换货失败(审核失败)";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("44".equals(type)) {//    买家已发货
            type_string = "买家已发货";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("45".equals(type)) {//    商品已寄回
            type_string = "商品已寄回";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("46".equals(type)) {//    商品已寄回
            type_string = "商品已寄回";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("47".equals(type)) {//    换货验货失败
            type_string = "换货失败(验货失败)";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("48".equals(type)) {//    换货验货失败
            type_string = "换货失败(验货失败)";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("49".equals(type)) {//    换货成功
            type_string = "换货成功";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        } else if ("50".equals(type)) {//    换货验货失败
            type_string = "换货失败(验货失败)";
            type_color = ContextCompat.getColor(activity, R.color.gray_search);
        }

        // The text and colour are both set every time, so a recycled view never keeps the previous
        // row's colour, even for an unknown code.
        state.setText(type_string);//按照规则转换
        state.setTextColor(type_color);

    }

    /**
     * Caches the card's views once per holder. The holder also handles taps and long presses on
     * the whole item view, apart from the card background click set in onBindViewHolder.
     */
    class NewsListHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        TextView tvTime;                     //时间
        TextView tvState;                    //状态

        FrameLayout ll_bg;
        TextView tv_orderTotal_price, tv_orderTotal_count, tv_show_tip;
        LinearLayout ll_order_tip;
        LinearLayout ll_order_price_tip;
        RecyclerView itemRecycleView;
        FlexboxLayout service_commitment_content_box;

        /**
         * All the lookups run once when the holder is created. onBindViewHolder then only fills in
         * these references.
         */
        public NewsListHolder(View itemView) {
            super(itemView);
            ll_bg = itemView.findViewById(R.id.ll_bg);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            tv_orderTotal_count = itemView.findViewById(R.id.tv_orderTotal_count);
            tv_orderTotal_price = itemView.findViewById(R.id.tv_orderTotal_price);
            tv_show_tip = itemView.findViewById(R.id.tv_show_tip);
            ll_order_tip = itemView.findViewById(R.id.ll_order_tip);
            ll_order_price_tip = itemView.findViewById(R.id.ll_order_price_tip);
            itemRecycleView = itemView.findViewById(R.id.item_recycleView);
            service_commitment_content_box = itemView.findViewById(R.id.service_commitment_content_box);
            //条目点击与长按事件
            itemView.setOnClickListener(this);
            // Both listeners are the holder itself, so a tap goes to onClick and a long press goes
            // to onLongClick below.
            itemView.setOnLongClickListener(this);
        }

        /**
         * When no listener is set, a tap only shows a toast with the position instead of calling
         * back.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read twice at tap time. The order passed along comes from the
                // current data list, not from the bean captured at bind.
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), getDataList().get(getAdapterPosition()));
            } else {
                Toast.makeText(activity, "item click pos:" + getAdapterPosition(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Passes the holder itself so the host can look up its position or views. With no
         * listener, it only shows a toast.
         */
        @Override
        public boolean onLongClick(View v) {
            Logger.d("onLongClick");
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(this, v, getAdapterPosition());
            } else {
                Toast.makeText(activity, "item long click pos:" + getAdapterPosition(), Toast.LENGTH_SHORT).show();
            }
            // Returning false tells Android the long press was not handled.
            return false;
        }
    }

    /**
     * Host callbacks for this list. The host must handle all three, because the adapter calls them
     * in the places described at the listener field.
     */
    public interface onItemClickListener {
        /**
         * Gets the tapped view, a position and the order. The position is the card's index for
         * card taps but the line index for item-row taps.
         */
        public void onItemClick(View view, int postion, MallOrderEntity bean);

        /**
         * Called only from the holder's long-press handler, with the holder and its current
         * adapter position.
         */
        public void onItemLongClick(RecyclerView.ViewHolder holder, View view, int postion);

        /**
         * Called after a confirm-receipt or delete request succeeds, so the host can reload the
         * list. The adapter does not change its own data.
         */
        void notifyData();
    }

    /**
     * Binds one order line: name, count, variant text, price, image, and two optional gift
     * sections, each with its own nested adapter.
     */
    public class MerchandiseChildAdapter extends BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder> {
        public MerchandiseChildAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Each gift section is shown or hidden on every bind, because these holders are recycled
         * across lines with and without gifts.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final OrderDetailDtosList item) {

            helper.setText(R.id.tv_merchandise_name, item.getSkuFullName());
            helper.setText(R.id.tv_merchandise_count, "×" + item.getSkuCount());
            helper.setText(R.id.tv_merchandise_color, item.getMallSkuSmallText());
            // The formatted price is put into the my_price format string, so that resource must
            // take exactly one string argument.
            String priceFormat = getContext().getResources().getString(R.string.my_price);
            String format = String.format(priceFormat, DataFormatUtils.formatShopPrice(item.getSkuTotalPayAmount()));
            helper.setText(R.id.tv_merchandise_price, format);

            // The main image is loaded with GlideUtils.loadImage. The gift rows below use
            // loadUrlImgAndGIF instead.
            GlideUtils.loadImage(getContext(), item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.img_merchandise));

            // These lookups and shop_layout below find the same rl_shop_gwp_content view, once as
            // a View and once as a RelativeLayout.
            final View rl_shop_gwp_content = helper.getView(R.id.rl_shop_gwp_content);
            final View rl_blackcard_gwp_content = helper.getView(R.id.rl_blackcard_gwp_content);
            final TextView shop_gwp_title = helper.getView(R.id.shop_gwp_title);
            final TextView blackcard_gwp_title = helper.getView(R.id.blackcard_gwp_title);

            // The mall-gift section opens the order detail screen. It uses the line's orderId, not
            // the id of the outer order.
            RelativeLayout shop_layout = helper.getView(R.id.rl_shop_gwp_content);
            // The click is set even when the section is hidden. It can only fire while the section
            // is visible.
            shop_layout.setOnClickListener(v -> {

                Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
                intent.putExtra("orderId", item.getOrderId());
                activity.startActivity(intent);

            });

            // Only the mall-gift list has its touches forwarded to the section. The black-card
            // list keeps its own touch handling.
            RecyclerView shopRecyclerView = helper.getView(R.id.gwp_shop_recycleciew);
            RecyclerView blackcardRecyclerView = helper.getView(R.id.blackcard_gwp_shop_recycleciew);

            //赠品列表的触摸事件交给外层布局处理
            shopRecyclerView.setOnTouchListener((view, event) -> {

                // setOnClickListener has made shop_layout clickable, so onTouchEvent consumes the
                // event and taps on a gift row reach the section's click.
                return shop_layout.onTouchEvent(event);

            });

            //判断是否有商城赠品
            List<OrderDetailDtosList> giftOrderDetailList = item.getGiftOrderDetailList();
            // A null or empty gift list hides the section. Otherwise the title comes from the
            // line's labelTxt and the gifts get their own adapter.
            if (giftOrderDetailList != null && giftOrderDetailList.size() > 0) {
                rl_shop_gwp_content.setVisibility(View.VISIBLE);
                shop_gwp_title.setText(item.getLabelTxt());

                shopRecyclerView.setHasFixedSize(true);
                shopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                // The gift list is passed into the constructor rather than through setNewData.
                // Each row shows the gift's image, name and count.
                BaseQuickAdapter shopGiftAdapter = new BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder>(R.layout.layout_shop_car_gwp_item,//商城赠品
                        giftOrderDetailList) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderDetailDtosList item) {
                        GlideUtils.loadUrlImgAndGIF(getContext(), item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                        helper.setText(R.id.tv_gwp_name, item.getSkuFullName());
                        helper.setText(R.id.tv_gwp_count, "x" + item.getSkuCount());
                    }
                };
                shopRecyclerView.setAdapter(shopGiftAdapter);
            } else {
                rl_shop_gwp_content.setVisibility(View.GONE);
            }

            //判断是否有 黑卡赠品
            List<OrderDetailDtosList> blackGiftOrderDetailList = item.getBlackGiftOrderDetailList();
            // Works like the mall-gift section, but the title is fixed text and the section has no
            // click or touch forwarding.
            if (blackGiftOrderDetailList != null && blackGiftOrderDetailList.size() > 0) {
                rl_blackcard_gwp_content.setVisibility(View.VISIBLE);
                // The black-card title is fixed text, while the mall-gift title is taken from the
                // line.
                blackcard_gwp_title.setText("黑卡加赠");
                blackcardRecyclerView.setHasFixedSize(true);
                blackcardRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                BaseQuickAdapter blackCardGiftAdapter = new BaseQuickAdapter<OrderDetailDtosList, BaseViewHolder>(R.layout.layout_shop_car_gwp_item,//黑卡赠品
                        blackGiftOrderDetailList) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderDetailDtosList item) {
                        GlideUtils.loadUrlImgAndGIF(getContext(), item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                        helper.setText(R.id.tv_gwp_name, item.getSkuFullName());
                        helper.setText(R.id.tv_gwp_count, "x" + item.getSkuCount());
                    }
                };
                blackcardRecyclerView.setAdapter(blackCardGiftAdapter);
            } else {
                rl_blackcard_gwp_content.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Two tables both keyed on the order status. The first sets each button's visibility and text.
     * The second, in the three click listeners, decides what each button does. The listeners check
     * the status again rather than the button text, except that the pay path passes the text on. A
     * status outside the table leaves the layout's default buttons. The orderType and status
     * values are not read here.
     */
    private void showButton(final int position, final MallOrderEntity data, final TextView button, final TextView button2, final TextView button3, final int status) {

        String orderType = data.getOrderType();
        final String orderStatus = data.getOrderStatus();
        // Every bar starts with the orange background. Only the pay case replaces it. Since the
        // bar is new on each bind, nothing else needs resetting.
        button.setBackgroundResource(R.drawable.btn_merchandise_orange);
        // Only this case shows the pay button, with its own background and white text. Its tap
        // goes to ButtonClickListener with the text set here.
        if ("1".equalsIgnoreCase(orderStatus)) {   //待付款，立即支付
            button.setVisibility(View.VISIBLE);
            button.setText("立即支付");
            // The white text is set only here. Other statuses keep the text colour from the
            // layout.
            button.setBackgroundResource(R.drawable.btn_merchandise_color_7b6d8f);
            button.setTextColor(Color.WHITE);
            button2.setVisibility(View.GONE);  //隐藏button2
            button2.setText("无");
            button3.setVisibility(View.GONE);  //隐藏button3
        } else if ("2".equalsIgnoreCase(orderStatus)) {   //待发货（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);  //隐藏button2
            button2.setText("无");
            button3.setVisibility(View.GONE);  //隐藏button3
        } else if ("3".equalsIgnoreCase(orderStatus)) {   //待收货，可以确认收货
            button.setVisibility(View.GONE);
            button.setText("查看物流");
            button2.setVisibility(View.VISIBLE);
            button2.setText("确认收货");
            button3.setVisibility(View.GONE);  //隐藏button3
        } else if ("4".equalsIgnoreCase(orderStatus) || "9".equalsIgnoreCase(orderStatus)) {   //已完成
            button.setVisibility(View.GONE);
            button.setText("查看物流");
            button2.setVisibility(View.VISIBLE);
            button2.setText("删除订单");
            button3.setVisibility(View.VISIBLE);
            button3.setText("再次购买");
        } else if ("5".equalsIgnoreCase(orderStatus)) {   //退款中
            button.setVisibility(View.VISIBLE);
            button.setText("联系客服");
            button2.setVisibility(View.GONE);
            button2.setText("");
            button3.setVisibility(View.GONE);
        } else if ("6".equalsIgnoreCase(orderStatus) || "10".equalsIgnoreCase(orderStatus)) {   //已取消
            button.setVisibility(View.VISIBLE);
            button.setText("联系客服");
            button2.setVisibility(View.VISIBLE);
            button2.setText("删除订单");
            button3.setVisibility(View.VISIBLE);
            button3.setText("再次购买");
        } else if ("7".equalsIgnoreCase(orderStatus)) {   //已退款
            button.setVisibility(View.VISIBLE);
            button.setText("联系客服");
            button2.setVisibility(View.GONE);
            button2.setText("删除订单");
            button3.setVisibility(View.GONE);
            button3.setText("再次购买");
        } else if ("8".equalsIgnoreCase(orderStatus)) {   //交易关闭
            button.setVisibility(View.VISIBLE);
            button.setText("联系客服");
            button2.setVisibility(View.GONE);
            button2.setText("删除订单");
            button3.setVisibility(View.GONE);
            button3.setText("再次购买");
        } else if ("21".equalsIgnoreCase(orderStatus)) {   //买家申请退货待商家审核（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("22".equalsIgnoreCase(orderStatus)) {   //商家同意退货退款 待买家发货（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("23".equalsIgnoreCase(orderStatus)) {   //审核失败  重新申请
            button.setVisibility(View.VISIBLE);
            button.setText("重新申请");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("24".equalsIgnoreCase(orderStatus)) {   //买家已发货待商家收货（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("25".equalsIgnoreCase(orderStatus)) {   //退款中（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("26".equalsIgnoreCase(orderStatus)) {   //商品审核失败  重新申请
            button.setVisibility(View.VISIBLE);
            button.setText("重新申请");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("27".equalsIgnoreCase(orderStatus)) {   //退款中（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("28".equalsIgnoreCase(orderStatus)) {   //退款成功（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("29".equalsIgnoreCase(orderStatus)) {   //退款中（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("30".equalsIgnoreCase(orderStatus)) {   //交易关闭（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("41".equalsIgnoreCase(orderStatus)) {   //待商家审核（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("42".equalsIgnoreCase(orderStatus)) {   //审核通过待买家发货（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("43".equalsIgnoreCase(orderStatus)) {   //换货失败(审核失败)  重新申请
            button.setVisibility(View.VISIBLE);
            button.setText("重新申请");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("44".equalsIgnoreCase(orderStatus)) {   //买家已发货（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("45".equalsIgnoreCase(orderStatus)) {   //商品已寄回（显示无）
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("46".equalsIgnoreCase(orderStatus)) {   //显示无
            button.setVisibility(View.GONE);
            button.setText("无");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("47".equalsIgnoreCase(orderStatus)) {   //换货失败(验货失败)
            button.setVisibility(View.VISIBLE);
            button.setText("联系客服");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("48".equalsIgnoreCase(orderStatus)) {   //显示重新申请
            button.setVisibility(View.VISIBLE);
            button.setText("重新申请");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("49".equalsIgnoreCase(orderStatus)) {   //换货成功
            button.setVisibility(View.VISIBLE);
            button.setText("联系客服");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        } else if ("50".equalsIgnoreCase(orderStatus)) {   //显示重新申请
            button.setVisibility(View.VISIBLE);
            button.setText("重新申请");
            button2.setVisibility(View.GONE);
            button2.setText("无");
            button3.setVisibility(View.GONE);
        }

        //第1个按钮监听
        button.setOnClickListener(new View.OnClickListener() {
            // Routes the first button by status: pay goes to the host, the no-op group does
            // nothing, the service group opens chat, and the shipping group fetches tracking. The
            // reapply group reopens the refund screen, 41 to 46 show a toast, and 47 and 49 open
            // chat. A status with no match does nothing.
            @Override
            public void onClick(View v) {

                // The status was captured when the button was set up. A tap acts on the status
                // from the last bind, even if the entity changed after that.
                if ("1".equalsIgnoreCase(orderStatus)) {   //立即付款
                    // mButtonClickListener is called without a null check, so
                    // setButtonClickListener must have been called before any status "1" order can
                    // be tapped.
                    mButtonClickListener.onClick(position, data, button.getText().toString());
                } else if ("2".equalsIgnoreCase(orderStatus) || "21".equalsIgnoreCase(orderStatus) || "22".equalsIgnoreCase(orderStatus)
                        || "24".equalsIgnoreCase(orderStatus) || "25".equalsIgnoreCase(orderStatus) || "29".equalsIgnoreCase(orderStatus) || "30".equalsIgnoreCase(orderStatus)) {   //无
                } else if ("5".equalsIgnoreCase(orderStatus) || "6".equalsIgnoreCase(orderStatus) || "10".equalsIgnoreCase(orderStatus) ||
                        "7".equalsIgnoreCase(orderStatus) || "8".equalsIgnoreCase(orderStatus)) {   //联系客服
                    // The whole order is handed to ZhiChiHelper, which opens the chat with the
                    // activity as its context.
                    ZhiChiHelper.startSobotChat(activity, data);
                } else if ("3".equalsIgnoreCase(orderStatus) || "4".equalsIgnoreCase(orderStatus) || "9".equalsIgnoreCase(orderStatus)) {   //查看物流

                    // Tracking needs both the logistics code and the tracking number. If either is
                    // null, no request is sent and a toast says there is no tracking information.
                    if (data.getSyncOsLogistics() != null && data.getSyncOsLogisticsTradeNo() != null) {
                        ((BaseActivity)activity).showLoading();
                        // A new HomeAboutBiz is made per tap, with the user token and the two
                        // tracking fields. Unlike the other requests here, this chain adds no
                        // observeOn, so its callbacks run on whatever thread
                        // getExpressInfoByCodeAndNo delivers on.
                        new HomeAboutBiz(activity).getExpressInfoByCodeAndNo(UserManager.getInstance().getToken(),
                                data.getSyncOsLogistics(), data.getSyncOsLogisticsTradeNo())
                                .subscribe(new Subscriber<ExpressInfoByCodeAndNoEntity>() {
                                    // The loading indicator is hidden on completion and on error,
                                    // so it closes on either path.
                                    @Override
                                    public void onCompleted() {

                                        ((BaseActivity)activity).dismissLoading();

                                    }

                                    // Any failure of the request, such as a network error, ends
                                    // here with a short toast. The indicator was already hidden in
                                    // this callback.
                                    @Override
                                    public void onError(Throwable e) {

                                        ((BaseActivity)activity).dismissLoading();
                                        DToast.showShort("未获取到物流信息");

                                    }

                                    @Override
                                    public void onNext(ExpressInfoByCodeAndNoEntity result) {
                                        // The dialog is shown only when the response reports
                                        // success and carries data. The inner null check repeats
                                        // the outer one.
                                        if (result.isSuccess() && result.getData() != null) {
                                            ExpressInfoByCodeAndNoEntity.DataBean data = result.getData();
                                            if (data != null) {
                                                DialogLogisticsProcess logisticsProcess = new DialogLogisticsProcess(activity, data, true);
                                                logisticsProcess.setCanceledOnTouchOutside(true);
                                                logisticsProcess.show();
                                            } else {
                                                DToast.showShort("未获取到物流信息");
                                            }
                                        } else {

                                            // Assumes a response that is not successful carries at
                                            // least one error. An empty error list throws here.
                                            DToast.showShort(result.getErrors().get(0).getMessage());
                                        }
                                    }
                                });


                    } else {
                        // Reached when either tracking field is missing.
                        DToast.showLong("暂无物流信息");
                    }


                } else if ("23".equalsIgnoreCase(orderStatus) || "26".equalsIgnoreCase(orderStatus)
                        || "43".equalsIgnoreCase(orderStatus) || "48".equalsIgnoreCase(orderStatus)
                        || "50".equalsIgnoreCase(orderStatus)) {   //重新申请

                    // Reopens the refund screen for statuses 23, 26, 43, 48 and 50, with
                    // refundAgainFlag and isFromList set to true and refund set to false.
                    Intent intent = new Intent(activity, RefundOrderActivity.class);
                    // The cast needs the entity's detail list to really be an ArrayList, or it
                    // throws ClassCastException. The list is then put in the Intent as a
                    // Serializable, so its elements must be Serializable too.
                    ArrayList<OrderDetailDtosList> temp = (ArrayList<OrderDetailDtosList>) data.getMallOrderDetailDtos();
                    // The whole line list travels in the Intent, so a large order makes a large
                    // Intent.
                    intent.putExtra("dataBean", temp);
                    intent.putExtra("orderId", data.getId());
                    intent.putExtra("totalPrice", data.getOrderPayAmount());
                    // Only the first line's sku is sent. An empty detail list throws here.
                    intent.putExtra("skuId", temp.get(0).getSkuId());
                    intent.putExtra("refund", false);
                    // The fragment type given to the constructor goes with the Intent, so the
                    // refund screen knows which list it came from.
                    intent.putExtra("type", typeFagment);
                    intent.putExtra("isFromList", true);
                    intent.putExtra("refundAgainFlag", true);
                    activity.startActivity(intent);

                } else if ("41".equalsIgnoreCase(orderStatus) || "42".equalsIgnoreCase(orderStatus) ||
                        "44".equalsIgnoreCase(orderStatus) || "45".equalsIgnoreCase(orderStatus) ||
                        "46".equalsIgnoreCase(orderStatus)) {   //无

                    // These statuses keep the first button hidden, so this toast only shows if the
                    // layout makes it visible.
                    DToast.showLong("无");

                } else if ("47".equalsIgnoreCase(orderStatus) || "49".equalsIgnoreCase(orderStatus)) {   //联系客服
                    // Exchange-failed after inspection ("47") and exchange success ("49") open the
                    // same chat as the service group.
                    ZhiChiHelper.startSobotChat(activity, data);
                }


            }
        });

        //第2个按钮监听
        button2.setOnClickListener(new View.OnClickListener() {
            // Routes the second button: confirm receipt for "3", delete for 4 and 9, buy again for
            // "5", and delete for 6, 10, 7 and 8. Every delete and confirm goes through a
            // confirmation dialog first.
            @Override
            public void onClick(View v) {

                // Only status "3" confirms receipt. The request is sent only after the user picks
                // the right-hand button in the dialog.
                if ("3".equalsIgnoreCase(orderStatus)) {   //确认收货
                    // A new dialog is built on every tap, so no state is left over between taps.
                    final NormalDialog dialog = new NormalDialog(activity);
                    // The dialog has no title, a centred question, a cancel button on the left and
                    // a confirm button on the right, and it takes up part of the screen width.
                    // This dialog stays cancelable, unlike the delete dialogs.
                    dialog.isTitleShow(false)
                            .bgColor(Color.parseColor("#f1f2f4"))
                            .cornerRadius(15)
                            .content("是否确认货物已送达？")
                            .contentGravity(Gravity.CENTER)
                            .contentTextColor(Color.parseColor("#000000"))
                            .dividerColor(Color.parseColor("#33000000"))
                            .btnTextSize(15.5f, 15.5f)
                            .btnText("取消", "确定")
                            .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                            .btnPressColor(Color.parseColor("#f1f2f4"))
                            .widthScale(0.7f)
                            .showAnim(new BounceTopEnter());

                    // The left listener only closes the dialog. The right listener closes it and
                    // then sends the request.
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {//left btn click listener
                                @Override
                                public void onBtnClick() {

                                    dialog.dismiss();

                                }
                            },
                            new OnBtnClickL() {//right btn click listener
                                @Override
                                public void onBtnClick() {

                                    // The dialog closes before the request is sent, so the result
                                    // comes back with no dialog on screen.
                                    dialog.dismiss();

                                    // The result is moved to the main thread, so the toast and the
                                    // host callback run on the UI thread.
                                    new HomeAboutBiz(activity).confirmOrder(

                                            UserManager.getInstance().getToken(), data.getId())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<CountBean>() {
                                                @Override
                                                public void onCompleted() {

                                                    Logger.d("请求结束=====>");

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                    DToast.showLong(R.string.request_error);

                                                }

                                                @Override
                                                public void onNext(CountBean result) {

                                                    // Success needs both the success flag and a true
                                                    // data flag. Anything else is treated as a failure
                                                    // with a message.
                                                    if (result.isSuccess() && result.isData()) {

                                                        Logger.d("请求成功=====>" + result.toString());

                                                        // The list is not changed here. The host has to
                                                        // reload it when notifyData is called.
                                                        mOnItemClickListener.notifyData();

                                                    } else {

                                                        // Like the tracking path, this assumes a failed
                                                        // response carries at least one error.
                                                        DToast.showShort(result.getErrors().get(0).getMessage());
                                                        Logger.d("请求获取数据失败=====>");
                                                    }
                                                }
                                            });

                                }
                            });

                    // The dialog is shown only if the activity is not finishing, because showing a
                    // window on a finishing activity can throw.
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                } else if ("4".equalsIgnoreCase(orderStatus) || "9".equalsIgnoreCase(orderStatus)) {   //删除订单
                    // Delete for completed orders ("4", "9"). Its errors show the raw exception
                    // text, while the later delete path shows the request_error string.
                    final NormalDialog dialog = new NormalDialog(activity);
                    dialog.isTitleShow(false)
                            .bgColor(Color.parseColor("#f1f2f4"))
                            .cornerRadius(15)
                            .content("确定要删除订单吗？")
                            .contentGravity(Gravity.CENTER)
                            .contentTextColor(Color.parseColor("#000000"))
                            .dividerColor(Color.parseColor("#33000000"))
                            .btnTextSize(15.5f, 15.5f)
                            .btnText("取消", "确定")
                            .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                            .btnPressColor(Color.parseColor("#f1f2f4"))
                            .widthScale(0.7f)
                            .showAnim(new BounceTopEnter());

                    // Back and outside taps are both turned off, so the dialog closes only through
                    // one of its two buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);


                    // As with confirm receipt, only the right-hand button sends delOrder. On
                    // success the host is told to reload.
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {//left btn click listener
                                @Override
                                public void onBtnClick() {

                                    dialog.dismiss();

                                }
                            },
                            new OnBtnClickL() {//right btn click listener
                                @Override
                                public void onBtnClick() {

                                    dialog.dismiss();

                                    new HomeAboutBiz(activity).delOrder(UserManager.getInstance().getToken(),
                                            data.getId())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<CountBean>() {
                                                @Override
                                                public void onCompleted() {

                                                    Logger.d("请求结束=====>");

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                    Logger.d("请求失败=====>" + e);
                                                    // The exception's toString is shown to the user as
                                                    // it is.
                                                    DToast.showLong("请求错误" + e);

                                                }

                                                @Override
                                                public void onNext(CountBean result) {

                                                    if (result.isSuccess() && result.isData()) {

                                                        Logger.d("请求成功=====>" + result.toString());

                                                        DToast.showLong("删除订单成功");

                                                        // Like confirm, a successful delete leaves the list
                                                        // as it is until the host reloads.
                                                        mOnItemClickListener.notifyData();

                                                    } else {

                                                        DToast.showShort(result.getErrors().get(0).getMessage());
                                                        Logger.d("请求获取数据失败=====>");
                                                    }
                                                }
                                            });

                                }
                            });

                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                } else if ("5".equalsIgnoreCase(orderStatus)) {   //再次购买

                    // Buy again through button2 opens the cart with no bundle, unlike button3,
                    // which passes a source page.
                    new HomeAboutBiz(activity).buyAgain(

                            UserManager.getInstance().getToken(), data.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<CountBean>() {
                                @Override
                                public void onCompleted() {

                                    Logger.d("请求结束=====>");

                                }

                                @Override
                                public void onError(Throwable e) {

                                    DToast.showLong(R.string.request_error);

                                }

                                @Override
                                public void onNext(CountBean result) {

                                    if (result.isSuccess() && result.isData()) {

                                        Logger.d("请求成功=====>" + result.toString());

                                        // After a successful add to the cart, the cart fragment is
                                        // opened through the activity's container, which needs the
                                        // activity to be a BaseActivity.
                                        DToast.showLong("已加入购物袋");

                                        ((BaseActivity)activity).startContainerActivity(ShopCarFragmentV1.class.getCanonicalName());

                                    } else {

                                        DToast.showShort(result.getErrors().get(0).getMessage());
                                        Logger.d("请求获取数据失败=====>");
                                    }
                                }
                            });


                } else if ("6".equalsIgnoreCase(orderStatus) || "10".equalsIgnoreCase(orderStatus) || "7".equalsIgnoreCase(orderStatus)
                        || "8".equalsIgnoreCase(orderStatus)) {   //删除订单


                    // Delete for cancelled, refunded and closed orders. The dialog is the same as
                    // for 4 and 9, but its listeners are lambdas.
                    final NormalDialog dialog = new NormalDialog(activity);
                    dialog.isTitleShow(false)
                            .bgColor(Color.parseColor("#f1f2f4"))
                            .cornerRadius(15)
                            .content("确定要删除订单吗？")
                            .contentGravity(Gravity.CENTER)
                            .contentTextColor(Color.parseColor("#000000"))
                            .dividerColor(Color.parseColor("#33000000"))
                            .btnTextSize(15.5f, 15.5f)
                            .btnText("取消", "确定")
                            .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                            .btnPressColor(Color.parseColor("#f1f2f4"))
                            .widthScale(0.7f)
                            .showAnim(new BounceTopEnter());

                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);

                    // The first lambda only dismisses. The second dismisses and then sends the
                    // delete.
                    dialog.setOnBtnClickL(
                            () -> dialog.dismiss(),
                            () -> {
                                dialog.dismiss();
                                new HomeAboutBiz(activity).delOrder(

                                        UserManager.getInstance().getToken(),
                                        data.getId())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<CountBean>() {
                                            @Override
                                            public void onCompleted() {

                                                Logger.d("请求结束=====>");

                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                                // On error this path shows the request_error string,
                                                // not the exception text.
                                                DToast.showLong(R.string.request_error);

                                            }

                                            @Override
                                            public void onNext(CountBean result) {

                                                if (result.isSuccess() && result.isData()) {

                                                    Logger.d("请求成功=====>" + result.toString());

                                                    DToast.showLong("删除订单成功");

                                                    mOnItemClickListener.notifyData();

                                                } else {

                                                    DToast.showShort(result.getErrors().get(0).getMessage());
                                                    Logger.d("请求获取数据失败=====>");
                                                }
                                            }
                                        });

                            });
                    // Same finishing check as the other dialogs, so nothing is shown on an
                    // activity that is closing.
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                }
            }
        });

        //第3个按钮监听
        button3.setOnClickListener(new View.OnClickListener() {
            // Only buy again is wired to the third button. Any status outside the six listed makes
            // the tap do nothing.
            @Override
            public void onClick(View v) {

                // These six statuses are the ones for which the bar shows "buy again" as the third
                // button, on completed, cancelled, refunded and closed orders.
                if ("4".equalsIgnoreCase(orderStatus) || "9".equalsIgnoreCase(orderStatus) || "6".equalsIgnoreCase(orderStatus) || "10".equalsIgnoreCase(orderStatus)
                        || "7".equalsIgnoreCase(orderStatus) || "8".equalsIgnoreCase(orderStatus)) {   //再次购买

                    // The user token and the order id go to buyAgain, and the result comes back on
                    // the main thread.
                    new HomeAboutBiz(activity).buyAgain(

                            UserManager.getInstance().getToken(), data.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<CountBean>() {
                                @Override
                                public void onCompleted() {

                                    Logger.d("请求结束=====>");

                                }

                                @Override
                                public void onError(Throwable e) {

                                    Logger.d("请求失败=====>" + e);
                                    // Like the first delete path, errors here show the raw
                                    // exception text.
                                    DToast.showLong("请求错误" + e);

                                }

                                @Override
                                public void onNext(CountBean result) {

                                    if (result.isSuccess() && result.isData()) {

                                        Logger.d("请求成功=====>" + result.toString());

                                        DToast.showLong("已加入购物袋");

                                        // The bundle tells the cart screen it was opened from the
                                        // order list. The value is fixed text.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("sourcePage", "订单列表");
                                        ((BaseActivity)activity).startContainerActivity(ShopCarFragmentV1.class.getCanonicalName(), bundle);

                                    } else {

                                        DToast.showShort(result.getErrors().get(0).getMessage());
                                        Logger.d("请求获取数据失败=====>");
                                    }
                                }
                            });

                }
            }
        });
    }

    /**
     * The host receives the pay tap with the row position, the order and the button text.
     */
    public interface ButtonClickListener {

        /**
         * The buttonText is the text showButton put on the first button for status "1", so the
         * host can compare it to decide what to do.
         */
        void onClick(int position, MallOrderEntity mallOrderEntity, String buttonText);

    }


}
