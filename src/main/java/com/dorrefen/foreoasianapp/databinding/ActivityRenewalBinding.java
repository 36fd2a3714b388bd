/*
 * Binds the renewal screen, whose LinearLayout root holds a MagicIndicator, a top-bar include and
 * a ViewPager2, to typed fields. inflate builds the tree from R.layout.activity_renewal and passes
 * its root to bind. bind checks the three ids in order and builds the binding, or throws a
 * NullPointerException that names the first missing one. The indicator and the pager are exposed
 * side by side, so callers can connect the two after binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRenewalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private, so every instance comes from bind with all three views already checked as non-null.
   */
  private ActivityRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TopbarBinding topBar,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.topBar = topBar;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is a separate step. attachToParent set
    // to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break leaves that id set, and the lines after
    // the block report it.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is wrapped before viewpager2 is checked. If the pager is missing, this
      // TopbarBinding is created anyway and then dropped when the exception is thrown.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityRenewalBinding((LinearLayout) rootView, magicIndicator, binding_topBar,
          viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
