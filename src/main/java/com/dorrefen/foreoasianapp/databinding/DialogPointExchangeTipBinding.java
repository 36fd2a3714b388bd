/*
 * Gives typed access to the five child views of the dialog_point_exchange_tip layout, whose root
 * is a CardView. The inflate overloads build that tree and pass its root to bind. bind finds each
 * child by id and constructs the binding only when all five are present. Otherwise it throws,
 * naming the first absent id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class DialogPointExchangeTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewVerticalLine;

  /**
   * Reached only from bind after every lookup returned a view, so no field here is ever null.
   */
  private DialogPointExchangeTipBinding(@NonNull CardView rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn, @NonNull View viewHorizontalLine,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointExchangeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached and is not given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointExchangeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the CardView root itself instead of
    // the parent, which the cast in bind relies on; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.dialog_point_exchange_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointExchangeTipBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The lookups run in the order tv_desc, tv_left_btn, tv_right_btn, view_horizontal_line,
    // view_vertical_line. If both buttons are absent, only tv_left_btn is reported.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a CardView fails with
      // ClassCastException only once every child has been found.
      return new DialogPointExchangeTipBinding((CardView) rootView, tvDesc, tvLeftBtn, tvRightBtn,
          viewHorizontalLine, viewVerticalLine);
    }
    // The name is resolved from the root's own Resources, giving for example
    // <package>:id/tv_right_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
