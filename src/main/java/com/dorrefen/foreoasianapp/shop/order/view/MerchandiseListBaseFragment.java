/*
 * Shows one tab of a paged list of shop orders, filtered by the `type` read from the fragment
 * arguments, with pull-to-refresh and load-more. A refresh resets the page to 1 and asks the
 * presenter for data. Results come back through returnList, and failures through showErrorView;
 * both stop the refresh spinners. Row buttons are told apart by their label text. They lead to
 * payment (the PayPop chooser, then createPay, then the Alipay or WeChat SDK), to confirming
 * receipt, or to the order details. An RxBus subscription, made in initView and released in
 * onDestroyView, marks the list stale so onResume reloads it.
 */
package com.dorrefen.foreoasianapp.shop.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.adapter.MerchandiseListAdapter;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.fragment.VisibleHintViewPagerFragment;
import com.dorrefen.foreoasianapp.shop.bean.ConfirmOrderCompleteEntity;
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.order.model.MerchandiseListBaseModel;
import com.dorrefen.foreoasianapp.shop.order.presenter.MerchandiseListBasePresenter;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPop;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle;
import com.dorrefen.foreoasianapp.utils.Alipay;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.utils.WXPay;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MerchandiseListBaseFragment extends VisibleHintViewPagerFragment<MerchandiseListBasePresenter, MerchandiseListBaseModel> {

	/**
	 * Button labels compared with the content string the adapter hands to onItemBtnClick; the
	 * trailing number notes which branch each label selects, so changing a label's text changes
	 * which button matches.
	 */
	public static String bntContentType0 = "立即支付";//0
	public static String bntContentType1 = "确定收货";//1
	public static String bntContentType2 = "评价";//2
	public static String bntContentType3 = "完成";//3
	private List<String> mTitles = new ArrayList<String>() {
		{
			add("全部");
			add("待付款");
			add("待收货");
			add("已完成");
			add("退换货");
		}
	};

	/**
	 * Last page loaded: onRefresh sets it to 1, returnList overwrites it with the page the result
	 * belongs to, and load-more asks for pageIndex + 1, e.g. after page 3 it requests page 4.
	 */
	public  int totalSize;
	public  int pageIndex;
	/**
	 * List filter taken from the arguments in initView, left at 0 when there are no arguments;
	 * passed to the adapter and the details intent, and compared with the action of order-change
	 * events.
	 */
	public  int type;

	MerchandiseListAdapter adapter;
	MyRecyclerView myRecyclerView;
	SmartRefreshLayout mRefreshLayout;
	/**
	 * Set by the RxBus subscriber when an order-change event matches this type, read by onResume,
	 * and cleared at the start of every refresh.
	 */
	private boolean needReFresh;
	private boolean isVisible = true;

	@Override
	public void initData() {

	}

	@Override
	public int getContentLayout() {
		return R.layout.fragment_merchandise_list;
	}

	/**
	 * 设置是否支持上啦加載
	 */
	public void setEnableLoadMore(boolean  enableLoadMore){
		// mRefreshLayout is assigned in initView, so calling this earlier throws a
		// NullPointerException.
		mRefreshLayout.setEnableLoadMore(enableLoadMore);
	}

	@Override
	public void initView() {
		// Views are bound first because the rest of initView uses myRecyclerView and
		// mRefreshLayout.
		initViewField();
		Bundle arguments = this.getArguments();
		if (arguments != null){
			// newInstance always stores a decimal string here; if the key were absent, getString
			// would return null and Integer.valueOf would throw NumberFormatException.
			type = Integer.valueOf(arguments.getString("type"));
		}

		adapter = new MerchandiseListAdapter(activity,type);
		adapter.setOnItemClickListener(new MerchandiseListAdapter.onItemClickListener() {
			@Override
			public void onItemClick(View view, int position, MallOrderEntity mallOrderEntity) {
				// Tapping a row opens details with paymentSuccessful false.
				startOrderDetailsActvity(mallOrderEntity.getId(),false);
			}

			@Override
			public void notifyData() {
				// The adapter asks for new data by triggering the refresh header, which runs
				// onRefresh below.
				mRefreshLayout.autoRefresh();
			}
			@Override
			public void onItemLongClick(RecyclerView.ViewHolder holder, View v, int position) {

			}
		});
		adapter.setButtonClickListener(new MerchandiseListAdapter.ButtonClickListener() {
			@Override
			public void onClick(int position, MallOrderEntity mallOrderEntity, String content) {
				onItemBtnClick(content,mallOrderEntity);
			}
		});
		myRecyclerView.setAdapter(adapter);
		myRecyclerView.setHasFixedSize(true);

		// 空列表
		myRecyclerView.setEmptyViewOnly(contentView.findViewById(R.id.layout_empty));
		// 错误界面
		myRecyclerView.setErrorViewView(contentView.findViewById(R.id.layout_error));
		myRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

		mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
			@Override
			public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				needReFresh = false;
				// finishRefresh(5000) closes the header after five seconds as a fallback;
				// returnList and showErrorView close it sooner through stopRefreshAndLoadMore.
				refreshLayout.finishRefresh(5 * 1000);
				// Reset before fetching so a later load-more continues from page 2.
				pageIndex = 1;
				firstGetData();
			}

			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				refreshLayout.finishLoadMore(5 * 1000);
				// pageIndex itself is not advanced here; it changes only when returnList reports
				// the page that arrived.
				loadMore(pageIndex + 1);
			}
		});

		// Subscribed only after the views exist, because the handler's flag is used by onResume to
		// refresh the bound layout.
		initSubscribe();
	}

	private void initViewField() {
		mRefreshLayout = findViewById(R.id.refreshLayout);
		myRecyclerView = findViewById(R.id.swipe_target);
		// 空界面重试
		findViewById(R.id.tv_empty_btn).setOnClickListener(view -> mRefreshLayout.autoRefresh());
	}

	private void initSubscribe(){
		subscribe =RxBus.subscribe(ChangeEvent.class)
                .subscribe(new Subscriber<ChangeEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ChangeEvent event) {
                        // 200002: 订单状态变化事件
                        if (event.getEventType() == AppConstants.EVENT_CODE_200002) {
							int action = event.getAction();
							// Only events whose action equals this tab's type mark it stale, and
							// the reload waits for the next onResume instead of happening at once.
							if (action == getType()) {
								Logger.d("========action=======" + action);
								needReFresh = true;
							}
                        }
                    }
                });
	}

	/**
	 * The type is stored as a string because initView reads it back with getString and parses it.
	 */
	public static MerchandiseListBaseFragment newInstance(int type) {

		Bundle args = new Bundle();
		args.putString("type", String.valueOf(type));
		MerchandiseListBaseFragment fragment = new MerchandiseListBaseFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public int getType() {
		return type;
	}

	public void setTotalSize(int totalSize){
		this.totalSize = totalSize;
	}

	/**
	 * Stops both spinners, records the page the list belongs to, hands the list to adapter.flush,
	 * and turns load-more on or off as the caller decides.
	 */
	public void returnList(List<MallOrderEntity> orderList,int pageIndex,boolean enableLoadMore){
		stopRefreshAndLoadMore();
		this.pageIndex = pageIndex;
		adapter.flush(orderList);
		mRefreshLayout.setEnableLoadMore(enableLoadMore);
	}

	public void showErrorView(){
		stopRefreshAndLoadMore();
		// Null checks let this be called before initView has bound the adapter and views.
		if (adapter != null){
			adapter.flush(new ArrayList<>());
		}
		if(myRecyclerView!=null){
			myRecyclerView.showErrorView();
		}
	}

	public void stopRefreshAndLoadMore(){
		if(mRefreshLayout!=null){
			mRefreshLayout.finishRefresh();
			mRefreshLayout.finishLoadMore();
		}
	}
	/**
	 * 上啦加載更多数据
	 */
	public void loadMore(int loadPage) {
		mPresenter.loadMore(activity,loadPage);
	}

	public void firstGetData() {
		mPresenter.refresh(activity);

	}

	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		if(isVisible){
			// Each time the tab becomes visible it reloads from page 1 through onRefresh.
			mRefreshLayout.autoRefresh();
		}
	}

	public  void startOrderDetailsActvity(String orderId,Boolean paymentSuccessful) {

		Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("type", type);
		intent.putExtra("paymentSuccessful", paymentSuccessful);
		activity.startActivity(intent);
	}

	public void onItemBtnClick(String content ,MallOrderEntity mallOrderEntity) {
		// Dispatch is by exact label text; content must be non-null, and a label matching none of
		// the four does nothing.
		if(content.equals(bntContentType0)){
			payOrder(mallOrderEntity);
		}else if(content.equals(bntContentType1)){
			confirmOrderComplete(mallOrderEntity);
		}else if(content.equals(bntContentType2)){
			startOrderDetailsActvity(mallOrderEntity.getId(),false);
		}else if(content.equals(bntContentType3)){
			DToast.showShort(content);
		}

	}

    @Override
    public void onResume() {
		super.onResume();
		// Reload only if an order-change event for this type arrived while the page was away.
		if(needReFresh){
			mRefreshLayout.autoRefresh();
		}
        MobclickAgent.onPageStart("MerchandiseListBaseFragment");
    }

    @Override
    public void onPause() {
		super.onPause();
		// PayPop is a shared singleton, so it is dismissed here to keep it from staying open over
		// another page.
		if (PayPop.getInstance().isShowing()) {
			PayPop.getInstance().dismiss();
		}
        MobclickAgent.onPageEnd("MerchandiseListBaseFragment");
    }

	private void payOrder(MallOrderEntity data) {
		// The callback is set on the shared popup each time, replacing any earlier one; choosing a
		// way logs an analytics event and then creates the payment.
		PayPop.getInstance().setmPayPopCallback(new PayPopMoudle.PayPopCallback() {
			@Override
			public void payWay(String payWay) {
				reportPay("订单列表");
				createPay(data.getId(), payWay);
			}

			@Override
			public void close() {

			}
		});

		// The amount defaults to 0.00 when empty, e.g. "12.50" becomes 12.5; a non-numeric string
		// makes parseDouble throw NumberFormatException.
		double aDouble=0.00;
		if(!TextUtils.isEmpty(data.getOrderPayAmount())){
			aDouble=Double.parseDouble(data.getOrderPayAmount());
		}
		PayPop.getInstance().show(activity.getApplication(), getView(), aDouble, data.getId(), false);
	}

	private void reportPay(String position) {
		Map<String, String> map = new HashMap<>();
		map.put("position", position);
		//UMeng
		UmAnalyzeUtils.logEvent(activity, "order.pay", map);
	}


	public void createPay(String orderId, String payWay) {
		// Seconds since the epoch, cast to int and sent as a decimal string.
		int time = (int) (System.currentTimeMillis() / 1000);
		HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
		String token = UserManager.getInstance().getToken();
		// Observed on the main thread so the toasts and payment SDK calls run on the UI thread.
		homeAboutBiz.createPay(token, orderId, payWay, time + "")
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<CreatePayEntity>() {
					@Override
					public void onCompleted() {
						Logger.d("请求结束=====>");
					}

					@Override
					public void onError(Throwable e) {
						DToast.showShort(R.string.request_error);
					}

					@Override
					public void onNext(CreatePayEntity response) {
						// On success, the two Alipay ways go to aliPay and wxAppPay goes to wxPay,
						// while any other way does nothing. On failure, the first error's message
						// is shown, which requires a non-empty error list.
						if (response.getSuccess()) {
							if ("aliAppPay".equals(payWay) || "aliPcreditInstallmentPay".equals(payWay)) {
								aliPay(orderId, response);
							} else if ("wxAppPay".equals(payWay)) {
								wxPay(orderId, response);
							}
						} else {
							DToast.showShort(((ErrorsBean) response.getErrors().get(0)).getMessage());
						}
					}
				});
	}

	public void aliPay(String orderId, CreatePayEntity entity) {
		String tradePayRes;
		// The standard trade result is preferred and the installment result is second; if neither
		// is present, a toast is shown and the method returns before any loading dialog appears.
		if (entity != null && entity.getData() != null && entity.getData().getAliTradePayRes() != null) {
			tradePayRes = entity.getData().getAliTradePayRes().getAliOrgRes();
		} else if (entity != null && entity.getData() != null && entity.getData().getAliPcreditInstallmentPayRes() != null) {
			tradePayRes = entity.getData().getAliPcreditInstallmentPayRes().getAliOrgRes();
		} else {
			DToast.showShort("未获取到支付信息");
			return;
		}
		// Every SDK callback below dismisses this loading dialog.
		showLoading();
		Alipay alipay = new Alipay((BaseActivity) activity, tradePayRes, new Alipay.AlipayResultCallBack() {
			@Override
			public void onSuccess() {
				dismissLoading();
				startOrderDetailsActvity(orderId,true);
				// After a successful payment, this tab's type is broadcast and two stored counters
				// shift: the one keyed with suffix 2 drops by one but never below 0, and the one
				// keyed with suffix 3 rises by one, e.g. 2 and 5 become 1 and 6, while a 0 stays
				// 0.
				RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_200002,getType()));

				int orderType2 = SPrefUtil.getInt("OrderType_KEY_Type"+2, 0);
				if(orderType2>0){
					SPrefUtil.putInt("OrderType_KEY_Type"+2, orderType2-1);
				}

				int orderType3 = SPrefUtil.getInt("OrderType_KEY_Type"+3, 0);
				SPrefUtil.putInt("OrderType_KEY_Type"+3, orderType3+1);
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
		});
		alipay.doPay();
	}

	public void wxPay(String orderId, CreatePayEntity entity) {
		showLoading();
		// Fields of the WeChat pay response are copied under the key names that WXPay.doPay
		// receives as one JSON string.
		final CreatePayEntity.DataBean.WxTradeAppPayResBean wxTradeAppPayRes = entity.getData().getWxTradeAppPayRes();
		final String appid = wxTradeAppPayRes.getAppId();
		final String partnerid = wxTradeAppPayRes.getMchId();
		final String prepayid = wxTradeAppPayRes.getPrepayId();
		final String noncestr = wxTradeAppPayRes.getNonceStr();
		final String packagevalue = wxTradeAppPayRes.getPack();
		final String sign = wxTradeAppPayRes.getSign();
		final String timestamp = wxTradeAppPayRes.getTimestamp();
		wxTradeAppPayRes.getTradeType();
		try {
			JSONObject json = new JSONObject();
			json.put("appid", appid);
			json.put("partnerid", partnerid);
			json.put("prepayid", prepayid);
			json.put("package", packagevalue);
			json.put("noncestr", noncestr);
			json.put("timestamp", timestamp);
			json.put("sign", sign);
			// WXPay is initialised with the appid from this response before getInstance is used.
			WXPay.init(activity, appid);
			WXPay.getInstance().doPay(json.toString(), new WXPay.WXPayResultCallBack() {
				@Override
				public void onSuccess() {
					dismissLoading();
					Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
					startOrderDetailsActvity(orderId,true);
					RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_200002,getType()));
					int orderType2 = SPrefUtil.getInt("OrderType_KEY_Type"+2,0);
					if(orderType2>0){
						SPrefUtil.putInt("OrderType_KEY_Type"+2, orderType2-1);
					}

					int orderType3 = SPrefUtil.getInt("OrderType_KEY_Type"+3,0);
					SPrefUtil.putInt("OrderType_KEY_Type"+3, orderType3+1);
				}

				@Override
				public void onError(int error_code) {
					dismissLoading();
					// Codes 1, 2 and 3 each show their own message; any other code only dismisses
					// the loading dialog.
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
						default:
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

	//确认订单完成
	public void confirmOrderComplete(MallOrderEntity data) {
		HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
		String token = UserManager.getInstance().getToken();
		homeAboutBiz.confirmOrderComplete(token, data.getId())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ConfirmOrderCompleteEntity>() {
					@Override
					public void onCompleted() {
						Logger.d("请求结束=====>");
					}

					@Override
					public void onError(Throwable e) {
						DToast.showShort(R.string.request_error);
					}

					@Override
					public void onNext(ConfirmOrderCompleteEntity response) {
						if (response.isSuccess()) {
							// This event carries no action, unlike the payment events; the current
							// list is also refreshed at once.
							RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_200002));
							mRefreshLayout.autoRefresh();

						} else {
							DToast.showShort(((ErrorsBean) response.getErrors().get(0)).getMessage());
						}
					}
				});

	}

	/**
	 * RxBus subscription made in initSubscribe and released in onDestroyView.
	 */
	private Subscription subscribe;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// Unsubscribed before the view is torn down so no event arrives for a destroyed view;
		// subscribe is non-null only if initView ran.
		subscribe.unsubscribe();
		super.onDestroyView();
	}
}
