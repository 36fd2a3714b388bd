/*
 * Exposes the nine views of the auth-code login layout as typed public fields, so callers need no
 * id lookups of their own. inflate builds the view tree and passes its root to bind. bind searches
 * for the required children in a fixed order and stops at the first absent one with a
 * NullPointerException that names its id. A successful bind yields an object whose final fields
 * all refer to views inside the tree returned by getRoot.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;

public final class LayoutLoginAuthCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRadioButton areaCode;

  @NonNull
  public final RoundTextView btnCountTime;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhoneNum2;

  @NonNull
  public final LinearLayout llPassLabel;

  @NonNull
  public final RoundRelativeLayout llPassword;

  @NonNull
  public final RoundRelativeLayout llPhoneNum;

  @NonNull
  public final TextView tvForgetPassword1;

  @NonNull
  public final TextView tvPassLabel;

  /**
   * Private, so instances come only from bind, which has already rejected a null result for every
   * child argument.
   */
  private LayoutLoginAuthCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MyRadioButton areaCode, @NonNull RoundTextView btnCountTime,
      @NonNull EditText etAuthCode, @NonNull EditText etPhoneNum2,
      @NonNull LinearLayout llPassLabel, @NonNull RoundRelativeLayout llPassword,
      @NonNull RoundRelativeLayout llPhoneNum, @NonNull TextView tvForgetPassword1,
      @NonNull TextView tvPassLabel) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.btnCountTime = btnCountTime;
    this.etAuthCode = etAuthCode;
    this.etPhoneNum2 = etPhoneNum2;
    this.llPassLabel = llPassLabel;
    this.llPassword = llPassword;
    this.llPhoneNum = llPhoneNum;
    this.tvForgetPassword1 = tvForgetPassword1;
    this.tvPassLabel = tvPassLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params; the
    // caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent only supplies layout
    // params here, and the addView below does the attach, so the inflater returns the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_login_auth_code, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginAuthCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path after it; reaching the return
    // inside means all nine views were found.
    missingId: {
      id = R.id.areaCode;
      // findChildViewById returns null instead of throwing when no view with this id is found,
      // which is what triggers the break.
      MyRadioButton areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.btn_count_time;
      RoundTextView btnCountTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCountTime == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_phone_num2;
      EditText etPhoneNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum2 == null) {
        break missingId;
      }

      id = R.id.ll_pass_label;
      LinearLayout llPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPassLabel == null) {
        break missingId;
      }

      id = R.id.ll_password;
      RoundRelativeLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_phone_num;
      RoundRelativeLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_forget_password1;
      TextView tvForgetPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword1 == null) {
        break missingId;
      }

      id = R.id.tv_pass_label;
      TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new LayoutLoginAuthCodeBinding((LinearLayout) rootView, areaCode, btnCountTime,
          etAuthCode, etPhoneNum2, llPassLabel, llPassword, llPhoneNum, tvForgetPassword1,
          tvPassLabel);
    }
    // id still holds the failed lookup's resource id, so, for example, a missing et_auth_code
    // gives a message ending in "id/et_auth_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
