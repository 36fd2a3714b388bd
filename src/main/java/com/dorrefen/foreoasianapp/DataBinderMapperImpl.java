/*
 * Turns inflated layout root views into their typed binding objects for the 33 layouts listed
 * here, and translates in both directions between layout tag strings and layout resource ids. A
 * resource id is first folded to a small local id through a sparse table, and a switch on that
 * local id checks the root view's tag before building the matching binding class. Two holder
 * classes keep a tag-to-layout map and a table of binding property names by numeric id, each
 * filled the first time it is used. Mappers from three other packages are returned as
 * dependencies, so their layouts can be resolved alongside these.
 */
package com.dorrefen.foreoasianapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.databinding.ActivityDeviceExperienceBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ActivityPreferenceSettingBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ActivitySettingBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ActivityShopCarBlackcardGwpItemChildItemBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ActivityShopCarGwpItemChildItemBindingImpl;
import com.dorrefen.foreoasianapp.databinding.CancelOrderPopBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentAddInvoiceBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentAddressBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentAddressManagerBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentAddressManagerItemBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentCharmtocouponBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentCouponBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentMyOrderDetailsBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentRefundOrderBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentSeckillallshopBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentTestmodelBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentWarrantyInfoBindingImpl;
import com.dorrefen.foreoasianapp.databinding.FragmentWriteWarrantyBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ItemCouponLayoutBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ItemCoupontocharmLayoutBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ItemDiscountShopItemBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ItemOrderBymapDetailsItemBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ItemOrderDetailsImgItemBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ItemOrderDetailsItemBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ItemRefundrDetailsBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ItemSelectRefundBindingImpl;
import com.dorrefen.foreoasianapp.databinding.NewPayorderRecycleItemBindingImpl;
import com.dorrefen.foreoasianapp.databinding.PayOrderDialogBindingImpl;
import com.dorrefen.foreoasianapp.databinding.PayorderRecycleItemBindingImpl;
import com.dorrefen.foreoasianapp.databinding.RefundOrderPopBindingImpl;
import com.dorrefen.foreoasianapp.databinding.SellerCashChangeAddressBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ShopcarFragmentNewPayOrderBindingImpl;
import com.dorrefen.foreoasianapp.databinding.ShopcarFragmentPayOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers binding lookups for this package's layouts; every method reads the static tables below
 * and keeps no per-instance state, so separate instances behave the same. The single-view factory,
 * the tag lookup and the sparse table must all list the same set of layouts, or a layout will
 * resolve in one direction and not the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 33 with no gaps and no repeats, and none is 0, because the sparse
   * table returns 0 for an unknown resource id and getDataBinder reads 0 as "not a layout of this
   * mapper". Each value must match exactly one case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYDEVICEEXPERIENCE = 1;

  private static final int LAYOUT_ACTIVITYPREFERENCESETTING = 2;

  private static final int LAYOUT_ACTIVITYSETTING = 3;

  private static final int LAYOUT_ACTIVITYSHOPCARBLACKCARDGWPITEMCHILDITEM = 4;

  private static final int LAYOUT_ACTIVITYSHOPCARGWPITEMCHILDITEM = 5;

  private static final int LAYOUT_CANCELORDERPOP = 6;

  private static final int LAYOUT_FRAGMENTADDINVOICE = 7;

  private static final int LAYOUT_FRAGMENTADDRESS = 8;

  private static final int LAYOUT_FRAGMENTADDRESSMANAGER = 9;

  private static final int LAYOUT_FRAGMENTADDRESSMANAGERITEM = 10;

  private static final int LAYOUT_FRAGMENTCHARMTOCOUPON = 11;

  private static final int LAYOUT_FRAGMENTCOUPON = 12;

  private static final int LAYOUT_FRAGMENTMYORDERDETAILS = 13;

  private static final int LAYOUT_FRAGMENTREFUNDORDER = 14;

  private static final int LAYOUT_FRAGMENTSECKILLALLSHOP = 15;

  private static final int LAYOUT_FRAGMENTTESTMODEL = 16;

  private static final int LAYOUT_FRAGMENTWARRANTYINFO = 17;

  private static final int LAYOUT_FRAGMENTWRITEWARRANTY = 18;

  private static final int LAYOUT_ITEMCOUPONLAYOUT = 19;

  private static final int LAYOUT_ITEMCOUPONTOCHARMLAYOUT = 20;

  private static final int LAYOUT_ITEMDISCOUNTSHOPITEM = 21;

  private static final int LAYOUT_ITEMORDERBYMAPDETAILSITEM = 22;

  private static final int LAYOUT_ITEMORDERDETAILSIMGITEM = 23;

  private static final int LAYOUT_ITEMORDERDETAILSITEM = 24;

  private static final int LAYOUT_ITEMREFUNDRDETAILS = 25;

  private static final int LAYOUT_ITEMSELECTREFUND = 26;

  private static final int LAYOUT_NEWPAYORDERRECYCLEITEM = 27;

  private static final int LAYOUT_PAYORDERDIALOG = 28;

  private static final int LAYOUT_PAYORDERRECYCLEITEM = 29;

  private static final int LAYOUT_REFUNDORDERPOP = 30;

  private static final int LAYOUT_SELLERCASHCHANGEADDRESS = 31;

  private static final int LAYOUT_SHOPCARFRAGMENTNEWPAYORDER = 32;

  private static final int LAYOUT_SHOPCARFRAGMENTPAYORDER = 33;

  /**
   * Maps an R.layout resource id to the local id above, so the switch can use small constants
   * instead of resource ids. The capacity of 33 equals the number of entries put in the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each resource id must appear only once, since a second put with the same key would overwrite
    // the first and leave one layout unreachable. Adding a layout means adding a constant, a line
    // here, a switch case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_experience, LAYOUT_ACTIVITYDEVICEEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preference_setting, LAYOUT_ACTIVITYPREFERENCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_car_blackcard_gwp_item_child_item, LAYOUT_ACTIVITYSHOPCARBLACKCARDGWPITEMCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_car_gwp_item_child_item, LAYOUT_ACTIVITYSHOPCARGWPITEMCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancel_order_pop, LAYOUT_CANCELORDERPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_invoice, LAYOUT_FRAGMENTADDINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_manager, LAYOUT_FRAGMENTADDRESSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_manager_item, LAYOUT_FRAGMENTADDRESSMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charmtocoupon, LAYOUT_FRAGMENTCHARMTOCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order_details, LAYOUT_FRAGMENTMYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_order, LAYOUT_FRAGMENTREFUNDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seckillallshop, LAYOUT_FRAGMENTSECKILLALLSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_testmodel, LAYOUT_FRAGMENTTESTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warranty_info, LAYOUT_FRAGMENTWARRANTYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_write_warranty, LAYOUT_FRAGMENTWRITEWARRANTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_layout, LAYOUT_ITEMCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupontocharm_layout, LAYOUT_ITEMCOUPONTOCHARMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_shop_item, LAYOUT_ITEMDISCOUNTSHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_bymap_details_item, LAYOUT_ITEMORDERBYMAPDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_details_img_item, LAYOUT_ITEMORDERDETAILSIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_details_item, LAYOUT_ITEMORDERDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refundr_details, LAYOUT_ITEMREFUNDRDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_refund, LAYOUT_ITEMSELECTREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_payorder_recycle_item, LAYOUT_NEWPAYORDERRECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_order_dialog, LAYOUT_PAYORDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payorder_recycle_item, LAYOUT_PAYORDERRECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_pop, LAYOUT_REFUNDORDERPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seller_cash_change_address, LAYOUT_SELLERCASHCHANGEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopcar_fragment_new_pay_order, LAYOUT_SHOPCARFRAGMENTNEWPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopcar_fragment_pay_order, LAYOUT_SHOPCARFRAGMENTPAYORDER);
  }

  /**
   * Builds the binding for a single root view. The resource id is folded to a local id, the view's
   * tag is required, and the case for that layout accepts exactly one tag string. For example,
   * R.layout.fragment_coupon maps to 12, and a root tagged "layout/fragment_coupon_0" yields a new
   * FragmentCouponBindingImpl. Resource ids not in the table return null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why no local id uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag check; for any other id the method skips straight to the
    // null return at the end, which tells a caller that consults several mappers that this one
    // does not handle the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error here rather than as "not
      // handled", since returning null would wrongly hand the view on to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control only reaches the final return
      // for ids missing from the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICEEXPERIENCE: {
          // The literal is on the left of equals, so a tag that is not a String, or any other
          // string, just compares false and reaches the throw below instead of failing with a cast
          // error.
          if ("layout/activity_device_experience_0".equals(tag)) {
            return new ActivityDeviceExperienceBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root view carries another tag; the message
          // includes the received tag to show which layout the view really came from.
          throw new IllegalArgumentException("The tag for activity_device_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREFERENCESETTING: {
          if ("layout/activity_preference_setting_0".equals(tag)) {
            return new ActivityPreferenceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preference_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // The two gift item layouts differ only by the blackcard part of the name; each case must
        // keep its own tag and binding class, or one layout would be bound with the other's class.
        case  LAYOUT_ACTIVITYSHOPCARBLACKCARDGWPITEMCHILDITEM: {
          if ("layout/activity_shop_car_blackcard_gwp_item_child_item_0".equals(tag)) {
            return new ActivityShopCarBlackcardGwpItemChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_car_blackcard_gwp_item_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPCARGWPITEMCHILDITEM: {
          if ("layout/activity_shop_car_gwp_item_child_item_0".equals(tag)) {
            return new ActivityShopCarGwpItemChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_car_gwp_item_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELORDERPOP: {
          if ("layout/cancel_order_pop_0".equals(tag)) {
            return new CancelOrderPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_order_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDINVOICE: {
          if ("layout/fragment_add_invoice_0".equals(tag)) {
            return new FragmentAddInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSMANAGER: {
          if ("layout/fragment_address_manager_0".equals(tag)) {
            return new FragmentAddressManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSMANAGERITEM: {
          if ("layout/fragment_address_manager_item_0".equals(tag)) {
            return new FragmentAddressManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARMTOCOUPON: {
          if ("layout/fragment_charmtocoupon_0".equals(tag)) {
            return new FragmentCharmtocouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charmtocoupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        // Each tag string below must match, character for character, the key for the same layout
        // in InnerLayoutIdLookup, since getLayoutId and this switch are used as inverses.
        case  LAYOUT_FRAGMENTMYORDERDETAILS: {
          if ("layout/fragment_my_order_details_0".equals(tag)) {
            return new FragmentMyOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFUNDORDER: {
          if ("layout/fragment_refund_order_0".equals(tag)) {
            return new FragmentRefundOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refund_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECKILLALLSHOP: {
          if ("layout/fragment_seckillallshop_0".equals(tag)) {
            return new FragmentSeckillallshopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seckillallshop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTMODEL: {
          if ("layout/fragment_testmodel_0".equals(tag)) {
            return new FragmentTestmodelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_testmodel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARRANTYINFO: {
          if ("layout/fragment_warranty_info_0".equals(tag)) {
            return new FragmentWarrantyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warranty_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRITEWARRANTY: {
          if ("layout/fragment_write_warranty_0".equals(tag)) {
            return new FragmentWriteWarrantyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_write_warranty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONLAYOUT: {
          if ("layout/item_coupon_layout_0".equals(tag)) {
            return new ItemCouponLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONTOCHARMLAYOUT: {
          if ("layout/item_coupontocharm_layout_0".equals(tag)) {
            return new ItemCoupontocharmLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupontocharm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNTSHOPITEM: {
          if ("layout/item_discount_shop_item_0".equals(tag)) {
            return new ItemDiscountShopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_shop_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERBYMAPDETAILSITEM: {
          if ("layout/item_order_bymap_details_item_0".equals(tag)) {
            return new ItemOrderBymapDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_bymap_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILSIMGITEM: {
          if ("layout/item_order_details_img_item_0".equals(tag)) {
            return new ItemOrderDetailsImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_details_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILSITEM: {
          if ("layout/item_order_details_item_0".equals(tag)) {
            return new ItemOrderDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFUNDRDETAILS: {
          if ("layout/item_refundr_details_0".equals(tag)) {
            return new ItemRefundrDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refundr_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTREFUND: {
          if ("layout/item_select_refund_0".equals(tag)) {
            return new ItemSelectRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_refund is invalid. Received: " + tag);
        }
        // The new_payorder_recycle_item and payorder_recycle_item layouts are separate entries
        // with separate binding classes; a view tagged for one is rejected by the other's case.
        case  LAYOUT_NEWPAYORDERRECYCLEITEM: {
          if ("layout/new_payorder_recycle_item_0".equals(tag)) {
            return new NewPayorderRecycleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_payorder_recycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYORDERDIALOG: {
          if ("layout/pay_order_dialog_0".equals(tag)) {
            return new PayOrderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_order_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYORDERRECYCLEITEM: {
          if ("layout/payorder_recycle_item_0".equals(tag)) {
            return new PayorderRecycleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payorder_recycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDORDERPOP: {
          if ("layout/refund_order_pop_0".equals(tag)) {
            return new RefundOrderPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_order_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERCASHCHANGEADDRESS: {
          if ("layout/seller_cash_change_address_0".equals(tag)) {
            return new SellerCashChangeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_cash_change_address is invalid. Received: " + tag);
        }
        // Same pairing rule for the two pay order fragment layouts: only the tag ending in
        // new_pay_order_0 builds ShopcarFragmentNewPayOrderBindingImpl.
        case  LAYOUT_SHOPCARFRAGMENTNEWPAYORDER: {
          if ("layout/shopcar_fragment_new_pay_order_0".equals(tag)) {
            return new ShopcarFragmentNewPayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopcar_fragment_new_pay_order is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPCARFRAGMENTPAYORDER: {
          if ("layout/shopcar_fragment_pay_order_0".equals(tag)) {
            return new ShopcarFragmentPayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopcar_fragment_pay_order is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the resource id was not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root form of the factory. A null or empty array returns null at once. For a known
   * layout, a missing tag on the first view still throws, but past that check this method returns
   * null in every case; no binding object is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], so an empty array cannot raise an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-unknown convention as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, backed by the InnerLayoutIdLookup map.
   * For example "layout/fragment_coupon_0" returns R.layout.fragment_coupon, while null or an
   * unlisted tag such as "layout/fragment_coupon_1" returns 0, the value callers take as "not
   * found".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns early, so no lookup is made and the holder class is not loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first access to the holder class here runs its static block, so the map is built on the
    // first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers; the null check keeps an unknown tag from being unboxed into a
    // NullPointerException and turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding property id to its name through InnerBrLookup. Ids 0 to 82 each have a
   * name, for example 44 gives "model" and 0 gives "_all"; any other id returns null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding one new mapper from each of three packages: the
   * androidx base adapters package, com.chad.library and com.vallator.base.sdk. Their layouts and
   * property ids are resolved by those mappers and not by the tables in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below; the list is mutable and is not cached between
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.vallator.base.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table; under Java's class initialization rules its static block
   * runs on first access to sKeys, which happens only inside convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 83 matches keys 0 through 82, which are contiguous and each used once, so every id
     * in that range has exactly one name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(83);

    static {
      // Id 0 carries the special name "_all" rather than a property of any model; the remaining
      // names are in alphabetical order by id.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityDiscount");
      sKeys.put(2, "adapter");
      sKeys.put(3, "address");
      sKeys.put(4, "addressDetails");
      sKeys.put(5, "addressName");
      sKeys.put(6, "againPay");
      sKeys.put(7, "allActivitySumPrice");
      sKeys.put(8, "allChoosePrice");
      sKeys.put(9, "allDiscountPrice");
      sKeys.put(10, "allPayPrice");
      sKeys.put(11, "autoScroll");
      sKeys.put(12, "btnThreee");
      sKeys.put(13, "code");
      sKeys.put(14, "couponDiscount");
      sKeys.put(15, "couponName");
      sKeys.put(16, "couponSettlementName");
      sKeys.put(17, "couponShortName");
      sKeys.put(18, "dealTime");
      sKeys.put(19, "deliverTime");
      sKeys.put(20, "deliveryCompany");
      sKeys.put(21, "deliveryFee");
      sKeys.put(22, "discountAmount");
      sKeys.put(23, "freeFreightPrice");
      sKeys.put(24, "freightPrice");
      sKeys.put(25, "freightPriceDiscard");
      sKeys.put(26, "goodSize");
      sKeys.put(27, "goodsName");
      sKeys.put(28, "goodsNum");
      sKeys.put(29, "goodsPrice");
      sKeys.put(30, "goodsStatus");
      sKeys.put(31, "grandTotal");
      sKeys.put(32, "hasCoupon");
      sKeys.put(33, "hasDiscountPrice");
      sKeys.put(34, "integralMemberDiscount");
      sKeys.put(35, "invoiceContent");
      sKeys.put(36, "invoiceDuty");
      sKeys.put(37, "invoiceTitle");
      sKeys.put(38, "invoiceType");
      sKeys.put(39, "itemsTotal");
      sKeys.put(40, "logisticsCompany");
      sKeys.put(41, "logisticsDes");
      sKeys.put(42, "logisticsNum");
      sKeys.put(43, "memberDiscountPrice");
      sKeys.put(44, "model");
      sKeys.put(45, "module");
      sKeys.put(46, "needPay");
      sKeys.put(47, "needTotalPay");
      sKeys.put(48, "noteMember");
      sKeys.put(49, "num");
      sKeys.put(50, "payWay");
      sKeys.put(51, "peopleName");
      sKeys.put(52, "placedAt");
      sKeys.put(53, "postage");
      sKeys.put(54, "preferential");
      sKeys.put(55, "proName");
      sKeys.put(56, "proSn");
      sKeys.put(57, "provinceName");
      sKeys.put(58, "receiverMobileNumber");
      sKeys.put(59, "receiverName");
      sKeys.put(60, "refundCount");
      sKeys.put(61, "refundDate");
      sKeys.put(62, "refundNum");
      sKeys.put(63, "refundOrder");
      sKeys.put(64, "refundPrice");
      sKeys.put(65, "refundReo");
      sKeys.put(66, "relation");
      sKeys.put(67, "remarkContent");
      sKeys.put(68, "requestedAt");
      sKeys.put(69, "scrollDelay");
      sKeys.put(70, "shopName");
      sKeys.put(71, "shouldPay");
      sKeys.put(72, "street");
      sKeys.put(73, "takerDetailAddress");
      sKeys.put(74, "tel");
      sKeys.put(75, "telPhone");
      sKeys.put(76, "totalPay");
      sKeys.put(77, "totalPrice");
      sKeys.put(78, "useCoupon");
      sKeys.put(79, "useCouponValue");
      sKeys.put(80, "viewInitiationCeremonyDetails");
      sKeys.put(81, "waitGoods");
      sKeys.put(82, "warrantyMoney");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId; like InnerBrLookup it is filled on first
   * access, so it costs nothing until a tag is looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 33 the HashMap rounds its table up to 64 slots, giving a resize
     * threshold of 48 at the default 0.75 load factor, so the 33 entries below fit without a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal the switch in
      // getDataBinder compares against; both sides must be changed together when a layout is
      // renamed.
      sKeys.put("layout/activity_device_experience_0", R.layout.activity_device_experience);
      sKeys.put("layout/activity_preference_setting_0", R.layout.activity_preference_setting);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shop_car_blackcard_gwp_item_child_item_0", R.layout.activity_shop_car_blackcard_gwp_item_child_item);
      sKeys.put("layout/activity_shop_car_gwp_item_child_item_0", R.layout.activity_shop_car_gwp_item_child_item);
      sKeys.put("layout/cancel_order_pop_0", R.layout.cancel_order_pop);
      sKeys.put("layout/fragment_add_invoice_0", R.layout.fragment_add_invoice);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_address_manager_0", R.layout.fragment_address_manager);
      sKeys.put("layout/fragment_address_manager_item_0", R.layout.fragment_address_manager_item);
      sKeys.put("layout/fragment_charmtocoupon_0", R.layout.fragment_charmtocoupon);
      sKeys.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      sKeys.put("layout/fragment_my_order_details_0", R.layout.fragment_my_order_details);
      sKeys.put("layout/fragment_refund_order_0", R.layout.fragment_refund_order);
      sKeys.put("layout/fragment_seckillallshop_0", R.layout.fragment_seckillallshop);
      sKeys.put("layout/fragment_testmodel_0", R.layout.fragment_testmodel);
      sKeys.put("layout/fragment_warranty_info_0", R.layout.fragment_warranty_info);
      sKeys.put("layout/fragment_write_warranty_0", R.layout.fragment_write_warranty);
      sKeys.put("layout/item_coupon_layout_0", R.layout.item_coupon_layout);
      sKeys.put("layout/item_coupontocharm_layout_0", R.layout.item_coupontocharm_layout);
      sKeys.put("layout/item_discount_shop_item_0", R.layout.item_discount_shop_item);
      sKeys.put("layout/item_order_bymap_details_item_0", R.layout.item_order_bymap_details_item);
      sKeys.put("layout/item_order_details_img_item_0", R.layout.item_order_details_img_item);
      sKeys.put("layout/item_order_details_item_0", R.layout.item_order_details_item);
      sKeys.put("layout/item_refundr_details_0", R.layout.item_refundr_details);
      sKeys.put("layout/item_select_refund_0", R.layout.item_select_refund);
      sKeys.put("layout/new_payorder_recycle_item_0", R.layout.new_payorder_recycle_item);
      sKeys.put("layout/pay_order_dialog_0", R.layout.pay_order_dialog);
      sKeys.put("layout/payorder_recycle_item_0", R.layout.payorder_recycle_item);
      sKeys.put("layout/refund_order_pop_0", R.layout.refund_order_pop);
      sKeys.put("layout/seller_cash_change_address_0", R.layout.seller_cash_change_address);
      sKeys.put("layout/shopcar_fragment_new_pay_order_0", R.layout.shopcar_fragment_new_pay_order);
      // The last of the 33 entries; every layout in INTERNAL_LAYOUT_ID_LOOKUP has a tag entry
      // here, so a resource id and its tag resolve to each other in both directions.
      sKeys.put("layout/shopcar_fragment_pay_order_0", R.layout.shopcar_fragment_pay_order);
    }
  }
}
