/*
 * Data-binding model behind the address form. Name, phone and street are plain bindable
 * properties, and the region names and ids live in userInfo. setData fills everything from an
 * existing address. onClickAddress opens a city picker whose choice flows through onClick into
 * userInfo and straight into the region text view. The fragment reads these values when it saves
 * or checks for changes, so the constructor that takes the fragment is the one the form depends
 * on.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager.address;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.utils.KeyBrodUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;

public class AddressViewModule extends BaseObservable implements ChangeAddressDialog.OnAddressCListener {
    public Context context;
    public String receiverName;
    public String receiverMobileNumber;
    private String addressDetails;
    private Boolean isDefault;

    private AddressContract.Presenter mPresenter;
    private AddressItemView view;
    public String mAddAddressBean;
    public String street;
    private AddressFragment mAddressFragment;


    /**
     * Holds only region names and ids; other ListAddressBean fields stay unset here.
     */
    public ListAddressBean userInfo = new ListAddressBean();

    public AddressViewModule(Context context, AddressFragment addressFragment) {
        this.context = context;
        mAddressFragment = addressFragment;
    }

    public final ObservableField<String> data = new ObservableField<>();

    public AddressViewModule(AddressItemView view) {
        this.view = view;
    }

    /**
     * Both addressDetails and street come from detailAddress. The setters raise no change events,
     * so the notifyChange call at the end is what refreshes every bound view.
     */
    public void setData(ListAddressBean item) {
        if (item.isDefault()) {
            mAddressFragment.binding.checkSelcetImg.setSelected(true);
        } else {
            mAddressFragment.binding.checkSelcetImg.setSelected(false);
        }
        setReceiverName(item.getReceiveName());
        setReceiverMobileNumber(item.getReceiveMobile());
        setAddressDetails(item.getDetailAddress());
        userInfo.provinceName=item.getProvinceName();
        userInfo.cityName=item.getCityName();
        userInfo.areaName=item.getAreaName();

        userInfo.provinceId=item.getProvinceId();
        userInfo.cityId=item.getCityId();
        userInfo.areaId=item.getAreaId();
        setStreet(item.getDetailAddress());
        notifyChange();
    }


    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
    @Bindable
    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverMobileNumber(String receiverMobileNumber) {
        this.receiverMobileNumber = receiverMobileNumber;
    }

    @Bindable
    public String getReceiverMobileNumber() {
        return receiverMobileNumber;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    @Bindable
    public String getAddressDetails() {
        // Falls back to the stored addressDetails until both province and city are known.
        // Otherwise it joins the three names with spaces: province "P", city "C", empty area gives
        // "P C ".
        if (userInfo==null||TextUtils.isEmpty(userInfo.provinceName)||TextUtils.isEmpty(userInfo.cityName)){
            return addressDetails;
        }
        StringBuilder sb = new StringBuilder();
        String province = TextUtils.isEmpty(userInfo.provinceName)?"":userInfo.provinceName;
        String city = TextUtils.isEmpty(userInfo.cityName)?"":userInfo.cityName;
        String district = TextUtils.isEmpty(userInfo.areaName)?"":userInfo.areaName;
        sb.append(province).append(" ").append(city).append(" ").append(district);
        return sb.toString();
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Bindable
    public String getStreet() {
        return street;
    }

    /**
     * Does nothing without a context; the context must be an Activity because it is cast for
     * hiding the keyboard. The picker takes 75% of the screen height and the full width.
     */
    public void onClickAddress(){
        if (context!=null){
            KeyBrodUtil.hintKeyBoard((Activity) context);
            JDCityPicker cityPickerView = new JDCityPicker();
            cityPickerView.init(context);
            cityPickerView.setHeightScale(0.75f);
            cityPickerView.setWidthScale(1.0f);
            //监听选择点击事件及返回结果
            cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // Forwards names and ids to onClick, the same path ChangeAddressDialog uses.
                    AddressViewModule.this.onClick(province.getName(),province.getId(),city.getName(),city.getId(),district.getName(),district.getId());
                }

                @Override
                public void onCancel() {
                }
            });
            //显示
            cityPickerView.showCityPicker();
        }
    }

    public ListAddressBean getUserInfo() {
        return userInfo;
    }

    @Override
    public void onClick(String province, String provinceId, String city, String cityId, String district, String districtId) {
        userInfo.provinceName=province;
        userInfo.cityName=city;
        userInfo.areaName=district;
        userInfo.provinceId=provinceId;
        userInfo.cityId=cityId;
        userInfo.areaId=districtId;
        Logger.d("省市ID；"+userInfo.provinceId);

        // Writes the text into the view directly, because no binding change event is raised for
        // the region.
        mAddressFragment.binding.addressDetailsTv.setText(getAddressDetails());

    }

}
