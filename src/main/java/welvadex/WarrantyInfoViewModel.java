/*
 * Data-binding view model that exposes a warranty product's name and serial number from an
 * image-list data bean, and holds the callback used to submit warranty requests.
 */
package welvadex;

import android.content.Context;
import android.databinding.Bindable;

import app.mvp.BaseViewModel;
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean;
import dallara.ElbeTro;

public class WarrantyInfoViewModel extends BaseViewModel {




    private ElbeTro.WarrantyRequestCallback warrantyCallback;
    private Context context;
    private String productName;
    private String serialNumber;


    public WarrantyInfoViewModel(Context context, ElbeTro.WarrantyRequestCallback warrantyCallback) {
        this.context = context;
        this.warrantyCallback = warrantyCallback;
    }

    public void bindBean(GetWarrantyImgListBean.DataBean dataBean) {

        // A null bean keeps the previous values but still notifies observers.
        if (dataBean != null) {

            this.setProductName(dataBean.getProductDeviceName());
            this.setSerialNumber(dataBean.getSn());

        }
        notifyChange();
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
    @Bindable
    public String getProductName() {
        return productName;
    }
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
    @Bindable
    public String getSerialNumberText() {
        // Prefixes the serial number with a fixed label; before a serial is set this renders the
        // label followed by "null".
        return "序列号：" + serialNumber;
    }

}
