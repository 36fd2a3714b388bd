/*
 * Binds the sixteen child views of the issa4_tsonic_duration_value_view layout to typed fields.
 * Its control set has minus and plus ImageButtons for duration and tsonic, with their title texts.
 * It also has two parallel groups, selected and unselected, each with a ConstraintLayout, a title,
 * a duration value and a tsonic value, plus a flag image and a tryNow text. inflate always goes
 * through bind. bind checks every id before the private constructor runs, and the first missing id
 * becomes a NullPointerException message.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class Issa4TsonicDurationValueViewBinding implements ViewBinding {
  /**
   * The root passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * durationMinus, durationPlus, tsonicMinus and tsonicPlus are declared as ImageButton, so the
   * layout must use that class, or a subclass, for those four ids.
   */
  @NonNull
  public final ImageButton durationMinus;

  @NonNull
  public final ImageButton durationPlus;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final ImageView flag;

  /**
   * Start of the selected group: selectedDurationValue, selectedLayout, selectedTitle and
   * selectedTsonicValue. It mirrors the unselected group field for field, so changing one group
   * usually means changing the other too.
   */
  @NonNull
  public final TextView selectedDurationValue;

  @NonNull
  public final ConstraintLayout selectedLayout;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final TextView selectedTsonicValue;

  /**
   * tryNow is declared as TextView, unlike the ImageButton controls, so the layout must use
   * TextView or a subclass for that id.
   */
  @NonNull
  public final TextView tryNow;

  @NonNull
  public final ImageButton tsonicMinus;

  @NonNull
  public final ImageButton tsonicPlus;

  @NonNull
  public final TextView tsonicTitle;

  /**
   * Start of the unselected group: unselectedDurationValue, unselectedLayout, unselectedTitle and
   * unselectedTsonicValue, the counterparts of the selected fields above.
   */
  @NonNull
  public final TextView unselectedDurationValue;

  @NonNull
  public final ConstraintLayout unselectedLayout;

  @NonNull
  public final TextView unselectedTitle;

  @NonNull
  public final TextView unselectedTsonicValue;

  /**
   * Private and unchecked. It trusts bind to pass the root and all sixteen children as non-null,
   * in this exact parameter order.
   */
  private Issa4TsonicDurationValueViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton durationMinus, @NonNull ImageButton durationPlus,
      @NonNull TextView durationTitle, @NonNull ImageView flag,
      @NonNull TextView selectedDurationValue, @NonNull ConstraintLayout selectedLayout,
      @NonNull TextView selectedTitle, @NonNull TextView selectedTsonicValue,
      @NonNull TextView tryNow, @NonNull ImageButton tsonicMinus, @NonNull ImageButton tsonicPlus,
      @NonNull TextView tsonicTitle, @NonNull TextView unselectedDurationValue,
      @NonNull ConstraintLayout unselectedLayout, @NonNull TextView unselectedTitle,
      @NonNull TextView unselectedTsonicValue) {
    this.rootView = rootView;
    this.durationMinus = durationMinus;
    this.durationPlus = durationPlus;
    this.durationTitle = durationTitle;
    this.flag = flag;
    this.selectedDurationValue = selectedDurationValue;
    this.selectedLayout = selectedLayout;
    this.selectedTitle = selectedTitle;
    this.selectedTsonicValue = selectedTsonicValue;
    this.tryNow = tryNow;
    this.tsonicMinus = tsonicMinus;
    this.tsonicPlus = tsonicPlus;
    this.tsonicTitle = tsonicTitle;
    this.unselectedDurationValue = unselectedDurationValue;
    this.unselectedLayout = unselectedLayout;
    this.unselectedTitle = unselectedTitle;
    this.unselectedTsonicValue = unselectedTsonicValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Issa4TsonicDurationValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false. The result is a
    // detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Issa4TsonicDurationValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated layout root is returned even when a parent is
    // given. The parent's only role here is supplying layout params.
    View root = inflater.inflate(R.layout.issa4_tsonic_duration_value_view, parent, false);
    // Manual attach after inflation. A true flag with a null parent cannot succeed, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Issa4TsonicDurationValueViewBinding bind(@NonNull View rootView) {
    // Declared before the label so its last value survives the break and can be reported below.
    int id;
    missingId: {
      // Lookup order follows the field list. If durationTitle and tryNow are both missing, id
      // stops at R.id.durationTitle, the third lookup, and only that id is reported.
      id = R.id.durationMinus;
      // Generic inference casts the found view to ImageButton. A view of another class under this
      // id throws ClassCastException.
      ImageButton durationMinus = ViewBindings.findChildViewById(rootView, id);
      if (durationMinus == null) {
        break missingId;
      }

      id = R.id.durationPlus;
      ImageButton durationPlus = ViewBindings.findChildViewById(rootView, id);
      if (durationPlus == null) {
        break missingId;
      }

      id = R.id.durationTitle;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.selectedDurationValue;
      TextView selectedDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (selectedDurationValue == null) {
        break missingId;
      }

      id = R.id.selectedLayout;
      ConstraintLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.selectedTitle;
      TextView selectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitle == null) {
        break missingId;
      }

      id = R.id.selectedTsonicValue;
      TextView selectedTsonicValue = ViewBindings.findChildViewById(rootView, id);
      if (selectedTsonicValue == null) {
        break missingId;
      }

      id = R.id.tryNow;
      TextView tryNow = ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      id = R.id.tsonicMinus;
      ImageButton tsonicMinus = ViewBindings.findChildViewById(rootView, id);
      if (tsonicMinus == null) {
        break missingId;
      }

      id = R.id.tsonicPlus;
      ImageButton tsonicPlus = ViewBindings.findChildViewById(rootView, id);
      if (tsonicPlus == null) {
        break missingId;
      }

      id = R.id.tsonicTitle;
      TextView tsonicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsonicTitle == null) {
        break missingId;
      }

      id = R.id.unselectedDurationValue;
      TextView unselectedDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (unselectedDurationValue == null) {
        break missingId;
      }

      id = R.id.unselectedLayout;
      ConstraintLayout unselectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unselectedLayout == null) {
        break missingId;
      }

      id = R.id.unselectedTitle;
      TextView unselectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (unselectedTitle == null) {
        break missingId;
      }

      id = R.id.unselectedTsonicValue;
      TextView unselectedTsonicValue = ViewBindings.findChildViewById(rootView, id);
      if (unselectedTsonicValue == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return views. The root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new Issa4TsonicDurationValueViewBinding((ConstraintLayout) rootView, durationMinus,
          durationPlus, durationTitle, flag, selectedDurationValue, selectedLayout, selectedTitle,
          selectedTsonicValue, tryNow, tsonicMinus, tsonicPlus, tsonicTitle,
          unselectedDurationValue, unselectedLayout, unselectedTitle, unselectedTsonicValue);
    }
    // The numeric id is resolved to its resource name so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
