/*
 * Binds the activity_shop_car_main_item_group layout, whose RoundLinearLayout root holds a
 * countdown, a checkbox and two text views, to typed fields. inflate inflates the layout and
 * passes the root to bind. bind finds each child by id and throws a NullPointerException naming
 * the first id it cannot find. Both groupItem and getRoot return the root itself.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public final class ActivityShopCarMainItemGroupBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CountdownView activityCountdownTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundLinearLayout groupItem;

  @NonNull
  public final TextView shopActivityTitle;

  @NonNull
  public final TextView tv;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityShopCarMainItemGroupBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CountdownView activityCountdownTv, @NonNull CheckBox checkbox,
      @NonNull RoundLinearLayout groupItem, @NonNull TextView shopActivityTitle,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.activityCountdownTv = activityCountdownTv;
    this.checkbox = checkbox;
    this.groupItem = groupItem;
    this.shopActivityTitle = shopActivityTitle;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCarMainItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCarMainItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; with attachToParent true the view is added by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_shop_car_main_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCarMainItemGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it names the view that was not found; for
    // example, a missing shop_activity_title leaves id equal to R.id.shop_activity_title.
    missingId: {
      id = R.id.activity_countdown_tv;
      CountdownView activityCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (activityCountdownTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up; a root of another class throws
      // ClassCastException after the first two lookups have succeeded.
      RoundLinearLayout groupItem = (RoundLinearLayout) rootView;

      id = R.id.shop_activity_title;
      TextView shopActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ActivityShopCarMainItemGroupBinding((RoundLinearLayout) rootView,
          activityCountdownTv, checkbox, groupItem, shopActivityTitle, tv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
