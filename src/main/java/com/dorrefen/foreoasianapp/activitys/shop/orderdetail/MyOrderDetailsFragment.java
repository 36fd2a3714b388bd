/*
 * Shows one shop order's details, lets the user pay for it, and can offer a lottery entry after a
 * successful payment. The arguments are read in onCreate, and the view module is built from them
 * in onCreateView. Every onResume asks the presenter for the order, and the result comes back
 * through onShowOrderDetails, which fills the module and both lists. Paying goes from payOrder to
 * the shared PayPop, then createPay on the server, then aliPay or wxPay. Success in either opens
 * EShopOrderDetailsActivity and finishes this screen.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.ModuleUserInfoShoppingEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.databinding.FragmentMyOrderDetailsBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.helper.RoundedCornersTransformation;
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.QueryMallOrderHistoriesEntity;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPop;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1;
import com.dorrefen.foreoasianapp.utils.Alipay;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.utils.WXPay;
import com.dorrefen.foreoasianapp.widget.dialog.DialogOrderHistoryProcess;
import com.dorrefen.foreoasianapp.widget.dialog.HomeActivitiesDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 订单详情
 */
public class MyOrderDetailsFragment extends BaseFragment implements MyOrderDetailsContract.View, MyOrderDetailsView {

    public FragmentMyOrderDetailsBinding binding;//databinding 的管理类
    /**
     * Bound as the layout's model in onCreateView and refilled with each order result, so it
     * exists only after the view is created.
     */
    private MyOrderDetailsViewModule mModule;
    /**
     * Replaced by setRecycler each time order details arrive, so it always belongs to the latest
     * result.
     */
    private MyOrderDetailsBymapAdapter adapter;
    private String orderCode;//订单编号
    private int type;//订单类型
    private double warrantyFinalPrice;//保修期金额
    private boolean flagByWarranty;//多个保修服务单标识
    /**
     * At most one lottery dialog is kept here; an older one is dismissed before a new one is
     * shown.
     */
    private HomeActivitiesDialog homeActivitiesDialog;
    /**
     * Kept so onDestroy can stop the lottery request and its callback cannot open a dialog on a
     * destroyed screen.
     */
    private Subscription lotterySubscription;
    /**
     * Adapter for the grid of uploaded image URLs, created once in onCreateView.
     */
    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;
    private MyOrderDetailsPrsenter myOrderDetailsPrsenter;
    /**
     * Only its id is ever written, in onShowOrderDetails; payNow pays with the order passed to it,
     * not this object.
     */
    private MallOrderEntity mPayOrderInfo = new MallOrderEntity();
    private static final String TAG ="MyOrderDetailsFragment";
    private float grandTotal;

    @Override
    public int getContentLayout() {
        // The layout is inflated through data binding in onCreateView, not through this id.
        return 0;
    }

    //获取上一级界面带过来的数据
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is not checked for null, so the fragment must be created through
        // newInstance or given the same keys.
        type = getArguments().getInt("type");
        warrantyFinalPrice = getArguments().getDouble("warrantyFinalPrice");
        flagByWarranty = getArguments().getBoolean("flagByWarranty");
        // The arguments are kept across recreation, so they also serve a restored fragment. The
        // key "MyOrderDetailsFragment" must match newInstance.
        orderCode = getArguments().getString("MyOrderDetailsFragment");
        //判断是否来自支付成功的界面
        boolean paymentSuccessful = getArguments().getBoolean("paymentSuccessful");
        Logger.d("paymentSuccessful2:"+paymentSuccessful+"onCreate中订单号:"+orderCode);
        // The lottery check runs once per fragment creation, before any view exists, and does
        // nothing unless paymentSuccessful is true.
        moduleUserInfoShopping(paymentSuccessful, orderCode);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //隐藏软键盘
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The view is inflated without a parent and not attached; it is returned from onCreateView
        // and kept in contentView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_order_details, null, false);
        contentView = binding.getRoot();
        // This must run after onCreate, because it reads type, warrantyFinalPrice and
        // flagByWarranty, which are set from the arguments there.
        mModule = new MyOrderDetailsViewModule(binding, getActivity(), getPresenter(), type, warrantyFinalPrice,flagByWarranty);

        binding.setModel(mModule);
        // The image grid is set up once here, while the goods list is set up again with every
        // result.
        setRecycler2(binding.myorderDetailsImg);

        binding.llHintName.setOnClickListener(view -> {
            // A null orderCode, meaning the argument was missing, shows the no-negotiation-history
            // toast without a request.
            if (orderCode != null) {
                queryMallOrderHistories(orderCode);
            } else {
                DToast.showShort("暂无协商历史");
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean interceptBackPressed() {
        // Back finishes the whole host activity instead of popping the fragment, and returning
        // true marks the press as handled.
        activity.finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order is fetched on every resume, so coming back from another screen shows its
        // current status.
        getPresenter().getOrderDetails(orderCode);
    }

    /**
     * @param type               订单类型
     * @param flagByWarranty     多个保修服务单标识
     * @param warrantyFinalPrice 保修期金额
     * @param paymentSuccessful  是否支付成功
     */
    public static MyOrderDetailsFragment newInstance(String orderCode, int type, double warrantyFinalPrice, boolean flagByWarranty, boolean paymentSuccessful) {
        MyOrderDetailsFragment myOrderDetailsFragment = new MyOrderDetailsFragment();
        Bundle bundle = new Bundle();
        // The order code is stored under the class-name key that onCreate reads.
        bundle.putString("MyOrderDetailsFragment", orderCode);
        bundle.putInt("type", type);
        bundle.putDouble("warrantyFinalPrice", warrantyFinalPrice);
        bundle.putBoolean("flagByWarranty", flagByWarranty);
        bundle.putBoolean("paymentSuccessful", paymentSuccessful);
        Logger.d("ordercode:"+orderCode);
        myOrderDetailsFragment.setArguments(bundle);

        return myOrderDetailsFragment;
    }

    /**
     * 跳转到新版订单详情页
     *
     * @param orderId 订单id
     */
    public void startOrderDetailsActvity(String orderId) {
        Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        // Always true here, because this method is only called from the success callbacks of both
        // payment paths.
        intent.putExtra("paymentSuccessful", true);//支付成功
        activity.startActivity(intent);
    }

    protected MyOrderDetailsContract.Presenter getPresenter() {
        // Created lazily and then reused, so the view module and the fragment's own calls share
        // one presenter.
        if (myOrderDetailsPrsenter == null) {
            myOrderDetailsPrsenter = new MyOrderDetailsPrsenter(activity, this);
        }
        return myOrderDetailsPrsenter;
    }

    private void setRecycler(RecyclerView recyclerView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Each item defaults to full width and its own content height.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        adapter = new MyOrderDetailsBymapAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list moves with the page instead of scrolling
        // inside it.
        recyclerView.setNestedScrollingEnabled(false);
    }

    //设置上传图片
    private void setRecycler2(RecyclerView recyclerView) {

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_order_details_img_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Each image cell gets corners rounded by 5, immediate load priority and no fade
                // animation.
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCornersTransformation(5))//圆角值
                        .priority(Priority.IMMEDIATE)//优先级
                        .dontAnimate();

                GlideUtils.loadImage(getContext(), item, options, (ImageView) helper.getView(R.id.goods_image));
            }
        };

        recyclerView.setAdapter(baseQuickAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    public void onShowOrderDetails(MallOrderEntity data) {
        // data is dereferenced here, so this method expects a non-null order.
        Log.e("MyOrderDetailsFragment","onShowOrderDetails------->"+data.toString());
        binding.myOrderDetailLl.setVisibility(View.VISIBLE);
        mModule.setData(data, false);//传递数据
        binding.orderStatusRl.setVisibility(View.VISIBLE);
        binding.postTimeLl.setVisibility(View.VISIBLE);
        Logger.d("fragment返回的订单状态码：" + data.getOrderStatus());
        // Each result sets a new layout manager and a new adapter, so nothing is kept from a
        // previous load.
        setRecycler(binding.myorderDetailsRecy);
        adapter.setData(data);

        if (data != null && data.getMallOrderExpressDto() != null) {
            if (!TextUtils.isEmpty(data.getMallOrderExpressDto().getUploadImg())) {
                // uploadImg holds a JSON array of image URLs; for example ["a.jpg","b.jpg"] gives
                // two grid cells. When it is empty the grid keeps what it showed before.
                List<String> list = GsonUtil.GsonToList(data.getMallOrderExpressDto().getUploadImg(), String.class);
                baseQuickAdapter.setNewData(list);
            }
        }
        if (data != null && data.getId() != null) {
            // The id is copied only when present, so a result without an id leaves the earlier id
            // in place.
            mPayOrderInfo.setId(data.getId());
        }
    }

    @Override
    public void cancelOrder() {
        // After a cancel the order is fetched again, so the new status replaces the old one.
        getPresenter().getOrderDetails(orderCode);
    }

    @Override
    public void delOrder() {
        // A deleted order has nothing left to show, so the host activity is closed.
        activity.finish();
    }

    @Override
    public void payNow(MallOrderEntity mPayOrderInfo) {
        payOrder(mPayOrderInfo);
    }

    @Override
    public void buyAgain() {
        Bundle bundle = new Bundle();
        bundle.putString("sourcePage","订单详情");
        // The cart screen is opened with this page named as its source, and this screen then
        // closes.
        startShopCarContainerActivity(ShopCarFragmentV1.class.getCanonicalName(), bundle);
        activity.finish();
    }

    @Override
    public void confirmBtn() {
        // Confirming also reloads the order, so the changed status is shown.
        getPresenter().getOrderDetails(orderCode);
    }
    /**
     * 获取支付方式
     */
    private void payOrder(final MallOrderEntity data) {
        // PayPop is a singleton, so each call replaces its callback and the latest order's id is
        // the one paid.
        PayPop.getInstance().setmPayPopCallback(new PayPopMoudle.PayPopCallback() {
            @Override
            public void payWay(String payway) {
                reportPay("订单详情");
                createPay(data.getId(), payway);
            }

            @Override
            public void close() {

            }
        });

        // The amount arrives as a string; "199.00" becomes 199.0, and an empty string gives 0.
        // Text that is not a number makes parseDouble throw.
        double orderTotals = 0;
        if (!TextUtils.isEmpty(data.getOrderPayAmount())) {
            orderTotals = Double.parseDouble(data.getOrderPayAmount());
        }

        PayPop.getInstance().show(activity.getApplication(), getView(), orderTotals, data.getId(), false);
    }
    /**
     * 支付方式统计
     */
    private void reportPay(String position) {
        Map<String, String> map = new HashMap<>();
        map.put("position", position);
        // Each chosen payment way is logged as an "order.pay" event, with the screen name as its
        // position.
        UmAnalyzeUtils.logEvent(activity, "order.pay", map);
    }

    //生成支付信息
    public void createPay(final String orderId, final String payChannel) {

        // The current time in whole seconds; for example 12,345,678 ms becomes 12345.
        int payTime = (int) (System.currentTimeMillis() / 1000);
        new HomeAboutBiz(activity).createPay(UserManager.getInstance().getToken(), orderId, payChannel, payTime + "")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CreatePayEntity>() {
            @Override
            public void onCompleted() {
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                DToast.showShort(R.string.request_error);
            }

            @Override
            public void onNext(CreatePayEntity createPayEntity) {
                // "aliAppPay" and "aliPcreditInstallmentPay" go to Alipay and "wxAppPay" goes to
                // WeChat. Any other channel does nothing after a successful create.
                if (createPayEntity.getSuccess()) {//支付信息创建成功,开始发起支付请求
                    if ("aliAppPay".equals(payChannel) || "aliPcreditInstallmentPay".equals(payChannel)) {
                        aliPay(orderId, createPayEntity);
                    } else if ("wxAppPay".equals(payChannel)) {
                        wxPay(orderId, createPayEntity);
                    }
                } else {//创建支付信息失败
                    // On failure the first server error message is shown, so the errors list is
                    // expected to hold at least one entry.
                    DToast.showShort(createPayEntity.getErrors().get(0).getMessage());
                }
            }
        });
    }

    //支付宝支付
    public void aliPay(final String orderId, CreatePayEntity createPayEntity) {

        String aliOrgRes = null;
        // The normal Alipay response is tried first, then the installment one. If neither exists,
        // a toast is shown and the method returns before any loading indicator appears.
        if (createPayEntity != null && createPayEntity.getData() != null && createPayEntity.getData().getAliTradePayRes() != null) {
            aliOrgRes = createPayEntity.getData().getAliTradePayRes().getAliOrgRes();

        } else if (createPayEntity != null && createPayEntity.getData() != null && createPayEntity.getData().getAliPcreditInstallmentPayRes() != null) {//蚂蚁分期
            aliOrgRes = createPayEntity.getData().getAliPcreditInstallmentPayRes().getAliOrgRes();

        } else {
            DToast.showShort("未获取到支付信息");
            return;
        }

        // Every Alipay callback dismisses this indicator. onCancel also shows a toast, while
        // onDealing and onError only dismiss it.
        showLoading();
        (new Alipay((BaseActivity) activity, aliOrgRes, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                dismissLoading();
                startOrderDetailsActvity(orderId);
                activity.finish();
                // A ChangeEvent carrying this order's type is posted on RxBus after the new detail
                // screen has been started.
                RxBus.send(new ChangeEvent(200002, type));

                //埋点
                int OrderType_KEY_Type2 = SPrefUtil.getInt("OrderType_KEY_Type2", 0);
                // Counter Type2 is lowered but never below zero, and Type3 is raised; for example
                // Type2 1 and Type3 4 become 0 and 5, while a Type2 of 0 stays 0.
                if (OrderType_KEY_Type2 > 0) {
                    OrderType_KEY_Type2--;
                    SPrefUtil.putInt("OrderType_KEY_Type2", OrderType_KEY_Type2);
                }
                int OrderType_KEY_Type3 = SPrefUtil.getInt("OrderType_KEY_Type3", 0) + 1;
                SPrefUtil.putInt("OrderType_KEY_Type3", OrderType_KEY_Type3);

            }

            @Override
            public void onDealing() {
                dismissLoading();
            }

            @Override
            public void onError(int error_code) {
                dismissLoading();
            }

            @Override
            public void onCancel() {
                DToast.showShort("支付取消");
                dismissLoading();
            }
        })).doPay();
    }
    //微信支付
    public void wxPay(final String orderId, CreatePayEntity data) {

        showLoading();

        // The WeChat response is read without null checks, so createPay must have returned WeChat
        // data for a "wxAppPay" order.
        CreatePayEntity.DataBean.WxTradeAppPayResBean wxTradeAppPayRes = data.getData().getWxTradeAppPayRes();
        String appid = wxTradeAppPayRes.getAppId();
        String partnerid = wxTradeAppPayRes.getMchId();
        String prepayid = wxTradeAppPayRes.getPrepayId();
        String nonceStr = wxTradeAppPayRes.getNonceStr();
        String packageStr = wxTradeAppPayRes.getPack();
        String sign = wxTradeAppPayRes.getSign();
        String timeStamp = wxTradeAppPayRes.getTimestamp();
        String tradeType = wxTradeAppPayRes.getTradeType();

        try {
            // The payment fields are packed into JSON under these keys and handed as a string to
            // WXPay.doPay.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appid", appid);
            jsonObject.put("partnerid", partnerid);
            jsonObject.put("prepayid", prepayid);
            jsonObject.put("package", packageStr);
            jsonObject.put("noncestr", nonceStr);
            jsonObject.put("timestamp", timeStamp);
            jsonObject.put("sign", sign);
            //调用微信sdk
            WXPay.init(activity, appid);
            WXPay.getInstance().doPay(jsonObject.toString(), new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    dismissLoading();
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // The same success path as Alipay, with an extra toast: open the new detail
                    // screen, close this one, post the event and update the counters.
                    startOrderDetailsActvity(orderId);
                    activity.finish();
                    RxBus.send(new ChangeEvent(200002, type));

                    //埋点
                    int OrderType_KEY_Type2 = SPrefUtil.getInt("OrderType_KEY_Type2", 0);
                    if (OrderType_KEY_Type2 > 0) {
                        OrderType_KEY_Type2--;
                        SPrefUtil.putInt("OrderType_KEY_Type2", OrderType_KEY_Type2);
                    }
                    int OrderType_KEY_Type3 = SPrefUtil.getInt("OrderType_KEY_Type3", 0) + 1;
                    SPrefUtil.putInt("OrderType_KEY_Type3", OrderType_KEY_Type3);


                }

                @Override
                public void onError(int error_code) {
                    dismissLoading();

                    // Codes 1 to 3 each show a message (WeChat missing or too old, bad parameters,
                    // payment failed); any other code only hides the loading indicator.
                    switch (error_code) {
                        case 1:
                            Toast.makeText(activity, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            DToast.showShort("参数错误");
                            break;
                        case 3:
                            DToast.showShort("支付失败");
                            break;
                    }

                }

                @Override
                public void onCancel() {
                    dismissLoading();
                    DToast.showShort("支付取消");
                }


            });

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }
    @Override
    public void initData() {
        // Only logs; the order is loaded in onResume, not here.
        Logger.d("initData中订单号:"+orderCode);
    }

    @Override
    public void initView() {
        // The discarded freight price is shown with a line through it.
        binding.tvFreightPriceDiscard.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
    //查询订单协商历史
    public void queryMallOrderHistories(String orderCode) {

        // Both onCompleted and onError dismiss the loading indicator, so it is hidden on every
        // outcome.
        showLoading();
        new HomeAboutBiz(activity).queryMallOrderHistories(UserManager.getInstance().getToken(), orderCode).subscribe(new Subscriber<QueryMallOrderHistoriesEntity>() {
            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onNext(QueryMallOrderHistoriesEntity queryMallOrderHistoriesEntity) {

                // A success with data opens the history dialog, a success without data shows the
                // no-history toast, and a failure shows the first server error.
                if (queryMallOrderHistoriesEntity.isSuccess()&&queryMallOrderHistoriesEntity.getData()!=null) {
                    List<QueryMallOrderHistoriesEntity.DataBean> list = queryMallOrderHistoriesEntity.getData();
                    DialogOrderHistoryProcess dialogHistoryProcess = new DialogOrderHistoryProcess(activity, list);
                    dialogHistoryProcess.setCanceledOnTouchOutside(true);
                    dialogHistoryProcess.show();

                } else if (queryMallOrderHistoriesEntity.isSuccess() && queryMallOrderHistoriesEntity.getData() == null) {
                    DToast.showShort("暂无协商历史");
                } else {
                    DToast.showShort(queryMallOrderHistoriesEntity.getErrors().get(0).getMessage());
                }
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
        // The shared payment popup is closed when the screen pauses, so it is not left open on top
        // of another screen.
        if (PayPop.getInstance().isShowing()) {
            PayPop.getInstance().dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Only a live subscription is stopped; this is null when no lottery request was made.
        if (lotterySubscription != null && !lotterySubscription.isUnsubscribed()) {
            lotterySubscription.unsubscribe();
        }
        super.onDestroy();
    }
    //是否显示抽奖弹窗
    private void moduleUserInfoShopping(Boolean paymentSuccessful, String orderCode) {
        // The lottery is checked only after a successful payment on an order that is not a
        // multi-warranty order.
        if (paymentSuccessful&&(flagByWarranty == false)) {
            // Errors and empty results are ignored, so no lottery entry appears and no message is
            // shown.
            lotterySubscription = new HomeAboutBiz(activity).moduleUserInfoShopping(UserManager.getInstance().getToken(), orderCode).subscribe(new Subscriber<ModuleUserInfoShoppingEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(ModuleUserInfoShoppingEntity resultData) {
                    Log.d("orderCode", GsonUtil.GsonString(resultData));
                    if (resultData.isSuccess() == true) {
                        final ModuleUserInfoShoppingEntity.ModuleUserInfoShoppingEntityBean data = resultData.getData();
                        if (data != null) {//显示抽奖入口
                            showModuleUserInfoShoppingActivityDialog(orderCode, data);
                        }
                    }
                }
            });
        }
    }

    /**
     * 抽奖弹窗
     *
     * @param data
     */
    private void showModuleUserInfoShoppingActivityDialog(String orderCode, ModuleUserInfoShoppingEntity.ModuleUserInfoShoppingEntityBean data) {
        //先关闭已有的弹窗，避免出现多个Dialog
        if (homeActivitiesDialog != null) {
            homeActivitiesDialog.dismiss();
        }
        // The entry image is read through the nested config objects, so the server data must
        // include configInfo and moduleLotteryConfig.
        homeActivitiesDialog = new HomeActivitiesDialog(activity, data.getConfigInfo().getModuleLotteryConfig().getLotteryEntryImg());
        homeActivitiesDialog.setListener(new HomeActivitiesDialog.ClickDialogListener() {


            //取消
            @Override
            public void cancel() {
                // Closing the dialog only logs an analytics event.
                UmAnalyzeUtils.logEvent(activity, "hp.activityPop.close");
            }

            //点击“打开”按钮进行点击操作
            @Override
            public void onClick() {
                //判断剩余抽奖次数是否大于0,3
                if (isValidForLottery(data)) {
                    // Placeholders in the link are filled in; for example
                    // "page?o={orderId}&l={lotteryId}" with order "A1" and lottery "7" becomes
                    // "page?o=A1&l=7".
                    String lotteryId = data.getConfigInfo().getShoppingConfig().getLotteryId();
                    String linkUrl = data.getConfigInfo().getShoppingConfig().getLinkUrl();
                    if (linkUrl.contains("{orderId}")) {
                        linkUrl = linkUrl.replace("{orderId}", orderCode);
                    }
                    if (linkUrl.contains("{lotteryId}")) {
                        linkUrl = linkUrl.replace("{lotteryId}", lotteryId);
                    }
                    //跳转web页面
                    UserManager.getInstance().goWeb(activity, linkUrl);
                }

            }
        });
        //关闭监听
        homeActivitiesDialog.setOnDismissListener(dialog -> {
        });

        // The dialog shows the entry image; tapping open follows the link only when
        // isValidForLottery passes.
        homeActivitiesDialog.show();
    }

    //判断剩余抽奖次数是否大于0,并且次数小于三次
    private Boolean isValidForLottery(ModuleUserInfoShoppingEntity.ModuleUserInfoShoppingEntityBean data) {
        try {
            String leftChance = data.getLeftChance();
            String refundTimes = data.getRefundTimes();

            // Both counts are parsed as integers: chances "2" with refunds "1" gives true, chances
            // "0" gives false, and refunds "3" gives false. Null or non-numeric text throws and is
            // caught, giving false.
            return (Integer.parseInt(leftChance) > 0) && (Integer.parseInt(refundTimes) < 3);

        } catch (Exception e) {
            return false;
        }
    }

}
