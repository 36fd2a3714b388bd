/*
 * Gives typed access to the nine child views of a settings screen layout whose root is a
 * LinearLayout, several of them custom project widgets. inflate creates the tree and passes its
 * root to bind. bind looks each child up by id in a set order and builds the instance only when
 * all nine are present and of the expected types. The fields are final and set once, so a binding
 * always reflects the tree it was created from.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;
import com.dorrefen.foreoasianapp.widget.CCBCircleMenuLayout;
import com.dorrefen.foreoasianapp.widget.RingView;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;

/**
 * Unlike the dialog bindings, its root is a LinearLayout, and most of the bound views are project
 * widget types instead of platform views.
 */
public final class LayoutFragmentLunaMini3ConstantSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's EnterAnimLayout, so the view with id anim_layout2 must be of that
   * class, or bind throws ClassCastException.
   */
  @NonNull
  public final EnterAnimLayout animLayout2;

  @NonNull
  public final LinearLayout animLayoutMini3;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final CCBCircleMenuLayout idMenulayout;

  @NonNull
  public final RingView ringview;

  @NonNull
  public final RelativeLayout rlActive;

  @NonNull
  public final KBubbleSeekBar seekBar;

  @NonNull
  public final TextView tvSeekBarValue;

  private LayoutFragmentLunaMini3ConstantSetBinding(@NonNull LinearLayout rootView,
      @NonNull EnterAnimLayout animLayout2, @NonNull LinearLayout animLayoutMini3,
      @NonNull ImageView buttonAdd, @NonNull ImageView buttonDelete,
      @NonNull CCBCircleMenuLayout idMenulayout, @NonNull RingView ringview,
      @NonNull RelativeLayout rlActive, @NonNull KBubbleSeekBar seekBar,
      @NonNull TextView tvSeekBarValue) {
    this.rootView = rootView;
    this.animLayout2 = animLayout2;
    this.animLayoutMini3 = animLayoutMini3;
    this.buttonAdd = buttonAdd;
    this.buttonDelete = buttonDelete;
    this.idMenulayout = idMenulayout;
    this.ringview = ringview;
    this.rlActive = rlActive;
    this.seekBar = seekBar;
    this.tvSeekBarValue = tvSeekBarValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLunaMini3ConstantSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLunaMini3ConstantSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root. Attaching happens below, so
    // the returned binding always wraps the root of this layout.
    View root = inflater.inflate(R.layout.layout_fragment_luna_mini3_constant_set, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLunaMini3ConstantSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves this block with id naming the view that was not found. Because
    // the lookups are in order, a layout missing both seekBar and ringview reports ringview, which
    // is checked first.
    missingId: {
      id = R.id.anim_layout2;
      EnterAnimLayout animLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (animLayout2 == null) {
        break missingId;
      }

      id = R.id.anim_layout_mini3;
      LinearLayout animLayoutMini3 = ViewBindings.findChildViewById(rootView, id);
      if (animLayoutMini3 == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      ImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.id_menulayout;
      CCBCircleMenuLayout idMenulayout = ViewBindings.findChildViewById(rootView, id);
      if (idMenulayout == null) {
        break missingId;
      }

      id = R.id.ringview;
      RingView ringview = ViewBindings.findChildViewById(rootView, id);
      if (ringview == null) {
        break missingId;
      }

      id = R.id.rl_active;
      RelativeLayout rlActive = ViewBindings.findChildViewById(rootView, id);
      if (rlActive == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The result is cast to KBubbleSeekBar on assignment, so a plain platform SeekBar carrying
      // this id would throw ClassCastException rather than being reported as missing.
      KBubbleSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_seekBar_value;
      TextView tvSeekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarValue == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last and throws ClassCastException if the layout's root
      // has a different type.
      return new LayoutFragmentLunaMini3ConstantSetBinding((LinearLayout) rootView, animLayout2,
          animLayoutMini3, buttonAdd, buttonDelete, idMenulayout, ringview, rlActive, seekBar,
          tvSeekBarValue);
    }
    // The id is turned into its full resource name for the message, for example
    // "com.dorrefen.foreoasianapp:id/seekBar".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException and not as a checked exception, so
    // callers of bind are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
