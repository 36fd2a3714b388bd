/*
 * Inflates the flip_led_device_settings_fragment layout and holds four descendant views of its
 * ConstraintLayout root in public final fields. Both inflate overloads end in bind, and bind also
 * accepts a tree that was inflated elsewhere. bind looks the ids up in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names that id, so a
 * constructed binding has no null view.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FlipLedDeviceSettingsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException before the
   * constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared types here and below are what bind's generic lookups infer, so a view with the
   * right id but an unrelated class fails with a ClassCastException at that lookup.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Group pagerGroup;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private FlipLedDeviceSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull Group pagerGroup,
      @NonNull GlobalToolbar toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.pagerGroup = pagerGroup;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipLedDeviceSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipLedDeviceSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it, and attaching
    // is left to addView below; attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.flip_led_device_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipLedDeviceSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first miss; for
    // example, a layout without pagerGroup breaks with id equal to R.id.pagerGroup, and the
    // message ends in its package:id/pagerGroup name.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pagerGroup;
      Group pagerGroup = ViewBindings.findChildViewById(rootView, id);
      if (pagerGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FlipLedDeviceSettingsFragmentBinding((ConstraintLayout) rootView, magicIndicator,
          pagerGroup, toolbar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
