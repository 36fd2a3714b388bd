/*
 * Shows one points gift, parsed from the "gift" JSON extra, and redeems it after the user
 * confirms. Confirming asks the server for a gift code, encodes that code as a QR bitmap off the
 * main thread and shows it in a dialog. The Handler then polls checkCode, first after 2 s and then
 * every 1 s, while the dialog stays open. When the server answers "61", the card is marked used,
 * polling stops and result 8 is set for the caller. codeStr is the state shared between
 * generateCode and the handler, and clearing the handler queue on dismiss or destroy ends the
 * loop.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.CodeBean;
import com.dorrefen.foreoasianapp.bean.GiftsBean;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.widget.QRcodeDialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class GiftCertActivity extends BaseActivity implements View.OnClickListener, DialogInterface.OnDismissListener {

    private CardView cardUse;
    private TextView use_state_label, tv_mask_name, tv_gift_num, tv_time_range, tv_bottom_tip;
    private ImageView iv_big_img;
    /**
     * Stays null when the "gift" extra is empty; onClick and pressSecondBtn check for that before
     * using it.
     */
    private GiftsBean.ReturnDataBean.PointGiftListBean pointGiftListBean;
    private String gift;
    private ForeodSpdialog foreodSpdialog;
    /**
     * Holds the code last shown as a QR image. Empty means no code yet, and the handler then shows
     * code_null instead of polling.
     */
    private String codeStr = "";
    private QRcodeDialog qRcodeDialog;
    private HomeAboutBiz homeAboutBiz;
    /**
     * Any message, whatever its what value, runs one check of codeStr. Further polling only
     * happens because checkCode schedules the next message, so a missing code ends the loop after
     * one toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (StrUtil.isNotEmpty(codeStr)) {
                checkCode(codeStr);
            } else {
                DToast.showShort(getString(R.string.code_null));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_cert);

        cardUse = findViewById(R.id.card_use);
        use_state_label = findViewById(R.id.use_state_label);
        iv_big_img = findViewById(R.id.iv_big_img);
        tv_mask_name = findViewById(R.id.tv_mask_name);
        tv_gift_num = findViewById(R.id.tv_gift_num);
        tv_time_range = findViewById(R.id.tv_time_range);
        tv_bottom_tip = findViewById(R.id.tv_bottom_tip);
        tv_bottom_tip.setOnClickListener(view->{
            UserManager.getInstance().goWeb(activity, "pages/agreement/pointsTermsOfUsage.html");
        });

        // setFlags replaces the paint's whole flag set with the underline flag alone.
        tv_bottom_tip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );

        homeAboutBiz = new HomeAboutBiz(activity);
        cardUse.setOnClickListener(this);

        qRcodeDialog = new QRcodeDialog(activity);
        // Dismissing the QR dialog triggers onDismiss, which empties the handler queue and so
        // stops polling.
        qRcodeDialog.setOnDismissListener(this);

        findViewById(R.id.rll_back).setOnClickListener(view -> {
            GiftCertActivity.this.finish();
        });
        initData();
    }

    /**
     * Must run after the views are looked up, because it fills them. foreodSpdialog is created
     * even when the extra is empty, but it is only configured and shown when gift is present. The
     * confirmation text is built as expenditure + required points + charm_exchange + name, for
     * example expenditure, 100, charm_exchange and the gift name joined in that order.
     */
    private void initData() {
        gift = getIntent().getStringExtra("gift");
        foreodSpdialog = new ForeodSpdialog(activity);
        if (StrUtil.isNotEmpty(gift)) {
            // Gson throws on malformed JSON, so the extra must be a serialized PointGiftListBean,
            // as MyCharmActivity sends it.
            pointGiftListBean = new Gson().fromJson(gift, GiftsBean.ReturnDataBean.PointGiftListBean.class);
            Glide.with(activity).load(pointGiftListBean.getImageBig()).into(iv_big_img);

            tv_mask_name.setText(pointGiftListBean.getName());
            tv_gift_num.setText(getString(R.string.num) + pointGiftListBean.getAmountDescription());
            tv_time_range.setText(pointGiftListBean.getStartTime() + "-" + pointGiftListBean.getEndTime());

            foreodSpdialog.setCloseVisiable(View.GONE);
            foreodSpdialog.setBtnName(getString(R.string.cancel)).setRightBtnName(getString(R.string.sure)).setTipVisible(true, getString(R.string.exchange_explain));
            foreodSpdialog.setContent(getString(R.string.expenditure) + pointGiftListBean.getRequirePoint() + getString(R.string.charm_exchange) + pointGiftListBean.getName());
            foreodSpdialog.setCanceledOnTouchOutside(false);
            // With both flags off, the dialog can only be closed through its two buttons.
            foreodSpdialog.setCancelable(false);
            foreodSpdialog.setContentBold(false);
            foreodSpdialog.setLeftBgColor(getcolor(R.color.light_pink));
            foreodSpdialog.setRightBgColor(getcolor(R.color.home_pink));
            foreodSpdialog.setOnSurePressListener(new OnSureListener());
        } else {
            Toast.makeText(activity, getString(R.string.return_data_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // cardUse is the only view routed here. The isShowing and isFinishing checks keep repeated
        // taps from stacking dialogs or showing one on a closing window. Each shown dialog logs
        // the gift id and required points.
        if (StrUtil.isNotEmpty(gift)) {
            if ((!foreodSpdialog.isShowing()) && (!activity.isFinishing())) {
                foreodSpdialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("type", pointGiftListBean.getId() + "");
                map.put("point", pointGiftListBean.getRequirePoint() + "");
                MobclickAgent.onEvent(activity, "Point.Store.SelectMask.RedeemMask", map);
            }
        } else {
            Toast.makeText(activity, getString(R.string.return_data_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first button is cancel and only logs an event; the second confirms and starts the
     * redemption request.
     */
    public class OnSureListener extends OnSurePressListener {
        @Override
        public void pressFirstBtn() {
            MobclickAgent.onEvent(activity, "Point.Store.SelectMask.RedeemMask.Cancel");
        }

        @Override
        public void pressSecondBtn() {
            super.pressSecondBtn();
            if (pointGiftListBean != null) {
                Map<String, String> map = new HashMap<>();
                map.put("type", pointGiftListBean.getId() + "");
                map.put("point", pointGiftListBean.getRequirePoint() + "");
                MobclickAgent.onEvent(activity, "Point.Store.SelectMask.RedeemMask.Confirm", map);

                showLoading();
                // Sends the user token and gift id. A response code of "00" passes the returned
                // gift code to generateCode, and any other code shows the server's message.
                homeAboutBiz.generateGiftCode(UserManager.getInstance().getToken(), pointGiftListBean.getId())
                        .subscribe(new ResultSubscriber<CodeBean>(activity) {
                            @Override
                            public void onCompleted() {
                                dismissLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dismissLoading();
                            }

                            @Override
                            public void onNext(CodeBean giftsBean) {
                                super.onNext(giftsBean);
                                dismissLoading();
                                if (giftsBean.getCode().equals("00")) {
                                    generateCode(giftsBean.getReturnData().getGiftCode().getCode());
                                } else {
                                    DToast.showShort(giftsBean.getReturnMsg());
                                }
                            }
                        });
            } else {
                Toast.makeText(activity, getString(R.string.return_data_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Encodes the code as a black QR image 300 dp square on a background thread. The loading
     * indicator covers the encoding, and onPostExecute runs back on the UI thread.
     */
    private void generateCode(String code) {
        showLoading();
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return QRCodeEncoder.syncEncodeQRCode(code, BGAQRCodeUtil.dp2px(activity, 300), Color.parseColor("#000000"));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                dismissLoading();
                if (bitmap != null) {
                    qRcodeDialog.setBitmap(null, null, null, bitmap).show();
                    // codeStr is assigned only after a bitmap exists, so polling never checks a
                    // code that was not displayed. The first check waits 2 s.
                    codeStr = code;
                    handler.sendEmptyMessageDelayed(1, 2000);
                } else {
                    Toast.makeText(activity, R.string.generate_qrcode_fail, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private void checkCode(String code) {
        // A plain rx Subscriber is used here, so failed checks show no error UI and only lead to a
        // retry.
        homeAboutBiz.checkCode(code, pointGiftListBean.getId()).subscribe(new Subscriber<ResultData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network failures do not end polling; they schedule another check after 1 s, while the
                // QR dialog still shows and the screen is not destroyed.
                if (qRcodeDialog.isShowing() && !activity.isDestroyed()) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }

            @Override
            public void onNext(ResultData resultData) {

                // "61" is treated as redeemed. The dialog closes, the card is disabled and greyed,
                // pending checks are dropped, and result 8 tells MyCharmActivity to refresh.
                if (resultData.getCode().equals("61")) {
                    if (qRcodeDialog != null && qRcodeDialog.isShowing()) {
                        qRcodeDialog.dismiss();
                    }
                    use_state_label.setText(R.string.already_use);
                    cardUse.setEnabled(false);
                    cardUse.setCardBackgroundColor(getcolor(R.color.gray));
                    handler.removeCallbacksAndMessages(null);

                    setResult(8);
                } else if (qRcodeDialog.isShowing() && !activity.isDestroyed()) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending checks are dropped before teardown, so no queued message fires against a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
