/*
 * Holds the views of the ai_assistant_preview_fragment layout: a ConstraintLayout root and its
 * PlanAiAssistantLayout child, aiAssistant. inflate builds the view tree and passes it to bind,
 * which finds the child by ID once, so callers read the field instead of searching for it.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanAiAssistantLayout;

public final class AiAssistantPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlanAiAssistantLayout aiAssistant;

  private AiAssistantPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlanAiAssistantLayout aiAssistant) {
    this.rootView = rootView;
    this.aiAssistant = aiAssistant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAssistantPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAssistantPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build the root's layout params,
    // but returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.ai_assistant_preview_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAssistantPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the lookup, so that after a break id names the view that was not
      // found.
      id = R.id.aiAssistant;
      PlanAiAssistantLayout aiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistant == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new AiAssistantPreviewFragmentBinding((ConstraintLayout) rootView, aiAssistant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
