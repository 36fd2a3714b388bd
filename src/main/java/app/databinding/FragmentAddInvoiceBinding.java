/*
 * Exposes the add-invoice form's buttons, text fields and sections as public final fields and
 * holds an InvoiceViewModel variable. It also offers static factories that inflate
 * R.layout.fragment_add_invoice or wrap a view already inflated from it. A subclass passes the
 * views in through the protected constructor and implements the abstract setter. The getter
 * returns whatever that setter stored, and overloads without a binding component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.invoice.InvoiceViewModel;
import com.dorrefen.foreoasianapp.widget.ClearEditText;

public abstract class FragmentAddInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final Button commitInvoiceButton;

  @NonNull
  public final Button companyInvoiceButton;

  @NonNull
  public final ClearEditText companyNameEdit;

  @NonNull
  public final LinearLayout infoInvoiceLayout;

  @NonNull
  public final LinearLayout companyNameLayout;

  @NonNull
  public final LinearLayout personalNameLayout;

  @NonNull
  public final Button notInvoiceButton;

  @NonNull
  public final Button paperyInvoiceButton;

  @NonNull
  public final Button personalInvoiceButton;

  @NonNull
  public final ClearEditText personalNameEdit;

  @NonNull
  public final ClearEditText taxNumEdit;

  /**
   * Stored by setInvoiceInfo and returned by getInvoiceInfo; it is null until set.
   */
  @Bindable
  protected InvoiceViewModel mInvoiceInfo;

  protected FragmentAddInvoiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button commitInvoiceButton, Button companyInvoiceButton,
      ClearEditText companyNameEdit, LinearLayout infoInvoiceLayout, LinearLayout companyNameLayout,
      LinearLayout personalNameLayout, Button notInvoiceButton, Button paperyInvoiceButton,
      Button personalInvoiceButton, ClearEditText personalNameEdit, ClearEditText taxNumEdit) {
    // The parameter order differs from the layout slot order; the subclass maps each slot to its
    // parameter, so the two must be kept in step.
    super(_bindingComponent, _root, _localFieldCount);
    this.commitInvoiceButton = commitInvoiceButton;
    this.companyInvoiceButton = companyInvoiceButton;
    this.companyNameEdit = companyNameEdit;
    this.infoInvoiceLayout = infoInvoiceLayout;
    this.companyNameLayout = companyNameLayout;
    this.personalNameLayout = personalNameLayout;
    this.notInvoiceButton = notInvoiceButton;
    this.paperyInvoiceButton = paperyInvoiceButton;
    this.personalInvoiceButton = personalInvoiceButton;
    this.personalNameEdit = personalNameEdit;
    this.taxNumEdit = taxNumEdit;
  }

  /**
   * Abstract, so the subclass decides how a new model is stored and whether a rebind follows.
   */
  public abstract void setInvoiceInfo(@Nullable InvoiceViewModel invoiceInfo);

  @Nullable
  public InvoiceViewModel getInvoiceInfo() {
    return mInvoiceInfo;
  }

  @NonNull
  public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the parent so layout parameters come from it; with attachToRoot true the view is also
    // added to it.
    return (FragmentAddInvoiceBinding)DataBindingUtil.<FragmentAddInvoiceBinding>inflate(inflater, R.layout.fragment_add_invoice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the root is inflated detached.
    return (FragmentAddInvoiceBinding)DataBindingUtil.<FragmentAddInvoiceBinding>inflate(inflater, R.layout.fragment_add_invoice, null, false, bindingComponent);
  }

  public static FragmentAddInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddInvoiceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from fragment_add_invoice.
    return (FragmentAddInvoiceBinding)bind(bindingComponent, view, R.layout.fragment_add_invoice);
  }
}
