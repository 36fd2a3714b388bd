/*
 * Binds the base dialog layout, whose root is a RoundLinearLayout holding six required child
 * views. The one-argument inflate delegates to the three-argument one, which inflates detached and
 * then hands the view to bind. bind fetches each child, and calls the private constructor only if
 * all six are present. Every field is final and set once, so a binding keeps referring to the
 * views found at bind time.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public final class LayoutBaseDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout llDlgTitle;

  @NonNull
  public final RelativeLayout rlMsgView;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvDlgTitle;

  @NonNull
  public final LinearLayout twoBtn;

  private LayoutBaseDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout llDlgTitle, @NonNull RelativeLayout rlMsgView, @NonNull TextView sure,
      @NonNull TextView tvDlgTitle, @NonNull LinearLayout twoBtn) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llDlgTitle = llDlgTitle;
    this.rlMsgView = rlMsgView;
    this.sure = sure;
    this.tvDlgTitle = tvDlgTitle;
    this.twoBtn = twoBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.llDlgTitle;
      LinearLayout llDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDlgTitle == null) {
        break missingId;
      }

      id = R.id.rlMsgView;
      RelativeLayout rlMsgView = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tvDlgTitle;
      TextView tvDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTitle == null) {
        break missingId;
      }

      id = R.id.twoBtn;
      LinearLayout twoBtn = ViewBindings.findChildViewById(rootView, id);
      if (twoBtn == null) {
        break missingId;
      }

      // All six lookups have returned non-null by this point; the root cast throws
      // ClassCastException if the layout's top element is not a RoundLinearLayout.
      return new LayoutBaseDialogBinding((RoundLinearLayout) rootView, cancel, llDlgTitle, rlMsgView,
          sure, tvDlgTitle, twoBtn);
    }
    // Turns the numeric id of the failing lookup into its full resource name for the message; if
    // cancel is absent, the message names the cancel id and no later child is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
