package com.dorrefen.foreoasianapp.shop.shopcarv1.bean;

import com.dorrefen.foreoasianapp.shop.bean.v2shop.MallV1ShoppingCart;
import com.dorrefen.foreoasianapp.widget.cartlayout.bean.ICartItem;

/**
 * Cart row of one sku (item type 2). itemId is the shopping-cart id, groupId the index of the cart
 * entry the sku came in, callApiTime the phone time of the cart reply, which the countdowns use
 * to age the server's currentTime. joinMemberPrice is -1 when the sku has no member price.
 */
public class GoodsBean implements ICartItem {

    private String itemId;
    private int itemType;
    private boolean checked;
    private int groupId;
    private String goods_name;
    private double goods_price;
    private int goods_amount;
    private double joinMemberPrice = -1;
    private MallV1ShoppingCart mallV1ShoppingCartList;
    private long callApiTime;

    @Override
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(int goods_amount) {
        this.goods_amount = goods_amount;
    }

    public double getJoinMemberPrice() {
        return joinMemberPrice;
    }

    public void setJoinMemberPrice(double joinMemberPrice) {
        this.joinMemberPrice = joinMemberPrice;
    }

    public MallV1ShoppingCart getMallV1ShoppingCartList() {
        return mallV1ShoppingCartList;
    }

    public void setMallV1ShoppingCartList(MallV1ShoppingCart mallV1ShoppingCartList) {
        this.mallV1ShoppingCartList = mallV1ShoppingCartList;
    }

    public long getCallApiTime() {
        return callApiTime;
    }

    public void setCallApiTime(long callApiTime) {
        this.callApiTime = callApiTime;
    }
}
