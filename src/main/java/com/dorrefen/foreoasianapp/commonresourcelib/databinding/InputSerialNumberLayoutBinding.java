/*
 * Wraps the serial-number input layout: its root ConstraintLayout plus the text view and edit text
 * found inside it. Callers either inflate the layout or pass an existing view to bind. Both routes
 * end in bind, which checks each required child and is the only caller of the private constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class InputSerialNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enterButtonView;

  @NonNull
  public final EditText serialNumberEditView;

  private InputSerialNumberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enterButtonView, @NonNull EditText serialNumberEditView) {
    this.rootView = rootView;
    this.enterButtonView = enterButtonView;
    this.serialNumberEditView = serialNumberEditView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the parent supply layout params, and
    // attaching is done by hand below. So a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.input_serial_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSerialNumberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labelled block to the error code below, and id still
    // holds the lookup that failed.
    missingId: {
      id = R.id.enterButtonView;
      TextView enterButtonView = ViewBindings.findChildViewById(rootView, id);
      if (enterButtonView == null) {
        break missingId;
      }

      id = R.id.serialNumberEditView;
      EditText serialNumberEditView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberEditView == null) {
        break missingId;
      }

      return new InputSerialNumberLayoutBinding((ConstraintLayout) rootView, enterButtonView,
          serialNumberEditView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if enterButtonView is found but serialNumberEditView is not, id equals
    // R.id.serialNumberEditView and the message ends with that id's full
    // package:id/serialNumberEditView resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
