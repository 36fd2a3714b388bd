/*
 * Binds a WarrantInfoConfirmFragment to views in its layout and attaches click handlers to some of
 * them. The constructor looks up five display views and four clickable views, and keeps each
 * clickable view in a field of its own so unbind can detach its listener later. Tapping the
 * after-sales terms text opens a warranty instruction page through UserManager, the commit button
 * calls showDialogClick and the manual input text calls startWarrantyInfoFragment. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.dorrefen.foreoasianapp.shop.warrantyinfo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;

public class WarrantInfoConfirmFragment_ViewBinding implements Unbinder {
  private WarrantInfoConfirmFragment target;

  /**
   * These views are held here as well as on the fragment because iv_warranty_type has no field on
   * the fragment, yet unbind still needs every clickable view to remove its listener.
   */
  private View viewAfterSalesTerms;
  private View viewCommit;
  private View viewManualInput;
  private View viewWarrantyType;

  @UiThread
  public WarrantInfoConfirmFragment_ViewBinding(final WarrantInfoConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, so a layout without one of
    // these views fails at bind time rather than leaving a null field.
    target.ivprodIcon = Utils.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivprodIcon'", ImageView.class);
    target.ivprodName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'ivprodName'", TextView.class);
    target.ivprodSn = Utils.findRequiredViewAsType(source, R.id.tv_prod_sn, "field 'ivprodSn'", TextView.class);
    target.ivprodTime = Utils.findRequiredViewAsType(source, R.id.tv_prod_buy_time, "field 'ivprodTime'", TextView.class);
    target.ivprodType = Utils.findRequiredViewAsType(source, R.id.tv_warranty_type, "field 'ivprodType'", TextView.class);
    // The view is fetched once as a plain View and then cast, so the same instance serves as the
    // typed field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_after_sales_terms, "field 'tvAfterSalesTerms' and method 'tv_after_sales_terms'");
    target.tvAfterSalesTerms = Utils.castView(view, R.id.tv_after_sales_terms, "field 'tvAfterSalesTerms'", TextView.class);
    viewAfterSalesTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.activity is read when the click happens, not at bind time.
        UserManager.getInstance().goWebRefresh(target.activity, "pages/agreement/warranty_instuction.html");
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn_info, "field 'btnCommit' and method 'btn_commit'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn_info, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialogClick();
      }
    });
      view = Utils.findRequiredView(source, R.id.manual_input_tv, "field 'inputTv' and method 'manualInput'");
      target.inputTv = Utils.castView(view, R.id.manual_input_tv, "field 'inputTv'", TextView.class);
      viewManualInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startWarrantyInfoFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warranty_type, "method 'iv_warranty_type'");
    viewWarrantyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // WarrantInfoConfirmFragment gives iv_warranty_type no action of its own.
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WarrantInfoConfirmFragment target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivprodIcon = null;
    target.ivprodName = null;
    target.ivprodSn = null;
    target.ivprodTime = null;
    target.ivprodType = null;
    target.tvAfterSalesTerms = null;
    target.btnCommit = null;
      target.inputTv = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable.
    viewAfterSalesTerms.setOnClickListener(null);
    viewAfterSalesTerms = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewManualInput.setOnClickListener(null);
    viewManualInput = null;
    viewWarrantyType.setOnClickListener(null);
    viewWarrantyType = null;
  }
}
