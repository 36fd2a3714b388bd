/*
 * Resolves the ten children with ids in activity_experience into final typed fields, including two
 * custom widgets (CCBCircleMenuLayout and RingView), a CardView and an included top bar.
 * Construction runs only through bind, which searches the root for each id in a fixed order and
 * builds the object once all are found. The first missing id aborts with a NullPointerException
 * naming it. Both inflate overloads inflate the layout without attaching, optionally add it to a
 * parent, and delegate to bind.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.CCBCircleMenuLayout;
import com.dorrefen.foreoasianapp.widget.RingView;

public final class ActivityExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGears;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final CardView cardSave;

  @NonNull
  public final CCBCircleMenuLayout idMenulayout;

  @NonNull
  public final LinearLayout llTSonic;

  @NonNull
  public final RingView ringview;

  @NonNull
  public final RelativeLayout rlActive;

  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvLuna3Preference;

  /**
   * Views arrive by position in the order bind resolves them, so bind's final call must list them
   * in this same order.
   */
  private ActivityExperienceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGears,
      @NonNull ImageView buttonAdd, @NonNull ImageView buttonDelete, @NonNull CardView cardSave,
      @NonNull CCBCircleMenuLayout idMenulayout, @NonNull LinearLayout llTSonic,
      @NonNull RingView ringview, @NonNull RelativeLayout rlActive, @NonNull TopbarBinding topBar,
      @NonNull TextView tvLuna3Preference) {
    this.rootView = rootView;
    this.btnGears = btnGears;
    this.buttonAdd = buttonAdd;
    this.buttonDelete = buttonDelete;
    this.cardSave = cardSave;
    this.idMenulayout = idMenulayout;
    this.llTSonic = llTSonic;
    this.ringview = ringview;
    this.rlActive = rlActive;
    this.topBar = topBar;
    this.tvLuna3Preference = tvLuna3Preference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind needs; parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_experience, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_gears, buttonAdd, buttonDelete, card_save, id_menulayout,
    // ll_t_sonic, ringview, rl_active, topBar, and then the text view after it; the first failure
    // stops the rest.
    missingId: {
      id = R.id.btn_gears;
      TextView btnGears = ViewBindings.findChildViewById(rootView, id);
      if (btnGears == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      ImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.card_save;
      // Example: if card_save is absent, id is R.id.card_save when the break runs, the three views
      // already found are dropped, and no later id is searched.
      CardView cardSave = ViewBindings.findChildViewById(rootView, id);
      if (cardSave == null) {
        break missingId;
      }

      id = R.id.id_menulayout;
      CCBCircleMenuLayout idMenulayout = ViewBindings.findChildViewById(rootView, id);
      if (idMenulayout == null) {
        break missingId;
      }

      id = R.id.ll_t_sonic;
      LinearLayout llTSonic = ViewBindings.findChildViewById(rootView, id);
      if (llTSonic == null) {
        break missingId;
      }

      id = R.id.ringview;
      RingView ringview = ViewBindings.findChildViewById(rootView, id);
      if (ringview == null) {
        break missingId;
      }

      id = R.id.rl_active;
      RelativeLayout rlActive = ViewBindings.findChildViewById(rootView, id);
      if (rlActive == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is wrapped before the last lookup, so TopbarBinding.bind runs even if the
      // final text view is missing.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_luna3_preference;
      TextView tvLuna3Preference = ViewBindings.findChildViewById(rootView, id);
      if (tvLuna3Preference == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExperienceBinding((LinearLayout) rootView, btnGears, buttonAdd,
          buttonDelete, cardSave, idMenulayout, llTSonic, ringview, rlActive, binding_topBar,
          tvLuna3Preference);
    }
    // The resource name shows which of the ten lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
