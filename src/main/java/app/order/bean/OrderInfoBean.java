/*
 * Plain data holder for an order's number, status, receiver name, phone and address, and remark.
 * Each field is a String with a getter and setter, no validation and no default, so a field stays
 * null until it is set.
 */
package app.order.bean;

public class OrderInfoBean {
    private String orderNo; //订单编号
    private String orderStatus;
    private String receiverName; //收件人
    private String receiverPhone; //收件人手机号
    private String receiverAddress; //收件人地址
    private String remark; //备注

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
