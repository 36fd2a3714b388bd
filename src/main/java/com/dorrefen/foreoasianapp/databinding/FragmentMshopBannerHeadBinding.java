/*
 * Binds the fragment_mshop_banner_head layout, whose LinearLayout root must contain a view with id
 * banner of type Banner from the com.youth.banner library. Both inflate overloads route through
 * bind. bind either returns an instance holding the root and the banner, or throws a
 * NullPointerException naming the missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.youth.banner.Banner;

public final class FragmentMshopBannerHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference. The lookup's result is cast to Banner, so a different view class
   * under this id fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final Banner banner;

  private FragmentMshopBannerHeadBinding(@NonNull LinearLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMshopBannerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMshopBannerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added afterwards, so bind receives the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_mshop_banner_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMshopBannerHeadBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Reached only when banner was found. The cast of the root to LinearLayout happens after the
      // lookup.
      return new FragmentMshopBannerHeadBinding((LinearLayout) rootView, banner);
    }
    // id can only be R.id.banner here, since it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
