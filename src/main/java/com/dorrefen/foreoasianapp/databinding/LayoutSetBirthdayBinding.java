/*
 * Gives typed access to the layout_set_birthday layout: a CardView root with a DataPicker, two
 * ImageViews, three WheelViews and a title text view. The inflate overloads produce the root and
 * pass it to bind. bind resolves the seven children in a fixed order and builds an instance only
 * when every one is present, so the public fields are never null.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.DataPicker;
import com.dorrefen.foreoasianapp.widget.WheelView;

public final class LayoutSetBirthdayBinding implements ViewBinding {
  /**
   * Typed as CardView, so whatever root is passed to bind must be a CardView for the constructor
   * call to succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DataPicker dataPicker;

  @NonNull
  public final ImageView ivBirth;

  @NonNull
  public final ImageView line;

  @NonNull
  public final WheelView npDay;

  @NonNull
  public final WheelView npMonth;

  @NonNull
  public final WheelView npYear;

  @NonNull
  public final TextView title;

  private LayoutSetBirthdayBinding(@NonNull CardView rootView, @NonNull DataPicker dataPicker,
      @NonNull ImageView ivBirth, @NonNull ImageView line, @NonNull WheelView npDay,
      @NonNull WheelView npMonth, @NonNull WheelView npYear, @NonNull TextView title) {
    this.rootView = rootView;
    this.dataPicker = dataPicker;
    this.ivBirth = ivBirth;
    this.line = line;
    this.npDay = npDay;
    this.npMonth = npMonth;
    this.npYear = npYear;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params, and
    // the add below stays optional. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_set_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup. If np_month is missing, dataPicker, iv_birth, line and
    // np_day succeed, then the break leaves id at R.id.np_month. That name is reported, and
    // np_year and title are never checked.
    missingId: {
      id = R.id.dataPicker;
      DataPicker dataPicker = ViewBindings.findChildViewById(rootView, id);
      if (dataPicker == null) {
        break missingId;
      }

      id = R.id.iv_birth;
      ImageView ivBirth = ViewBindings.findChildViewById(rootView, id);
      if (ivBirth == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.np_day;
      WheelView npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.np_month;
      WheelView npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.np_year;
      WheelView npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to CardView comes only after all seven children are found, so a root of another
      // type fails here rather than during the lookups.
      return new LayoutSetBirthdayBinding((CardView) rootView, dataPicker, ivBirth, line, npDay,
          npMonth, npYear, title);
    }
    // The message carries the resource name of the first missing view, resolved from the last
    // value written to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
