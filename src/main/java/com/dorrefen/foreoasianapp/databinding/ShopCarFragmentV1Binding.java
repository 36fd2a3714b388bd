/*
 * Binds the shopping cart screen, whose root LinearLayout holds a RecyclerView, a
 * NestedScrollView, a select-all checkbox, price and prefix texts, a pay button, a reminder view
 * and two included layouts. bind looks up twelve children by id in field order. The two includes
 * are found as plain views and passed to ShopCarEmptyviewLayoutBinding.bind and
 * TopbarBinding.bind, and the resulting bindings are stored instead of the raw views. A missing
 * direct child ends the lookup with a NullPointerException naming its id. An include that lacks
 * one of its own children throws from its nested bind instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.kotlin.view.BlackCardShoppingCartReminderPriceView;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;

public final class ShopCarFragmentV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlackCardShoppingCartReminderPriceView blackCardShoppingCartReminderPriceView;

  @NonNull
  public final Button btnGoToPay;

  @NonNull
  public final CheckBox checkboxAll;

  @NonNull
  public final View deverLineblock;

  /**
   * Holds the nested binding, not the included view; its getRoot returns that view.
   */
  @NonNull
  public final ShopCarEmptyviewLayoutBinding llShopCarEmptyviewLayout;

  @NonNull
  public final LinearLayout llTotalOriginalPrice;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollLayoutRecycler;

  /**
   * Nested binding for the included top bar, built by TopbarBinding.bind during this class's bind.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final MoneyTextView tvAlldiscountpricePrice;

  @NonNull
  public final TextView tvAlldiscountpricePricePrefix;

  @NonNull
  public final MoneyTextView tvTotalPrice;

  private ShopCarFragmentV1Binding(@NonNull LinearLayout rootView,
      @NonNull BlackCardShoppingCartReminderPriceView blackCardShoppingCartReminderPriceView,
      @NonNull Button btnGoToPay, @NonNull CheckBox checkboxAll, @NonNull View deverLineblock,
      @NonNull ShopCarEmptyviewLayoutBinding llShopCarEmptyviewLayout,
      @NonNull LinearLayout llTotalOriginalPrice, @NonNull RecyclerView recycler,
      @NonNull NestedScrollView scrollLayoutRecycler, @NonNull TopbarBinding topBar,
      @NonNull MoneyTextView tvAlldiscountpricePrice,
      @NonNull TextView tvAlldiscountpricePricePrefix, @NonNull MoneyTextView tvTotalPrice) {
    this.rootView = rootView;
    this.blackCardShoppingCartReminderPriceView = blackCardShoppingCartReminderPriceView;
    this.btnGoToPay = btnGoToPay;
    this.checkboxAll = checkboxAll;
    this.deverLineblock = deverLineblock;
    this.llShopCarEmptyviewLayout = llShopCarEmptyviewLayout;
    this.llTotalOriginalPrice = llTotalOriginalPrice;
    this.recycler = recycler;
    this.scrollLayoutRecycler = scrollLayoutRecycler;
    this.topBar = topBar;
    this.tvAlldiscountpricePrice = tvAlldiscountpricePrice;
    this.tvAlldiscountpricePricePrefix = tvAlldiscountpricePricePrefix;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCarFragmentV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCarFragmentV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shop_car_fragment_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCarFragmentV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports exactly the direct
    // child that was missing.
    missingId: {
      id = R.id.blackCardShoppingCartReminderPriceView;
      BlackCardShoppingCartReminderPriceView blackCardShoppingCartReminderPriceView = ViewBindings.findChildViewById(rootView, id);
      if (blackCardShoppingCartReminderPriceView == null) {
        break missingId;
      }

      id = R.id.btn_go_to_pay;
      Button btnGoToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPay == null) {
        break missingId;
      }

      id = R.id.checkbox_all;
      CheckBox checkboxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAll == null) {
        break missingId;
      }

      id = R.id.dever_lineblock;
      View deverLineblock = ViewBindings.findChildViewById(rootView, id);
      if (deverLineblock == null) {
        break missingId;
      }

      id = R.id.ll_shop_car_emptyview_layout;
      // Found as a plain View because only the nested binding keeps typed handles for its
      // contents.
      View llShopCarEmptyviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShopCarEmptyviewLayout == null) {
        break missingId;
      }
      // Runs the included layout's own checks now; a missing btv_shopping inside it throws from
      // that bind with its own message, and its LinearLayout cast applies to the included root.
      ShopCarEmptyviewLayoutBinding binding_llShopCarEmptyviewLayout = ShopCarEmptyviewLayoutBinding.bind(llShopCarEmptyviewLayout);

      id = R.id.ll_total_original_price;
      LinearLayout llTotalOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalOriginalPrice == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll_layout_recycler;
      NestedScrollView scrollLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayoutRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Like the other include, only presence is checked here; the contents are checked by the
      // nested bind.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Any exception from TopbarBinding.bind propagates from here before the remaining price
      // lookups run.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_alldiscountprice_price;
      // Typed as MoneyTextView, so the view with this id must be that class or a subclass.
      MoneyTextView tvAlldiscountpricePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAlldiscountpricePrice == null) {
        break missingId;
      }

      id = R.id.tv_alldiscountprice_price_prefix;
      TextView tvAlldiscountpricePricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvAlldiscountpricePricePrefix == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      MoneyTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups and both nested binds succeeded; the root is cast
      // without a check, so it must be a LinearLayout.
      return new ShopCarFragmentV1Binding((LinearLayout) rootView,
          blackCardShoppingCartReminderPriceView, btnGoToPay, checkboxAll, deverLineblock,
          binding_llShopCarEmptyviewLayout, llTotalOriginalPrice, recycler, scrollLayoutRecycler,
          binding_topBar, tvAlldiscountpricePrice, tvAlldiscountpricePricePrefix, tvTotalPrice);
    }
    // Only direct lookups reach here; failures inside the two nested binds have already thrown
    // with the inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
