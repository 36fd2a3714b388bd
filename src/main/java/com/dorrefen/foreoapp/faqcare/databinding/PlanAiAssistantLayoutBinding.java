/*
 * Holds typed references to the four child views of the plan_ai_assistant_layout resource, which
 * has a ConstraintLayout root. There are two ways to get one. The inflate methods build the view
 * tree and pass its root to bind, or a caller passes an existing root to bind directly. bind
 * returns an instance only when every id is found, so each public field is non-null. The fields
 * are final, so a binding stays tied to the one view tree it was built from.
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

public final class PlanAiAssistantLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiAssistantImage;

  @NonNull
  public final TextView planDesc;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView planTitle;

  /**
   * The constructor is private, so instances come only from bind, and bind has already checked
   * that each argument exists in the tree.
   */
  private PlanAiAssistantLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiAssistantImage, @NonNull TextView planDesc, @NonNull ImageView planIcon,
      @NonNull TextView planTitle) {
    this.rootView = rootView;
    this.aiAssistantImage = aiAssistantImage;
    this.planDesc = planDesc;
    this.planIcon = planIcon;
    this.planTitle = planTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanAiAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanAiAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from parent,
    // while inflate still returns the layout's own root rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.plan_ai_assistant_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanAiAssistantLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aiAssistantImage;
      ImageView aiAssistantImage = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantImage == null) {
        break missingId;
      }

      id = R.id.planDesc;
      TextView planDesc = ViewBindings.findChildViewById(rootView, id);
      if (planDesc == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planTitle;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      return new PlanAiAssistantLayoutBinding((ConstraintLayout) rootView, aiAssistantImage,
          planDesc, planIcon, planTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
