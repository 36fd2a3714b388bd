// Stand-in for the FastBle fork (com.clj.fastble): ProductDeviceListBean, one product the user registered, as the
// server's device list returns it (read by Gson); detail carries the full record.
package com.clj.fastble.data;

import java.io.Serializable;

public class ProductDeviceListBean implements Serializable {

    private String mac;
    private String name;
    private String deviceName;
    private String sn;
    private String imgUrl;
    private Long buyDate;
    private String productId;
    private int isSupportWarranty;
    private UserDeviceInfoBean detail;
    // selection state of the warranty device list, not part of the server record
    private transient boolean check;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Long getBuyDate() {
        return buyDate;
    }

    public String getProductId() {
        return productId;
    }

    public int getIsSupportWarranty() {
        return isSupportWarranty;
    }

    public UserDeviceInfoBean getDetail() {
        return detail;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
