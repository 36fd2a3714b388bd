/*
 * Exposes the views of R.layout.fragment_warranty_info as typed fields and holds the
 * WarrantyInfoViewModel they show. Instances come from the static inflate and bind methods, which
 * return a concrete subclass. In WarrantyInfoBindingImpl, nameText and serialText are kept in step
 * with the model in both directions. The other fields are plain references for the owning screen
 * to configure.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;

import org.angmarch.views.NiceSpinner;

import welvadex.WarrantyInfoViewModel;

public abstract class WarrantyInfoBinding extends ViewDataBinding {
  
  /**
   * Receives views that the subclass constructor has already picked out of its mapped bindings
   * array by index, and keeps them for the binding's lifetime.
   */
  protected WarrantyInfoBinding(DataBindingComponent component, View root, int localFieldCount, Button commitButton, ImageView productBgIcon, ImageView productIcon, LinearLayout niceSpinnerLayout, NiceSpinner niceSpinner, RelativeLayout pickDateLayout, RecyclerView resultImageList, View toolbarView, TextView dateText, TextView nameText, TextView serialText) {
    super(component, root, localFieldCount);
    this.commitButton = commitButton;
    this.productBgIcon = productBgIcon;
    this.productIcon = productIcon;
    this.niceSpinnerLayout = niceSpinnerLayout;
    this.niceSpinner = niceSpinner;
    this.pickDateLayout = pickDateLayout;
    this.resultImageList = resultImageList;
    this.toolbarView = toolbarView;
    this.dateText = dateText;
    this.nameText = nameText;
    this.serialText = serialText;
  }
  
  /**
   * The current view model. The subclass assigns it in setModel, and its inverse listeners read it
   * when the user edits text.
   */
  @Bindable
  protected  WarrantyInfoViewModel model;
  
  /**
   * WarrantyInfoBindingImpl's version also registers for the model's change events and schedules a
   * rebind.
   */
  public abstract void setModel(@Nullable WarrantyInfoViewModel model);

  @Nullable
  public WarrantyInfoViewModel getModel() {
    return model;
  }
  @NonNull
  
  public final Button commitButton;
  @NonNull
  
  public final ImageView productBgIcon;
  @NonNull
  
  public final ImageView productIcon;
  @NonNull
  
  public final LinearLayout niceSpinnerLayout;
  @NonNull
  
  public final NiceSpinner niceSpinner;
  @NonNull
  
  public final RelativeLayout pickDateLayout;
  @NonNull
  
  public final RecyclerView resultImageList;
  @NonNull
  
  public final View toolbarView;
  @NonNull
  
  public final TextView dateText;
  @NonNull
  
  public final TextView nameText;
  @NonNull
  
  public final TextView serialText;
 
  /**
   * Uses the default component; attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static WarrantyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WarrantyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<WarrantyInfoBinding>inflate(inflater, R.layout.fragment_warranty_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static WarrantyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent, leaving the caller to attach the root view.
   */
  @NonNull
  public static WarrantyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (WarrantyInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_info, null, false, bindingComponent);
  }
  public static WarrantyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Binds to an existing view tree; the cast expects the view to come from fragment_warranty_info.
   */
  public static WarrantyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (WarrantyInfoBinding)bind(bindingComponent, view, R.layout.fragment_warranty_info);
  }
}
