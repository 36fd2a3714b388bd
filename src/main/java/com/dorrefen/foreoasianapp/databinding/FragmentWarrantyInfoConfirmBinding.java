/*
 * Holds typed references to the views of the fragment_warranty_info_confirm layout, whose root is
 * a LinearLayout. Either inflate method builds the view tree and hands it to bind. bind looks up
 * each required child by id, wraps the included top bar in its own TopbarBinding, and passes
 * everything to the private constructor. bind can also be called on a tree inflated elsewhere.
 * Every field is final and set once, and a missing child makes bind throw instead of returning a
 * partly filled object.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentWarrantyInfoConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and reached only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commitBtnInfo;

  @NonNull
  public final ImageView iconProductbg;

  @NonNull
  public final ImageView ivProdIcon;

  @NonNull
  public final ImageView ivWarrantyType;

  @NonNull
  public final TextView manualInputTv;

  /**
   * A nested binding for the included top bar rather than a plain view, so the top bar's children
   * are reached as fields of this object.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvAfterSalesTerms;

  @NonNull
  public final TextView tvProdBuyTime;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdSn;

  @NonNull
  public final TextView tvProdTimeSection;

  @NonNull
  public final TextView tvProdTimeSection10;

  @NonNull
  public final TextView tvWarrantyType;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentWarrantyInfoConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button commitBtnInfo, @NonNull ImageView iconProductbg,
      @NonNull ImageView ivProdIcon, @NonNull ImageView ivWarrantyType,
      @NonNull TextView manualInputTv, @NonNull TopbarBinding topBar,
      @NonNull TextView tvAfterSalesTerms, @NonNull TextView tvProdBuyTime,
      @NonNull TextView tvProdName, @NonNull TextView tvProdSn, @NonNull TextView tvProdTimeSection,
      @NonNull TextView tvProdTimeSection10, @NonNull TextView tvWarrantyType) {
    this.rootView = rootView;
    this.commitBtnInfo = commitBtnInfo;
    this.iconProductbg = iconProductbg;
    this.ivProdIcon = ivProdIcon;
    this.ivWarrantyType = ivWarrantyType;
    this.manualInputTv = manualInputTv;
    this.topBar = topBar;
    this.tvAfterSalesTerms = tvAfterSalesTerms;
    this.tvProdBuyTime = tvProdBuyTime;
    this.tvProdName = tvProdName;
    this.tvProdSn = tvProdSn;
    this.tvProdTimeSection = tvProdTimeSection;
    this.tvProdTimeSection10 = tvProdTimeSection10;
    this.tvWarrantyType = tvWarrantyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantyInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantyInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root without
    // attaching it yet. Attaching is done separately below so that the value handed to bind is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_warranty_info_confirm, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyInfoConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit. Each lookup writes its id into id first, so
    // when a lookup returns null and breaks out, id still names that view. Lookups run in the
    // order below and stop at the first missing one. For example, if iv_prod_icon is absent, the
    // message names iv_prod_icon and the later views are never searched.
    missingId: {
      id = R.id.commit_btn_info;
      Button commitBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (commitBtnInfo == null) {
        break missingId;
      }

      id = R.id.icon_productbg;
      ImageView iconProductbg = ViewBindings.findChildViewById(rootView, id);
      if (iconProductbg == null) {
        break missingId;
      }

      id = R.id.iv_prod_icon;
      ImageView ivProdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProdIcon == null) {
        break missingId;
      }

      id = R.id.iv_warranty_type;
      ImageView ivWarrantyType = ViewBindings.findChildViewById(rootView, id);
      if (ivWarrantyType == null) {
        break missingId;
      }

      id = R.id.manual_input_tv;
      TextView manualInputTv = ViewBindings.findChildViewById(rootView, id);
      if (manualInputTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is found as a plain View and then bound; null was already excluded above, so
      // TopbarBinding.bind always receives a real view.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_after_sales_terms;
      TextView tvAfterSalesTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSalesTerms == null) {
        break missingId;
      }

      id = R.id.tv_prod_buy_time;
      TextView tvProdBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProdBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_prod_name;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tv_prod_sn;
      TextView tvProdSn = ViewBindings.findChildViewById(rootView, id);
      if (tvProdSn == null) {
        break missingId;
      }

      id = R.id.tv_prod_time_section;
      TextView tvProdTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (tvProdTimeSection == null) {
        break missingId;
      }

      id = R.id.tv_prod_time_section_10;
      TextView tvProdTimeSection10 = ViewBindings.findChildViewById(rootView, id);
      if (tvProdTimeSection10 == null) {
        break missingId;
      }

      id = R.id.tv_warranty_type;
      TextView tvWarrantyType = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyType == null) {
        break missingId;
      }

      // The cast assumes the given root is the LinearLayout at the top of this layout. Any other
      // view type throws ClassCastException here, and only after all lookups have succeeded.
      return new FragmentWarrantyInfoConfirmBinding((LinearLayout) rootView, commitBtnInfo,
          iconProductbg, ivProdIcon, ivWarrantyType, manualInputTv, binding_topBar,
          tvAfterSalesTerms, tvProdBuyTime, tvProdName, tvProdSn, tvProdTimeSection,
          tvProdTimeSection10, tvWarrantyType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
