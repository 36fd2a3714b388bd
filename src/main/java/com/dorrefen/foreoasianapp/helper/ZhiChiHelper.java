package com.dorrefen.foreoasianapp.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.bean.UserBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.HyperlinkListener;
import com.sobot.chat.utils.CommonUtils;
import com.sobot.chat.utils.LogUtils;

/**
 * Customer service (智齿/Sobot). The chat is opened for the signed-in user; opened from a product
 * or an order, that product or order is shown to the agent as the subject of the chat.
 */
public class ZhiChiHelper {

    public static void startSobotChat(Context context) {
        SobotApi.startSobotChat(context, userInformation());
    }

    public static void startSobotChat(Activity activity, MallV1ShoppingCartListBean goods) {
        Information information = userInformation();
        if (goods != null) {
            ConsultingContent content = new ConsultingContent();
            content.setSobotGoodsTitle(goods.getMallSkuName());
            content.setSobotGoodsImgUrl(goods.getMallSkuMainImg());
            content.setSobotGoodsDescribe(goods.getMallSkuSubtitle());
            content.setSobotGoodsLable("￥" + goods.getMallSkuSellPrice());
            content.setSobotGoodsFromUrl("seriesId=" + goods.getSeriesId());
            information.setConsultingContent(content);
        }
        SobotApi.startSobotChat(activity, information);
    }

    public static void startSobotChat(Activity activity, MallOrderEntity order) {
        Information information = userInformation();
        if (order != null) {
            ConsultingContent content = new ConsultingContent();
            content.setSobotGoodsTitle("订单号：" + order.getShowOrderId());
            content.setSobotGoodsDescribe(order.getCreateDate());
            content.setSobotGoodsLable("￥" + order.getOrderPayAmount());
            content.setSobotGoodsFromUrl("orderId=" + order.getId());
            information.setConsultingContent(content);
        }
        SobotApi.startSobotChat(activity, information);
    }

    /**
     * The user signed out: the chat forgets them.
     */
    public static void outCurrentUserZCLibInfo(Context context) {
        SobotApi.exitSobotChat(context);
    }

    /**
     * Links tapped in the chat: "orderId=…" opens the order, "seriesId=…" the product, a phone
     * number the dialer.
     */
    public static void setHyperlinkListener(final Activity activity) {
        SobotApi.setHyperlinkListener(new HyperlinkListener() {
            @Override
            public void onUrlClick(String urlString) {
                // 接收超链地址
                LogUtils.i("点击了超链接，urlString=" + urlString);
                if (!TextUtils.isEmpty(urlString) && urlString.contains("=")) {
                    String key = urlString.split("=", -1)[0];
                    String value = urlString.split("=", -1)[1];
                    if ("orderId".equals(key) && !TextUtils.isEmpty(value)) {
                        //跳转到订单详情
                        Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
                        intent.putExtra("orderId", value);
                        activity.startActivity(intent);
                    } else if ("seriesId".equals(key) && !TextUtils.isEmpty(value)) {
                        //跳转到商品详情
                        Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                        intent.putExtra("seriesId", value);
                        activity.startActivity(intent);
                    }
                }
            }

            @Override
            public void onEmailClick(String email) {
                // 接收邮箱地址
                LogUtils.i("点击了邮件，email=" + email);
            }

            @Override
            public void onPhoneClick(String phone) {
                // 接收电话号码
                LogUtils.i("点击了电话，phone=" + phone);
                CommonUtils.callUp(phone, activity);
            }
        });
    }

    /**
     * The signed-in user as the chat knows them; empty when nobody is signed in.
     */
    private static Information userInformation() {
        Information information = new Information();
        UserBean user = UserManager.getInstance().getUserBean();
        if (user != null) {
            information.setPartnerid(String.valueOf(user.getId()));
            information.setUser_nick(user.getName());
            information.setUser_tels(user.getMobile());
        }
        return information;
    }
}
