/*
 * Binds the msg_2color_toast_view layout, a LinearLayout root with two TextViews, add_charm_tv and
 * txtContent. Inflation always passes through bind. bind requires both ids to resolve; otherwise
 * it throws a NullPointerException that carries the missing view's resource name.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class Msg2colorToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCharmTv;

  @NonNull
  public final TextView txtContent;

  private Msg2colorToastViewBinding(@NonNull LinearLayout rootView, @NonNull TextView addCharmTv,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.addCharmTv = addCharmTv;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Msg2colorToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Msg2colorToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView; with false, the caller attaches
    // the returned root later.
    View root = inflater.inflate(R.layout.msg_2color_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Msg2colorToastViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // add_charm_tv is checked first, so when both views are absent only add_charm_tv is reported.
    missingId: {
      id = R.id.add_charm_tv;
      TextView addCharmTv = ViewBindings.findChildViewById(rootView, id);
      if (addCharmTv == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded, yet the root cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new Msg2colorToastViewBinding((LinearLayout) rootView, addCharmTv, txtContent);
    }
    // Runs only after a break, with id set to whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
