/*
 * Inflates or binds a RelativeLayout-rooted layout and exposes a CardView, a BGABanner and two
 * TextViews found under it. inflate feeds its view to bind, which resolves the four ids in order.
 * It constructs the binding only when none is missing, and otherwise throws NullPointerException
 * naming the first absent resource.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrefen.foreoasianapp.R;

public final class LayoutStoreExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSearchNearStore;

  /**
   * Typed as BGABanner, so the layout must declare that class for this id, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final BGABanner gridViewPager;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  private LayoutStoreExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSearchNearStore, @NonNull BGABanner gridViewPager,
      @NonNull TextView label, @NonNull TextView label2) {
    this.rootView = rootView;
    this.cardSearchNearStore = cardSearchNearStore;
    this.gridViewPager = gridViewPager;
    this.label = label;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when requested, is a separate addView so the
    // returned root is the inflated layout.
    View root = inflater.inflate(R.layout.layout_store_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // card_search_near_store is checked first; if it and label2 are both absent, the exception
    // reports card_search_near_store.
    missingId: {
      id = R.id.card_search_near_store;
      CardView cardSearchNearStore = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchNearStore == null) {
        break missingId;
      }

      id = R.id.gridViewPager;
      BGABanner gridViewPager = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPager == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      return new LayoutStoreExchangeBinding((RelativeLayout) rootView, cardSearchNearStore,
          gridViewPager, label, label2);
    }
    // Resources.getResourceName throws NotFoundException if the id has no name, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
