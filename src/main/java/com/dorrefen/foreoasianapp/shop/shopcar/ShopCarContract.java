/*
 * Declares the cart screen's MVP pair. The view side is what the presenter calls back to show list
 * pages, open or close the SKU dialog, and start checkout or payment. The presenter side takes the
 * user's actions: select-all, delete, checkout, add to cart and SKU change.
 */
package com.dorrefen.foreoasianapp.shop.shopcar;

import com.dorrefen.foreoasianapp.bean.MallSkuListEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopCarListbean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;

import java.util.ArrayList;
import java.util.List;

public interface ShopCarContract {

    interface ShopCarView {
        /**
         * page becomes the fragment's current page for the next load-more.
         */
        void showCartList(ShopCarListbean listbean, int page, boolean more);  // 接口回调-展示购物车列表数据
        void checkout(); // 结算
        void goToPay(); // 付款，只能选择已部署的商品
        void showSkuDialog(String skuId, int currentCount, List<MallV1ShoppingCartListBean> dataList); // 展示sku选择弹窗
        void dismissSkuDialog(); // 关闭sku弹窗
    }

    interface ShopCarPresenter {
        void toggleSelectAll();// 全选
        void deleteSelected(); //删除
        void checkoutItems(ArrayList<ShopcarProductBean> items);// 结算
        void addToCart(String skuId, int num, String sku);// 添加购物车
        /**
         * ShopCarFragment.inputOrderMessage passes the chosen SKU bean's id as position, and the
         * quantity as count, e.g. 3 as "3".
         */
        void addSkuWithCount(String skuId, String position, String count);// 更换sku及数量
    }


}
