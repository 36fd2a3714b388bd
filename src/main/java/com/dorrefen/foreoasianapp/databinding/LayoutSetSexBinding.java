/*
 * Binds the layout_set_sex card to final fields: a CardView root holding a RadioGroup with two
 * MyRadioButton choices, plus two ImageViews and a TextView title. The inflate methods inflate
 * that layout and pass its root to bind. bind resolves all six children by id and constructs the
 * binding only if each is found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public final class LayoutSetSexBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bgSex;

  @NonNull
  public final ImageView line;

  @NonNull
  public final MyRadioButton rbMan;

  @NonNull
  public final MyRadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private LayoutSetSexBinding(@NonNull CardView rootView, @NonNull ImageView bgSex,
      @NonNull ImageView line, @NonNull MyRadioButton rbMan, @NonNull MyRadioButton rbWoman,
      @NonNull RadioGroup rgSelect, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgSex = bgSex;
    this.line = line;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgSelect = rgSelect;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the addView below runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_set_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_sex;
      ImageView bgSex = ViewBindings.findChildViewById(rootView, id);
      if (bgSex == null) {
        break missingId;
      }

      // R.id.line is searched only within this root, so another layout that uses the same id does
      // not interfere.
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The radio buttons are searched from the root rather than from rgSelect; a lookup by id
      // reaches any depth, so they resolve wherever they sit inside the root.
      id = R.id.rb_man;
      MyRadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      MyRadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg_select;
      RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a CardView; any other root type fails here
      // with a ClassCastException.
      return new LayoutSetSexBinding((CardView) rootView, bgSex, line, rbMan, rbWoman, rgSelect,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
