/*
 * Binds the fragment's commit button from a given root view: the constructor finds the view, casts
 * it into the fragment's field and attaches a click listener that calls checkAndShowDialogClick.
 * The binding keeps the fragment and the view until unbind releases both. The constructor must run
 * first, and unbind only once.
 */
package com.dorrefen.foreoasianapp.shop.warrantyinfo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class WarrantyInfoFragment_ViewBinding implements Unbinder {
  private WarrantyInfoFragment target;

  private View commitBtnView;

  @UiThread
  public WarrantyInfoFragment_ViewBinding(final WarrantyInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source lacks this id, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.commit_btn_warranty, "field 'commit_btn_warranty' and method 'commit_btn_warranty'");
    target.commit_btn_warranty = Utils.castView(view, R.id.commit_btn_warranty, "field 'commit_btn_warranty'", Button.class);
    commitBtnView = view;
    // The debouncing listener keeps a quick double tap from running the dialog check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAndShowDialogClick();

      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarrantyInfoFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit_btn_warranty = null;

    // The listener is detached through the stored view, since the fragment's field was already
    // cleared.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
