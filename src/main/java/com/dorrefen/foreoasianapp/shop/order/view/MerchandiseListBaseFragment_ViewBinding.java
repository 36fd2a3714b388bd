/*
 * Wires a MerchandiseListBaseFragment to its layout. The constructor finds the refresh layout and
 * recycler view in a source view, stores them on the fragment, and makes the empty-state button
 * start a refresh. unbind undoes this and works once per binding.
 */
package com.dorrefen.foreoasianapp.shop.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchandiseListBaseFragment_ViewBinding implements Unbinder {
  private MerchandiseListBaseFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewEmptyBtn;

  @UiThread
  public MerchandiseListBaseFragment_ViewBinding(final MerchandiseListBaseFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails at once, rather than later, if the id is missing or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'myRecyclerView'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_btn, "method 'onViewClicked'");
    viewEmptyBtn = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mRefreshLayout.autoRefresh();

      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseListBaseFragment target = this.target;
    // A second call fails here because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.myRecyclerView = null;

    viewEmptyBtn.setOnClickListener(null);
    viewEmptyBtn = null;
  }
}
