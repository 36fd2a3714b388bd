/*
 * Binds a CardView item that contains a single background ImageView. bind takes the root, which
 * doubles as the cardLayout field, then resolves iv_show_bg; with only one lookup it throws
 * straight from an if rather than using a labelled block. Both inflate overloads end in bind, so
 * every instance holds a card and an image that were present when it was built.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * A view binding class for the time_activity_home_brandtopic_recy_item.xml layout file.
 */
public final class TimeActivityHomeBrandtopicRecyItemBinding implements ViewBinding {
  /**
   * Same object as cardLayout; getRoot returns it for the ViewBinding contract.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The raw reference to the root view of the time_activity_home_brandtopic_recy_item.xml layout
   * file.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView ivShowBg;

  /**
   * Called with the same CardView for rootView and cardLayout.
   */
  private TimeActivityHomeBrandtopicRecyItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardLayout, @NonNull ImageView ivShowBg) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivShowBg = ivShowBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeActivityHomeBrandtopicRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeActivityHomeBrandtopicRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout parameters only; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.time_activity_home_brandtopic_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeActivityHomeBrandtopicRecyItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a non-CardView root fails with ClassCastException
    // before a missing image could be reported.
    CardView cardLayout = (CardView) rootView;

    int id = R.id.iv_show_bg;
    ImageView ivShowBg = ViewBindings.findChildViewById(rootView, id);
    if (ivShowBg == null) {
      // The message carries the resource name, not the number, so a missing iv_show_bg is named in
      // the log.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TimeActivityHomeBrandtopicRecyItemBinding((CardView) rootView, cardLayout, ivShowBg);
  }
}
