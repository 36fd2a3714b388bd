/*
 * Exposes the blackcard_shoppingcart_reminder_view layout, a RelativeLayout root with two
 * TextViews and three ImageViews, as a typed view holder. The single-argument inflate forwards to
 * the three-argument one with no parent; that one inflates detached, optionally attaches, then
 * calls bind. bind resolves the five required ids one after another, leaving id on whichever
 * lookup failed. Only a layout containing all five yields an instance, and the private constructor
 * makes bind the only place one is created.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class BlackcardShoppingcartReminderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnNextstep is typed as TextView, so the layout may use any TextView subclass, such as Button,
   * under btn_nextstep.
   */
  @NonNull
  public final TextView btnNextstep;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNextstep;

  @NonNull
  public final ImageView ivPromptButton;

  /**
   * The same tv_currencytextview id is also bound as a MoneyTextView elsewhere; here it is read as
   * a plain TextView, and each binding casts only against its own layout.
   */
  @NonNull
  public final TextView tvCurrencytextview;

  private BlackcardShoppingcartReminderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNextstep, @NonNull ImageView ivIcon, @NonNull ImageView ivNextstep,
      @NonNull ImageView ivPromptButton, @NonNull TextView tvCurrencytextview) {
    this.rootView = rootView;
    this.btnNextstep = btnNextstep;
    this.ivIcon = ivIcon;
    this.ivNextstep = ivNextstep;
    this.ivPromptButton = ivPromptButton;
    this.tvCurrencytextview = tvCurrencytextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackcardShoppingcartReminderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackcardShoppingcartReminderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blackcard_shoppingcart_reminder_view, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing child, the
      // inflated root remains attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackcardShoppingcartReminderViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_nextstep;
      TextView btnNextstep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextstep == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_nextstep;
      ImageView ivNextstep = ViewBindings.findChildViewById(rootView, id);
      if (ivNextstep == null) {
        break missingId;
      }

      id = R.id.iv_prompt_button;
      ImageView ivPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPromptButton == null) {
        break missingId;
      }

      id = R.id.tv_currencytextview;
      TextView tvCurrencytextview = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencytextview == null) {
        break missingId;
      }

      return new BlackcardShoppingcartReminderViewBinding((RelativeLayout) rootView, btnNextstep,
          ivIcon, ivNextstep, ivPromptButton, tvCurrencytextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
