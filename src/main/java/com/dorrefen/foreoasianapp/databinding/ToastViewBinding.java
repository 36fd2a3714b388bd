/*
 * Binds a toast layout: a LinearLayout root holding the add_charm_tv TextView, an ImageView and a
 * content TextView. inflate creates the root, optionally adds it to a parent, and returns bind's
 * result. bind looks the three children up in order and stops at the first one not found.
 * Construction happens only once all three have resolved, after which the root is cast to
 * LinearLayout.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * A view binding class for the toast_view.xml layout file.
 */
public final class ToastViewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCharmTv;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final TextView txtContent;

  /**
   * Reachable only through bind.
   */
  private ToastViewBinding(@NonNull LinearLayout rootView, @NonNull TextView addCharmTv,
      @NonNull ImageView imgContent, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.addCharmTv = addCharmTv;
    this.imgContent = imgContent;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // Lookup order add_charm_tv, imgContent, txtContent fixes which name the error shows when
    // several are missing; with only txtContent present, add_charm_tv is reported.
    missingId: {
      id = R.id.add_charm_tv;
      TextView addCharmTv = ViewBindings.findChildViewById(rootView, id);
      if (addCharmTv == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The LinearLayout cast is checked last, so a wrong root type surfaces only when all
      // children exist.
      return new ToastViewBinding((LinearLayout) rootView, addCharmTv, imgContent, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
