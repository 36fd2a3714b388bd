/*
 * Holds typed references to the views of the fragment_warranty_new_shoplist layout: a LinearLayout
 * root with a refresh container, a RecyclerView, an included top bar and a bottom pay area.
 * inflate builds the tree and calls bind. bind resolves each child by id in declaration order,
 * wraps the top bar in a TopbarBinding and passes the results to the private constructor. Unlike
 * every other child, llContainer is not looked up, because it is the root view itself. A missing
 * required child makes bind throw, so a returned instance has every field set.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWarrantyNewShoplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addFg;

  @NonNull
  public final CheckBox allCheckBox;

  @NonNull
  public final TextView goPay;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The same object as rootView, cast the same way; it gives the root a public field of its own
   * besides getRoot.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final RecyclerView reView;

  /**
   * A third-party pull-to-refresh container, found by id like the built-in widgets. The generic
   * return type of findChildViewById lets it be assigned without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding for the included top bar, not a plain view.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvSholdPayPrice;

  private FragmentWarrantyNewShoplistBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addFg, @NonNull CheckBox allCheckBox, @NonNull TextView goPay,
      @NonNull ImageView ivBackTop, @NonNull LinearLayout llBottom, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llPay, @NonNull TextView originalPrice, @NonNull RecyclerView reView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopbarBinding topBar,
      @NonNull TextView tvSholdPayPrice) {
    this.rootView = rootView;
    this.addFg = addFg;
    this.allCheckBox = allCheckBox;
    this.goPay = goPay;
    this.ivBackTop = ivBackTop;
    this.llBottom = llBottom;
    this.llContainer = llContainer;
    this.llPay = llPay;
    this.originalPrice = originalPrice;
    this.reView = reView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvSholdPayPrice = tvSholdPayPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantyNewShoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantyNewShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_warranty_new_shoplist, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyNewShoplistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, if ll_pay is absent, the error names ll_pay and re_view, refreshLayout
    // and the rest are never searched.
    missingId: {
      id = R.id.add_fg;
      FrameLayout addFg = ViewBindings.findChildViewById(rootView, id);
      if (addFg == null) {
        break missingId;
      }

      id = R.id.all_check_box;
      CheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.go_pay;
      TextView goPay = ViewBindings.findChildViewById(rootView, id);
      if (goPay == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // No lookup or null check: the root itself serves as this view. The only way this step can
      // fail is the cast, which throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.re_view;
      RecyclerView reView = ViewBindings.findChildViewById(rootView, id);
      if (reView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Bound only after the null check above, so TopbarBinding.bind never receives null.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_shold_pay_price;
      TextView tvSholdPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSholdPayPrice == null) {
        break missingId;
      }

      return new FragmentWarrantyNewShoplistBinding((LinearLayout) rootView, addFg, allCheckBox,
          goPay, ivBackTop, llBottom, llContainer, llPay, originalPrice, reView, refreshLayout,
          binding_topBar, tvSholdPayPrice);
    }
    // Reached only through a break; getResourceName turns the saved id into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
