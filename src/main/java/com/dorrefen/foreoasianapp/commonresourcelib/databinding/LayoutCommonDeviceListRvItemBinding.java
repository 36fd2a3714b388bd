/*
 * Binds the layout_common_device_list_rv_item layout. Its root is a ConstraintLayout holding an
 * add-device card, several icons and titles, two plain Views and a nested RecyclerView. inflate
 * builds the view tree and hands it to bind, and bind can also be called alone on a tree inflated
 * elsewhere. No field aliases the root: all twelve public fields come from id lookups beneath it,
 * and bind throws on the first one that is missing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutCommonDeviceListRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so this is a separate ConstraintLayout nested inside rootView, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clAddDeviceRoot;

  @NonNull
  public final CardView cvAddDevice;

  /**
   * A ConstraintLayout Group is itself a View with an id, so it is looked up and required like the
   * others. It controls the visibility of the views it references, and this class does not list
   * those views.
   */
  @NonNull
  public final Group groupEnter;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivEnterArrow;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivStepIcon;

  /**
   * Only the reference is stored. No adapter or layout manager is attached here, so the caller
   * must set them before the nested list shows any items.
   */
  @NonNull
  public final RecyclerView rvMyDeviceList;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewLine and viewSplit are bound as plain View, so only View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSplit;

  private LayoutCommonDeviceListRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddDeviceRoot, @NonNull CardView cvAddDevice,
      @NonNull Group groupEnter, @NonNull ImageView ivAddDevice, @NonNull ImageView ivEnterArrow,
      @NonNull ImageView ivShop, @NonNull ImageView ivStepIcon,
      @NonNull RecyclerView rvMyDeviceList, @NonNull TextView tvStepTitle, @NonNull TextView tvTitle,
      @NonNull View viewLine, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.clAddDeviceRoot = clAddDeviceRoot;
    this.cvAddDevice = cvAddDevice;
    this.groupEnter = groupEnter;
    this.ivAddDevice = ivAddDevice;
    this.ivEnterArrow = ivEnterArrow;
    this.ivShop = ivShop;
    this.ivStepIcon = ivStepIcon;
    this.rvMyDeviceList = rvMyDeviceList;
    this.tvStepTitle = tvStepTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDeviceListRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDeviceListRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the item sensible layout params. Attaching stays false so the
    // returned view is the item's own root, and addView attaches it only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_device_list_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDeviceListRvItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break reports exactly the id just tried.
    // With twelve lookups, a missing view_split is discovered only after the other eleven succeed.
    missingId: {
      id = R.id.cl_add_device_root;
      ConstraintLayout clAddDeviceRoot = ViewBindings.findChildViewById(rootView, id);
      if (clAddDeviceRoot == null) {
        break missingId;
      }

      id = R.id.cv_add_device;
      CardView cvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (cvAddDevice == null) {
        break missingId;
      }

      id = R.id.groupEnter;
      Group groupEnter = ViewBindings.findChildViewById(rootView, id);
      if (groupEnter == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_enter_arrow;
      ImageView ivEnterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterArrow == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_step_icon;
      ImageView ivStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStepIcon == null) {
        break missingId;
      }

      id = R.id.rv_my_device_list;
      RecyclerView rvMyDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // The root is cast only here, on the success path; a root that is not a ConstraintLayout but
      // has all children present throws ClassCastException at this point.
      return new LayoutCommonDeviceListRvItemBinding((ConstraintLayout) rootView, clAddDeviceRoot,
          cvAddDevice, groupEnter, ivAddDevice, ivEnterArrow, ivShop, ivStepIcon, rvMyDeviceList,
          tvStepTitle, tvTitle, viewLine, viewSplit);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
