/*
 * Binds the efficacy_introduction_dialog_fragment layout: a ConstraintLayout root holding a close
 * image, a title text view and a PercentHeightRecyclerView. Callers get an instance from inflate
 * or bind. The three child references are resolved once in bind and stay fixed for the life of the
 * instance, so views swapped into the layout later are not reflected here.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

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

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightRecyclerView;

public final class EfficacyIntroductionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final PercentHeightRecyclerView introductionRecyclerView;

  @NonNull
  public final TextView title;

  private EfficacyIntroductionDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull PercentHeightRecyclerView introductionRecyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.introductionRecyclerView = introductionRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfficacyIntroductionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfficacyIntroductionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately makes the method return the inflated root
    // in both cases, since an inflate that attaches returns the parent instead.
    View root = inflater.inflate(R.layout.efficacy_introduction_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfficacyIntroductionDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.introductionRecyclerView;
      // The lookup result is cast to the declared type on assignment. A view with this ID but
      // another class therefore throws ClassCastException here, rather than reaching the
      // missing-ID path.
      PercentHeightRecyclerView introductionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (introductionRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EfficacyIntroductionDialogFragmentBinding((ConstraintLayout) rootView, close,
          introductionRecyclerView, title);
    }
    // getResourceName gives the full package:type/entry form of the ID, and the
    // NullPointerException carries that text in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
