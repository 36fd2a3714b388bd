/*
 * Shows one warranty claim and lets the user take the step its status requires: pay a service fee,
 * agree to terms, enter return shipping details, pick a delivery address, confirm receipt, or
 * reach a coupon or order page. initParam reads the claim id and initData asks the presenter to
 * load it. The loaded data arrives in initViewByData, which stores warrantyStatus and datainfo and
 * sets up every view for that status. Click handlers, the back handler and activity results read
 * those fields later, along with payWay, mAddressInfo and mQueryExpressCompanyEntity. So these
 * handlers only act once data has been loaded. Payment, image-list and address-list requests run
 * through HomeAboutBiz with their results delivered on the main thread; the other server actions
 * go through mPresenter.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.PWApprovalProcessActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.PWLogisticsNumScanActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.contract.WarrantyStatusContract;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyDetailGetEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyStatusModel;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.presenter.WarrantyStatusPresenter;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.fragment.backhand.FragmentBackHandler;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerActivity;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressActivity;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity;
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.QueryExpressCompanyEntity;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBody;
import com.dorrefen.foreoasianapp.shop.bean.ReturnAddressListBean;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.shop.warranty.view.WriteWarrantyFragment;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.view.WarrantyNewShopListFragment;
import com.dorrefen.foreoasianapp.utils.Alipay;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.DateUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.RichTextUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.WXPay;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.dialog.ConnectiProblemDialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.dialog.WarrantyDateDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements FragmentBackHandler so that interceptBackPressed can hold the user on the page in
 * status "6" until a delivery address is submitted.
 */
public class WarrantyStatusFragment extends BaseFragment<WarrantyStatusPresenter, WarrantyStatusModel>
        implements WarrantyStatusContract.View, FragmentBackHandler {

    /**
     * Agreement row: agree_tv holds the policy text with its clickable title, and agree_mid_tv
     * holds the service label; one of the three Set…Text helpers fills both.
     */
    TextView agree_tv, agree_mid_tv;
    /**
     * When the agreement row is visible, toggling this checkbox enables or disables btnCommit
     * (wired in setNotifyBook).
     */
    CheckBox agree_cb;
    LinearLayout agree_ll;
    /**
     * Its label comes from btnText in initViewByData, and onActivityResult may relabel it. It is
     * enabled through refreshBtnCommitStatus, and each click is routed through btnCommit()
     * according to warrantyStatus.
     */
    Button btnCommit;

    MyRadioButton btnTopLeft;
    MyRadioButton btnTopSeccondRight;

    MyRadioButton btnTopRight;

    /**
     * Tapping it in status "4" asks the presenter for couriers. btnCommit only submits when a
     * courier was picked through setLogisticsName, not when the name was merely typed.
     */
    EditText etLogisticsName;

    /**
     * Filled by hand or from the scanner result in onActivityResult.
     */
    EditText etLogisticsNum;

    ImageView ivScanLogisticsNum;

    ImageView ivLeftImage;

    ImageView ivStatusIcon;
    ImageView ivProdIcon;
    TextView tvProdName;
    ImageView iconProductbg;


    /**
     * Tapping it opens showWarrantyDateDialog. It is hidden when the warranty type is pending or
     * unknown.
     */
    ImageView ivWarrantyType;

    ImageView ivTopImageTitle;

    /**
     * Made visible only in status "11" when warrantyYearV2 is not "1"; status "9" hides it.
     */
    LinearLayout llCouponLayour;

    /**
     * The return shipping form. It is shown in status "4" once the agreement is accepted, in
     * status "6", and after an address is picked; other statuses hide it.
     */
    LinearLayout llLogisticsInformationLayout;

    LinearLayout llStatusHintQualityLayout;
    /**
     * A tappable row whose action depends on the status (see viewOrderInformation). In status "9"
     * it is disabled once the coupon is used or has expired.
     */
    LinearLayout llViewOrderInformation;

    NestedScrollView nScrollView;

    TextView rightTextView;

    RelativeLayout topBar;

    TextView tvAddressModify;

    TextView tvAfterSalesTerms;

    TextView tvApplyDate;

    TextView tvDeliveryAddress;

    TextView tvDeliveryName;

    TextView tvDeliveryTel;

    TextView tvPayPriceHint;

    TextView tvProcessingDate;

    TextView tvProdBuyTime;

    TextView tvProdSn;
    TextView tvProdTimeSection2;
    TextView tvProdTimeSection10;

    TextView tvStatus;

    TextView tvStatusDesc;

    TextView tvStatusDescHint;

    /**
     * Bottom hint with two clickable phrases, rebuilt on every initViewByData call.
     */
    TextView tv_status_desc_hint_bottom;

    LinearLayout ll_alipay;

    LinearLayout ll_weixin;

    LinearLayout pay_way_ll;

    TextView copy_tv;

    /**
     * Selected for WeChat Pay, while checkSelcetImg2 is selected for Alipay (see clickAliPay and
     * clickWeChat).
     */
    ImageView checkSelcetImg;

    ImageView checkSelcetImg2;

    TextView tvTopTextTitle;
    /**
     * Shows either the cancel text or the re-apply text. getWarrantyImageList decides which action
     * a tap performs, using the same status set.
     */
    TextView tvCancellRequest;
    TextView tvViewOrderInformation;

    /**
     * Fee breakdown (order amount and final price × 25%), made visible only in status "2".
     */
    LinearLayout llWarrantyFinalPric;
    TextView tvOrderPayAmount;
    TextView tvWarrantyFinalPrice;

    LinearLayout llShoujianInfo;

    LinearLayout llJijianInfo;

    TextView tvWarrantyType;
    TextView tvWarrantyTypeName;
    TextView tvEffectProds;
    /**
     * Replacement product card, shown in status "6" when the service shipping order has at least
     * one detail item.
     */
    LinearLayout llWarrantyFinalProd;
    ImageView ivWarrantyFinalProdIcon;
    TextView tvWarrantyFinalProdName;
    TextView tvWarrantyFinalProdDesc;
    TextView tvWarrantyFinalProdPrice;
    ImageView icon_img;

    /**
     * Tapping it opens warrantyType with the most recently loaded datainfo.
     */
    ImageView warranty_img;

    TextView warranty_time;
    TextView warranty_style;

    /**
     * Claim id from the fragment arguments and the key for every presenter call. If it is empty,
     * initData finishes the activity.
     */
    private String warrantyClaimId;
    /**
     * Kept in step with payWay by clickAliPay and clickWeChat; only one of the two is true after
     * either call.
     */
    public boolean isAliPay;
    public boolean isWeChatPay;
    /**
     * Either "aliAppPay" or "wxAppPay", passed to createPay. It stays null until status "2"
     * renders, because clickAliPay then sets the default.
     */
    private String payWay;
    /**
     * Request code shared by the address manager and the add-address page, so onActivityResult
     * treats both alike.
     */
    public static int CODE_ADDRESS=10;
    /**
     * Result code the address pages return in place of Activity.RESULT_OK; onActivityResult checks
     * it together with CODE_ADDRESS.
     */
    public static int RESULT_CODE_ADDRESS=10;
    /**
     * Address picked on the address pages. When it is set, a status "6" commit shows the final
     * confirmation instead of reopening address selection.
     */
    private ListAddressBean mAddressInfo;
    /**
     * Intent extra key under which the scanner returns the tracking number.
     */
    public static String LOGISTICS_NUM = "LOGISTICS_NUM";
    /**
     * Request code for the tracking-number scanner; onActivityResult accepts it only with
     * RESULT_OK.
     */
    public static int LOGISTICS_NUM_REQUESTCODE = 12581;
    /**
     * Courier picked from the presenter's list; its code and name are sent with the tracking
     * number in status "4".
     */
    private QueryExpressCompanyEntity.DataBeanX.DataBean mQueryExpressCompanyEntity;
    /**
     * Camera-permission dialog, created on first need and reused by later calls to
     * showPermissErrorDialog.
     */
    private ForeodSpdialog foreodSpdialog;
    /**
     * Raw JSON string list from the status "9" coupon, forwarded unchanged to the coupon product
     * list page.
     */
    private String couponEffectDetail;
    /**
     * Coupon of a status "9" claim. viewOrderInformation reads its effect count and passes it
     * whole to the coupon product list.
     */
    private CouponListItemBean mallUserCouponDto;
    /**
     * Set to true together with mAddressInfo. It chooses the wording and action of the status "6"
     * back dialog.
     */
    private boolean isHasAddress;
    /**
     * Status code from the last loaded data, "1" to "11". Every click handler branches on it.
     */
    String warrantyStatus;
    private int type;
    /**
     * Service fee paid, 25% of the fee base, passed to the presenter when order details are
     * opened. For a base of "400" it holds 100.0.
     */
    private double warrantyPrice;
    /**
     * Last data passed to initViewByData; used by the status "2" payment and the warranty_img
     * dialog.
     */
    private WarrantyDetailGetEntity.DataBean datainfo;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_warranty_status;
    }

    @Override
    public void initParam() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            warrantyClaimId = arguments.getString("warrantyClaimId");
            Logger.d("warrantyClaimId" + warrantyClaimId);
        }
    }

    @Override
    public void initView() {
        initViewField();
        initTitle();
        // setFlags replaces every paint flag, the anti-alias flag included, so anti-aliasing has
        // to be turned back on after underlining.
        tvCancellRequest.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
//抗锯齿
        tvCancellRequest.getPaint().setAntiAlias(true);


    }

    /**
     * Binds every view and attaches the listeners that do not depend on loaded data. The listeners
     * read warrantyStatus and other fields only when tapped, so they follow later reloads.
     */
    private void initViewField() {
        nScrollView = findViewById(R.id.nScrollView);
        ivStatusIcon = findViewById(R.id.iv_status_icon);
        ivLeftImage = findViewById(R.id.ivLeftImage);
        tvTopTextTitle = findViewById(R.id.tvTopTextTitle);
        ivTopImageTitle = findViewById(R.id.ivTopImageTitle);
        btnTopLeft = findViewById(R.id.btnTopLeft);
        btnTopSeccondRight = findViewById(R.id.btnTopSeccondRight);
        btnTopRight = findViewById(R.id.btnTopRight);
        rightTextView = findViewById(R.id.rightTextView);
        topBar = findViewById(R.id.topBar);
        tvStatus = findViewById(R.id.tv_status);
        tvStatusDesc = findViewById(R.id.tv_status_desc);
        tvApplyDate = findViewById(R.id.tv_apply_date);
        tvProcessingDate = findViewById(R.id.tv_processing_date);
        tvPayPriceHint = findViewById(R.id.tv_pay_price_hint);
        tvWarrantyTypeName = findViewById(R.id.tv_warranty_type_name);
        tvProdSn = findViewById(R.id.tv_prod_sn);
        tvProdBuyTime = findViewById(R.id.tv_prod_buy_time);
        tvProdTimeSection2 = findViewById(R.id.tv_prod_time_section);
        tvProdTimeSection10 = findViewById(R.id.tv_prod_time_section_10);
        tvAfterSalesTerms = findViewById(R.id.tv_after_sales_terms);
        tvStatusDescHint = findViewById(R.id.tv_status_desc_hint);
        tv_status_desc_hint_bottom = findViewById(R.id.tv_status_desc_hint_bottom);
        tvAddressModify = findViewById(R.id.tv_address_modify);
        tvDeliveryName = findViewById(R.id.tv_delivery_name);
        tvDeliveryTel = findViewById(R.id.tv_delivery_tel);
        tvDeliveryAddress = findViewById(R.id.tv_delivery_address);
        llStatusHintQualityLayout = findViewById(R.id.ll_status_hint_quality_layout);
        llLogisticsInformationLayout = findViewById(R.id.ll_logistics_information_layout);
        llCouponLayour = findViewById(R.id.ll_coupon_layour);
        etLogisticsName = findViewById(R.id.et_logistics_name);
        etLogisticsNum = findViewById(R.id.et_logistics_num);
        ivScanLogisticsNum = findViewById(R.id.iv_scan_logistics_num);
        llViewOrderInformation = findViewById(R.id.ll_view_order_information);
        tvViewOrderInformation = findViewById(R.id.tv_view_order_information);
        next_tv = findViewById(R.id.next_tv);
        btnCommit = findViewById(R.id.btn_commit);
        tvCancellRequest = findViewById(R.id.tv_cancell_request);
        llWarrantyFinalPric = findViewById(R.id.ll_warrantyFinalPric);
        tvOrderPayAmount = findViewById(R.id.tv_orderPayAmount);
        tvWarrantyFinalPrice = findViewById(R.id.tv_warrantyFinalPrice);
        llShoujianInfo = findViewById(R.id.ll_shoujian_info);
        llJijianInfo = findViewById(R.id.ll_jijian_info);
        tvWarrantyType = findViewById(R.id.tv_warranty_type);
        tvEffectProds = findViewById(R.id.tv_effect_prods);
        ivWarrantyType = findViewById(R.id.iv_warranty_type);
        ivWarrantyFinalProdIcon = findViewById(R.id.iv_warrantyFinalProd_icon);
        tvWarrantyFinalProdName = findViewById(R.id.tv_warrantyFinalProd_name);
        tvWarrantyFinalProdDesc = findViewById(R.id.tv_warrantyFinalProd_desc);
        tvWarrantyFinalProdPrice = findViewById(R.id.tv_warrantyFinalProd_price);
        llWarrantyFinalProd = findViewById(R.id.ll_layout_prod_quality_info_item_bottom);
        icon_img = findViewById(R.id.icon_img);
        agree_cb = findViewById(R.id.agree_cb);
        agree_tv = findViewById(R.id.agree_tv);
        agree_mid_tv = findViewById(R.id.agree_mid_tv);
        agree_ll = findViewById(R.id.agree_ll);
        warranty_time = findViewById(R.id.warranty_time);
        warranty_style = findViewById(R.id.warranty_style);
        copy_tv = findViewById(R.id.copy_tv);
        checkSelcetImg = findViewById(R.id.check_selcet_img);
        checkSelcetImg2 = findViewById(R.id.check_selcet_img2);
        ll_alipay = findViewById(R.id.ll_alipay);
        ll_weixin = findViewById(R.id.ll_weixin);
        pay_way_ll = findViewById(R.id.pay_way_ll);
        warranty_img = findViewById(R.id.warranty_img);
        tvAfterSalesTerms.setOnClickListener(view -> UserManager.getInstance()
                .goWebRefresh(activity, "pages/agreement/warranty_instuction.html"));
        llViewOrderInformation.setOnClickListener(view -> viewOrderInformation());
        tvCancellRequest.setOnClickListener(view -> getWarrantyImageList());
        ivWarrantyType.setOnClickListener(view -> showWarrantyDateDialog());
        tvAddressModify.setOnClickListener(view -> selectAddress());
        // After the optional courier query, text watchers are attached so the commit button tracks
        // whether both logistics fields are filled.
        etLogisticsName.setOnClickListener(view -> {
            //状态4时查询物流公司
            if ("4".equalsIgnoreCase(warrantyStatus)) {
                mPresenter.queryExpressCompanyPages();
            }
            clickLogisticsStatus();
        });
        ivScanLogisticsNum.setOnClickListener(view -> jumpScanSn());
        btnCommit.setOnClickListener(view -> btnCommit());
    }

    /**
     * Public entry that reloads the claim, the same path used after a successful payment.
     */
    public void refresh() {
        initData();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(warrantyClaimId)) {
            DToast.showShort("未获取到相关信息");
            activity.finish();
        } else {
            mPresenter.initData(warrantyClaimId);
        }
        type = getArguments().getInt("type");
    }


    /**
     * Builds the top bar: back icon, title, a customer service chat button and a second button
     * that opens the approval process page.
     */
    private void initTitle() {
        View view = findViewById(R.id.topBar);
        view.setBackgroundResource(R.color.white);
        TopBarManager topBarManage = new TopBarManager(activity, view);
        topBarManage.setLeftBackIcon(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches interceptBackPressed, so the on-screen back icon and the system back key
                // behave the same in status "6".
                if (mPresenter.getData() != null && "6".equalsIgnoreCase(warrantyStatus)) {
                    onBackShowDialog(isHasAddress);
                } else {
                    finish();
                }

            }
        });

        topBarManage.setTitleStyled(true, "质保状态", getResources().getColor(R.color.black));
        topBarManage.setLeftBackPink();
        topBarManage.setRightButton(true, getResources().getDrawable(R.drawable.icon_customerservice, null), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiChiHelper.startSobotChat(activity);
            }
        });
        topBarManage.setSecondRightButtonVisible(true);
        topBarManage.setSecondRightButton(true, getResources().getDrawable(R.drawable.icon_warrantyclaim_quality, null), "", (View.OnClickListener) view1 -> {
            Intent intent = new Intent(activity, PWApprovalProcessActivity.class);
            // The whole current detail object travels as the "prodInfo" extra.
            intent.putExtra("prodInfo", mPresenter.getData());
            startActivity(intent);
        });

    }

    @Override
    public void showErrorView() {
        DToast.showShort("数据获取false");
    }

    @Override
    public void initViewByData(WarrantyDetailGetEntity.DataBean dataBean) {
        this.datainfo=dataBean ;
        // Hidden by default; only status "2" shows it again.
        llStatusHintQualityLayout.setVisibility(View.GONE);
        warrantyStatus = dataBean.getWarrantyStatus();
        // Copies the claim's serial number to the clipboard under a plain-text ClipData.
        copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", dataBean.getWarrantySn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                DToast.showLong("序列号已复制到剪贴板");
            }
        });

        String warrantyYearV2 = dataBean.getWarrantyYearV2();
        // Runs before the switch because the agreed status "4" branch then overrides the button
        // state that setNotifyBook set.
        setNotifyBook(warrantyStatus);
        String notifyStr = "";
        String statusTxt = "";
        String statusDescTxt = null;
        String warrantyBackDate = "";
        // With no final price, the fee falls back to the OS retail price, as status "2" shows it; the
        // charged statuses after it work the paid fee out from the same price.
        String warrantyFinalPrice = TextUtils.isEmpty(dataBean.getWarrantyFinalPrice()) ? dataBean.getOsRrpPrice() : dataBean.getWarrantyFinalPrice();
        String btnText = "确认";
        String payWayHint = null;
        // These visibilities stay GONE unless a status branch opts in, and are applied after the
        // switch.
        int warrantyFinalIsCharge = View.GONE;
        int finalProdVisibility = View.GONE;
        int txtRequestVisibility = View.GONE;
        String warrantyOrderHintCancle = "";

        // An unknown status matches no case, so only the defaults and the common fields below
        // apply.
        switch (warrantyStatus) {
            case "1":
                notifyStr = getString(R.string.prod_quality_hint_in_status_1_1);
                btnText = "确认";
                txtRequestVisibility = View.VISIBLE;
                btnCommit.setVisibility(View.GONE);
                warrantyOrderHintCancle = "取消申请";
                statusTxt = "审核中";
                break;
            case "2":
                // The status suffix is added only for a charged claim, but the block below runs
                // for every status "2" claim.
                if ("1".equals(dataBean.getWarrantyFinalIsCharge())) {
                    statusDescTxt = "支付服务费";
                }

            {
                llStatusHintQualityLayout.setVisibility(View.VISIBLE);
                warrantyFinalIsCharge = View.VISIBLE;
                txtRequestVisibility = View.VISIBLE;


                notifyStr = getString(R.string.prod_quality_hint_in_status_2);
                // warrantyBackDate receives the customer order's pay amount, shown later with a
                // "¥" prefix in the fee breakdown.
                warrantyBackDate = dataBean.getCustomerOrderInfo().getOrderPayAmount();
                warrantyFinalPrice = dataBean.getWarrantyFinalPrice();
                String osRrpPrice = dataBean.getOsRrpPrice();
                if (TextUtils.isEmpty(warrantyFinalPrice)) {
                    warrantyFinalPrice = osRrpPrice;
                }

                // Alipay is preselected every time status "2" renders, so payWay is never null
                // when this status's button is pressed.
                clickAliPay();
                //绑定支付宝方式
                ll_alipay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickAliPay();
                    }
                });
                //绑定微信方式
                ll_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickWeChat();
                    }
                });

                // Also sets agree_mid_tv to the service-fee label for the agreement row shown by
                // setNotifyBook.
                SetWarrantyStatusHint(getString(R.string.prod_quality_hint_in_status_2_xieyi));

                statusTxt = "审核通过";//审核通过，待支付
                btnText = "支付服务费";
                warrantyOrderHintCancle = "取消申请";
            }

            break;
            case "3":
                statusTxt = "申请失败";

                btnCommit.setVisibility(View.GONE);
                if (dataBean.getWarrantyRejectReason() == null) {
                    notifyStr = "您的质保申请被拒绝。";
                } else {
                    notifyStr = "申请失败原因：" + dataBean.getWarrantyRejectReason();
                }
                warrantyOrderHintCancle = "重新申请";
                txtRequestVisibility = View.VISIBLE;
                break;
            case "4":
                // Status "4" has two sub-states, depending on whether the user has accepted the
                // return agreement.
                statusTxt = "审核通过";
            {
                // Agreement accepted: the shipping form opens. The break inside this block leaves
                // the whole switch, so the not-yet-agreed code below is skipped.
                if (dataBean.isCheckAgreement()) {
                    agree_ll.setVisibility(View.GONE);
                    // Starts disabled; the watchers added by clickLogisticsStatus enable it once
                    // both courier and tracking number are present.
                    refreshBtnCommitStatus(false);
                    if ("1".equals(dataBean.getWarrantyFinalIsCharge())) {
                        // The fee is 25% of the fee base. A base of "400" gives warrantyPrice
                        // 100.0, and the hint text shows it as "100.0".
                        warrantyPrice = Double.parseDouble(warrantyFinalPrice) * 0.25;
                        payWayHint = "已支付服务费" + Double.parseDouble(warrantyFinalPrice) * 0.25 + "元";
                    }
                    notifyStr = getString(R.string.prod_quality_hint_in_status_4_new_change);
                    Logger.d("refreshBtnCommitStatus refreshBtnCommitStatus4");
                    statusDescTxt = "填写寄件信息";
                    llLogisticsInformationLayout.setVisibility(View.VISIBLE);
                    llShoujianInfo.setVisibility(View.VISIBLE);
                    llJijianInfo.setVisibility(View.VISIBLE);
                    etLogisticsNum.setFocusable(true);
                    ivScanLogisticsNum.setVisibility(View.VISIBLE);
                    btnText = "确认提交";
                    warrantyOrderHintCancle = "取消申请";
                    txtRequestVisibility = View.VISIBLE;
                    break;
                }
                // Not yet agreed: hint and agreement text follow warrantyYearV2, with "1" and "2"
                // as the two-year kinds and "3" and "4" as the ten-year kinds.
                if ("1".equals(warrantyYearV2)) {

                    List<String> desInfo = GsonUtil.GsonToList(dataBean.getWarrantyFirstAgreeCommentForUser(), String.class);
                    GsonUtil.GsonToList(dataBean.getWarrantyFirstAgreeCommentForUser(), String.class);
                    Logger.d("desInfo:" + desInfo);
                    // The first entry of the parsed comment list is appended to the two-year hint;
                    // if parsing yields null or an empty list, the hint is shown alone.
                    if (desInfo != null && !desInfo.isEmpty()) {
                        notifyStr = getString(R.string.prod_quality_hint_in_status_4_2_year) + desInfo.get(0);
                    } else {
                        notifyStr = getString(R.string.prod_quality_hint_in_status_4_2_year);
                    }
                    SetWarranty2XieyiText(getString(R.string.prod_quality_hint_in_status_4_2_year_agree));
                    statusDescTxt = "2年质保";
                } else if ("2".equals(warrantyYearV2)) {
                    List<String> desInfo = GsonUtil.GsonToList(dataBean.getWarrantyFirstAgreeCommentForUser(), String.class);
                    GsonUtil.GsonToList(dataBean.getWarrantyFirstAgreeCommentForUser(), String.class);
                    Logger.d("desInfo:" + desInfo);


                    notifyStr = getString(R.string.prod_quality_hint_in_status_3);
                    statusDescTxt = "2年质保";
                } else if ("3".equals(warrantyYearV2)) {
                    // The ten-year hint is three string resources joined with no separator.
                    notifyStr = getString(R.string.prod_quality_hint_in_status_4_10_year) + getString(R.string.prod_quality_hint_in_status_4_10_year_mid) + getString(R.string.prod_quality_hint_in_status_4_10_year_remark);
                    SetWarranty10XieyiText(getString(R.string.prod_quality_hint_in_status_4_10_year_agree));
                    statusDescTxt = "10年质保";
                } else if ("4".equals(warrantyYearV2)) {
                    notifyStr = getString(R.string.prod_quality_hint_in_status_3_2);
                    statusDescTxt = "10年质保";
                }
                if ("1".equals(dataBean.getWarrantyFinalIsCharge())) {
                    warrantyPrice = Double.parseDouble(warrantyFinalPrice) * 0.25;
                    payWayHint = "已支付服务费" + Double.parseDouble(warrantyFinalPrice) * 0.25 + "元";

                }
                Logger.d("refreshBtnCommitStatus refreshBtnCommitStatus4");
                // The shipping form stays hidden. The "next step" button goes to
                // showRegisterDialog through btnCommit, because checkAgreement is false.
                llLogisticsInformationLayout.setVisibility(View.GONE);
                llShoujianInfo.setVisibility(View.VISIBLE);
                llJijianInfo.setVisibility(View.VISIBLE);
                etLogisticsNum.setFocusable(true);
                ivScanLogisticsNum.setVisibility(View.VISIBLE);
                btnText = "下一步";
                warrantyOrderHintCancle = "取消申请";
                txtRequestVisibility = View.VISIBLE;
            }
            break;
            case "5":
                // Product sent back: the form is locked and the row opens the return shipment
                // tracking.
                statusTxt = "审核通过";
                statusDescTxt = "寄回产品";
                btnCommit.setVisibility(View.GONE);
                if ("1".equals(dataBean.getWarrantyFinalIsCharge())) {
                    warrantyPrice = Double.parseDouble(warrantyFinalPrice) * 0.25;
                    payWayHint = "已支付服务费" + Double.parseDouble(warrantyFinalPrice) * 0.25 + "元";
                }
                notifyStr = getString(R.string.prod_quality_hint_in_status_5);
                tvViewOrderInformation.setText("查看寄出产品物流");
                llViewOrderInformation.setVisibility(View.VISIBLE);
                llLogisticsInformationLayout.setVisibility(View.GONE);
                llShoujianInfo.setVisibility(View.GONE);
                llJijianInfo.setVisibility(View.GONE);
                // Making the field unfocusable stops editing of the tracking number after
                // submission.
                etLogisticsNum.setFocusable(false);
                ivScanLogisticsNum.setVisibility(View.GONE);
                btnText = "好的";
                break;
            case "6":
                // Replacement approved: the user must add a delivery address. The back key is
                // intercepted in this status.
                statusTxt = "申请成功";
                if ("1".equals(dataBean.getWarrantyFinalIsCharge())) {
                    warrantyPrice = Double.parseDouble(warrantyFinalPrice) * 0.25;
                    payWayHint = "已支付服务费" + Double.parseDouble(warrantyFinalPrice) * 0.25 + "元";
                }
                notifyStr = getString(R.string.prod_quality_hint_in_status_6);
                llLogisticsInformationLayout.setVisibility(View.VISIBLE);
                llShoujianInfo.setVisibility(View.GONE);
                llJijianInfo.setVisibility(View.GONE);
                // The replacement product card needs a non-empty detail list, because only its
                // first item is read below.
                if (dataBean.getServiceShipOrderInfo() != null && dataBean.getServiceShipOrderInfo().getMallOrderDetailDtos() != null &&
                        dataBean.getServiceShipOrderInfo().getMallOrderDetailDtos().size() > 0) {
                    finalProdVisibility = View.VISIBLE;
                }
                btnText = "添加收货地址";
                statusDescTxt = "添加收货地址";
                break;
            case "7":
                statusTxt = "验收失败";
                btnCommit.setVisibility(View.GONE);
                if ("1".equals(dataBean.getWarrantyFinalIsCharge())) {
                    // For a charged claim, a rejection reason is followed by the extra service-fee
                    // string. Without a reason the same generic message is used whether the claim
                    // is charged or not.
                    notifyStr = dataBean.getWarrantyResultRejectReason() == null
                            ? "您的质保设备验收失败。"
                            : "验收失败原因：" + dataBean.getWarrantyResultRejectReason() + "。"
                            + getString(R.string.prod_quality_hint_in_status_7_service_free);
                } else {
                    notifyStr = dataBean.getWarrantyResultRejectReason() == null
                            ? "您的质保设备验收失败。"
                            : "验收失败原因：" + dataBean.getWarrantyResultRejectReason() + "。";
                }
                btnText = "好的";
                warrantyOrderHintCancle = "重新申请";
                txtRequestVisibility = View.VISIBLE;
                break;
            case "8":
                // Replacement shipped: the row opens order details and the button asks to confirm
                // receipt.
                if ("1".equals(dataBean.getWarrantyFinalIsCharge())) {
                    warrantyPrice = Double.parseDouble(warrantyFinalPrice) * 0.25;
                    payWayHint = "已支付服务费" + Double.parseDouble(warrantyFinalPrice) * 0.25 + "元";
                }
                GlideUtils.loadImage(activity, R.drawable.icon_warranty_succeed, ivStatusIcon);
                notifyStr = getString(R.string.prod_quality_hint_in_status_8);
                statusTxt = "质保完成";
                btnText = "确认收货";
                this.llLogisticsInformationLayout.setVisibility(View.GONE);
                this.tvViewOrderInformation.setText("查看订单详情");
                llViewOrderInformation.setVisibility(View.VISIBLE);
                break;
            case "9":
                btnCommit.setVisibility(View.GONE);
                if ("1".equals(dataBean.getWarrantyFinalIsCharge())) {
                    warrantyPrice = Double.parseDouble(warrantyFinalPrice) * 0.25;
                    payWayHint = "已支付服务费" + Double.parseDouble(warrantyFinalPrice) * 0.25 + "元";
                }
                // The coupon and its raw effect-detail string are kept in fields for
                // viewOrderInformation.
                mallUserCouponDto = dataBean.getMallUserCouponDto();

                couponEffectDetail = mallUserCouponDto.getCouponEffectDetail();
                Gson gson = new Gson();
                List<String> couponEffectDetails = gson.fromJson(couponEffectDetail, new TypeToken<List<String>>() {
                }.getType());
                couponEffectDetails.size();
                GlideUtils.loadImage(activity, R.drawable.icon_warranty_succeed, ivStatusIcon);
                statusTxt = "质保完成";

                notifyStr = getString(R.string.prod_quality_hint_in_status_9);
                llCouponLayour.setVisibility(View.GONE);
                // Row state by (expired, isDeleted): (false, true) offers using the coupon.
                // (false, false) and (true, false) show it as used, and (true, true) as expired.
                // The last three disable the row and hide its arrow.
                if (!dataBean.getUserCouponExpired()) {
                    if (dataBean.getMallUserCouponDto().isDeleted()) {
                        tvViewOrderInformation.setText("使用优惠券");
                        llViewOrderInformation.setVisibility(View.VISIBLE);
                    } else {
                        tvViewOrderInformation.setText("优惠券已使用");
                        llViewOrderInformation.setVisibility(View.VISIBLE);
                        llViewOrderInformation.setEnabled(false);
                        next_tv.setVisibility(View.GONE);
                    }
                } else if (!dataBean.getMallUserCouponDto().isDeleted()) {
                    tvViewOrderInformation.setText("优惠券已使用");
                    llViewOrderInformation.setVisibility(View.VISIBLE);
                    llViewOrderInformation.setEnabled(false);
                    next_tv.setVisibility(View.GONE);
                } else {
                    tvViewOrderInformation.setText("优惠券已过期");
                    llViewOrderInformation.setVisibility(View.VISIBLE);
                    llViewOrderInformation.setEnabled(false);
                    next_tv.setVisibility(View.GONE);
                }
                btnText = "好的";


                break;
            case "10":
                statusTxt = "申请已取消";
                notifyStr = getString(R.string.prod_quality_hint_in_status_10);
                btnCommit.setVisibility(View.GONE);
                txtRequestVisibility = View.VISIBLE;
                warrantyOrderHintCancle = "重新申请";
                btnText = "好的";
                llLogisticsInformationLayout.setVisibility(View.GONE);
                break;
            case "11":

                // Finished claim. Here the warranty kind is read from the presenter's data, not
                // from dataBean.
                statusTxt = "质保完成";
                btnCommit.setVisibility(View.GONE);
                notifyStr = getString(R.string.prod_quality_hint_in_status_11);
                String currentYearV2 = mPresenter.data.getWarrantyYearV2();
                llViewOrderInformation.setVisibility(View.VISIBLE);
                // Kind "1" links to order details; any other kind links to the user's coupons and
                // shows the coupon layout.
                if ("1".equals(currentYearV2)) {
                    tvViewOrderInformation.setText("查看订单详情");
                } else {
                    tvViewOrderInformation.setText("查看优惠券");
                    tvEffectProds.setText("有效产品：");
                    llCouponLayour.setVisibility(View.VISIBLE);
                }
                GlideUtils.loadImage(activity, R.drawable.icon_warranty_succeed, ivStatusIcon);
                btnText = "好的";
                break;
            default:
        }

        // In the statuses that set it, this link reads either cancel or re-apply;
        // getWarrantyImageList chooses the action from the same status set.
        tvCancellRequest.setText(warrantyOrderHintCancle);
        tvCancellRequest.setVisibility(txtRequestVisibility);
        //置换产品信息
        llWarrantyFinalProd.setVisibility(finalProdVisibility);
        // Only the first replacement item is shown. Its sell price string is parsed and formatted
        // with a "¥" prefix.
        if (finalProdVisibility == View.VISIBLE) {


            GlideUtils.loadImage(activity, dataBean.getServiceShipOrderInfo().getMallOrderDetailDtos().get(0).getMallSkuMainImg(), ivWarrantyFinalProdIcon);
            tvWarrantyFinalProdDesc.setText(dataBean.getServiceShipOrderInfo().getMallOrderDetailDtos().get(0).getMallSkuSmallText());
            tvWarrantyFinalProdName.setText(dataBean.getServiceShipOrderInfo().getMallOrderDetailDtos().get(0).getSkuFullName());
            tvWarrantyFinalProdPrice.setText("¥" + DataFormatUtils.formatShopPrice(Double.parseDouble(dataBean.getServiceShipOrderInfo().getMallOrderDetailDtos().get(0).getMallSkuSellPrice())));
        }
        tvStatus.setText(statusTxt);

        // A non-empty suffix is shown after a spaced dash next to the status; otherwise the suffix
        // is cleared.
        if (!TextUtils.isEmpty(statusDescTxt)) {
            tvStatusDesc.setText("  -  " + statusDescTxt);
        } else {
            tvStatusDesc.setText("");
        }
        Logger.d("warrantyStatusDesc=====>" + statusDescTxt);

        // Dates arrive as millisecond strings and are formatted by DateUtils; a missing date
        // leaves the previous text.
        if (!TextUtils.isEmpty(dataBean.getCreateDate())) {
            tvApplyDate.setText("申请日期:" + DateUtils.ms2DateOnlyDayDot(Long.parseLong(dataBean.getCreateDate())));
        }
        if (!TextUtils.isEmpty(dataBean.getCustomCareProcessDate())) {
            tvProcessingDate.setText("客服处理日期:" + DateUtils.ms2DateOnlyDayDot(Long.parseLong(dataBean.getCustomCareProcessDate())));
        }
        // INVISIBLE rather than GONE keeps the hint's space in the layout. The hint shows only for
        // charged claims in statuses that computed payWayHint (4, 5, 6, 8 and 9).
        if ("1".equals(dataBean.getWarrantyFinalIsCharge())) {
            if (!TextUtils.isEmpty(payWayHint)) {
                tvPayPriceHint.setText(payWayHint);
                tvPayPriceHint.setVisibility(View.VISIBLE);
            } else {
                tvPayPriceHint.setVisibility(View.INVISIBLE);
            }
        } else {
            tvPayPriceHint.setVisibility(View.INVISIBLE);
        }

        tvProdSn.setText("序列号：" + dataBean.getWarrantySn());
        // An empty purchase date clears the purchase text but leaves both warranty ranges as they
        // were.
        String warrantyFinalDate = dataBean.getWarrantyFinalDate();

        if (TextUtils.isEmpty(warrantyFinalDate)) {
            warrantyFinalDate = "";
        }
        if (warrantyFinalDate.isEmpty()) {
            tvProdBuyTime.setText("");
        } else {
            String s = DateUtils.ms2DateOnlyDayDot(Long.parseLong(warrantyFinalDate));
            tvProdBuyTime.setText("购买日期：" + s);
            // Each range runs from the purchase date to the date N years later. getdateByParam
            // computes that date and DateUtils.getSpecifiedDayDotBefore formats it.
            tvProdTimeSection2.setText(s + "-" + DateUtils.getSpecifiedDayDotBefore(getdateByParam(warrantyFinalDate, 2)));
            tvProdTimeSection10.setText(s + "-" + DateUtils.getSpecifiedDayDotBefore(getdateByParam(warrantyFinalDate, 10)));

        }
        // Warranty kind: "0" is pending, "1" or "2" is the two-year renewal, and "3" or "4" is the
        // ten-year coupon kind. Any other value is shown as unknown.
        if ("0".equals(warrantyYearV2)) {
            ivWarrantyType.setVisibility(View.INVISIBLE);
            tvWarrantyType.setText("待确认");
            tvWarrantyTypeName.setText("质保类型：待确认");
            warranty_time.setText("质保类型");
            warranty_style.setText("待确认");
            warranty_img.setVisibility(View.GONE);
        } else if ("1".equals(warrantyYearV2) || "2".equals(warrantyYearV2)) {
            ivWarrantyType.setVisibility(View.VISIBLE);
            tvWarrantyType.setText("2年质保");
            tvWarrantyTypeName.setText("质保类型：2年质保");
            warranty_time.setText("2年质保");
            warranty_style.setText("换新服务");

        } else if ("3".equals(warrantyYearV2) || "4".equals(warrantyYearV2)) {
            tvWarrantyType.setText("10年质保");
            tvWarrantyTypeName.setText("质保类型：10年质保");
            warranty_time.setText("10年质保");
            warranty_style.setText("5折券");
        } else {
//            未知
            ivWarrantyType.setVisibility(View.INVISIBLE);
            tvWarrantyType.setText("未知");
        }
        // The listener reads the datainfo field when tapped, so it shows the latest loaded data.
        warranty_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warrantyType(datainfo);
            }
        });

        // An empty notice still gets the leading icon from setTextAndImg.
        if (!TextUtils.isEmpty(notifyStr)) {
            setTextAndImg(notifyStr);
        } else {
            setTextAndImg("");
        }

        // Both phrases must appear in the prod_quality_hint_in_status_12 string to become colored
        // links. One opens customer service chat and the other the warranty terms page.
        List<String> list = new ArrayList<>();           //需要设置颜色和点击的文字
        list.add("联系客服");
        list.add("《质保条款》");
        HashMap<String, Integer> hashMap = new HashMap<>();      //文字颜色的集合
        HashMap<String, View.OnClickListener> clickSpanHashMap =  //设置想设置点击的集合
                new HashMap<>();
        for (final String key : list) {                         //遍历添加
            hashMap.put(key, getcolor(R.color.font_price));    //点击的颜色
            clickSpanHashMap.put(key, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (key.equals("联系客服")) {
                        ZhiChiHelper.startSobotChat(activity);

                    } else {
                        UserManager.getInstance().goWebRefresh(activity, "pages/agreement/warranty_instuction.html");
                    }


                }
            });
        }
        String content = getString(R.string.prod_quality_hint_in_status_12);
        CharSequence span = RichTextUtil.getColorUnderlineTextString(content, list, hashMap, clickSpanHashMap);
        tv_status_desc_hint_bottom.setText(span);
        // LinkMovementMethod is required for the click spans to receive taps.
        tv_status_desc_hint_bottom.setMovementMethod(LinkMovementMethod.getInstance());
        //最终质保信息

        llWarrantyFinalPric.setVisibility(warrantyFinalIsCharge);
        if (warrantyFinalIsCharge == View.VISIBLE) {

            if (!TextUtils.isEmpty(warrantyBackDate)) {
                tvOrderPayAmount.setText("¥" + warrantyBackDate);
            }
            if (!TextUtils.isEmpty(warrantyFinalPrice)) {
                tvWarrantyFinalPrice.setText("服务费：" + warrantyFinalPrice + " x 25%");
            }

        }


        // Address source, in order: the customer order's address, then the service shipping
        // order's address. If neither exists, the stored courier name and tracking number fill the
        // logistics fields.
        if (dataBean.getCustomerOrderInfo() != null && dataBean.getCustomerOrderInfo().getMallOrderUserAddressDto() != null) {
            MallOrderEntity.MallOrderUserAddressDtoBean mallOrderUserAddressDto = dataBean.getCustomerOrderInfo().getMallOrderUserAddressDto();
            tvDeliveryName.setText(mallOrderUserAddressDto.getReceiveName());
            tvDeliveryTel.setText(mallOrderUserAddressDto.getReceiveMobile());
            tvDeliveryAddress.setText(mallOrderUserAddressDto.getProvinceName() +
                    mallOrderUserAddressDto.getCityName() + mallOrderUserAddressDto.getAreaName() + mallOrderUserAddressDto.getDetailAddress());
        } else if (dataBean.getServiceShipOrderInfo() != null && dataBean.getServiceShipOrderInfo().getMallOrderUserAddressDto() != null) {
            MallOrderEntity.MallOrderUserAddressDtoBean mallOrderUserAddressDto = dataBean.getServiceShipOrderInfo().getMallOrderUserAddressDto();
            tvDeliveryName.setText(mallOrderUserAddressDto.getReceiveName());
            tvDeliveryTel.setText(mallOrderUserAddressDto.getReceiveMobile());
            tvDeliveryAddress.setText(mallOrderUserAddressDto.getProvinceName() +
                    mallOrderUserAddressDto.getCityName() + mallOrderUserAddressDto.getAreaName() + mallOrderUserAddressDto.getDetailAddress());

        } else if (!TextUtils.isEmpty(dataBean.getWarrantyExpressName()) || !TextUtils.isEmpty(dataBean.getWarrantyExpressTradeNo())) {
            etLogisticsName.setText(dataBean.getWarrantyExpressName());
            etLogisticsNum.setText(dataBean.getWarrantyExpressTradeNo());
        }


        // Applied last, after onActivityResult or earlier renders may have changed the label.
        btnCommit.setText(btnText);

    }


    /**
     * Status "2" agreement text with a clickable return-policy link. It differs from the two
     * helpers below only in the agree_mid_tv label.
     */
    private void SetWarrantyStatusHint(String hinttext) {

        List<String> list = new ArrayList<>();           //需要设置颜色和点击的文字
        list.add("《质保退回政策》");
        HashMap<String, Integer> hashMap = new HashMap<>();      //文字颜色的集合
        HashMap<String, View.OnClickListener> clickSpanHashMap =  //设置想设置点击的集合
                new HashMap<>();
        for (final String key : list) {                         //遍历添加
            hashMap.put(key, getcolor(R.color.font_price));    //点击的颜色
            clickSpanHashMap.put(key, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (key.equals("《质保退回政策》")) {
                        UserManager.getInstance().goWeb(activity, "pages/agreement/warrantyBack.html");
                    }
                }
            });
        }
        CharSequence span = RichTextUtil.getColorUnderlineTextString(hinttext, list, hashMap, clickSpanHashMap);
        agree_mid_tv.setText("质保服务费");
        agree_tv.setText(span);
        agree_tv.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * Agreement text for the two-year kind "1" in status "4", labelled as the renewal service.
     */
    private void SetWarranty2XieyiText(String hinttext) {

        List<String> list = new ArrayList<>();           //需要设置颜色和点击的文字
        list.add("《质保退回政策》");
        HashMap<String, Integer> hashMap = new HashMap<>();      //文字颜色的集合
        HashMap<String, View.OnClickListener> clickSpanHashMap =  //设置想设置点击的集合
                new HashMap<>();
        for (final String key : list) {                         //遍历添加
            hashMap.put(key, getcolor(R.color.font_price));    //点击的颜色
            clickSpanHashMap.put(key, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (key.equals("《质保退回政策》")) {
                        UserManager.getInstance().goWeb(activity, "pages/agreement/warrantyBack.html");
                    }
                }
            });
        }
        CharSequence span = RichTextUtil.getColorUnderlineTextString(hinttext, list, hashMap, clickSpanHashMap);
        agree_mid_tv.setText("质保换新服务");
        agree_tv.setText(span);
        agree_tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Agreement text for the ten-year kind "3" in status "4", labelled as the half-price coupon.
     */
    private void SetWarranty10XieyiText(String hinttext) {

        List<String> list = new ArrayList<>();           //需要设置颜色和点击的文字
        list.add("《质保退回政策》");
        HashMap<String, Integer> hashMap = new HashMap<>();      //文字颜色的集合
        HashMap<String, View.OnClickListener> clickSpanHashMap =  //设置想设置点击的集合
                new HashMap<>();
        for (final String key : list) {                         //遍历添加
            hashMap.put(key, getcolor(R.color.font_price));    //点击的颜色
            clickSpanHashMap.put(key, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (key.equals("《质保退回政策》")) {
                        UserManager.getInstance().goWeb(activity, "pages/agreement/warrantyBack.html");
                    }
                }
            });
        }
        CharSequence span = RichTextUtil.getColorUnderlineTextString(hinttext, list, hashMap, clickSpanHashMap);
        agree_mid_tv.setText("质保5折券");
        agree_tv.setText(span);
        agree_tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    // 显示协议勾选栏，未勾选时提交按钮不可用
    private void setNotifyBook(String warrantyStatus) {
        agree_ll.setVisibility(View.GONE);
        String warrantyYearV2 = mPresenter.data.getWarrantyYearV2();
        if (("2".equalsIgnoreCase(warrantyStatus)
        ) && "1".equals(mPresenter.data.getWarrantyFinalIsCharge())) {
            agree_ll.setVisibility(View.VISIBLE);
        } else if ("4".equalsIgnoreCase(warrantyStatus)) {


            if ("1".equals(warrantyYearV2)) {       //2年质保
                if (!"1".equals(mPresenter.data.getWarrantyFinalIsCharge())) {
                    agree_ll.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(warrantyYearV2)) {    //10年质保
                agree_ll.setVisibility(View.VISIBLE);

            }

        }
        // The button is enabled when the row is hidden and disabled when it is shown, so a visible
        // row blocks the commit until the box is ticked.
        refreshBtnCommitStatus(View.GONE == agree_ll.getVisibility());

        if (View.VISIBLE == agree_ll.getVisibility()) {

            // The listener is attached only when the row is visible; otherwise the checkbox does
            // not affect the button.
            agree_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    refreshBtnCommitStatus(b);
                }
            });
        }
    }

    /**
     * Adds the given number of years to a millisecond date string and formats it with
     * DateUtils.ms2DateOnlyDay. For example, a date on 5 March with 2 gives 5 March two years
     * later. A 29 February start with a non-leap target year rolls over to 1 March under the
     * lenient Calendar.
     */
    private String getdateByParam(String boardday, int day) {
        Date temDate = new Date(Long.parseLong(boardday));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(temDate);
        int year = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.YEAR, year + day);
        return DateUtils.ms2DateOnlyDay(calendar.getTime().getTime());
    }

    /**
     * Action of the tappable row by status. Status "5" checks logistics and "8" opens order
     * details with the fee. Status "9" opens the coupon product list. Status "11" opens order
     * details for kind "1", or else the coupon page. Other statuses do nothing.
     */
    public void viewOrderInformation() {
        if (TextUtils.isEmpty(warrantyStatus)) {
            return;
        }
        if ("5".equals(warrantyStatus)) {
            mPresenter.checkLogistics();


        } else if ("8".equals(warrantyStatus)) {
            mPresenter.viewOrderInformation(warrantyPrice);
        } else if ("9".equals(warrantyStatus)) {//显示优惠券
            Bundle bundle = new Bundle();
            bundle.putString("couponEffectDetail", couponEffectDetail);
            bundle.putString("couponEffectCount", mallUserCouponDto.getCouponEffectCount());
            bundle.putSerializable("couponListItemBean", mallUserCouponDto);
            startContainerActivity(WarrantyNewShopListFragment.class.getCanonicalName(), bundle);
        } else if ("11".equals(warrantyStatus)) {
            if ("1".equals(mPresenter.data.getWarrantyYearV2())) {
                mPresenter.viewOrderInformation(warrantyPrice);
            } else {
                Intent intent = new Intent(activity, CouponActivity.class); //跳转我的优惠券
                activity.startActivity(intent);
            }
        }
    }

    //取消申请或重新申请
    public void getWarrantyImageList() {
        if (TextUtils.isEmpty(warrantyClaimId)) {
            DToast.showShort("未获取到相关信息");
            return;
        }
        if ("3".equals(warrantyStatus) || "7".equals(warrantyStatus) || "10".equals(warrantyStatus)) {
            if (mPresenter.getData() != null) {
                getWarrantyImageList(mPresenter.getData().getWarrantySn());
            }
        } else {
            showDialog();
        }
    }


    /**
     * Cancellation confirmation. It cannot be dismissed by touch or back, and only the confirm
     * button calls the presenter's cancel with the claim id.
     */
    private void showDialog() {
        final NormalDialog dialog = new NormalDialog(activity);

        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content("确定要取消此质保申请？")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("取消", "确定")
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(new BounceTopEnter())
        ;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        mPresenter.mallWarrantyUserCancel(warrantyClaimId);
                    }
                });

        // Showing a dialog on a finishing activity can fail, so it is skipped in that case.
        if (!activity.isFinishing()) {
            dialog.show();

        }
    }

    /**
     * Loads the images for a serial number and opens WriteWarrantyFragment with them to start a
     * new application. The loading indicator is dismissed in both onCompleted and onError.
     */
    public void getWarrantyImageList(String sn) {
        showLoading();
        new HomeAboutBiz(activity).getWarrantyImageList(UserManager.getInstance().getToken(), sn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetWarrantyImgListBean>() {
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
                    public void onNext(GetWarrantyImgListBean entity) {
                        if (entity.isSuccess()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("warrantyBean", entity.getData());
                            startContainerActivity(WriteWarrantyFragment.class.getCanonicalName(), bundle);

                        } else {
                            // Uses the server's first error message when there is one, otherwise
                            // the generic request error.
                            String message = entity.getErrors() == null || entity.getErrors().isEmpty()
                                    ? null : entity.getErrors().get(0).getMessage();
                            if (message != null) {
                                DToast.showShort(message);
                            } else {
                                DToast.showLong(R.string.request_error);
                            }
                            Logger.d("请求获取数据失败=====>" + message);

                        }
                    }
                });
    }

    /**
     * Shows the warranty period dialog. The start date falls back from the final date to the B2B
     * date, then to the OS delivery date.
     */
    public void showWarrantyDateDialog() {
        if (this.mPresenter.data == null) {
            return;
        }
        String warrantyFinalDate = this.mPresenter.data.getWarrantyFinalDate();
        String warrantyB2bDate = this.mPresenter.data.getWarrantyB2bDate();
        String warrantyOsDate = this.mPresenter.data.getOsDeliveryDate();
        if (TextUtils.isEmpty(warrantyB2bDate)) {
            warrantyB2bDate = warrantyOsDate;
        }

        if (TextUtils.isEmpty(warrantyFinalDate)) {
            warrantyFinalDate = warrantyB2bDate;
        }
        // With a final date of 5 March the start text is that day formatted with dots. It is used
        // only when the kind is neither "1" nor "3", as the open range "<date>- ?".
        String warrantyDateStr = DateUtils.ms2DateOnlyDayDot(Long.parseLong(TextUtils.isEmpty(warrantyFinalDate) ? warrantyOsDate : warrantyFinalDate));

        String content;
        String warrantyYearV2 = this.mPresenter.data.getWarrantyYearV2();
        String warrantyYearRange = this.mPresenter.data.getWarrantyYearRange();
        if ("1".equals(warrantyYearV2)) {
            content = "当前时间距离购买时间不足两年，您的设备在质保期限内";
        } else if ("3".equals(warrantyYearV2)) {
            content = "当前时间距离购买时间不足十年，您的设备在质保期限内";
        } else {
            warrantyYearRange = warrantyDateStr + "- ?";
            content = "当前时间距离购买时间超过十年，您的设备不在质保期限内";
        }

        WarrantyDateDialog warrantyDateDialog = new WarrantyDateDialog(activity);
        warrantyDateDialog.setCanceledOnTouchOutside(false);
        warrantyDateDialog.setCancelable(false);
        warrantyDateDialog.setCanceledOnTouchOutside(false);
        warrantyDateDialog.setOnlyBtn(true);

        warrantyDateDialog.setTitleContent("质保期限");
        warrantyDateDialog.setContent(content);
        warrantyDateDialog.setTipContent(warrantyYearRange);
        warrantyDateDialog.show();

    }

    /**
     * Asks for the user's saved addresses. If at least one exists it opens the address manager,
     * otherwise the add-address page, both expecting a CODE_ADDRESS result.
     */
    public void getAddAddressList() {
        RequestAddressBody body = new RequestAddressBody(1, 20);
        new HomeAboutBiz(activity).getAddressList(UserManager.getInstance().getToken(), body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnAddressListBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("请求失败=====>" + e);
                        DToast.showShort(R.string.request_error);
                    }

                    @Override
                    public void onNext(ReturnAddressListBean entity) {
                        if (entity.isSuccess()) {
                            Logger.d("请求成功=====>" + entity.toString());
                            if (entity.getData().getData().size() > 0) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), AddressManagerActivity.class);
                                startActivityForResult(intent, CODE_ADDRESS);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), AddressActivity.class);
                                startActivityForResult(intent, CODE_ADDRESS);
                            }

                        } else {
                            // Reads the first error entry's message for the toast.
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }
                });
    }

    /**
     * Arrow inside llViewOrderInformation, hidden whenever that row is disabled.
     */
    TextView next_tv;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan result uses Activity.RESULT_OK. The address pages report back
        // with their own result code RESULT_CODE_ADDRESS instead.
        if (resultCode == Activity.RESULT_OK) {
//            正常返回
            if (requestCode == LOGISTICS_NUM_REQUESTCODE && data != null) {
                String logisticsNum = data.getStringExtra(LOGISTICS_NUM);
                if (!TextUtils.isEmpty(logisticsNum)) {
                    etLogisticsNum.setText(logisticsNum);
                    // Puts the cursor after the pasted number so further typing appends.
                    etLogisticsNum.setSelection(logisticsNum.length());
                    // Attaches the text watchers that keep the commit button in step with both
                    // fields.
                    clickLogisticsStatus();
                }
            }

            //        地址管理页面
        } else if (resultCode == RESULT_CODE_ADDRESS && requestCode == CODE_ADDRESS) {
            // The address pages return the picked address as a serializable "address" extra.
            ListAddressBean address = (ListAddressBean) data.getSerializableExtra("address");

            if (address != null) {
                // Switches the page into the confirm-address state. The next commit in status "6"
                // then goes to showDialogClick, because mAddressInfo is set.
                tvAddressModify.setVisibility(View.VISIBLE);
                llLogisticsInformationLayout.setVisibility(View.VISIBLE);
                llShoujianInfo.setVisibility(View.VISIBLE);
                llJijianInfo.setVisibility(View.GONE);
                this.mAddressInfo = address;
                this.tvDeliveryName.setText(address.getReceiveName());
                this.tvDeliveryTel.setText(address.getReceiveMobile());
                this.tvDeliveryAddress.setText(address.getProvinceName() + address.getCityName() +
                        address.getAreaName() + address.getDetailAddress());//个人的地址
                btnCommit.setText("确认提交");
                isHasAddress = true;
                tvStatusDesc.setText("  -  " + "确认收货地址");

            }
        }
    }

    @Override
    public boolean interceptBackPressed() {
        if (mPresenter.getData() != null && "6".equalsIgnoreCase(warrantyStatus)) {
            onBackShowDialog(isHasAddress);
            return true;
        }
        return false;
    }

    /**
     * The confirm button submits the already chosen address or opens address selection, and the
     * other button leaves the page.
     */
    private void onBackShowDialog(boolean isHasAddress) {
        String content;
        String confirmBtnText;
        String cancelBtnText;
        if (isHasAddress) {
            content = "为保证您能够及时收到换货产品，请确认提交您的收货地址。";
            confirmBtnText = "确认提交";
        } else {
            content = "为保证您能够及时收到换货产品，请填写收货地址。";
            confirmBtnText = "添加收货地址";
        }
        cancelBtnText = "返回";
        ConnectiProblemDialog dialog = new ConnectiProblemDialog(activity, "", "温馨提醒", content, confirmBtnText, cancelBtnText);

        dialog.setOnSurePressListener(new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                if (isHasAddress) {
                    userConfirmWarranty();
                } else {
                    selectAddress();
                }
            }

            @Override
            public void pressSecondBtn() {
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Main button action, chosen by warrantyStatus. In status "4" the agreement must be accepted
     * first. Statuses without a pending action close the page.
     */
    public void btnCommit() {
        if (TextUtils.isEmpty(warrantyStatus)) {
            return;
        }
        // An unaccepted status "4" claim, or one with no data, is stopped here and shown the
        // return notice.
        if ("4".equalsIgnoreCase(warrantyStatus) && (mPresenter.getData() == null || !mPresenter.getData().isCheckAgreement())) {
            showRegisterDialog();
        } else {


            switch (warrantyStatus) {
                case "1":
                    finish();
                    break;
                case "2":
                    // Pays the customer order with the payment method chosen in the status "2"
                    // view.
                    createPay(datainfo.getCustomerOrderInfo().getId(), payWay);
                    break;
                case "3":
                    finish();
                    break;
                case "4":
                    String mLogisticsName = etLogisticsName.getText().toString();
                    String mLogigsticsNum = etLogisticsNum.getText().toString();

                    Logger.d("refreshBtnCommitStatus refreshBtnCommitStatus4 请填写物流公司");
                    if (TextUtils.isEmpty(mLogisticsName)) {
                        DToast.showShort("请填写物流公司");
                        // post defers the scroll until queued UI work has run, so the field's
                        // position is current.
                        nScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                nScrollView.scrollTo(0, etLogisticsName.getBottom());
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(mLogigsticsNum)) {
                        DToast.showShort("请填写物流单号");
                        nScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                nScrollView.scrollTo(0, etLogisticsNum.getBottom());
                            }
                        });
                        return;
                    }

                    // Only a courier picked from the list has a code. A typed name is cleared
                    // instead, so the user must pick from the list.
                    if (mQueryExpressCompanyEntity != null) {
                        showLoading();

                        mPresenter.userFillExpressAndSendBack(warrantyClaimId, mQueryExpressCompanyEntity.getExpressCode(),
                                mQueryExpressCompanyEntity.getExpressName(), mLogigsticsNum);
                    } else {
                        etLogisticsName.setText("");
                    }
                    break;
                case "5":
                    finish();
                    break;
                case "6":
                    // A picked address leads to the final confirmation; without one, address
                    // selection opens.
                    if (this.mAddressInfo != null) {
                        showDialogClick();
                    } else {
                        selectAddress();
                    }
                    break;
                case "7":
                    finish();
                    break;
                case "8":
                    // Confirming receipt goes through a confirmation dialog and then to the
                    // presenter.
                    ConfirmOrderDialog();
                    break;
                case "9":
                    finish();
                    break;
                case "10":
                    finish();
                    // falls through
                case "11":
                    finish();
                    break;
                default:
                    finish();
            }
        }
    }

    // 状态4且未确认协议时的提示弹框
    private void showRegisterDialog() {
        String content = "您的产品一旦寄回，验收成功后会被销毁不再退回，请知悉，感谢您的配合！";
        String confirmBtnText = "好的";
        String cancelBtnText = null;
        ConnectiProblemDialog dialog = new ConnectiProblemDialog(activity, "", "温馨提醒", content, confirmBtnText, cancelBtnText);

        dialog.setOnSurePressListener(new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                mPresenter.getData().setCheckAgreement(true);
                initViewByData(mPresenter.getData());

            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


    /**
     * 确认新设备已送达
     */
    private void ConfirmOrderDialog() {
        final NormalDialog dialog = new NormalDialog(activity);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content("确认新设备已送达？")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("取消", "确定")
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(new BounceTopEnter())
        ;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        mPresenter.confirmOrder();
                    }
                });
        if (!activity.isFinishing()) {
            dialog.show();

        }

    }

    /**
     * Final check before shipping the replacement. Confirming submits the address through
     * userConfirmWarranty.
     */
    private void showDialogClick() {
        final NormalDialog dialog = new NormalDialog(activity);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content("请确认替换的产品及收货地址信息无误，确认后将安排发货。")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("取消", "确定")
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(new BounceTopEnter())
        ;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        userConfirmWarranty();
                    }
                });

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }


    /**
     * 选择收货地址
     */
    void selectAddress() {
        getAddAddressList();
    }


    /**
     * 提交收货地址，确认派发新设备
     */
    private void userConfirmWarranty() {
        mPresenter.userConfirmWarranty(this.mAddressInfo, this.warrantyClaimId);
    }

    /**
     * After any edit of either field, the button is enabled only when both courier name and
     * tracking number are non-empty. Each call adds a new pair of watchers.
     */
    void clickLogisticsStatus() {
        etLogisticsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String logisticsName = etLogisticsName.getText().toString();
                String logisticsNum = etLogisticsNum.getText().toString();
                if (!TextUtils.isEmpty(logisticsName) && !TextUtils.isEmpty(logisticsNum)) {
                    refreshBtnCommitStatus(true);
                } else {
                    refreshBtnCommitStatus(false);
                }
            }
        });
        etLogisticsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String logisticsNum = etLogisticsNum.getText().toString();
                String logisticsName = etLogisticsName.getText().toString();
                if (!TextUtils.isEmpty(logisticsNum) && !TextUtils.isEmpty(logisticsName)) {
                    refreshBtnCommitStatus(true);
                } else {
                    refreshBtnCommitStatus(false);
                }
            }
        });


    }


    /**
     * Requests the camera permission. If granted, it opens the scanner for a result under
     * LOGISTICS_NUM_REQUESTCODE; if denied, it shows the settings prompt.
     */
    public void jumpScanSn() {


        RxPermissions.getInstance(activity)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(activity, PWLogisticsNumScanActivity.class);
                            startActivityForResult(intent, LOGISTICS_NUM_REQUESTCODE);
                        } else {
                            showPermissErrorDialog(activity);
                        }
                    }
                });


    }


    /**
     * 显示没有相机权限提示dialog
     *
     * @param activity
     */
    public void showPermissErrorDialog(Activity activity) {
        // Later denials reshow the dialog built the first time.
        if (foreodSpdialog != null) {
            foreodSpdialog.show();
            return;
        }
        foreodSpdialog = new ForeodSpdialog(activity);
        foreodSpdialog.setCanceledOnTouchOutside(false);
        foreodSpdialog.setCancelable(false);
        foreodSpdialog.setCanceledOnTouchOutside(false);
        foreodSpdialog.setRightBtnName(activity.getString(R.string.sure));
        foreodSpdialog.setLeftBgColor(getcolor(R.color.light_pink));
        foreodSpdialog.setRightBgColor(getcolor(R.color.btnbgcolor));
        foreodSpdialog.setBtnName(activity.getString(R.string.cancel));
        foreodSpdialog.setContent("检测到相机权限未开启，请前往手机—设置中打开相机权限")
                .setOnSurePressListener(new com.dorrefen.foreoasianapp.listener.OnSurePressListener() {
                    @Override
                    public void pressDismiss() {
                        super.pressDismiss();
                    }

                    @Override
                    public void pressFirstBtn() {
                        foreodSpdialog.dismiss();
                    }

                    @Override
                    public void pressSecondBtn() {
                        foreodSpdialog.dismiss();
                        super.pressSecondBtn();
                        Intent localIntent = new Intent();
                        // This action string equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        // and the "package:" URI picks this app.
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from the given
                        // context as its own task.
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            activity.startActivity(localIntent);
                        } catch (ActivityNotFoundException e) {
                            // If the device has no app-details screen, the general settings screen
                            // is tried, and a failure there is only logged.
                            localIntent.setAction(Settings.ACTION_SETTINGS);

                            try {
                                activity.startActivity(localIntent);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                    }
                });
        foreodSpdialog.show();
    }

    /**
     * Sets the enabled and clickable state together and swaps the background to match:
     * gary_radius_btn_bg when enabled, gary_white_radius_btn_bg when disabled.
     */
    private void refreshBtnCommitStatus(boolean isAllFinish) {

        btnCommit.setEnabled(isAllFinish);
        btnCommit.setClickable(isAllFinish);
        if (isAllFinish) {
            btnCommit.setBackgroundResource(R.drawable.gary_radius_btn_bg);
        } else {
            btnCommit.setBackgroundResource(R.drawable.gary_white_radius_btn_bg);
        }

    }

    /**
     * Stores the picked courier for btnCommit and shows its name. Setting the text also fires any
     * attached watchers, which updates the button.
     */
    public void setLogisticsName(QueryExpressCompanyEntity.DataBeanX.DataBean logisticsName) {
        mQueryExpressCompanyEntity = logisticsName;
        etLogisticsName.setText(mQueryExpressCompanyEntity.getExpressName());

        Logger.d("物流公司编号：" + mQueryExpressCompanyEntity);
    }

    /**
     * Makes Alipay the payment method and moves the selection mark to checkSelcetImg2.
     */
    public void clickAliPay() {
        payWay = "aliAppPay";
        isAliPay = true;
        isWeChatPay = false;
        checkSelcetImg.setSelected(false);
        checkSelcetImg2.setSelected(true);
    }

    /**
     * Makes WeChat Pay the payment method and moves the selection mark to checkSelcetImg.
     */
    public void clickWeChat() {
        payWay = "wxAppPay";
        isWeChatPay = true;
        isAliPay = false;
        checkSelcetImg.setSelected(true);
        checkSelcetImg2.setSelected(false);
    }


    /**
     * Puts an inline hint icon in front of the text. If building the span throws, the plain text
     * is shown instead.
     */
    public void setTextAndImg(String string) {

        try {
            int sdrawable = R.drawable.hint_img;
            // The "[icon]" placeholder reserves the characters that the image span covers.
            SpannableString spannableString = new SpannableString("[icon]" + string);
            Drawable drawable = activity.getDrawable(sdrawable);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, 2.0f);
            // The span covers exactly the placeholder's length, from index 0 to 6, so the notice
            // text itself stays plain.
            spannableString.setSpan(span, 0, "[icon]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvStatusDescHint.setText(spannableString);
        } catch (Exception e) {
            tvStatusDescHint.setText(string);
        }
    }

    /**
     * 支付接口
     *
     * @param orderId
     * @param orderPayType
     */
    public void createPay(String orderId, String orderPayType) {
        // The request timestamp is in whole seconds: 1234567 ms becomes 1234.
        int epoch = (int) (System.currentTimeMillis() / 1000);
        new HomeAboutBiz(activity).createPay(UserManager.getInstance().getToken(),
                        orderId, orderPayType, epoch + "")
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
                    public void onNext(CreatePayEntity entity) {
                        if (entity.getSuccess()) {
                            // Alipay and its installment type both go to aliPay, which accepts
                            // either response field. An unrecognised type does nothing after a
                            // successful request.
                            if ("aliAppPay".equals(orderPayType) || "aliPcreditInstallmentPay".equals(orderPayType)) {
                                aliPay(orderId, entity);
                            } else if ("wxAppPay".equals(orderPayType)) {
                                wxPay(orderId, entity);
                            }
                        } else {
                            // A failed request shows the first server error message.
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Takes the order string from the plain Alipay response, or else from the installment
     * response. Without either it returns before showing the loading indicator.
     */
    public void aliPay(String orderId, CreatePayEntity entity) {
        String tradeStr = null;
        if (entity != null && entity.getData() != null && entity.getData().getAliTradePayRes() != null) {
            tradeStr = entity.getData().getAliTradePayRes().getAliOrgRes();
        } else if (entity != null && entity.getData() != null && entity.getData().getAliPcreditInstallmentPayRes() != null) {
            tradeStr = entity.getData().getAliPcreditInstallmentPayRes().getAliOrgRes();
        } else {
            DToast.showShort("未获取到支付信息");
            return;
        }
        showLoading();
        Alipay aliPay = new Alipay(activity, tradeStr, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // Reloads the claim so the page moves past the payment step.
                initData();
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
        aliPay.doPay();

    }


    /**
     * Builds the WeChat Pay JSON from the server's pay response and starts the payment.
     */
    public void wxPay(String orderId, CreatePayEntity entity) {
        showLoading();
        CreatePayEntity.DataBean.WxTradeAppPayResBean payResBean = entity.getData().getWxTradeAppPayRes();

        String appId = payResBean.getAppId();//应用id
        String signType = payResBean.getMchId();
        String ranNum = payResBean.getPrepayId();
        String nonceStr = payResBean.getNonceStr();
        String packageValue = payResBean.getPack();
        String sign = payResBean.getSign();
        String timestamp = payResBean.getTimestamp();
        try {
            JSONObject json = new JSONObject();
            // The server fields map to the JSON keys appid, partnerid, prepayid, package,
            // noncestr, timestamp and sign, with the values of the variables as named here.
            json.put("appid", appId);
            json.put("partnerid", signType);
            json.put("prepayid", ranNum);
            json.put("package", packageValue);
            json.put("noncestr", nonceStr);
            json.put("timestamp", timestamp);
            json.put("sign", sign);

            WXPay.init(activity, appId);   //要在支付前调用
            WXPay.getInstance().doPay(json.toString(), new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    dismissLoading();
                    initData();
                }

                @Override
                public void onError(int error_code) {
                    dismissLoading();
                    // Codes 1, 2 and 3 each get their own message; any other code only dismisses
                    // the loading indicator.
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

    /**
     * Opens the shop order detail page for an order id passed as the "orderId" extra.
     */
    public void startOrderDetailsActvity(String orderId) {
        Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * Warranty-period dialog driven by the kind alone. For kinds "1" and "3" it shows the server's
     * year range; any other kind shows the out-of-warranty text and a no-information range.
     */
    public void warrantyType(WarrantyDetailGetEntity.DataBean datainfo) {
        if (datainfo == null) {
            return;
        }
        String warrantyYearV2 = datainfo.getWarrantyYearV2();
        String warrantyYearRange = datainfo.getWarrantyYearRange();
        String content;
        if ("1".equals(warrantyYearV2)) {
            //提示
            content = "当前时间距离购买时间不足两年，您的设备在质保期限内";


        } else if ("3".equals(warrantyYearV2)) {
            content = "当前时间距离购买时间不足十年，您的设备在质保期限内";

        } else {
            warrantyYearRange = "未获取到相关信息";
            content = "当前时间距离购买时间超过十年，您的设备不在质保期限内";

        }
        WarrantyDateDialog warrantyDateDialog = new WarrantyDateDialog(activity);
        warrantyDateDialog.setCanceledOnTouchOutside(false);
        warrantyDateDialog.setCancelable(false);
        warrantyDateDialog.setCanceledOnTouchOutside(false);
        warrantyDateDialog.setOnlyBtn(true);

        warrantyDateDialog.setTitleContent("质保期限");
        warrantyDateDialog.setContent(content);
        warrantyDateDialog.setTipContent(warrantyYearRange);
        warrantyDateDialog.show();
    }
}
