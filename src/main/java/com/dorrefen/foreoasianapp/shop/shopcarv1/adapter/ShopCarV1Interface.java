/*
 * Callbacks for the cart screen: each success method receives the server's cart list after one
 * kind of cart change, alongside a plain refresh.
 */
package com.dorrefen.foreoasianapp.shop.shopcarv1.adapter;

import com.dorrefen.foreoasianapp.shop.bean.v2shop.V2ShoppingCart;

import java.util.List;

public interface ShopCarV1Interface {

    void  refresh();//刷新


    void onremoveSkuFromCartSuccess(List<V2ShoppingCart> cartServer);//删除单个sku
    void onModifyCartSkuSuccess(List<V2ShoppingCart> cartServer);//多选删除
    void onSkuCountAddSuccess(List<V2ShoppingCart> cartServer);//单个加
    void onskuCountRemoveSkuSuccess(List<V2ShoppingCart> cartServer);//单个减
}
