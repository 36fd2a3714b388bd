/*
 * Binds the low_high_button_view layout to its RadioGroup, two TextRadioButtons and a name
 * TextView under a ConstraintLayout root. Both inflate methods end in bind, which requires all
 * four ids and throws for the first one missing, naming its resource.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TextRadioButton;

public final class LowHighButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup buttonGroup;

  @NonNull
  public final TextRadioButton hightButton;

  @NonNull
  public final TextRadioButton lowButton;

  @NonNull
  public final TextView name;

  private LowHighButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup buttonGroup, @NonNull TextRadioButton hightButton,
      @NonNull TextRadioButton lowButton, @NonNull TextView name) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.hightButton = hightButton;
    this.lowButton = lowButton;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowHighButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent; the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowHighButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.low_high_button_view, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowHighButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after the block, with id left on the failing constant.
    missingId: {
      id = R.id.buttonGroup;
      RadioGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // hightButton and lowButton share the TextRadioButton class, so the layout must give each
      // its own id and the constructor call must keep their order.
      id = R.id.hightButton;
      TextRadioButton hightButton = ViewBindings.findChildViewById(rootView, id);
      if (hightButton == null) {
        break missingId;
      }

      id = R.id.lowButton;
      TextRadioButton lowButton = ViewBindings.findChildViewById(rootView, id);
      if (lowButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new LowHighButtonViewBinding((ConstraintLayout) rootView, buttonGroup, hightButton,
          lowButton, name);
    }
    // With the order buttonGroup, hightButton, lowButton, name, a layout lacking both lowButton
    // and name reports lowButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
