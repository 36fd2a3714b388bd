/*
 * Holds typed references to the views of the fragment_warranty_select_device_list layout. Its root
 * is a RelativeLayout, unlike the LinearLayout roots of the other layouts here. inflate builds the
 * tree and calls bind. bind finds btn_done, recyclerview and tv_register by id in that order, and
 * throws naming the first one that is absent.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentWarrantySelectDeviceListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers get the concrete root type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvRegister;

  private FragmentWarrantySelectDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull RecyclerView recyclerview, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.recyclerview = recyclerview;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantySelectDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantySelectDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is passed to bind. The parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_warranty_select_device_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantySelectDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // btn_done is missing, recyclerview and tv_register are never searched.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and is reached only after all three
      // lookups succeed; any other root type throws ClassCastException here.
      return new FragmentWarrantySelectDeviceListBinding((RelativeLayout) rootView, btnDone,
          recyclerview, tvRegister);
    }
    // Reached only through a break; the saved id is turned into its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
