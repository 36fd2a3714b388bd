/*
 * Stores this activity's tab indicator and ViewPager, found under a root view, in its fields, and
 * clears them on unbind; a second unbind throws.
 */
package com.dorrefen.foreoasianapp.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EShopOrderListActivity_ViewBinding implements Unbinder {
  private EShopOrderListActivity target;

  @UiThread
  public EShopOrderListActivity_ViewBinding(EShopOrderListActivity target) {
    // Searches the whole window content, via the decor view, for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EShopOrderListActivity_ViewBinding(EShopOrderListActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or holds a view of the wrong type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field after copying it makes a repeated unbind fail on the check below.
    EShopOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
