/*
 * Binds an inflated warning-dialog layout, rooted in a PercentRelativeLayout, to typed fields for
 * its close image, hint texts, button rows, top view and two button labels. Both inflate overloads
 * produce the view and hand it to bind. bind performs ten child lookups in a fixed order and uses
 * the root itself as rlLayerContainer. The first lookup that returns null ends binding with a
 * NullPointerException naming that id, so a holder is only built when every child exists.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutConnectProblemWarmDialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView hintDesc;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottonShow;

  @NonNull
  public final LinearLayout llIKnow;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final PercentRelativeLayout rlLayerContainer;

  /**
   * Typed as a plain View, so any widget carrying the topView id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvTopBtn;

  private LayoutConnectProblemWarmDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView closeImg, @NonNull TextView hintDesc, @NonNull TextView hintTitle,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottonShow,
      @NonNull LinearLayout llIKnow, @NonNull LinearLayout llTitle,
      @NonNull PercentRelativeLayout rlLayerContainer, @NonNull View topView,
      @NonNull TextView tvBottomBtn, @NonNull TextView tvTopBtn) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.hintDesc = hintDesc;
    this.hintTitle = hintTitle;
    this.llBottom = llBottom;
    this.llBottonShow = llBottonShow;
    this.llIKnow = llIKnow;
    this.llTitle = llTitle;
    this.rlLayerContainer = rlLayerContainer;
    this.topView = topView;
    this.tvBottomBtn = tvBottomBtn;
    this.tvTopBtn = tvTopBtn;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectProblemWarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectProblemWarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout parameters, and the attach step below adds
    // the view once. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_connect_problem_warm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectProblemWarmDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // Lookups run in the order written, so the reported id is the earliest missing one. For
    // example, if ll_title and tv_top_btn are both absent, the error names ll_title.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.hint_desc;
      TextView hintDesc = ViewBindings.findChildViewById(rootView, id);
      if (hintDesc == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_botton_show;
      LinearLayout llBottonShow = ViewBindings.findChildViewById(rootView, id);
      if (llBottonShow == null) {
        break missingId;
      }

      id = R.id.ll_i_know;
      LinearLayout llIKnow = ViewBindings.findChildViewById(rootView, id);
      if (llIKnow == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a PercentRelativeLayout throws
      // ClassCastException only after the first seven children were found. If an earlier child is
      // absent, the missing-id error wins.
      PercentRelativeLayout rlLayerContainer = (PercentRelativeLayout) rootView;

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_top_btn;
      TextView tvTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBtn == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlLayerContainer, so both fields
      // share one view.
      return new LayoutConnectProblemWarmDialogBinding((PercentRelativeLayout) rootView, closeImg,
          hintDesc, hintTitle, llBottom, llBottonShow, llIKnow, llTitle, rlLayerContainer, topView,
          tvBottomBtn, tvTopBtn);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into a full name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
