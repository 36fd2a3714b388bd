/*
 * Collects typed references to the views of faq_led_panel_smart_control_fragment: a CameraView,
 * colour and segment groups, several text buttons, scroll and grouping containers, and a toolbar.
 * The two inflate overloads build this layout and hand its root to bind, and bind can also be
 * called on a tree created elsewhere. bind looks up twenty-five required IDs in alphabetical order
 * of their field names. It returns a binding only when every one is present; otherwise it throws,
 * naming the first ID that was absent. The references are fixed at construction and never
 * re-resolved.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView;
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup;
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;
import io.fotoapparat.view.CameraView;

public final class FaqLedPanelSmartControlFragmentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. ledLightColorGroup is a second, nested ConstraintLayout, so
   * code that needs the top of the tree should use getRoot rather than that field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout buttonGroup;

  /**
   * CameraView comes from the Fotoapparat library. This binding only holds the reference, so
   * starting or stopping any camera preview is up to the code that uses it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView centerDivider;

  @NonNull
  public final DynamicColorGroup freeColorGroup;

  /**
   * intensityDivider and touchOutside are typed as plain View, so only View methods such as
   * visibility or click listeners are available on them without a cast.
   */
  @NonNull
  public final View intensityDivider;

  @NonNull
  public final LinearLayout ledLight;

  @NonNull
  public final RichTextView ledLightColorDesc;

  @NonNull
  public final LinearLayout ledLightColorDescGroup;

  @NonNull
  public final BubbleView ledLightColorDescShapeView;

  @NonNull
  public final ConstraintLayout ledLightColorGroup;

  @NonNull
  public final DynamicSegmentGroup ledLightSegment;

  @NonNull
  public final TitleNumberView ledLightTitle;

  /**
   * ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references in this layout, not of children of its own.
   */
  @NonNull
  public final Group mainGroup;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final TextView mirrorButton;

  @NonNull
  public final NirSwitchView nirIntensity;

  @NonNull
  public final DynamicColorGroup paidColorGroup;

  @NonNull
  public final ImageView paidColorGroupBackground;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView pullUp;

  @NonNull
  public final LinearLayout smartControl;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final View touchOutside;

  /**
   * Only bind calls this, and only after every lookup has produced a non-null view, so no field of
   * a constructed binding is null.
   */
  private FaqLedPanelSmartControlFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout buttonGroup,
      @NonNull CameraView cameraView, @NonNull ImageView centerDivider,
      @NonNull DynamicColorGroup freeColorGroup, @NonNull View intensityDivider,
      @NonNull LinearLayout ledLight, @NonNull RichTextView ledLightColorDesc,
      @NonNull LinearLayout ledLightColorDescGroup, @NonNull BubbleView ledLightColorDescShapeView,
      @NonNull ConstraintLayout ledLightColorGroup, @NonNull DynamicSegmentGroup ledLightSegment,
      @NonNull TitleNumberView ledLightTitle, @NonNull Group mainGroup,
      @NonNull NestedScrollView mainScrollView, @NonNull TextView mirrorButton,
      @NonNull NirSwitchView nirIntensity, @NonNull DynamicColorGroup paidColorGroup,
      @NonNull ImageView paidColorGroupBackground, @NonNull ImageView planIcon,
      @NonNull TextView pullUp, @NonNull LinearLayout smartControl, @NonNull TextView startButton,
      @NonNull GlobalToolbar toolbar, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonGroup = buttonGroup;
    this.cameraView = cameraView;
    this.centerDivider = centerDivider;
    this.freeColorGroup = freeColorGroup;
    this.intensityDivider = intensityDivider;
    this.ledLight = ledLight;
    this.ledLightColorDesc = ledLightColorDesc;
    this.ledLightColorDescGroup = ledLightColorDescGroup;
    this.ledLightColorDescShapeView = ledLightColorDescShapeView;
    this.ledLightColorGroup = ledLightColorGroup;
    this.ledLightSegment = ledLightSegment;
    this.ledLightTitle = ledLightTitle;
    this.mainGroup = mainGroup;
    this.mainScrollView = mainScrollView;
    this.mirrorButton = mirrorButton;
    this.nirIntensity = nirIntensity;
    this.paidColorGroup = paidColorGroup;
    this.paidColorGroupBackground = paidColorGroupBackground;
    this.planIcon = planIcon;
    this.pullUp = pullUp;
    this.smartControl = smartControl;
    this.startButton = startButton;
    this.toolbar = toolbar;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no LayoutParams from a parent and is not attached.
   * Add getRoot to a hierarchy before it can be shown.
   */
  @NonNull
  public static FaqLedPanelSmartControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqLedPanelSmartControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams matching parent's type.
    // Whether to attach is left to the check below.
    View root = inflater.inflate(R.layout.faq_led_panel_smart_control_fragment, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths, attached or not, end in the same bind, so the resulting binding is identical
    // either way.
    return bind(root);
  }

  /**
   * Public so that a tree inflated by other means can be bound afterwards. The tree must contain
   * all twenty-five IDs and have a ConstraintLayout at its root.
   */
  @NonNull
  public static FaqLedPanelSmartControlFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup. When a null result breaks out of this block, id
    // therefore names exactly the lookup that failed.
    missingId: {
      // findChildViewById returns null for an absent ID instead of throwing, which is what lets
      // each check below choose the error path.
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast to the declared one on assignment. A
      // view of another class under this ID fails here with ClassCastException, not with the
      // missing-view message.
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      ImageView centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.freeColorGroup;
      DynamicColorGroup freeColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (freeColorGroup == null) {
        break missingId;
      }

      id = R.id.intensityDivider;
      View intensityDivider = ViewBindings.findChildViewById(rootView, id);
      if (intensityDivider == null) {
        break missingId;
      }

      // R.id.ledLight is the same constant the settings and V2 bindings use. The search is
      // confined to rootView, so a view with this ID elsewhere on screen is not picked up here.
      id = R.id.ledLight;
      LinearLayout ledLight = ViewBindings.findChildViewById(rootView, id);
      if (ledLight == null) {
        break missingId;
      }

      id = R.id.ledLightColorDesc;
      RichTextView ledLightColorDesc = ViewBindings.findChildViewById(rootView, id);
      if (ledLightColorDesc == null) {
        break missingId;
      }

      id = R.id.ledLightColorDescGroup;
      LinearLayout ledLightColorDescGroup = ViewBindings.findChildViewById(rootView, id);
      if (ledLightColorDescGroup == null) {
        break missingId;
      }

      id = R.id.ledLightColorDescShapeView;
      BubbleView ledLightColorDescShapeView = ViewBindings.findChildViewById(rootView, id);
      if (ledLightColorDescShapeView == null) {
        break missingId;
      }

      id = R.id.ledLightColorGroup;
      ConstraintLayout ledLightColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (ledLightColorGroup == null) {
        break missingId;
      }

      id = R.id.ledLightSegment;
      DynamicSegmentGroup ledLightSegment = ViewBindings.findChildViewById(rootView, id);
      if (ledLightSegment == null) {
        break missingId;
      }

      id = R.id.ledLightTitle;
      TitleNumberView ledLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (ledLightTitle == null) {
        break missingId;
      }

      id = R.id.mainGroup;
      Group mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.mirrorButton;
      TextView mirrorButton = ViewBindings.findChildViewById(rootView, id);
      if (mirrorButton == null) {
        break missingId;
      }

      id = R.id.nirIntensity;
      NirSwitchView nirIntensity = ViewBindings.findChildViewById(rootView, id);
      if (nirIntensity == null) {
        break missingId;
      }

      id = R.id.paidColorGroup;
      DynamicColorGroup paidColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (paidColorGroup == null) {
        break missingId;
      }

      id = R.id.paidColorGroupBackground;
      ImageView paidColorGroupBackground = ViewBindings.findChildViewById(rootView, id);
      if (paidColorGroupBackground == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.pullUp;
      TextView pullUp = ViewBindings.findChildViewById(rootView, id);
      if (pullUp == null) {
        break missingId;
      }

      id = R.id.smartControl;
      LinearLayout smartControl = ViewBindings.findChildViewById(rootView, id);
      if (smartControl == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of the twenty-five checks; a missing touchOutside is only detected after every
      // earlier view was found.
      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several parameters
      // share a type, such as LinearLayout, TextView and ImageView, so swapping two would still
      // compile but store the wrong views. The cast also requires the layout's root to be a
      // ConstraintLayout.
      return new FaqLedPanelSmartControlFragmentBinding((ConstraintLayout) rootView, bottomSheet,
          buttonGroup, cameraView, centerDivider, freeColorGroup, intensityDivider, ledLight,
          ledLightColorDesc, ledLightColorDescGroup, ledLightColorDescShapeView, ledLightColorGroup,
          ledLightSegment, ledLightTitle, mainGroup, mainScrollView, mirrorButton, nirIntensity,
          paidColorGroup, paidColorGroupBackground, planIcon, pullUp, smartControl, startButton,
          toolbar, touchOutside);
    }
    // getResourceName turns the failing numeric ID into a name of the form package:id/entry, for
    // example one ending in id/cameraView if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partially filled binding, which keeps bind's
    // @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
