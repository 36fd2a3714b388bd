/*
 * Holds typed references to the views of the demonstration dialog layout, whose root is a
 * PercentRelativeLayout. bind searches below the root for a GIF view, a close image, a
 * RoundLinearLayout and a title text view, one after another. It returns a binding only when every
 * one is found; otherwise it throws a NullPointerException naming the first missing id. The root
 * is stored twice, as the private rootView and as prlContainer.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutDialogDemonstrationShowBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The root view itself, cast rather than searched for, so it is never missing.
   */
  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RoundLinearLayout rllBottom;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogDemonstrationShowBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull GifImageView gifImageView, @NonNull ImageView ivClose,
      @NonNull PercentRelativeLayout prlContainer, @NonNull RoundLinearLayout rllBottom,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.ivClose = ivClose;
    this.prlContainer = prlContainer;
    this.rllBottom = rllBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDemonstrationShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDemonstrationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does it only on request, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_demonstration_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDemonstrationShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing view is reported.
      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Needs no id, so it cannot break out of the block; a root of another type throws
      // ClassCastException instead.
      PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

      id = R.id.rll_bottom;
      RoundLinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the first and the fourth arguments refer to the same root view.
      return new LayoutDialogDemonstrationShowBinding((PercentRelativeLayout) rootView, gifImageView,
          ivClose, prlContainer, rllBottom, tvTitle);
    }
    // If rll_bottom is missing, the gifImageView and ivClose already found are dropped and the
    // message names "<package>:id/rll_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
