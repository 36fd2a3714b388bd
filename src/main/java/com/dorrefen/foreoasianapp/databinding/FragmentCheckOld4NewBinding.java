/*
 * View binding for the check-old-for-new layout: inflate builds the view tree from the layout.
 * bind then looks up the one required TextView, tv_upload, under a ConstraintLayout root and
 * throws a NullPointerException naming the ID if it is absent.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentCheckOld4NewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUpload;

  private FragmentCheckOld4NewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckOld4NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckOld4NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterward, so bind receives the
    // layout's own root rather than the parent. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_check_old_4_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckOld4NewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break past the return to the error path, with id
    // still holding the missing ID.
    missingId: {
      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new FragmentCheckOld4NewBinding((ConstraintLayout) rootView, tvUpload);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
