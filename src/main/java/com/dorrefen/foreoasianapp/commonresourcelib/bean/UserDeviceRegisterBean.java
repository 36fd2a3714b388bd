/*
 * Carries the registration form to the server as a Gson body, with each annotated field written
 * under its SerializedName key. The two constructors fill different subsets. One fills cardNo, and
 * the other fills id and name instead. Any field the chosen constructor skips stays null until a
 * setter fills it. The bean then goes to the host app through CommonEventInterface's register and
 * update callbacks.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean;

import com.dorrefen.common.model.Device;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the device registration and device update calls. osDevileryDate holds the purchase date
 * as epoch milliseconds until the update call rewrites it as yyyy-MM-dd. A non-empty cardNo sends
 * the registration through the scratch-card call. device is the app's own device and is not sent.
 */
public class UserDeviceRegisterBean implements Serializable {

    @SerializedName("buyChannel")
    private String buyChannel;
    @SerializedName("mac")
    private String mac;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("osDevileryDate")
    private String osDevileryDate;
    @SerializedName("osSalesChannel")
    private String osSalesChannel;
    @SerializedName("sn")
    private String sn;
    @SerializedName("b2bInvoice")
    private List<String> b2bInvoice;
    @SerializedName("cardNo")
    private String cardNo;
    @SerializedName("firmware")
    private String firmware;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * Because device is transient, Java serialization skips it too. A bean passed on as
     * Serializable therefore arrives with device null.
     */
    private transient Device device;

    /**
     * Registration of a found device.
     */
    public UserDeviceRegisterBean(String buyChannel, String mac, String email, String osDevileryDate,
                                  String osSalesChannel, String sn, List<String> b2bInvoice,
                                  String cardNo, String firmware) {
        // id and name stay null here. Gson omits null fields by default, so neither key appears in
        // a registration body.
        this.buyChannel = buyChannel;
        this.mac = mac;
        this.email = email;
        this.osDevileryDate = osDevileryDate;
        this.osSalesChannel = osSalesChannel;
        this.sn = sn;
        this.b2bInvoice = b2bInvoice;
        this.cardNo = cardNo;
        this.firmware = firmware;
    }

    /**
     * Update of a registered device, known by its id.
     */
    public UserDeviceRegisterBean(String buyChannel, String mac, String email, String osDevileryDate,
                                  String osSalesChannel, String sn, String firmware,
                                  List<String> b2bInvoice, String id, String name) {
        // cardNo stays null here. Note that the parameter order differs from the other
        // constructor: firmware comes before b2bInvoice.
        this.buyChannel = buyChannel;
        this.mac = mac;
        this.email = email;
        this.osDevileryDate = osDevileryDate;
        this.osSalesChannel = osSalesChannel;
        this.sn = sn;
        this.firmware = firmware;
        this.b2bInvoice = b2bInvoice;
        this.id = id;
        this.name = name;
    }

    public String getBuyChannel() {
        return buyChannel;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * mobile is set by neither constructor. Until this setter runs it is null and left out of the
     * body.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOsDevileryDate() {
        return osDevileryDate;
    }

    public void setOsDevileryDate(String osDevileryDate) {
        this.osDevileryDate = osDevileryDate;
    }

    public String getOsSalesChannel() {
        return osSalesChannel;
    }

    public void setOsSalesChannel(String osSalesChannel) {
        this.osSalesChannel = osSalesChannel;
    }

    public String getSn() {
        return sn;
    }

    public List<String> getB2bInvoice() {
        return b2bInvoice;
    }

    public void setB2bInvoice(List<String> b2bInvoice) {
        this.b2bInvoice = b2bInvoice;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getId() {
        return id;
    }

    /**
     * This setter is the only way to give a bean built by the registration constructor an id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
