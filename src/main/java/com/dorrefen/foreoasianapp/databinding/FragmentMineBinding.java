/*
 * Holds typed references to the views of the fragment_mine layout, so callers can reach each one
 * without their own findViewById calls. Both inflate overloads inflate R.layout.fragment_mine and
 * pass the resulting root to bind. bind looks up 42 child views by id in a fixed order and hands
 * them all to the private constructor. If any of them is absent, bind stops at the first one and
 * throws a NullPointerException naming its resource id, so an instance with a missing view is
 * never built. Every reference is final and set once, so an instance keeps pointing at the same
 * view objects for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView;

/**
 * Implements ViewBinding so code written against any binding can call getRoot. The class is final
 * and its constructor private, so bind, called directly or through inflate, is the only way to get
 * an instance.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The cast to LinearLayout in bind runs only after every child lookup has succeeded, so a
   * missing child is reported before a wrong root type would be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressManagerLl;

  @NonNull
  public final RelativeLayout callWeLl;

  /**
   * Bound to the id call_we__online. The doubled underscore in the id does not appear in the field
   * name, so search the layout for the id, not for the field name.
   */
  @NonNull
  public final LinearLayout callWeOnline;

  @NonNull
  public final TextView couponCountTv;

  @NonNull
  public final TextView couponImgTv;

  @NonNull
  public final LinearLayout couponLl;

  @NonNull
  public final TextView couponTv;

  /**
   * ivHeadPhoto and rlHeadPhoto, like the other iv/rl pairs, are looked up on separate ids.
   * Neither is derived from the other; any nesting between them exists only in the layout.
   */
  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final ImageView ivIdQrcode;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llGoCharmValue;

  @NonNull
  public final RelativeLayout myFileLl;

  @NonNull
  public final RelativeLayout myProductLl;

  /**
   * The order fields come in sets sharing a prefix (order_change_goods, order_finish,
   * order_wait_goods) with _img, _ll, _rl and _to_ll variants. Each variant is a distinct view
   * with its own lookup, so renaming one id in the layout breaks only that lookup.
   */
  @NonNull
  public final ImageView orderChangeGoodsImg;

  @NonNull
  public final LinearLayout orderChangeGoodsLl;

  @NonNull
  public final RelativeLayout orderChangeGoodsRl;

  @NonNull
  public final LinearLayout orderChangeToLl;

  @NonNull
  public final ImageView orderFinishImg;

  @NonNull
  public final LinearLayout orderFinishLl;

  @NonNull
  public final RelativeLayout orderFinishRl;

  @NonNull
  public final LinearLayout orderFinishToLl;

  @NonNull
  public final RelativeLayout orderRl;

  @NonNull
  public final ImageView orderWaitGoodsImg;

  @NonNull
  public final LinearLayout orderWaitGoodsLl;

  @NonNull
  public final RelativeLayout orderWaitGoodsRl;

  @NonNull
  public final LinearLayout orderWaitGoodsToLl;

  /**
   * orderWaitPayLl and orderWaitToPayLl are bound to the different ids order_wait_pay_ll and
   * order_wait_to_pay_ll and are easy to confuse.
   */
  @NonNull
  public final LinearLayout orderWaitPayLl;

  @NonNull
  public final LinearLayout orderWaitToPayLl;

  @NonNull
  public final RelativeLayout questionManagerLl;

  @NonNull
  public final RelativeLayout rlHeadPhoto;

  @NonNull
  public final RelativeLayout rlIdQrcode;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView skipIcon;

  @NonNull
  public final TextView skipIconTv;

  @NonNull
  public final TextView tvCallWeOnlineCount;

  @NonNull
  public final TextView tvCallWeOnlineRed;

  @NonNull
  public final TextView tvCharmNum;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout videoManagerLl;

  @NonNull
  public final ImageView waitPayImg;

  /**
   * Typed as the app's MyWaveView, so the view with id waveline in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final MyWaveView waveline;

  /**
   * The constructor only stores references and does no checks; it relies on bind to pass non-null
   * views in parameter order. Many parameters share a type, so swapping two arguments of the same
   * type in that call would still compile and bind fields to the wrong views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressManagerLl, @NonNull RelativeLayout callWeLl,
      @NonNull LinearLayout callWeOnline, @NonNull TextView couponCountTv,
      @NonNull TextView couponImgTv, @NonNull LinearLayout couponLl, @NonNull TextView couponTv,
      @NonNull ImageView ivHeadPhoto, @NonNull ImageView ivIdQrcode, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llGoCharmValue, @NonNull RelativeLayout myFileLl,
      @NonNull RelativeLayout myProductLl, @NonNull ImageView orderChangeGoodsImg,
      @NonNull LinearLayout orderChangeGoodsLl, @NonNull RelativeLayout orderChangeGoodsRl,
      @NonNull LinearLayout orderChangeToLl, @NonNull ImageView orderFinishImg,
      @NonNull LinearLayout orderFinishLl, @NonNull RelativeLayout orderFinishRl,
      @NonNull LinearLayout orderFinishToLl, @NonNull RelativeLayout orderRl,
      @NonNull ImageView orderWaitGoodsImg, @NonNull LinearLayout orderWaitGoodsLl,
      @NonNull RelativeLayout orderWaitGoodsRl, @NonNull LinearLayout orderWaitGoodsToLl,
      @NonNull LinearLayout orderWaitPayLl, @NonNull LinearLayout orderWaitToPayLl,
      @NonNull RelativeLayout questionManagerLl, @NonNull RelativeLayout rlHeadPhoto,
      @NonNull RelativeLayout rlIdQrcode, @NonNull RelativeLayout rlSetting,
      @NonNull TextView skipIcon, @NonNull TextView skipIconTv,
      @NonNull TextView tvCallWeOnlineCount, @NonNull TextView tvCallWeOnlineRed,
      @NonNull TextView tvCharmNum, @NonNull TextView tvGiftNum, @NonNull TextView tvName,
      @NonNull RelativeLayout videoManagerLl, @NonNull ImageView waitPayImg,
      @NonNull MyWaveView waveline) {
    this.rootView = rootView;
    this.addressManagerLl = addressManagerLl;
    this.callWeLl = callWeLl;
    this.callWeOnline = callWeOnline;
    this.couponCountTv = couponCountTv;
    this.couponImgTv = couponImgTv;
    this.couponLl = couponLl;
    this.couponTv = couponTv;
    this.ivHeadPhoto = ivHeadPhoto;
    this.ivIdQrcode = ivIdQrcode;
    this.ivSetting = ivSetting;
    this.llGoCharmValue = llGoCharmValue;
    this.myFileLl = myFileLl;
    this.myProductLl = myProductLl;
    this.orderChangeGoodsImg = orderChangeGoodsImg;
    this.orderChangeGoodsLl = orderChangeGoodsLl;
    this.orderChangeGoodsRl = orderChangeGoodsRl;
    this.orderChangeToLl = orderChangeToLl;
    this.orderFinishImg = orderFinishImg;
    this.orderFinishLl = orderFinishLl;
    this.orderFinishRl = orderFinishRl;
    this.orderFinishToLl = orderFinishToLl;
    this.orderRl = orderRl;
    this.orderWaitGoodsImg = orderWaitGoodsImg;
    this.orderWaitGoodsLl = orderWaitGoodsLl;
    this.orderWaitGoodsRl = orderWaitGoodsRl;
    this.orderWaitGoodsToLl = orderWaitGoodsToLl;
    this.orderWaitPayLl = orderWaitPayLl;
    this.orderWaitToPayLl = orderWaitToPayLl;
    this.questionManagerLl = questionManagerLl;
    this.rlHeadPhoto = rlHeadPhoto;
    this.rlIdQrcode = rlIdQrcode;
    this.rlSetting = rlSetting;
    this.skipIcon = skipIcon;
    this.skipIconTv = skipIconTv;
    this.tvCallWeOnlineCount = tvCallWeOnlineCount;
    this.tvCallWeOnlineRed = tvCallWeOnlineRed;
    this.tvCharmNum = tvCharmNum;
    this.tvGiftNum = tvGiftNum;
    this.tvName = tvName;
    this.videoManagerLl = videoManagerLl;
    this.waitPayImg = waitPayImg;
    this.waveline = waveline;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers can use LinearLayout
   * methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The root therefore gets no layout params from a
   * container, and the caller must add it to one itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   * When attachToParent is false, parent may still be given to supply layout params.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent instead
    // of the inflated view when it attaches, and bind needs the layout's own root. A non-null
    // parent still lets the root's layout attributes become layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Adding the view after inflation gives the same tree as inflating attached, while the
    // returned view stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every instance comes through bind, so a layout lacking any required id fails here, at
    // inflation, rather than later when a field is first used.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere if it is the root of a fragment_mine layout.
   * ViewBindings.findChildViewById searches the view's descendants, not rootView itself, so the
   * root's own id is never matched.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id that failed. The block ends normally only through its return.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // named. For example, if coupon_ll and tv_name are both absent, the message names coupon_ll
      // and tv_name is never searched.
      id = R.id.address_manager_ll;
      // findChildViewById is generic, so its result is cast to the declared local type. A view of
      // another class under this id throws ClassCastException here instead of being reported as
      // missing; the same holds for every lookup below.
      RelativeLayout addressManagerLl = ViewBindings.findChildViewById(rootView, id);
      if (addressManagerLl == null) {
        break missingId;
      }

      id = R.id.call_we_ll;
      RelativeLayout callWeLl = ViewBindings.findChildViewById(rootView, id);
      if (callWeLl == null) {
        break missingId;
      }

      id = R.id.call_we__online;
      LinearLayout callWeOnline = ViewBindings.findChildViewById(rootView, id);
      if (callWeOnline == null) {
        break missingId;
      }

      id = R.id.coupon_count_tv;
      TextView couponCountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCountTv == null) {
        break missingId;
      }

      id = R.id.coupon_img_tv;
      TextView couponImgTv = ViewBindings.findChildViewById(rootView, id);
      if (couponImgTv == null) {
        break missingId;
      }

      id = R.id.coupon_ll;
      LinearLayout couponLl = ViewBindings.findChildViewById(rootView, id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.coupon_tv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.iv_id_qrcode;
      ImageView ivIdQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivIdQrcode == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // The id ll_go_charmValue mixes underscores and camel case; resource ids are case-sensitive,
      // so it must match the layout exactly.
      id = R.id.ll_go_charmValue;
      LinearLayout llGoCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (llGoCharmValue == null) {
        break missingId;
      }

      id = R.id.my_file_ll;
      RelativeLayout myFileLl = ViewBindings.findChildViewById(rootView, id);
      if (myFileLl == null) {
        break missingId;
      }

      id = R.id.my_product_ll;
      RelativeLayout myProductLl = ViewBindings.findChildViewById(rootView, id);
      if (myProductLl == null) {
        break missingId;
      }

      id = R.id.order_change_goods_img;
      ImageView orderChangeGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (orderChangeGoodsImg == null) {
        break missingId;
      }

      id = R.id.order_change_goods_ll;
      LinearLayout orderChangeGoodsLl = ViewBindings.findChildViewById(rootView, id);
      if (orderChangeGoodsLl == null) {
        break missingId;
      }

      id = R.id.order_change_goods_rl;
      RelativeLayout orderChangeGoodsRl = ViewBindings.findChildViewById(rootView, id);
      if (orderChangeGoodsRl == null) {
        break missingId;
      }

      id = R.id.order_change_to_ll;
      LinearLayout orderChangeToLl = ViewBindings.findChildViewById(rootView, id);
      if (orderChangeToLl == null) {
        break missingId;
      }

      id = R.id.order_finish_img;
      ImageView orderFinishImg = ViewBindings.findChildViewById(rootView, id);
      if (orderFinishImg == null) {
        break missingId;
      }

      id = R.id.order_finish_ll;
      LinearLayout orderFinishLl = ViewBindings.findChildViewById(rootView, id);
      if (orderFinishLl == null) {
        break missingId;
      }

      id = R.id.order_finish_rl;
      RelativeLayout orderFinishRl = ViewBindings.findChildViewById(rootView, id);
      if (orderFinishRl == null) {
        break missingId;
      }

      id = R.id.order_finish_to_ll;
      LinearLayout orderFinishToLl = ViewBindings.findChildViewById(rootView, id);
      if (orderFinishToLl == null) {
        break missingId;
      }

      id = R.id.order_rl;
      RelativeLayout orderRl = ViewBindings.findChildViewById(rootView, id);
      if (orderRl == null) {
        break missingId;
      }

      id = R.id.order_wait_goods_img;
      ImageView orderWaitGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitGoodsImg == null) {
        break missingId;
      }

      id = R.id.order_wait_goods_ll;
      LinearLayout orderWaitGoodsLl = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitGoodsLl == null) {
        break missingId;
      }

      id = R.id.order_wait_goods_rl;
      RelativeLayout orderWaitGoodsRl = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitGoodsRl == null) {
        break missingId;
      }

      id = R.id.order_wait_goods_to_ll;
      LinearLayout orderWaitGoodsToLl = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitGoodsToLl == null) {
        break missingId;
      }

      id = R.id.order_wait_pay_ll;
      LinearLayout orderWaitPayLl = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitPayLl == null) {
        break missingId;
      }

      id = R.id.order_wait_to_pay_ll;
      LinearLayout orderWaitToPayLl = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitToPayLl == null) {
        break missingId;
      }

      id = R.id.question_manager_ll;
      RelativeLayout questionManagerLl = ViewBindings.findChildViewById(rootView, id);
      if (questionManagerLl == null) {
        break missingId;
      }

      id = R.id.rl_head_photo;
      RelativeLayout rlHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadPhoto == null) {
        break missingId;
      }

      id = R.id.rl_id_qrcode;
      RelativeLayout rlIdQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rlIdQrcode == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.skip_icon;
      TextView skipIcon = ViewBindings.findChildViewById(rootView, id);
      if (skipIcon == null) {
        break missingId;
      }

      id = R.id.skip_icon_tv;
      TextView skipIconTv = ViewBindings.findChildViewById(rootView, id);
      if (skipIconTv == null) {
        break missingId;
      }

      // Like call__we_online above, this id has a doubled underscore that the field name
      // tvCallWeOnlineCount drops.
      id = R.id.tv_call_we__online_count;
      TextView tvCallWeOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCallWeOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_call_we__online_red;
      TextView tvCallWeOnlineRed = ViewBindings.findChildViewById(rootView, id);
      if (tvCallWeOnlineRed == null) {
        break missingId;
      }

      id = R.id.tv_charm_num;
      TextView tvCharmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_manager_ll;
      RelativeLayout videoManagerLl = ViewBindings.findChildViewById(rootView, id);
      if (videoManagerLl == null) {
        break missingId;
      }

      id = R.id.wait_pay_img;
      ImageView waitPayImg = ViewBindings.findChildViewById(rootView, id);
      if (waitPayImg == null) {
        break missingId;
      }

      // waveline is the last lookup, so a missing waveline is reported only when all 41 earlier
      // views were found.
      id = R.id.waveline;
      MyWaveView waveline = ViewBindings.findChildViewById(rootView, id);
      if (waveline == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order. rootView is cast to
      // LinearLayout only at this point, after all lookups have succeeded.
      return new FragmentMineBinding((LinearLayout) rootView, addressManagerLl, callWeLl,
          callWeOnline, couponCountTv, couponImgTv, couponLl, couponTv, ivHeadPhoto, ivIdQrcode,
          ivSetting, llGoCharmValue, myFileLl, myProductLl, orderChangeGoodsImg, orderChangeGoodsLl,
          orderChangeGoodsRl, orderChangeToLl, orderFinishImg, orderFinishLl, orderFinishRl,
          orderFinishToLl, orderRl, orderWaitGoodsImg, orderWaitGoodsLl, orderWaitGoodsRl,
          orderWaitGoodsToLl, orderWaitPayLl, orderWaitToPayLl, questionManagerLl, rlHeadPhoto,
          rlIdQrcode, rlSetting, skipIcon, skipIconTv, tvCallWeOnlineCount, tvCallWeOnlineRed,
          tvCharmNum, tvGiftNum, tvName, videoManagerLl, waitPayImg, waveline);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. For
    // example, a missing tv_name yields a name ending in id/tv_name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with a null
    // field. The local may reuse the label's name because Java keeps labels and variables in
    // separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
