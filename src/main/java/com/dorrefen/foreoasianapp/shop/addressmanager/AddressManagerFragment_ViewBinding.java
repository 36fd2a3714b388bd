/*
 * Connects the R.id.tv_empty_btn view of an AddressManagerFragment's layout to the fragment. The
 * constructor looks the view up and makes a click on it call updateAddress. unbind detaches that
 * listener and drops both references.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class AddressManagerFragment_ViewBinding implements Unbinder {
  private AddressManagerFragment fragment;

  private View emptyButton;

  @UiThread
  public AddressManagerFragment_ViewBinding(final AddressManagerFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredView fails at bind time if the layout has no such view, and the quoted text
    // names the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_empty_btn, "method 'onViewClicked'");
    emptyButton = view;
    // The debouncing listener swallows clicks that follow too closely on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.updateAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerFragment target = fragment;
    // A second unbind throws, because the first one cleared the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    emptyButton.setOnClickListener(null);
    emptyButton = null;
  }
}
