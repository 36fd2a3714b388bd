/*
 * Binds the fragment_member_renewal_null layout, which needs only one child found by id,
 * iv_stay_tuned, besides its RelativeLayout root. inflate builds the view tree and hands it to
 * bind. bind returns a populated binding or throws a NullPointerException naming the missing id.
 * The root is exposed both through getRoot and as llContainer.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class FragmentMemberRenewalNullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResizableImageView ivStayTuned;

  @NonNull
  public final RelativeLayout llContainer;

  private FragmentMemberRenewalNullBinding(@NonNull RelativeLayout rootView,
      @NonNull ResizableImageView ivStayTuned, @NonNull RelativeLayout llContainer) {
    this.rootView = rootView;
    this.ivStayTuned = ivStayTuned;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRenewalNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRenewalNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand afterwards, so passing true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_member_renewal_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRenewalNullBinding bind(@NonNull View rootView) {
    int id;
    // If the image is missing, the break skips construction, and id still holds iv_stay_tuned for
    // the error message.
    missingId: {
      id = R.id.iv_stay_tuned;
      ResizableImageView ivStayTuned = ViewBindings.findChildViewById(rootView, id);
      if (ivStayTuned == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so no id check applies; a root of
      // another type fails with a ClassCastException.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      return new FragmentMemberRenewalNullBinding((RelativeLayout) rootView, ivStayTuned,
          llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
