/*
 * Maps the tracking of one parcel: data holds the carrier's name, phone and logo, the parcel
 * number, a status code and the list of tracking steps. Every value is text, deliverystatus
 * included, so its codes are compared as strings.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mallExpress/getExpressInfoByCodeAndNo: the tracking of one parcel.
 */
public class ExpressInfoByCodeAndNoEntity extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * deliverystatus: 0 picked up, 1 in transit, 2 out for delivery, 3 signed, 4 delivery failed,
     * 5 problem parcel, 6 returned.
     */
    public static class DataBean {

        @SerializedName("number")
        private String number;
        @SerializedName("expName")
        private String expName;
        @SerializedName("expPhone")
        private String expPhone;
        @SerializedName("logo")
        private String logo;
        /**
         * Being a String, a status listed above arrives as text such as "3", and a missing key
         * gives null rather than 0.
         */
        @SerializedName("deliverystatus")
        private String deliverystatus;
        /**
         * The tracking steps in the order the server sends them; null, not an empty list, when the
         * key is missing.
         */
        @SerializedName("list")
        private List<ListBean> list;

        public String getNumber() {
            return number;
        }

        public String getExpName() {
            return expName;
        }

        public String getExpPhone() {
            return expPhone;
        }

        public String getLogo() {
            return logo;
        }

        public String getDeliverystatus() {
            return deliverystatus;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One tracking step; time is "yyyy-MM-dd HH:mm:ss".
         */
        public static class ListBean {

            @SerializedName("time")
            private String time;
            @SerializedName("status")
            private String status;

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
