/*
 * Binds the view_amount_scenario layout, a LinearLayout with decrease and increase ImageButtons
 * around an EditText for the amount. inflate builds the tree and passes it to bind. bind resolves
 * btnDecrease, btnIncrease and etAmount in that order and constructs only when all three are
 * present. This class sets no listeners or values; it only holds the references.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ViewAmountScenarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDecrease;

  @NonNull
  public final ImageButton btnIncrease;

  @NonNull
  public final EditText etAmount;

  private ViewAmountScenarioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDecrease, @NonNull ImageButton btnIncrease,
      @NonNull EditText etAmount) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etAmount = etAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller adds getRoot() to a parent if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_amount_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountScenarioBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is set before each search, so if both buttons are absent, the message names btnDecrease
    // because it is tried first.
    missingId: {
      id = R.id.btnDecrease;
      ImageButton btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageButton btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // Cast to LinearLayout after all three lookups, so a root of another type throws
      // ClassCastException here.
      return new ViewAmountScenarioBinding((LinearLayout) rootView, btnDecrease, btnIncrease,
          etAmount);
    }
    // Builds the message from the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
