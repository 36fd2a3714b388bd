/*
 * Binds the main settings fragment layout, a ConstraintLayout root holding a background view, a
 * tab indicator, a pager, a helper group, a reset widget, a save button, a toolbar and a nested
 * top container. Inflate builds the view tree and passes it to bind. Bind checks the eight
 * children by id in order and either throws on the first absent one or builds the binding through
 * the private constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.ResetFactorySettingsLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class Issa4SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View bg;

  /**
   * The type comes from an outside indicator library; the layout must declare that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Group pagerGroup;

  @NonNull
  public final ResetFactorySettingsLayout reset;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final GlobalToolbar toolbar;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ViewPager2 viewPager;

  private Issa4SettingsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull MagicIndicator magicIndicator, @NonNull Group pagerGroup,
      @NonNull ResetFactorySettingsLayout reset, @NonNull TextView saveButton,
      @NonNull GlobalToolbar toolbar, @NonNull ConstraintLayout top, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.magicIndicator = magicIndicator;
    this.pagerGroup = pagerGroup;
    this.reset = reset;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.top = top;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Issa4SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Issa4SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params, and a true flag needs a non-null
    // parent for the manual addView.
    View root = inflater.inflate(R.layout.issa4_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Issa4SettingsFragmentBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so the exception after a break names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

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

      id = R.id.reset;
      ResetFactorySettingsLayout reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eight children were found. The cast throws if the bound root is not a
      // ConstraintLayout.
      return new Issa4SettingsFragmentBinding((ConstraintLayout) rootView, bg, magicIndicator,
          pagerGroup, reset, saveButton, toolbar, top, viewPager);
    }
    // For example, with only viewPager absent, id equals R.id.viewPager and the message ends with
    // its package:id/viewPager name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
