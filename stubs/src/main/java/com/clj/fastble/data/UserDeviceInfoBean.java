// Stand-in for the FastBle fork (com.clj.fastble): UserDeviceInfoBean, the full record of a registered product (the
// detail of ProductDeviceListBean), as the server returns it (read by Gson).
package com.clj.fastble.data;

import java.io.Serializable;
import java.util.List;

public class UserDeviceInfoBean implements Serializable {

    private Integer id;
    private String name;
    private Long registerDate;
    private Long buyDate;
    private String imgUrl;
    private String sn;
    private String mac;
    private String buyChannel;
    private String productId;
    private List<String> buyInvoice;
    private Object lastConnectDeviceVersion;
    private String warrantyPeriod;
    private Object bluetooth;
    private Integer isSupportWarranty;
    private Integer isExistWarranty;
    private String warrantyId;
    private String fullName;
    private String osSalesChannel;
    private Long createTime;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getRegisterDate() {
        return registerDate;
    }

    public Long getBuyDate() {
        return buyDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSn() {
        return sn;
    }

    public String getMac() {
        return mac;
    }

    public String getBuyChannel() {
        return buyChannel;
    }

    public String getProductId() {
        return productId;
    }

    public List<String> getBuyInvoice() {
        return buyInvoice;
    }

    public Object getLastConnectDeviceVersion() {
        return lastConnectDeviceVersion;
    }

    public String getWarrantyPeriod() {
        return warrantyPeriod;
    }

    public Object getBluetooth() {
        return bluetooth;
    }

    public Integer getIsSupportWarranty() {
        return isSupportWarranty;
    }

    public Integer getIsExistWarranty() {
        return isExistWarranty;
    }

    public String getWarrantyId() {
        return warrantyId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getOsSalesChannel() {
        return osSalesChannel;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
