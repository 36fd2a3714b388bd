/*
 * Binds the treatment_step_tip_view layout and exposes three required children with different view
 * classes: a TextView, a ResizableImageView and an AppCompatTextView. inflate builds the tree and
 * hands its root to bind. bind looks up tipDesc, tipIcon and tvTitle in that order and returns a
 * binding only when all three exist, otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.customview.ResizableImageView;
import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class TreatmentStepTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipDesc;

  /**
   * The field type must match the class declared at R.id.tipIcon in the layout, because the lookup
   * in bind casts to it.
   */
  @NonNull
  public final ResizableImageView tipIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind constructs this class, and it passes only non-null views it has already found.
   */
  private TreatmentStepTipViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tipDesc,
      @NonNull ResizableImageView tipIcon, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tipDesc = tipDesc;
    this.tipIcon = tipIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreatmentStepTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreatmentStepTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.treatment_step_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreatmentStepTipViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the break leaves it pointing at the missing view.
    // If tipIcon is absent, for example, the message names R.id.tipIcon and tvTitle is never
    // searched for.
    missingId: {
      id = R.id.tipDesc;
      TextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tipIcon;
      ResizableImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // A view at this id that is not an AppCompatTextView makes the generic lookup throw
      // ClassCastException rather than return null.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a ConstraintLayout.
      return new TreatmentStepTipViewBinding((ConstraintLayout) rootView, tipDesc, tipIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
