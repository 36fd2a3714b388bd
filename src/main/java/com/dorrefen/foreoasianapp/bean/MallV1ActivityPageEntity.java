/*
 * Gson maps data into the activity (an ActivityAndRelationDtoBean), its sku list, a list of cart
 * groups and two extras, currentTime and txt. The sku and cart entries use shop bean types rather
 * than classes of their own. currentTime is a long read straight from the reply.
 */
package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.shop.bean.ActivityAndRelationDtoBean;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.V1UserShoppingCartListEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of activityV1/getMallV1ActivityPage: the skus of a full-reduction activity with the
 * activity itself.
 */
public class MallV1ActivityPageEntity extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * currentTime is the server time of the reply for the countdown; txt the hint shown above the
     * list.
     */
    public static class DataBean {

        @SerializedName("activityAndRelationDto")
        private ActivityAndRelationDtoBean activityAndRelationDto;
        /**
         * Null when missing, and empty when the activity has no skus.
         */
        @SerializedName("mallV1ActivitySkuList")
        private List<MallV1ShoppingCartListBean> mallV1ActivitySkuList;
        /**
         * Groups come as V1UserShoppingCartListEntity items, separate from the flat sku list
         * above.
         */
        @SerializedName("mv1ShoppingCartGroupList")
        private List<V1UserShoppingCartListEntity> mv1ShoppingCartGroupList;
        /**
         * Defaults to 0 when the key is missing, so a countdown built on it then has no real
         * server time.
         */
        @SerializedName("currentTime")
        private long currentTime;
        @SerializedName("txt")
        private String txt;

        public ActivityAndRelationDtoBean getActivityAndRelationDto() {
            return activityAndRelationDto;
        }

        public List<MallV1ShoppingCartListBean> getMallV1ActivitySkuList() {
            return mallV1ActivitySkuList;
        }

        public List<V1UserShoppingCartListEntity> getMv1ShoppingCartGroupList() {
            return mv1ShoppingCartGroupList;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public String getTxt() {
            return txt;
        }
    }
}
