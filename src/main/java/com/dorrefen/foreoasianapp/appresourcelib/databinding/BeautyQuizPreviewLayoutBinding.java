/*
 * Binds the beauty quiz preview layout, a ConstraintLayout root with the ImageView bgImage, the
 * RichTextView previewDesc and two TextViews, to typed fields. inflate inflates the layout and
 * passes the root to bind; bind accepts a view inflated elsewhere and requires all four children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.R;
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView;

public final class BeautyQuizPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RichTextView previewDesc;

  @NonNull
  public final TextView previewSubtitle;

  @NonNull
  public final TextView startNowButton;

  private BeautyQuizPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull RichTextView previewDesc,
      @NonNull TextView previewSubtitle, @NonNull TextView startNowButton) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.previewDesc = previewDesc;
    this.previewSubtitle = previewSubtitle;
    this.startNowButton = startNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static BeautyQuizPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false; when attachToParent is true the root is added
   * with addView, so the parent must be given.
   */
  @NonNull
  public static BeautyQuizPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beauty_quiz_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bgImage, previewDesc, previewSubtitle and startNowButton in that order; a null result
   * breaks out with id naming the missing child, which the exception below reports by resource
   * name. Example: a layout lacking only startNowButton passes three lookups and then throws
   * naming it.
   */
  @NonNull
  public static BeautyQuizPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.previewDesc;
      RichTextView previewDesc = ViewBindings.findChildViewById(rootView, id);
      if (previewDesc == null) {
        break missingId;
      }

      id = R.id.previewSubtitle;
      TextView previewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (previewSubtitle == null) {
        break missingId;
      }

      id = R.id.startNowButton;
      TextView startNowButton = ViewBindings.findChildViewById(rootView, id);
      if (startNowButton == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new BeautyQuizPreviewLayoutBinding((ConstraintLayout) rootView, bgImage, previewDesc,
          previewSubtitle, startNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
