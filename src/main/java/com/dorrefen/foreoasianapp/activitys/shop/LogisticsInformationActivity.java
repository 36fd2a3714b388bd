/*
 * Collects the return shipment for a refund. The user picks a courier from a list fetched from the
 * server, types a tracking number plus an optional phone number and note, and submits. Intent
 * extras supply the identifiers sent with the request and the order lines shown in the list.
 * onCreate runs initView, which reads the extras, binds views and fills the list, before it
 * creates homeAboutBiz. This order is safe because homeAboutBiz is only used from click handlers.
 * After a successful submit, a ChangeEvent carrying the incoming type is posted on RxBus and the
 * screen closes.
 */
package com.dorrefen.foreoasianapp.activitys.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CountBean;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.shop.bean.QueryExpressCompanyEntity;
import com.dorrefen.foreoasianapp.shop.bean.RequestLogistsData;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.ldialog.ChoiceDialog;

import java.util.List;

import rx.Subscriber;

public class LogisticsInformationActivity extends BaseActivity {

    ImageView ivLeftImage;
    TextView tvTopTextTitle;
    ImageView ivTopImageTitle;
    MyRadioButton btnTopLeft;
    MyRadioButton btnTopSeccondRight;
    MyRadioButton btnTopRight;
    TextView rightTextView;
    RelativeLayout topBar;
    TextView tvChooseLogistics;
    LinearLayout llChooseLogistics;
    EditText etLogisticsNumber;
    LinearLayout llLogisticsNumber;
    EditText etMobilePhone;
    EditText etlogisticsinfoEt;
    Button commitBtn;
    RecyclerView recyclerview;
    private RefundLogisticsInfoAdapter adapter;
    private List<OrderDetailDtosList> dataBean;
    /**
     * The display size is captured once in initView and used only to size the courier picker
     * dialog.
     */
    private int screenWith;
    private int screenHeight;
    /**
     * Courier code from the picker. It stays null until the user chooses an item and is then sent
     * as-is in the submit request.
     */
    private String expressId;
    /**
     * logisticsId, orderId and expressImg come unchanged from the intent and are only forwarded
     * into RequestLogistsData.
     */
    private String logisticsId;
    private String orderId;
    private String expressImg;
    private HomeAboutBiz homeAboutBiz;
    /**
     * Defaults to 0 when the intent has no "type" extra. It is echoed back in the ChangeEvent so
     * listeners can tell which flow finished.
     */
    private int type;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_information);
        initView();
        homeAboutBiz = new HomeAboutBiz(activity);
        initTitle();
    }

    @Override
    public void initView() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWith = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        logisticsId = getIntent().getStringExtra("id");
        // Serializable extra cast to a list of order lines; this list is what the RecyclerView
        // displays.
        dataBean = (List<OrderDetailDtosList>) getIntent().getSerializableExtra("dataBean");
        orderId = getIntent().getStringExtra("orderId");
        expressImg = getIntent().getStringExtra("expressImg");
        type = getIntent().getIntExtra("type",0);
        ivLeftImage = findViewById(R.id.ivLeftImage);
        tvTopTextTitle = findViewById(R.id.tvTopTextTitle);
        ivTopImageTitle = findViewById(R.id.ivTopImageTitle);
        btnTopLeft = findViewById(R.id.btnTopLeft);
        btnTopSeccondRight = findViewById(R.id.btnTopSeccondRight);
        btnTopRight = findViewById(R.id.btnTopRight);
        rightTextView = findViewById(R.id.rightTextView);
        topBar = findViewById(R.id.topBar);
        recyclerview = findViewById(R.id.recyclerview);
        tvChooseLogistics = findViewById(R.id.tv_choose_logistics);
        llChooseLogistics = findViewById(R.id.ll_choose_logistics);
        etLogisticsNumber = findViewById(R.id.et_logistics_number);
        llLogisticsNumber = findViewById(R.id.ll_logistics_number);
        etMobilePhone = findViewById(R.id.et_mobile_phone);
        etlogisticsinfoEt = findViewById(R.id.et_logistics_infoEt);
        commitBtn = findViewById(R.id.commit_btn);
        // Tapping the courier row always issues a fresh server request and then opens the picker.
        llChooseLogistics.setOnClickListener(view -> {
            queryExpressCompanyPages();
        });
        commitBtn.setOnClickListener(view -> {
            checkAndCommitLogistics();
        });
        setRecycler();
    }

    private void setRecycler() {
        // Default layout params are overridden so that every row spans the full width and wraps
        // its height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter = new RefundLogisticsInfoAdapter(activity));
        // Turns off nested scrolling dispatch so the list does not scroll independently of the
        // enclosing layout.
        recyclerview.setNestedScrollingEnabled(false);
        adapter.setData(dataBean);
    }

    private void initTitle() {
        View topbar = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topbar);
        topBarManage.setLeftBackIcon(true, v -> onBackPressed());
        topBarManage.setTitleStyled(true, "填写退货物流", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
    }

    public void queryExpressCompanyPages() {
        showLoading();
        // Sends the user's token with the fixed arguments 0 and 200; the result arrives
        // asynchronously in onNext.
        homeAboutBiz.queryExpressCompanyPages(UserManager.getInstance().getToken(), 0,200)
                .subscribe(new Subscriber<QueryExpressCompanyEntity>() {
                    @Override
                    public void onCompleted() {
                        // The loading indicator is dismissed in both terminal callbacks because an
                        // Rx subscriber receives exactly one of onCompleted or onError.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(QueryExpressCompanyEntity entity) {
                        // A response whose success flag is false, or one that has no data body, is
                        // handled as a request error, and no dialog opens.
                        if (!entity.isSuccess() || entity.getData() == null) {
                            DToast.showLong(R.string.request_error);
                            return;
                        }
                        QueryExpressCompanyEntity.DataBeanX datax = entity.getData();
                        showSelectDialog(datax.getData());
                    }
                });
    }

    private void showSelectDialog(List<QueryExpressCompanyEntity.DataBeanX.DataBean> data) {
        ChoiceDialog dialog = new ChoiceDialog(this);
        // The dialog receives the list as an array, so the clicked position indexes straight back
        // into the same list.
        dialog.setTtitle("请选择物流公司").setItems(data.toArray())
                .setOnItemClickListener(new ChoiceDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView onClickView, int position) {
                        QueryExpressCompanyEntity.DataBeanX.DataBean bean = data.get(position);
                        // The visible name becomes the text that checkAndCommitLogistics
                        // validates, while the code is kept separately in expressId.
                        tvChooseLogistics.setText(bean.getExpressName());
                        expressId = bean.getExpressCode();
                        Logger.d("物流公司编号："+expressId);
                        Logger.d(bean.toString());
                    }
                })
                .setDialogWidth(screenWith)
                .setDialogHeight((int) (screenHeight * 0.75))
                .setIsFromBottom(true)
                .setDialogCornersRadius(0)
                .setDialogGravity(Gravity.BOTTOM)
                .create().show();
    }

    /**
     * Only the courier name and the tracking number are required. The phone number and note pass
     * through even when empty, and any failed check shows a toast and stops.
     */
    public void checkAndCommitLogistics() {
        final String logisticsName = tvChooseLogistics.getText().toString();
        final String logisticsNumber = etLogisticsNumber.getText().toString();
        final String mobilePhone = etMobilePhone.getText().toString();
        final String logisticsInfo = etlogisticsinfoEt.getText().toString();
        if (TextUtils.isEmpty(logisticsName)) {
            DToast.showShort("请选择物流公司");
            return;
        }
        if (TextUtils.isEmpty(logisticsNumber)) {
            DToast.showShort("请填写物流单号");
            return;
        }
        commitLogistics(logisticsName, logisticsNumber, mobilePhone, logisticsInfo);
    }

    public void commitLogistics(String logisticsName, String logisticsNumber, String mobilePhone, String logisticsInfo) {
        showLoading();
        // Combines the form values with the intent-supplied ids and the selected courier code into
        // a single request body.
        RequestLogistsData requestLogistsData = new RequestLogistsData(mobilePhone, logisticsInfo
                , expressId, expressImg, logisticsNumber, logisticsId, orderId, logisticsName);
        homeAboutBiz.commitLogistics(UserManager.getInstance().getToken(), requestLogistsData)
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(CountBean countBean) {
                        // A submit counts as successful only when both the response success flag
                        // and its boolean data are true.
                        if (countBean.isSuccess()&&countBean.isData()){
                            Logger.d("请求成功=====>"+countBean.toString());
                            DToast.showLong("提交成功");
                            // The event is posted before finish so that subscribers elsewhere can
                            // refresh while this screen closes.
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_200002,type));
                            finish();
                        }else {
                            // On failure, the first entry of the error list is shown to the user
                            // and logged.
                            DToast.showShort(countBean.getErrors().get(0).getMessage());
                            Logger.d("请求获取数据失败=====>"+countBean.getErrors().get(0).getMessage());
                        }
                    }
                });
    }

}
