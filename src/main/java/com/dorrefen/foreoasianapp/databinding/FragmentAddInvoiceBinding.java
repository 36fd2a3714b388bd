/*
 * Declares the views of the fragment_add_invoice layout as final fields, plus a bindable
 * AddInvoiceViewModule model whose setter a subclass provides. The static inflate and bind
 * overloads all hand a layout id and a component to ViewDataBinding, which builds the concrete
 * binding. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.invoice.AddInvoiceViewModule;
import com.dorrefen.foreoasianapp.widget.ClearEditText;

public abstract class FragmentAddInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final Button commitInvoiceBtn;

  @NonNull
  public final Button companyInvoice;

  @NonNull
  public final ClearEditText companyNameEt;

  @NonNull
  public final LinearLayout infoInvoiceLl;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final LinearLayout llPersonalName;

  @NonNull
  public final Button notInvoice;

  @NonNull
  public final Button paperyInvoice;

  @NonNull
  public final Button personalInvoice;

  @NonNull
  public final ClearEditText personalNameEt;

  @NonNull
  public final ClearEditText taxNumEt;

  /**
   * Holds whatever the subclass's setModel stored; getModel returns it as is, null before any
   * call.
   */
  @Bindable
  protected AddInvoiceViewModule mModel;

  protected FragmentAddInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commitInvoiceBtn, Button companyInvoice, ClearEditText companyNameEt,
      LinearLayout infoInvoiceLl, LinearLayout llCompanyName, LinearLayout llPersonalName,
      Button notInvoice, Button paperyInvoice, Button personalInvoice, ClearEditText personalNameEt,
      ClearEditText taxNumEt) {
    // _localFieldCount tells the base class how many observable objects the subclass may register
    // for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.commitInvoiceBtn = commitInvoiceBtn;
    this.companyInvoice = companyInvoice;
    this.companyNameEt = companyNameEt;
    this.infoInvoiceLl = infoInvoiceLl;
    this.llCompanyName = llCompanyName;
    this.llPersonalName = llPersonalName;
    this.notInvoice = notInvoice;
    this.paperyInvoice = paperyInvoice;
    this.personalInvoice = personalInvoice;
    this.personalNameEt = personalNameEt;
    this.taxNumEt = taxNumEt;
  }

  public abstract void setModel(@Nullable AddInvoiceViewModule model);

  @Nullable
  public AddInvoiceViewModule getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result depends on what was last given to
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater attaches the new view to root only when attachToRoot is true; the generic call
    // returns the result already typed as this class.
    return ViewDataBinding.<FragmentAddInvoiceBinding>inflateInternal(inflater, R.layout.fragment_add_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, but with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentAddInvoiceBinding>inflateInternal(inflater, R.layout.fragment_add_invoice, null, false, component);
  }

  public static FragmentAddInvoiceBinding bind(@NonNull View view) {
    // Delegates to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere. The layout id tells the library which binding class to
    // build, and the result is cast to this type.
    return (FragmentAddInvoiceBinding)bind(component, view, R.layout.fragment_add_invoice);
  }
}
