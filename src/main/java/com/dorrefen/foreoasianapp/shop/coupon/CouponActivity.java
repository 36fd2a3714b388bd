/*
 * Hosts the coupon wallet screen and returns a chosen coupon to the caller. onCreate reads the
 * launch extras, stores the cart products in shared preferences when present, sets up the title
 * bar, adds CouponFragment once and logs an analytics event. The list adapter calls returnCoupon
 * through ItemClickCallBack, which puts the coupon on the launching intent, sets the result and
 * closes the screen.
 */
package com.dorrefen.foreoasianapp.shop.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.BuySkuListRequest;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.coupon.adapter.CouponAdapter;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity implements CouponAdapter.ItemClickCallBack {
    private boolean couponFlag;
    private boolean isGiftCoupon;
    private boolean fromNewOrderFlag;
    private ArrayList<ShopcarProductBean> shopcarProductList;
    private ArrayList<CouponListItemBean> userCouponList;
    private ArrayList<BuySkuListRequest.BuySkuListBean> buySkuList;
    /**
     * Result code sent back with the chosen coupon, so the caller has to check for 20.
     */
    private int CODE_COUPON = 20;
    private double allPrice;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // When the caller leaves an extra out, couponFlag defaults to true, the other booleans to
        // false, and allPrice and flag to 0.
        couponFlag = getIntent().getBooleanExtra("couponFlag", true);
        isGiftCoupon = getIntent().getBooleanExtra("isGiftCoupon", false);
        fromNewOrderFlag = getIntent().getBooleanExtra("fromNewOrderFlag", false);
        allPrice = getIntent().getDoubleExtra("allPrice", 0);
        flag = getIntent().getIntExtra("flag", 0);
        shopcarProductList = (ArrayList<ShopcarProductBean>) getIntent().getSerializableExtra("shopcarProductList");
        userCouponList = (ArrayList<CouponListItemBean>) getIntent().getSerializableExtra("userCouponList");
        buySkuList = (ArrayList<BuySkuListRequest.BuySkuListBean>) getIntent().getSerializableExtra("buySkuList");
        if (shopcarProductList != null){
            // CouponFragment writes fetched coupons under this same key, so whichever write
            // happens last is the one kept.
            SPrefUtil.setDataList("COUPT_DATA_LOCAL_LIST",shopcarProductList);
            Logger.d("COUPT_DATA_LOCAL_LIST_ACTINVITY"+shopcarProductList.size());
        }

        initTitle();
        addFragment();
        reportEnterCoupon();
    }

    private void reportEnterCoupon() {
        UmAnalyzeUtils.logEvent(activity, "coupon.enter");
    }

    private void initTitle() {
        View topBarLayout = findViewById(R.id.topBar);
        TopBarManager mTopBarManage = new TopBarManager(activity, topBarLayout);
        TextView rightTextView = topBarLayout.findViewById(R.id.rightTextView);
        mTopBarManage.setLeftBackIcon(true, view -> onBackPressed());
        mTopBarManage.setTitleStyled(true, "卡券包", getResources().getColor(R.color.black));
        mTopBarManage.setLeftBackBlack();
    }

    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment, so a second one is not stacked on top.
        if (fragmentManager.findFragmentById(R.id.add_fg) != null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragmentManager.executePendingTransactions();
        // The fragment receives these values as arguments, but its list settings are read from
        // this activity's intent.
        transaction.add(R.id.add_fg, CouponFragment.newInstance(couponFlag,flag,allPrice,isGiftCoupon,shopcarProductList,userCouponList,fromNewOrderFlag,buySkuList));
        transaction.commit();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    public void returnCoupon(CouponListItemBean data) {
        // The launching intent is reused, so the result also carries every extra this screen was
        // opened with.
        Intent intent = getIntent();
        intent.putExtra("coupon",data);
        // setResult comes before finish so the result is delivered when the screen closes.
        setResult(CODE_COUPON,intent);

        finish();
        Logger.d("returnCoupon:"+data.toString());
    }
}
