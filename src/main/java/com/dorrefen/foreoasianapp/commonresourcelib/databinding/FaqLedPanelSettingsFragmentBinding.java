/*
 * Holds typed references to the views of the faq_led_panel_settings_fragment layout, so callers
 * can reach its fifteen child views without repeated lookups. Callers get an instance from one of
 * the inflate overloads, which build the view tree and pass its root to bind, or they call bind
 * directly on a tree that already exists. bind resolves every required ID once, in a fixed order.
 * It either returns a fully populated binding or throws, naming the first ID it could not find.
 * All fields are final, so a binding never changes after construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;

public final class FaqLedPanelSettingsFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberSeekbarLayout autoOffTimeSeekbar;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final DynamicColorGroup freeColorGroup;

  @NonNull
  public final LinearLayout ledLight;

  @NonNull
  public final DynamicSegmentGroup ledLightSegment;

  @NonNull
  public final TitleNumberView ledLightTitle;

  /**
   * A ConstraintLayout Group does not lay out children of its own. Changing its visibility or
   * elevation applies to every view it references in the layout.
   */
  @NonNull
  public final Group mainGroup;

  @NonNull
  public final View nirDivider;

  @NonNull
  public final NirSwitchView nirIntensity;

  @NonNull
  public final DynamicColorGroup paidColorGroup;

  @NonNull
  public final ImageView paidColorGroupBackground;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final GlobalToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor itself just stores the references.
   */
  private FaqLedPanelSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberSeekbarLayout autoOffTimeSeekbar, @NonNull AppCompatTextView description,
      @NonNull DynamicColorGroup freeColorGroup, @NonNull LinearLayout ledLight,
      @NonNull DynamicSegmentGroup ledLightSegment, @NonNull TitleNumberView ledLightTitle,
      @NonNull Group mainGroup, @NonNull View nirDivider, @NonNull NirSwitchView nirIntensity,
      @NonNull DynamicColorGroup paidColorGroup, @NonNull ImageView paidColorGroupBackground,
      @NonNull ImageView planIcon, @NonNull TextView saveButton, @NonNull LinearLayout settings,
      @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.autoOffTimeSeekbar = autoOffTimeSeekbar;
    this.description = description;
    this.freeColorGroup = freeColorGroup;
    this.ledLight = ledLight;
    this.ledLightSegment = ledLightSegment;
    this.ledLightTitle = ledLightTitle;
    this.mainGroup = mainGroup;
    this.nirDivider = nirDivider;
    this.nirIntensity = nirIntensity;
    this.paidColorGroup = paidColorGroup;
    this.paidColorGroupBackground = paidColorGroupBackground;
    this.planIcon = planIcon;
    this.saveButton = saveButton;
    this.settings = settings;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout that bind received; the views held in the public fields sit
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout_ attributes have no parent to apply to and
   * the view is not attached anywhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FaqLedPanelSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqLedPanelSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for that
    // container. attachToRoot is false, so inflation itself never adds the view; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.faq_led_panel_settings_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // single-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the same whether or not the root was attached, since bind only looks at the tree
    // under root.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, for example by a fragment constructed with this layout ID.
   * rootView must be a ConstraintLayout that contains every ID below, or this method throws.
   */
  @NonNull
  public static FaqLedPanelSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight out of this labeled block to the error path, with id still
    // holding the ID that failed. Reaching the return at the block's end means all fifteen lookups
    // succeeded.
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, and returns
      // null when nothing matches.
      id = R.id.autoOffTimeSeekbar;
      NumberSeekbarLayout autoOffTimeSeekbar = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss, so only one missing ID is ever reported and the order of
      // these blocks decides which. For example, if both description and toolbar are absent, the
      // message names description.
      if (autoOffTimeSeekbar == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.freeColorGroup;
      DynamicColorGroup freeColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (freeColorGroup == null) {
        break missingId;
      }

      id = R.id.ledLight;
      LinearLayout ledLight = ViewBindings.findChildViewById(rootView, id);
      if (ledLight == null) {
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

      id = R.id.nirDivider;
      View nirDivider = ViewBindings.findChildViewById(rootView, id);
      if (nirDivider == null) {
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

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // raises ClassCastException here instead of the missing-view error.
      return new FaqLedPanelSettingsFragmentBinding((ConstraintLayout) rootView, autoOffTimeSeekbar,
          description, freeColorGroup, ledLight, ledLightSegment, ledLightTitle, mainGroup,
          nirDivider, nirIntensity, paidColorGroup, paidColorGroupBackground, planIcon, saveButton,
          settings, toolbar);
    }
    // Converts the numeric ID into its readable resource name, of the form package:id/entry, for
    // instance ending in id/saveButton when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
