/*
 * Gives typed access to the six child views of the dialog_unregister_account_tip layout, whose
 * root is a CardView. The inflate overloads build the tree and pass its root to bind. bind finds
 * each child by id and constructs the binding only when all six exist. A single absent child makes
 * bind throw instead, so an instance always has every field set.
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

public final class DialogUnregisterAccountTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewVerticalLine;

  /**
   * Private and called only from bind, after all six lookups succeeded.
   */
  private DialogUnregisterAccountTipBinding(@NonNull CardView rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn, @NonNull TextView tvTitle,
      @NonNull View viewHorizontalLine, @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnregisterAccountTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is free for the caller to place, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnregisterAccountTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's CardView root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_unregister_account_tip, parent, false);
    // parent must not be null when this flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnregisterAccountTipBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The first absent child ends the search. If tv_title and view_vertical_line are both missing,
    // tv_title is reported, because it is looked up earlier.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The CardView cast follows the lookups, so a missing child is reported before a wrong root
      // type would be.
      return new DialogUnregisterAccountTipBinding((CardView) rootView, tvDesc, tvLeftBtn,
          tvRightBtn, tvTitle, viewHorizontalLine, viewVerticalLine);
    }
    // Turns the numeric id back into its package:id/name form for the message, for example
    // <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
