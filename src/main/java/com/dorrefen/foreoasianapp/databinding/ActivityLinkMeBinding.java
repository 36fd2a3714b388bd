/*
 * Binds the activity_link_me layout, a LinearLayout root with a content container, an included top
 * bar and four text views. bind looks up ll_content, topBar, tv_email, tv_online_consulting,
 * tv_phone and tv_tip in that order and throws with the first absent id. llRoot is taken from the
 * root itself, so the resulting object holds the root twice: once privately for getRoot and once
 * in the public llRoot field.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

@SuppressWarnings("all")
public final class ActivityLinkMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Refers to the same object as rootView, not to a separate descendant.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvOnlineConsulting;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTip;

  /**
   * Takes the root and llRoot as separate parameters, though bind passes the same LinearLayout for
   * both.
   */
  private ActivityLinkMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRoot, @NonNull TopbarBinding topBar, @NonNull TextView tvEmail,
      @NonNull TextView tvOnlineConsulting, @NonNull TextView tvPhone, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.topBar = topBar;
    this.tvEmail = tvEmail;
    this.tvOnlineConsulting = tvOnlineConsulting;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_link_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so no missing-view check applies to it, and a wrong
      // root type throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // topBar keeps the nested TopbarBinding, not the raw view found above.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_online_consulting;
      TextView tvOnlineConsulting = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineConsulting == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityLinkMeBinding(llRoot, llContent, llRoot, binding_topBar, tvEmail,
          tvOnlineConsulting, tvPhone, tvTip);
    }
    // Because llRoot sets no id, id here is always one of the six looked-up ids. For example, it
    // is tv_phone when the email and consulting views exist but the phone view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
