/*
 * Binds a layout whose root is a CardView holding a SquareImageView and a TextView. The inflate
 * overloads create the view and optionally attach it, then bind checks for both children. It
 * either returns a binding whose fields point at them or throws naming the first one that is
 * absent.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.SquareImageView;

public final class ItemEndingpageLayoutBinding implements ViewBinding {
  /**
   * Same object as cardLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final SquareImageView ivShowBg;

  @NonNull
  public final TextView tvTitle;

  private ItemEndingpageLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull SquareImageView ivShowBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivShowBg = ivShowBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndingpageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndingpageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding happens in the next step. With
    // attachToParent true, a null parent cannot be added to.
    View root = inflater.inflate(R.layout.item_endingpage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndingpageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is its own cardLayout field, so no lookup is needed for it. A root that is not a
      // CardView fails here with ClassCastException before any child is checked.
      CardView cardLayout = (CardView) rootView;

      id = R.id.iv_show_bg;
      SquareImageView ivShowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEndingpageLayoutBinding((CardView) rootView, cardLayout, ivShowBg, tvTitle);
    }
    // When iv_show_bg is missing, id still holds R.id.iv_show_bg, so the message names that view
    // even if tv_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
