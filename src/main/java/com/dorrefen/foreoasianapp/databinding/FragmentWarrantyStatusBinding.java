/*
 * Wraps the warranty status screen's view tree so callers reach its views through typed fields
 * instead of repeated lookups. Callers use inflate, which builds the fragment_warranty_status
 * layout and hands the root to bind, or they call bind directly on a view that already holds that
 * layout. bind looks up each required child by id and wraps five nested sections and the top bar
 * in their own binding classes. It then passes everything to the private constructor, and getRoot
 * returns the outer LinearLayout.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * Holds one final reference per required view, and no field is ever null. An instance exists only
 * when bind found every view, because the private constructor is reached only from bind.
 */
public final class FragmentWarrantyStatusBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final LinearLayout agreeLl;

  @NonNull
  public final TextView agreeMidTv;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final Button btnCommit;

  /**
   * Each included section is held as its own binding, built by that section's bind from the
   * container found by id. Its children are reached through the nested binding's fields, not
   * through this class.
   */
  @NonNull
  public final LayoutStatusCouponQualityItemBinding llCouponLayour;

  @NonNull
  public final LayoutLogisticsInformationQualityItemBinding llLogisticsInformationLayout;

  @NonNull
  public final LayoutProdQualityOrderStatusBinding llOrderStatusLayout;

  @NonNull
  public final LayoutProdQualityInfoItemBinding llProdQualityInfoLayout;

  @NonNull
  public final LayoutStatusHintQualityItemBinding llStatusHintQualityLayout;

  @NonNull
  public final LinearLayout llViewOrderInformation;

  @NonNull
  public final NestedScrollView nScrollView;

  @NonNull
  public final TextView nextTv;

  /**
   * The shared top bar, wrapped in TopbarBinding in the same way as the included sections.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvCancellRequest;

  @NonNull
  public final TextView tvStatusDescHint;

  @NonNull
  public final TextView tvStatusDescHintBottom;

  @NonNull
  public final TextView tvViewOrderInformation;

  /**
   * Called only from bind, which passes views it has already checked for null.
   */
  private FragmentWarrantyStatusBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCb,
      @NonNull LinearLayout agreeLl, @NonNull TextView agreeMidTv, @NonNull TextView agreeTv,
      @NonNull Button btnCommit, @NonNull LayoutStatusCouponQualityItemBinding llCouponLayour,
      @NonNull LayoutLogisticsInformationQualityItemBinding llLogisticsInformationLayout,
      @NonNull LayoutProdQualityOrderStatusBinding llOrderStatusLayout,
      @NonNull LayoutProdQualityInfoItemBinding llProdQualityInfoLayout,
      @NonNull LayoutStatusHintQualityItemBinding llStatusHintQualityLayout,
      @NonNull LinearLayout llViewOrderInformation, @NonNull NestedScrollView nScrollView,
      @NonNull TextView nextTv, @NonNull TopbarBinding topBar, @NonNull TextView tvCancellRequest,
      @NonNull TextView tvStatusDescHint, @NonNull TextView tvStatusDescHintBottom,
      @NonNull TextView tvViewOrderInformation) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.agreeLl = agreeLl;
    this.agreeMidTv = agreeMidTv;
    this.agreeTv = agreeTv;
    this.btnCommit = btnCommit;
    this.llCouponLayour = llCouponLayour;
    this.llLogisticsInformationLayout = llLogisticsInformationLayout;
    this.llOrderStatusLayout = llOrderStatusLayout;
    this.llProdQualityInfoLayout = llProdQualityInfoLayout;
    this.llStatusHintQualityLayout = llStatusHintQualityLayout;
    this.llViewOrderInformation = llViewOrderInformation;
    this.nScrollView = nScrollView;
    this.nextTv = nextTv;
    this.topBar = topBar;
    this.tvCancellRequest = tvCancellRequest;
    this.tvStatusDescHint = tvStatusDescHint;
    this.tvStatusDescHintBottom = tvStatusDescHintBottom;
    this.tvViewOrderInformation = tvViewOrderInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout attributes from the XML are not turned into
   * layout params. Use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentWarrantyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_warranty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a freshly inflated layout goes through the same
    // missing-view checks.
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyStatusBinding bind(@NonNull View rootView) {
    // id holds the id being checked. After a break out of the labeled block it still names the
    // view that was not found, and the exception below reports it.
    int id;
    // Lookups run in a fixed order and stop at the first null, so one call reports at most one
    // missing view. For example, if agree_cb is present but agree_ll is not, the message names
    // agree_ll even when later views are also missing.
    missingId: {
      id = R.id.agree_cb;
      CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.agree_ll;
      LinearLayout agreeLl = ViewBindings.findChildViewById(rootView, id);
      if (agreeLl == null) {
        break missingId;
      }

      id = R.id.agree_mid_tv;
      TextView agreeMidTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeMidTv == null) {
        break missingId;
      }

      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ll_coupon_layour;
      // The section is found as a plain View and then wrapped. If a view inside it is missing, its
      // own bind throws its own exception.
      View llCouponLayour = ViewBindings.findChildViewById(rootView, id);
      if (llCouponLayour == null) {
        break missingId;
      }
      LayoutStatusCouponQualityItemBinding binding_llCouponLayour = LayoutStatusCouponQualityItemBinding.bind(llCouponLayour);

      id = R.id.ll_logistics_information_layout;
      View llLogisticsInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsInformationLayout == null) {
        break missingId;
      }
      LayoutLogisticsInformationQualityItemBinding binding_llLogisticsInformationLayout = LayoutLogisticsInformationQualityItemBinding.bind(llLogisticsInformationLayout);

      id = R.id.ll_order_status_layout;
      View llOrderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusLayout == null) {
        break missingId;
      }
      LayoutProdQualityOrderStatusBinding binding_llOrderStatusLayout = LayoutProdQualityOrderStatusBinding.bind(llOrderStatusLayout);

      id = R.id.ll_prod_quality_info_layout;
      View llProdQualityInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProdQualityInfoLayout == null) {
        break missingId;
      }
      LayoutProdQualityInfoItemBinding binding_llProdQualityInfoLayout = LayoutProdQualityInfoItemBinding.bind(llProdQualityInfoLayout);

      id = R.id.ll_status_hint_quality_layout;
      View llStatusHintQualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStatusHintQualityLayout == null) {
        break missingId;
      }
      LayoutStatusHintQualityItemBinding binding_llStatusHintQualityLayout = LayoutStatusHintQualityItemBinding.bind(llStatusHintQualityLayout);

      id = R.id.ll_view_order_information;
      LinearLayout llViewOrderInformation = ViewBindings.findChildViewById(rootView, id);
      if (llViewOrderInformation == null) {
        break missingId;
      }

      id = R.id.nScrollView;
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Like the sections above, the top bar is found as a plain View and then handed to
      // TopbarBinding.bind, which applies its own checks.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_cancell_request;
      TextView tvCancellRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellRequest == null) {
        break missingId;
      }

      id = R.id.tv_status_desc_hint;
      TextView tvStatusDescHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescHint == null) {
        break missingId;
      }

      id = R.id.tv_status_desc_hint_bottom;
      TextView tvStatusDescHintBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescHintBottom == null) {
        break missingId;
      }

      id = R.id.tv_view_order_information;
      TextView tvViewOrderInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrderInformation == null) {
        break missingId;
      }

      // This cast needs the bound root to be a LinearLayout; any other root type fails here with a
      // ClassCastException even after every child was found.
      return new FragmentWarrantyStatusBinding((LinearLayout) rootView, agreeCb, agreeLl,
          agreeMidTv, agreeTv, btnCommit, binding_llCouponLayour, binding_llLogisticsInformationLayout,
          binding_llOrderStatusLayout, binding_llProdQualityInfoLayout, binding_llStatusHintQualityLayout,
          llViewOrderInformation, nScrollView, nextTv, binding_topBar, tvCancellRequest,
          tvStatusDescHint, tvStatusDescHintBottom, tvViewOrderInformation);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
