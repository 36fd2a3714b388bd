/*
 * Data-binding model for one coupon card. setData takes a CouponListItemBean, derives display
 * strings and sizes into observable fields, then calls notifyChange so bound views refresh. The
 * coupon effect string is pipe-separated, and setName and setCanUse read its parts by index.
 * setCanUse also reads the scope and type from the stored bean, so it depends on setData having
 * stored it first. The two click handlers start other activities from the held Context.
 */
package com.dorrefen.foreoasianapp.shop.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.shop.coupon.ggk.GGKScanActivity;
import com.dorrefen.bleforeo.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponViewModule extends BaseObservable {
    public final ObservableField<CouponListItemBean> data = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> canUse = new ObservableField<>();
    public ObservableField<Integer> showiIvLeftCouponNameTv = new ObservableField<>(0);
    public ObservableField<Integer> nameSize = new ObservableField<>(30);
    public ObservableField<String> endDate = new ObservableField<>();
    public ObservableField<String> charmValue = new ObservableField<>();
    public ObservableField<String> couponShowName = new ObservableField<>();
    public Context context;
    private CouponContract.Presenter mPresenter;
    private CouponListItemBean dataToSeries;

    public CouponViewModule() {

    }

    public CouponViewModule(Context context) {
        this.context = context;
    }

    /**
     * A null item is ignored, and the fields keep whatever they held before. The bean is stored
     * before setCanUse runs because setCanUse reads its scope and type.
     */
    public void setData(CouponListItemBean data) {
        if (data != null) {
            this.dataToSeries = data;
            this.data.set(data);
            Logger.d("adapter数据：" + data.toString());
            setCouponShowName(data.getCouponShowName());
            setName(data.getCouponTypeEffect());
            setCanUse(data.getCouponTypeEffect());
            setEndDate(data.getCouponExpiredDate());
            setCharmValue(data.getUserExchangePoint());
            notifyChange();
        }
    }

    public void setName(String _CouponTypeEffect) {
        // split takes a regex, so the pipe is escaped to split on a literal '|'. For "800|50" the
        // second part, 50, becomes the name and the icon area is shown. With no pipe the area is
        // hidden. Decimals are truncated, so "50.9" shows 50.
        String CouponTypeEffect[] = _CouponTypeEffect.split("\\|");
        if (CouponTypeEffect == null || CouponTypeEffect.length < 2) {
            showiIvLeftCouponNameTv.set(View.GONE);
        } else {
            for (String str : CouponTypeEffect) {
                showiIvLeftCouponNameTv.set(View.VISIBLE);
                name.set(((int) Double.parseDouble(CouponTypeEffect[1])) + "");
            }
        }
    }

    public void setCanUse(String _CouponTypeEffect) {
        String CouponTypeEffect[] = _CouponTypeEffect.split("\\|");
        // Scopes "series" and "warrantysku" format the same way. A discount shows the first part
        // divided by ten with integer division, so "85" gives "8折". Other types show the second
        // part, so "800|50" gives "优惠50元"; this case needs at least two parts. Any other scope
        // shows the first part as a minimum spend, "满800元可用".
        if (CouponTypeEffect != null && CouponTypeEffect.length >= 1) {
            for (String str : CouponTypeEffect) {
                if ("series".equals(dataToSeries.getCouponEffectScope())) {
                    if ("discount".equals(dataToSeries.getCouponType())) {
                        canUse.set(((int) Double.parseDouble(CouponTypeEffect[0])) / 10 + "折");
                    } else {
                        canUse.set("优惠" + ((int) Double.parseDouble(CouponTypeEffect[1])) + "元");
                    }

                } else if ("warrantysku".equals(dataToSeries.getCouponEffectScope())) {
                    if ("discount".equals(dataToSeries.getCouponType())) {
                        canUse.set(((int) Double.parseDouble(CouponTypeEffect[0])) / 10 + "折");
                    } else {
                        canUse.set("优惠" + ((int) Double.parseDouble(CouponTypeEffect[1])) + "元");
                    }
                } else {
                    canUse.set("满" + ((int) Double.parseDouble(CouponTypeEffect[0])) + "元可用");
                }

            }
        }
        // Discount coupons use the larger name text size, 70; all other coupons use 30.
        if ("discount".equals(dataToSeries.getCouponType())) {
            nameSize.set(70);
        } else {
            nameSize.set(30);
        }
    }

    public void setEndDate(String couponExpiredDate) {
        String format = "";
        // A null date still produces the label, with an empty date part.
        if (couponExpiredDate != null) {
            final String result = timeStamp2Date(couponExpiredDate, "yyyy-MM-dd");
            format = result;
        }
        endDate.set("截止时间：" + format);
    }

    public String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending three zeros and then dividing by 1000 gives back the parsed number, which Date
        // reads as milliseconds since the epoch. A non-numeric string throws
        // NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds + "000").longValue() / 1000L));
    }


    public void setCharmValue(String userExchangePoint) {
        charmValue.set(userExchangePoint + "魅力值");
    }

    public void setCouponShowName(String couponShowName) {
        this.couponShowName.set(couponShowName);
    }

    public void onClickToCharm() {
        Intent intent = new Intent(context, CharmValueToCouponActivity.class);
        context.startActivity(intent);

    }


    public void onClickToScan() {
        Intent intent = new Intent(context, GGKScanActivity.class);
        context.startActivity(intent);
    }
}
