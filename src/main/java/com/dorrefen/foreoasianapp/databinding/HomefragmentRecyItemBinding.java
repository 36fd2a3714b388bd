/*
 * Binds the homefragment_recy_item layout, a CardView holding an image and two text views, to
 * typed fields. inflate produces the tree, and bind casts the root and looks up the three children
 * in order. It fails with an exception that names the first absent one. The holder keeps no other
 * state, so one instance maps to one inflated card.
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

public final class HomefragmentRecyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root card itself, not a looked-up child; it and rootView are the same object.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView ivShowBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private HomefragmentRecyItemBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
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
  public static HomefragmentRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomefragmentRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homefragment_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomefragmentRecyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes the lookups, so a wrong root type throws ClassCastException even when
      // all children exist.
      CardView cardLayout = (CardView) rootView;

      // Lookup order is iv_show_bg, tv_content, tv_title; with tv_content and tv_title both
      // missing, only tv_content is reported.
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

      return new HomefragmentRecyItemBinding((CardView) rootView, cardLayout, ivShowBg, tvContent,
          tvTitle);
    }
    // Turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
