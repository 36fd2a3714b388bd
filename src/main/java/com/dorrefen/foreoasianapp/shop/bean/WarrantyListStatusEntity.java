/*
 * Models a warranty-status list response. It holds a success flag plus a list of entries, each
 * with an id, a warranty serial, a status string and a flag saying whether a warranty exists. Gson
 * fills it, and the getters and setters only store values.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarrantyListStatusEntity {


    /**
     * These have no annotation, so they map from JSON keys spelled exactly "success" and "data".
     */
    private boolean success;
    private java.util.List<WarrantyListStatusEntityDataData> data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setData(java.util.List<WarrantyListStatusEntityDataData> data) {
        this.data = data;
    }

    public java.util.List<WarrantyListStatusEntityDataData> getData() {
        return data;
    }

    public class WarrantyListStatusEntityDataData {

        private String id;
        /**
         * The annotations map camel-case JSON keys onto lower-case field names; id relies on its
         * field name instead.
         */
        @SerializedName("warrantySn")
        private String warrantysn;
        @SerializedName("warrantyStatus")
        private String warrantystatus;
        @SerializedName("existWarranty")
        private boolean existwarranty;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setWarrantystatus(String warrantystatus) {
            this.warrantystatus = warrantystatus;
        }

        public String getWarrantystatus() {
            return warrantystatus;
        }

        public void setWarrantysn(String warrantysn) {
            this.warrantysn = warrantysn;
        }

        public String getWarrantysn() {
            return warrantysn;
        }

        public void setExistwarranty(boolean existwarranty) {
            this.existwarranty = existwarranty;
        }

        public boolean getExistwarranty() {
            return existwarranty;
        }
    }
}
