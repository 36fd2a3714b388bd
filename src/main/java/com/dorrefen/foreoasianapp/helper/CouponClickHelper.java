/*
 * Turns a tap on a coupon into navigation, choosing the target screen from the coupon's effect
 * scope and its JSON list of affected ids. A coupon that covers several items, or has an unknown
 * scope, opens the shop tab of MainActivity. A single series opens goods details, a single sku
 * opens order payment, and a warranty coupon opens a fragment inside ContainerActivity. The class
 * is a lazily created singleton with no state of its own. The two onClick families, one for
 * CouponListItemBean and one for MallUserCouponDto, hold identical logic, so a change to one must
 * be copied to the other.
 */
package com.dorrefen.foreoasianapp.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MallUserCouponDto;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.BuySkuListRequest;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderActivity;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.view.WarrantyNewShopListFragment;
import com.dorrefen.bleforeo.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CouponClickHelper {

    private static CouponClickHelper instance;

    private CouponClickHelper() {
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static CouponClickHelper getInstance() {
        if (instance == null) {
            instance = new CouponClickHelper();
        }
        return instance;
    }

    /**
     * 优惠券点击事件
     */
    public void onClick(Context mContext, CouponListItemBean couponListItemBean) {
        // A null listener means the goods-details screen never receives a sourcePage extra.
        onClick(mContext, couponListItemBean, null);
    }


    public void onClick(Context mContext, CouponListItemBean couponListItemBean,
                        OnCouponClickListener listener) {
        // Calling equals on the literal keeps a null scope from throwing and sends it to the final
        // else branch, the shop tab.
        if ("series".equals(couponListItemBean.getCouponEffectScope())) {
            String skuid = couponListItemBean.getCouponEffectDetail();
            // couponEffectDetail must be a JSON array of strings; for example ["A","B"] gives size
            // 2 and opens the shop tab, while [] matches neither size check, so nothing happens.
            List<String> couponEffectDetail = new Gson().fromJson(skuid, new TypeToken<List<String>>() {
            }.getType());
            if (couponEffectDetail.size() > 1) {
                // The event announces the shop tab before MainActivity is started with the same
                // tab id, so a MainActivity that is already running can switch to that tab as
                // well.
                RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("RadioButtonId", R.id.rb_shop_page);
                mContext.startActivity(intent);
                Logger.d("=======================>" + R.id.rb_shop_page);
            } else if (couponEffectDetail.size() == 1) {
                // With exactly one id, the id is treated as a series id for the goods-details
                // screen.
                Intent intent = new Intent(mContext, EShopGoodsdetailsActivity.class);
                if (listener != null && listener.getSourcePage() != null) {
                    intent.putExtra("sourcePage", listener.getSourcePage());
                }
                intent.putExtra("seriesId", couponEffectDetail.get(0));
                mContext.startActivity(intent);
            }

        } else if ("sku".equals(couponListItemBean.getCouponEffectScope())) {
            // The sku scope parses the same JSON array format as the series scope.
            String skuid = couponListItemBean.getCouponEffectDetail();
            List<String> couponEffectDetail = new Gson().fromJson(skuid, new TypeToken<List<String>>() {
            }.getType());
            if (couponEffectDetail.size() > 1) {
                RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
               Intent intent = new Intent(mContext, MainActivity.class);
               intent.putExtra("RadioButtonId", R.id.rb_shop_page);
               mContext.startActivity(intent);
               Logger.d("=======================>" + R.id.rb_shop_page);
            } else if (couponEffectDetail.size() == 1) {

                // A single sku goes straight to order payment as a one-entry buy list built from
                // "1" and that sku id, and the coupon id is passed along.
                List<BuySkuListRequest.BuySkuListBean> buySkuList = new ArrayList<>();
                buySkuList.add(new BuySkuListRequest.BuySkuListBean("1", couponEffectDetail.get(0)));
                NewPayOrderActivity.start(mContext, buySkuList, null, 1,
                        couponListItemBean.getId());
            }
        } else if ("warrantysku".equals(couponListItemBean.getCouponEffectScope())) {

            // The raw detail string and count are passed unparsed, together with the whole bean,
            // which putSerializable requires to be Serializable.
            Bundle args = new Bundle();
            args.putString("couponEffectDetail", couponListItemBean.getCouponEffectDetail());
            args.putString("couponEffectCount", couponListItemBean.getCouponEffectCount());
            args.putSerializable("couponListItemBean", couponListItemBean);
            // This overload adds FLAG_ACTIVITY_NEW_TASK by default.
            startContainerActivity(mContext, WarrantyNewShopListFragment.class.getCanonicalName(), args);

        } else {
            // This branch catches every other scope, including null and empty.
            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817,R.id.rb_shop_page));
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("RadioButtonId",R.id.rb_shop_page);
            mContext.startActivity(intent);
            Logger.d("=======================>" + R.id.rb_shop_page);
        }
    }

    /**
     * 优惠券点击事件
     */
    public void onClick(Context mContext, MallUserCouponDto couponListItemBean) {
        onClick(mContext, couponListItemBean, null);
    }


    /**
     * This method mirrors the CouponListItemBean version branch for branch, with the same JSON
     * expectations and extras.
     */
    public void onClick(Context mContext, MallUserCouponDto couponListItemBean,
                        OnCouponClickListener listener) {
        if ("series".equals(couponListItemBean.getCouponEffectScope())) {
            String skuid = couponListItemBean.getCouponEffectDetail();
            List<String> couponEffectDetail = new Gson().fromJson(skuid, new TypeToken<List<String>>() {
            }.getType());
            if (couponEffectDetail.size() > 1) {
                RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("RadioButtonId", R.id.rb_shop_page);
                mContext.startActivity(intent);
                Logger.d("=======================>" + R.id.rb_shop_page);
            } else if (couponEffectDetail.size() == 1) {
                Intent intent = new Intent(mContext, EShopGoodsdetailsActivity.class);
                if (listener != null && listener.getSourcePage() != null) {
                    intent.putExtra("sourcePage", listener.getSourcePage());
                }
                intent.putExtra("seriesId", couponEffectDetail.get(0));
                mContext.startActivity(intent);
            }

        } else if ("sku".equals(couponListItemBean.getCouponEffectScope())) {
            String skuid = couponListItemBean.getCouponEffectDetail();
            List<String> couponEffectDetail = new Gson().fromJson(skuid, new TypeToken<List<String>>() {
            }.getType());
            if (couponEffectDetail.size() > 1) {
                RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("RadioButtonId", R.id.rb_shop_page);
                mContext.startActivity(intent);
                Logger.d("=======================>" + R.id.rb_shop_page);
            } else if (couponEffectDetail.size() == 1) {

                List<BuySkuListRequest.BuySkuListBean> buySkuList = new ArrayList<>();
                buySkuList.add(new BuySkuListRequest.BuySkuListBean("1", couponEffectDetail.get(0)));
                NewPayOrderActivity.start(mContext, buySkuList, null, 1,
                        couponListItemBean.getId());
            }
        } else if ("warrantysku".equals(couponListItemBean.getCouponEffectScope())) {

            Bundle args = new Bundle();
            args.putString("couponEffectDetail", couponListItemBean.getCouponEffectDetail());
            args.putString("couponEffectCount", couponListItemBean.getCouponEffectCount());
            args.putSerializable("couponListItemBean", couponListItemBean);
            startContainerActivity(mContext, WarrantyNewShopListFragment.class.getCanonicalName(), args);

        } else {
            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817,R.id.rb_shop_page));
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("RadioButtonId",R.id.rb_shop_page);
            mContext.startActivity(intent);
            Logger.d("=======================>" + R.id.rb_shop_page);
        }
    }


    /**
     * The short overloads default to no bundle and to adding FLAG_ACTIVITY_NEW_TASK.
     */
    public void startContainerActivity(Context context, String fragmentName) {
        startContainerActivity(context, fragmentName, null, true);
    }

    public void startContainerActivity(Context context, String fragmentName, boolean neeedFlagNewTask) {
        startContainerActivity(context, fragmentName, null, neeedFlagNewTask);
    }

    public void startContainerActivity(Context context, String fragmentName, Bundle bundle) {
        startContainerActivity(context, fragmentName, bundle, true);
    }

    /**
     * ContainerActivity reads the fragment class name from the "fragment" extra; the "bundle"
     * extra is added only when arguments are given.
     */
    public void startContainerActivity(Context context, String fragmentName, Bundle bundle, boolean neeedFlagNewTask) {
        Intent intentNews = new Intent(context, ContainerActivity.class);
        intentNews.putExtra("fragment", fragmentName);
        if (bundle != null) {
            intentNews.putExtra("bundle", bundle);
        }
        // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // Context; setFlags replaces any flags already on the intent.
        if (neeedFlagNewTask) {// 增加判断，有些场景下可能不需要添加此标识
            intentNews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intentNews);
    }

    /**
     * The listener only supplies the sourcePage extra for the goods-details screen.
     */
    public interface OnCouponClickListener {
        String getSourcePage();
    }
}
