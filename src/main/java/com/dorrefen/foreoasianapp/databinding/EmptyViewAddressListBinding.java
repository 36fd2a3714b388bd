/*
 * Gives typed access to the empty_view_address_list layout, a LinearLayout with an image and a
 * text view. The inflate overloads build the tree and pass the root to bind. bind looks up both
 * children by id and constructs the binding only if both are present. A missing child makes bind
 * throw, naming the first absent id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class EmptyViewAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvEmpty;

  private EmptyViewAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for a caller that places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the LinearLayout root, not the parent, is returned for bind to cast.
    View root = inflater.inflate(R.layout.empty_view_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewAddressListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // img_empty is checked before tv_empty. If both are absent, only img_empty appears in the
    // error.
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so missing children are reported before a
      // wrong root type.
      return new EmptyViewAddressListBinding((LinearLayout) rootView, imgEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name, for example <package>:id/tv_empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
