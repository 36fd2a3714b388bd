/*
 * Binds the coupon code card layout to typed fields for thirteen child views: nine TextViews, two
 * ImageViews, one AppCompatImageView and a nested ConstraintLayout. inflate creates the tree from
 * the layout resource and passes it to bind, which resolves each child by ID in declaration order.
 * A binding is built only when every child is present. Otherwise the lookups stop at the first
 * absent ID and an exception names that ID.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;

public final class ViewCouponCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView copyCouponCode;

  @NonNull
  public final TextView couponCode;

  /**
   * A nested container distinct from rootView; both are ConstraintLayouts, but this one is found
   * by its own ID inside the root.
   */
  @NonNull
  public final ConstraintLayout couponCodeLayout;

  @NonNull
  public final TextView couponCodeName;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view at this ID must be that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView dashDivider;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView redeemed;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final TextView termsConditions;

  @NonNull
  public final TextView viewButton;

  /**
   * Private, so instances come only from bind, which passes every argument after a non-null
   * lookup.
   */
  private ViewCouponCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull TextView copyCouponCode, @NonNull TextView couponCode,
      @NonNull ConstraintLayout couponCodeLayout, @NonNull TextView couponCodeName,
      @NonNull AppCompatImageView dashDivider, @NonNull TextView description,
      @NonNull ImageView deviceIcon, @NonNull TextView heading, @NonNull TextView redeemed,
      @NonNull TextView subheading, @NonNull TextView termsConditions, @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.copyCouponCode = copyCouponCode;
    this.couponCode = couponCode;
    this.couponCodeLayout = couponCodeLayout;
    this.couponCodeName = couponCodeName;
    this.dashDivider = dashDivider;
    this.description = description;
    this.deviceIcon = deviceIcon;
    this.heading = heading;
    this.redeemed = redeemed;
    this.subheading = subheading;
    this.termsConditions = termsConditions;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout parameters are resolved against it, but false
    // prevents attaching; the addView below does that when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_coupon_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponCodeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on any break, it names the view that was not
    // found. For example, in a layout missing both heading and viewButton, only heading is
    // reported, because the search stops at the first failure.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.copyCouponCode;
      TextView copyCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCouponCode == null) {
        break missingId;
      }

      id = R.id.couponCode;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.couponCodeLayout;
      ConstraintLayout couponCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeLayout == null) {
        break missingId;
      }

      id = R.id.couponCodeName;
      TextView couponCodeName = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeName == null) {
        break missingId;
      }

      id = R.id.dashDivider;
      AppCompatImageView dashDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.redeemed;
      TextView redeemed = ViewBindings.findChildViewById(rootView, id);
      if (redeemed == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.termsConditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      id = R.id.viewButton;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; rootView is cast to ConstraintLayout with
      // no check, so a different root type throws here.
      return new ViewCouponCodeLayoutBinding((ConstraintLayout) rootView, bgImage, copyCouponCode,
          couponCode, couponCodeLayout, couponCodeName, dashDivider, description, deviceIcon,
          heading, redeemed, subheading, termsConditions, viewButton);
    }
    // getResourceName converts the integer ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
