/*
 * Gives typed access to the activity_member_rights layout. inflate builds the view tree and passes
 * it to bind, which looks up six required descendants in a fixed order and only then constructs
 * the object. A missing id stops bind with a NullPointerException naming that id, so every public
 * field of a built binding is non-null. topBar holds a nested TopbarBinding rather than a view.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMemberRightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResizableImageView ivBottomJoinBtn;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Nested binding for the included top bar, built by TopbarBinding.bind from the view found under
   * R.id.topBar.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvBottomContentBtn;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityMemberRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizableImageView ivBottomJoinBtn, @NonNull RelativeLayout llBottom,
      @NonNull MagicIndicator magicIndicator, @NonNull TopbarBinding topBar,
      @NonNull TextView tvBottomContentBtn, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.ivBottomJoinBtn = ivBottomJoinBtn;
    this.llBottom = llBottom;
    this.magicIndicator = magicIndicator;
    this.topBar = topBar;
    this.tvBottomContentBtn = tvBottomContentBtn;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so LayoutParams fit the parent while bind
    // receives the layout root rather than the parent. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_member_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRightsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break skips the return and reaches the throw with id still set to the lookup that
    // failed. For example, a missing ll_bottom leaves id equal to R.id.ll_bottom.
    missingId: {
      id = R.id.iv_bottom_join_btn;
      ResizableImageView ivBottomJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomJoinBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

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
      // Reached only after the null check, so the nested bind always gets a non-null view.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_bottom_content_btn;
      TextView tvBottomContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomContentBtn == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here even after all six lookups succeed.
      return new ActivityMemberRightsBinding((ConstraintLayout) rootView, ivBottomJoinBtn, llBottom,
          magicIndicator, binding_topBar, tvBottomContentBtn, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
