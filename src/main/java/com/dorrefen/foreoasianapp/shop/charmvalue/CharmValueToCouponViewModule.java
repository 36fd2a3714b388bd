/*
 * Exposes one coupon's display text as observable fields for data binding. setData copies a coupon
 * into the fields and derives the amount, usage condition, validity days and point cost from the
 * coupon's raw strings. It then notifies bound views.
 */
package com.dorrefen.foreoasianapp.shop.charmvalue;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CharmValueToCouponViewModule extends BaseViewModel {

    public Context context;
    public final ObservableField<CouponListItemBean> data = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> canUse = new ObservableField<>();
    public ObservableField<String> endDate = new ObservableField<>();
    public ObservableField<String> charmValue = new ObservableField<>();
    public ObservableField<String> couponShowName = new ObservableField<>();

    private CharmValueToCouponContract.Presenter mPresenter;
    private CouponListItemBean dataToSeries;

    public CharmValueToCouponViewModule() {
    }

    public CharmValueToCouponViewModule(Context context) {
        this.context = context;
    }

    /**
     * A null coupon leaves all fields as they were.
     */
    public void setData(CouponListItemBean couponListItemBean) {

        if (couponListItemBean != null) {
            // Stored first because setCanUse reads the coupon's effect scope from it.
            dataToSeries = couponListItemBean;
            data.set(couponListItemBean);

            Logger.d("adapter数据：" + couponListItemBean.toString());
            setCouponShowName(couponListItemBean.getCouponShowName());
            setName(couponListItemBean.getCouponTypeEffect());
            setCanUse(couponListItemBean.getCouponTypeEffect());
            setEndDate(couponListItemBean.getExpiredDay());
            setCharmValue(couponListItemBean.getUserExchangePoint());
            notifyChange();
        }
    }

    /**
     * Takes the part after the first "|" as a number and drops the fraction, so "100|20.5" gives
     * "20". The input needs at least two parts, or indexing fails.
     */
    public void setName(String name) {
        for (String str : name.split("\\|")) {
            this.name.set(
                    (int) Double.parseDouble(name.split("\\|")[1]) + "");
        }
    }

    public void setCanUse(String name) {
        for (String str : name.split("\\|")) {
            // With scope "series" the text uses the second part as a discount; otherwise it uses
            // the first part as a spending threshold. For "100|20" that gives 优惠20元 or 满100元可用.
            if ("series".equals(dataToSeries.getCouponEffectScope())) {
                this.canUse.set(
                        "优惠" + (int) Double.parseDouble(name.split("\\|")[1]) + "元");
            } else {
                this.canUse.set(
                        "满" + (int) Double.parseDouble(name.split("\\|")[0]) + "元可用");
            }
        }
    }

    /**
     * An empty value clears the text instead of showing a label with no number.
     */
    public void setEndDate(String mEndDate) {
        if (StrUtil.isEmpty(mEndDate)) {
            endDate.set("");
        } else {
            endDate.set("有效期：" + mEndDate + "天");
        }
    }

    // 时间戳转日期
    public String timeStamp2Date(String timestampString, String formats) {
        // Missing, empty and the literal "null" all return an empty string instead of failing in
        // Long.valueOf.
        if ((timestampString == null) || (timestampString.isEmpty()) || (timestampString.equals("null"))) {
            return "";
        }
        // Appending "000" and then dividing by 1000 cancel out: "1500" becomes 1500000 and then
        // 1500, which Date reads as milliseconds.
        Long timestamp = Long.valueOf(timestampString + "000");
        String date = "";
        String formatSimple;
        if ((formats == null) || (formats.isEmpty())) {
            formatSimple = "yyyy-MM-dd HH:mm:ss";
        } else {
            formatSimple = formats;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formatSimple);
        date = sdf.format(new Date(timestamp / 1000));

        return date;
    }

    public void setCharmValue(String charmValue) {
        this.charmValue.set(charmValue + "魅力值");
    }

    public void setCouponShowName(String couponShowName) {
        this.couponShowName.set(couponShowName);
    }
}
