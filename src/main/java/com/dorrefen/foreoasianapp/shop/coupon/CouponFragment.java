/*
 * Shows the coupon list inside CouponActivity in one of two modes, chosen by fromNewOrderFlag.
 * From a new order, it asks the settle-page service which of the user's coupons fit the SKUs being
 * bought; otherwise CouponPresenter loads the full list and calls back getCouponList or
 * showErrorView. setupRecyclerView, run from onCreateView, reads the settings from the host
 * activity's intent, so initData depends on it having run first. The list reloads on every resume
 * after the first pause, and when the empty view's button is tapped.
 */
package com.dorrefen.foreoasianapp.shop.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.BuySkuListRequest;
import com.dorrefen.foreoasianapp.bean.MallV1SettlePageEntity;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.databinding.FragmentCouponBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.coupon.adapter.CouponAdapter;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class CouponFragment extends BaseFragment implements CouponContract.View {

    private CouponPresenter presenter;

    private CouponViewModule module;

    private FragmentCouponBinding binding;

    private CouponAdapter adapter;
    private boolean fromNewOrderFlag;
    private ArrayList<ShopcarProductBean> shopcarProductList;
    private ArrayList<CouponListItemBean> userCouponList;
    /**
     * Stays true until the first pause, so the first resume does not start a second load.
     */
    private boolean isFirstInto = true;
    private ArrayList<BuySkuListRequest.BuySkuListBean> buySkuList;

    @Override
    public int getContentLayout() {
        // The layout is inflated by onCreateView through data binding, not through a resource id
        // returned here.
        return 0;
    }

    @Override
    public void initData() {

        // Read again from the intent on every load.
        buySkuList = (ArrayList<BuySkuListRequest.BuySkuListBean>) getActivity().getIntent().getSerializableExtra("buySkuList");

        // A new-order screen without SKUs loads nothing and leaves the rows as they were.
        if (fromNewOrderFlag) {
            if (buySkuList != null && buySkuList.size() > 0) {
                getInitOrderData();
            }
        } else {
            getPresenter().getCouponList();
        }



    }

    @Override
    public void initView() {
        // The retry button runs the same load as the first display.
        findViewById(R.id.tv_empty_btn).setOnClickListener(view -> {
            initData();
        });
    }

    public static CouponFragment newInstance(boolean couponFlag, int flag, double allPrice, boolean isGiftCoupon, ArrayList<ShopcarProductBean> shopcarProductList, ArrayList<CouponListItemBean> userCouponList, boolean fromNewOrderFlag, ArrayList<BuySkuListRequest.BuySkuListBean> buySkuList) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("couponFlag", couponFlag);
        bundle.putBoolean("fromNewOrderFlag", fromNewOrderFlag);
        bundle.putInt("flag", flag);
        bundle.putDouble("allPrice", allPrice);
        bundle.putBoolean("isGiftCoupon", isGiftCoupon);
        bundle.putSerializable("shopcarProductList", shopcarProductList);
        bundle.putSerializable("userCouponList", userCouponList);
        bundle.putSerializable("buySkuList", buySkuList);
       fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created on first use and reused after that.
     */
    protected CouponContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CouponPresenter(activity, this);
        }
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, null, false);
        // The root is stored in contentView as well as returned, and the model is bound before the
        // list is set up.
        contentView = binding.getRoot();
        module = new CouponViewModule(activity);
        binding.setModel(module);
        setupRecyclerView(binding.sellerOrderStoreRecycler);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstInto)
            initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirstInto = false;
    }

    private void setupRecyclerView(MyRecyclerView sellerOrderStoreRecycler) {
        sellerOrderStoreRecycler.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL, false));
        boolean couponFlag = activity.getIntent().getBooleanExtra("couponFlag", true);
        boolean isGiftCoupon = activity.getIntent().getBooleanExtra("isGiftCoupon", false);
        fromNewOrderFlag = activity.getIntent().getBooleanExtra("fromNewOrderFlag", false);
        shopcarProductList = (ArrayList<ShopcarProductBean>) activity.getIntent().getSerializableExtra("shopcarProductList");
        userCouponList = (ArrayList<CouponListItemBean>) activity.getIntent().getSerializableExtra("userCouponList");
        double allPrice = activity.getIntent().getDoubleExtra("allPrice", 0);
        int flag = activity.getIntent().getIntExtra("flag", 0);
        // Only a flag of 3 passes true as the adapter's second argument; any other flag, including
        // the default 0, passes false.
        adapter = new CouponAdapter(activity, flag==3, couponFlag,allPrice,isGiftCoupon,shopcarProductList,userCouponList,fromNewOrderFlag);
        sellerOrderStoreRecycler.setAdapter(adapter);
        sellerOrderStoreRecycler.setHasFixedSize(true);
        sellerOrderStoreRecycler.setEmptyViewOnly(binding.layoutEmpty.getRoot());
        sellerOrderStoreRecycler.setErrorViewView(binding.layoutError.getRoot());
    }

    @Override
    public void showErrorView() {
        // Rows are cleared before the error view shows, so stale coupons do not remain behind it.
        adapter.updateData(new ArrayList<>());
        binding.sellerOrderStoreRecycler.showErrorView();
    }

    @Override
    public void getCouponList(List<CouponListItemBean> data) {
        // A null list is ignored and the rows on screen stay. A non-null list, even an empty one,
        // replaces them and is cached under the key CouponActivity also writes.
        if (data != null) {

            SPrefUtil.setDataList("COUPT_DATA_LOCAL_LIST",data);
            Logger.d("COUPT_DATA_LOCAL_LIST_COUPON"+data.size());
            adapter.updateData(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 获取确认订单初始数据
    private void getInitOrderData() {
        // The loading indicator stays until onCompleted or onError closes it.
        showLoading();
        BuySkuListRequest buySkuListRequest = new BuySkuListRequest(buySkuList);
        new HomeAboutBiz(activity).v2MallSettlePage(buySkuListRequest)
                .subscribe(new Observer<MallV1SettlePageEntity>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(MallV1SettlePageEntity mallV1ActivityPageEntity) {

                        // A successful response with data replaces the rows with that order's
                        // usable coupons. Otherwise the first error is shown, or the request error
                        // when the reply carries none.
                        if (mallV1ActivityPageEntity.isSuccess() && mallV1ActivityPageEntity.getData() != null) {
                            Logger.d("mallV1ActivityPageEntity" + mallV1ActivityPageEntity.toString());
                            adapter.updateDataToCoupon(mallV1ActivityPageEntity.getData().getUserCouponList());

                        }else
                        if (mallV1ActivityPageEntity.getErrors() == null || mallV1ActivityPageEntity.getErrors().isEmpty()){
                            DToast.showLong(R.string.request_error);
                        }else
                        if ("skuNotExistErr".equals(mallV1ActivityPageEntity.getErrors().get(0).getCode())){
                            // Only a missing-SKU error calls finish after showing its message; any
                            // other error leaves the screen open.
                            DToast.showShort(mallV1ActivityPageEntity.getErrors().get(0).getMessage());
                            finish();
                        }else{
                            DToast.showShort(mallV1ActivityPageEntity.getErrors().get(0).getMessage());
                        }
                    }
                });

    }
}
