/*
 * Binds the FAQ care card layout, whose root is a CardView holding two images and three texts.
 * GlobalAllDevicesFragmentBinding calls this bind on the view it finds under cv_faq_layout, so the
 * card can be bound either after inflating it alone or as an included part of that fragment
 * layout. bind checks the five children in order and throws on the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class GlobalFaqcareToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivFaqLogo;

  @NonNull
  public final TextView tvFaqCareName;

  @NonNull
  public final TextView tvRightTitle1;

  @NonNull
  public final TextView tvRightTitle2;

  private GlobalFaqcareToolbarLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivFaqLogo,
      @NonNull TextView tvFaqCareName, @NonNull TextView tvRightTitle1,
      @NonNull TextView tvRightTitle2) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivFaqLogo = ivFaqLogo;
    this.tvFaqCareName = tvFaqCareName;
    this.tvRightTitle1 = tvRightTitle1;
    this.tvRightTitle2 = tvRightTitle2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalFaqcareToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalFaqcareToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below is the only attaching step, and it keeps the
    // returned root the card itself.
    View root = inflater.inflate(R.layout.global_faqcare_toolbar_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalFaqcareToolbarLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups skip the card itself and search only its descendants; a view with one of these ids
      // but a different type throws ClassCastException.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_faq_logo;
      ImageView ivFaqLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqLogo == null) {
        break missingId;
      }

      id = R.id.tvFaqCareName;
      TextView tvFaqCareName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqCareName == null) {
        break missingId;
      }

      id = R.id.tvRightTitle1;
      TextView tvRightTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle1 == null) {
        break missingId;
      }

      id = R.id.tvRightTitle2;
      TextView tvRightTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle2 == null) {
        break missingId;
      }

      // The cast requires the view bound here to be a CardView; a view of another type throws
      // ClassCastException even when all five children exist.
      return new GlobalFaqcareToolbarLayoutBinding((CardView) rootView, ivArrowRight, ivFaqLogo,
          tvFaqCareName, tvRightTitle1, tvRightTitle2);
    }
    // getResourceName gives the name in package:id/entry form, for example one ending in
    // id/tvRightTitle2 when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
