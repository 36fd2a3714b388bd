/*
 * Shows the user's shopping cart as activity groups and goods rows, lets the user check rows, and
 * passes the checked goods to the order screen. Each resume reloads the cart from the server.
 * dataConversionLocal flattens the response into adapter items and keeps earlier checked states.
 * The adapter's check-change listener runs calculate, which counts the checked goods and asks the
 * server to price the checked cart ids. The price response fills the totals, the discount dialog
 * and the membership banner, while the stored list response feeds both banner methods. submitEvent
 * reads the adapter's current checked items and the totals shown on screen.
 */
package com.dorrefen.foreoasianapp.shop.shopcarv1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade;
import com.dorrefen.foreoasianapp.bean.BuySkuListRequest;
import com.dorrefen.foreoasianapp.bean.CalculateV1UserShoppingCartChoosePriceEntity;
import com.dorrefen.foreoasianapp.bean.CalculateV1UserShoppingCartChoosePriceEntityData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.GreetingsDto;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.ActivityAndRelationDto;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.MallV1ShoppingCart;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.RqV1UserShoppingCartListEntityData;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.RqV2UserShoppingCartListEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.V2ShoppingCart;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderActivity;
import com.dorrefen.foreoasianapp.shop.shopcarv1.adapter.ShopCarV1Adapter;
import com.dorrefen.foreoasianapp.shop.shopcarv1.adapter.ShopCarV1Interface;
import com.dorrefen.foreoasianapp.shop.shopcarv1.bean.GoodsBean;
import com.dorrefen.foreoasianapp.shop.shopcarv1.bean.GroupBean;
import com.dorrefen.foreoasianapp.shop.shopcarv1.bean.NormalBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.widget.cartlayout.bean.ICartItem;
import com.dorrefen.foreoasianapp.widget.cartlayout.listener.CartOnCheckChangeListener;
import com.dorrefen.foreoasianapp.widget.dialog.DialogBlackCardNotJoinedSaveMoney;
import com.dorrefen.foreoasianapp.widget.dialog.ShopDiscountDescDialog;
import com.dorrefen.kotlin.view.BlackCardShoppingCartReminderPriceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ShopCarFragmentV1 extends BaseFragment {
    private RecyclerView recyclerView;
    private TextView mTvTotal;
    private TextView tv_alldiscountprice_price_prefix;
    private TextView tv_alldiscountprice_price;
    private LinearLayout ll_total_original_price;
    private Button mBtnSubmit;
    private CheckBox mCheckBoxAll;
    private ShopCarV1Adapter mAdapter;
    private LinearLayout ll_shop_car_emptyview_layout;
    /**
     * Sum of the quantities (goods_amount) of checked goods whose isDeploy is 1, not a count of
     * rows. For example, two such rows with amounts 2 and 3 give 5, and the submit button shows 5.
     */
    private int totalCheckedCount;
    /**
     * Number of goods rows (item type 2) in the adapter, checked or not, recounted by every
     * calculate call.
     */
    private int totalCount;
    private BlackCardShoppingCartReminderPriceView blackCardShoppingCartReminderPriceView;
    /**
     * Data from the last successful cart list response. Both banner methods return early, or do
     * nothing, while this is null.
     */
    private RqV1UserShoppingCartListEntityData rqV1UserShoppingCartListEntityData;
    /**
     * Most recently opened discount dialog. A later price response refreshes it while it is still
     * showing.
     */
    private ShopDiscountDescDialog shopDiscountDescDialog;
    /**
     * Switches the submit button between deleting checked rows and going to checkout, and selects
     * its label in calculate.
     */
    private boolean isEditing;
    private String sourcePage;
    @Override
    public void initData() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.shop_car_fragment_v1;
    }

    /**
     * Reloads the cart on every resume, so changes made on other screens appear when the user
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getV1UserShoppingCartList();
    }

    /**
     * Loads the cart list, stores its data for the banners and rebuilds the adapter. The result is
     * observed on the main thread because onNext touches views.
     */
    public void getV1UserShoppingCartList() {
        showLoading();
        new HomeAboutBiz(activity).getV2UserShoppingCartList(UserManager.getInstance().getToken()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RqV2UserShoppingCartListEntity>() {
            @Override
            public void onCompleted() {
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                DToast.showLong(R.string.request_error);
            }

            @Override
            public void onNext(RqV2UserShoppingCartListEntity v1ShoppingCartListBean) {
                // Dismissed before the list is set, so the price request started from it keeps
                // its own loading indicator.
                dismissLoading();
                // On failure only the first entry of the errors list is shown, cast to ErrorsBean.
                if (v1ShoppingCartListBean.getSuccess()) {
                    rqV1UserShoppingCartListEntityData = v1ShoppingCartListBean.getData();
                    Logger.d("请求成功=====>" + v1ShoppingCartListBean.toString());
                    // The banner is updated after dataConversionLocal replaces the adapter list,
                    // so the emptiness check inside it sees the new contents.
                    dataConversionLocal(v1ShoppingCartListBean.getData().getV2ShoppingCartList());
                    setUnSelectStatusGreetings();
                } else {
                    DToast.showShort(((ErrorsBean) v1ShoppingCartListBean.getErrors().get(0)).getMessage());
                    Logger.d("请求获取数据失败=====>");
                }
            }
        });
    }

    /**
     * Logs the "cart.enter" event. The sourcePage parameter is included only when the fragment has
     * arguments.
     */
    private void reportEnter() {
        Bundle extras = getArguments();
        Map<String, String> params = new HashMap<>();
        if (extras != null) {
            params.put("sourcePage", extras.getString("sourcePage"));
        }
        UmAnalyzeUtils.logEvent(activity, "cart.enter", params);
    }

    @Override
    public void initView() {
        reportEnter();
        initTitle();
        ll_shop_car_emptyview_layout = (LinearLayout) findViewById(R.id.ll_shop_car_emptyview_layout);
        TextView btv_shopping = (TextView) findViewById(R.id.btv_shopping);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        mCheckBoxAll = (CheckBox) findViewById(R.id.checkbox_all);
        mTvTotal = (TextView) findViewById(R.id.tv_total_price);
        tv_alldiscountprice_price_prefix = (TextView) findViewById(R.id.tv_alldiscountprice_price_prefix);
        tv_alldiscountprice_price = (TextView) findViewById(R.id.tv_alldiscountprice_price);
        ll_total_original_price = (LinearLayout) findViewById(R.id.ll_total_original_price);
        blackCardShoppingCartReminderPriceView = (BlackCardShoppingCartReminderPriceView) findViewById(R.id.blackCardShoppingCartReminderPriceView);
        mBtnSubmit = (Button) findViewById(R.id.btn_go_to_pay);
        // Passes the box's new state to the adapter. Recalculation then depends on the adapter's
        // check-change listener calling calculate.
        mCheckBoxAll.setOnClickListener(v -> mAdapter.checkedAll(((CheckBox) v).isChecked()));

        mBtnSubmit.setOnClickListener(v -> submitEvent());

        btv_shopping.setOnClickListener(v -> startActivity(new Intent(activity, MainActivity.class)));

        // Starts the button and total at zero until the first calculate run replaces them.
        mBtnSubmit.setText(getString(R.string.go_settle_X, 0));
        mTvTotal.setText(DataFormatUtils.formatShopPrice(0.0));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts empty and is filled by dataConversionLocal once the list request
        // returns.
        mAdapter = new ShopCarV1Adapter(activity, new ArrayList<>());
        // Every checked-state change reported by the adapter recomputes counts and requests a new
        // price.
        mAdapter.setOnCheckChangeListener(new CartOnCheckChangeListener(recyclerView, mAdapter) {
            @Override
            public void onCalculateChanged(ICartItem cartItemBean) {
                calculate();
            }
        });
        mAdapter.setShopCarV1Interface(new ShopCarV1Interface() {

            // Only a modified sku triggers a recalculation here. The remove and count callbacks
            // below only rebuild the list.
            @Override
            public void onModifyCartSkuSuccess(List<V2ShoppingCart> dataBean) {
                dataConversionLocal(dataBean);
                calculate();
            }

            @Override
            public void onremoveSkuFromCartSuccess(List<V2ShoppingCart> v2ShoppingCartList) {
                dataConversionLocal(v2ShoppingCartList);
            }

            @Override
            public void onSkuCountAddSuccess(List<V2ShoppingCart> v2ShoppingCartList) {
                dataConversionLocal(v2ShoppingCartList);
            }

            @Override
            public void onskuCountRemoveSkuSuccess(List<V2ShoppingCart> v2ShoppingCartList) {
                dataConversionLocal(v2ShoppingCartList);
            }

            // Lets the adapter request a full reload from the server, which also refreshes the
            // stored list data.
            @Override
            public void refresh() {
                getV1UserShoppingCartList();
            }

        });
        recyclerView.setAdapter(mAdapter);
        registerForContextMenu(recyclerView);
    }


    /**
     * Sets up a white top bar with a black back icon that closes the screen, and a black literal
     * title.
     */
    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topBar);
        topBarManage.setContainerColor(Color.WHITE);
        topBarManage.setLeftBackIcon(true, v -> {
            finish();
        });
        topBarManage.setTitleStyled(true, "购物袋", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
    }


    /**
     * 计算总数和总价, 总折扣价
     */
    private void calculate() {
        // mGroupIds collects the cart ids of checked goods with isDeploy 1, and these are what get
        // priced. checkeds records the checked state per goods row, but only for rows that are
        // unchecked or deployed.
        List<String> mGroupIds = new ArrayList<>();
        List<Boolean> checkeds = new ArrayList<>();
        int count = 0;
        totalCheckedCount = 0;
        totalCount = 0;
        // Select-all starts checked and is cleared by any unchecked goods row. Header and group
        // rows never clear it.
        mCheckBoxAll.setChecked(true);
        if (mAdapter.getData() != null) {
            for (ICartItem mGroup : mAdapter.getData()) {
                // item type 2 = goods
                if (mGroup.getItemType() == 2) {
                    totalCount++;
                    if (mGroup.isChecked()) {
                        GoodsBean childItemBean = (GoodsBean) mGroup;
                        // A checked row whose isDeploy is not 1 is left out of the ids and the
                        // count, but it does not clear select-all.
                        if (childItemBean.getMallV1ShoppingCartList().isDeploy() == 1) {
                            mGroupIds.add(mGroup.getItemId());
                            checkeds.add(true);
                            totalCheckedCount += childItemBean.getGoods_amount();
                        }

                    } else {
                        checkeds.add(false);
                        mCheckBoxAll.setChecked(false);
                    }
                } else {
                    count++;
                }
            }
            // Repeats the unchecked test on the collected states, so select-all ends unchecked if
            // any goods row was unchecked.
            for (int i = 0; i < checkeds.size(); i++) {
                Boolean aBoolean = checkeds.get(i);
                if (!aBoolean) {
                    mCheckBoxAll.setChecked(false);
                }
            }
        }

        // Shows the checked quantity, using the delete label while editing and the settle label
        // otherwise.
        mBtnSubmit.setText(getString(isEditing ? R.string.delete_X : R.string.go_settle_X, totalCheckedCount));
        // Every item increments either totalCount or count, so their sum equals the list size.
        // These branches therefore keep select-all checked exactly when it is still checked after
        // the loop.
        if (mCheckBoxAll.isChecked() && totalCount + count == mAdapter.getData().size()) {
            if (!mCheckBoxAll.isChecked() && totalCount + count == mAdapter.getData().size()) {
                mCheckBoxAll.setChecked(true);
            } else if (mCheckBoxAll.isChecked() && totalCount + count == mAdapter.getData().size()) {
                mCheckBoxAll.setChecked(true);
            } else {
                mCheckBoxAll.setChecked(false);
            }
        } else if (mCheckBoxAll.isChecked() && totalCount + count != mAdapter.getData().size()) {
            mCheckBoxAll.setChecked(false);
        } else {
            mCheckBoxAll.setChecked(false);

        }

        // With nothing priceable checked, the totals are zeroed locally and no request is sent.
        // The banner falls back to the unselected text.
        if (mGroupIds.size() == 0) {
            mTvTotal.setText(DataFormatUtils.formatShopPrice(0.0));
            tv_alldiscountprice_price.setText(getString(R.string.rmb_X, 0.0));
            ll_total_original_price.setVisibility(View.GONE);
            setUnSelectStatusGreetings();
            return;
        }
        // The loading indicator shown here is dismissed in both onCompleted and onError.
        showLoading();
        new HomeAboutBiz(activity).v2CalculateUserShoppingCartChoosePrice(mGroupIds).subscribe(new Subscriber<CalculateV1UserShoppingCartChoosePriceEntity>() {
            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onNext(CalculateV1UserShoppingCartChoosePriceEntity calculateV1UserShoppingCartChoosePriceEntity) {
                if (calculateV1UserShoppingCartChoosePriceEntity.isSuccess()) {

                    // Keeps an open discount dialog in step with the new selection instead of
                    // showing stale figures.
                    if (shopDiscountDescDialog != null && shopDiscountDescDialog.isShowing()) {
                        shopDiscountDescDialog.refresh(calculateV1UserShoppingCartChoosePriceEntity);
                    }
                    calculateV1UserShoppingCartChoosePriceEntity.getData().getAllOriginPrice();
                    // allPayPrice is parsed into the main total. A value that is not numeric makes
                    // Double.parseDouble throw.
                    String discountPrice = calculateV1UserShoppingCartChoosePriceEntity.getData().getAllPayPrice();
                    double totalPrice = Double.parseDouble(discountPrice);
                    // Checked rows with isDeploy 1 but a zero amount leave totalCheckedCount at 0,
                    // so the unselected banner is used.
                    if (totalCheckedCount > 0) {
                        setSelectStatusGreetings(calculateV1UserShoppingCartChoosePriceEntity.getData());
                    } else {
                        setUnSelectStatusGreetings();
                    }

                    mTvTotal.setText(DataFormatUtils.formatShopPrice(totalPrice));

                    String allDiscountPrice = calculateV1UserShoppingCartChoosePriceEntity.getData().getAllDiscountPrice();
                    tv_alldiscountprice_price.setText(DataFormatUtils.formatShopPrice(allDiscountPrice));
                    double discountPriceDouble = Double.parseDouble(allDiscountPrice);
                    // The discount row is shown only for a positive total discount. For example,
                    // "0" or "0.00" hides it.
                    if (discountPriceDouble > 0) {
                        ll_total_original_price.setVisibility(View.VISIBLE);
                        // Each click builds a new dialog from the response captured here, and
                        // stores it so that later responses refresh it.
                        ll_total_original_price.setOnClickListener(v -> {
                            shopDiscountDescDialog = new ShopDiscountDescDialog(activity, calculateV1UserShoppingCartChoosePriceEntity);
                            shopDiscountDescDialog.show();
                            shopDiscountDescDialog.setCancelable(true);
                            shopDiscountDescDialog.setCanceledOnTouchOutside(false);
                            UmAnalyzeUtils.logEvent(activity, "cart.discountDetail");
                        });
                    } else {
                        ll_total_original_price.setVisibility(View.GONE);
                    }
                } else {
                    DToast.showShort(((ErrorsBean) calculateV1UserShoppingCartChoosePriceEntity.getErrors().get(0)).getMessage());
                }
            }
        });

    }

    /**
     * 提交
     */
    private void submitEvent() {
        // In edit mode the button removes the checked rows through the adapter instead of checking
        // out.
        if (isEditing) { // 删除操作
            if (totalCheckedCount == 0) {
                Toast.makeText(activity, "请勾选你要删除的商品", Toast.LENGTH_SHORT).show();
            } else {
                mAdapter.removeChecked();
            }
        } else { // 提交结算
            if (totalCheckedCount == 0) {
                Toast.makeText(activity, "你还没有选择任何商品", Toast.LENGTH_SHORT).show();
            } else {
                // Builds one product bean per checked goods row, taking the price, name, image,
                // ids and count from its cart entry.
                ArrayList<ShopcarProductBean> list = new ArrayList<>();
                for (ICartItem iCartItem : mAdapter.getData()) {
                    if (iCartItem.isChecked()) {
                        if (iCartItem instanceof GoodsBean) {
                            GoodsBean goodsBean = (GoodsBean) iCartItem;
                            MallV1ShoppingCart dataBeanSku = goodsBean.getMallV1ShoppingCartList();
                            String mallSkuMainImg = dataBeanSku.getMallSkuMainImg();
                            String mallSkuId = dataBeanSku.getId();
                            String goods_name = dataBeanSku.getMallSkuFullName();
                            String mallSeriesId = dataBeanSku.getSeriesId();
                            String shoppingCartId = dataBeanSku.getShoppingCartId();

                            String orderPrice;
                            // Same price rule as dataConversionLocal. For example, activity price
                            // "" becomes "0.0", parses to 0, and the sell price "199" is used.
                            // Activity price "159" is used as it is.
                            if (StrUtil.isNotEmpty(dataBeanSku.getActivityPrice())) {
                                orderPrice = dataBeanSku.getActivityPrice();
                            } else {
                                orderPrice = "0.0";
                            }

                            String mallSkuSellPrice = dataBeanSku.getMallSkuSellPrice(); //原价
                            if (Double.parseDouble(orderPrice) == 0.0) {//活动
                                orderPrice = mallSkuSellPrice;
                            }
                            Double price = Double.valueOf(orderPrice);

                            int deploy = goodsBean.getMallV1ShoppingCartList().isDeploy();
                            String mallSkuSmallText = dataBeanSku.getMallSkuSmallText();
                            MallV1ShoppingCartListBean bean = new MallV1ShoppingCartListBean(goods_name, mallSkuId, mallSeriesId, shoppingCartId, String.valueOf(dataBeanSku.getShoppingCartSkuCount()), mallSkuMainImg, String.valueOf(price), mallSkuSmallText,
                                    dataBeanSku.getSkuV1Activity());
                            ShopcarProductBean shopcarProductBean = new ShopcarProductBean(true, bean);
                            // Rows with deploy 0 are dropped here, while calculate only counts
                            // rows whose isDeploy is 1.
                            if (deploy != 0) {
                                list.add(shopcarProductBean);

                            }
                        }
                    }
                }
                // The order request needs only the count and id of each product, taken from the
                // product beans built above.
                List<BuySkuListRequest.BuySkuListBean> buySkuListBeans = new ArrayList<>();
                for (ShopcarProductBean bean : list) {
                    String shoppingCartSkuCount = bean.getItemsBean().getShoppingCartSkuCount();
                    String id = bean.getItemsBean().getId();
                    BuySkuListRequest.BuySkuListBean skuListBean = new BuySkuListRequest.BuySkuListBean(shoppingCartSkuCount, id);
                    buySkuListBeans.add(skuListBean);
                }
                // The checkout screen gets both the request list and the full product list. The
                // analytics below run after it is started.
                NewPayOrderActivity.start(activity, buySkuListBeans, list, 0, null);
                // The analytics values come from the displayed text. Everything up to and
                // including the first "¥" is cut off, so "¥199.00" becomes "199.00".
                String originalPrice = mTvTotal.getText().toString();
                String discountPrice = tv_alldiscountprice_price.getText().toString();
                if (originalPrice.contains("¥")) {
                    originalPrice = originalPrice.substring(originalPrice.indexOf("¥") + 1);
                }
                if (discountPrice.contains("¥")) {
                    discountPrice = discountPrice.substring(discountPrice.indexOf("¥") + 1);
                }
                // The event is logged only when both the total and the discount text are non-empty
                // after stripping.
                if (!TextUtils.isEmpty(originalPrice) && !TextUtils.isEmpty(discountPrice)) {
                    UmAnalyzeUtils.logEvent(activity, "cart.placeOrder", UmAnalyzeUtils.generateUmParams(Pair.create("OrderPrice", originalPrice), Pair.create("Discount", discountPrice)));
                }
            }
        }
    }

    /**
     * 本地数据转换
     */
    private void dataConversionLocal(List<V2ShoppingCart> data) {
        // Rebuilds adapter items from server data. New rows start checked, and rows whose id
        // matches an existing row keep that row's checked state.
        if (data == null || data.isEmpty()) {
            dismissLoading();
        }
        // Every goods row from one conversion gets the same timestamp.
        long callApiTime = System.currentTimeMillis();
        // keep the current items to carry over their checked state
        List<ICartItem> currentGoodsList = mAdapter.getData();
        ArrayList<ICartItem> results = new ArrayList<>();
        // add header
        results.add(new NormalBean());
        // The empty case sets an empty list, without the header, so the adapter size becomes 0.
        // setUnSelectStatusGreetings uses that size to hide the banner.
        if (data == null || data.size() == 0) {
            ll_shop_car_emptyview_layout.setVisibility(View.VISIBLE);
            mAdapter.setNewData(new ArrayList<>());
        } else {
            ll_shop_car_emptyview_layout.setVisibility(View.GONE);
            // Each server entry becomes an optional group row, followed by its goods rows. The
            // entry index i becomes each child's group id.
            for (int i = 0; i < data.size(); i++) {
                V2ShoppingCart item = data.get(i);
                ActivityAndRelationDto activityV1Data = item.getActivityAndRelationDto();
                List<MallV1ShoppingCart> listDataBean = item.getMallV1ShoppingCartList();

                // Entries without activity data add no group row, and their goods follow directly
                // after the previous rows.
                if (activityV1Data != null) {
                    GroupBean mGroup = new GroupBean();
                    mGroup.setActivityAndRelationDto(activityV1Data);
                    // This reads the first sku of the entry. A group that has an activity but a
                    // null or empty sku list gets no current time.
                    if (listDataBean != null && !listDataBean.isEmpty()) {
                        mGroup.setCurrentTime(listDataBean.get(0).getCurrentTime());
                    }
                    mGroup.setItemType(1);
                    results.add(mGroup);
                }

                if (listDataBean != null) {
                    for (MallV1ShoppingCart sku : listDataBean) {
                        GoodsBean child = new GoodsBean();
                        child.setGoods_name(sku.getMallSkuFullName());
                        child.setItemType(2);
                        child.setItemId(sku.getShoppingCartId());

                        // The activity price is used when it is present and non-zero. Otherwise
                        // the sell price is used. Either value must parse as a double, or the
                        // conversion throws.
                        String orderPrice;
                        if (StrUtil.isNotEmpty(sku.getActivityPrice())) {
                            orderPrice = sku.getActivityPrice();
                        } else {
                            orderPrice = "0.0";
                        }
                        String mallSkuSellPrice = sku.getMallSkuSellPrice(); //原价
                        if (Double.parseDouble(orderPrice) == 0.0) {//活动
                            orderPrice = mallSkuSellPrice;
                        }
                        double price = Double.parseDouble(orderPrice);
                        child.setGoods_price(price);
                        // The member price is set only when the server sends a non-empty value, so
                        // otherwise the row keeps its default.
                        String joinMemberPrice = sku.getJoinMemberPrice();
                        if (StrUtil.isNotEmpty(joinMemberPrice)) {
                            child.setJoinMemberPrice(Double.parseDouble(joinMemberPrice));
                        }
                        child.setGroupId(i);
                        // The cart count must be an integer string. Otherwise Integer.parseInt
                        // throws and the list is not rebuilt.
                        child.setGoods_amount(Integer.parseInt(sku.getShoppingCartSkuCount()));
                        child.setMallV1ShoppingCartList(sku);
                        child.setChecked(true);
                        child.setCallApiTime(callApiTime);
                        results.add(child);
                    }
                }
            }
            // Old rows with a null id are skipped. equalsIgnoreCase returns false for a new row
            // with a null id, so such rows stay checked.
            if (currentGoodsList != null && currentGoodsList.size() > 0) {
                for (ICartItem oldItem : currentGoodsList) {
                    for (ICartItem newItem : results) {
                        if (oldItem.getItemId() != null && oldItem.getItemId().equalsIgnoreCase(newItem.getItemId())) {
                            newItem.setChecked(oldItem.isChecked());
                        }
                    }
                }
            }
            mAdapter.setNewData(results);
        }
    }

    /**
     * Fills the membership banner from the price response while goods are selected. The banner is
     * shown only for users whose list data has isFeeGrade false and when the response has a
     * greetings object.
     */
    private void setSelectStatusGreetings(CalculateV1UserShoppingCartChoosePriceEntityData dataBean) {
        if (rqV1UserShoppingCartListEntityData != null) {
            boolean feeGrade = rqV1UserShoppingCartListEntityData.isFeeGrade();
            GreetingsDto greetingsDto = dataBean.getGreetingsDto();
            if (!feeGrade && greetingsDto != null) {
                blackCardShoppingCartReminderPriceView.setVisibility(View.VISIBLE);

                // The prompt button appears when either the saving coupon or the saving price is
                // positive. Both strings must parse as doubles.
                if (Double.parseDouble(dataBean.getFeeGradeChooseSavingCoupon()) > 0
                        || Double.parseDouble(dataBean.getFeeGradeChooseSavingPrice()) > 0) {
                    blackCardShoppingCartReminderPriceView.setPromptButtonVisibility(true, () -> {
                        DialogBlackCardNotJoinedSaveMoney dialog = new DialogBlackCardNotJoinedSaveMoney(activity,
                                DataFormatUtils.formatShopPrice(dataBean.getFeeGradeChooseSavingCoupon()),
                                DataFormatUtils.formatShopPrice(dataBean.getFeeGradeChooseSavingPrice()));

                        dialog.setCancelable(false);
                        dialog.show();
                        Pair pair = Pair.create("SKUAmount", String.valueOf(totalCheckedCount));
                        UmAnalyzeUtils.logEvent(activity, "cart.bcDiscountInfo", UmAnalyzeUtils.generateUmParams(pair));
                        return null;
                    });
                } else {
                    blackCardShoppingCartReminderPriceView.setPromptButtonVisibility(false, () -> {
                        return null;
                    });
                }

                // The "@@" placeholder in the right-hand text is replaced by the formatted extra
                // amount.
                String replaceStr = greetingsDto.getGreetingsRight().replace("@@", DataFormatUtils.formatShopPrice(greetingsDto.getExtraAmount()));
                blackCardShoppingCartReminderPriceView.updateContent(replaceStr, greetingsDto.getGreetingsLeft(), greetingsDto.getGreetingsBgImg(), true);
                // In this selected state the button opens the member center with the black card
                // grade code.
                blackCardShoppingCartReminderPriceView.setRightBtnClick(() -> {
                    MemberCenterActivity.start(activity, MemberShipGrade.BLACK_CARD.getCode());
                    UmAnalyzeUtils.logEvent(activity, "cart.msg");
                    return null;
                });
            } else {
                // Hidden when the user has fee grade or the response has no greetings. Nothing
                // changes while the list data is still null.
                blackCardShoppingCartReminderPriceView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fills the banner from the list response's own greetings when nothing priceable is selected.
     * The prompt button is always hidden here.
     */
    private void setUnSelectStatusGreetings() {
        // Any non-empty list includes the header row, so only the empty-cart case hides the banner
        // here.
        if (mAdapter.getData().size() > 0) {
            if (rqV1UserShoppingCartListEntityData != null) {
                boolean feeGrade = rqV1UserShoppingCartListEntityData.isFeeGrade();
                GreetingsDto mallV2IntegralMemberGreetingsDto = rqV1UserShoppingCartListEntityData.getMallV2IntegralMemberGreetingsDto();
                // If the user has fee grade or there is no greetings object, the banner keeps its
                // current visibility and content.
                if (!feeGrade && mallV2IntegralMemberGreetingsDto != null) {
                    blackCardShoppingCartReminderPriceView.setVisibility(View.VISIBLE);
                    blackCardShoppingCartReminderPriceView.setPromptButtonVisibility(false, () -> {
                        return null;
                    });
                    String replaceStr = mallV2IntegralMemberGreetingsDto.getGreetingsRight().replace("@@", DataFormatUtils.formatShopPrice(mallV2IntegralMemberGreetingsDto.getExtraAmount()));
                    blackCardShoppingCartReminderPriceView.updateContent(replaceStr, mallV2IntegralMemberGreetingsDto.getGreetingsLeft(), mallV2IntegralMemberGreetingsDto.getGreetingsBgImg(), false);
                    blackCardShoppingCartReminderPriceView.setRightBtnClick(() -> {
                        // Unlike the selected state, this opens the member center without a grade
                        // code.
                        startActivity(new Intent(activity, MemberCenterActivity.class));
                        return null;
                    });
                }
            }
        } else {
            blackCardShoppingCartReminderPriceView.setVisibility(View.GONE);
        }
    }

}
