/*
 * Connects a warranty-status fragment to its inflated layout. The constructor looks up each
 * required view by resource id, stores it in the fragment's fields, and attaches debounced click
 * listeners that forward taps to fragment methods. Eight clickable views are also kept in this
 * object's own fields so that unbind can later remove their listeners. unbind reverses that work,
 * clearing the fragment's view fields and detaching those listeners, and can succeed only once per
 * instance. The constructor must run before the fragment reads any bound field.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;

import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public class WarrantyStatusFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private WarrantyStatusFragment target;

  /**
   * Each of these eight fields keeps one clickable view so unbind can remove its listener; the
   * fragment's own fields are cleared first, so these are the only remaining handles on those
   * views.
   */
  private View afterSalesTermsView;

  private View addressModifyView;

  private View logisticsNameView;

  private View scanLogisticsNumView;

  private View viewOrderInformationView;

  private View commitView;

  private View cancellRequestView;

  private View warrantyTypeView;

  /**
   * Must run on the UI thread because it touches views and sets listeners. source is the root view
   * searched for every id. Each lookup is required: a missing id or a view of the wrong class
   * throws, and any fields assigned before that point stay set on the fragment.
   */
  @UiThread
  public WarrantyStatusFragment_ViewBinding(final WarrantyStatusFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener, so the same instance can
    // be cast for the field and kept for unbind.
    View view;
    // The quoted text is used only in the error message when the id is not found or has the wrong
    // type.
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ImageView.class);
    target.ivLeftImage = Utils.findRequiredViewAsType(source, R.id.ivLeftImage, "field 'ivLeftImage'", ImageView.class);
    target.tvTopTextTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTextTitle, "field 'tvTopTextTitle'", TextView.class);
    target.ivTopImageTitle = Utils.findRequiredViewAsType(source, R.id.ivTopImageTitle, "field 'ivTopImageTitle'", ImageView.class);
    target.btnTopLeft = Utils.findRequiredViewAsType(source, R.id.btnTopLeft, "field 'btnTopLeft'", MyRadioButton.class);
    target.btnTopSeccondRight = Utils.findRequiredViewAsType(source, R.id.btnTopSeccondRight, "field 'btnTopSeccondRight'", MyRadioButton.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btnTopRight, "field 'btnTopRight'", MyRadioButton.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvProcessingDate = Utils.findRequiredViewAsType(source, R.id.tv_processing_date, "field 'tvProcessingDate'", TextView.class);
    target.tvPayPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_hint, "field 'tvPayPriceHint'", TextView.class);
    target.ivProdIcon = Utils.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvProdSn = Utils.findRequiredViewAsType(source, R.id.tv_prod_sn, "field 'tvProdSn'", TextView.class);
    target.tvProdBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_prod_buy_time, "field 'tvProdBuyTime'", TextView.class);
    // This field is bound to the id without a numeric suffix, unlike the field on the next line;
    // renaming either must keep that pairing.
    target.tvProdTimeSection2 = Utils.findRequiredViewAsType(source, R.id.tv_prod_time_section, "field 'tvProdTimeSection2'", TextView.class);
    target.tvProdTimeSection10 = Utils.findRequiredViewAsType(source, R.id.tv_prod_time_section_10, "field 'tvProdTimeSection10'", TextView.class);
    // Clickable views use findRequiredView followed by castView, so the untyped view can also be
    // stored in a binding field for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_after_sales_terms, "field 'tvAfterSalesTerms' and method 'tv_after_sales_terms'");
    target.tvAfterSalesTerms = Utils.castView(view, R.id.tv_after_sales_terms, "field 'tvAfterSalesTerms'", TextView.class);
    afterSalesTermsView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has finished
    // being handled, so a double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.activity is read when the click happens, not when binding runs, so it must be set
        // by then. The page path is passed unchanged to the user manager.
        UserManager.getInstance().goWebRefresh(target.activity, "pages/agreement/warranty_instuction.html");
      }
    });
    target.tvStatusDescHint = Utils.findRequiredViewAsType(source, R.id.tv_status_desc_hint, "field 'tvStatusDescHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_modify, "field 'tvAddressModify' and method 'tv_address_modify'");
    target.tvAddressModify = Utils.castView(view, R.id.tv_address_modify, "field 'tvAddressModify'", TextView.class);
    addressModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler reads the fragment through the captured final target, so it keeps working
        // after this binding's own target field is set to null.
        target.selectAddress();
      }
    });
    target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tvDeliveryName'", TextView.class);
    target.tvDeliveryTel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_tel, "field 'tvDeliveryTel'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.llStatusHintQualityLayout = Utils.findRequiredViewAsType(source, R.id.ll_status_hint_quality_layout, "field 'llStatusHintQualityLayout'", LinearLayout.class);
    target.llLogisticsInformationLayout = Utils.findRequiredViewAsType(source, R.id.ll_logistics_information_layout, "field 'llLogisticsInformationLayout'", LinearLayout.class);
    target.llCouponLayour = Utils.findRequiredViewAsType(source, R.id.ll_coupon_layour, "field 'llCouponLayour'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_logistics_name, "field 'etLogisticsName' and method 'et_logistics_name'");
    target.etLogisticsName = Utils.castView(view, R.id.et_logistics_name, "field 'etLogisticsName'", EditText.class);
    logisticsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The literal is the receiver, so a null warrantyStatus gives false instead of throwing.
        // Only in that one status is the express-company query sent before the common step.
        if ("4".equalsIgnoreCase(target.warrantyStatus)) {
          target.mPresenter.queryExpressCompanyPages();
        }
        // Runs for every click, whether or not the query above was sent, and after it when it was.
        target.clickLogisticsStatus();
      }
    });
    target.etLogisticsNum = Utils.findRequiredViewAsType(source, R.id.et_logistics_num, "field 'etLogisticsNum'", EditText.class);
    // The scan icon and the logistics number field are separate views; only the icon has a
    // listener, and the number field is bound without one.
    view = Utils.findRequiredView(source, R.id.iv_scan_logistics_num, "field 'ivScanLogisticsNum' and method 'scanLogisticsNum'");
    target.ivScanLogisticsNum = Utils.castView(view, R.id.iv_scan_logistics_num, "field 'ivScanLogisticsNum'", ImageView.class);
    scanLogisticsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpScanSn();
      }
    });
    // The whole row is clickable, not only its text, so taps anywhere in the layout open the order
    // information.
    view = Utils.findRequiredView(source, R.id.ll_view_order_information, "field 'llViewOrderInformation' and method 'll_view_order_information'");
    target.llViewOrderInformation = Utils.castView(view, R.id.ll_view_order_information, "field 'llViewOrderInformation'", LinearLayout.class);
    viewOrderInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOrderInformation();
      }
    });
    target.tvViewOrderInformation = Utils.findRequiredViewAsType(source, R.id.tv_view_order_information, "field 'tvViewOrderInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'btn_commit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    // The listener calls the fragment method btnCommit(), which shares its name with the button
    // field but is a separate member.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancell_request, "field 'tvCancellRequest' and method 'tv_cancell_request'");
    target.tvCancellRequest = Utils.castView(view, R.id.tv_cancell_request, "field 'tvCancellRequest'", TextView.class);
    cancellRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Tapping this text view calls the fragment's image-list method; any cancel behaviour
        // depends on that method.
        target.getWarrantyImageList();
      }
    });
    target.llWarrantyFinalPric = Utils.findRequiredViewAsType(source, R.id.ll_warrantyFinalPric, "field 'llWarrantyFinalPric'", LinearLayout.class);
    target.tvOrderPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderPayAmount, "field 'tvOrderPayAmount'", TextView.class);
    target.tvWarrantyFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_warrantyFinalPrice, "field 'tvWarrantyFinalPrice'", TextView.class);
    target.llShoujianInfo = Utils.findRequiredViewAsType(source, R.id.ll_shoujian_info, "field 'llShoujianInfo'", LinearLayout.class);
    target.llJijianInfo = Utils.findRequiredViewAsType(source, R.id.ll_jijian_info, "field 'llJijianInfo'", LinearLayout.class);
    target.tvWarrantyType = Utils.findRequiredViewAsType(source, R.id.tv_warranty_type, "field 'tvWarrantyType'", TextView.class);
    target.tvEffectProds = Utils.findRequiredViewAsType(source, R.id.tv_effect_prods, "field 'tvEffectProds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_warranty_type, "field 'ivWarrantyType' and method 'iv_warranty_type'");
    target.ivWarrantyType = Utils.castView(view, R.id.iv_warranty_type, "field 'ivWarrantyType'", ImageView.class);
    warrantyTypeView = view;
    // Tapping the icon opens the date dialog; the warranty type text beside it has no listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showWarrantyDateDialog();
      }
    });
    target.iconProductbg = Utils.findRequiredViewAsType(source, R.id.icon_productbg, "field 'iconProductbg'", ImageView.class);
    target.ivWarrantyFinalProdIcon = Utils.findRequiredViewAsType(source, R.id.iv_warrantyFinalProd_icon, "field 'ivWarrantyFinalProdIcon'", ImageView.class);
    target.tvWarrantyFinalProdName = Utils.findRequiredViewAsType(source, R.id.tv_warrantyFinalProd_name, "field 'tvWarrantyFinalProdName'", TextView.class);
    target.tvWarrantyFinalProdDesc = Utils.findRequiredViewAsType(source, R.id.tv_warrantyFinalProd_desc, "field 'tvWarrantyFinalProdDesc'", TextView.class);
    target.tvWarrantyFinalProdPrice = Utils.findRequiredViewAsType(source, R.id.tv_warrantyFinalProd_price, "field 'tvWarrantyFinalProdPrice'", TextView.class);
    target.llWarrantyFinalProd = Utils.findRequiredViewAsType(source, R.id.ll_warrantyFinalProd, "field 'llWarrantyFinalProd'", LinearLayout.class);
    // These last four fields use underscore names, so renaming them on the fragment requires
    // matching changes here and in unbind.
    target.icon_img = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon_img'", ImageView.class);
    target.agree_cb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agree_cb'", CheckBox.class);
    target.agree_tv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agree_tv'", TextView.class);
    target.agree_ll = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'agree_ll'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super, or the fragment keeps references to detached views
   * and the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    WarrantyStatusFragment target = this.target;
    // A second call finds target already null and fails here, before any field is touched, so
    // repeated unbinding is reported instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that, if anything below throws, a retry still fails fast rather
    // than running twice.
    this.target = null;

    // Each field set in the constructor is nulled here so the fragment does not hold views after
    // its layout is destroyed; a field added to the constructor needs a matching line.
    target.nScrollView = null;
    target.ivStatusIcon = null;
    target.ivLeftImage = null;
    target.tvTopTextTitle = null;
    target.ivTopImageTitle = null;
    target.btnTopLeft = null;
    target.btnTopSeccondRight = null;
    target.btnTopRight = null;
    target.rightTextView = null;
    target.topBar = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.tvApplyDate = null;
    target.tvProcessingDate = null;
    target.tvPayPriceHint = null;
    target.ivProdIcon = null;
    target.tvProdName = null;
    target.tvProdSn = null;
    target.tvProdBuyTime = null;
    target.tvProdTimeSection2 = null;
    target.tvProdTimeSection10 = null;
    target.tvAfterSalesTerms = null;
    target.tvStatusDescHint = null;
    target.tvAddressModify = null;
    target.tvDeliveryName = null;
    target.tvDeliveryTel = null;
    target.tvDeliveryAddress = null;
    target.llStatusHintQualityLayout = null;
    target.llLogisticsInformationLayout = null;
    target.llCouponLayour = null;
    target.etLogisticsName = null;
    target.etLogisticsNum = null;
    target.ivScanLogisticsNum = null;
    target.llViewOrderInformation = null;
    target.tvViewOrderInformation = null;
    target.btnCommit = null;
    target.tvCancellRequest = null;
    target.llWarrantyFinalPric = null;
    target.tvOrderPayAmount = null;
    target.tvWarrantyFinalPrice = null;
    target.llShoujianInfo = null;
    target.llJijianInfo = null;
    target.tvWarrantyType = null;
    target.tvEffectProds = null;
    target.ivWarrantyType = null;
    target.iconProductbg = null;
    target.ivWarrantyFinalProdIcon = null;
    target.tvWarrantyFinalProdName = null;
    target.tvWarrantyFinalProdDesc = null;
    target.tvWarrantyFinalProdPrice = null;
    target.llWarrantyFinalProd = null;
    target.icon_img = null;
    target.agree_cb = null;
    target.agree_tv = null;
    target.agree_ll = null;

    // Listeners are removed because each anonymous listener captures the fragment; leaving them on
    // views that outlive the binding would keep the fragment reachable. Each stored view is then
    // dropped from this object.
    afterSalesTermsView.setOnClickListener(null);
    afterSalesTermsView = null;
    addressModifyView.setOnClickListener(null);
    addressModifyView = null;
    logisticsNameView.setOnClickListener(null);
    logisticsNameView = null;
    scanLogisticsNumView.setOnClickListener(null);
    scanLogisticsNumView = null;
    viewOrderInformationView.setOnClickListener(null);
    viewOrderInformationView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    cancellRequestView.setOnClickListener(null);
    cancellRequestView = null;
    warrantyTypeView.setOnClickListener(null);
    warrantyTypeView = null;
  }
}
