/*
 * Holds direct references to the views of the activity_shop_car_main_item_child layout, whose root
 * is a RoundLinearLayout, so callers reach them without their own findViewById calls. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each child view by id in a
 * fixed order and builds the instance only when all of them are found. If a lookup fails, bind
 * throws a NullPointerException naming the first missing id, so a constructed binding never holds
 * a null field. The root is stored twice, as rootView for getRoot and as the public item field.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Implements ViewBinding, so code written against that interface can take getRoot() without
 * knowing this layout.
 */
public final class ActivityShopCarMainItemChildBinding implements ViewBinding {
  /**
   * Same object as item; kept private so getRoot can return it typed as RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final BlackCardFirstOrderPriceView blackCardFirstOrderPrice;

  @NonNull
  public final CountdownView blackcardGwpCountdownTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button delBtn;

  @NonNull
  public final TextView deployTv;

  @NonNull
  public final View deverLine;

  @NonNull
  public final View deverLineblock;

  @NonNull
  public final FrameLayout flActivityTitle;

  @NonNull
  public final TextView goodSkuSmallText;

  @NonNull
  public final CountdownView gwpCountdownTv;

  @NonNull
  public final ImageView iconGoods;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the root itself.
   */
  @NonNull
  public final RoundLinearLayout item;

  @NonNull
  public final LinearLayout llBlackcardGwpTimeView;

  @NonNull
  public final RelativeLayout llGoodSkuSmallText;

  @NonNull
  public final LinearLayout llGwpTimeView;

  @NonNull
  public final RelativeLayout rlBlackcardGwpContent;

  @NonNull
  public final RelativeLayout rlShopGwpContent;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final LinearLayout viewNumber;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private ActivityShopCarMainItemChildBinding(@NonNull RoundLinearLayout rootView,
      @NonNull BlackCardFirstOrderPriceView blackCardFirstOrderPrice,
      @NonNull CountdownView blackcardGwpCountdownTv, @NonNull CheckBox checkbox,
      @NonNull Button delBtn, @NonNull TextView deployTv, @NonNull View deverLine,
      @NonNull View deverLineblock, @NonNull FrameLayout flActivityTitle,
      @NonNull TextView goodSkuSmallText, @NonNull CountdownView gwpCountdownTv,
      @NonNull ImageView iconGoods, @NonNull RoundLinearLayout item,
      @NonNull LinearLayout llBlackcardGwpTimeView,
      @NonNull RelativeLayout llGoodSkuSmallText, @NonNull LinearLayout llGwpTimeView,
      @NonNull RelativeLayout rlBlackcardGwpContent,
      @NonNull RelativeLayout rlShopGwpContent, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tv, @NonNull TextView tvActivityTitle, @NonNull TextView tvAdd,
      @NonNull TextView tvNum, @NonNull TextView tvOriginPrice, @NonNull MoneyTextView tvPrice,
      @NonNull TextView tvReduce, @NonNull LinearLayout viewNumber) {
    this.rootView = rootView;
    this.blackCardFirstOrderPrice = blackCardFirstOrderPrice;
    this.blackcardGwpCountdownTv = blackcardGwpCountdownTv;
    this.checkbox = checkbox;
    this.delBtn = delBtn;
    this.deployTv = deployTv;
    this.deverLine = deverLine;
    this.deverLineblock = deverLineblock;
    this.flActivityTitle = flActivityTitle;
    this.goodSkuSmallText = goodSkuSmallText;
    this.gwpCountdownTv = gwpCountdownTv;
    this.iconGoods = iconGoods;
    this.item = item;
    this.llBlackcardGwpTimeView = llBlackcardGwpTimeView;
    this.llGoodSkuSmallText = llGoodSkuSmallText;
    this.llGwpTimeView = llGwpTimeView;
    this.rlBlackcardGwpContent = rlBlackcardGwpContent;
    this.rlShopGwpContent = rlShopGwpContent;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tv = tv;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvReduce = tvReduce;
    this.viewNumber = viewNumber;
  }

  /**
   * Returns the view that was passed to bind, typed as RoundLinearLayout.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static ActivityShopCarMainItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCarMainItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done separately by addView, so
    // attachToParent true needs a non-null parent or that call throws.
    View root = inflater.inflate(R.layout.activity_shop_car_main_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks any expected id fails here, not
    // later on first use of the field.
    return bind(root);
  }

  /**
   * Also usable on a view inflated by other means, as long as it carries this layout's ids and has
   * a RoundLinearLayout root.
   */
  @NonNull
  public static ActivityShopCarMainItemChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the id that failed.
    // The block cannot end without a break, because it finishes with a return.
    missingId: {
      id = R.id.blackCardFirstOrderPrice;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but a different class throws ClassCastException instead of breaking out.
      BlackCardFirstOrderPriceView blackCardFirstOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (blackCardFirstOrderPrice == null) {
        break missingId;
      }

      // Ids are checked in this fixed order, so when several views are missing only the first one
      // in this order is reported.
      id = R.id.blackcard_gwp_countdown_tv;
      CountdownView blackcardGwpCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (blackcardGwpCountdownTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.del_btn;
      Button delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.deploy_tv;
      TextView deployTv = ViewBindings.findChildViewById(rootView, id);
      if (deployTv == null) {
        break missingId;
      }

      id = R.id.dever_line;
      View deverLine = ViewBindings.findChildViewById(rootView, id);
      if (deverLine == null) {
        break missingId;
      }

      id = R.id.dever_lineblock;
      View deverLineblock = ViewBindings.findChildViewById(rootView, id);
      if (deverLineblock == null) {
        break missingId;
      }

      id = R.id.fl_activity_title;
      FrameLayout flActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (flActivityTitle == null) {
        break missingId;
      }

      id = R.id.goodSkuSmallText;
      TextView goodSkuSmallText = ViewBindings.findChildViewById(rootView, id);
      if (goodSkuSmallText == null) {
        break missingId;
      }

      id = R.id.gwp_countdown_tv;
      CountdownView gwpCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (gwpCountdownTv == null) {
        break missingId;
      }

      id = R.id.icon_goods;
      ImageView iconGoods = ViewBindings.findChildViewById(rootView, id);
      if (iconGoods == null) {
        break missingId;
      }

      // The root has no id check; a root that is not a RoundLinearLayout throws ClassCastException
      // here, after the first eleven lookups have already succeeded.
      RoundLinearLayout item = (RoundLinearLayout) rootView;

      id = R.id.ll_blackcard_gwp_time_view;
      LinearLayout llBlackcardGwpTimeView = ViewBindings.findChildViewById(rootView, id);
      if (llBlackcardGwpTimeView == null) {
        break missingId;
      }

      id = R.id.ll_goodSkuSmallText;
      RelativeLayout llGoodSkuSmallText = ViewBindings.findChildViewById(rootView, id);
      if (llGoodSkuSmallText == null) {
        break missingId;
      }

      id = R.id.ll_gwp_time_view;
      LinearLayout llGwpTimeView = ViewBindings.findChildViewById(rootView, id);
      if (llGwpTimeView == null) {
        break missingId;
      }

      id = R.id.rl_blackcard_gwp_content;
      RelativeLayout rlBlackcardGwpContent = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackcardGwpContent == null) {
        break missingId;
      }

      id = R.id.rl_shop_gwp_content;
      RelativeLayout rlShopGwpContent = ViewBindings.findChildViewById(rootView, id);
      if (rlShopGwpContent == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      // Last check; getting past it means every lookup succeeded.
      id = R.id.view_number;
      LinearLayout viewNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber == null) {
        break missingId;
      }

      // Casts rootView again instead of reusing item, which gives the same object for both getRoot
      // and item.
      return new ActivityShopCarMainItemChildBinding((RoundLinearLayout) rootView,
          blackCardFirstOrderPrice, blackcardGwpCountdownTv, checkbox, delBtn, deployTv, deverLine,
          deverLineblock, flActivityTitle, goodSkuSmallText, gwpCountdownTv, iconGoods, item,
          llBlackcardGwpTimeView, llGoodSkuSmallText, llGwpTimeView, rlBlackcardGwpContent,
          rlShopGwpContent, swipeMenuLayout, tv, tvActivityTitle, tvAdd, tvNum, tvOriginPrice,
          tvPrice, tvReduce, viewNumber);
    }
    // Example: if every view up to tv_add is found but tv_num is not, id still equals R.id.tv_num
    // here, and the message ends with the full resource name that getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that catch other exception types
    // will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
