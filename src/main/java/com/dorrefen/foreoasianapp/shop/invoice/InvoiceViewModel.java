/*
 * Bindable state for adding an invoice: enabled, loading and text, plus the owning
 * AddInvoiceFragment and Context. setEnabled and setLoading notify observers of all properties.
 */
package com.dorrefen.foreoasianapp.shop.invoice;

import android.content.Context;
import android.databinding.Bindable;

import app.mvp.BaseViewModel;

public class InvoiceViewModel extends BaseViewModel {
    public boolean enabled = true;
    public boolean loading = false;
    public Context context;
    public AddInvoiceFragment fragment;
    public String name;
    public String text;
    private static final String TAG = "AddInvoiceViewModule";

    public InvoiceViewModel(Context context, AddInvoiceFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void refresh() {
        setEnabled(false);
        notifyChange();
    }

    /**
     * Stores text without notifying, so views bound to getText update only at the next
     * notifyChange, for example from setEnabled or setLoading.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyChange();
    }

    @Bindable public String getText() {
        return text;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyChange();
    }
}
