/*
 * Builds the order confirmation screen. It reads the chosen products, flag, coupon and activity
 * data from the host activity's intent, totals the price, loads the user's default address and
 * best coupon, and submits the order through the presenter. The flag picks both the pricing rule
 * and which presenter call creates the order. Address, coupon and invoice screens are opened for
 * result, and their answers come back through onActivityResult, which updates fields and the
 * data-binding model. The model holds the money, product list and current coupon, and the submit
 * handler reads the coupon back from it. Payment starts in showPop, whose chosen way is passed to
 * the presenter's createPay.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.databinding.ShopcarFragmentPayOrderBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerActivity;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressActivity;
import com.dorrefen.foreoasianapp.shop.bean.CouponBean;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.OrderInvoiceDto;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBody;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnAddressListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.shop.invoice.InvoiceActivity;
import com.dorrefen.foreoasianapp.shop.order.view.EShopOrderListActivity;
import com.dorrefen.foreoasianapp.shop.orderpay.adapter.PayOrderItemAdapter;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves both as the presenter's view and as the model's click handler for the address, coupon and
 * invoice rows.
 */
public class PayOrderFragment extends BaseFragment implements PayOrderContract.View, PayOrderVModel.PayOrderAction {

    /**
     * Request and result code pair for the address screen; onActivityResult only accepts an
     * address when both are 10.
     */
    public static int CODE_ADDRESS = 10;
    public static int RESULT_CODE_ADDRESS = 10;
    private static final String TAG = "PayOrderFragment";
    public ShopcarFragmentPayOrderBinding binding;
    private RecyclerView recyclerview;
    /**
     * Address the order is delivered to; submission is refused while it is null or has no receiver
     * name.
     */
    private ListAddressBean mAddressInfo;
    /**
     * Id sent with every order request; set to an empty string when the user has no addresses.
     */
    private String userAddressId;
    /**
     * Order total before any coupon, rounded to two decimals by initData and used as the base for
     * every coupon price calculation.
     */
    private double mMoney;
    private double mPostage;
    private double mAllWeight;
    private PayOrderPresenter payOrderPresenter;
    private PayOrderItemAdapter mAdapter;
    /**
     * Products on this order; replaced by the intent's list in initRecyclerview, so the empty
     * initial list only exists before that runs.
     */
    private ArrayList<ShopcarProductBean> list = new ArrayList<>();
    private String mOrderCode;
    private boolean isDefault;
    private String mPayOrderInfo;

    /**
     * Filled in the submit handler for flags 1 and 2 from the last product in the list.
     */
    private String shopSkuId;
    private String shopSkuCount;

    private PayOrderVModel model;

    public static PayOrderFragment newInstance() {
        return new PayOrderFragment();
    }

    /**
     * Coupon currently applied; set through setCouponData and pushed to the model by
     * updateCheckedPriceUI.
     */
    private CouponListItemBean couponListItemBean;
    /**
     * Sum of all product counts, shown through the model.
     */
    private int buyNum;
    /**
     * Request and result pair for the coupon screen, both 20.
     */
    private int CODE_COUPON = 20;
    private int RESULT_CODE_COUPON = 20;
    /**
     * Request and result pair for the invoice screen, both 30.
     */
    private int CODE_INVOICE = 30;
    private int RESULT_CODE_INVOICE = 30;
    /**
     * Invoice chosen on the invoice screen, or null for no invoice; passed as it is to every order
     * request.
     */
    private OrderInvoiceDto mInvoiceInfo;
    private String invoiceId;
    private boolean hasInvoice;

    //是否活动订单：用于返回值判断
    private int flag = 0;
    //活动id:用于返回值判断
    private String activityId;
    private String matchGroup;
    /**
     * Coupon handed over by the previous screen; when present, getCouponShow makes no coupon
     * request.
     */
    private CouponListItemBean mallUserCouponDto;

    /**
     * Packs the products, flag, activity data and coupon into the fragment arguments under the
     * same keys that onCreateView and initRecyclerview read from the host activity's intent.
     */
    public static PayOrderFragment newInstance(ArrayList<ShopcarProductBean> shopcarProductList
            , int flag, String activityId, String matchGroup, CouponListItemBean mallUserCouponDto) {

        PayOrderFragment fragment = new PayOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", shopcarProductList);
        bundle.putInt("flag", flag);
        bundle.putString("activityId", activityId);
        bundle.putString("matchGroup", matchGroup);
        bundle.putSerializable("couponListItemBean", mallUserCouponDto);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding = DataBindingUtil.inflate(inflater, R.layout.shopcar_fragment_pay_order, null, false);
        contentView = binding.getRoot();

        // Flag comes from the host activity's intent, default 0: 1, 2 and 3 each pick their own
        // order call, and any other value is the plain cart order.
        flag = getActivity().getIntent().getIntExtra("flag", 0);
        // The model must exist before initRecyclerview, which writes the item count into it.
        model = new PayOrderVModel(activity, this, flag);
        model.setData();
        model.setmPayOrderAction(this);
        binding.setModel(model);
        recyclerview = binding.recyclerview;
        // Order matters: initRecyclerview loads the list and the passed coupon,
        // updateCheckedPriceUI then computes mMoney from that list, and getCouponShow needs both
        // to price the coupons.
        initRecyclerview();
        getDefaultInfo();
        updatePriceUI();
        updateCheckedPriceUI();
        getCouponShow();
        if (flag == 3) {
            //购物车专享，价格体系另算的：不显示优惠券
            binding.couponNextImg.setVisibility(View.INVISIBLE);
        }

        binding.tvPostOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No order is sent without an address that has a receiver name.
                if (mAddressInfo == null || TextUtils.isEmpty(mAddressInfo.getReceiveName())) {
                    Toast.makeText(activity, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                Logger.d("标记：" + flag);
                // For flag 1 a single product id and count are sent; the loop leaves those of the
                // last product in the list.
                if (flag == 1) {
                    for (ShopcarProductBean shopcarProductBean : list) {
                        shopSkuId = shopcarProductBean.getItemsBean().getId();
                        shopSkuCount = shopcarProductBean.getItemsBean().getShoppingCartSkuCount();
                    }
                    Logger.d("标记传过来的值：" + shopSkuId + ";=====>" + shopSkuCount + ";地址id:" + userAddressId);
                    //购物车数据
                    String couponId = model.getCoupon() != null
                            ? model.getCoupon().getId() : null;
                    getPresenter().postOrderToBuyNow(mInvoiceInfo, userAddressId, shopSkuId, shopSkuCount
                            , couponId, null);

                } else if (flag == 2) {
                    // As with flag 1, the loop keeps the last product's id and count, though here
                    // the whole list is also passed to the presenter.
                    for (ShopcarProductBean shopcarProductBean : list) {
                        shopSkuId = shopcarProductBean.getItemsBean().getId();
                        shopSkuCount = shopcarProductBean.getItemsBean().getShoppingCartSkuCount();
                    }
                    Logger.d("标记传过来的值：" + shopSkuId + ";=====>" + shopSkuCount + ";地址id:" + userAddressId);
                    //特价活动等：需要传入activityId,matchGroup
                    String couponId = model.getCoupon() != null
                            ? model.getCoupon().getId() : null;
                    getPresenter().createSpecailPriceActivityOrder(activityId, matchGroup, couponId, null, mInvoiceInfo, userAddressId, list);


                } else if (flag == 3) {
                    //购物车专享
                    String couponId = model.getCoupon() != null
                            ? model.getCoupon().getId() : null;
                    getPresenter().postOrderBy5Discount(mInvoiceInfo, userAddressId, list, couponId, null);

                } else {
                    //购物车：创建订单信息
                    String couponId = model.getCoupon() != null
                            ? model.getCoupon().getId() : null;
                    getPresenter().postOrder(mInvoiceInfo, userAddressId, list, couponId, null);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        //关闭loading框
        dismissLoading();
        // The payment popup is a single shared instance, so it is closed whenever the fragment
        // pauses.
        if (PayPop.getInstance().isShowing()) {
            PayPop.getInstance().dismiss();
        }
    }

    public void updatePriceUI() {
    }

    /**
     * Sums unit price times count over the list, then rounds to two decimals (10.126 becomes
     * Math.round(1012.6) = 1013, then 10.13). Flag 3 uses the original SKU price; other flags use
     * the activity price unless it is empty or zero, and then the sell price.
     */
    @Override
    public void initData() {
        double price = 0;
        for (ShopcarProductBean productBean : list) {
            double unitPrice;
            if (flag == 3) {
                unitPrice = Double.valueOf(productBean.getItemsBean().getMallSkuOriginPrice().trim());
            } else {
                // An empty activity price is treated as "0.0", so it falls through to the sell
                // price.
                String activityPrice = StrUtil.isNotEmpty(productBean.getItemsBean().getActivityPrice()) ? productBean.getItemsBean().getActivityPrice() : "0.0";
                String skuSellPrice = productBean.getItemsBean().getMallSkuSellPrice();
                unitPrice = Double.parseDouble(activityPrice) == 0 ? Double.parseDouble(skuSellPrice) : Double.parseDouble(activityPrice);
            }

            // Example: activity price empty, sell price "99.5", count "2" adds 199.0; a count that
            // is not an integer throws.
            price += unitPrice * Integer.parseInt(productBean.getItemsBean().getShoppingCartSkuCount());
        }
        //四舍五入算法(小数点后二位)
        mMoney = Math.round(price * 100) / 100.0;
    }

    public void updateCheckedPriceUI() {
        // mMoney is first recomputed by initData as the order total. Money, list and
        // the current coupon are then pushed to the model, and the submit handler reads the coupon
        // from there.
        initData();
        model.setMoney(mMoney);
        model.setShopcarProductList(list);
        model.setCoupon(couponListItemBean);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initRecyclerview() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new PayOrderItemAdapter(getActivity());
        recyclerview.setAdapter(mAdapter);
        // Nested scrolling is off so the list scrolls together with its parent layout.
        recyclerview.setNestedScrollingEnabled(false);

        list = (ArrayList<ShopcarProductBean>) getActivity().getIntent().getSerializableExtra("list");
        mallUserCouponDto = (CouponListItemBean) getActivity().getIntent().getSerializableExtra("couponListItemBean");
        activityId = getActivity().getIntent().getStringExtra("activityId");
        matchGroup = getActivity().getIntent().getStringExtra("matchGroup");
        // This total is overwritten by initData when updateCheckedPriceUI runs right after in
        // onCreateView.
        mMoney = getActivity().getIntent().getDoubleExtra("allPrice", 0.00);
        buyNum = 0;
        // Example: counts "1" and "3" give buyNum 4.
        for (ShopcarProductBean productBean : list) {
            buyNum += Integer.valueOf(productBean.getItemsBean().getShoppingCartSkuCount());
        }

        model.setNum(String.valueOf(buyNum));
        // The adapter also receives the flag along with the products.
        mAdapter.updateData(list, flag);
    }

    /**
     * Fetches the user's addresses with the saved token and adopts the one marked default; the
     * loading dialog shown here is dismissed on completion or on error.
     */
    public void getDefaultInfo() {
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showLoading();
        RequestAddressBody requestBody = new RequestAddressBody(1, 20);
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        String token = UserManager.getInstance().getToken();
        homeAboutBiz.getAddressList(token, requestBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReturnAddressListBean>() {
            @Override
            public void onCompleted() {
                dismissLoading();
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                DToast.showLong(R.string.request_error);
            }

            @Override
            public void onNext(ReturnAddressListBean returnAddressListBean) {
                if (returnAddressListBean.isSuccess()
                        && returnAddressListBean.getData() != null) {
                    Logger.d("请求成功=====>" + returnAddressListBean.toString());
                    List<ListAddressBean> infos = returnAddressListBean.getData().getData();
                    if (infos != null && infos.size() > 0) {
                        // If several addresses are marked default, the last one wins; if none is,
                        // the previous address and id stay as they were.
                        for (ListAddressBean info : returnAddressListBean.getData().getData()) {
                            if (info.isDefault) {
                                mAddressInfo = info;
                                userAddressId = mAddressInfo.id;

                                model.setAddressInfo(info);
                                isDefault = info.isDefault;
                            }
                        }
                    } else {
                        // An empty or missing list clears the address, so submission will ask the
                        // user to choose one.
                        mAddressInfo = null;
                        userAddressId = "";

                        model.setAddressInfo(mAddressInfo);
                        isDefault = false;
                    }

                } else {
                    // On failure the first error's message is shown.
                    DToast.showShort(((ErrorsBean) returnAddressListBean.getErrors().get(0)).getMessage());
                    Logger.d("请求获取数据失败=====>");

                }
            }
        });
    }

    /**
     * 获取所有优惠券，选择最优一张
     */
    private void getCouponShow() {
        // A coupon passed in from the previous screen skips the request; otherwise all user
        // coupons are fetched and the best one is chosen.
        if (mallUserCouponDto == null) {
            //请求接口获得最优优惠券
            RequestCouponbean mRequestCoupon = new RequestCouponbean();
            mRequestCoupon.setIsDeleted(1);
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.showLoading();

            HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
            String token = UserManager.getInstance().getToken();
            homeAboutBiz.getUserCoupon(token, mRequestCoupon)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CouponBean>() {
                @Override
                public void onCompleted() {
                    dismissLoading();
                    Logger.d("请求结束=====>");
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    Logger.d("请求失败=====>" + e);
                }

                @Override
                public void onNext(CouponBean couponBean) {
                    if (couponBean.isSuccess()) {
                        Logger.d("请求成功=====>" + couponBean.toString());
                        CouponListItemBean couponListItemBean = null;
                        //获取是否有优惠券
                        if (couponBean.getData().getData().size() == 0) {
                            model.setChooseCoupon("");
                        } else {
                            List<CouponListItemBean> myCouponList = couponBean.getData().getData();

                            // Flag 3 only considers coupons whose effect scope is warrantysku.
                            if (flag == 3) {
                                //只能选择保修卡类型的优惠券
                                List<CouponListItemBean> warrantyCouponList = new ArrayList<>();
                                for (int i = 0; i < myCouponList.size(); i++) {
                                    CouponListItemBean coupon = myCouponList.get(i);
                                    if ("warrantysku".equals(coupon.getCouponEffectScope())) {
                                        warrantyCouponList.add(coupon);
                                    }
                                }
                                //保修卡类型的优惠券--进行其他操作
                                List<CouponListItemBean> couponListItemBeen =
                                        getMapPriceByCoupon(warrantyCouponList);
                                // Among coupons tied at the lowest price, the earliest expiry
                                // wins; with equal expiry the <= lets the later one in iteration
                                // order win. Example: total 100, A and B both bring it to 80 with
                                // expiries 500 and 300, so B is chosen.
                                if (couponListItemBeen.size() > 0) {
                                    // Expiry dates are parsed as long values, so a non-numeric
                                    // date throws here.
                                    long couponExpiredDate = Long.parseLong(couponListItemBeen.get(0).getCouponExpiredDate());

                                    //找到使用后价格最低的优惠券
                                    //两张/多张优惠券，一样优惠价格+不同使用时间，优先使用快过期的券
                                    for (CouponListItemBean bean : couponListItemBeen) {
                                        String expiredDate = bean.getCouponExpiredDate();
                                        if (Long.parseLong(expiredDate) <= couponExpiredDate) {
                                            couponExpiredDate = Long.parseLong(expiredDate);
                                            couponListItemBean = bean;
                                        }
                                    }
                                }
                            } else {
                                List<CouponListItemBean> couponListItemBeen =
                                        getMapPriceByCoupon(myCouponList);
                                // Same pick as in the flag 3 branch, but over all coupons.
                                if (couponListItemBeen.size() > 0) {
                                    long couponExpiredDate = Long.parseLong(couponListItemBeen.get(0).getCouponExpiredDate());

                                    //找到使用后价格最低的优惠券
                                    //两张/多张优惠券，一样优惠价格+不同使用时间，优先使用快过期的券
                                    for (CouponListItemBean bean : couponListItemBeen) {
                                        String expiredDate = bean.getCouponExpiredDate();
                                        if (Long.parseLong(expiredDate) <= couponExpiredDate) {
                                            couponExpiredDate = Long.parseLong(expiredDate);
                                            couponListItemBean = bean;
                                        }
                                    }
                                }
                            }
                        }
                        // Runs even when no coupon was found, which clears the label and the
                        // model's coupon.
                        setCouponData(couponListItemBean);
                    } else {
                        DToast.showShort(((ErrorsBean) couponBean.getErrors().get(0)).getMessage());
                        Logger.d("请求获取数据失败=====>");
                    }

                }
            });
        } else {
            //是否是保修卡类型的优惠券
            if ("warrantysku".equals(mallUserCouponDto.getCouponEffectScope())) {
                setCouponData(mallUserCouponDto);
            }
        }

    }

    /**
     * 判断优惠券使用后价格(price)谁更小
     */
    public List<CouponListItemBean> getMapPriceByCoupon(List<CouponListItemBean> myCouponList) {
        //原价
        double originPrice = mMoney;
        double price = originPrice; //一开始默认取原价，如果没有优惠券
        // Each coupon maps to the price after applying it, computed by the model with the flag 3
        // rule. Only coupons at the lowest price are returned. Example: total 100, A gives 80, B
        // 80, C 90, so the result is A and B in HashMap order.
        Map<CouponListItemBean, Double> map = new HashMap<CouponListItemBean, Double>();

        for (int i = 0; i < myCouponList.size(); i++) {
            CouponListItemBean listItemBean = myCouponList.get(i);
            double skuPrice;
            skuPrice = model.getPriceByCoupon(flag == 3, mMoney, listItemBean);

            //最优: 假如优惠券值相同，则不处理；不相同，找出最小
            map.put(listItemBean, skuPrice);
            if (skuPrice < price) {
                price = skuPrice;
            }
        }

        List<CouponListItemBean> list = new ArrayList<>();
        // Exact double comparison: if no coupon goes below the original total, the list is
        // returned empty.
        if (price != originPrice) {
            //找出最小值对应的bean
            for (Map.Entry<CouponListItemBean, Double> entry : map.entrySet()) {
                CouponListItemBean bean = entry.getKey();
                Double value = entry.getValue();
                if (price == Double.parseDouble(value.toString())) {
                    list.add(bean);
                }
            }
        }

        return list;
    }


    @Override
    public void checkOrderError(String result) {
        Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();

    }

    /**
     * The presenter is created on first use and reused afterwards.
     */
    protected PayOrderContract.Presenter getPresenter() {
        if (payOrderPresenter == null) {
            payOrderPresenter = new PayOrderPresenter(activity, this);
        }
        return payOrderPresenter;
    }

    @Override
    public void startOrderListActvity(int orderType) {
        // Opens the order list with the given type and finishes the host activity.
        Intent intent = new Intent(activity, EShopOrderListActivity.class);
        intent.putExtra("orderType", orderType);
        startActivity(intent);
        activity.finish();

    }

    @Override
    public void startOrderDetailsActvity(String orderCode, Boolean isPaySuccess) {
        //延迟200ms
        timer(200L, (o -> {
            Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
            // Passes the order code as orderId together with the payment result, then finishes the
            // host activity.
            intent.putExtra("orderId", orderCode);
            intent.putExtra("paymentSuccessful", isPaySuccess);
            startActivity(intent);
            activity.finish();
        }));
    }

    @Override
    public void showPop(String orderCode) {
        //显示paypop
        PayPop.getInstance().setmPayPopCallback(new PayPopMoudle.PayPopCallback() {

            // Reports the submit event, then asks the presenter to create the payment; it reads
            // the payOrderPresenter field directly, relying on the instance that getPresenter
            // filled.
            @Override
            public void payWay(String payWay) {
                //提交订单埋点
                reportPay("提交订单");
                payOrderPresenter.createPay(orderCode, payWay);

            }


            @Override
            public void close() {

            }
        });

        // The amount shown is the model's should-pay string parsed as a double.
        PayPop.getInstance().show(activity, binding.tvPostOrder
                , Double.valueOf(model.getShouldPay()), orderCode, true);
        PayPop.getInstance().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void reportPaySuccess(String orderId) {
        // Logs the order.success analytics event with the order id.
        Map<String, String> maps = new HashMap<>();
        maps.put("orderid", orderId);
        UmAnalyzeUtils.logEvent(activity, "order.success", maps);
    }

    private void reportPay(String position) {
        // Logs the order.pay event with the given position.
        Map<String, String> map = new HashMap<>();
        map.put("position", position);
        UmAnalyzeUtils.logEvent(activity, "order.pay", map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //1.地址返回值
        if (resultCode == RESULT_CODE_ADDRESS && requestCode == CODE_ADDRESS) {
            // Address result: a null address means the chosen one is gone, so the default is
            // fetched again; otherwise it replaces the current address and clears mOrderCode.
            ListAddressBean addressBean = (ListAddressBean) data.getSerializableExtra("address");
            mAddressInfo = addressBean;

            if (mAddressInfo != null) {
                userAddressId = addressBean.id;
                mOrderCode = "";
                model.setAddressInfo(addressBean);
            } else {
                //防止地址删除后，list中地址还是之前的问题
                getDefaultInfo();
            }
            //2.优惠券返回值
        } else if (resultCode == RESULT_CODE_COUPON && requestCode == CODE_COUPON) {
            // The coupon result replaces the current coupon and the prices are recalculated.
            CouponListItemBean databean = (CouponListItemBean) data.getSerializableExtra("coupon");
            Logger.d("databean返回：" + databean.toString());
            setCouponData(databean);
            //3.发票返回值
        } else if (resultCode == RESULT_CODE_INVOICE && requestCode == CODE_INVOICE) {
            // Invoice title "1" shows a personal invoice and "2" a company one; any other value
            // drops the invoice, so orders are sent without one.
            OrderInvoiceDto databean = (OrderInvoiceDto) data.getSerializableExtra("invoice");
            mInvoiceInfo = databean;
            if (!TextUtils.isEmpty(mInvoiceInfo.getInvoiceTitle()) && "1".equalsIgnoreCase(mInvoiceInfo.getInvoiceTitle())) {
                binding.orderInvoiceTx.setText("个人发票");
            } else if (!TextUtils.isEmpty(mInvoiceInfo.getInvoiceTitle()) && "2".equalsIgnoreCase(mInvoiceInfo.getInvoiceTitle())) {
                binding.orderInvoiceTx.setText("单位发票");
            } else {
                mInvoiceInfo = null;
                binding.orderInvoiceTx.setText("不开发票");
            }
        }
    }

    /**
     * Stores the coupon and shows its saving as mMoney minus the model's price after the coupon;
     * for example, 199 down to 179 shows "- ¥" with 20 formatted. Null clears and greys the label.
     * updateCheckedPriceUI then pushes the coupon to the model, where submission reads it.
     */
    private void setCouponData(CouponListItemBean databean) {
        couponListItemBean = databean;
        if (databean != null) {
            //原价
            double originPrice = mMoney;
            //使用后价格
            double price = model.getPriceByCoupon(flag == 3, mMoney, couponListItemBean);
            //优惠金额
            model.setChooseCoupon("- ¥" + DataFormatUtils.formatShopPrice(originPrice - price));
            binding.orderCouponTx.setTextColor(Color.parseColor("#FF627F"));
        } else {
            model.setChooseCoupon("");
            binding.orderCouponTx.setTextColor(Color.parseColor("#999999"));

        }
        updateCheckedPriceUI();
    }

    @Override
    public void clickAddress() {
        //有地址：进入地址管理；无地址：新建地址
        Intent intent = new Intent();
        // With an address the address manager opens, otherwise the new-address screen; both report
        // back under CODE_ADDRESS.
        if (mAddressInfo != null) {
            intent.setClass(getActivity(), AddressManagerActivity.class);
        } else {
            intent.setClass(getActivity(), AddressActivity.class);
        }
        startActivityForResult(intent, CODE_ADDRESS);
        Log.e("onClick", "clickAddress");
    }

    @Override
    public void clickCoupon() {
        //购物车专享：不可选择优惠券
        if (flag == 3) {
            return;
        }
        // Passes the current total, the products, the flag and a false couponFlag to the coupon
        // screen.
        Intent intent = new Intent();
        intent.setClass(getActivity(), CouponActivity.class);
        intent.putExtra("allPrice", mMoney);
        intent.putExtra("shopcarProductList", list);
        intent.putExtra("couponFlag", false);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, CODE_COUPON);
        Log.e("onClick", "clickCoupon");
    }

    @Override
    public void clickInvoice() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), InvoiceActivity.class);
        // Passes the current invoice, which may be null.
        intent.putExtra("mInvoiceInfo", mInvoiceInfo);
        startActivityForResult(intent, CODE_INVOICE);
        Log.e("onClick", "clickInvoice");
    }
}
