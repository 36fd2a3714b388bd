/*
 * Holds observable fields for a data-bound coupon view. setData copies a CouponListItemBean into
 * name, usable text, expiry, charm value and display name, then calls notifyChange. The fragment
 * creates it with a Context and binds it as the layout model without calling setData.
 */
package com.dorrefen.foreoasianapp.shop.seckillallshop;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * description：优惠券列表item
 */
public class SeckillAllShopViewModule extends BaseViewModel {

    public final ObservableField<CouponListItemBean> data = new ObservableField<>();
    private SeckillAllShopContract.Presenter mPresenter;
    public Context context;
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> canUse = new ObservableField<>();
    public ObservableField<String> endDate = new ObservableField<>();
    public ObservableField<String> charmValue = new ObservableField<>();
    public ObservableField<String> couponShowName = new ObservableField<>();
    /**
     * Read by setCanUse for the coupon scope, so setData stores it before calling setCanUse.
     */
    private CouponListItemBean dataToSeries;

    public SeckillAllShopViewModule() {
    }

    public SeckillAllShopViewModule(Context context) {
        this.context = context;
    }

    /**
     * A null bean is ignored, and every field keeps its previous value.
     */
    public void setData(CouponListItemBean data) {
        if (data != null) {
            dataToSeries = data;
            this.data.set(data);
            Logger.d("adapter数据：" + data.toString());
            setCouponShowName(data.getCouponShowName());
            setName(data.getCouponTypeEffect());
            setCanUse(data.getCouponTypeEffect());
            setEndDate(data.getExpiredDay());
            setCharmValue(data.getUserExchangePoint());
            notifyChange();
        }
    }

    /**
     * The input is pipe-separated, and the field gets the second part truncated to an int. For
     * example, "100|20.5" gives "20". At least two parts are required.
     */
    public void setName(String name) {
        String[] split = name.split("\\|");
        for (String s : split) {
            this.name.set(((int) Double.parseDouble(split[1])) + "");
        }
    }

    /**
     * Uses the same pipe format. Scope "series" shows the discount from the second part; any other
     * scope shows the threshold from the first. For "100|20" that gives 20 off or 100 required.
     * Calling this before setData leaves dataToSeries null.
     */
    public void setCanUse(String canUse) {
        String[] split = canUse.split("\\|");
        for (String s : split) {
            if ("series".equals(dataToSeries.getCouponEffectScope())) {
                this.canUse.set("优惠" + ((int) Double.parseDouble(split[1])) + "元");
            } else {
                this.canUse.set("满" + ((int) Double.parseDouble(split[0])) + "元可用");
            }
        }
    }

    /**
     * An empty value clears the field; otherwise the field shows the expiry as a number of days.
     */
    public void setEndDate(String endDate) {
        if (StrUtil.isEmpty(endDate)) {
            this.endDate.set("");
        } else {
            this.endDate.set("有效期：" + endDate + "天");
        }
    }

    public String timeStamp2Date(String seconds, String format) {
        // Null, empty or the literal text "null" gives an empty string, and a missing format
        // defaults to date plus time.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds + "000").longValue() / 1000));
    }

    public void setCharmValue(String value) {
        this.charmValue.set(value + "魅力值");
    }

    public void setCouponShowName(String couponShowName) {
        this.couponShowName.set(couponShowName);
    }

}
