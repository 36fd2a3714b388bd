/*
 * Holds typed references to the views of the app_resource_webview_dialog_fragment layout: a
 * LinearLayout root holding a progress bar, a toolbar, an error view and a BridgeWebView. inflate
 * expands the layout and passes it to bind. bind looks up each required child by ID and throws as
 * soon as one is absent. The finished binding exposes the children as public fields and the root
 * through getRoot.
 */
package com.dorrefen.foreoasianapp.appresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.R;
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar;
import com.dorrefen.foreoasianapp.appresourcelib.customview.RequestErrorView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class AppResourceWebviewDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final AppResourceToolbar toolbarWebView;

  @NonNull
  public final RequestErrorView viewGroupPagerError;

  @NonNull
  public final BridgeWebView webview;

  private AppResourceWebviewDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull AppResourceToolbar toolbarWebView,
      @NonNull RequestErrorView viewGroupPagerError, @NonNull BridgeWebView webview) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.toolbarWebView = toolbarWebView;
    this.viewGroupPagerError = viewGroupPagerError;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppResourceWebviewDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is expected to add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppResourceWebviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the next step, so attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.app_resource_webview_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppResourceWebviewDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view;
    // for example, if the toolbar is absent, id is R.id.toolbar_web_view and the webview and error
    // view lookups after it never run.
    missingId: {
      id = R.id.circular_progress_bar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_web_view;
      AppResourceToolbar toolbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebView == null) {
        break missingId;
      }

      id = R.id.view_group_pager_error;
      RequestErrorView viewGroupPagerError = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupPagerError == null) {
        break missingId;
      }

      id = R.id.webview;
      BridgeWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new AppResourceWebviewDialogFragmentBinding((LinearLayout) rootView,
          circularProgressBar, toolbarWebView, viewGroupPagerError, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
