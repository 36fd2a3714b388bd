/*
 * Binds the name/title layout and keeps typed references to an icon, a switch, a tip icon, a title
 * and a try-now icon and text. inflate builds the tree and passes it to bind. bind requires all
 * six child ids and fails with the resource name of the first one it cannot find.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class NameTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A framework android.widget.Switch, not an AppCompat or Material switch. The declared type must
   * match the view in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchView;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tryIcon;

  @NonNull
  public final TextView tryNow;

  private NameTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull Switch switchView, @NonNull ImageView tipIcon, @NonNull TextView title,
      @NonNull ImageView tryIcon, @NonNull TextView tryNow) {
    this.rootView = rootView;
    this.icon = icon;
    this.switchView = switchView;
    this.tipIcon = tipIcon;
    this.title = title;
    this.tryIcon = tryIcon;
    this.tryNow = tryNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is this layout's root. The manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.name_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either yields a view or breaks to the error path, and id keeps the value that
    // failed.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.switchView;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tipIcon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryIcon;
      ImageView tryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tryIcon == null) {
        break missingId;
      }

      id = R.id.tryNow;
      TextView tryNow = ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all six children were found.
      return new NameTitleViewBinding((ConstraintLayout) rootView, icon, switchView, tipIcon, title,
          tryIcon, tryNow);
    }
    // getResourceName turns the id into a readable name such as package:id/tryNow for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
