/*
 * Binds the beauty quiz dialog layout to typed references for its eight required children, among
 * them a ViewPager2, a segment progress indicator and the preview and submit-success layouts.
 * inflate inflates the layout and passes its root to bind, and bind builds the binding only once
 * every child is found under a ConstraintLayout root. A missing child stops the lookups and throws
 * with that child's resource name.
 */
package com.dorrefen.foreoasianapp.appresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.appresourcelib.R;
import com.dorrefen.foreoasianapp.appresourcelib.customview.ProgressSegmentIndicator;
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.widget.BeautyQuizPreviewLayout;
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.widget.BeautyQuizSubmitSuccessLayout;

public final class BeautyQuizDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * A ConstraintLayout Group, found by id like the views; setting its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group optionLayout;

  @NonNull
  public final BeautyQuizPreviewLayout previewLayout;

  @NonNull
  public final ProgressSegmentIndicator progresSegment;

  @NonNull
  public final TextView progressNumber;

  @NonNull
  public final BeautyQuizSubmitSuccessLayout submitSuccess;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager2;

  private BeautyQuizDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull Group optionLayout,
      @NonNull BeautyQuizPreviewLayout previewLayout,
      @NonNull ProgressSegmentIndicator progresSegment, @NonNull TextView progressNumber,
      @NonNull BeautyQuizSubmitSuccessLayout submitSuccess, @NonNull TextView title,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.optionLayout = optionLayout;
    this.previewLayout = previewLayout;
    this.progresSegment = progresSegment;
    this.progressNumber = progressNumber;
    this.submitSuccess = submitSuccess;
    this.title = title;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static BeautyQuizDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; with attachToParent the root
   * is added to it by addView, so parent must not be null then.
   */
  @NonNull
  public static BeautyQuizDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beauty_quiz_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in order and stop at the first missing child; id is set before each, so the
   * value left in id after a break names that child. Example: if only viewPager2, the last one, is
   * missing, seven lookups succeed and the error names viewPager2.
   */
  @NonNull
  public static BeautyQuizDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      Group optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      BeautyQuizPreviewLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.progresSegment;
      ProgressSegmentIndicator progresSegment = ViewBindings.findChildViewById(rootView, id);
      if (progresSegment == null) {
        break missingId;
      }

      id = R.id.progressNumber;
      TextView progressNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressNumber == null) {
        break missingId;
      }

      id = R.id.submitSuccess;
      BeautyQuizSubmitSuccessLayout submitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (submitSuccess == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast throws if the root is not a
      // ConstraintLayout.
      return new BeautyQuizDialogFragmentBinding((ConstraintLayout) rootView, closeButton,
          optionLayout, previewLayout, progresSegment, progressNumber, submitSuccess, title,
          viewPager2);
    }
    // Turns the int id into its resource name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
