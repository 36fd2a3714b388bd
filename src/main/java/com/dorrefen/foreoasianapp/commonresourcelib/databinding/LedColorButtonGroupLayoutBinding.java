/*
 * Binds the led_color_button_group_layout layout to typed references for its twelve named child
 * views plus the ConstraintLayout root. Callers either inflate through one of the two inflate
 * methods or hand an existing view to bind, and both paths end in bind. bind looks up every child
 * by id in a fixed order and builds the binding only when all are found. A single absent view
 * aborts the whole bind with a NullPointerException naming that view's resource, so the layout
 * file and this class must keep the same ids and view classes.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView;
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorbutton.ColorButtonGroup;
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView;

public final class LedColorButtonGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colorButtonGroup;

  @NonNull
  public final ColorButtonGroup freeButtonGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RichTextView ledColorDesc;

  @NonNull
  public final NirSwitchView nirIntensity;

  @NonNull
  public final ColorButtonGroup paidButtonGroup;

  @NonNull
  public final ImageView paidButtonGroupBackground;

  @NonNull
  public final ImageView planIconView;

  @NonNull
  public final BubbleView shapeView;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryNow;

  /**
   * Arguments are matched by position, and several share a type (two ColorButtonGroups, four
   * ImageViews, two TextViews), so swapping two of them at the call in bind would compile and
   * silently wire the wrong views to the fields.
   */
  private LedColorButtonGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colorButtonGroup, @NonNull ColorButtonGroup freeButtonGroup,
      @NonNull ImageView icon, @NonNull RichTextView ledColorDesc,
      @NonNull NirSwitchView nirIntensity, @NonNull ColorButtonGroup paidButtonGroup,
      @NonNull ImageView paidButtonGroupBackground, @NonNull ImageView planIconView,
      @NonNull BubbleView shapeView, @NonNull ImageView tipIcon, @NonNull TextView title,
      @NonNull TextView tryNow) {
    this.rootView = rootView;
    this.colorButtonGroup = colorButtonGroup;
    this.freeButtonGroup = freeButtonGroup;
    this.icon = icon;
    this.ledColorDesc = ledColorDesc;
    this.nirIntensity = nirIntensity;
    this.paidButtonGroup = paidButtonGroup;
    this.paidButtonGroupBackground = paidButtonGroupBackground;
    this.planIconView = planIconView;
    this.shapeView = shapeView;
    this.tipIcon = tipIcon;
    this.title = title;
    this.tryNow = tryNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedColorButtonGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes in the XML are ignored; use the three-argument form when a
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedColorButtonGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because an attaching inflate returns parent
    // instead of the layout root; inflating detached and adding below means bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.led_color_button_group_layout, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedColorButtonGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with
    // break, skipping the return; the block can only be left normally through that return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.colorButtonGroup;
      // If a view with this id exists but is not of the declared class, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout colorButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonGroup == null) {
        break missingId;
      }

      id = R.id.freeButtonGroup;
      ColorButtonGroup freeButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (freeButtonGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ledColorDesc;
      RichTextView ledColorDesc = ViewBindings.findChildViewById(rootView, id);
      if (ledColorDesc == null) {
        break missingId;
      }

      id = R.id.nirIntensity;
      NirSwitchView nirIntensity = ViewBindings.findChildViewById(rootView, id);
      if (nirIntensity == null) {
        break missingId;
      }

      id = R.id.paidButtonGroup;
      ColorButtonGroup paidButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (paidButtonGroup == null) {
        break missingId;
      }

      id = R.id.paidButtonGroupBackground;
      ImageView paidButtonGroupBackground = ViewBindings.findChildViewById(rootView, id);
      if (paidButtonGroupBackground == null) {
        break missingId;
      }

      id = R.id.planIconView;
      ImageView planIconView = ViewBindings.findChildViewById(rootView, id);
      if (planIconView == null) {
        break missingId;
      }

      id = R.id.shapeView;
      BubbleView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.tipIcon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryNow;
      TextView tryNow = ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      return new LedColorButtonGroupLayoutBinding((ConstraintLayout) rootView, colorButtonGroup,
          freeButtonGroup, icon, ledColorDesc, nirIntensity, paidButtonGroup,
          paidButtonGroupBackground, planIconView, shapeView, tipIcon, title, tryNow);
    }
    // Lookups run in a fixed order, so with several views absent only the first is reported: if
    // icon and title were both missing, id would hold R.id.icon and the message would end in the
    // resource name of icon, in the form package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
