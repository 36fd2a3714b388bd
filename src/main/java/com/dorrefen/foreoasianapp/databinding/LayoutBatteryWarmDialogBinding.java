/*
 * Binds the layout_battery_warm_dialog layout, whose PercentRelativeLayout root also serves as the
 * rlLayerContainer field. Both inflate methods funnel into bind. bind casts the root, looks up
 * three descendants and passes the root plus four view references to the private constructor. No
 * field can be null in a returned binding, because any absent child makes bind throw instead.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutBatteryWarmDialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout rlLayerContainer;

  @NonNull
  public final RelativeLayout rlStop;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvStart;

  private LayoutBatteryWarmDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout rlLayerContainer, @NonNull RelativeLayout rlStop,
      @NonNull TextView tvContentTip, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.rlLayerContainer = rlLayerContainer;
    this.rlStop = rlStop;
    this.tvContentTip = tvContentTip;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatteryWarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatteryWarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent requires a non-null parent,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.layout_battery_warm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatteryWarmDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error below; it is not searched for because it is the root
      // itself.
      PercentRelativeLayout rlLayerContainer = (PercentRelativeLayout) rootView;

      id = R.id.rl_stop;
      RelativeLayout rlStop = ViewBindings.findChildViewById(rootView, id);
      if (rlStop == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new LayoutBatteryWarmDialogBinding((PercentRelativeLayout) rootView,
          rlLayerContainer, rlStop, tvContentTip, tvStart);
    }
    // id holds the last id tried; for example, when rl_stop and tv_content_tip resolve but
    // tv_start does not, the tv_start resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
