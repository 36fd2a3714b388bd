/*
 * Connects the fragment's eight annotated view fields to views found in its inflated layout, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails with an
 * exception naming the field when the id is missing or the view has another type. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.dorrefen.foreoasianapp.activitys.luna.lunamini3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;
import com.dorrefen.foreoasianapp.widget.CCBCircleMenuLayout;
import com.dorrefen.foreoasianapp.widget.RingView;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;

public class LunaMini3ConstantSetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; setting it to null marks them as cleared.
   */
  private LunaMini3ConstantSetFragment target;

  @UiThread
  public LunaMini3ConstantSetFragment_ViewBinding(LunaMini3ConstantSetFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or of
    // the wrong type.
    target.kBubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'kBubbleSeekBar'", KBubbleSeekBar.class);
    target.mCCBCircleMenuLayout = Utils.findRequiredViewAsType(source, R.id.id_menulayout, "field 'mCCBCircleMenuLayout'", CCBCircleMenuLayout.class);
    target.ringview = Utils.findRequiredViewAsType(source, R.id.ringview, "field 'ringview'", RingView.class);
    target.btn_gears = Utils.findRequiredViewAsType(source, R.id.tv_seekBar_value, "field 'btn_gears'", TextView.class);
    target.enterAnimLayout1 = Utils.findRequiredViewAsType(source, R.id.anim_layout_mini3, "field 'enterAnimLayout1'", LinearLayout.class);
    target.enterAnimLayout2 = Utils.findRequiredViewAsType(source, R.id.anim_layout2, "field 'enterAnimLayout2'", EnterAnimLayout.class);
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", ImageView.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'buttonDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LunaMini3ConstantSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the exception above.
    this.target = null;

    // After unbind these fields are null, so fragment code that touches them once the view is gone
    // would throw NullPointerException.
    target.kBubbleSeekBar = null;
    target.mCCBCircleMenuLayout = null;
    target.ringview = null;
    target.btn_gears = null;
    target.enterAnimLayout1 = null;
    target.enterAnimLayout2 = null;
    target.buttonAdd = null;
    target.buttonDelete = null;
  }
}
