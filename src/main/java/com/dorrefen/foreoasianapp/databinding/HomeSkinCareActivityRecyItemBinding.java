/*
 * Binds the home_skin_care_activity_recy_item layout, whose root is a CardView, to eight typed
 * view fields. inflate creates the tree and passes it to bind, which casts the root and then
 * resolves seven descendants one by one. The first one that is absent stops the search and raises
 * an exception naming it. The result is an immutable holder: callers read the text views and image
 * to fill it and use getRoot to display it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class HomeSkinCareActivityRecyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card itself, the same object getRoot returns, not a child found by id.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView ivShowBgBig;

  @NonNull
  public final LinearLayout llJoinContent;

  @NonNull
  public final TextView tvCharmValueCount;

  @NonNull
  public final TextView tvCharmValueDesc;

  @NonNull
  public final TextView tvCharmValueDescTian;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSgininDesc;

  private HomeSkinCareActivityRecyItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardLayout, @NonNull ImageView ivShowBgBig,
      @NonNull LinearLayout llJoinContent, @NonNull TextView tvCharmValueCount,
      @NonNull TextView tvCharmValueDesc, @NonNull TextView tvCharmValueDescTian,
      @NonNull TextView tvContent, @NonNull TextView tvSgininDesc) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivShowBgBig = ivShowBgBig;
    this.llJoinContent = llJoinContent;
    this.tvCharmValueCount = tvCharmValueCount;
    this.tvCharmValueDesc = tvCharmValueDesc;
    this.tvCharmValueDescTian = tvCharmValueDescTian;
    this.tvContent = tvContent;
    this.tvSgininDesc = tvSgininDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSkinCareActivityRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSkinCareActivityRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is added by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_skin_care_activity_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSkinCareActivityRecyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a non-CardView root throws ClassCastException before any child
      // lookup.
      CardView cardLayout = (CardView) rootView;

      // findChildViewById searches the root's descendants by id and returns null when none
      // matches, which is the signal for the break below.
      id = R.id.iv_show_bg_big;
      ImageView ivShowBgBig = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBgBig == null) {
        break missingId;
      }

      id = R.id.ll_join_content;
      LinearLayout llJoinContent = ViewBindings.findChildViewById(rootView, id);
      if (llJoinContent == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_count;
      TextView tvCharmValueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueCount == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_desc;
      TextView tvCharmValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueDesc == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_desc_tian;
      TextView tvCharmValueDescTian = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueDescTian == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sginin_desc;
      TextView tvSgininDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSgininDesc == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so every @NonNull field holds a real
      // reference.
      return new HomeSkinCareActivityRecyItemBinding((CardView) rootView, cardLayout, ivShowBgBig,
          llJoinContent, tvCharmValueCount, tvCharmValueDesc, tvCharmValueDescTian, tvContent,
          tvSgininDesc);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; e.g. a missing
    // tv_content leaves R.id.tv_content here, and getResourceName renders it as a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
