/*
 * Adapts a shopping-cart list with normal, group and child rows to a CartAdapter-based
 * RecyclerView. Child rows show one cart SKU with its prices, activity badges, gift lists and
 * countdowns; group rows show an activity header with its own countdown. Quantity changes,
 * deletion and spec changes each send a HomeAboutBiz request with the user token, then pass the
 * returned cart list to the registered ShopCarV1Interface, which also gets refresh() when any
 * countdown ends. The spec selector is kept in commodityPresenter_rxJava so that a later modify
 * response and price-countdown end can close it, and mContext must be a BaseActivity because every
 * request shows and hides its loading view through that cast.
 */
package com.dorrefen.foreoasianapp.shop.shopcarv1.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.bean.GetSeriesBySkuIdEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.ActivityAndRelationDto;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.ActivityGiftX;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.MallV1ShoppingCart;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.ModifyCartSkuEntityV2Entity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.SkuV1Activity;
import com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopActivity;
import com.dorrefen.foreoasianapp.shop.shopcarv1.bean.GoodsBean;
import com.dorrefen.foreoasianapp.shop.shopcarv1.bean.GroupBean;
import com.dorrefen.foreoasianapp.shop.shopcarv1.viewholder.ChildViewHolder;
import com.dorrefen.foreoasianapp.shop.shopcarv1.viewholder.GroupViewHolder;
import com.dorrefen.foreoasianapp.shop.shopcarv1.viewholder.NormalViewHolder;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.widget.attrselect.CommodityPresenter_RxJava;
import com.dorrefen.foreoasianapp.widget.attrselect.inf.ShopDeialPresenterCallBack;
import com.dorrefen.foreoasianapp.widget.cartlayout.CartAdapter;
import com.dorrefen.foreoasianapp.widget.cartlayout.viewholder.CartViewHolder;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ShopCarV1Adapter extends CartAdapter<CartViewHolder> {
    private CommodityPresenter_RxJava commodityPresenter_rxJava;
    /**
     * Price-activity (type "3") countdowns keyed by adapter position, so the next bind of the same
     * position can stop the old timer before a new one starts.
     */
    private final SparseArray<CountdownView> priceCountdowns = new SparseArray<>();

    public ShopCarV1Adapter(Context context, List datas) {
        super(context, datas);
    }


    /**
     * Host callback for cart updates and refreshes; optional, so every use below is null-checked.
     */
    private ShopCarV1Interface shopCarV1Interface;

    public void setShopCarV1Interface(ShopCarV1Interface shopCarV1Interface) {
        this.shopCarV1Interface = shopCarV1Interface;
    }

    @Override
    protected CartViewHolder getNormalViewHolder(View view) {
        return new NormalViewHolder(view, -1);
    }

    @Override
    protected CartViewHolder getGroupViewHolder(View view) {
        return new GroupViewHolder(view, R.id.checkbox);
    }

    @Override
    protected CartViewHolder getChildViewHolder(View view) {
        // Child rows forward their recalculation hook to the inherited check-change listener,
        // passing null, whenever one is set.
        return new ChildViewHolder(view, R.id.checkbox) {

            @Override
            public void onNeedCalculate() {
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onCalculateChanged(null);
                }
            }
        };
    }

    @Override
    protected int getChildItemLayout() {
        return R.layout.activity_shop_car_main_item_child;
    }

    @Override
    protected int getGroupItemLayout() {
        return R.layout.activity_shop_car_main_item_group;
    }

    @Override
    protected int getNormalItemLayout() {
        return R.layout.activity_shop_car_main_item_normal;
    }


    @Override
    public void onBindViewHolder(CartViewHolder holder, final int position) {
        // The base class binds first; this override then fills the row by holder type.
        super.onBindViewHolder(holder, position);
        //注意：一定要加上这个
        holder.setIsRecyclable(false);
        // Any price countdown left from an earlier bind of this position is stopped and dropped,
        // so a rebind never leaves two timers that would both fire refresh().
        CountdownView oldPriceCountdown = priceCountdowns.get(position);
        if (oldPriceCountdown != null) {
            oldPriceCountdown.stop();
            priceCountdowns.remove(position);
        }
        if (holder instanceof ChildViewHolder) {
            // Child rows are backed by a GoodsBean whose cart entry supplies prices, activities
            // and ids.
            final GoodsBean goodsBean = (GoodsBean) mDatas.get(position);
            MallV1ShoppingCart mallV1ShoppingCartList = goodsBean.getMallV1ShoppingCartList();
            ((ChildViewHolder) holder).textView.setText(goodsBean.getGoods_name());
            GlideUtils.loadUrlImgAndGIF(mContext, goodsBean.getMallV1ShoppingCartList().getMallSkuMainImg(), ((ChildViewHolder) holder).icon_goods);
            ((ChildViewHolder) holder).textViewPrice.setText(DataFormatUtils.formatShopPrice(goodsBean.getGoods_price()));
            // The displayed price is the activity price unless it is empty or zero, in which case
            // it is the sell price: activityPrice "" becomes "0.0" and s takes the sell price,
            // while "59.0" makes s "59.0". Both strings must parse as doubles, since
            // Double.parseDouble throws otherwise.
            String activityPrice = "";
            if (StrUtil.isNotEmpty(mallV1ShoppingCartList.getActivityPrice())) {
                activityPrice = mallV1ShoppingCartList.getActivityPrice();
            } else {
                activityPrice = "0.0";
            }
            String mallSkuSellPrice = mallV1ShoppingCartList.getMallSkuSellPrice();
            String s = "";
            if (Double.parseDouble(activityPrice) == 0.0) {
                s = mallSkuSellPrice;
            } else {
                s = activityPrice;
            }
            String mallSkuOriginPrice = mallV1ShoppingCartList.getMallSkuOriginPrice();

            // The origin price is shown only when its text differs from s; the test is on strings,
            // so "99" and "99.0" count as different and the origin line appears.
            if (!TextUtils.equals(mallSkuOriginPrice, s)) {
                ((ChildViewHolder) holder).textViewOriginPrice.setVisibility(View.VISIBLE);
                ((ChildViewHolder) holder).textViewOriginPrice.setText("¥ " + DataFormatUtils.formatShopPrice(mallSkuOriginPrice));
            } else {
                ((ChildViewHolder) holder).textViewOriginPrice.setVisibility(View.GONE);
            }
            //判断用户是是否是黑卡
            if (goodsBean.getJoinMemberPrice() != -1) {
                ((ChildViewHolder) holder).blackCardFirstOrderPrice.setPriceText(goodsBean.getJoinMemberPrice() + "");
                ((ChildViewHolder) holder).blackCardFirstOrderPrice.setVisibility(View.VISIBLE);
            } else {
                ((ChildViewHolder) holder).blackCardFirstOrderPrice.setVisibility(View.GONE);
            }

            ((ChildViewHolder) holder).textViewNum.setText(goodsBean.getGoods_amount() + "");
            ((ChildViewHolder) holder).textViewGoodSkuSmallText.setText(goodsBean.getMallV1ShoppingCartList().getMallSkuSmallText());
            // With deploy 0 the checkbox is unchecked, hidden and not clickable, and deploy_tv is
            // shown; the reduce and add buttons below are also greyed without listeners. Just
            // above, the member price row shows only when getJoinMemberPrice() is not -1.
            int deploy = goodsBean.getMallV1ShoppingCartList().isDeploy();
            if (deploy == 0) {
                ((ChildViewHolder) holder).mCheckBox.setClickable(false);
                ((ChildViewHolder) holder).mCheckBox.setChecked(false);
                ((ChildViewHolder) holder).mCheckBox.setVisibility(View.INVISIBLE);
                ((ChildViewHolder) holder).deploy_tv.setVisibility(View.VISIBLE);
            } else {
                ((ChildViewHolder) holder).deploy_tv.setVisibility(View.GONE);
            }
            ((ChildViewHolder) holder).textViewGoodSkuSmallText.setOnClickListener(view -> {
                // Tapping the spec text loads the SKU's series and opens the spec selector; the
                // stored count string must be a decimal integer, since Integer.parseInt throws
                // otherwise.
                String seriesId = goodsBean.getMallV1ShoppingCartList().getSeriesId();
                getSeries(goodsBean.getMallV1ShoppingCartList().getId(), Integer.parseInt(goodsBean.getMallV1ShoppingCartList().getShoppingCartSkuCount()), seriesId, position);
            });
            //产品去详情页
            ((ChildViewHolder) holder).icon_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The details page gets the cart entry's getId() as skuId, the same id used
                    // for delete and series lookup, while add and reduce use getShoppingCartId().
                    Intent intent = new Intent(mContext, EShopGoodsdetailsActivity.class);
                    intent.putExtra("skuId", goodsBean.getMallV1ShoppingCartList().getId());
                    intent.putExtra("sourcePage", "购物袋");
                    mContext.startActivity(intent);
                }
            });
            // Every activity view is hidden first because each branch below only turns its own
            // views on; a row with no activities therefore shows none. The activity list must be
            // non-null, since its size() is called.
            List<SkuV1Activity> skuV1Activity = goodsBean.getMallV1ShoppingCartList().getSkuV1Activity();
            ((ChildViewHolder) holder).tv_activity_title.setVisibility(View.GONE);
            ((ChildViewHolder) holder).rl_shop_gwp_content.setVisibility(View.GONE);
            ((ChildViewHolder) holder).rl_blackcard_gwp_content.setVisibility(View.GONE);
            ((ChildViewHolder) holder).ll_gwp_time_view.setVisibility(View.GONE);
            ((ChildViewHolder) holder).ll_blackcard_gwp_time_view.setVisibility(View.GONE);
            ((ChildViewHolder) holder).dever_line.setVisibility(View.GONE);
            ((ChildViewHolder) holder).dever_lineblock.setVisibility(View.GONE);
            // Flags for activity types "1" to "4" in slots 0 to 3; they drive the divider choice
            // after the loop, and unknown types set nothing.
            boolean[] gwpArray = {false, false, false, false};
            for (int i = 0; i < skuV1Activity.size(); i++) {
                SkuV1Activity skuV1Activity1 = skuV1Activity.get(i);
                String activityType = skuV1Activity1.getActivityType();
                String labelTex = skuV1Activity1.getLabelTxt();
                Logger.d("活动labelTex：" + labelTex);
                // Gift activity: shows the gift list and starts a countdown for the remaining
                // time, end time minus the estimated server now. With end 1,000,000 ms, server
                // currentTime 900,000 and 30,000 ms of local time since the API call, the estimate
                // is 930,000 and the countdown runs 70,000 ms. If several type "1" entries exist,
                // the last one's title, gifts and timer stay.
                if ("1".equalsIgnoreCase(activityType)) {//送商品活动
                    gwpArray[0] = true;
                    ((ChildViewHolder) holder).rl_shop_gwp_content.setVisibility(View.VISIBLE);
                    ((ChildViewHolder) holder).ll_gwp_time_view.setVisibility(View.VISIBLE);
                    ((ChildViewHolder) holder).shop_gwp_title.setText(skuV1Activity1.getLabelTxt());
                    ((ChildViewHolder) holder).gwp_shop_recycleciew.setHasFixedSize(true);
                    ((ChildViewHolder) holder).gwp_shop_recycleciew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    ((ChildViewHolder) holder).gwp_shop_recycleciew.setAdapter(new BaseQuickAdapter<ActivityGiftX, BaseViewHolder>(R.layout.layout_shop_car_gwp_item, skuV1Activity1.getActivityGifts()) {
                        // Each gift line shows its image, full name and "x" plus its quantity.
                        @Override
                        protected void convert(BaseViewHolder helper, ActivityGiftX item) {
                            GlideUtils.loadUrlImgAndGIF(mContext, item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                            helper.setText(R.id.tv_gwp_name, item.getMallSkuFullName());
                            helper.setText(R.id.tv_gwp_count, "x" + item.getQty());
                        }
                    });
                    //获取用户上次调接口的时间 也就是用接口的currentTime 和 本地时间减去上次调接口的时间取差值 然后加上 当前时间
                    ((ChildViewHolder) holder).gwp_countdown_tv.start(skuV1Activity1.getActivityEndTime() - (goodsBean.getMallV1ShoppingCartList().getCurrentTime() + (System.currentTimeMillis() - goodsBean.getCallApiTime())));
                    ((ChildViewHolder) holder).gwp_countdown_tv.setOnCountdownEndListener((CountdownView cv) -> {
                        // When the gift activity expires, the host reloads the cart so the row
                        // drops the gift.
                        Logger.d("赠品活动结束");
                        if (shopCarV1Interface != null) {
                            shopCarV1Interface.refresh();
                        }
                    });
                } else if ("2".equalsIgnoreCase(activityType)) {//满Y折活动键
                    // Type "2" only sets its flag; here it just affects the divider choice below.
                    gwpArray[1] = true;

                } else if ("3".equalsIgnoreCase(activityType)) {//活动价格
                    gwpArray[2] = true;
                    ((ChildViewHolder) holder).tv_activity_title.setVisibility(View.VISIBLE);
                    ((ChildViewHolder) holder).tv_activity_title.setText(labelTex);
                    // Price activity: the countdown view is built in code and stored by position
                    // rather than taken from the holder. A second type "3" entry in the same list
                    // stops the first one's timer before storing its own.
                    CountdownView countdownView = new CountdownView(mContext);
                    CountdownView previousPriceCountdown = priceCountdowns.get(position);
                    if (previousPriceCountdown != null) {
                        previousPriceCountdown.stop();
                    }
                    priceCountdowns.put(position, countdownView);
                    // Same remaining-time formula as the gift countdown, from end time, server
                    // currentTime and local time elapsed since the call.
                    countdownView.start(skuV1Activity1.getActivityEndTime() - (goodsBean.getMallV1ShoppingCartList().getCurrentTime() + (System.currentTimeMillis() - goodsBean.getCallApiTime())));
                    countdownView.setOnCountdownEndListener((CountdownView cv) -> {
                        // On expiry the cart is reloaded, and any open spec selector is closed
                        // because the prices it showed are out of date.
                        Logger.d("活动价结束");
                        if (shopCarV1Interface != null) {
                            shopCarV1Interface.refresh();
                        }
                        if (commodityPresenter_rxJava != null) {
                            commodityPresenter_rxJava.dismissDialog();
                        }
                    });
                } else if ("4".equalsIgnoreCase(activityType)) {//黑卡赠品
                    // Member gift activity: same layout and countdown pattern as type "1", but
                    // with a fixed title and its own views.
                    gwpArray[3] = true;
                    ((ChildViewHolder) holder).rl_blackcard_gwp_content.setVisibility(View.VISIBLE);
                    ((ChildViewHolder) holder).ll_blackcard_gwp_time_view.setVisibility(View.VISIBLE);
                    ((ChildViewHolder) holder).blackcard_gwp_title.setText("黑卡加赠");

                    ((ChildViewHolder) holder).blackcard_gwp_shop_recycleciew.setHasFixedSize(true);
                    ((ChildViewHolder) holder).blackcard_gwp_shop_recycleciew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    ((ChildViewHolder) holder).blackcard_gwp_shop_recycleciew.setAdapter(new BaseQuickAdapter<ActivityGiftX, BaseViewHolder>(R.layout.layout_shop_car_gwp_item, skuV1Activity1.getActivityGifts()) {
                        @Override
                        protected void convert(BaseViewHolder helper, ActivityGiftX item) {
                            GlideUtils.loadUrlImgAndGIF(mContext, item.getMallSkuMainImg(), (ImageView) helper.getView(R.id.iv_tv_gwp_img));
                            helper.setText(R.id.tv_gwp_name, item.getMallSkuFullName());
                            helper.setText(R.id.tv_gwp_count, "x" + item.getQty());
                        }
                    });
                    //获取用户上次调接口的时间 也就是用接口的currentTime 和 本地时间减去上次调接口的时间取差值 然后加上 当前时间
                    ((ChildViewHolder) holder).blackcard_gwp_countdown_tv.start(skuV1Activity1.getActivityEndTime() - (goodsBean.getMallV1ShoppingCartList().getCurrentTime() + (System.currentTimeMillis() - goodsBean.getCallApiTime())));
                    ((ChildViewHolder) holder).blackcard_gwp_countdown_tv.setOnCountdownEndListener((CountdownView cv) -> {
                        // Expiry of the member gift also reloads the cart through the host.
                        Logger.d("赠品活动结束");
                        if (shopCarV1Interface != null) {
                            shopCarV1Interface.refresh();
                        }
                    });
                }
            }
            // Divider precedence is type "2", then type "3", then the default, so a row with both
            // types takes the first branch. For type "2", the thin line shows only when the
            // previous row's view type is 2; the first row never shows it.
            if (gwpArray[1]) {//只有满Y减X活动
                ((ChildViewHolder) holder).dever_line.setVisibility(View.GONE);
                ((ChildViewHolder) holder).dever_lineblock.setVisibility(View.GONE);
                if (position > 0 && getItemViewType(position - 1) == 2) {
                    ((ChildViewHolder) holder).dever_line.setVisibility(View.VISIBLE);
                }
            } else if (gwpArray[2]) {//活动价
                ((ChildViewHolder) holder).dever_line.setVisibility(View.VISIBLE);
                ((ChildViewHolder) holder).dever_lineblock.setVisibility(View.GONE);
            } else {
                // Whether or not gift activities are present, this path hides the thin line and
                // shows the block divider.
                if (!gwpArray[0] && !gwpArray[3]) {
                    ((ChildViewHolder) holder).dever_line.setVisibility(View.GONE);
                    ((ChildViewHolder) holder).dever_lineblock.setVisibility(View.VISIBLE);
                } else {
                    ((ChildViewHolder) holder).dever_line.setVisibility(View.GONE);
                    ((ChildViewHolder) holder).dever_lineblock.setVisibility(View.VISIBLE);
                }
            }
            ((ChildViewHolder) holder).del_btn.setOnClickListener(view -> {
                // Delete removes this SKU through a server request; the row is only updated when
                // the host handles the returned list.
                activityV1RemoveSkuFromCartSuccess(goodsBean);
            });
            // The reduce label is dark only when the amount is above 1 and greyed at 1; for deploy
            // 0 it is always greyed and gets no listener.
            if (deploy != 0) {
                ((ChildViewHolder) holder).textViewReduce.setTextColor(goodsBean.getGoods_amount() > 1 ? mContext.getResources().getColor(R.color.color_333333) : mContext.getResources().getColor(R.color.colordfdfe2));
                ((ChildViewHolder) holder).textViewReduce.setOnClickListener((View view) -> {
                    // The guard reads the count as displayed, so no decrement is sent at 1: "1"
                    // does nothing and "2" sends a request.
                    if (Integer.valueOf(((ChildViewHolder) holder).textViewNum.getText().toString()) > 1) {
                        activityV1SkuCountRemove(goodsBean);
                    }
                });
            } else {
                ((ChildViewHolder) holder).textViewReduce.setTextColor(mContext.getResources().getColor(R.color.colordfdfe2));
            }
            // For deploy 0 the add label is greyed and gets no click listener; otherwise each tap
            // sends one increment request.
            if (deploy == 0) {
                ((ChildViewHolder) holder).textViewAdd.setTextColor(mContext.getResources().getColor(R.color.colordfdfe2));
            } else {
                ((ChildViewHolder) holder).textViewAdd.setOnClickListener((view) -> {
                    activityV1SkuCountAdd(goodsBean);
                });
            }
        } else if (holder instanceof GroupViewHolder) {
            // Group rows take an activity DTO: tapping the header opens the activity page with its
            // id. The countdown runs from end time minus groupBean's currentTime, with no
            // correction for local time since the call.
            GroupBean groupBean = (GroupBean) mDatas.get(position);
            //设置点击事件
            ActivityAndRelationDto activityAndRelationDto = groupBean.getActivityAndRelationDto();
            ((GroupViewHolder) holder).group_item.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, SeckillAllShopActivity.class);
                intent.putExtra("id", activityAndRelationDto.getId());
                mContext.startActivity(intent);
            });
            ((GroupViewHolder) holder).shop_activity_title.setText(activityAndRelationDto.getLabelTxt());
            ((GroupViewHolder) holder).textView.setText(activityAndRelationDto.getShortDesc());
            ((GroupViewHolder) holder).activity_countdown_tv.start(groupBean.getActivityAndRelationDto().getActivityEndTime() - groupBean.getCurrentTime());
            ((GroupViewHolder) holder).activity_countdown_tv.setOnCountdownEndListener((CountdownView cv) -> {
                // When the group activity ends, the host refreshes the cart.
                Logger.d("满x件减Y活动结束");
                if (shopCarV1Interface != null) {
                    shopCarV1Interface.refresh();
                }
            });
        } else if (holder instanceof NormalViewHolder) {
            // Normal rows need nothing beyond the base binding.
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
        }
    }


    /**
     * Fetches the series of the given SKU and opens the spec selector with the current count.
     * Loading is hidden on completion or error, and a network error shows a generic request-error
     * toast.
     */
    private void getSeries(String skuId, int skuCount, String seriesId, int position) {
        ((BaseActivity) mContext).showLoading();
        new HomeAboutBiz(mContext).v2GetSeriesPageBySkuId(UserManager.getInstance().getToken(), skuId).subscribe(new Subscriber<GetSeriesBySkuIdEntity>() {
            @Override
            public void onCompleted() {
                ((BaseActivity) mContext).dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) mContext).dismissLoading();
                DToast.showShort(R.string.request_error);
            }

            @Override
            public void onNext(GetSeriesBySkuIdEntity getSeriesBySkuIdEntity) {
                // A non-empty SKU list opens the selector, an empty one shows an off-shelf toast,
                // and anything else shows the first server error. That last case assumes
                // getErrors() has at least one entry, and all three assume getMallV1SkuList() is
                // non-null whenever data is present.
                if (getSeriesBySkuIdEntity.isSuccess() && getSeriesBySkuIdEntity.getData() != null && getSeriesBySkuIdEntity.getData().getMallV1SkuList().size() > 0) {
                    List<MallV1ShoppingCartListBean> mallV1SkuList = getSeriesBySkuIdEntity.getData().getMallV1SkuList();
                    showCommodityPresenter_RxJava(skuId, skuCount, mallV1SkuList);
                } else if (getSeriesBySkuIdEntity.isSuccess() && getSeriesBySkuIdEntity.getData() != null && getSeriesBySkuIdEntity.getData().getMallV1SkuList().size() == 0) {
                    DToast.showShort("该系列商品已下架");
                } else {
                    DToast.showShort(((ErrorsBean) getSeriesBySkuIdEntity.getErrors().get(0)).getMessage());
                }
            }
        });
    }

    /**
     * Only inputOrderMessage acts on the selector's choice; the other callbacks just log or do
     * nothing. Each call replaces commodityPresenter_rxJava with a new presenter.
     */
    private void showCommodityPresenter_RxJava(String skuId, int skuCount, List<MallV1ShoppingCartListBean> dataBeans) {
        ShopDeialPresenterCallBack shopDeialPresenterCallBack = new ShopDeialPresenterCallBack() {
            @Override
            public void changeData(List<String> imgUrl, String price) {
                Logger.d(imgUrl.toArray() + price);

            }

            @Override
            public void refreshSuccess(String price, String name) {
                Logger.d(price + price);
            }

            @Override
            public void parentName(String parentName) {
                Logger.d(parentName);
            }

            @Override
            public void onImgClick(View view, int position) {

            }

            @Override
            public void inputOrderMessage(Object object, int skuAmount) {
                // The chosen object is cast to MallV1ShoppingCartListBean, the same type as the
                // list the presenter was built from.
                MallV1ShoppingCartListBean mallV1ShoppingCart = (MallV1ShoppingCartListBean) object;
                Logger.d(object.toString());
                if (commodityPresenter_rxJava != null) {
                    String mallSkuMainImg = mallV1ShoppingCart.getMallSkuMainImg();
                    String newSkuId = mallV1ShoppingCart.getId();
                    String mallSkuFullName = mallV1ShoppingCart.getMallSkuFullName();
                    // The old SKU id comes back from the presenter, stored by setSkuId in
                    // showCommodityPresenter_RxJava, and the new id comes from the chosen SKU; the
                    // image and name locals are read but not sent.
                    modifyCartSku(commodityPresenter_rxJava.getSkuId(), newSkuId, String.valueOf(skuAmount));
                }
            }

            @Override
            public void complete(String productId) {

            }
        };
        commodityPresenter_rxJava = new CommodityPresenter_RxJava(((Activity) mContext), shopDeialPresenterCallBack, dataBeans);
        // The selector starts at the cart's current count and confirms with the "sure" label.
        commodityPresenter_rxJava.setShopNum(skuCount);
        commodityPresenter_rxJava.setNextButtonContent(mContext.getString(R.string.sure));
        commodityPresenter_rxJava.showDialog();
        // The current cart SKU id is stored after the dialog opens; it is read back only on
        // confirm, so it is set before any modify request can be made.
        commodityPresenter_rxJava.setSkuId(skuId);
    }

    /**
     * Swaps a cart entry from skuId to newSkuId with the given count. Loading is hidden here only
     * on error or on a failed response; on success it stays shown and the new list goes to the
     * host.
     */
    private void modifyCartSku(String skuId, String newSkuId, String skuCount) {
        ((BaseActivity) mContext).showLoading();
        new HomeAboutBiz(mContext).activityV2ModifyCartSku(UserManager.getInstance().getToken(), skuId, newSkuId, skuCount).subscribe(new Subscriber<ModifyCartSkuEntityV2Entity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) mContext).dismissLoading();
                DToast.showShort(R.string.request_error);
            }

            @Override
            public void onNext(ModifyCartSkuEntityV2Entity modifyCartSkuEntityV2Entity) {
                if (modifyCartSkuEntityV2Entity.getSuccess()) {
                    // A non-empty popup message from the server is shown before the selector
                    // closes.
                    if (StrUtil.isNotEmpty(modifyCartSkuEntityV2Entity.getPopup())) {
                        DToast.showShort(modifyCartSkuEntityV2Entity.getPopup());
                    }
                    // Only called after inputOrderMessage checked the presenter, so it is non-null
                    // here.
                    commodityPresenter_rxJava.dismissDialog();
                    if (shopCarV1Interface != null) {
                        shopCarV1Interface.onModifyCartSkuSuccess(modifyCartSkuEntityV2Entity.getData().getV2ShoppingCartList());
                    }
                } else {
                    ((BaseActivity) mContext).dismissLoading();
                    // A failed response shows the first server error, which assumes getErrors()
                    // has at least one entry.
                    DToast.showShort(((ErrorsBean) modifyCartSkuEntityV2Entity.getErrors().get(0)).getMessage());
                }
            }
        });
    }

    /**
     * Removes the SKU by its getId() and observes the result on the main thread. Success goes to
     * the same host callback as a quantity decrease; a network error only logs and shows no toast.
     */
    private void activityV1RemoveSkuFromCartSuccess(GoodsBean goodsBean) {
        ((BaseActivity) mContext).showLoading();
        new HomeAboutBiz(mContext).removeSkuFromCartV2(UserManager.getInstance().getToken(), goodsBean.getMallV1ShoppingCartList().getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ModifyCartSkuEntityV2Entity>() {
            @Override
            public void onCompleted() {
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) mContext).dismissLoading();
                Logger.d("请求失败=====>" + e);
            }

            @Override
            public void onNext(ModifyCartSkuEntityV2Entity productDetailInfo) {
                if (productDetailInfo.getSuccess()) {
                    if (shopCarV1Interface != null) {
                        shopCarV1Interface.onskuCountRemoveSkuSuccess(productDetailInfo.getData().getV2ShoppingCartList());
                    }
                } else {
                    ((BaseActivity) mContext).dismissLoading();
                    // On a failed response, loading is hidden and the first server error is shown,
                    // which assumes getErrors() has at least one entry.
                    DToast.showShort(((ErrorsBean) productDetailInfo.getErrors().get(0)).getMessage());
                    Logger.d("请求获取数据失败=====>");
                }
            }
        });
    }

    /**
     * Increments the quantity of the cart entry identified by getShoppingCartId(), handling the
     * result on the main thread. On success any popup message is shown and the new list goes to
     * onSkuCountAddSuccess; on a network error it only logs.
     */
    private void activityV1SkuCountAdd(GoodsBean goodsBean) {
        ((BaseActivity) mContext).showLoading();
        new HomeAboutBiz(mContext).activityV2SkuCountAdd(UserManager.getInstance().getToken(), goodsBean.getMallV1ShoppingCartList().getShoppingCartId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ModifyCartSkuEntityV2Entity>() {
            @Override
            public void onCompleted() {
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) mContext).dismissLoading();
                Logger.d("请求失败=====>" + e);
            }

            @Override
            public void onNext(ModifyCartSkuEntityV2Entity productDetailInfo) {
                if (productDetailInfo.getSuccess()) {
                    if (StrUtil.isNotEmpty(productDetailInfo.getPopup())) {
                        DToast.showShort(productDetailInfo.getPopup());
                    }
                    if (shopCarV1Interface != null) {
                        shopCarV1Interface.onSkuCountAddSuccess(productDetailInfo.getData().getV2ShoppingCartList());
                    }
                } else {
                    ((BaseActivity) mContext).dismissLoading();
                    // On a failed response the first server error is shown, which assumes
                    // getErrors() has at least one entry.
                    DToast.showShort(((ErrorsBean) productDetailInfo.getErrors().get(0)).getMessage());
                    Logger.d("请求获取数据失败=====>");
                }
            }
        });
    }


    /**
     * Decrements the quantity of the cart entry identified by getShoppingCartId(). The click
     * handler only calls this while the shown count is above 1, and success uses the same host
     * callback as delete.
     */
    private void activityV1SkuCountRemove(GoodsBean goodsBean) {
        ((BaseActivity) mContext).showLoading();
        new HomeAboutBiz(mContext).activityV2SkuCountRemove(UserManager.getInstance().getToken(), goodsBean.getMallV1ShoppingCartList().getShoppingCartId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ModifyCartSkuEntityV2Entity>() {
            @Override
            public void onCompleted() {
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) mContext).dismissLoading();
                Logger.d("请求失败=====>" + e);
            }

            @Override
            public void onNext(ModifyCartSkuEntityV2Entity productDetailInfo) {
                if (productDetailInfo.getSuccess()) {
                    if (shopCarV1Interface != null) {
                        shopCarV1Interface.onskuCountRemoveSkuSuccess(productDetailInfo.getData().getV2ShoppingCartList());
                    }
                } else {
                    ((BaseActivity) mContext).dismissLoading();
                    // On a failed response loading is hidden and the first server error is shown,
                    // which assumes getErrors() has at least one entry.
                    DToast.showShort(((ErrorsBean) productDetailInfo.getErrors().get(0)).getMessage());
                    Logger.d("请求获取数据失败=====>");
                }
            }
        });
    }


}
