/*
 * Binds the common_foot_textview_dorrefen_com layout, whose root is itself a single TextView, so
 * bind does no id lookups and just wraps the root.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class CommonFootTextviewDorrefenComBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CommonFootTextviewDorrefenComBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFootTextviewDorrefenComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFootTextviewDorrefenComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_foot_textview_dorrefen_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFootTextviewDorrefenComBinding bind(@NonNull View rootView) {
    // This explicit check is one of two failure paths; the other is the cast below, which throws
    // ClassCastException if the inflated root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonFootTextviewDorrefenComBinding((TextView) rootView);
  }
}
