/*
 * Shows a whole order as a single row, or as no row until setData supplies an order. Binding hides
 * the split views, puts a new MyOrderDetailsAdapter for the order's items into the row's nested
 * list, and wires the logistics button. queryLogistic shows a loading indicator and fetches
 * express info with the user's token and the order's logistics company and tracking numbers. It
 * then opens DialogLogisticsProcess or shows a toast. mContext must be a BaseActivity, because
 * both the loading calls and the dialog cast it.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.databinding.ItemOrderBymapDetailsItemBinding;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.widget.dialog.DialogLogisticsProcess;

import rx.Subscriber;

public class MyOrderDetailsBymapAdapter extends RecyclerView.Adapter<MyOrderBymapDetailsHolder> {
    private MallOrderEntity data;
    /**
     * Overwritten by each onCreateViewHolder, so it holds only the binding inflated most recently.
     */
    private ItemOrderBymapDetailsItemBinding binding;
    private MyOrderDetailsView view;
    private Context mContext;
    /**
     * Replaced on every bind by setRecycler.
     */
    private  MyOrderDetailsAdapter adapter;
    @NonNull
    @Override
    public MyOrderBymapDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_bymap_details_item, parent, false);
        return new MyOrderBymapDetailsHolder(binding, mContext);
    }

    /**
     * data must not be null, because data.toString() is called here. notifyDataSetChanged then
     * rebinds the single row.
     */
    public void setData(MallOrderEntity data) {
        this.data = data;
        Logger.d("OrderDetailDtosList===>"+data.toString());
        notifyDataSetChanged();
    }

    public MyOrderDetailsBymapAdapter(Context mContext) {
        this.view = view;
        this.mContext = mContext;
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull MyOrderBymapDetailsHolder holder, int position) {
        Logger.d(" data.getOrderStatus()====="+data.getOrderStatus());

        // These views are hidden on every bind.
        holder.order_rl_split.setVisibility(View.GONE);
        holder.ll_order_split.setVisibility(View.GONE);
        holder.id_show_view.setVisibility(View.GONE);
        //显示商品信息
        setRecycler(holder.myorder_bymap_details_recy,data);
        //查询物流
        holder.logistics_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logistics are looked up only when the order has at least one item. The query
                // uses the order-level company number and trade number, not per-item values.
                if (data.getMallOrderDetailDtos() != null && data.getMallOrderDetailDtos().size() > 0) {
                    queryLogistic(data.getSyncOsLogistics(), data.getSyncOsLogisticsTradeNo(), true);

                } else {
                    DToast.showLong("暂无物流信息");
                }
            }
        });

    }
    public void queryLogistic(String logisticsCompanyNo, String logisticsNum, boolean isShowLogisticsIcon) {
        //查询物流信息
        ((BaseActivity) mContext).showLoading();
        new HomeAboutBiz(mContext).getExpressInfoByCodeAndNo(UserManager.getInstance().getToken(), logisticsCompanyNo, logisticsNum)
                .subscribe(new Subscriber<ExpressInfoByCodeAndNoEntity>() {
                    // Loading is dismissed on completion and also on error, so the indicator
                    // closes in both cases.
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) mContext).dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).dismissLoading();
                        DToast.showShort("未获取到物流信息");
                    }

                    @Override
                    public void onNext(ExpressInfoByCodeAndNoEntity logisticsEntity) {
                        // A success with data opens the dialog. A success with null data shows "no
                        // logistics" as a long toast. Anything else shows the message of the first
                        // ErrorsBean in getErrors.
                        if (logisticsEntity.isSuccess() && logisticsEntity.getData() != null) {
                            ExpressInfoByCodeAndNoEntity.DataBean responseData = logisticsEntity.getData();
                            if (responseData != null) {
                                DialogLogisticsProcess dialogLogisticsProcess = new DialogLogisticsProcess((Activity) mContext, responseData, isShowLogisticsIcon);
                                // A tap outside the dialog closes it.
                                dialogLogisticsProcess.setCanceledOnTouchOutside(true);
                                dialogLogisticsProcess.show();
                            } else {
                                DToast.showShort("未获取到物流信息");
                            }
                        } else if(logisticsEntity.isSuccess() && logisticsEntity.getData() == null) {
                            DToast.showLong("暂无物流信息");
                        }else {
                            DToast.showShort(((ErrorsBean) logisticsEntity.getErrors().get(0)).getMessage());
                        }
                    }
                });
    }


    /**
     * A new layout manager and a new item adapter are created on every bind, so the nested list
     * always reflects the current data.
     */
    private void setRecycler(RecyclerView myorder_bymap_details_recy, MallOrderEntity data) {
        myorder_bymap_details_recy.setLayoutManager(new LinearLayoutManager(myorder_bymap_details_recy.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MyOrderDetailsAdapter(mContext,data);
        myorder_bymap_details_recy.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        // Returns 1 for any non-null order, whatever number of items it holds.
        return data == null ? 0 : 1;
    }
}
