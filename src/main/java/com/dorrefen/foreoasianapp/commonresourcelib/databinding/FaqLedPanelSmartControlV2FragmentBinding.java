/*
 * Binds the three views of faq_led_panel_smart_control_v2_fragment: a
 * FaqLedPanelSmartControlLedLightLayout under the ledLight ID, a start button and a toolbar. The
 * inflate overloads build the layout and pass its root to bind. bind returns a binding only when
 * all three IDs are found, and otherwise throws naming the first one missing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.widget.FaqLedPanelSmartControlLedLightLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;

public final class FaqLedPanelSmartControlV2FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In the other smart-control binding the same ledLight ID holds a LinearLayout; here it is the
   * custom FaqLedPanelSmartControlLedLightLayout. The views inside it get no fields in this
   * binding.
   */
  @NonNull
  public final FaqLedPanelSmartControlLedLightLayout ledLight;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final GlobalToolbar toolbar;

  private FaqLedPanelSmartControlV2FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FaqLedPanelSmartControlLedLightLayout ledLight, @NonNull TextView startButton,
      @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.ledLight = ledLight;
    this.startButton = startButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqLedPanelSmartControlV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqLedPanelSmartControlV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is left to the check below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.faq_led_panel_smart_control_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqLedPanelSmartControlV2FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ledLight, startButton, toolbar, which decides the reported ID when
    // more than one is absent.
    missingId: {
      id = R.id.ledLight;
      FaqLedPanelSmartControlLedLightLayout ledLight = ViewBindings.findChildViewById(rootView, id);
      if (ledLight == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FaqLedPanelSmartControlV2FragmentBinding((ConstraintLayout) rootView, ledLight,
          startButton, toolbar);
    }
    // getResourceName yields a readable name such as package:id/toolbar. Throwing
    // NullPointerException instead of returning null means bind never hands back an incomplete
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
