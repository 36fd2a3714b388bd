/*
 * Binds the views of an MShopFragment layout to the fragment's fields, attaches a click handler,
 * and later releases them. The constructor looks up each view by id under the given root view and
 * casts it to the field's type. It then wires taps on pointImageView to
 * target.startShopCarContainerActivity(). unbind() reverses all of this and may run only once per
 * binding; the bound fields are null afterward.
 */
package com.dorrefen.foreoasianapp.shop.mclassify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;
import com.dorrefen.foreoasianapp.widget.PointImageView;

public class MShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind call throw.
   */
  private MShopFragment target;

  /**
   * Kept apart from target.pointImageView so that unbind can still remove the listener after the
   * target's fields have been cleared.
   */
  private View viewPointImageView;

  @UiThread
  public MShopFragment_ViewBinding(final MShopFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id or a mismatched view type fails during
    // binding rather than as a later null dereference.
    target.ivTopImageTitle = Utils.findRequiredViewAsType(source, R.id.ivTopImageTitle, "field 'ivTopImageTitle'", ImageView.class);
    target.btnTopLeft = Utils.findRequiredViewAsType(source, R.id.btnTopLeft, "field 'btnTopLeft'", MyRadioButton.class);
    target.btnTopSeccondRight = Utils.findRequiredViewAsType(source, R.id.btnTopSeccondRight, "field 'btnTopSeccondRight'", MyRadioButton.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btnTopRight, "field 'btnTopRight'", MyRadioButton.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    // Bound from R.id.rv_list, not from an id matching the field name, so renaming that layout id
    // means changing this line as well.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pointImageView, "field 'pointImageView' and method 'onViewClicked'");
    target.pointImageView = Utils.castView(view, R.id.pointImageView, "field 'pointImageView'", PointImageView.class);
    viewPointImageView = view;
    // Debounced listener: taps that arrive before the previous one has been handled are ignored,
    // so rapid repeated taps do not start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startShopCarContainerActivity();

      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and nulled before its fields are cleared, so any later
    // unbind call fails fast.
    MShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopImageTitle = null;
    target.btnTopLeft = null;
    target.btnTopSeccondRight = null;
    target.btnTopRight = null;
    target.rightTextView = null;
    target.topBar = null;
    target.rlTitle = null;
    target.rlRight = null;
    target.rvLeft = null;
    target.mRecyclerView = null;
    target.pointImageView = null;

    // Uses the saved reference because target.pointImageView was set to null just above.
    viewPointImageView.setOnClickListener(null);
    viewPointImageView = null;
  }
}
