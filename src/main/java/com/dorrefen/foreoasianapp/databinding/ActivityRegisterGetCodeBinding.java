/*
 * Binds the register/get-code screen, whose root is a NestedScrollView, to 21 typed child views.
 * These include three EditTexts, a CheckBox, a MyRadioButton, a RoundTextView, two
 * RoundRelativeLayouts and a CardView. inflate builds the tree from
 * R.layout.activity_register_get_code and passes the root to bind. bind looks up every id in a
 * fixed order and either builds the binding or throws a NullPointerException that names the first
 * id it could not find. Fields are final and are set once in the private constructor, so a binding
 * never changes which views it points at.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;

public final class ActivityRegisterGetCodeBinding implements ViewBinding {
  /**
   * The root is the scroll container itself, so getRoot returns the NestedScrollView and not the
   * content inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MyRadioButton areaCode;

  @NonNull
  public final RoundTextView btnCountTime;

  @NonNull
  public final CheckBox checkboxAgreePolicy;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout labelSendnum;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llPassLabel;

  @NonNull
  public final RoundRelativeLayout llPassword;

  @NonNull
  public final LinearLayout llPhoneLabel;

  @NonNull
  public final RoundRelativeLayout llPhoneNum;

  /**
   * Typed as a CardView even though its name differs from the other fields. Code that treats it as
   * another view type must change this type, the lookup and the layout together.
   */
  @NonNull
  public final CardView rtvNext;

  @NonNull
  public final TextView tvBindTip;

  @NonNull
  public final TextView tvBindTitle;

  @NonNull
  public final TextView tvPassLabel;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceTerm;

  /**
   * The constructor takes the root plus one argument per public field, in the same order bind
   * finds them. A view added to the layout needs a field, a parameter, an assignment and a lookup.
   */
  private ActivityRegisterGetCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull MyRadioButton areaCode, @NonNull RoundTextView btnCountTime,
      @NonNull CheckBox checkboxAgreePolicy, @NonNull EditText etAuthCode,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNum, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull LinearLayout labelSendnum,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llPassLabel,
      @NonNull RoundRelativeLayout llPassword, @NonNull LinearLayout llPhoneLabel,
      @NonNull RoundRelativeLayout llPhoneNum, @NonNull CardView rtvNext,
      @NonNull TextView tvBindTip, @NonNull TextView tvBindTitle, @NonNull TextView tvPassLabel,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvServiceTerm) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.btnCountTime = btnCountTime;
    this.checkboxAgreePolicy = checkboxAgreePolicy;
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.labelSendnum = labelSendnum;
    this.llInput = llInput;
    this.llPassLabel = llPassLabel;
    this.llPassword = llPassword;
    this.llPhoneLabel = llPhoneLabel;
    this.llPhoneNum = llPhoneNum;
    this.rtvNext = rtvNext;
    this.tvBindTip = tvBindTip;
    this.tvBindTitle = tvBindTitle;
    this.tvPassLabel = tvPassLabel;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceTerm = tvServiceTerm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params. The caller usually passes
    // getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the step below. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_register_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterGetCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so at any break it holds the id that failed. The
    // catch-all message after the block relies on this.
    missingId: {
      id = R.id.areaCode;
      // ViewBindings.findChildViewById searches the children of rootView and not rootView itself.
      // Its generic result is cast to the declared type at assignment, so an id bound to a
      // different view class throws ClassCastException at this step.
      MyRadioButton areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.btn_count_time;
      RoundTextView btnCountTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCountTime == null) {
        break missingId;
      }

      id = R.id.checkbox_agree_policy;
      CheckBox checkboxAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreePolicy == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      // Example: if et_password is absent, the lookups for areaCode through etAuthCode succeed, id
      // becomes R.id.et_password, and the break skips the other 15 lookups. The exception then
      // names that id.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.label_sendnum;
      LinearLayout labelSendnum = ViewBindings.findChildViewById(rootView, id);
      if (labelSendnum == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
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

      id = R.id.ll_phone_label;
      LinearLayout llPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLabel == null) {
        break missingId;
      }

      id = R.id.ll_phone_num;
      RoundRelativeLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.rtv_next;
      CardView rtvNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvNext == null) {
        break missingId;
      }

      id = R.id.tv_bind_tip;
      TextView tvBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTip == null) {
        break missingId;
      }

      id = R.id.tv_bind_title;
      TextView tvBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      id = R.id.tv_pass_label;
      TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_term;
      TextView tvServiceTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTerm == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null views. The cast needs the layout's root
      // to be a NestedScrollView.
      return new ActivityRegisterGetCodeBinding((NestedScrollView) rootView, areaCode, btnCountTime,
          checkboxAgreePolicy, etAuthCode, etPassword, etPhoneNum, ivBack, ivLogo, labelSendnum,
          llInput, llPassLabel, llPassword, llPhoneLabel, llPhoneNum, rtvNext, tvBindTip,
          tvBindTitle, tvPassLabel, tvPhoneLabel, tvPrivacyPolicy, tvServiceTerm);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
