/*
 * Holds typed references to a card-based list item's root CardView, its background ImageView and
 * its two TextViews, each found once by id. inflate builds the view tree and hands it to bind,
 * which checks that every required child exists and throws on the first one that is missing.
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

public final class NewhomefragmentRecyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView ivShowBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private NewhomefragmentRecyItemBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull ImageView ivShowBg, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivShowBg = ivShowBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhomefragmentRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhomefragmentRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent only supplies layout parameters, and it
    // is added afterwards; when attachToParent is true the parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.newhomefragment_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhomefragmentRecyItemBinding bind(@NonNull View rootView) {
    // The root is itself the card, so cardLayout and getRoot return the same object.
    CardView cardLayout = (CardView) rootView;

    int id;
    // Each lookup stores its id before searching, so breaking out on the first missing child
    // leaves that id for the error below.
    missingId: {
      id = R.id.iv_show_bg;
      ImageView ivShowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewhomefragmentRecyItemBinding((CardView) rootView, cardLayout, ivShowBg,
          tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
