/*
 * View binding for fragment_upload_old_4_new, holding two ImageViews and a TextView under a
 * ConstraintLayout root. bind looks the three ids up in field order and stops at the first one not
 * found, throwing NullPointerException with that id's resource name. inflate never lets the
 * inflater attach; it adds the root to the parent itself before binding.
 */
package com.dorrefen.foreoasianapp.databinding;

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

import com.dorrefen.foreoasianapp.R;

public final class FragmentUploadOld4NewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvUpload;

  private FragmentUploadOld4NewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddPhoto, @NonNull ImageView ivPhoto, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivAddPhoto = ivAddPhoto;
    this.ivPhoto = ivPhoto;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadOld4NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadOld4NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, while attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.fragment_upload_old_4_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadOld4NewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can report which view was
      // missing.
      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentUploadOld4NewBinding((ConstraintLayout) rootView, ivAddPhoto, ivPhoto,
          tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
