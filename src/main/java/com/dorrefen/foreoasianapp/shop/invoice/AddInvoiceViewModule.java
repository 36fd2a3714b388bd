/*
 * Data-binding view model for the add-invoice screen, holding the invoice kind flags and a detail
 * address; the flag setters notify bound views after each change.
 */
package com.dorrefen.foreoasianapp.shop.invoice;

import android.content.Context;

import androidx.databinding.Bindable;

import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

public class AddInvoiceViewModule extends BaseViewModel {
    private static final String TAG = "AddInvoiceViewModule";
    public Context context;

    public AddInvoiceFragment mAddInvoiceFragment;

    public AddInvoiceViewModule(Context context, AddInvoiceFragment addInvoiceFragment) {
        this.context = context;
        this.mAddInvoiceFragment = addInvoiceFragment;
    }

    /**
     * Called by the fragment before binding, so isCompanyInvoice reads false when the layout first
     * binds.
     */
    public void setData() {
        //默认个人发票
        setCompanyInvoice(false);

        notifyChange();
    }

    /**
     * Starts true but is reset to false by setData before any binding.
     */
    public boolean isCompanyInvoice = true;//单位发票
    public boolean isProfessionalInvoice = false;//专业发票

    public String writeInvoiceName;

    public String takerDetailAddress;//详细地址

    /**
     * Stores the address without calling notifyChange, so bound views refresh only on a later
     * notification.
     */
    public void setTakerDetailAddress(String takerDetailAddress) {
        this.takerDetailAddress = takerDetailAddress;
    }

    @Bindable
    public String getTakerDetailAddress() {
        return takerDetailAddress;
    }

    public void setCompanyInvoice(boolean companyInvoice) {
        isCompanyInvoice = companyInvoice;
        notifyChange();
    }

    public void setProfessionalInvoice(boolean professionalInvoice) {
        isProfessionalInvoice = professionalInvoice;
        notifyChange();
    }

}
