/*
 * Holds only the callback that delivers a picked province, city and district, each as a name and
 * an id.
 */
package com.dorrefen.foreoasianapp.widget.wheelview;

/**
 * 省市区选择的结果回调。地址编辑页(AddressViewModule、AddressEditViewModel)实现它来接收选中的省、市、区名称和id
 */
public class ChangeAddressDialog {

    public interface OnAddressCListener {
        void onClick(String province, String provinceId, String city, String cityId, String district, String districtId);
    }
}
