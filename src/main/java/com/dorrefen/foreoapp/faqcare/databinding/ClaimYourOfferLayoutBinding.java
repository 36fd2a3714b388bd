/*
 * Typed holder for the views of claim_your_offer_layout: the ConstraintLayout root with
 * bottomImage, claimButton, description and title. claimButton is a TextView, not a Button. bind
 * checks the four children in that order and throws at the first one missing, so a binding it
 * returns has every field set.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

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

import com.dorrefen.foreoapp.faqcare.R;

public final class ClaimYourOfferLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ClaimYourOfferLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImage, @NonNull TextView claimButton, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.claimButton = claimButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimYourOfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimYourOfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, and the root
    // is what bind must receive; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.claim_your_offer_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimYourOfferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // missingId is a labelled block: any break jumps past the return to the exception, with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.claimButton;
      TextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, the root type this binding holds; a root of any
      // other type throws ClassCastException.
      return new ClaimYourOfferLayoutBinding((ConstraintLayout) rootView, bottomImage, claimButton,
          description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view, such as the one for
    // R.id.description when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
