/*
 * Gives typed access to the layout_select_photo_dialog layout: a LinearLayout holding two text
 * views and a RoundTextView. Inflation produces the root and bind resolves the three children,
 * returning an instance only when all three exist.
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
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;

public final class LayoutSelectPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvTakephoto;

  private LayoutSelectPhotoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbum,
      @NonNull RoundTextView tvCancel, @NonNull TextView tvTakephoto) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvTakephoto = tvTakephoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params lets the caller choose whether the root is added now
    // or later. addView runs only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectPhotoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run album, cancel, take-photo. If tv_album is present but tv_cancel is missing, id
    // is left at R.id.tv_cancel and tv_takephoto is never looked up.
    missingId: {
      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The field is declared as RoundTextView, so the view with this ID must be that type, not a
      // plain TextView, or the assignment throws ClassCastException.
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_takephoto;
      TextView tvTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakephoto == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three children are found.
      return new LayoutSelectPhotoDialogBinding((LinearLayout) rootView, tvAlbum, tvCancel,
          tvTakephoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
