/*
 * Two levels, like the address page reply: getData().getData() yields the
 * MallV1ShoppingCartListBean rows of the page. Either step returns null when the reply omits its
 * "data" key.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mallShoppingCart/shoppingCartList: one page of the cart under data.data.
 */
public class ShopCarListbean extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("data")
        private List<MallV1ShoppingCartListBean> data;

        public List<MallV1ShoppingCartListBean> getData() {
            return data;
        }
    }
}
