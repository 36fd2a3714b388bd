/*
 * Binds the common_treatment_info_fragment layout to nine typed child views: a CardView, an
 * AppCompatImageView, a RecyclerView, a GlobalToolbar, two TextViews, two AppCompatTextViews and
 * an AutoAdjustTextSizeByRowsTextView. Both inflate overloads lead into bind, which looks up each
 * child beneath the ConstraintLayout root in field order. bind either returns a fully populated
 * instance or throws a NullPointerException naming the first missing id. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.AutoAdjustTextSizeByRowsTextView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;

public final class CommonTreatmentInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTreatmentSubTipLayout;

  @NonNull
  public final AppCompatImageView ivTreatmentAreaImage;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final TextView tvTipDesc;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * These three fields have camelCase names, but bind looks them up by the snake_case ids
   * view_text_phases_describe, view_text_time_describe and view_text_title. Renaming one of those
   * ids in the layout means changing the matching lookup, not the field name.
   */
  @NonNull
  public final AppCompatTextView viewTextPhasesDescribe;

  @NonNull
  public final AppCompatTextView viewTextTimeDescribe;

  /**
   * Held under its own type, so the extra methods of AutoAdjustTextSizeByRowsTextView are usable
   * without a cast.
   */
  @NonNull
  public final AutoAdjustTextSizeByRowsTextView viewTextTitle;

  private CommonTreatmentInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTreatmentSubTipLayout, @NonNull AppCompatImageView ivTreatmentAreaImage,
      @NonNull RecyclerView recycleView, @NonNull GlobalToolbar toolbar,
      @NonNull TextView tvTipDesc, @NonNull TextView tvTipTitle,
      @NonNull AppCompatTextView viewTextPhasesDescribe,
      @NonNull AppCompatTextView viewTextTimeDescribe,
      @NonNull AutoAdjustTextSizeByRowsTextView viewTextTitle) {
    this.rootView = rootView;
    this.cvTreatmentSubTipLayout = cvTreatmentSubTipLayout;
    this.ivTreatmentAreaImage = ivTreatmentAreaImage;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvTipDesc = tvTipDesc;
    this.tvTipTitle = tvTipTitle;
    this.viewTextPhasesDescribe = viewTextPhasesDescribe;
    this.viewTextTimeDescribe = viewTextTimeDescribe;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTreatmentInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTreatmentInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. attachToParent true then needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.common_treatment_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTreatmentInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. For example, if tvTipTitle and viewTextTitle are both
    // missing, the block breaks at tvTipTitle, the sixth lookup, so the exception names tvTipTitle
    // and viewTextTitle is never searched.
    missingId: {
      id = R.id.cvTreatmentSubTipLayout;
      CardView cvTreatmentSubTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvTreatmentSubTipLayout == null) {
        break missingId;
      }

      id = R.id.ivTreatmentAreaImage;
      AppCompatImageView ivTreatmentAreaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatmentAreaImage == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTipDesc;
      TextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.view_text_phases_describe;
      AppCompatTextView viewTextPhasesDescribe = ViewBindings.findChildViewById(rootView, id);
      if (viewTextPhasesDescribe == null) {
        break missingId;
      }

      id = R.id.view_text_time_describe;
      AppCompatTextView viewTextTimeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTimeDescribe == null) {
        break missingId;
      }

      id = R.id.view_text_title;
      AutoAdjustTextSizeByRowsTextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; every
      // other argument is already known to be non-null here.
      return new CommonTreatmentInfoFragmentBinding((ConstraintLayout) rootView,
          cvTreatmentSubTipLayout, ivTreatmentAreaImage, recycleView, toolbar, tvTipDesc,
          tvTipTitle, viewTextPhasesDescribe, viewTextTimeDescribe, viewTextTitle);
    }
    // Reached only through a break; getResourceName converts id into a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
