/*
 * Inflates global_barcode_scanner_fragment and binds six descendant views of its ConstraintLayout
 * root to public final fields: two TextView instances, a FrameLayout, a GlobalToolbar, and two
 * custom layouts, ResisterWithBluetoothLayout and WhereToFindSerialNumberLayout. The inflate
 * overloads pass the inflated root to bind. bind resolves the ids in field order and throws a
 * NullPointerException naming the first id that has no matching descendant, so a returned binding
 * holds all six views.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice.ResisterWithBluetoothLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice.WhereToFindSerialNumberLayout;

public final class GlobalBarcodeScannerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView registerDescriptionView;

  /**
   * Typed as a custom layout class; the view declared under this id must be that class or a
   * subclass of it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ResisterWithBluetoothLayout resisterWithBluetoothLayout;

  /**
   * Bound only as a FrameLayout, so this binding knows nothing about the views placed inside it.
   */
  @NonNull
  public final FrameLayout scankitLayout;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final TextView whereToFindSerialNumberHintView;

  @NonNull
  public final WhereToFindSerialNumberLayout whereToFindSerialNumberLayout;

  private GlobalBarcodeScannerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView registerDescriptionView,
      @NonNull ResisterWithBluetoothLayout resisterWithBluetoothLayout,
      @NonNull FrameLayout scankitLayout, @NonNull GlobalToolbar toolbar,
      @NonNull TextView whereToFindSerialNumberHintView,
      @NonNull WhereToFindSerialNumberLayout whereToFindSerialNumberLayout) {
    this.rootView = rootView;
    this.registerDescriptionView = registerDescriptionView;
    this.resisterWithBluetoothLayout = resisterWithBluetoothLayout;
    this.scankitLayout = scankitLayout;
    this.toolbar = toolbar;
    this.whereToFindSerialNumberHintView = whereToFindSerialNumberHintView;
    this.whereToFindSerialNumberLayout = whereToFindSerialNumberLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalBarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not applied until the
    // caller gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalBarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for generating layout params; addView below performs the attachment
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.global_barcode_scanner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalBarcodeScannerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a break leaves it at the first missing view; for
    // example, if toolbar is absent, the message names R.id.toolbar, and the two lookups after it
    // are never run.
    missingId: {
      id = R.id.registerDescriptionView;
      TextView registerDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (registerDescriptionView == null) {
        break missingId;
      }

      id = R.id.resisterWithBluetoothLayout;
      // The lookup and the local variable use the id and class names as they stand, including the
      // Resister spelling.
      ResisterWithBluetoothLayout resisterWithBluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (resisterWithBluetoothLayout == null) {
        break missingId;
      }

      id = R.id.scankitLayout;
      FrameLayout scankitLayout = ViewBindings.findChildViewById(rootView, id);
      if (scankitLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whereToFindSerialNumberHintView;
      TextView whereToFindSerialNumberHintView = ViewBindings.findChildViewById(rootView, id);
      if (whereToFindSerialNumberHintView == null) {
        break missingId;
      }

      id = R.id.whereToFindSerialNumberLayout;
      WhereToFindSerialNumberLayout whereToFindSerialNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereToFindSerialNumberLayout == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; a different root type
      // throws a ClassCastException even after all lookups succeed.
      return new GlobalBarcodeScannerFragmentBinding((ConstraintLayout) rootView,
          registerDescriptionView, resisterWithBluetoothLayout, scankitLayout, toolbar,
          whereToFindSerialNumberHintView, whereToFindSerialNumberLayout);
    }
    // Formats the failing id as package:type/entry, which appears after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
