/*
 * Shows coupons that can be bought with charm points as a RecyclerView list, and carries out the
 * exchange. onBindViewHolder styles each row by the coupon's scope and restores whether its rules
 * panel is expanded. It enables the exchange button only when userPoints covers that coupon's
 * price. Tapping an enabled button opens a confirm dialog; confirming posts the exchange request,
 * and on success the adapter calls back through CharmAction so the host can refresh its points.
 * The context passed to the constructor must be a BaseActivity, because the dialog and loading
 * calls cast it.
 */
package com.dorrefen.foreoasianapp.shop.charmvalue.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.databinding.ItemCoupontocharmLayoutBinding;
import com.dorrefen.foreoasianapp.shop.bean.CountBean;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestExchangeBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class CharmToCouponAdapter extends RecyclerView.Adapter<CharmToCouponHolder> {

    /**
     * Rows shown on screen. updateData swaps in a new list object, while addData appends to
     * whatever list is current.
     */
    private List<CouponListItemBean> data = new ArrayList<>();
    private Context mContext;
    private ItemCoupontocharmLayoutBinding binding;

    /**
     * Charm points the user holds. Every row compares this value with its own price, so
     * setUserPoints rebinds all rows after changing it.
     */
    public int userPoints;

    /**
     * Called after a successful exchange without a null check, so it must be set before any
     * exchange can complete.
     */
    public CharmAction charmAction;

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
        notifyDataSetChanged();
    }


    public CharmToCouponAdapter(Context context, int userPoints) {
        mContext = context;
        this.userPoints = userPoints;

    }

    @Override
    public CharmToCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_coupontocharm_layout, parent, false);
        return new CharmToCouponHolder(binding);

    }

    @Override
    public void onBindViewHolder(CharmToCouponHolder holder, final int position) {

        CouponListItemBean couponListItemBean = data.get(position);

        holder.setData(couponListItemBean);

        // Rows whose scope is "series" get the purple style and a series image; any other scope,
        // including null, gets the orange style and hides that image. Each branch sets every one
        // of these attributes, so a recycled view keeps none of its previous row's style.
        if ("series".equals(couponListItemBean.getCouponEffectScope())) {
            holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type2);
            holder.exchange_cb.setBackgroundResource(R.drawable.selector_color_series_cb_bg);
            holder.exchange_cb.setTextColor(Color.parseColor("#8D65FF"));
            holder.series_img.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, couponListItemBean.getCouponImg(), holder.series_img);
        } else {
            holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type1);
            holder.exchange_cb.setBackgroundResource(R.drawable.selector_color_red_cb_bg);
            holder.exchange_cb.setTextColor(Color.parseColor("#ffa423"));
            holder.series_img.setVisibility(View.GONE);
        }

        holder.tv_use_desc.setText(couponListItemBean.getCouponDesc());
        // The expanded state is written to the bean as well as the view, so a row that scrolls
        // away and is rebound reopens the same way.
        holder.ll_use_rules.setOnClickListener(view -> {
            if (holder.ll_bottom.getVisibility() == View.VISIBLE) {
                couponListItemBean.setOpen(false);
                holder.ll_bottom.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, R.drawable.gray_arrow_down, holder.iv_arrow);
            } else {
                couponListItemBean.setOpen(true);
                holder.ll_bottom.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, R.drawable.gray_arrow_top, holder.iv_arrow);
            }
        });
        if (couponListItemBean.isOpen()) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, R.drawable.gray_arrow_top, holder.iv_arrow);

        } else {
            holder.ll_bottom.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, R.drawable.gray_arrow_down, holder.iv_arrow);

        }

        GlideUtils.loadImage(mContext, data.get(position).getCouponImg(), holder.customImage_img);
        // The price arrives as a string and must parse as an int. For example, with 500 points a
        // coupon priced "300" shows "立即兑换" (exchange now) and is checked, while one priced "600"
        // shows "魅力值不足" (not enough charm) in grey and is unchecked.
        String userExchangePoint = couponListItemBean.getUserExchangePoint();
        if (userPoints >= Integer.parseInt(userExchangePoint)) {
            holder.exchange_cb.setChecked(true);
            holder.exchange_cb.setText("立即兑换");
        } else {
            holder.exchange_cb.setText("魅力值不足");
            holder.exchange_cb.setTextColor(mContext.getResources().getColor(R.color.color999999));
            holder.exchange_cb.setChecked(false);
        }

        holder.exchange_cb.setTag(position);
        holder.exchange_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap decides by the label set at bind time, not by userPoints, so this string
                // must match the one above. A tap while short of points only forces the box back
                // to unchecked.
                if ("魅力值不足".equals(holder.exchange_cb.getText())) {
                    holder.exchange_cb.setChecked(false);
                } else {
                    holder.exchange_cb.setChecked(true);
                    NormalDialogCustomAttr(userExchangePoint, position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The given list becomes the adapter's own list, so later addData calls append into the
     * caller's list.
     */
    public void updateData(List<CouponListItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * New rows are appended at the old end, e.g. 10 existing and 5 new items insert positions 10
     * to 14. A null list adds nothing.
     */
    public void addData(List<CouponListItemBean> date) {
        int size = getItemCount();
        int newDateSize = 0;
        if (date != null) {
            newDateSize = date.size();
            this.data.addAll(date);
        }
        Logger.d("fragmen传过来的数据：" + date);
        notifyItemRangeInserted(size, newDateSize);
    }


    /**
     * Raised once for each successful exchange.
     */
    public interface CharmAction {
        void changeCharm();
    }

    public void setCharmAction(CharmAction action) {
        charmAction = action;
    }

    /**
     * 普通样式
     */
    private void NormalDialogCustomAttr(String userExchangePoint, int position) {
        // Builds a centred confirm dialog that quotes the point cost. Only the right-hand "确定"
        // (confirm) button starts the exchange; "取消" (cancel) just closes the dialog.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.isTitleShow(false)//
                .bgColor(Color.parseColor("#f1f2f4"))//
                .cornerRadius(15)//
                .content("确定消耗" + userExchangePoint + "魅力值兑换此券？")//
                .contentGravity(Gravity.CENTER)//
                .contentTextColor(Color.parseColor("#000000"))//
                .dividerColor(Color.parseColor("#33000000"))//
                .btnTextSize(15.5f, 15.5f)//
                .btnText("取消", "确定")//
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))//
                .btnPressColor(Color.parseColor("#f1f2f4"))//
                .widthScale(0.7f)//
                .showAnim(new BounceTopEnter());//

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        exChangeCharmToCoupon(position);
                    }
                }
        );
        if (!((Activity) mContext).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Sends the coupon's id together with the user's token. The loading indicator opened here is
     * closed in onCompleted or onError. The position was captured at bind time, so it indexes data
     * as it stood then.
     */
    private void exChangeCharmToCoupon(int position) {
        RequestExchangeBean requestBean = new RequestExchangeBean(data.get(position).getId());
        ((BaseActivity) mContext).showLoading();
        new HomeAboutBiz(mContext).exChangeCharmToCoupon(UserManager.getInstance().getToken(), requestBean)
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) mContext).dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).dismissLoading();
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(CountBean entity) {
                        // On success, a toast and changeCharm let the host reload its points. On
                        // failure, only the first error's message is shown, so a failed reply must
                        // carry at least one error.
                        if (entity.isSuccess()) {
                            Logger.d("请求成功=====>" + entity.toString());
                            DToast.showLong("兑换成功");

                            charmAction.changeCharm();
                        } else {
                            ErrorsBean error = entity.getErrors().get(0);
                            DToast.showShort(error.getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }
                });
    }
}
