/*
 * Abstract data-binding holder for fragment_warranty_info: product image and text views, a date
 * row, a NiceSpinner with its containers, a RecyclerView for result images, a commit button, an
 * included top bar and the bindable WarrantyInfoModel. All inflate and bind factories route
 * through ViewDataBinding with R.layout.fragment_warranty_info, so the concrete subclass does the
 * view mapping. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * subclass keeps tvProdName and tvProdSn in two-way sync with the model.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.model.WarrantyInfoModel;

import org.angmarch.views.NiceSpinner;

public abstract class FragmentWarrantyInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button commitBtnWarranty;

  @NonNull
  public final ImageView iconProductbg;

  @NonNull
  public final ImageView ivProdIcon;

  @NonNull
  public final LinearLayout llNiceSpinner;

  @NonNull
  public final NiceSpinner niceSpinner;

  @NonNull
  public final RelativeLayout pickDateRl;

  @NonNull
  public final RecyclerView resultImageRv;

  @NonNull
  public final RelativeLayout spinnerRl2;

  /**
   * The one nullable view field: a nested TopbarBinding for the included layout, null when that
   * view is not present.
   */
  @Nullable
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdSn;

  /**
   * Set by the subclass's setModel; getModel reads it back unchanged.
   */
  @Bindable
  protected WarrantyInfoModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass passes
   * 1, for the model.
   */
  protected FragmentWarrantyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commitBtnWarranty, ImageView iconProductbg, ImageView ivProdIcon,
      LinearLayout llNiceSpinner, NiceSpinner niceSpinner, RelativeLayout pickDateRl,
      RecyclerView resultImageRv, RelativeLayout spinnerRl2, TopbarBinding topBar, TextView tvDate,
      TextView tvProdName, TextView tvProdSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtnWarranty = commitBtnWarranty;
    this.iconProductbg = iconProductbg;
    this.ivProdIcon = ivProdIcon;
    this.llNiceSpinner = llNiceSpinner;
    this.niceSpinner = niceSpinner;
    this.pickDateRl = pickDateRl;
    this.resultImageRv = resultImageRv;
    this.spinnerRl2 = spinnerRl2;
    this.topBar = topBar;
    this.tvDate = tvDate;
    this.tvProdName = tvProdName;
    this.tvProdSn = tvProdSn;
  }

  /**
   * The subclass stores the model in mModel, registers it for change events and requests a rebind.
   */
  public abstract void setModel(@Nullable WarrantyInfoModel Model);

  @Nullable
  public WarrantyInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWarrantyInfoBinding>inflateInternal(inflater, R.layout.fragment_warranty_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root: no parent and attachToRoot false.
    return ViewDataBinding.<FragmentWarrantyInfoBinding>inflateInternal(inflater, R.layout.fragment_warranty_info, null, false, component);
  }

  public static FragmentWarrantyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarrantyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for fragment_warranty_info extending this class.
    return (FragmentWarrantyInfoBinding)bind(component, view, R.layout.fragment_warranty_info);
  }
}
