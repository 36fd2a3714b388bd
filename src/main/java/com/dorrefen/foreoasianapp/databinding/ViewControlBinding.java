/*
 * Wraps the view_control layout, a LinearLayout with thirteen TextView children, and exposes each
 * child as a public final field so callers do not look views up by id again. Callers either use
 * inflate, which inflates R.layout.view_control and passes the root to bind, or call bind on a
 * root they already have. bind resolves every child by id and then either returns a fully filled
 * instance or throws. The constructor is private and only bind calls it, so an instance never
 * holds a null child.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * Holds the root plus one reference per child, and getRoot hands the root back to satisfy the
 * ViewBinding contract.
 */
public final class ViewControlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseQrcdeFromGallery;

  @NonNull
  public final TextView closeFlashlight;

  @NonNull
  public final TextView hiddenRect;

  @NonNull
  public final TextView openFlashlight;

  @NonNull
  public final TextView scanBarcode;

  @NonNull
  public final TextView scanQrcode;

  @NonNull
  public final TextView showRect;

  @NonNull
  public final TextView startPreview;

  @NonNull
  public final TextView startSpot;

  @NonNull
  public final TextView startSpotShowrect;

  @NonNull
  public final TextView stopPreview;

  @NonNull
  public final TextView stopSpot;

  @NonNull
  public final TextView stopSpotHiddenrect;

  /**
   * Only bind reaches this, and only after every lookup has succeeded, so each argument is
   * non-null and stored as-is.
   */
  private ViewControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseQrcdeFromGallery, @NonNull TextView closeFlashlight,
      @NonNull TextView hiddenRect, @NonNull TextView openFlashlight,
      @NonNull TextView scanBarcode, @NonNull TextView scanQrcode, @NonNull TextView showRect,
      @NonNull TextView startPreview, @NonNull TextView startSpot,
      @NonNull TextView startSpotShowrect, @NonNull TextView stopPreview,
      @NonNull TextView stopSpot, @NonNull TextView stopSpotHiddenrect) {
    this.rootView = rootView;
    this.chooseQrcdeFromGallery = chooseQrcdeFromGallery;
    this.closeFlashlight = closeFlashlight;
    this.hiddenRect = hiddenRect;
    this.openFlashlight = openFlashlight;
    this.scanBarcode = scanBarcode;
    this.scanQrcode = scanQrcode;
    this.showRect = showRect;
    this.startPreview = startPreview;
    this.startSpot = startSpot;
    this.startSpotShowrect = startSpotShowrect;
    this.stopPreview = stopPreview;
    this.stopSpot = stopSpot;
    this.stopSpotHiddenrect = stopSpotHiddenrect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from and the
   * root stays detached.
   */
  @NonNull
  public static ViewControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns root itself rather than
    // parent, while a non-null parent still supplies layout params for root.
    View root = inflater.inflate(R.layout.view_control, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout carrying every listed id somewhere beneath it, or this throws.
   */
  @NonNull
  public static ViewControlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. The block ends in a return, so the code after it runs only on a break.
    missingId: {
      // Lookups run in declaration order. For example, if close_flashlight is absent, the first
      // lookup succeeds, then id is set to R.id.close_flashlight, the second lookup returns null
      // and that is the name reported.
      id = R.id.choose_qrcde_from_gallery;
      TextView chooseQrcdeFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooseQrcdeFromGallery == null) {
        break missingId;
      }

      id = R.id.close_flashlight;
      TextView closeFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (closeFlashlight == null) {
        break missingId;
      }

      id = R.id.hidden_rect;
      TextView hiddenRect = ViewBindings.findChildViewById(rootView, id);
      if (hiddenRect == null) {
        break missingId;
      }

      id = R.id.open_flashlight;
      TextView openFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (openFlashlight == null) {
        break missingId;
      }

      id = R.id.scan_barcode;
      TextView scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      id = R.id.scan_qrcode;
      TextView scanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcode == null) {
        break missingId;
      }

      id = R.id.show_rect;
      TextView showRect = ViewBindings.findChildViewById(rootView, id);
      if (showRect == null) {
        break missingId;
      }

      id = R.id.start_preview;
      TextView startPreview = ViewBindings.findChildViewById(rootView, id);
      if (startPreview == null) {
        break missingId;
      }

      id = R.id.start_spot;
      TextView startSpot = ViewBindings.findChildViewById(rootView, id);
      if (startSpot == null) {
        break missingId;
      }

      id = R.id.start_spot_showrect;
      TextView startSpotShowrect = ViewBindings.findChildViewById(rootView, id);
      if (startSpotShowrect == null) {
        break missingId;
      }

      id = R.id.stop_preview;
      TextView stopPreview = ViewBindings.findChildViewById(rootView, id);
      if (stopPreview == null) {
        break missingId;
      }

      id = R.id.stop_spot;
      TextView stopSpot = ViewBindings.findChildViewById(rootView, id);
      if (stopSpot == null) {
        break missingId;
      }

      id = R.id.stop_spot_hiddenrect;
      TextView stopSpotHiddenrect = ViewBindings.findChildViewById(rootView, id);
      if (stopSpotHiddenrect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ViewControlBinding((LinearLayout) rootView, chooseQrcdeFromGallery,
          closeFlashlight, hiddenRect, openFlashlight, scanBarcode, scanQrcode, showRect,
          startPreview, startSpot, startSpotShowrect, stopPreview, stopSpot, stopSpotHiddenrect);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if several children are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
