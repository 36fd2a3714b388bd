/*
 * Binds the smart-control fragment layout: a ConstraintLayout root that holds a camera preview
 * view, a scroll view, several linear sections, two title views, a segment group, two buttons and
 * a toolbar. Inflate creates the view tree and delegates to bind. Bind finds the thirteen children
 * by id in a fixed order, throws a NullPointerException naming the first absent one, and otherwise
 * passes them to the private constructor. An instance therefore only exists with every field set.
 * The caller places getRoot in its hierarchy.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;
import io.fotoapparat.view.CameraView;

public final class Issa4SmartControlFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the imported camera library; the layout must declare that view class or a
   * subclass, or the lookup cast in bind fails.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView mirrorButton;

  @NonNull
  public final LinearLayout mirrorSettingLayout;

  @NonNull
  public final LinearLayout modeLayout;

  /**
   * modeTitle and tsonicTitle share the TitleTryView type, so only their ids keep them apart and a
   * swapped id would bind silently.
   */
  @NonNull
  public final TitleTryView modeTitle;

  @NonNull
  public final LinearLayout normalSettingLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final LinearLayout tsonicLayout;

  @NonNull
  public final DynamicSegmentGroup tsonicSegment;

  @NonNull
  public final TitleTryView tsonicTitle;

  private Issa4SmartControlFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull View divider1, @NonNull TextView mirrorButton,
      @NonNull LinearLayout mirrorSettingLayout, @NonNull LinearLayout modeLayout,
      @NonNull TitleTryView modeTitle, @NonNull LinearLayout normalSettingLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView startButton,
      @NonNull GlobalToolbar toolbar, @NonNull LinearLayout tsonicLayout,
      @NonNull DynamicSegmentGroup tsonicSegment, @NonNull TitleTryView tsonicTitle) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.divider1 = divider1;
    this.mirrorButton = mirrorButton;
    this.mirrorSettingLayout = mirrorSettingLayout;
    this.modeLayout = modeLayout;
    this.modeTitle = modeTitle;
    this.normalSettingLayout = normalSettingLayout;
    this.scrollView = scrollView;
    this.startButton = startButton;
    this.toolbar = toolbar;
    this.tsonicLayout = tsonicLayout;
    this.tsonicSegment = tsonicSegment;
    this.tsonicTitle = tsonicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Issa4SmartControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Issa4SmartControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.issa4_smart_control_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Issa4SmartControlFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that a break reports exactly the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.cameraView;
      // findChildViewById searches the children of rootView and their subtrees and casts the match
      // to the declared type. A wrong view class throws ClassCastException, while a missing id
      // gives null.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.mirrorButton;
      TextView mirrorButton = ViewBindings.findChildViewById(rootView, id);
      if (mirrorButton == null) {
        break missingId;
      }

      id = R.id.mirrorSettingLayout;
      LinearLayout mirrorSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mirrorSettingLayout == null) {
        break missingId;
      }

      id = R.id.modeLayout;
      LinearLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.modeTitle;
      TitleTryView modeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      id = R.id.normalSettingLayout;
      LinearLayout normalSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalSettingLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tsonicLayout;
      LinearLayout tsonicLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsonicLayout == null) {
        break missingId;
      }

      id = R.id.tsonicSegment;
      DynamicSegmentGroup tsonicSegment = ViewBindings.findChildViewById(rootView, id);
      if (tsonicSegment == null) {
        break missingId;
      }

      id = R.id.tsonicTitle;
      TitleTryView tsonicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsonicTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The cast requires the bound root to be a
      // ConstraintLayout.
      return new Issa4SmartControlFragmentBinding((ConstraintLayout) rootView, cameraView, divider1,
          mirrorButton, mirrorSettingLayout, modeLayout, modeTitle, normalSettingLayout, scrollView,
          startButton, toolbar, tsonicLayout, tsonicSegment, tsonicTitle);
    }
    // For example, if cameraView is absent, the first check breaks with id equal to
    // R.id.cameraView, and the message ends with its package:id/cameraView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
