/*
 * Routes a tap on the banner at a given list position according to that banner's link type. Type
 * "1" opens its link in a web page, with or without share data, and logs an analytics event. Type
 * "2" opens a goods details screen for the link, and type "3" opens the coupon screen only when
 * the link is "couponTypeList". Any other or empty link type does nothing. The lazily created
 * singleton holds no state, so callers just pass the context, position and list to
 * handleBannerClick.
 */
package com.dorrefen.foreoasianapp.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.bean.ShareEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.shop.bean.BannerList;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerClickHandler {

    private static BannerClickHandler instance;

    private BannerClickHandler() {
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized BannerClickHandler getInstance() {
        if (instance == null) {
            instance = new BannerClickHandler();
        }
        return instance;
    }

    /**
     * position must be a valid index into bannerLists. The web branch casts context to Activity,
     * so callers that can reach a type "1" banner must pass an Activity.
     */
    public void handleBannerClick(Context context, int position, List<BannerList> bannerLists) {
        if (StringUtils.isNotEmpty(bannerLists.get(position).getLinkType())
                && "1".equals(bannerLists.get(position).getLinkType())) {

            if (StringUtils.isNotEmpty(bannerLists.get(position).getLinkType())) {
                // Only an isShare of exactly "0" opens the plain page. Any other value, null
                // included, takes the share path.
                if ("0".equals(bannerLists.get(position).getIsShare())) {
                    UserManager.getInstance().goWeb((Activity) context, bannerLists.get(position).getLink());
                } else {
                    // The share entity is filled from the same banner's share title, description,
                    // link and small icon.
                    ShareEntity shareEntity = new ShareEntity(bannerLists.get(position).getShareTitle(), bannerLists.get(position).getShareDescription(), bannerLists.get(position).getShareLink(), bannerLists.get(position).getShareSmallIcon());
                    UserManager.getInstance().goWebWithShare((Activity) context, bannerLists.get(position).getLink(), shareEntity);
                }
                // The analytics event records the banner id and title and is sent only for type
                // "1" banners.
                Map<String, String> map = new HashMap<String, String>();
                map.put("BannerId", bannerLists.get(position).getId() + "");
                map.put("BannerName", bannerLists.get(position).getBannerTitle());
                MobclickAgent.onEvent(context, "HomePage.EnterBanner", map);
            }
        } else if (StringUtils.isNotEmpty(bannerLists.get(position).getLinkType())
                && "2".equals(bannerLists.get(position).getLinkType())) {

            // For type "2" the banner's link field carries the series id of the goods to show.
            Intent intent = new Intent(context, EShopGoodsdetailsActivity.class);
            intent.putExtra("seriesId", bannerLists.get(position).getLink());
            context.startActivity(intent);

        } else if (StringUtils.isNotEmpty(bannerLists.get(position).getLinkType())
                && "3".equals(bannerLists.get(position).getLinkType())) {

            // Any other link value for type "3" is ignored.
            if ("couponTypeList".equals(bannerLists.get(position).getLink())) {
                Intent intent = new Intent(context, CharmValueToCouponActivity.class);
                context.startActivity(intent);
            }
        }
    }
}
