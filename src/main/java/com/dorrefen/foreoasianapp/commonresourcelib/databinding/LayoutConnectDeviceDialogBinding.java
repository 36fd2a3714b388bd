/*
 * Binds the layout_connect_device_dialog layout to ten typed, non-null fields: a Lottie animation
 * view, a plain background View, a status ConstraintLayout, a CardView, two ImageViews and four
 * TextViews. inflate produces the tree and hands its root to bind. bind looks up every id in order
 * and stops at the first absent one, throwing a NullPointerException that carries its resource
 * name. Only a complete set reaches the private constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutConnectDeviceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Lottie's LottieAnimationView, so the view under R.id.animationView must be that class
   * or a subclass.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Declared as plain View, so any view class under R.id.background satisfies the lookup. Only its
   * presence is required.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout clConnectStatus;

  /**
   * cvCantConnect is a CardView from androidx.cardview, so the layout must use that class for this
   * id.
   */
  @NonNull
  public final CardView cvCantConnect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TextView tvChargingDesc;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Stores the ten children and root exactly as bind passes them. There is no validation here
   * because bind has done it.
   */
  private LayoutConnectDeviceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull View background,
      @NonNull ConstraintLayout clConnectStatus, @NonNull CardView cvCantConnect,
      @NonNull ImageView ivClose, @NonNull ImageView ivGif, @NonNull TextView tvChargingDesc,
      @NonNull TextView tvConnect, @NonNull TextView tvConnecting, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.background = background;
    this.clConnectStatus = clConnectStatus;
    this.cvCantConnect = cvCantConnect;
    this.ivClose = ivClose;
    this.ivGif = ivGif;
    this.tvChargingDesc = tvChargingDesc;
    this.tvConnect = tvConnect;
    this.tvConnecting = tvConnecting;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: no parent, no layout params from a container and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned even when a parent is given,
    // which keeps bind's input the layout root.
    View root = inflater.inflate(R.layout.layout_connect_device_dialog, parent, false);
    // Attaching happens only after inflation, and only on request. A parent must be supplied when
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectDeviceDialogBinding bind(@NonNull View rootView) {
    // After any break, this still holds the id of the lookup that found nothing.
    int id;
    missingId: {
      // Lookups run in field order. A layout lacking ivClose and tvConnect fails on ivClose, the
      // fifth lookup, and the message names only that id.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.background;
      // Being plain View, this assignment can never fail with ClassCastException, unlike the more
      // specific lookups around it.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.clConnectStatus;
      ConstraintLayout clConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (clConnectStatus == null) {
        break missingId;
      }

      id = R.id.cvCantConnect;
      CardView cvCantConnect = ViewBindings.findChildViewById(rootView, id);
      if (cvCantConnect == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tvChargingDesc;
      TextView tvChargingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingDesc == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvConnecting;
      TextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutConnectDeviceDialogBinding((ConstraintLayout) rootView, animationView,
          background, clConnectStatus, cvCantConnect, ivClose, ivGif, tvChargingDesc, tvConnect,
          tvConnecting, tvDeviceName);
    }
    // Converts the failed numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
