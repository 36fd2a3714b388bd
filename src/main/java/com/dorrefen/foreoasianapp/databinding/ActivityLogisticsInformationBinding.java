/*
 * Binds the activity_logistics_information layout: a LinearLayout root holding a submit button,
 * three text inputs, three row containers, a list, a choice label and an included top bar. inflate
 * creates the tree detached, attaches it on request and passes it to bind. bind resolves ten ids
 * in alphabetical order of their resource names and wraps topBar in TopbarBinding. It then either
 * returns the filled binding or throws, naming the first id not found.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

@SuppressWarnings("all")
public final class ActivityLogisticsInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final EditText etLogisticsInfoEt;

  @NonNull
  public final EditText etLogisticsNumber;

  @NonNull
  public final EditText etMobilePhone;

  @NonNull
  public final LinearLayout llChooseLogistics;

  @NonNull
  public final LinearLayout llLogisticsInfo;

  @NonNull
  public final LinearLayout llLogisticsNumber;

  /**
   * Holds the list found under the id recyclerview; this class sets neither its adapter nor its
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A nested binding for the included top bar rather than the bare view.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvChooseLogistics;

  /**
   * Private, so every instance comes from bind with all ten children resolved; the assignments
   * below only copy references.
   */
  private ActivityLogisticsInformationBinding(@NonNull LinearLayout rootView,
      @NonNull Button commitBtn, @NonNull EditText etLogisticsInfoEt,
      @NonNull EditText etLogisticsNumber, @NonNull EditText etMobilePhone,
      @NonNull LinearLayout llChooseLogistics, @NonNull LinearLayout llLogisticsInfo,
      @NonNull LinearLayout llLogisticsNumber, @NonNull RecyclerView recyclerview,
      @NonNull TopbarBinding topBar, @NonNull TextView tvChooseLogistics) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.etLogisticsInfoEt = etLogisticsInfoEt;
    this.etLogisticsNumber = etLogisticsNumber;
    this.etMobilePhone = etMobilePhone;
    this.llChooseLogistics = llChooseLogistics;
    this.llLogisticsInfo = llLogisticsInfo;
    this.llLogisticsNumber = llLogisticsNumber;
    this.recyclerview = recyclerview;
    this.topBar = topBar;
    this.tvChooseLogistics = tvChooseLogistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a free-standing tree whose root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the layout's own root. With attachToParent
    // true, parent is then added to by hand and must be non-null.
    View root = inflater.inflate(R.layout.activity_logistics_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the first check; if commit_btn is absent, nothing else is searched and the error
      // names commit_btn.
      id = R.id.commit_btn;
      Button commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.et_logistics_infoEt;
      EditText etLogisticsInfoEt = ViewBindings.findChildViewById(rootView, id);
      if (etLogisticsInfoEt == null) {
        break missingId;
      }

      id = R.id.et_logistics_number;
      EditText etLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.et_mobile_phone;
      EditText etMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.ll_choose_logistics;
      LinearLayout llChooseLogistics = ViewBindings.findChildViewById(rootView, id);
      if (llChooseLogistics == null) {
        break missingId;
      }

      id = R.id.ll_logistics_info;
      LinearLayout llLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.ll_logistics_number;
      LinearLayout llLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // TopbarBinding.bind runs before tv_choose_logistics is checked, so the top bar is bound
      // even when that last lookup then fails.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_choose_logistics;
      TextView tvChooseLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLogistics == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityLogisticsInformationBinding((LinearLayout) rootView, commitBtn,
          etLogisticsInfoEt, etLogisticsNumber, etMobilePhone, llChooseLogistics, llLogisticsInfo,
          llLogisticsNumber, recyclerview, binding_topBar, tvChooseLogistics);
    }
    // If only tv_choose_logistics is absent, nine lookups succeed and the message ends with
    // <package>:id/tv_choose_logistics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
