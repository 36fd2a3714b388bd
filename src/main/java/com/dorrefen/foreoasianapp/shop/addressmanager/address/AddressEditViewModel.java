/*
 * A data-binding view model for editing a delivery address. It holds the receiver's name, mobile
 * number and detail text, and keeps the region (province, city and area names and ids) in its own
 * ListAddressBean. bindAddress loads an existing address into these fields and sets the fragment's
 * default-address check image. A region chosen in JDCityPicker goes through onClick, which
 * rewrites the bean and refreshes the fragment's address text view. bindAddress and onClick use
 * fragment.binding, so they need the context-and-fragment constructor; the listener constructor
 * leaves both fragment and context null.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager.address;

import android.app.Activity;
import android.content.Context;
import android.databinding.Bindable;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.utils.KeyBrodUtil;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;

public class AddressEditViewModel extends BaseObservable implements ChangeAddressDialog.OnAddressCListener{
        public String title;
    public ListAddressBean addressBean = new ListAddressBean();
    public Context context;
    private AddressListener host;
    public String receiveName;
    public String receiveMobile;
    /**
     * Text that getFullAddress returns while the province or city name is empty; bindAddress fills
     * it from the stored detail address.
     */
    private String fallbackAddress;
    public String detailAddress;
    private Boolean isDefault;
    public final ObservableField<String> addressText = new ObservableField<>();
    private PickerListener pickerListener;
    private AddressFragment fragment;


    public AddressEditViewModel(AddressListener host) {
        this.host = host;
    }

    public AddressEditViewModel(Context context, AddressFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void bindAddress(ListAddressBean addressBean) {
        // The default flag is shown only as the selected state of the fragment's check image, not
        // through a bound property.
        if(addressBean.isDefault()){
            fragment.binding.checkSelcetImg.setSelected(true);
        }else {
            fragment.binding.checkSelcetImg.setSelected(false);
        }
        setReceiveName(addressBean.getReceiveName());
        setReceiveMobile(addressBean.getReceiveMobile());
        setFallbackAddress(addressBean.getDetailAddress());
        // Region names and ids are copied field by field into this model's own bean, so later
        // picker choices change that bean and not the one passed in.
        this.addressBean.provinceName = addressBean.getProvinceName();
        this.addressBean.cityName = addressBean.getCityName();
        this.addressBean.areaName = addressBean.getAreaName();
        this.addressBean.provinceId = addressBean.getProvinceId();
        this.addressBean.cityId = addressBean.getCityId();
        this.addressBean.areaId = addressBean.getAreaId();
        setDetailAddress(addressBean.getDetailAddress());
        // The setters above raise no change events, so this one call refreshes every binding at
        // once.
        notifyChange();
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    @Bindable
    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    @Bindable
    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setFallbackAddress(String fullAddress) {
        this.fallbackAddress = fullAddress;
    }

    /**
     * 全地址
     */
    @Bindable
    public String getFullAddress() {
        // Province and city must both be present to build a region string; area may be empty.
        if (addressBean == null || TextUtils.isEmpty(addressBean.provinceName) || TextUtils.isEmpty(addressBean.cityName)) {
            return fallbackAddress;
        }
        StringBuilder sb = new StringBuilder();
        String province = TextUtils.isEmpty(addressBean.provinceName) ? "" : addressBean.provinceName;
        String city = TextUtils.isEmpty(addressBean.cityName) ? "" : addressBean.cityName;
        String area = TextUtils.isEmpty(addressBean.areaName) ? "" : addressBean.areaName;
        // Separators are always appended, so province "A", city "B" and an empty area give "A B "
        // with a trailing space.
        sb.append(province).append(" ").append(city).append(" ").append(area);
        return sb.toString();
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    @Bindable
    public String getDetailAddress() {
        return detailAddress;
    }

    //使用第三方JDCityPicker 做三级地址选择
    public void openCityPicker() {
        if (context != null) {
            // The context must be an Activity, or this cast fails; the keyboard is hidden so it
            // does not cover the picker.
            KeyBrodUtil.hintKeyBoard((Activity) context);
            JDCityPicker cityPickerView = new JDCityPicker();
            cityPickerView.init(context);
            // The picker dialog takes 75% of the screen height and the full width.
            cityPickerView.setHeightScale(0.75f);
            cityPickerView.setWidthScale(1f);
            cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // Passes the picked names and ids in the parameter order that onClick expects,
                    // so picker results use the same update path as the address dialog callback.
                    AddressEditViewModel.this.onClick(province.getName(),province.getId(),city.getName(),city.getId(),district.getName(),district.getId());
                }

                @Override
                public void onCancel() {
                }
            });
            cityPickerView.showCityPicker();
        }

    }

    public ListAddressBean getAddressBean() {
        return addressBean;
    }


    @Override
    public void onClick(String provinceName, String provinceId,String cityName, String cityId, String disName, String disId) {
        addressBean.provinceName = provinceName;
        addressBean.cityName = cityName;
        addressBean.areaName = disName;
        addressBean.provinceId = provinceId;
        addressBean.cityId = cityId;
        addressBean.areaId = disId;
        LogUtils2.log( "省市ID；"+addressBean.provinceId);
        // Only this text view is updated; no data-binding change notification is sent.
        fragment.binding.addressDetailsTv.setText(getFullAddress());
    }


}
