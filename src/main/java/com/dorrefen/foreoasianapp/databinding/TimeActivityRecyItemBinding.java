/*
 * Binds a CardView item with two background ImageViews and a content TextView. bind casts the root
 * to CardView, stores it as both the private root and cardLayout, then resolves iv_show_bg,
 * iv_show_bg_big and tv_content in turn. The labelled block lets each failed lookup jump to one
 * shared throw that names whichever id was tried last. Both inflate overloads create the root and
 * feed it to bind, so the same checks hold however the binding is obtained.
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

/**
 * A view binding class for the time_activity_recy_item.xml layout file.
 */
public final class TimeActivityRecyItemBinding implements ViewBinding {
  /**
   * Same instance as cardLayout.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The raw reference to the root view of the time_activity_recy_item.xml layout file.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView ivShowBg;

  @NonNull
  public final ImageView ivShowBgBig;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind has checked every argument before this runs.
   */
  private TimeActivityRecyItemBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull ImageView ivShowBg, @NonNull ImageView ivShowBgBig, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivShowBg = ivShowBg;
    this.ivShowBgBig = ivShowBgBig;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeActivityRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeActivityRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.time_activity_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeActivityRecyItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    missingId: {
      // The cast sits inside the block but before any lookup, so a non-CardView root fails with
      // ClassCastException rather than a missing-id message.
      CardView cardLayout = (CardView) rootView;

      id = R.id.iv_show_bg;
      ImageView ivShowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBg == null) {
        break missingId;
      }

      // If iv_show_bg was found but this one was not, id now holds iv_show_bg_big and that is the
      // name reported.
      id = R.id.iv_show_bg_big;
      ImageView ivShowBgBig = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBgBig == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as cardLayout.
      return new TimeActivityRecyItemBinding((CardView) rootView, cardLayout, ivShowBg, ivShowBgBig,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
