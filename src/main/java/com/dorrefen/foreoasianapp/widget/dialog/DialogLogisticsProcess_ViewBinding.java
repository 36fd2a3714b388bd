/*
 * Finds views from a layout and stores them in the fields of a logistics dialog, and makes the
 * close icon dismiss the dialog through a debounced click listener. The constructor looks up each
 * required view by id and fails if one is missing or has the wrong type. It keeps the close view
 * so that unbind can detach its listener. unbind clears the dialog's fields and that listener, and
 * it can be called only once.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class DialogLogisticsProcess_ViewBinding implements Unbinder {
  private DialogLogisticsProcess target;

  /**
   * Kept apart from the target's fields so unbind can still remove the click listener after those
   * fields are set to null.
   */
  private View ivColseView;

  @UiThread
  public DialogLogisticsProcess_ViewBinding(DialogLogisticsProcess target) {
    // Uses the dialog window's decor view as the source, so the dialog's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogLogisticsProcess_ViewBinding(final DialogLogisticsProcess target, View source) {
    this.target = target;

    View view;
    target.ivLogisticsLogo = Utils.findRequiredViewAsType(source, R.id.iv_logistics_logo, "field 'ivLogisticsLogo'", ImageView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
    target.tvLogisticsOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_order_no, "field 'tvLogisticsOrderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivColse' and method 'iv_colse'");
    target.ivColse = Utils.castView(view, R.id.iv_colse, "field 'ivColse'", ImageView.class);
    ivColseView = view;
    // DebouncingOnClickListener ignores clicks that follow closely on one another, so quick
    // repeated taps call dismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();

      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.prlContainer = Utils.findRequiredViewAsType(source, R.id.prl_container, "field 'prlContainer'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLogisticsProcess target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogisticsLogo = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNumber = null;
    target.tvLogisticsOrderNo = null;
    target.ivColse = null;
    target.recyclerview = null;
    target.prlContainer = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    ivColseView.setOnClickListener(null);
    ivColseView = null;
  }
}
