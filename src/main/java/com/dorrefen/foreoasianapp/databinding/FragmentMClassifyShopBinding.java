/*
 * Binds the fragment_m_classify_shop layout, whose FrameLayout root holds the required
 * RecyclerView rv_faq_classify. inflate creates the tree, and bind finds the list below the root
 * or throws a NullPointerException naming its id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentMClassifyShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null once bind returns, since bind throws rather than build an instance without it.
   */
  @NonNull
  public final RecyclerView rvFaqClassify;

  private FragmentMClassifyShopBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFaqClassify) {
    this.rootView = rootView;
    this.rvFaqClassify = rvFaqClassify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMClassifyShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMClassifyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the root's layout params. Attaching is left to the next
    // step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_m_classify_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMClassifyShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.rv_faq_classify;
      RecyclerView rvFaqClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqClassify == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentMClassifyShopBinding((FrameLayout) rootView, rvFaqClassify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
