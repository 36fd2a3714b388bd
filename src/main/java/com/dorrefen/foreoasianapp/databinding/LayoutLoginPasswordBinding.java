/*
 * Maps the password login layout onto eight typed public fields plus its LinearLayout root.
 * inflate creates the tree from the layout resource and delegates to bind. bind resolves the
 * children one at a time, in declaration order, and throws a NullPointerException naming the first
 * id it cannot find. The result holds final references into the tree that getRoot returns.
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

public final class LayoutLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRadioButton areaCode1;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final LinearLayout llPassLabel;

  @NonNull
  public final RoundRelativeLayout llPassword;

  @NonNull
  public final RoundRelativeLayout llPhoneNum;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPassLabel;

  /**
   * Reachable only through bind, which passes a view for each argument only after confirming the
   * lookup found it.
   */
  private LayoutLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MyRadioButton areaCode1, @NonNull EditText etPassword, @NonNull EditText etPhoneNum,
      @NonNull LinearLayout llPassLabel, @NonNull RoundRelativeLayout llPassword,
      @NonNull RoundRelativeLayout llPhoneNum, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvPassLabel) {
    this.rootView = rootView;
    this.areaCode1 = areaCode1;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.llPassLabel = llPassLabel;
    this.llPassword = llPassword;
    this.llPhoneNum = llPhoneNum;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPassLabel = tvPassLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached and without layout params taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but not for attaching; the conditional addView
    // below decides attachment, so the return value is always the inflated root.
    View root = inflater.inflate(R.layout.layout_login_password, parent, false);
    // With attachToParent true, parent has to be non-null, since its addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the exception below; all eight
    // lookups must succeed to construct the binding.
    missingId: {
      id = R.id.areaCode1;
      MyRadioButton areaCode1 = ViewBindings.findChildViewById(rootView, id);
      if (areaCode1 == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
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

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_pass_label;
      TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new LayoutLoginPasswordBinding((LinearLayout) rootView, areaCode1, etPassword,
          etPhoneNum, llPassLabel, llPassword, llPhoneNum, tvForgetPassword, tvPassLabel);
    }
    // id is left at the lookup that came back null; for example, a missing tv_forget_password
    // yields a name ending in "id/tv_forget_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
