/*
 * Binds the mefragmet_recy_menuitem layout: a LinearLayout root with a menu image, a second image
 * under iv_noread and a name text. bind resolves these three children by id, in that order, and
 * throws naming the first one that is missing. llContainer is the root itself, not a child.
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

public final class MefragmetRecyMenuitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuImg;

  @NonNull
  public final ImageView ivNoread;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvMenuName;

  private MefragmetRecyMenuitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuImg,
      @NonNull ImageView ivNoread, @NonNull LinearLayout llContainer,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuImg = ivMenuImg;
    this.ivNoread = ivNoread;
    this.llContainer = llContainer;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MefragmetRecyMenuitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MefragmetRecyMenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView follows only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.mefragmet_recy_menuitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MefragmetRecyMenuitemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null result from any lookup breaks to the code after this block, where id still holds the
    // resource id of the failed lookup.
    missingId: {
      id = R.id.iv_menu_img;
      ImageView ivMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImg == null) {
        break missingId;
      }

      id = R.id.iv_noread;
      ImageView ivNoread = ViewBindings.findChildViewById(rootView, id);
      if (ivNoread == null) {
        break missingId;
      }

      // llContainer is the root, so both fields name one LinearLayout; a root of any other type
      // throws ClassCastException here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new MefragmetRecyMenuitemBinding((LinearLayout) rootView, ivMenuImg, ivNoread,
          llContainer, tvMenuName);
    }
    // For example, if tv_menu_name is absent, id is R.id.tv_menu_name and the message ends with
    // id/tv_menu_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
