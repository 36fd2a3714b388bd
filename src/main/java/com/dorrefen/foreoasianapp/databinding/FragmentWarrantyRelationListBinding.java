/*
 * Holds typed references to the two children of the fragment_warranty_relation_list layout, a
 * RecyclerView and the app's X5WebView widget, under a LinearLayout root. inflate builds the tree
 * and calls bind, which finds both children by id and throws on the first missing one before any
 * instance is created.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.X5WebView;

public final class FragmentWarrantyRelationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final X5WebView x5WebViewWarranty;

  private FragmentWarrantyRelationListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull X5WebView x5WebViewWarranty) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.x5WebViewWarranty = x5WebViewWarranty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantyRelationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantyRelationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflated root, not the parent, reaches bind. The
    // parent still supplies layout params, and attaching happens below only when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_warranty_relation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyRelationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recyclerview is tried first, so if both views are missing the error names recyclerview. The
    // cast in the return assumes a LinearLayout root.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.x5WebView_warranty;
      X5WebView x5WebViewWarranty = ViewBindings.findChildViewById(rootView, id);
      if (x5WebViewWarranty == null) {
        break missingId;
      }

      return new FragmentWarrantyRelationListBinding((LinearLayout) rootView, recyclerview,
          x5WebViewWarranty);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
