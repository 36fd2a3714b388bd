/*
 * Binds the selected-plan card, a ConstraintLayout holding an icon, a name, a price and a price
 * unit, to typed fields. inflate builds the view tree and hands it to bind. bind looks up each
 * child by ID in a fixed order and either returns a binding holding all four or throws an
 * exception naming the first ID it could not find.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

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

import com.dorrefen.foreoapp.faqcare.R;

public final class TwoPlanSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceUnit;

  private TwoPlanSelectedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView planIcon, @NonNull TextView planName, @NonNull TextView price,
      @NonNull TextView priceUnit) {
    this.rootView = rootView;
    this.planIcon = planIcon;
    this.planName = planName;
    this.price = price;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoPlanSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoPlanSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; attaching follows only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.two_plan_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoPlanSelectedLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first missing view; for example, if price is absent, id is R.id.price
    // even though planIcon and planName were found.
    missingId: {
      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root is cast to ConstraintLayout with no
      // check, so another root type throws ClassCastException.
      return new TwoPlanSelectedLayoutBinding((ConstraintLayout) rootView, planIcon, planName,
          price, priceUnit);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
