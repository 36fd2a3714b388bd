package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.warranty.model.WriteWarrantyModel;
import com.dorrefen.foreoasianapp.widget.xedittext.XEditText;

/**
 * Data-binding form of fragment_write_warranty. Besides the view fields, it carries a
 * WriteWarrantyModel variable, which the concrete subclass stores.
 */
public abstract class FragmentWriteWarrantyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbChoose1;

  @NonNull
  public final CheckBox cbChoose2;

  @NonNull
  public final CheckBox cbChoose3;

  @NonNull
  public final CheckBox cbChoose4;

  @NonNull
  public final CheckBox cbChoose5;

  @NonNull
  public final CheckBox cbChoose6;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final XEditText reasonEt;

  @NonNull
  public final RecyclerView resultImageRv1;

  @NonNull
  public final RecyclerView resultImageRv2;

  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final RecyclerView ufoImageRv;

  /**
   * Written only through setModel, so getModel returns null until a model has been set.
   */
  @Bindable
  protected WriteWarrantyModel mModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this layout.
   */
  protected FragmentWriteWarrantyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbChoose1, CheckBox cbChoose2, CheckBox cbChoose3, CheckBox cbChoose4,
      CheckBox cbChoose5, CheckBox cbChoose6, Button commitBtn, XEditText reasonEt,
      RecyclerView resultImageRv1, RecyclerView resultImageRv2, TopbarBinding topBar,
      RecyclerView ufoImageRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoose1 = cbChoose1;
    this.cbChoose2 = cbChoose2;
    this.cbChoose3 = cbChoose3;
    this.cbChoose4 = cbChoose4;
    this.cbChoose5 = cbChoose5;
    this.cbChoose6 = cbChoose6;
    this.commitBtn = commitBtn;
    this.reasonEt = reasonEt;
    this.resultImageRv1 = resultImageRv1;
    this.resultImageRv2 = resultImageRv2;
    this.topBar = topBar;
    this.ufoImageRv = ufoImageRv;
  }

  public abstract void setModel(@Nullable WriteWarrantyModel model);

  @Nullable
  public WriteWarrantyModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentWriteWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so plain callers never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root ViewGroup or null if needed.
   * @param attachToRoot true if the inflated View should be attached to the root ViewGroup.
   * @param component The DataBindingComponent to be used for binding.
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @Deprecated
  @NonNull
  public static FragmentWriteWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through. When it is true, the view is added to root but the
    // binding for the inflated layout is still returned.
    return ViewDataBinding.<FragmentWriteWarrantyBinding>inflateInternal(inflater, R.layout.fragment_write_warranty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWriteWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to be used for binding.
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @Deprecated
  @NonNull
  public static FragmentWriteWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root element's layout_* attributes are not applied.
    return ViewDataBinding.<FragmentWriteWarrantyBinding>inflateInternal(inflater, R.layout.fragment_write_warranty, null, false, component);
  }

  @NonNull
  public static FragmentWriteWarrantyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The view to bind.
   * @param component The DataBindingComponent to be used for binding.
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @Deprecated
  @NonNull
  public static FragmentWriteWarrantyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout's id. The cast assumes the view was inflated from
    // fragment_write_warranty.
    return (FragmentWriteWarrantyBinding)bind(component, view, R.layout.fragment_write_warranty);
  }
}
