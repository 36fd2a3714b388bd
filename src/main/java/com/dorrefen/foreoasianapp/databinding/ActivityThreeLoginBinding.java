/*
 * Builds a typed holder for the views of the activity_three_login layout, either by inflating that
 * layout or by binding a view tree inflated elsewhere. Both inflate overloads end in bind. bind
 * looks up each required child id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when all thirteen children are found does it call
 * the private constructor. Every field is final and set once, so a binding stays tied to the one
 * tree it was made from.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public final class ActivityThreeLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * PercentRelativeLayout.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cdPhoneNumLogin;

  @NonNull
  public final CheckBox checkboxAgreePolicy;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llThirdLogin;

  @NonNull
  public final MyRadioButton mrbWeboLogin;

  @NonNull
  public final MyRadioButton mrbWechatLogin;

  @NonNull
  public final PercentRelativeLayout rlTop;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvServiceTerm;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityThreeLoginBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView cdPhoneNumLogin,
      @NonNull CheckBox checkboxAgreePolicy, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llThirdLogin,
      @NonNull MyRadioButton mrbWeboLogin, @NonNull MyRadioButton mrbWechatLogin,
      @NonNull PercentRelativeLayout rlTop, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRegister, @NonNull TextView tvServiceTerm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cdPhoneNumLogin = cdPhoneNumLogin;
    this.checkboxAgreePolicy = checkboxAgreePolicy;
    this.ivLogo = ivLogo;
    this.llPrivacy = llPrivacy;
    this.llThirdLogin = llThirdLogin;
    this.mrbWeboLogin = mrbWeboLogin;
    this.mrbWechatLogin = mrbWechatLogin;
    this.rlTop = rlTop;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegister = tvRegister;
    this.tvServiceTerm = tvServiceTerm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent; the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes. attachToRoot is false so that inflate returns the new root rather than
    // the parent; the root is then attached by hand. When attachToParent is true, parent must be
    // non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_three_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeLoginBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a view is missing the break leaves id holding
    // that view's id for the code after the block. The checks run in field order, so with iv_logo
    // and tv_tips both absent, only iv_logo is reported. The block never falls through: it either
    // returns or breaks.
    int id;
    missingId: {
      id = R.id.animation_view;
      // findChildViewById yields null when no view under rootView has the id; a view of another
      // class would throw ClassCastException on this assignment instead.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cd_phoneNum_login;
      CardView cdPhoneNumLogin = ViewBindings.findChildViewById(rootView, id);
      if (cdPhoneNumLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_agree_policy;
      CheckBox checkboxAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreePolicy == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_third_login;
      LinearLayout llThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (llThirdLogin == null) {
        break missingId;
      }

      id = R.id.mrb_webo_login;
      MyRadioButton mrbWeboLogin = ViewBindings.findChildViewById(rootView, id);
      if (mrbWeboLogin == null) {
        break missingId;
      }

      id = R.id.mrb_wechat_login;
      MyRadioButton mrbWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (mrbWechatLogin == null) {
        break missingId;
      }

      id = R.id.rl_top;
      PercentRelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_service_term;
      TextView tvServiceTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTerm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a PercentRelativeLayout, even when every
      // child is present.
      return new ActivityThreeLoginBinding((PercentRelativeLayout) rootView, animationView,
          cdPhoneNumLogin, checkboxAgreePolicy, ivLogo, llPrivacy, llThirdLogin, mrbWeboLogin,
          mrbWechatLogin, rlTop, tvPrivacyPolicy, tvRegister, tvServiceTerm, tvTips);
    }
    // This is reached only through a break. The name has the form
    // com.dorrefen.foreoasianapp:id/tv_tips, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure throws rather than returning null, so callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
