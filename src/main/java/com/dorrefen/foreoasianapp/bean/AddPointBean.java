/*
 * Gson-mapped response with a public success flag and a nested data object holding an addPoint
 * flag and a message; it inherits BaseBean's popup field.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddPointBean extends BaseBean {

    @SerializedName("data")
    public AddPointResult data;

    @SerializedName("success")
    public boolean success;


    public static class AddPointResult implements Serializable {
        @SerializedName("addPoint")
        public boolean addPoint;

        @SerializedName("msg")
        public String msg;
    }

}
