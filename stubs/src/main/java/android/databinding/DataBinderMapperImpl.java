// Stand-in for the mapper that the old data binding build step generates into android.databinding for the app (the
// build here runs no such step): it creates the bindings of the old package (app.databinding, which extend
// android.databinding.ViewDataBinding) from their processed layouts, whose roots are tagged "layout/<name>_0".
// The androidx mappers (com.dorrefen.foreoasianapp and com.vallator.base.sdk DataBinderMapperImpl) serve
// androidx.databinding's DataBindingUtil, not this one.
package android.databinding;

import android.view.View;

import com.dorrefen.foreoasianapp.R;

import java.util.HashMap;
import java.util.Map;

import app.databinding.AbsoluteHeightListBinding;
import app.databinding.ActivityStartSkinCareBindingImpl;
import app.databinding.ActivityVideoSkinCareBindingImpl;
import app.databinding.CancelOrderPopBindingImpl;
import app.databinding.CartItemBinding;
import app.databinding.CharmCouponItemBindingImpl;
import app.databinding.CharmValueBinding;
import app.databinding.CouponFragmentBindingImpl;
import app.databinding.CouponItemBindingImpl;
import app.databinding.DeviceSettingsBindingImpl;
import app.databinding.FirmwareUpdataBindingImpl;
import app.databinding.FragmentAddInvoiceBindingImpl;
import app.databinding.FragmentAddressBindingImpl;
import app.databinding.FragmentAddressManagerBindingImpl;
import app.databinding.FragmentAddressManagerItemBindingImpl;
import app.databinding.FragmentRefundOrderBindingImpl;
import app.databinding.FragmentTestmodelBindingImpl;
import app.databinding.GoodsOrderItemBindingImpl;
import app.databinding.GuessULikeItemBindingImpl;
import app.databinding.OrderByMapDetailsItemBindingImpl;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.OrderDetailsImgItemBindingImpl;
import app.databinding.OrderDetailsItemBindingImpl;
import app.databinding.PayOrderDialogBindingImpl;
import app.databinding.PreferenceSettingBindingImpl;
import app.databinding.RefundDetailsItemBindingImpl;
import app.databinding.RefundReasonPopBindingImpl;
import app.databinding.SelectRefundItemBindingImpl;
import app.databinding.SellerCashChangeAddressBindingImpl;
import app.databinding.SettingBindingImpl;
import app.databinding.SkinCareTopBindingImpl;
import app.databinding.WarrantyInfoBindingImpl;
import app.databinding.WriteWarrantyBindingImpl;

class DataBinderMapperImpl extends DataBinderMapper {

    private interface Factory {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    // layout id -> the binding of the old package that binds it
    private static final Map<Integer, Factory> sFactories = new HashMap<>();
    // root tag -> layout id
    private static final Map<String, Integer> sTags = new HashMap<>();

    static {
        add(R.layout.activity_device_experience, "activity_device_experience", DeviceSettingsBindingImpl::new);
        add(R.layout.activity_firmwarm_updata, "activity_firmwarm_updata", FirmwareUpdataBindingImpl::new);
        add(R.layout.activity_preference_setting, "activity_preference_setting", PreferenceSettingBindingImpl::new);
        add(R.layout.activity_setting, "activity_setting", SettingBindingImpl::new);
        add(R.layout.activity_skin_care, "activity_skin_care", ActivityVideoSkinCareBindingImpl::new);
        add(R.layout.activity_start_skin_care, "activity_start_skin_care", ActivityStartSkinCareBindingImpl::new);
        add(R.layout.cancel_order_pop, "cancel_order_pop", CancelOrderPopBindingImpl::new);
        add(R.layout.fragment_add_invoice, "fragment_add_invoice", FragmentAddInvoiceBindingImpl::new);
        add(R.layout.fragment_address, "fragment_address", FragmentAddressBindingImpl::new);
        add(R.layout.fragment_address_manager, "fragment_address_manager", FragmentAddressManagerBindingImpl::new);
        add(R.layout.fragment_address_manager_item, "fragment_address_manager_item",
                FragmentAddressManagerItemBindingImpl::new);
        add(R.layout.fragment_charmtocoupon, "fragment_charmtocoupon", CharmValueBinding::new);
        add(R.layout.fragment_coupon, "fragment_coupon", CouponFragmentBindingImpl::new);
        add(R.layout.fragment_my_order_details, "fragment_my_order_details", OrderDetailBindingImpl::new);
        add(R.layout.fragment_refund_order, "fragment_refund_order", FragmentRefundOrderBindingImpl::new);
        add(R.layout.fragment_testmodel, "fragment_testmodel", FragmentTestmodelBindingImpl::new);
        add(R.layout.fragment_warranty_info, "fragment_warranty_info", WarrantyInfoBindingImpl::new);
        add(R.layout.fragment_write_warranty, "fragment_write_warranty", WriteWarrantyBindingImpl::new);
        add(R.layout.item_coupon_layout, "item_coupon_layout", CouponItemBindingImpl::new);
        add(R.layout.item_coupontocharm_layout, "item_coupontocharm_layout", CharmCouponItemBindingImpl::new);
        add(R.layout.item_guess_ulike_product, "item_guess_ulike_product", GuessULikeItemBindingImpl::new);
        add(R.layout.item_order_bymap_details_item, "item_order_bymap_details_item",
                OrderByMapDetailsItemBindingImpl::new);
        add(R.layout.item_order_details_img_item, "item_order_details_img_item", OrderDetailsImgItemBindingImpl::new);
        add(R.layout.item_order_details_item, "item_order_details_item", OrderDetailsItemBindingImpl::new);
        add(R.layout.item_refundr_details, "item_refundr_details", RefundDetailsItemBindingImpl::new);
        add(R.layout.item_select_refund, "item_select_refund", SelectRefundItemBindingImpl::new);
        add(R.layout.item_shop_car_product, "item_shop_car_product", CartItemBinding::new);
        add(R.layout.module_fragment_ulike, "module_fragment_ulike", AbsoluteHeightListBinding::new);
        add(R.layout.pay_order_dialog, "pay_order_dialog", PayOrderDialogBindingImpl::new);
        add(R.layout.payorder_recycle_item, "payorder_recycle_item", GoodsOrderItemBindingImpl::new);
        add(R.layout.refund_order_pop, "refund_order_pop", RefundReasonPopBindingImpl::new);
        add(R.layout.seller_cash_change_address, "seller_cash_change_address", SellerCashChangeAddressBindingImpl::new);
        add(R.layout.skin_care_top, "skin_care_top", SkinCareTopBindingImpl::new);
    }

    private static void add(int layoutId, String name, Factory factory) {
        sFactories.put(layoutId, factory);
        sTags.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Factory factory = sFactories.get(layoutId);
        if (factory == null) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer tagged = sTags.get(tag);
        if (tagged == null || tagged != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        return factory.create(bindingComponent, view);
    }

    /**
     * Every call returns null here, whatever the views and layout id; a generated mapper instead
     * creates the binding of a layout with several roots, so DataBindingUtil.bindToAddedViews also
     * gets null whenever inflation adds more or fewer than one child.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // none of these layouts has more than one root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : sTags.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Always returns null in this stub; the mapper generated by the data binding build step
     * returns the name of the BR field for an id in its range, and null only outside it.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
