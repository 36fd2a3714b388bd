/*
 * Routes a banner tap to a screen by its linkType string: "1" opens link as a web page, "2" opens
 * goods details with link as the series id, and "3" opens an in-app page named by link. "0" is
 * accepted and ignored, while a null, empty or unknown type shows a toast asking the user to
 * update the app. The class is a lazily created, synchronized singleton with no state.
 */
package com.dorrefen.foreoasianapp.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.StrUtil;

/**
 * @function Banner 点击跳转处理
 */
public class DorrefenAppBannerClickManager {

    private static DorrefenAppBannerClickManager instance;
    private DorrefenAppBannerClickManager() {
    }

    public synchronized static DorrefenAppBannerClickManager getInstance() {
        if (instance == null) {
            instance = new DorrefenAppBannerClickManager();
        }
        return instance;
    }

    /**
     * @function 根据跳转类型打开对应页面
     *
     * @desc linkType 跳转类型 0-APP页面(不处理) 1-H5 2-商品详情 3-应用内页面
     */
    public void onClickStartActivity(Context mContext, String linkType, String link) {
        // With a null listener, goods details gets no sourcePage extra.
        onClickStartActivity(mContext, linkType, link, null);
    }

    /**
     * @function 根据跳转类型打开对应页面
     *
     * @desc linkType 跳转类型 0-APP页面(不处理) 1-H5 2-商品详情 3-应用内页面
     */
    public void onClickStartActivity(Context mContext, String linkType, String link, OnAppBannerClickListener listener) {
        //1-H5
        if (StrUtil.isNotEmpty(linkType) && "1".equals(linkType)) {
            /*link地址为H5链接*/
            UserManager.getInstance().goWeb((Activity)mContext, link);
        }
        //2-商品详情
        else if (StrUtil.isNotEmpty(linkType) && "2".equals(linkType)) {
            // The same seriesId and optional sourcePage extras are used by CouponClickHelper for
            // goods details.
            Intent intent = new Intent(mContext, EShopGoodsdetailsActivity.class);
            intent.putExtra("seriesId", link);
            if (listener != null && listener.getSourcePage() != null) {
                intent.putExtra("sourcePage", listener.getSourcePage());
            }
            mContext.startActivity(intent);
        }
        //3-应用内页面
        else if (StrUtil.isNotEmpty(linkType) && "3".equals(linkType)) {
            // Only "couponTypeList" is recognised for type "3"; any other link is silently
            // ignored.
            if ("couponTypeList".equals(link)) {
                    mContext.startActivity(new Intent(mContext, CharmValueToCouponActivity.class));
                return;
            }
        }
        //0-APP页面 不做处理
        else if (StrUtil.isNotEmpty(linkType) && "0".equals(linkType)) {
        }
        else {
            // The toast tells the user the app needs updating.
            DToast.showShort("APP版本需要更新噢");
        }
    }

    public interface OnAppBannerClickListener {
        String getSourcePage();
    }
}
