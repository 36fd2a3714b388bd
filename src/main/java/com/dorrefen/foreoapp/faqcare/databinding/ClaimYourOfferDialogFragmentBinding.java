/*
 * Gives typed access to the claim_your_offer_dialog_fragment layout: its ConstraintLayout root,
 * the claimRecyclerView list, the close image and confirmButton. bind looks up the three children
 * under the root in a fixed order and stops at the first one it does not find. inflate creates the
 * view tree and passes it to bind.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;

public final class ClaimYourOfferDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView claimRecyclerView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatButton confirmButton;

  private ClaimYourOfferDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView claimRecyclerView, @NonNull ImageView close,
      @NonNull AppCompatButton confirmButton) {
    this.rootView = rootView;
    this.claimRecyclerView = claimRecyclerView;
    this.close = close;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimYourOfferDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not applied, because
    // LayoutInflater has no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimYourOfferDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.claim_your_offer_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimYourOfferDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run claimRecyclerView, then close, then confirmButton. A break skips to the
    // exception with id still set to the view not found, so if close is absent the message names
    // close.
    missingId: {
      id = R.id.claimRecyclerView;
      RecyclerView claimRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (claimRecyclerView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ClaimYourOfferDialogFragmentBinding((ConstraintLayout) rootView, claimRecyclerView,
          close, confirmButton);
    }
    // getResourceName gives the full package:type/entry name, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
