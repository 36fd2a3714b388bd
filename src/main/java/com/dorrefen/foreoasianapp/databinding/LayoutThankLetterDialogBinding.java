/*
 * Inflates or binds a RelativeLayout-rooted layout and exposes eight views found under it, among
 * them a ScrollView, a ViewPager and a ResizableImageView, plus rlContent, which is the root
 * itself. bind looks up each required id in field order and casts the root for rlContent in
 * between. It builds the binding only when every lookup succeeds, and reports the first null
 * result by resource name in a NullPointerException.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.support.v4.view.ViewPager;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class LayoutThankLetterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  /**
   * Typed as plain View, so any view class declared for line_view is accepted.
   */
  @NonNull
  public final View lineView;

  /**
   * Same object as the root; bind casts instead of searching, so this field adds no missing-id
   * case.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Uses the android.support.v4 ViewPager class, so the layout must declare that class for
   * viewPager or bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView xfQ;

  @NonNull
  public final ImageView xinB;

  @NonNull
  public final ResizableImageView xinContent;

  private LayoutThankLetterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivNext, @NonNull View lineView,
      @NonNull RelativeLayout rlContent, @NonNull ScrollView scrollView,
      @NonNull ViewPager viewPager, @NonNull ImageView xfQ, @NonNull ImageView xinB,
      @NonNull ResizableImageView xinContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.lineView = lineView;
    this.rlContent = rlContent;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
    this.xfQ = xfQ;
    this.xinB = xinB;
    this.xinContent = xinContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThankLetterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThankLetterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_thank_letter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThankLetterDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When several views are missing, the first one checked is reported; for example, with xf_q
    // and xin_content both absent, the message names xf_q.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a RelativeLayout throws
      // ClassCastException here only if iv_close, iv_next and line_view were all found first.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xf_q;
      ImageView xfQ = ViewBindings.findChildViewById(rootView, id);
      if (xfQ == null) {
        break missingId;
      }

      id = R.id.xin_b;
      ImageView xinB = ViewBindings.findChildViewById(rootView, id);
      if (xinB == null) {
        break missingId;
      }

      id = R.id.xin_content;
      ResizableImageView xinContent = ViewBindings.findChildViewById(rootView, id);
      if (xinContent == null) {
        break missingId;
      }

      return new LayoutThankLetterDialogBinding((RelativeLayout) rootView, ivClose, ivNext, lineView,
          rlContent, scrollView, viewPager, xfQ, xinB, xinContent);
    }
    // id holds the failing lookup's id because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
