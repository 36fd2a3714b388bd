/*
 * Binds the activity_input_sn layout: inflate builds the view tree from the resource, then bind
 * finds seven child views under its root and keeps them in final fields. The top bar is wrapped in
 * its own TopbarBinding rather than kept as a plain view. The root must be a RelativeLayout, and
 * the first child that lookup cannot find stops binding with a NullPointerException naming its ID.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;

/**
 * All public fields are non-null because the private constructor is reached only through bind
 * after every lookup has succeeded.
 */
public final class ActivityInputSnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomFindCodeTip;

  @NonNull
  public final CardView cardNext;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final ImageView ivGifShow;

  /**
   * Typed as RoundRelativeLayout; a different class at R.id.ll_phone_num makes bind fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RoundRelativeLayout llPhoneNum;

  /**
   * A nested binding made by TopbarBinding.bind from the view found at R.id.topBar.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvInputSn;

  private ActivityInputSnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomFindCodeTip, @NonNull CardView cardNext, @NonNull EditText etSn,
      @NonNull ImageView ivGifShow, @NonNull RoundRelativeLayout llPhoneNum,
      @NonNull TopbarBinding topBar, @NonNull TextView tvInputSn) {
    this.rootView = rootView;
    this.bottomFindCodeTip = bottomFindCodeTip;
    this.cardNext = cardNext;
    this.etSn = etSn;
    this.ivGifShow = ivGifShow;
    this.llPhoneNum = llPhoneNum;
    this.topBar = topBar;
    this.tvInputSn = tvInputSn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputSnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params for the root, and the
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputSnBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id on the first missing view in this
    // order: bottom_find_code_tip, card_next, et_sn, iv_gif_show, ll_phone_num, topBar,
    // tv_input_sn.
    missingId: {
      id = R.id.bottom_find_code_tip;
      TextView bottomFindCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomFindCodeTip == null) {
        break missingId;
      }

      id = R.id.card_next;
      CardView cardNext = ViewBindings.findChildViewById(rootView, id);
      if (cardNext == null) {
        break missingId;
      }

      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.iv_gif_show;
      ImageView ivGifShow = ViewBindings.findChildViewById(rootView, id);
      if (ivGifShow == null) {
        break missingId;
      }

      id = R.id.ll_phone_num;
      RoundRelativeLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before tv_input_sn is checked, so this nested binding is discarded if that last
      // lookup fails.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_input_sn;
      TextView tvInputSn = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; reached only once all seven
      // views were found.
      return new ActivityInputSnBinding((RelativeLayout) rootView, bottomFindCodeTip, cardNext, etSn,
          ivGifShow, llPhoneNum, binding_topBar, tvInputSn);
    }
    // e.g. "com.dorrefen.foreoasianapp:id/et_sn" when et_sn is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
