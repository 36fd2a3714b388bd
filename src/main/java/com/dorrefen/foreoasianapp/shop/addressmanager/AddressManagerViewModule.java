/*
 * Bindable model for one address. setData fills the observable fields that layouts display and
 * formats each value as it is set. Null input is ignored, so the previous values stay in place.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.bleforeo.utils.Logger;

public class AddressManagerViewModule extends BaseObservable {
    public Context context;
    private AddressManagerContract.Presenter mPresenter;
    public final ObservableField<ListAddressBean> data = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> telPhone = new ObservableField<>();
    public ObservableField<String> receiverAddress = new ObservableField<>();

    public AddressManagerViewModule() {
    }

    public AddressManagerViewModule(Context mContext) {
        context = mContext;
    }

    public void setData(ListAddressBean addAddressBean) {
        if (addAddressBean != null) {
            data.set(addAddressBean);
            Logger.d("adapter数据：" + addAddressBean.toString());
            setName(addAddressBean.getReceiveName());
            setTelPhone(addAddressBean.getReceiveMobile());
            // The parts are joined with no separator, in province, city, area, detail order.
            setReceiverAddress(addAddressBean.getProvinceName()+addAddressBean.getCityName()+addAddressBean.getAreaName()+addAddressBean.getDetailAddress());
            // The fields were set one by one above; notifyChange also refreshes bindings that read
            // this object as a whole.
            notifyChange();
        }
    }


    public void setName(String name) {

        this.name.set("收货人：" + name);
    }

    public void setTelPhone(String telPhone) {
        // Masks the middle four of any eleven consecutive digits, so 13812345678 becomes
        // 138****5678; shorter numbers pass through unchanged.
        String telGone = telPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        this.telPhone.set( telGone + "");
    }

    public void setReceiverAddress(String receiverAddress) {

        this.receiverAddress.set(receiverAddress + "");
    }



    /**
     * 添加新地址点击事件
     */
    public void onClickAddAddress() {
    }
}
