/*
 * Gives typed access to the warranty terms screen built from fragment_warranty_terms, which holds
 * an agreement checkbox row, a button and an X5WebView. inflate builds the layout detached and
 * passes its root to bind. bind finds each of the five children by id and throws with the name of
 * the first missing one, so an instance is built only when all of them are found.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.X5WebView;

public final class FragmentWarrantyTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final LinearLayout agreeLl;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final Button btnWarranty;

  /**
   * The lookup returns a view whose type is inferred from this assignment. The element with this
   * id must therefore be an X5WebView, or a ClassCastException follows.
   */
  @NonNull
  public final X5WebView x5WebView;

  private FragmentWarrantyTermsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCb,
      @NonNull LinearLayout agreeLl, @NonNull TextView agreeTv, @NonNull Button btnWarranty,
      @NonNull X5WebView x5WebView) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.agreeLl = agreeLl;
    this.agreeTv = agreeTv;
    this.btnWarranty = btnWarranty;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantyTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_warranty_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyTermsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order and stop at the first missing view. id then still holds that
    // view's id for the message below.
    missingId: {
      id = R.id.agree_cb;
      CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.agree_ll;
      LinearLayout agreeLl = ViewBindings.findChildViewById(rootView, id);
      if (agreeLl == null) {
        break missingId;
      }

      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.btn_warranty;
      Button btnWarranty = ViewBindings.findChildViewById(rootView, id);
      if (btnWarranty == null) {
        break missingId;
      }

      id = R.id.x5WebView;
      X5WebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentWarrantyTermsBinding((LinearLayout) rootView, agreeCb, agreeLl, agreeTv,
          btnWarranty, x5WebView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
