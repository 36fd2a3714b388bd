/*
 * Exposes the views of R.layout.fragment_write_warranty as typed fields and holds a
 * WriteWarrantyModel. The six choice checkboxes, the reason field, three image lists and the
 * commit button are handed in once by a subclass constructor. The owning screen reads and
 * configures them directly. The static inflate and bind methods create or attach the tree through
 * DataBindingUtil and return the concrete subclass.
 */
package app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrefen.foreoasianapp.R;

import com.dorrefen.foreoasianapp.shop.warranty.model.WriteWarrantyModel;

public abstract class WriteWarrantyBinding extends ViewDataBinding {
  
  /**
   * Stores the references for the binding's lifetime; localFieldCount sizes the observer table in
   * ViewDataBinding.
   */
  protected WriteWarrantyBinding(DataBindingComponent component, View root, int localFieldCount, CheckBox cbChoose1, CheckBox cbChoose2, CheckBox cbChoose3, CheckBox cbChoose4, CheckBox cbChoose5, CheckBox cbChoose6, Button commitButton, EditText reasonEdit, RecyclerView resultImageList1, RecyclerView resultImageList2, View divider, RecyclerView ufoImageList) {
    super(component, root, localFieldCount);
    this.cbChoose1 = cbChoose1;
    this.cbChoose2 = cbChoose2;
    this.cbChoose3 = cbChoose3;
    this.cbChoose4 = cbChoose4;
    this.cbChoose5 = cbChoose5;
    this.cbChoose6 = cbChoose6;
    this.commitButton = commitButton;
    this.reasonEdit = reasonEdit;
    this.resultImageList1 = resultImageList1;
    this.resultImageList2 = resultImageList2;
    this.divider = divider;
    this.ufoImageList = ufoImageList;
  }
  
  /**
   * Assigned through setModel in the subclass; getModel returns it unchanged.
   */
  @Bindable
  protected  WriteWarrantyModel model;
  
  /**
   * Null is accepted.
   */
  public abstract void setModel(@Nullable WriteWarrantyModel model);

  @Nullable
  public WriteWarrantyModel getModel() {
    return model;
  }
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
  
  public final Button commitButton;
  @NonNull
  
  public final EditText reasonEdit;
  @NonNull
  
  public final RecyclerView resultImageList1;
  @NonNull
  
  public final RecyclerView resultImageList2;
  @NonNull
  
  public final View divider;
  @NonNull
  
  public final RecyclerView ufoImageList;
 
  /**
   * Uses the default component; attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static WriteWarrantyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WriteWarrantyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<WriteWarrantyBinding>inflate(inflater, R.layout.fragment_write_warranty, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static WriteWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root view.
   */
  @NonNull
  public static WriteWarrantyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (WriteWarrantyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_write_warranty, null, false, bindingComponent);
  }
  public static WriteWarrantyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Wraps an existing view tree; the cast expects it to come from fragment_write_warranty.
   */
  public static WriteWarrantyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (WriteWarrantyBinding)bind(bindingComponent, view, R.layout.fragment_write_warranty);
  }
}
