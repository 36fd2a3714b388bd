/*
 * Shows a list of coupons in a RecyclerView and decides, for each row, whether its use checkbox
 * reads as usable. Rows come from userCouponList when fromNewOrderFlag is set and that list has
 * entries, otherwise from data. Each bind styles the row by the coupon's effect scope, then
 * setUseCbByCouponStatus sets the label and checked state from couponFlag, isGiftCoupon, the cart
 * products and allPrice. A click on a usable checkbox either passes the coupon back to the hosting
 * context, which must implement ItemClickCallBack, or hands it to CouponClickHelper, and then logs
 * an analytics event. The expanded state of each rules panel is stored on its bean, so recycled
 * rows reopen as the user left them.
 */
package com.dorrefen.foreoasianapp.shop.coupon.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.bean.GetSeriesBySkuIdEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.databinding.ItemCouponLayoutBinding;
import com.dorrefen.foreoasianapp.helper.CouponClickHelper;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Rows are created from item_coupon_layout through data binding and filled by onBindViewHolder;
 * all eligibility checks run during binding, so changing cart contents or allPrice needs a rebind
 * to show up.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponHolder> {

    private Context mContext;
    /**
     * Backing list for the ordinary mode; it starts empty rather than null, so addData can append
     * to it before any updateData call.
     */
    private List<CouponListItemBean> data = new ArrayList<>();
    /**
     * Backing list for the order-checkout mode; only the eight-argument constructor or an update
     * method sets it, so it stays null after the six-argument constructor.
     */
    private ArrayList<CouponListItemBean> userCouponList;
    /**
     * Cart lines scanned by the series and warrantysku checks to find products a coupon applies
     * to.
     */
    private ArrayList<ShopcarProductBean> shopcarProductList;
    private boolean couponFlag;
    private boolean fromNewOrderFlag;
    private boolean isGiftCoupon;

    /**
     * The hosting Context is cast to this type on click, so any screen using the adapter with
     * couponFlag or in the non-gift path must implement it or the click throws ClassCastException.
     */
    public interface ItemClickCallBack {
        void returnCoupon(CouponListItemBean couponListItemBean);
    }

    /**
     * Order total compared against the threshold of an order-scope deduction coupon; series
     * coupons use their own sum of matching cart lines instead.
     */
    private double allPrice;
    /**
     * Holds only the binding of the most recently inflated row; each onCreateViewHolder call
     * overwrites it.
     */
    private ItemCouponLayoutBinding binding;
    private boolean warrantyskuFlag;
    /**
     * Constant state of the first row's original background, kept so every row can get a fresh
     * copy of it back after the series scope has replaced it with a solid color.
     */
    private Drawable.ConstantState bgCouponDefault;
    /**
     * Separate flag so the capture happens once even when the captured background was null.
     */
    private boolean bgCouponDefaultSaved;


    public CouponAdapter(Context context, boolean warrantyskuFlag, boolean couponFlag, double allPrice, boolean isGiftCoupon,ArrayList<ShopcarProductBean> shopcarProductList) {
        mContext = context;
        this.warrantyskuFlag = warrantyskuFlag;
        this.couponFlag = couponFlag;
        this.isGiftCoupon = isGiftCoupon;
        this.allPrice = allPrice;
        this.shopcarProductList = shopcarProductList;
    }

    public CouponAdapter(Context context, boolean warrantyskuFlag, boolean couponFlag, double allPrice, boolean isGiftCoupon, ArrayList<ShopcarProductBean> shopcarProductList,
                         ArrayList<CouponListItemBean> userCouponList,
                         boolean fromNewOrderFlag) {
        mContext = context;
        this.warrantyskuFlag = warrantyskuFlag;
        this.couponFlag = couponFlag;
        this.isGiftCoupon = isGiftCoupon;
        this.allPrice = allPrice;
        this.shopcarProductList = shopcarProductList;
        this.userCouponList = userCouponList;
        this.fromNewOrderFlag = fromNewOrderFlag;
    }

    /**
     * Inflates one row and, on the first call only, records the background of rl_bg_coupon before
     * any binding has changed it.
     */
    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), R.layout.item_coupon_layout, parent, false);
        CouponHolder holder = new CouponHolder(binding);
        if (!bgCouponDefaultSaved) {
            Drawable bg = holder.rl_bg_coupon.getBackground();
            // A ConstantState is kept rather than the Drawable itself because one Drawable
            // instance should not be attached to several views; newDrawable later gives each row
            // its own copy.
            bgCouponDefault = bg != null ? bg.getConstantState() : null;
            bgCouponDefaultSaved = true;
        }
        return holder;
    }

    /**
     * Restores the layout's original background, or clears it when none was captured; binding
     * calls this before styling so a recycled row that showed a series coupon does not keep the
     * #B471FF color.
     */
    private void resetCouponBackground(CouponHolder holder) {
        holder.rl_bg_coupon.setBackground(bgCouponDefault != null ? bgCouponDefault.newDrawable() : null);
    }

    @Override
    public void onBindViewHolder(final CouponHolder holder, final int position) {
        holder.ll_coupon_data.setVisibility(View.VISIBLE);
        // Checkout mode is chosen only when the flag is set and the list has entries; getItemCount
        // returns 0 for an empty checkout list, so the data branch is not reached with an
        // out-of-range position in that case.
        if (fromNewOrderFlag && userCouponList.size() > 0) {
            CouponListItemBean couponListItemBean = userCouponList.get(position);
            holder.setData(couponListItemBean);
            // The position tag is written on every bind so a recycled checkbox never carries the
            // index of an earlier row.
            holder.use_cb.setTag(position);
            String couponEffectScope = couponListItemBean.getCouponEffectScope();
            // Default left-side layout is set first and only the warrantysku branch swaps it, so
            // every other scope gets the standard layout even on a recycled row.
            holder.rlLeftcouponLayout.setVisibility(View.VISIBLE);
            holder.rlLeftcouponWarranty10Layout.setVisibility(View.INVISIBLE);
            resetCouponBackground(holder);
            if ("warrantysku".equals(couponEffectScope)) {
                holder.rlLeftcouponLayout.setVisibility(View.INVISIBLE);
                holder.rlLeftcouponWarranty10Layout.setVisibility(View.VISIBLE);
                holder.couponView.setBackgroundResource(R.drawable.bg_coupon_10_left);
                // For warrantysku coupons, warrantyskuFlag picks between the #71BDC3 and #6D5CFF
                // checkbox styles; the same flag also forces the label to unusable in
                // setViewTextAndStatus.
                if (warrantyskuFlag) {
                    holder.use_cb.setBackgroundResource(R.drawable.selector_color_blue_cb_bg);
                    holder.use_cb.setTextColor(Color.parseColor("#71BDC3"));
                } else {
                    holder.use_cb.setBackgroundResource(R.drawable.selector_color_series_cb_bg);
                    holder.use_cb.setTextColor(Color.parseColor("#6D5CFF"));
                }
                holder.series_img.setVisibility(View.GONE);
                holder.ivDorrefenIcon.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, couponListItemBean.getCouponImg(), holder.ivDorrefenIcon);
            } else if ("series".equals(couponEffectScope)) {
                //系列券
                holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type2);
                holder.use_cb.setBackgroundResource(R.drawable.selector_color_series_cb_bg);
                holder.use_cb.setTextColor(Color.parseColor("#6D5CFF"));
                holder.rl_bg_coupon.setBackgroundColor(Color.parseColor("#B471FF"));
                holder.series_img.setVisibility(View.VISIBLE);
                holder.ivDorrefenIcon.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, couponListItemBean.getCouponImg(), holder.series_img);
            } else if ("sku".equals(couponEffectScope)) {
                holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type1);
                holder.use_cb.setBackgroundResource(R.drawable.selector_color_red_cb_bg);
                holder.use_cb.setTextColor(Color.parseColor("#ffa423"));
                holder.series_img.setVisibility(View.GONE);
                holder.ivDorrefenIcon.setVisibility(View.GONE);
            } else {
                holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type1);
                holder.use_cb.setBackgroundResource(R.drawable.selector_color_red_cb_bg);
                holder.use_cb.setTextColor(Color.parseColor("#ffa423"));
                holder.series_img.setVisibility(View.GONE);
                holder.ivDorrefenIcon.setVisibility(View.GONE);
            }

            // Saves the scope color before setUseCbByCouponStatus can switch the text to #BABABA,
            // so it can be put back below when the bean says the coupon is usable.
            int scopeTextColor = holder.use_cb.getCurrentTextColor();
            setUseCbByCouponStatus(holder, couponListItemBean);
            holder.tv_use_desc.setText(couponListItemBean.getCouponDesc());
            // Reads the panel's current visibility to decide the direction and writes the result
            // to the bean, because the view alone would lose it when the row is recycled.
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
            // Reapplies the stored open state so a rebound row shows the same panel and arrow as
            // before scrolling.
            if (couponListItemBean.isOpen()) {
                holder.ll_bottom.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, R.drawable.gray_arrow_top, holder.iv_arrow);
            } else {
                holder.ll_bottom.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, R.drawable.gray_arrow_down, holder.iv_arrow);
            }
            // In checkout mode the server-side isCanUse flag has the final say, overwriting the
            // label and checked state computed by setUseCbByCouponStatus; the click handler later
            // reads this label, so it also decides whether a click is accepted.
            if (couponListItemBean.isCanUse()) {
                holder.use_cb.setText("立即使用");
                holder.use_cb.setTextColor(scopeTextColor);
                holder.use_cb.setChecked(true);
            } else {
                holder.use_cb.setText("不可使用");
                holder.use_cb.setTextColor(Color.parseColor("#BABABA"));
                holder.use_cb.setChecked(false);
            }
        } else {
            // Ordinary mode follows the same styling steps as checkout mode but keeps the label,
            // color and checked state produced by setUseCbByCouponStatus, with no isCanUse
            // override.
            CouponListItemBean couponListItemBean = data.get(position);
            holder.setData(couponListItemBean);
            holder.use_cb.setTag(position);
            String couponEffectScope = couponListItemBean.getCouponEffectScope();
            holder.rlLeftcouponLayout.setVisibility(View.VISIBLE);
            holder.rlLeftcouponWarranty10Layout.setVisibility(View.INVISIBLE);
            resetCouponBackground(holder);
            if ("warrantysku".equals(couponEffectScope)) {
                holder.rlLeftcouponLayout.setVisibility(View.INVISIBLE);
                holder.rlLeftcouponWarranty10Layout.setVisibility(View.VISIBLE);
                holder.couponView.setBackgroundResource(R.drawable.bg_coupon_10_left);
                if (warrantyskuFlag) {
                    holder.use_cb.setBackgroundResource(R.drawable.selector_color_blue_cb_bg);
                    holder.use_cb.setTextColor(Color.parseColor("#71BDC3"));
                } else {
                    holder.use_cb.setBackgroundResource(R.drawable.selector_color_series_cb_bg);
                    holder.use_cb.setTextColor(Color.parseColor("#6D5CFF"));
                }
                holder.series_img.setVisibility(View.GONE);
                holder.ivDorrefenIcon.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, couponListItemBean.getCouponImg(), holder.ivDorrefenIcon);
            } else if ("series".equals(couponEffectScope)) {
                //系列券
                holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type2);
                holder.use_cb.setBackgroundResource(R.drawable.selector_color_series_cb_bg);
                holder.use_cb.setTextColor(Color.parseColor("#6D5CFF"));
                holder.rl_bg_coupon.setBackgroundColor(Color.parseColor("#B471FF"));
                holder.series_img.setVisibility(View.VISIBLE);
                holder.ivDorrefenIcon.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, couponListItemBean.getCouponImg(), holder.series_img);
            } else if ("sku".equals(couponEffectScope)) {
                holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type1);
                holder.use_cb.setBackgroundResource(R.drawable.selector_color_red_cb_bg);
                holder.use_cb.setTextColor(Color.parseColor("#ffa423"));
                holder.series_img.setVisibility(View.GONE);
                holder.ivDorrefenIcon.setVisibility(View.GONE);
            } else {
                holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type1);
                holder.use_cb.setBackgroundResource(R.drawable.selector_color_red_cb_bg);
                holder.use_cb.setTextColor(Color.parseColor("#ffa423"));
                holder.series_img.setVisibility(View.GONE);
                holder.ivDorrefenIcon.setVisibility(View.GONE);
            }

            setUseCbByCouponStatus(holder, couponListItemBean);
            holder.tv_use_desc.setText(couponListItemBean.getCouponDesc());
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
        }
    }

    /**
     * Sets the checkbox label to 立即使用 (use now) or 不可使用 (not usable); warrantyskuFlag overrides
     * canUse and always yields not usable. The usable path leaves the text color alone, so the
     * scope color chosen during binding stays in place.
     */
    public void setViewTextAndStatus(CheckBox tv, boolean canUse) {
        if (warrantyskuFlag) {
            tv.setText("不可使用");
            tv.setTextColor(Color.parseColor("#BABABA"));
            tv.setChecked(false);
        } else {
            if (canUse) {
                tv.setText("立即使用");
                tv.setChecked(true);
            } else {
                tv.setText("不可使用");
                tv.setTextColor(Color.parseColor("#BABABA"));
                tv.setChecked(false);
            }
        }


    }

    /**
     * couponFlag skips every eligibility check and always marks the coupon usable; otherwise gift
     * coupons use the category-only rule and other coupons the cart-based rule in setCouponStatus.
     * The click listener is attached on every bind, replacing the one from the row's earlier use.
     */
    public void setUseCbByCouponStatus(final CouponHolder holder, final CouponListItemBean couponListItemBean) {

        if (couponFlag) {
            holder.use_cb.setText("立即使用");
            holder.use_cb.setChecked(true);
        } else {
            if (isGiftCoupon) {
                setGiftCouponStatus(holder, couponListItemBean);
            } else {
                setCouponStatus(holder, couponListItemBean);
            }
        }


        holder.use_cb.setOnClickListener(new View.OnClickListener() {
            private String id;

            @Override
            public void onClick(View view) {
                // The label text is the only usability state the listener consults, so an unusable
                // coupon is unchecked again and nothing else happens.
                if ("不可使用".equals(holder.use_cb.getText())) {
                    holder.use_cb.setChecked(false);
                    return;
                }
                Logger.d("===================couponFlag====>" + couponFlag + "=====" + fromNewOrderFlag + "=====" + userCouponList.size());
                // With couponFlag, a checkout-mode list with entries returns the coupon to the
                // host; otherwise CouponClickHelper handles it, given a supplier that always
                // yields 卡券包 as the source.
                if (couponFlag) {
                    //从订单结算进入的优惠券
                    if (fromNewOrderFlag && userCouponList.size() > 0) {
                        holder.use_cb.setChecked(true);
                        ((ItemClickCallBack) mContext).returnCoupon(couponListItemBean);
                        Logger.d("=======================>" + couponListItemBean);
                    } else {
                        CouponClickHelper.getInstance().onClick(mContext, couponListItemBean, () -> "卡券包");
                    }

                } else {
                    if ("不可使用".equals(holder.use_cb.getText())) {
                        holder.use_cb.setChecked(false);
                        return;
                    }
                    // Non-couponFlag clicks always return the coupon to the host through
                    // ItemClickCallBack.
                    holder.use_cb.setChecked(true);
                    ((ItemClickCallBack) mContext).returnCoupon(couponListItemBean);
                    Logger.d("=======================>" + couponListItemBean);
                }

                // The analytics event runs after either path, so every click that passes the label
                // check is logged with the coupon name.
                Map<String, String> map = new HashMap<>();
                map.put("coupon", couponListItemBean.getCouponName());
                UmAnalyzeUtils.logEvent(mContext,
                        "ec.me.coupon.use",
                        map);
            }
        });
    }

    /**
     * Opens ContainerActivity with no extra arguments.
     */
    public void startContainerActivity(String className) {
        startContainerActivity(className, null);
    }

    /**
     * ContainerActivity receives the fragment class name under "fragment" and, only when args is
     * non-null, the bundle under "bundle".
     */
    public void startContainerActivity(String className, Bundle args) {
        Intent intent = new Intent(mContext, ContainerActivity.class);
        intent.putExtra("fragment", className);
        if (null != args) {
            intent.putExtra("bundle", args);
        }
        mContext.startActivity(intent);
    }

    /**
     * Decides usability for non-gift coupons when couponFlag is off. Category "2" is rejected
     * first; after that the effect scope picks the check (order, series or warrantysku), and any
     * other scope is unusable.
     */
    private void setCouponStatus(CouponHolder holder, CouponListItemBean couponListItemBean) {
        String couponCategory = couponListItemBean.getCouponCategory();
        String couponEffectScope = couponListItemBean.getCouponEffectScope();
        String couponTypeEffect = couponListItemBean.getCouponTypeEffect();
        String couponType = couponListItemBean.getCouponType();
        // Every comparison here uses equalsIgnoreCase, so values such as "ORDER" match as well,
        // unlike the case-sensitive scope checks in onBindViewHolder.
        if ("2".equalsIgnoreCase(couponCategory)) {
            //不可用--不支持
            setViewTextAndStatus(holder.use_cb, false);
        } else if ("order".equalsIgnoreCase(couponEffectScope)) {//type = "order"  -- 全购物车商品
            if ("deduction".equalsIgnoreCase(couponType)) {//抵扣券 typeEffect = "满额|减额"
                // The regex escape is needed because a bare | means alternation; for "100|20",
                // split[0] is the threshold 100 and split[1] the reduction 20. A non-numeric part
                // makes parseDouble throw NumberFormatException.
                String[] split = couponTypeEffect.split("\\|");
                if (split != null && split.length >= 2) {
                    double fillAmount = Double.parseDouble(split[0]);//使用金额条件
                    double reduceAmount = Double.parseDouble(split[1]);//减去金额
                    // Threshold is inclusive: with "100|20", allPrice 100 or 120 is usable and
                    // 99.9 is not; reduceAmount only feeds the log.
                    if (allPrice >= fillAmount) {
                        Logger.d("allPrice:" + allPrice + "订单类型券 - 抵扣券 - 符合满减 - 可使用 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        //可使用
                        setViewTextAndStatus(holder.use_cb, true);
                    } else {
                        Logger.d("allPrice:" + allPrice + "订单类型券 - 抵扣券 - 不符合满减最低使用标准 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        //不可用--不支持
                        setViewTextAndStatus(holder.use_cb, false);
                    }
                } else {
                    //不可用--不支持
                    setViewTextAndStatus(holder.use_cb, false);
                    Logger.d("订单类型券 - 抵扣券格式错误");
                }
            } else {
                //不可用--不支持
                Logger.d("订单折扣券没有");
                setViewTextAndStatus(holder.use_cb, false);
            }
        } else if ("series".equalsIgnoreCase(couponEffectScope)) {
            //系列券判断
            ArrayList<ShopcarProductBean> list = getCanUseSeriesProducts(couponListItemBean);
            if (list.size() == 0) {
                //不可用--不支持
                Logger.d("没有符合系列券使用的产品");
                setViewTextAndStatus(holder.use_cb, false);
                return;
            }
            //可用商品的总金额
            double money = 0;
            for (ShopcarProductBean shopcarProductBean : list) {
                String activityPrice;
                if (StrUtil.isNotEmpty(shopcarProductBean.getItemsBean().getActivityPrice())) {
                    activityPrice = shopcarProductBean.getItemsBean().getActivityPrice();
                } else {
                    // An empty activity price is treated as "0.0", which the check below then
                    // replaces with the sell price; for example, an empty activity price, sell
                    // price "199" and quantity "2" add 398.
                    activityPrice = "0.0";
                }
                String price = shopcarProductBean.getItemsBean().getMallSkuSellPrice();
                if (Double.parseDouble(activityPrice) == 0) {
                    activityPrice = price;
                }
                int shoppingCartSkuCount = Integer.parseInt(shopcarProductBean.getItemsBean().getShoppingCartSkuCount());
                money += (Double.parseDouble(activityPrice) * shoppingCartSkuCount);
            }
            if ("deduction".equalsIgnoreCase(couponType)) {//抵扣券 typeEffect = "满额|减额"
                String[] split = couponTypeEffect.split("\\|");
                if (split != null && split.length >= 2) {
                    double fillAmount = Double.parseDouble(split[0]);//使用金额条件
                    double reduceAmount = Double.parseDouble(split[1]);//减去金额
                    // Same inclusive threshold test as the order scope, but against the
                    // matching-line sum: with "300|50", a sum of 398 is usable and 250 is not.
                    if (money >= fillAmount) {
                        Logger.d("money:" + money + "订单类型券 - 抵扣券 - 符合满减 - 可使用 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        //可使用
                        setViewTextAndStatus(holder.use_cb, true);
                    } else {
                        Logger.d("money:" + money + "订单类型券 - 抵扣券 - 不符合满减最低使用标准 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        //不可用--不支持
                        setViewTextAndStatus(holder.use_cb, false);
                    }
                } else {
                    //不可用--不支持
                    setViewTextAndStatus(holder.use_cb, false);
                    Logger.d("系列类型券 - 抵扣券格式错误");
                }
            } else {
                //不可用--不支持
                Logger.d("系列折扣券没有");
                setViewTextAndStatus(holder.use_cb, false);
            }

        } else if ("warrantysku".equalsIgnoreCase(couponEffectScope)) {
            //10元券
            ArrayList<ShopcarProductBean> list = getCanUseSkuProducts(couponListItemBean);
            Collections.sort(list);
            // An empty match list is only logged; the count below then stays 0, which makes a
            // discount coupon unusable.
            if (list.size() == 0) {
                Logger.d("没有符合系列券使用的产品");
            }
            //sku数量
            int skuCount = 0;
            for (ShopcarProductBean shopcarProductBean : list) {
                int count = Integer.parseInt(shopcarProductBean.getItemsBean().getShoppingCartSkuCount());
                skuCount += count;
            }
            if ("discount".equalsIgnoreCase(couponType)) {//折扣卡券逻辑
                int couponCount = Integer.parseInt(couponListItemBean.getCouponEffectCount());//卡券可用数量
                // Number of coupon uses is the smaller of matched quantity and couponEffectCount;
                // for example, 3 matched items with a count of 2 give 2, and 0 matched items give
                // 0, which is unusable.
                int allCouponNum = skuCount > couponCount ? couponCount : skuCount;
                if (allCouponNum > 0) {
                    //可使用
                    setViewTextAndStatus(holder.use_cb, true);
                } else {
                    //不可用--不支持
                    setViewTextAndStatus(holder.use_cb, false);

                }
            } else {
                //不可用--不支持
                Logger.d("sku类型券没有");
                setViewTextAndStatus(holder.use_cb, false);

            }

        } else {
            //不可用--不支持
            Logger.d("不是订单类型券--不支持");
            setViewTextAndStatus(holder.use_cb, false);
        }
    }

    /**
     * Returns the cart lines whose series id appears in the coupon's effect detail, parsed as a
     * JSON array of strings, for example ["s1","s2"]. Lines keep their cart order, and the detail
     * is parsed again for every cart line.
     */
    private ArrayList<ShopcarProductBean> getCanUseSeriesProducts(CouponListItemBean couponListItemBean) {
        ArrayList<ShopcarProductBean> list = new ArrayList<>();
        //通过系列Id遍历购物车商品 找到可用卡券的
        for (ShopcarProductBean productBean : shopcarProductList) {
            String couponEffectDetail = couponListItemBean.getCouponEffectDetail();
            Gson gson = new Gson();
            List<String> seriesIds = gson.fromJson(couponEffectDetail, new TypeToken<List<String>>() {
            }.getType());
            boolean contains = seriesIds.contains(productBean.getItemsBean().getSeriesId());
            if (contains) {
                list.add(productBean);
            }
        }
        return list;
    }

    /**
     * Same scan as getCanUseSeriesProducts, but the parsed list is compared with each line's item
     * id; the local name seriesIds holds those ids here.
     */
    private ArrayList<ShopcarProductBean> getCanUseSkuProducts(CouponListItemBean couponListItemBean) {
        ArrayList<ShopcarProductBean> list = new ArrayList<>();
        //通过商品Id遍历购物车商品 找到可用卡券的
        for (ShopcarProductBean productBean : shopcarProductList) {
            String couponEffectDetail = couponListItemBean.getCouponEffectDetail();
            Gson gson = new Gson();
            List<String> seriesIds = gson.fromJson(couponEffectDetail, new TypeToken<List<String>>() {
            }.getType());
            boolean contains = seriesIds.contains(productBean.getItemsBean().getId());
            if (contains) {
                list.add(productBean);
            }
        }
        return list;
    }

    /**
     * Gift coupons depend on category alone: "1" is unusable and every other value, including
     * null, is usable, still subject to the warrantyskuFlag override in setViewTextAndStatus.
     */
    private void setGiftCouponStatus(CouponHolder holder, CouponListItemBean couponListItemBean) {

        String couponCategory = couponListItemBean.getCouponCategory();
        String couponEffectScope = couponListItemBean.getCouponEffectScope();
        String couponTypeEffect = couponListItemBean.getCouponTypeEffect();
        String couponType = couponListItemBean.getCouponType();
        if ("1".equalsIgnoreCase(couponCategory)) {
            //不可用--不支持
            setViewTextAndStatus(holder.use_cb, false);
        } else {
            setViewTextAndStatus(holder.use_cb, true);
        }
    }


    /**
     * Count comes from userCouponList whenever fromNewOrderFlag is set, even when empty, and from
     * data otherwise, with null treated as 0.
     */
    @Override
    public int getItemCount() {
        if (fromNewOrderFlag) {
            return userCouponList != null ? userCouponList.size() : 0;
        }
        return data != null ? data.size() : 0;
    }

    /**
     * Points both data and userCouponList at the same list object, so either mode shows it; the
     * cast throws ClassCastException if newData is not an ArrayList.
     */
    public void updateData(List<CouponListItemBean> newData) {
        data = newData;
        userCouponList = (ArrayList<CouponListItemBean>) newData;
        notifyDataSetChanged();
    }

    /**
     * Empties the previously held list object in place before replacing the field, so any other
     * reference to that object, such as data after updateData shared it, sees it emptied too.
     */
    public void updateDataToCoupon(List<CouponListItemBean> newData) {
        userCouponList.clear();
        userCouponList = (ArrayList<CouponListItemBean>) newData;
        notifyDataSetChanged();
    }

    /**
     * Appends to data and announces only the inserted range; with 10 rows already counted and 5
     * added, rows 10 to 14 are reported as inserted.
     */
    public void addData(List<CouponListItemBean> dataList) {
        int positionStart = getItemCount();
        int itemCount = dataList != null ? dataList.size() : 0;
        data.addAll(dataList);
        Logger.d("fragmen传过来的数据：" + dataList.toString());
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Loads one product series and opens its detail page; the hosting context must be a
     * BaseActivity, because it is cast to show and hide the loading indicator.
     */
    private void getMallSeriesList(String id) {
        ((BaseActivity) mContext).showLoading();
        // Results are delivered on the main thread, so the callbacks below can touch views, show
        // toasts and start activities directly.
        new HomeAboutBiz(mContext).v2GetSeriesPageBySeriesId(UserManager.getInstance().getToken(), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetSeriesBySkuIdEntity>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) mContext).dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).dismissLoading();
                        Logger.d("请求失败=====>" + e);
                    }

                    @Override
                    public void onNext(GetSeriesBySkuIdEntity mallSeriesListBeanBaseBean) {
                        // Success with data opens EShopGoodsdetailsActivity tagged with source
                        // page 卡券包; success with null data shows the 该商品已下架 toast; any other
                        // result shows the message of the first error in the response.
                        if (mallSeriesListBeanBaseBean.isSuccess() && mallSeriesListBeanBaseBean.getData() != null) {
                            Logger.d("请求成功=====>" + mallSeriesListBeanBaseBean.toString());
                            MallSeriesListBean listBean = mallSeriesListBeanBaseBean.getData();
                            Intent intent = new Intent(mContext, EShopGoodsdetailsActivity.class);
                            intent.putExtra("info", listBean);
                            intent.putExtra("sourcePage", "卡券包");
                            mContext.startActivity(intent);
                        } else if (mallSeriesListBeanBaseBean.isSuccess() && mallSeriesListBeanBaseBean.getData() == null) {
                            DToast.showLong("该商品已下架");
                        } else {
                            DToast.showShort(((ErrorsBean) mallSeriesListBeanBaseBean.getErrors().get(0)).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }
                });
    }
}
