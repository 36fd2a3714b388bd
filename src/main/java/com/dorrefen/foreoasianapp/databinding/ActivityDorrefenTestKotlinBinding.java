/*
 * Binds the activity_dorrefen_test_kotlin layout: inflate turns the resource into a view tree and
 * bind gathers a RecyclerView, three price views and the top bar from under its root into final
 * fields. llRoot is not looked up by ID; it is the root itself, taken by a cast before any search.
 * The top bar is wrapped in its own TopbarBinding. A missing child ends binding with a
 * NullPointerException whose message gives the resource name.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView;
import com.dorrefen.kotlin.view.SpecialPriceView;

/**
 * Binding for activity_dorrefen_test_kotlin. The root LinearLayout is also exposed as llRoot, so both
 * fields always refer to the same view.
 */
public final class ActivityDorrefenTestKotlinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as BlackCardFirstOrderPriceView while the next two are SpecialPriceView; if the
   * layout puts another class at R.id.specialPriceView1, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final BlackCardFirstOrderPriceView specialPriceView1;

  @NonNull
  public final SpecialPriceView specialPriceView2;

  @NonNull
  public final SpecialPriceView specialPriceView3;

  /**
   * Wraps the view found at R.id.topBar through TopbarBinding.bind, so its inner views are reached
   * through this nested binding.
   */
  @NonNull
  public final TopbarBinding topBar;

  /**
   * Private; only bind calls it, after each lookup has returned a non-null view.
   */
  private ActivityDorrefenTestKotlinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView recyclerView,
      @NonNull BlackCardFirstOrderPriceView specialPriceView1,
      @NonNull SpecialPriceView specialPriceView2, @NonNull SpecialPriceView specialPriceView3,
      @NonNull TopbarBinding topBar) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.specialPriceView1 = specialPriceView1;
    this.specialPriceView2 = specialPriceView2;
    this.specialPriceView3 = specialPriceView3;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorrefenTestKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorrefenTestKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_dorrefen_test_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorrefenTestKotlinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException straight away, while id is still unset, and never reaches the
      // getResourceName call below, which needs id.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.specialPriceView1;
      BlackCardFirstOrderPriceView specialPriceView1 = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceView1 == null) {
        break missingId;
      }

      id = R.id.specialPriceView2;
      SpecialPriceView specialPriceView2 = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceView2 == null) {
        break missingId;
      }

      id = R.id.specialPriceView3;
      SpecialPriceView specialPriceView3 = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceView3 == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      // rootView is cast again; it is the same object as llRoot, so two constructor arguments
      // refer to one LinearLayout.
      return new ActivityDorrefenTestKotlinBinding((LinearLayout) rootView, llRoot, recyclerView,
          specialPriceView1, specialPriceView2, specialPriceView3, binding_topBar);
    }
    // id holds the lookup that broke out; e.g. when recyclerView and specialPriceView1 are found
    // but specialPriceView2 is not, the message names specialPriceView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
