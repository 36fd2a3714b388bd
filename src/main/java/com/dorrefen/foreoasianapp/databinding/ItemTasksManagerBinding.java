/*
 * Holds typed references to the views of the item_tasks_manager layout so callers avoid repeated
 * lookups. A binding is built only through bind, which either finds every required child view or
 * throws. Both inflate overloads inflate the layout and hand the result to bind. The instance
 * keeps no state beyond these final view references, and getRoot returns the top LinearLayout,
 * which the caller must place on screen or let a parent hold.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.FlikerProgressBar;

/**
 * A view binding for the {@code R.layout.item_tasks_manager} resource.
 */
public final class ItemTasksManagerBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot with its concrete
   * LinearLayout type.
   */
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null, because bind refuses to build an instance when any of
   * them is absent.
   */
  public final ImageView icon;

  public final FlikerProgressBar roundFlikerbar;

  public final Button taskActionBtn;

  public final TextView taskIdTv;

  public final ProgressBar taskPb;

  public final TextView taskSize;

  public final TextView taskSizeDownload;

  public final TextView taskSizeStatus;

  public final TextView taskStatusTv;

  public final TextView taskTitleName;

  /**
   * Private so that the null checks in bind are the only way to obtain an instance.
   */
  private ItemTasksManagerBinding(LinearLayout rootView, ImageView icon,
      FlikerProgressBar roundFlikerbar, Button taskActionBtn, TextView taskIdTv,
      ProgressBar taskPb, TextView taskSize, TextView taskSizeDownload, TextView taskSizeStatus,
      TextView taskStatusTv, TextView taskTitleName) {
    this.rootView = rootView;
    this.icon = icon;
    this.roundFlikerbar = roundFlikerbar;
    this.taskActionBtn = taskActionBtn;
    this.taskIdTv = taskIdTv;
    this.taskPb = taskPb;
    this.taskSize = taskSize;
    this.taskSizeDownload = taskSizeDownload;
    this.taskSizeStatus = taskSizeStatus;
    this.taskStatusTv = taskStatusTv;
    this.taskTitleName = taskTitleName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTasksManagerBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the view is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static ItemTasksManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and adding is done by hand below so that bind receives the item view itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_tasks_manager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTasksManagerBinding bind(View rootView) {
    // Holds the ID last looked up. When a lookup fails the labeled block is left, so this value
    // names the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.round_flikerbar;
      FlikerProgressBar roundFlikerbar = ViewBindings.findChildViewById(rootView, id);
      if (roundFlikerbar == null) {
        break missingId;
      }

      id = R.id.task_action_btn;
      Button taskActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskActionBtn == null) {
        break missingId;
      }

      id = R.id.task_id_tv;
      TextView taskIdTv = ViewBindings.findChildViewById(rootView, id);
      if (taskIdTv == null) {
        break missingId;
      }

      id = R.id.task_pb;
      ProgressBar taskPb = ViewBindings.findChildViewById(rootView, id);
      if (taskPb == null) {
        break missingId;
      }

      id = R.id.task_size;
      TextView taskSize = ViewBindings.findChildViewById(rootView, id);
      if (taskSize == null) {
        break missingId;
      }

      id = R.id.task_size_download;
      TextView taskSizeDownload = ViewBindings.findChildViewById(rootView, id);
      if (taskSizeDownload == null) {
        break missingId;
      }

      id = R.id.task_size_status;
      TextView taskSizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskSizeStatus == null) {
        break missingId;
      }

      id = R.id.task_status_tv;
      TextView taskStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusTv == null) {
        break missingId;
      }

      id = R.id.task_title_name;
      TextView taskTitleName = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing view is reported before a wrong root
      // type would raise ClassCastException.
      return new ItemTasksManagerBinding((LinearLayout) rootView, icon, roundFlikerbar,
          taskActionBtn, taskIdTv, taskPb, taskSize, taskSizeDownload, taskSizeStatus,
          taskStatusTv, taskTitleName);
    }
    // For example, if icon is absent the message reads "Missing required view with ID: " followed
    // by the resource name in package:id/icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
