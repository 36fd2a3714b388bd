/*
 * Binds the logistics-information item layout to ten typed public fields under a LinearLayout
 * root. inflate builds the tree from the layout resource, optionally adds it to a parent, and then
 * calls bind. bind checks every required child in turn and throws a NullPointerException carrying
 * the resource name of the first one it cannot find. Callers keep the returned object to reach the
 * two edit fields, the scan image, the three sections and the four text views without further
 * lookups; getRoot gives the tree they live in.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutLogisticsInformationQualityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLogisticsName;

  @NonNull
  public final EditText etLogisticsNum;

  @NonNull
  public final ImageView ivScanLogisticsNum;

  @NonNull
  public final LinearLayout llJijianInfo;

  @NonNull
  public final LinearLayout llLayoutProdQualityInfoItemBottom;

  @NonNull
  public final LinearLayout llShoujianInfo;

  @NonNull
  public final TextView tvAddressModify;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvDeliveryTel;

  /**
   * Private, so the only route to an instance is bind, which never calls this with a child that
   * failed its lookup.
   */
  private LayoutLogisticsInformationQualityItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLogisticsName, @NonNull EditText etLogisticsNum,
      @NonNull ImageView ivScanLogisticsNum, @NonNull LinearLayout llJijianInfo,
      @NonNull LinearLayout llLayoutProdQualityInfoItemBottom,
      @NonNull LinearLayout llShoujianInfo, @NonNull TextView tvAddressModify,
      @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliveryName,
      @NonNull TextView tvDeliveryTel) {
    this.rootView = rootView;
    this.etLogisticsName = etLogisticsName;
    this.etLogisticsNum = etLogisticsNum;
    this.ivScanLogisticsNum = ivScanLogisticsNum;
    this.llJijianInfo = llJijianInfo;
    this.llLayoutProdQualityInfoItemBottom = llLayoutProdQualityInfoItemBottom;
    this.llShoujianInfo = llShoujianInfo;
    this.tvAddressModify = tvAddressModify;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryName = tvDeliveryName;
    this.tvDeliveryTel = tvDeliveryTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogisticsInformationQualityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and lacks container layout params; the
    // caller is responsible for adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogisticsInformationQualityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only shapes the layout params and the inflater
    // returns the item's own root; the addView below performs any attach the caller asked for.
    View root = inflater.inflate(R.layout.layout_logistics_information_quality_item, parent, false);
    // parent is dereferenced when attachToParent is true, so that combination requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogisticsInformationQualityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The ten lookups run in the order the fields are declared; the first null one breaks out of
    // this block, and the later ones are not attempted.
    missingId: {
      id = R.id.et_logistics_name;
      EditText etLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (etLogisticsName == null) {
        break missingId;
      }

      id = R.id.et_logistics_num;
      EditText etLogisticsNum = ViewBindings.findChildViewById(rootView, id);
      if (etLogisticsNum == null) {
        break missingId;
      }

      id = R.id.iv_scan_logistics_num;
      ImageView ivScanLogisticsNum = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLogisticsNum == null) {
        break missingId;
      }

      id = R.id.ll_jijian_info;
      LinearLayout llJijianInfo = ViewBindings.findChildViewById(rootView, id);
      if (llJijianInfo == null) {
        break missingId;
      }

      id = R.id.ll_layout_prod_quality_info_item_bottom;
      // Lookups are by id within rootView's tree, so this nested section is found wherever it sits
      // under the root.
      LinearLayout llLayoutProdQualityInfoItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutProdQualityInfoItemBottom == null) {
        break missingId;
      }

      id = R.id.ll_shoujian_info;
      LinearLayout llShoujianInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShoujianInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_modify;
      TextView tvAddressModify = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressModify == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      TextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_tel;
      TextView tvDeliveryTel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTel == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs after all lookups pass; a different root type throws
      // ClassCastException.
      return new LayoutLogisticsInformationQualityItemBinding((LinearLayout) rootView,
          etLogisticsName, etLogisticsNum, ivScanLogisticsNum, llJijianInfo,
          llLayoutProdQualityInfoItemBottom, llShoujianInfo, tvAddressModify, tvDeliveryAddress,
          tvDeliveryName, tvDeliveryTel);
    }
    // id is left at the resource that was missing; for example, if tv_delivery_tel is absent, the
    // message ends in "id/tv_delivery_tel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
