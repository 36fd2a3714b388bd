/*
 * Lets the user choose from the products a warranty coupon applies to and shows the discounted
 * total. initView reads the coupon, its product-id JSON and its use count from the fragment
 * arguments; initData requests those products. The response builds the adapter, which then calls
 * back through ActionInterface whenever a selection or quantity changes. chagePrice, doCalculate
 * and doBuyNum sum price times count over the chosen products, and calculateResult applies the
 * coupon to a capped number of units and updates the footer. delList is shared working state that
 * each calculation and the checkout step refill with the currently chosen products.
 */
package com.dorrefen.foreoasianapp.shop.warrantyinfo.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.PWApprovalProcessActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.MallSkuListByIdListReqDto;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.bean.SkuListByIdListBean;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderActivity;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

/**
 * 可使用该质保券购买的商品
 */

public class WarrantyNewShopListFragment extends BaseFragment implements WarrantyNewShopListAdapter.ActionInterface {
    /**
     * Refreshed from the adapter only in the select-all handler.
     */
    private List<ShopcarProductBean> list = new ArrayList<>();
    /**
     * The most recent set of chosen products; getCanUseSkuProducts reads whatever was stored here
     * last.
     */
    private List<ShopcarProductBean> delList;
    RecyclerView re_view;

    TextView go_pay, pay_price;
    private WarrantyNewShopListAdapter warrantyNewShopListAdapter;
    /**
     * A JSON array of product ids held as a string; it is read from the arguments and parsed in
     * mallSkuListByIdList.
     */
    private String couponEffectDetail; //适用商品
    CheckBox allCheckBox;
    /**
     * The total quantity of chosen units, written by chagePrice.
     */
    private int maxBuyNum;
    /**
     * Parsed with Integer.valueOf on every calculateResult call; a null or non-numeric value
     * throws there.
     */
    private String couponEffectCount; //次数
    TextView original_price;
    private CouponListItemBean mallUserCouponDto;
    /**
     * The rounded pre-discount total, shown struck through as the original price.
     */
    private double mMoney;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_warranty_new_shoplist;
    }

    @Override
    public void initData() {
        // Without the id list there is nothing to request, so the screen closes after showing a
        // toast.
        if (TextUtils.isEmpty(couponEffectDetail)) {
            DToast.showShort("未获取到相关信息");
            activity.finish();
        } else {
            mallSkuListByIdList(couponEffectDetail);
        }

        // Relies on initView having assigned allCheckBox. A click sets every product's chosen flag
        // to the box's new state, then setData recomputes the totals and redraws the rows.
        allCheckBox.setOnClickListener(view -> {
            if (warrantyNewShopListAdapter == null) {
                return;
            }
            list = warrantyNewShopListAdapter.getList();
            Logger.d("list===" + list.size());
            boolean checked = allCheckBox.isChecked();
            if (checked) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoosed(true);
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoosed(false);
                }
            }
            // setData stores the same list reference again, so nothing is copied; it also runs
            // doCalculate, doBuyNum and calculateResult.
            warrantyNewShopListAdapter.setData(list, mallUserCouponDto);

        });


    }

    /**
     * Recomputes the totals from the adapter's chosen products. For 100.00 × 1 and 50.50 × 2, the
     * price is 201.0 and the count is 3, and both go to calculateResult.
     */
    @Override
    public void chagePrice() {

        double price = 0.0;
        int num = 0;
        delList = warrantyNewShopListAdapter.getChoosedData();
        for (ShopcarProductBean mallV1ShoppingCartListBeanData : delList) {
            // The price string is trimmed before parsing so that surrounding spaces do not cause
            // an exception.
            double mallSkuOriginPrice = Double.valueOf(mallV1ShoppingCartListBeanData.getItemsBean().getMallSkuOriginPrice().trim());
            int shoppingCartSkuCount = Integer.parseInt(mallV1ShoppingCartListBeanData.getItemsBean().getShoppingCartSkuCount());
            double multiply = mallSkuOriginPrice * shoppingCartSkuCount;
            num = num + shoppingCartSkuCount;
            price += multiply;
        }
        maxBuyNum = num;
        calculateResult(price, num);

    }

    @Override
    public void setAllCheckBoxStatus(boolean booleans) {
        allCheckBox.setChecked(booleans);
    }

    /**
     * Uses rawSumPrice only for the struck-through original price. To apply the coupon, it fetches
     * the chosen products and their counts from the adapter again.
     */
    @Override
    public void calculateResult(double rawSumPrice, int selectedCount) {
        go_pay.setText("去结算（" + selectedCount + ")");
        // Rounds to cents: 201.004 × 100 is 20100.4, Math.round gives 20100, and dividing by 100
        // gives 201.0.
        double sumPrice = (double)Math.round(rawSumPrice*100)/100;
//        原价格
        this.mMoney = sumPrice;
        int effectCount = Integer.valueOf(couponEffectCount);

        double priceByCoupon = sumPrice;
        // 以当前选中的商品计算优惠
        delList = warrantyNewShopListAdapter.getChoosedData();
        // Sorts in the beans' natural order, which decides which units the coupon covers first
        // when it cannot cover them all.
        Collections.sort(delList);
        if (delList.size() == 0) {
            Logger.d("没有符合系列券使用的产品");
        }
//        按照商品实际的个数算
        int totalCount = 0;
        for (ShopcarProductBean mallV1ShoppingCartListBeanData : delList) {
            int shoppingCartSkuCount = Integer.parseInt(mallV1ShoppingCartListBeanData.getItemsBean().getShoppingCartSkuCount());
            totalCount += shoppingCartSkuCount;
        }

        // Limits the coupon's uses to the units actually chosen; with 5 uses and 3 units,
        // effectCount becomes 3.
        if (totalCount <= effectCount) {
            effectCount = totalCount;
        }

        // Walks the products in sorted order and spends the remaining uses on as many units of
        // each as possible, until the uses run out.
        for (ShopcarProductBean mallV1ShoppingCartListBeanData : delList) {
            if (effectCount <= 0) {
                break;
            }
            double mallSkuSellPrice = Double.parseDouble(mallV1ShoppingCartListBeanData.getItemsBean().getMallSkuOriginPrice());
            Logger.d("mallSkuSellPrice：" + mallSkuSellPrice);
            int shoppingCartSkuCount = Integer.valueOf(mallV1ShoppingCartListBeanData.getItemsBean().getShoppingCartSkuCount());
            Logger.d("shoppingCartSkuCount：" + shoppingCartSkuCount);
            int coveredCount = effectCount <= shoppingCartSkuCount ? effectCount : shoppingCartSkuCount;

            Logger.d("effectCountTnmp：" + coveredCount);
            // couponTypeEffect is the percentage still paid. With "80", discountRate is 0.2, so
            // each covered unit priced at 100.00 takes 20.00 off.
            double discountPercent = 100 - Double.parseDouble(this.mallUserCouponDto.getCouponTypeEffect());
            double discountRate = discountPercent / 100;
            // For example, two units at 100.00 with one use and an effect of "80" give 200.00 −
            // 100.00 × 0.2 × 1 = 180.00.
            priceByCoupon = priceByCoupon - mallSkuSellPrice * discountRate * coveredCount;


            Logger.d("priceByCoupon：" + priceByCoupon);
            effectCount = effectCount - coveredCount;

        }


        //原价
        original_price.setText("(¥" + DataFormatUtils.getTwoDecimal(mMoney) + ")");
        // The original price line is hidden only when the discounted total is exactly zero, for
        // example when nothing is chosen.
        if (priceByCoupon != 0.0) {
            original_price.setVisibility(View.VISIBLE);
        } else {
            original_price.setVisibility(View.GONE);
        }
        pay_price.setText("" + DataFormatUtils.getTwoDecimal(priceByCoupon));

    }

    /**
     * Keeps the chosen products whose item id appears in the coupon's couponEffectDetail JSON
     * list, parsing that JSON again for every product. It reads delList, so the result reflects
     * delList's last refill.
     */
    private ArrayList<ShopcarProductBean> getCanUseSkuProducts(CouponListItemBean couponListItemBean) {
        ArrayList<ShopcarProductBean> validProducts = new ArrayList<>();
        for (ShopcarProductBean product : delList) {
            String couponEffectDetail = couponListItemBean.getCouponEffectDetail();
            List<String> skuIds = new Gson().fromJson(couponEffectDetail, new TypeToken<List<String>>() {
            }.getType());
            if (skuIds.contains(product.getItemsBean().getId())) {
                validProducts.add(product);
            }
        }
        return validProducts;
    }

    /**
     * 去结算：勾选的商品中本质保券可用的，带着质保券进入下单（与单行的立即购买同一路径）
     */
    public void onViewClicked() {
        if (warrantyNewShopListAdapter == null) {
            return;
        }
        // Refills delList with the current choices before getCanUseSkuProducts filters it. If
        // nothing is chosen, a toast is shown and checkout is not opened.
        delList = warrantyNewShopListAdapter.getChoosedData();
        if (delList.size() == 0) {
            DToast.showShort("您还没有选择商品哦");
            return;
        }
        PayOrderActivity.start(activity, getCanUseSkuProducts(mallUserCouponDto), 3, mallUserCouponDto);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void initView() {
        initViewField();
        initTitle();

        // The arguments must carry these three keys; couponEffectCount in particular is parsed in
        // every price calculation.
        Bundle arguments = getArguments();
        couponEffectDetail = arguments.getString("couponEffectDetail");
        couponEffectCount = arguments.getString("couponEffectCount");
        mallUserCouponDto = (CouponListItemBean) arguments.getSerializable("couponListItemBean");
        // The strike-through marks the original price as the amount before the discount.
        original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


    }

    private void initViewField() {
        re_view = (RecyclerView) findViewById(R.id.re_view);
        go_pay = (TextView) findViewById(R.id.go_pay);
        pay_price = (TextView) findViewById(R.id.tv_shold_pay_price);
        allCheckBox = (CheckBox) findViewById(R.id.all_check_box);
        original_price = (TextView) findViewById(R.id.original_price);
    }


    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        topBar.setBackgroundResource(R.color.white);
        TopBarManager topBarManage = new TopBarManager(activity, topBar);
        topBarManage.setLeftBackIcon(true, view -> activity.onBackPressed());
        topBarManage.setTitleStyled(true, "质保券可用商品", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();

        topBarManage.setRightButton(false, getResources().getDrawable(R.drawable.icon_customerservice, null), "", (View view) -> ZhiChiHelper.startSobotChat(activity));
        topBarManage.setSecondRightButtonVisible(false);
        topBarManage.setSecondRightButton(false, getResources().getDrawable(R.drawable.icon_warrantyclaim_quality, null), "",
                view -> WarrantyNewShopListFragment.this.startActivity(new Intent(activity, PWApprovalProcessActivity.class)));


    }

    /**
     * Builds a single-column vertical grid and a new adapter on each call. The host must be set
     * before setData, because setData calls back into it immediately.
     */
    private void initRecycleView(RecyclerView view, List<ShopcarProductBean> data, CouponListItemBean mallUserCouponDto) {
        view.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        view.setLayoutManager(layoutManager);
        warrantyNewShopListAdapter = new WarrantyNewShopListAdapter(activity);
        view.setAdapter(warrantyNewShopListAdapter);
        warrantyNewShopListAdapter.setActionInterface(this);
        warrantyNewShopListAdapter.setData(data, mallUserCouponDto);

    }

    public void mallSkuListByIdList(String skuIdListStr) {
        // Parses the id JSON string into a list for the request body.
        List<String> validIds = GsonUtil.GsonToList(skuIdListStr, String.class);
        showLoading();
        MallSkuListByIdListReqDto mallSkuListByIdListReqDto = new MallSkuListByIdListReqDto(validIds);
        Logger.d("mallSkuListByIdListReqDto" + mallSkuListByIdListReqDto.toString());
        // Sends the request with the current user's token; the loading indicator is dismissed in
        // onCompleted or onError.
        new HomeAboutBiz(activity).mallSkuListByIdList(UserManager.getInstance().getToken(), mallSkuListByIdListReqDto).subscribe(new Subscriber<SkuListByIdListBean>() {
            @Override
            public void onCompleted() {
                dismissLoading();
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();

                Logger.d("请求出错=====>" + e.toString());
            }

            @Override
            public void onNext(SkuListByIdListBean shopListBean) {
                if (shopListBean.isSuccess()) {
                    Logger.d("请求成功=====>" + shopListBean.toString());
                    Logger.d("entity.getData()=====>" + shopListBean.getData().toString());
                    ArrayList<ShopcarProductBean> shopcarProductBeans = new ArrayList<>();
                    List<MallV1ShoppingCartListBean> data = shopListBean.getData();
                    for (MallV1ShoppingCartListBean mallV1ShoppingCartListBean : data) {
                        // Every fetched product starts unchosen with a count of "1", so the first
                        // totals are zero.
                        mallV1ShoppingCartListBean.setShoppingCartSkuCount("1");
                        shopcarProductBeans.add(new ShopcarProductBean(false, mallV1ShoppingCartListBean));
                    }
                    // The adapter is created only once data arrives. Until then
                    // warrantyNewShopListAdapter is null, which the select-all and checkout
                    // handlers check for.
                    initRecycleView(re_view, shopcarProductBeans, mallUserCouponDto);

                } else {
                    // Reads only the first entry of getErrors for the toast and the log.
                    DToast.showShort(shopListBean.getErrors().get(0).getMessage());
                    Logger.d("请求获取数据失败=====>" + shopListBean.getErrors().get(0).getMessage());
                }
            }
        });
    }

    @Override
    public void addGoods(int mallSkuId, int doBuyNum) {

    }

    /**
     * Sums price × count over the chosen products only, even though the whole list is passed. A
     * chosen 30.00 × 2 and an unchosen 10.00 × 1 give 60.0.
     */
    @Override
    public double doCalculate(List<ShopcarProductBean> listToOut) {
        double price = 0.0;
        for (ShopcarProductBean mallV1ShoppingCartListBeanData : listToOut) {
            double mallSkuOriginPrice = Double.valueOf(mallV1ShoppingCartListBeanData.getItemsBean().getMallSkuOriginPrice().trim());
            int shoppingCartSkuCount = Integer.parseInt(mallV1ShoppingCartListBeanData.getItemsBean().getShoppingCartSkuCount());
            double multiply = mallSkuOriginPrice * shoppingCartSkuCount;

            if (mallV1ShoppingCartListBeanData.isChoosed()) {
                price += multiply;
            }
        }
        return price;
    }


    /**
     * Adds up the counts of the chosen products; chosen counts of 2 and 1 give 3.
     */
    @Override
    public int doBuyNum(List<ShopcarProductBean> listToOut) {
        int num = 0;
        for (ShopcarProductBean mallV1ShoppingCartListBeanData : listToOut) {
            if (mallV1ShoppingCartListBeanData.isChoosed()) {
                num += Integer.valueOf(mallV1ShoppingCartListBeanData.getItemsBean().getShoppingCartSkuCount());
            }

        }
        return num;
    }


}
