/*
 * Bindable view model holding the product name and serial number shown on the warranty info
 * screen. setData copies both values from a loaded bean and then calls notifyChange so that bound
 * views refresh. The context and presenter are only stored.
 */
package com.dorrefen.foreoasianapp.shop.warrantyinfo.model;

import android.content.Context;

import androidx.databinding.Bindable;

import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.contract.IWarrantyInfoContract;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

public class WarrantyInfoModel extends BaseViewModel {
    private Context mContext;
    private IWarrantyInfoContract.Presenter mPresenter;
    //商品信息
    private String name;
    private String sn;

    public WarrantyInfoModel(Context context, IWarrantyInfoContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }
    /**
     * 设置商品信息
     */
    public void setData(GetWarrantyImgListBean.DataBean data) {
        // A null bean keeps the previous values but still triggers notifyChange.
        if (data != null) {
            setProName(data.getProductDeviceName());
            setProSn(data.getSn());
        }
        notifyChange();
    }

    //商品名字
    public void setProName(String name) {
        this.name = name;
    }
    @Bindable
    public String getProName() {
        return name;
    }

    //商品编号
    public void setProSn(String sn) {
        this.sn = sn;
    }
    @Bindable
    public String getProSn() {
        // Adds a fixed label before the number; before any value is set, this yields the label
        // followed by "null".
        return "序列号：" + sn;
    }
}
