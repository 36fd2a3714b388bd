/*
 * Binds the activity_unregister_account layout to a holder with a card, a text field, a title and
 * a nested binding for the top bar. Both inflate overloads end in bind, which checks each required
 * id in turn and throws with the name of the first one missing.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ActivityUnregisterAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvUnregisterAccount;

  @NonNull
  public final EditText etRemark;

  /**
   * Typed as the nested TopbarBinding, not as the top bar's view; bind builds it from the view
   * found under the topBar id.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityUnregisterAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvUnregisterAccount, @NonNull EditText etRemark,
      @NonNull TopbarBinding topBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvUnregisterAccount = cvUnregisterAccount;
    this.etRemark = etRemark;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_unregister_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_unregister_account;
      CardView cvUnregisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvUnregisterAccount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Looked up as a plain View because it is only handed on to TopbarBinding.bind. The null
      // check runs first, so that call never receives null.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested binding is built before tv_title is looked up. If tv_title is missing, the
      // exception names tv_title and this nested binding is dropped.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUnregisterAccountBinding((ConstraintLayout) rootView, cvUnregisterAccount,
          etRemark, binding_topBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
