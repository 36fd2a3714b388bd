/*
 * Binds the fragment_member_rights_to_be_open layout, a CardView root with one child found by id,
 * iv_to_be_open_equity_rules_img. inflate builds the tree and passes it to bind. bind returns the
 * binding when that image is present and otherwise throws a NullPointerException naming its id.
 * The root is available both from getRoot and as llContainer.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class FragmentMemberRightsToBeOpenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ResizableImageView ivToBeOpenEquityRulesImg;

  @NonNull
  public final CardView llContainer;

  private FragmentMemberRightsToBeOpenBinding(@NonNull CardView rootView,
      @NonNull ResizableImageView ivToBeOpenEquityRulesImg, @NonNull CardView llContainer) {
    this.rootView = rootView;
    this.ivToBeOpenEquityRulesImg = ivToBeOpenEquityRulesImg;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRightsToBeOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRightsToBeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_member_rights_to_be_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRightsToBeOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_to_be_open_equity_rules_img;
      ResizableImageView ivToBeOpenEquityRulesImg = ViewBindings.findChildViewById(rootView, id);
      if (ivToBeOpenEquityRulesImg == null) {
        break missingId;
      }

      // The container is the root cast to CardView rather than a looked-up child, so it cannot be
      // missing; another root type throws a ClassCastException.
      CardView llContainer = (CardView) rootView;

      return new FragmentMemberRightsToBeOpenBinding((CardView) rootView,
          ivToBeOpenEquityRulesImg, llContainer);
    }
    // Only the single image lookup can break out of the block, so the name reported here is always
    // that image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
