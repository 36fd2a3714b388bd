/*
 * Runs the order confirmation screen: it loads the default delivery address and a server-computed
 * settlement page, shows items, prices, coupon, gifts and invoice choice, and submits the order
 * through the presenter. onResume requests the settlement page, whose response fills the view
 * model, the flattened item list and the response time later used to check activity windows. The
 * address, coupon and invoice pages are opened for a result, and onActivityResult feeds their
 * choices back into the fields that submission reads. After the presenter creates an order,
 * showPop offers payment, and choosing a payment, dismissing the popup or a presenter callback
 * leads on to the order list or order details.
 */
package com.dorrefen.foreoasianapp.shop.orderpay.newfragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.bean.BuySkuListRequest;
import com.dorrefen.foreoasianapp.bean.MallV1SettlePageEntity;
import com.dorrefen.foreoasianapp.bean.RetJoinGiftCoupon;
import com.dorrefen.foreoasianapp.bean.RetJoinGiftInfo;
import com.dorrefen.foreoasianapp.bean.RetJoinGiftSku;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.databinding.ShopcarFragmentNewPayOrderBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerActivity;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressActivity;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.OrderInvoiceDto;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBody;
import com.dorrefen.foreoasianapp.shop.bean.ReturnAddressListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.bean.V1UserShoppingCartListEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.ActivityGiftX;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.SkuV1Activity;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.shop.invoice.InvoiceActivity;
import com.dorrefen.foreoasianapp.shop.order.view.EShopOrderListActivity;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderContract;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderPresenter;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPop;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle;
import com.dorrefen.foreoasianapp.shop.orderpay.adapter.NewPayOrderItemAdapter;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.EmojiFilterUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 提交订单的页面
 */
public class NewPayOrderFragment extends BaseFragment implements PayOrderContract.View, NewPayOrderVModel.PayOrderAction {

    /**
     * Log tag; it differs from the class name.
     */
    private static final String TAG = "PayOrderFragment";
    private PayOrderPresenter payOrderPresenter;

    /**
     * Request code for both the address manager and add-address pages; onActivityResult requires
     * this code together with RESULT_CODE_ADDRESS.
     */
    public static int CODE_ADDRESS = 10;
    public static int RESULT_CODE_ADDRESS = 10;
    /**
     * Coupon page request and result codes; both must match before the returned coupon is applied.
     */
    private int CODE_COUPON = 20;
    private int RESULT_CODE_COUPON = 20;

    /**
     * Invoice page request and result codes; both must match before the returned invoice is read.
     */
    private int CODE_INVOICE = 30;
    private int RESULT_CODE_INVOICE = 30;

    /**
     * Kept alongside couponId, which is the value actually sent in the settlement request and on
     * submit.
     */
    private CouponListItemBean couponListItemBean;
    /**
     * Passed to the coupon page as "allPrice"; no code here assigns it, so it stays at the field
     * default.
     */
    private double mMoney;
    private RecyclerView recyclerview;
    private String mPayOrderInfo;
    /**
     * Selected address; submit refuses to proceed while this is null or has an empty receiver
     * name.
     */
    private ListAddressBean mAddressInfo;
    private OrderInvoiceDto mInvoiceInfo;
    /**
     * Coupons from the last settlement response, forwarded to the coupon page.
     */
    private ArrayList<CouponListItemBean> userCouponList;

    private String userAddressId;
    /**
     * Coupon sent with the settlement request and the order; set from the intent, the server's
     * chosen coupon or the coupon page.
     */
    private String couponId;
    /**
     * Declared but not read here; invoice data travels as mInvoiceInfo.
     */
    private String invoiceId;

    //针对UI
    public ShopcarFragmentNewPayOrderBinding binding;
    private NewPayOrderItemAdapter mAdapter;
    private NewPayOrderVModel model;

    private ArrayList<ShopcarProductBean> list;
    private ArrayList<BuySkuListRequest.BuySkuListBean> buySkuList;

    //是购物车过来的 还是单个sku立即购买的
    private  int flag = 0;
    /**
     * Recorded from the default address lookup but not read elsewhere here.
     */
    private boolean isDefault;
    private int buyNum;
    /**
     * Payable total as a string, used to size the payment popup; starts at "0" until a settlement
     * response supplies a non-empty value.
     */
    private String allPayPrice = "0";
    /**
     * Device time in milliseconds when the last settlement response arrived; paired with each
     * item's server time to estimate the current server time at submit.
     */
    private long callApiTime;

    /**
     * Flattened cart items from every group in the last settlement response; null until the first
     * successful response, which submit treats as a request error.
     */
    private ArrayList<MallV1ShoppingCartListBean> mv1ShoppingCartGroupList;

    /**
     * Inflates the data-bound layout, reads the purchase mode and product list from the hosting
     * activity's intent, wires the view model and starts the address lookup; the settlement
     * request itself is left to onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the page opens; initView later switches the window to pan
        // mode for typing the remark.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        binding = DataBindingUtil.inflate(inflater, R.layout.shopcar_fragment_new_pay_order, null, false);
        contentView = binding.getRoot();
        //判断是哪一种阶方式过来的
        flag = getActivity().getIntent().getIntExtra("flag", 0);
        // Used as the item list for cart-style submissions (flag other than 1).
        list = (ArrayList<ShopcarProductBean>) getActivity().getIntent().getSerializableExtra("list");

        // The fragment is given to the model both in the constructor and through
        // setmPayOrderAction, so clicks on address, coupon and invoice come back to this class.
        model = new NewPayOrderVModel(activity, this);
        model.setData();
        model.setmPayOrderAction(this);
        binding.setModel(model);
        recyclerview = binding.recyclerview;


        // Shows a loading state and fills mAddressInfo and userAddressId asynchronously.
        getDefaultInfo();//获取默认收货地址

        // Adds a strike-through to the original-price text.
        binding.postPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        //优惠券箭头隐藏
        if (flag == 3) {
            // Mode 3 hides the coupon arrow so the row no longer looks selectable; clickCoupon
            // itself is unchanged.
            binding.couponNextImg.setVisibility(View.INVISIBLE);
        }


        //布局变化时重置内边距
        binding.scrollView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                contentView.setPadding(0,0,0,0));

        // Submit runs three gates in order: an address must be set, settlement data must be
        // loaded, and every activity on every item must still be running by estimated server time;
        // only then is an order posted.
        binding.tvPostOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1、判断收货地址
                if (mAddressInfo == null || TextUtils.isEmpty(mAddressInfo.getReceiveName())) {
                    // Stops before any network call when no address is chosen.
                    Toast.makeText(activity, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                Logger.d("优惠券列表返回的couponId：" + couponId);
                //2、活动时间的判断
                if (mv1ShoppingCartGroupList == null) {
                    // No settlement data yet, so the page is reloaded instead of submitting.
                    DToast.showLong(R.string.request_error);
                    refreshAgainByUi();
                    return;
                }
                // Each item carries the server time at response; adding the device time elapsed
                // since callApiTime gives an estimate of the server time now.
                for (int i = 0; i < mv1ShoppingCartGroupList.size(); i++) {
                    long currentTime = mv1ShoppingCartGroupList.get(i).getCurrentTime();
                    Logger.d("活动当前时间：" + currentTime);
                    if (mv1ShoppingCartGroupList.get(i).getSkuV1Activity() != null && mv1ShoppingCartGroupList.get(i).getSkuV1Activity().size() > 0) {
                        List<SkuV1Activity> skuV1Activity = mv1ShoppingCartGroupList.get(i).getSkuV1Activity();
                        for (int j = 0; j < skuV1Activity.size(); j++) {
                            // Example: server time 1,000,000, response stored at device time
                            // 5,000,000, click at 5,060,000 gives 1,060,000; an activity ending at
                            // 1,050,000 fails this check and shows the expired dialog.
                            if (System.currentTimeMillis() - callApiTime + currentTime > skuV1Activity.get(j).getActivityEndTime() ||
                                    System.currentTimeMillis() - callApiTime + currentTime < skuV1Activity.get(j).getActivityBeginTime()) {
                                //判断为过期需要弹出弹窗
                                Logger.d("活动当前===保存的当前时间：" + callApiTime);
                                Logger.d("活动当前时间的判断：" + (currentTime + (System.currentTimeMillis() - callApiTime)));
                                Logger.d("活动时间skuV1Activity：" + skuV1Activity.get(j).getActivityBeginTime());
                                // The first failing activity ends the loop and blocks submission.
                                showExpiredDialog();
                                return;
                            }
                        }
                    }
                }
                //3、根据类型请求数据（1-立即购买 非1-购物车列表）
                if (flag == 1) {
                    // Buy-now mode sends only the first SKU and its count from buySkuList, which
                    // getInitOrderData loaded from the intent.
                    String skuCount = buySkuList.get(0).getSkuCount();
                    String skuId = buySkuList.get(0).getSkuId();
                    // The last argument tells the presenter whether anything is payable: true only
                    // when the model's pay price parses above zero, for example "0.00" gives
                    // false.
                    getPresenter().postOrderToBuyNowV2(mInvoiceInfo, userAddressId, skuId, skuCount, couponId,
                            null, binding.orderRemarkTx.getText().toString(),
                            binding.cbInitiationCeremony.isChecked(),
                            Double.parseDouble(model.getAllPayPrice()) > 0);

                } else {
                    // Cart mode sends the whole product list; the checked state of the initiation
                    // gift box is passed in both modes.
                    getPresenter().postOrderV2(mInvoiceInfo, userAddressId, list, couponId, null, binding.orderRemarkTx.getText().toString(),
                            binding.cbInitiationCeremony.isChecked(),
                            Double.parseDouble(model.getAllPayPrice()) > 0);
                }
            }
        });

        // Same view as contentView, which the layout listener resets to zero padding after every
        // scroll view layout.
        return binding.getRoot();
    }

    /**
     * 活动已结束提示弹窗
     */
    private void showExpiredDialog() {
        // Single-button dialog that cannot be cancelled by back or outside touch, so the only way
        // out is the button that reloads prices.
        final NormalDialog dialog = new NormalDialog(activity);
        dialog.btnNum(1)
                .isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content("啊哦 ~ 您来晚了一步，活动已经结束了")
                .contentTextSize(14)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(14f)
                .btnText("确定")
                .btnTextColor(Color.parseColor("#FF8FB1"))
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter());
        // setCanceledOnTouchOutside is called twice with the same value.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Dismissing and reloading lets the settlement page drop or reprice items whose activity
        // ended.
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            refreshAgainByUi();
        });
        // Skipped while the activity is finishing so no dialog window is attached to a closing
        // screen.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Re-requests the settlement page with the current couponId.
     */
    private void refreshAgainByUi() {
        getInitOrderData();
    }

    /**
     * Clears the loading indicator and closes the shared payment popup when the page leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissLoading();
        // PayPop is a single shared instance, so it is only dismissed when it is actually showing.
        if (PayPop.getInstance().isShowing()) {
            PayPop.getInstance().dismiss();
        }

    }

    /**
     * Presenter callback: opens the order list at the given type, closes this screen and plays the
     * slide transition.
     */
    @Override
    public void startOrderListActvity(int orderType) {
        Intent intent = new Intent(activity, EShopOrderListActivity.class);
        intent.putExtra("orderType", orderType);
        startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_right, com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_left);
    }

    /**
     * Presenter callback: opens the order details with the payment result, closing this screen,
     * after a 200 delay through timer.
     */
    @Override
    public void startOrderDetailsActvity(String orderId, Boolean paymentSuccessful) {
        timer(200, aLong -> {
            Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("paymentSuccessful", paymentSuccessful);
            startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_right, com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_left);
        });
    }

    /**
     * Sends the "order.success" analytics event keyed by order id.
     */
    @Override
    public void reportPaySuccess(String orderid) {
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        UmAnalyzeUtils.logEvent(activity, "order.success", map);
    }

    /**
     * Sends the "order.pay" analytics event with where payment was started.
     */
    private void reportPay(String position) {
        Map<String, String> map = new HashMap<>();
        map.put("position", position);
        UmAnalyzeUtils.logEvent(activity, "order.pay", map);
    }

    /**
     * Creates the presenter lazily on first use; showPop and onResume read the field directly and
     * rely on it already existing or check it for null.
     */
    protected PayOrderContract.Presenter getPresenter() {
        if (payOrderPresenter == null) {
            payOrderPresenter = new PayOrderPresenter(activity, this);
        }
        return payOrderPresenter;
    }

    /**
     * Plain factory with no arguments; this fragment reads its inputs from the activity intent.
     */
    public static NewPayOrderFragment newInstance() {
        return new NewPayOrderFragment();
    }

    /**
     * Packs the purchase inputs into the fragment arguments under keys matching the intent extras
     * that onCreateView and getInitOrderData read.
     */
    public static NewPayOrderFragment newInstance(ArrayList<ShopcarProductBean> list, ArrayList<BuySkuListRequest.BuySkuListBean> buySkuList, int flag, String activityId, String matchGroup, String couponId) {
        NewPayOrderFragment fragment = new NewPayOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("buySkuList", buySkuList);
        args.putSerializable("list", list);
        args.putInt("flag", flag);
        args.putString("activityId", activityId);
        args.putString("matchGroup", matchGroup);
        args.putString("couponId", couponId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty; loading happens in onResume and onCreateView.
     */
    @Override
    public void initData() {

    }

    /**
     * Remark input drops emoji and is capped at 50 characters; pan mode keeps the focused field
     * visible above the keyboard.
     */
    @Override
    public void initView() {
        //过滤Emoji
        binding.orderRemarkTx.setFilters(new InputFilter[]{new EmojiFilterUtils(), new InputFilter.LengthFilter(50)});
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    //请求获取所有界面数据
    private void getInitOrderData() {
        // The SKU list is re-read from the intent on every reload, so it always reflects the
        // original purchase request.
        buySkuList = (ArrayList<BuySkuListRequest.BuySkuListBean>) getActivity().getIntent().getSerializableExtra("buySkuList");
        // The intent coupon is only a fallback: once a coupon has been chosen or returned by the
        // server, reloads keep using it.
        if(StrUtil.isEmpty(couponId)) {
            couponId = getActivity().getIntent().getStringExtra("couponId");
        }

        // The request carries the SKUs and the current coupon, so the server prices the order with
        // that coupon.
        BuySkuListRequest buySkuListRequest = new BuySkuListRequest(buySkuList);
        buySkuListRequest.setCouponId(couponId);
        // No observeOn is applied here, unlike getDefaultInfo, so callbacks arrive on whatever
        // scheduler the biz call sets.
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        homeAboutBiz
                .v2MallSettlePage(buySkuListRequest)
                .subscribe(new Observer<MallV1SettlePageEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(MallV1SettlePageEntity mallV1ActivityPageEntity) {
                        // A success flag with non-null data fills the page; any other response
                        // takes the error branch, which reads the first error.
                        if (mallV1ActivityPageEntity.isSuccess() && mallV1ActivityPageEntity.getData() != null) {
                            Logger.d("mallV1ActivityPageEntity" + mallV1ActivityPageEntity.toString());
                            // Price fields are copied into the model as the server returned them;
                            // nothing here recomputes them.
                            model.setAllDiscountPrice(mallV1ActivityPageEntity.getData().getAllDiscountPrice());
                            model.setAllActivitySumPrice(mallV1ActivityPageEntity.getData().getAllActivitySumPrice());
                            model.setAllChoosePrice(mallV1ActivityPageEntity.getData().getAllOriginPrice());
                            model.setFreightPrice(mallV1ActivityPageEntity.getData().getFreightPrice());
                            model.setFreeFreightPrice(mallV1ActivityPageEntity.getData().getFreeFreightPrice());
                            //优惠券名称和id
                            if (mallV1ActivityPageEntity.getData().getMallUserCouponDto() != null &&
                                    !TextUtils.isEmpty(mallV1ActivityPageEntity.getData().getMallUserCouponDto().getCouponShowName())){
                                // Shows the coupon name only when the server picked one with a
                                // non-empty name.
                                model.setCouponShortName(mallV1ActivityPageEntity.getData().getMallUserCouponDto().getCouponShowName());
                            }
                            if (mallV1ActivityPageEntity.getData().getMallUserCouponDto() != null &&
                                    !TextUtils.isEmpty(mallV1ActivityPageEntity.getData().getMallUserCouponDto().getId())){
                                // Adopts the server's chosen coupon id, so a later reload or
                                // submit uses the coupon the server actually applied.
                                couponId =  mallV1ActivityPageEntity.getData().getMallUserCouponDto().getId();
                            }
                            // Empty values leave the model's previous value in place.
                            if (!TextUtils.isEmpty(mallV1ActivityPageEntity.getData().getAllFeeGradePrice())) {
                                model.setAllFeeGradePrice(mallV1ActivityPageEntity.getData().getAllFeeGradePrice());
                            }
                            //实付金额
                            if (!TextUtils.isEmpty(mallV1ActivityPageEntity.getData().getAllPayPrice())) {
                                // The payable total is kept both in the model, read at submit, and
                                // in allPayPrice, read by the payment popup.
                                model.setAllPayPrice(mallV1ActivityPageEntity.getData().getAllPayPrice());
                                allPayPrice = mallV1ActivityPageEntity.getData().getAllPayPrice();
                            }

                            //保存包含可用优惠券列表的优惠券列表
                            userCouponList = (ArrayList<CouponListItemBean>) mallV1ActivityPageEntity.getData().getUserCouponList();
                            // Rebuilds the item list and mv1ShoppingCartGroupList, which the
                            // submit time check needs.
                            initRecyclerview(mallV1ActivityPageEntity);

                            // A missing coupon list clears the coupon text; otherwise the total
                            // coupon amount is shown.
                            if (userCouponList == null) {
                                model.setChooseCoupon("");
                            } else {
                                // setCouponData treats a null amount as no coupon.
                                setCouponData(mallV1ActivityPageEntity.getData().getAllCouponPrice());
                            }

                            //记录接口返回时间，用于校验活动时间
                            callApiTime = System.currentTimeMillis();

                            //黑卡赠品
                            List<ActivityGiftX> unjoinIntegralMemberBlackExtraAddList = mallV1ActivityPageEntity.getData().getUnjoinIntegralMemberBlackExtraAddList();

                            //订单赠品
                            List<RetJoinGiftCoupon> retJoinGiftCoupons = mallV1ActivityPageEntity.getData().getRetJoinGiftCoupon();
                            // All three gift lists must be present and non-empty before the gift
                            // row can be shown.
                            List<RetJoinGiftInfo> retJoinGiftInfos = mallV1ActivityPageEntity.getData().getRetJoinGiftInfo();
                            List<RetJoinGiftSku> retJoinGiftSkus = mallV1ActivityPageEntity.getData().getRetJoinGiftSku();
                            // Unboxed directly in the check below.
                            Boolean hasJoinGiftUsed = mallV1ActivityPageEntity.getData().getHasJoinGiftUsed();
                            // Shows the black card gift list only when there are gifts; otherwise
                            // the section is removed from layout.
                            if (unjoinIntegralMemberBlackExtraAddList != null && unjoinIntegralMemberBlackExtraAddList.size() > 0){
                                binding.llBlackcardGwpLayout.setVisibility(View.VISIBLE);
                                // Tapping join opens the member center at the black card grade.
                                binding.tvJoinBlackcardGwp.setOnClickListener(v -> MemberCenterActivity.start(activity, MemberShipGrade.BLACK_CARD.getCode()));
                                binding.blackcardGwpRecycleview.setHasFixedSize(true);
                                binding.blackcardGwpRecycleview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                                // Each row shows the gift image, full name and quantity.
                                binding.blackcardGwpRecycleview.setAdapter(new BaseQuickAdapter<ActivityGiftX,BaseViewHolder>(R.layout.layout_shop_car_gwp_item, unjoinIntegralMemberBlackExtraAddList) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, ActivityGiftX item) {
                                        GlideUtils.loadUrlImgAndGIF(getContext(), item.getMallSkuMainImg(), (ImageView) (helper.getView(R.id.iv_tv_gwp_img)));
                                        helper.setText(R.id.tv_gwp_name, item.getMallSkuFullName());
                                        // Quantity is prefixed with "x", for example 2 becomes
                                        // "x2".
                                        helper.setText(R.id.tv_gwp_count, "x"+item.getQty());
                                    }
                                });

                            } else {
                                // GONE rather than INVISIBLE so the empty section takes no space.
                                binding.llBlackcardGwpLayout.setVisibility(View.GONE);
                            }

                            // Hides the gift row if the gift was already used or any list is null
                            // or empty.
                            if(hasJoinGiftUsed || retJoinGiftCoupons == null  || retJoinGiftInfos == null || retJoinGiftSkus == null ||
                                retJoinGiftCoupons.size() <= 0 ||  retJoinGiftInfos.size() <= 0 ||retJoinGiftSkus.size() <= 0) {
                                binding.llIconInitiationCeremonyLayout.setVisibility(View.GONE);
                            } else {
                                // Only the first entry of each list is displayed.
                                RetJoinGiftCoupon retJoinGiftCoupon = retJoinGiftCoupons.get(0);
                                RetJoinGiftInfo retJoinGiftInfo = retJoinGiftInfos.get(0);
                                RetJoinGiftSku retJoinGiftSku = retJoinGiftSkus.get(0);
                                binding.llIconInitiationCeremonyLayout.setVisibility(View.VISIBLE);
                                GlideUtils.loadImage(activity,retJoinGiftSku.getMallSkuSmallImg() , binding.ivInitiationCeremonyGoosImg);
                                binding.tvInitiationCeremonyName.setText(retJoinGiftSku.getMallSkuName());
                                GlideUtils.loadImage(activity,retJoinGiftInfo.getShowDoc(), binding.ivInitiationCeremonyDetails);
                                binding.tvInitiationCeremonyDesc.setText(retJoinGiftSku.getMallSkuSubtitle());
                                // Checking the box hides ivCheckAndTakeAway and unchecking shows
                                // it; the box state is sent with the order.
                                binding.cbInitiationCeremony.setOnCheckedChangeListener((buttonView, isChecked) -> binding.ivCheckAndTakeAway.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE));
                                // Checked by default; the listener is attached first so a state
                                // change from this call also updates the image.
                                binding.cbInitiationCeremony.setChecked(true);
                            }
                            // Optional server message about coupon computation, shown only when
                            // non-empty.
                            String computeCouponToast = mallV1ActivityPageEntity.getData().getComputeCouponToast();
                            if (StrUtil.isNotEmpty(computeCouponToast)) {
                                DToast.showShort(computeCouponToast);
                            }
                        } else {
                            // An "skuNotExistErr" first error closes the screen after showing its
                            // message; any other error only shows the message.
                            if ("skuNotExistErr".equals(mallV1ActivityPageEntity.getErrors().get(0).getCode())) {
                                DToast.showShort(mallV1ActivityPageEntity.getErrors().get(0).getMessage());
                                finish();
                            } else {
                                DToast.showShort(mallV1ActivityPageEntity.getErrors().get(0).getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Reloads the settlement page whenever the screen resumes with no order created yet; once the
     * presenter holds an order id, returning here no longer reprices.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Because onActivityResult runs before onResume, a coupon just picked is applied by this
        // reload.
        if (payOrderPresenter==null||StrUtil.isEmpty(payOrderPresenter.mOrderId)) {
            refreshAgainByUi();
        }

    }


    //初始化适配器
    public void initRecyclerview(MallV1SettlePageEntity mallV1ActivityPageEntity) {
        // A new adapter is created on every response, replacing the previous one.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The assignment inside the call keeps mAdapter pointing at the adapter in use.
        recyclerview.setAdapter(mAdapter = new NewPayOrderItemAdapter(getActivity()));
        recyclerview.setNestedScrollingEnabled(false);

        // Starts empty each time so items from an earlier response are not kept.
        mv1ShoppingCartGroupList = new ArrayList<>();
        // Groups are flattened into one list in group order; the adapter and the submit time check
        // both use it.
        for (V1UserShoppingCartListEntity v1UserShoppingCartListEntity : mallV1ActivityPageEntity.getData().getMv1ShoppingCartGroupList()) {
            mv1ShoppingCartGroupList.addAll(v1UserShoppingCartListEntity.getMallV1ShoppingCartList());
        }
        mAdapter.updateData(mv1ShoppingCartGroupList);
    }

    /**
     * Builds label and formatted amount pairs for the discount breakdown in a fixed order: overall
     * discount, coupon, member discount, activity discount.
     */
    public List<Pair<String, String>> getDiscountInfoList() {
        List<Pair<String, String>> discountInfo = new ArrayList<>();
        String allDiscountPrice = model.getAllDiscountPrice();
        String allActivitySumPrice = model.getAllActivitySumPrice();
        String memberDiscountPrice = model.getMemberDiscountPrice();
        Boolean hasCoupon = model.getHasCoupon();
        // Empty or zero amounts are skipped, for example "0" adds nothing; the overall discount
        // has an empty label.
        if (StrUtil.isNotEmpty(allDiscountPrice) && Double.parseDouble(allDiscountPrice) != 0) {
            discountInfo.add(new Pair<>("", DataFormatUtils.formatShopPrice(allDiscountPrice)));
        }
        //优惠券金额
        if (hasCoupon) {
            // Added whenever the model reports a coupon, even when its value is zero.
            discountInfo.add(new Pair<>(model.getCouponSettlementName(), DataFormatUtils.formatShopPrice(model.getUseCouponValue())));
        }
        //会员折扣金额
        if (StrUtil.isNotEmpty(memberDiscountPrice) && Double.parseDouble(memberDiscountPrice) != 0) {
            discountInfo.add(new Pair<>("会员折扣", DataFormatUtils.formatShopPrice(memberDiscountPrice)));
        }
        // Activity discount comes last.
        if (StrUtil.isNotEmpty(allActivitySumPrice) && Double.parseDouble(allActivitySumPrice) != 0) {
            discountInfo.add(new Pair<>("活动优惠", DataFormatUtils.formatShopPrice(allActivitySumPrice)));
        }
        return discountInfo;
    }

    /**
     * Fetches the address list and takes the default address as the delivery address; loading is
     * shown until the request ends.
     */
    public void getDefaultInfo() {
        ((BaseActivity) activity).showLoading();
        // Request body built with 1 and 20.
        RequestAddressBody body = new RequestAddressBody(1, 20);
        //请求默认数据
        new HomeAboutBiz(activity)
                .getAddressList(UserManager.getInstance().getToken(), body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnAddressListBean>() {
                    // The loading indicator is cleared on both completion and error.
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
                    public void onNext(ReturnAddressListBean entity) {
                        // A response without success or data shows its first error message
                        // instead.
                        if (entity.isSuccess() && entity.getData() != null) {
                            Logger.d("请求成功=====>" + entity.toString());
                            // If addresses exist but none is default, the previous selection is
                            // left unchanged.
                            if (entity.getData().getData() != null && entity.getData().getData().size() > 0) {
                                for (ListAddressBean addressBean : entity.getData().getData()) {
                                    // Every default entry is assigned in turn, so if several are
                                    // marked default the last one wins.
                                    if (addressBean.isDefault) {
                                        mAddressInfo = addressBean;
                                        userAddressId = mAddressInfo.id;
                                        model.setAddressInfo(addressBean);
                                        isDefault = addressBean.isDefault;
                                    }
                                }
                            } else {
                                // An empty list clears the selection, so submit will ask for an
                                // address.
                                mAddressInfo = null;
                                userAddressId = "";
                                model.setAddressInfo(mAddressInfo);
                                isDefault = false;
                            }

                        } else {
                            // Reads the first error entry of the response.
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }

                    }
                });

    }


    /**
     * Presenter callback showing its validation message as a short toast.
     */
    @Override
    public void checkOrderError(String err) {
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Offers payment for a created order; choosing a method pays, while closing the popup without
     * choosing goes to the order details.
     */
    @Override
    public void showPop(String orderId) {
        // The callback is installed before show so it is in place when the popup appears.
        PayPop.getInstance().setmPayPopCallback(new PayPopMoudle.PayPopCallback() {
            @Override
            public void close() {
                Log.d("", "closeclose");
            }

            @Override
            public void payWay(String s) {
                // Removing the dismiss listener first stops the closing popup from also opening
                // the order details while payment starts.
                PayPop.getInstance().setOnDismissListener(null);
                reportPay("提交订单");
                // Uses the field directly, which is set because submission went through
                // getPresenter.
                payOrderPresenter.createPay(orderId, s);
            }
        });
        // The payable total comes from allPayPrice, anchored to the submit button.
        PayPop.getInstance().show(activity, binding.tvPostOrder, Double.valueOf(allPayPrice), orderId, true);
        // Set after show, so any earlier dismiss listener on the shared popup is replaced.
        PayPop.getInstance().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.d("", "onDismissonDismiss");
                // Unlike startOrderDetailsActvity, no payment result extra is passed.
                Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_right, com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_left);
            }
        });
    }



    /**
     * Applies the result of the address, coupon or invoice page; each branch needs both the
     * request code and result code to match.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE_ADDRESS && requestCode == CODE_ADDRESS) {
            // A null address, for example after deleting the chosen one, triggers a fresh default
            // lookup.
            mAddressInfo = (ListAddressBean) data.getSerializableExtra("address");
            if (null != mAddressInfo) {
                userAddressId = mAddressInfo.id;
                model.setAddressInfo(mAddressInfo);
            } else {
                getDefaultInfo(); //重新获取地址列表的数据
            }
        } else if (resultCode == RESULT_CODE_COUPON && requestCode == CODE_COUPON) {
            // The coupon page result must carry a "coupon" extra.
            CouponListItemBean databean = (CouponListItemBean) data.getSerializableExtra("coupon");
            Logger.d("databean返回：" + databean.toString());
            // Storing the id lets the onResume reload price the order with this coupon.
            couponId = databean.getId();
            model.setCouponShortName(databean.getCouponShowName());
            // Shows the amount parsed from the coupon itself until the reload replaces it with the
            // server's figure.
            setCouponDataByCouponList(databean);
        } else if (resultCode == RESULT_CODE_INVOICE && requestCode == CODE_INVOICE) {
            // Title "1" shows personal invoice and "2" shows company invoice.
            mInvoiceInfo = (OrderInvoiceDto) data.getSerializableExtra("invoice");//发票信息
            if (!TextUtils.isEmpty(mInvoiceInfo.getInvoiceTitle()) && "1".equalsIgnoreCase(mInvoiceInfo.getInvoiceTitle())) {
                binding.orderInvoiceTx.setText("个人发票");
            } else if (!TextUtils.isEmpty(mInvoiceInfo.getInvoiceTitle()) && "2".equalsIgnoreCase(mInvoiceInfo.getInvoiceTitle())) {
                binding.orderInvoiceTx.setText("单位发票");
            } else {
                binding.orderInvoiceTx.setText("不开发票");
                // Any other title means no invoice, and clearing the field means submit sends
                // none.
                mInvoiceInfo = null;
            }


        }
    }

    /**
     * Shows the coupon amount from the server: a non-null value is parsed and shown in the price
     * colour with a flag saying whether it is non-zero; null clears the text and greys it.
     */
    private void setCouponData(String allCouponPrice) {
        if (allCouponPrice != null) {
            // Parsing expects a numeric string, for example "10" shows 10 with the non-zero flag
            // set.
            double couponPrice = Double.parseDouble(allCouponPrice);
            model.setChooseCoupon(couponPrice != 0, DataFormatUtils.formatShopPrice(couponPrice));
            binding.orderCouponTx.setTextColor(getResources().getColor(R.color.font_price));
        } else {
            model.setChooseCoupon("");
            binding.orderCouponTx.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Shows a coupon amount taken from the second "|"-separated field of the coupon's effect
     * string, for example "A|12.5|B" gives 12.5; null clears and greys the text.
     */
    private void setCouponDataByCouponList(CouponListItemBean databean) {
        if (databean != null) {
            //CouponTypeEffect  折扣|005991|1
            double money = Double.parseDouble(databean.getCouponTypeEffect().split("\\|")[1]);
            // A zero amount is still shown but passes false as the first argument.
            model.setChooseCoupon(money != 0, DataFormatUtils.formatShopPrice(money));
            binding.orderCouponTx.setTextColor(getResources().getColor(R.color.font_price));
        } else {
            model.setChooseCoupon("");
            binding.orderCouponTx.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * With an address already chosen the manager opens so another can be picked; otherwise the
     * add-address page opens. Both return under CODE_ADDRESS.
     */
    @Override
    public void clickAddress() {
        if (mAddressInfo != null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), AddressManagerActivity.class);
            startActivityForResult(intent, CODE_ADDRESS);
            Log.e("onClick", "clickAddress");
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), AddressActivity.class);
            startActivityForResult(intent, CODE_ADDRESS);
            Log.e("onClick", "clickAddress");
        }
    }

    /**
     * Opens the coupon page with the settlement coupon list and SKUs; the choice returns under
     * CODE_COUPON.
     */
    @Override
    public void clickCoupon() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CouponActivity.class);
        // mMoney is sent as the total price.
        intent.putExtra("allPrice", mMoney);
        intent.putExtra("userCouponList", userCouponList);
        intent.putExtra("fromNewOrderFlag", true);
        intent.putExtra("buySkuList", buySkuList);
        intent.putExtra("couponFlag", true);
        startActivityForResult(intent, CODE_COUPON);
        Log.e("onClick", "clickCoupon");
    }

    /**
     * Passes the current invoice so the invoice page can start from it; the result returns under
     * CODE_INVOICE.
     */
    @Override
    public void clickInvoice() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), InvoiceActivity.class);
        intent.putExtra("mInvoiceInfo", mInvoiceInfo);
        startActivityForResult(intent, CODE_INVOICE);
        Log.e("onClick", "clickInvoice");
    }

    /**
     * Returns 0; onCreateView inflates the layout itself through data binding.
     */
    @Override
    public int getContentLayout() {
        return 0;
    }
}
