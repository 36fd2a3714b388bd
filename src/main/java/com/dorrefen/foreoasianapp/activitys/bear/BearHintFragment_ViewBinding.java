/*
 * Binds the next_step_know button and hint_context text of BearHintFragment's layout to its fields
 * and sends debounced button clicks to onViewClicked. unbind clears both fields, detaches the
 * listener and throws if it is called a second time.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class BearHintFragment_ViewBinding implements Unbinder {
  private BearHintFragment target;

  private View nextStepKnowView;

  @UiThread
  public BearHintFragment_ViewBinding(final BearHintFragment target, View source) {
    this.target = target;

    View view;
    // Lookup throws when the id is missing, so the layout must contain both ids bound here.
    view = Utils.findRequiredView(source, R.id.next_step_know, "field 'next_step_know' and method 'onViewClicked'");
    target.next_step_know = Utils.castView(view, R.id.next_step_know, "field 'next_step_know'", Button.class);
    nextStepKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.hint_context = Utils.findRequiredViewAsType(source, R.id.hint_context, "field 'hint_context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BearHintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next_step_know = null;
    target.hint_context = null;

    // The button view is kept separately so that its listener can still be removed after the
    // target field has been set to null.
    nextStepKnowView.setOnClickListener(null);
    nextStepKnowView = null;
  }
}
