/*
 * Binds the plan_push_layout resource. Its ConstraintLayout root holds a title and a description
 * TextView plus two ImageViews, icon and pushBg. inflate creates the tree and passes its root to
 * bind. bind looks up the four ids in order and throws, naming the first missing id, if any is
 * absent. Once built, the binding's final fields keep pointing at those four views.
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

public final class PlanPushLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView pushBg;

  @NonNull
  public final TextView title;

  private PlanPushLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull ImageView pushBg, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.pushBg = pushBg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is not yet in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so it returns the push layout's root; attaching would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.plan_push_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanPushLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the first absent view. If
    // description and icon resolve but pushBg does not, id is R.id.pushBg and title is not looked
    // up.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pushBg;
      ImageView pushBg = ViewBindings.findChildViewById(rootView, id);
      if (pushBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; other root types throw ClassCastException here.
      return new PlanPushLayoutBinding((ConstraintLayout) rootView, description, icon, pushBg, title);
    }
    // Reached only after a break; the message ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
