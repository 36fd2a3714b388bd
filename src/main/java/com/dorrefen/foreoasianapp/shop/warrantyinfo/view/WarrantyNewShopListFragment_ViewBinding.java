/*
 * Binds the views of a fragment's layout to the fragment's fields and routes debounced taps on the
 * pay button to its onViewClicked. The constructor finds each required view in source and assigns
 * it; unbind clears them all and can run only once.
 */
package com.dorrefen.foreoasianapp.shop.warrantyinfo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class WarrantyNewShopListFragment_ViewBinding implements Unbinder {
  private WarrantyNewShopListFragment target;

  /**
   * Held so unbind can detach the click listener after the target's go_pay field is cleared.
   */
  private View goPayView;

  @UiThread
  public WarrantyNewShopListFragment_ViewBinding(final WarrantyNewShopListFragment target,
      View source) {
    this.target = target;

    View view;
    target.re_view = Utils.findRequiredViewAsType(source, R.id.re_view, "field 're_view'", RecyclerView.class);
    // Fetched as a plain View so one reference serves both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'go_pay' and method 'onViewClicked'");
    target.go_pay = Utils.castView(view, R.id.go_pay, "field 'go_pay'", TextView.class);
    goPayView = view;
    // Taps in quick succession are ignored, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
                target.onViewClicked();
      }
    });
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.tv_shold_pay_price, "field 'pay_price'", TextView.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_check_box, "field 'allCheckBox'", CheckBox.class);
    target.original_price = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'original_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarrantyNewShopListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_view = null;
    target.go_pay = null;
    target.pay_price = null;
    target.allCheckBox = null;
    target.original_price = null;

    // Removing the listener drops its captured reference to the fragment.
    goPayView.setOnClickListener(null);
    goPayView = null;
  }
}
