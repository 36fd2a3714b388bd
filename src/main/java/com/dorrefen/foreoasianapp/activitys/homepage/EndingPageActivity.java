/*
 * Shows a page for the current BLE device. onCreate binds views, builds the title bar and a
 * two-column recommendation grid, then starts three independent actions: a recommendation request,
 * a battery read with retries, and a mode-0 write command. The recommendation response fills a
 * headline card and the grid, and tapping either one resolves its id through getSeriesBySku and
 * opens the goods-detail screen. The battery reply is parsed as a hex number and mapped to a shown
 * percentage with a coloured background. The share button fetches a share image, shows a share
 * dialog and adds charm value on success, while back posts an RxBus event and opens
 * SetUfoActivity.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ble.command.BleCommands;

import com.dorrefen.bleforeo.callback.BleReadCallback;
import com.dorrefen.bleforeo.callback.BleWriteCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.GetSeriesBySkuIdEntity;
import com.dorrefen.foreoasianapp.bean.GetUserAppMaskRecommondEntity;
import com.dorrefen.foreoasianapp.bean.ShareBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.shop.mclassify.bean.MallClassifyAndSeriesAllEntity;
import com.dorrefen.foreoasianapp.utils.CharmValueHelper;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.CharmValueChangeDialog;
import com.dorrefen.foreoasianapp.widget.dialog.ShareDialogUseYOUMENG;

import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

public class EndingPageActivity extends BaseActivity {

    @BindView(R.id.iv_top_recommondImg)
    ImageView iv_top_recommondImg;
    @BindView(R.id.iv_top_recommond_title)
    TextView iv_top_recommond_title;
    @BindView(R.id.tv_recommondTitle)
    TextView tv_recommondTitle;
    @BindView(R.id.tv_recommondDescription)
    TextView tv_recommondDescription;
    @BindView(R.id.card_layout)
    CardView card_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvShowUfoBattery)
    TextView tvShowUfoBattery;
    @BindView(R.id.tv_battery_title)
    TextView tv_battery_title;
    @BindView(R.id.rl_battery_bg)
    RelativeLayout rl_battery_bg;
    @BindView(R.id.ll_battery_bg)
    LinearLayout ll_battery_bg;
    @BindView(R.id.tv_recycler_view_title)
    TextView tv_recycler_view_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * Created in onCreate before loadRecommend and shared by the recommendation, share and charm
     * calls; loadGoodsDetail builds its own instance instead.
     */
    private HomeAboutBiz homeAboutBiz;
    /**
     * Raw-typed grid adapter that showRecommend fills; onCreate calls initRecycler before
     * loadRecommend so it exists before any response arrives.
     */
    private BaseQuickAdapter recommendAdapter;
    /**
     * Taken once in onCreate from the app's BleManager helper and used as the target for both the
     * mode write and the battery read.
     */
    private BleDevice bleDevice;
    /**
     * Last raw battery value parsed from the device, before updateBatteryView maps it to a display
     * percentage.
     */
    private int batteryLevel;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ending_page);
        unbinder = ButterKnife.bind(this);
        // Read before startMode and requestBatteryLevel, which both address this device.
        bleDevice=BleManager.getInstance().getCurrentDevice();
        initTitleBar();
        homeAboutBiz=new HomeAboutBiz(activity);
        // Runs before loadRecommend so the adapter exists and the card and grid title start hidden
        // until data arrives.
        initRecycler();
        loadRecommend();
        requestBatteryLevel();
        startMode(0);
    }

    /**
     * Wraps the mode byte into a command with BleCommands and queues it on the given service and
     * characteristic UUIDs, passing 500 as the last argument. Both callbacks are empty, so the
     * outcome of the write is neither shown nor retried.
     */
    public void startMode(int mode){
        byte[] command = BleCommands.buildRawByteCommand((byte) mode);
        BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff3-0000-1000-8000-00805f9b34fb", command, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
            }
        }, 500);

    }
    /**
     * Counts every battery read attempt in this activity. Failures schedule a new read only while
     * it is at most 3, so at most four reads happen: the first plus three retries.
     */
    private int retryCount=0;



    /**
     * Reads through the library's BleManager directly, not the app helper that startMode uses for
     * writes.
     */
    private void requestBatteryLevel() {
        retryCount ++;
        com.dorrefen.bleforeo.BleManager.getInstance().read(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "00000a00-0000-1000-8000-00805f9b34fb",
                new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (data != null) {
                            // The bytes are rendered as hex text and parsed base 16, so if
                            // bytesToHex renders a single byte 0x4B as "4B" the level is 75. Text
                            // that is not valid hex makes parseInt throw NumberFormatException.
                            String batteryStr = BleHexUtils.bytesToHex(data);
                            batteryLevel = Integer.parseInt(batteryStr.trim(), 16);
                            // The reply can arrive after the user has left, so views are touched
                            // only while the activity is not finishing; batteryLevel is stored
                            // either way.
                            if (!activity.isFinishing()) {
                                rl_battery_bg.setVisibility(View.VISIBLE);
                                ll_battery_bg.setVisibility(View.VISIBLE);
                                loading.setVisibility(View.INVISIBLE);
                                updateBatteryView(batteryLevel);

                            }
                        }
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        // Trace: attempt 1 sets the count to 1 and schedules a retry, and attempts
                        // 2 and 3 do the same. Attempt 4 sets it to 4 and falls through to just
                        // hiding the spinner.
                        if(retryCount <= 3) {
                            // The delayed callback calls requestBatteryLevel again, which raises
                            // retryCount before reading.
                            RxTimer.timerSubscribe(1000, (o) -> retry(o));
                        } else if (!activity.isFinishing()) {
                            loading.setVisibility(View.INVISIBLE);
                        }
                    }

                    private void retry(Object o){
                        requestBatteryLevel();
                    }

                    @Override
                    public void onReadStart() {

                    }
                }
        );
    }

    /**
     * Maps the raw level to a shown percentage in three bands, each with its own background.
     * Values outside 0 to 100 hide the battery box instead of showing text.
     */
    private void updateBatteryView(int batter) {
        // Every value from 0 to 25 shows the same fixed percentage plus a warning title; this is
        // the only branch that sets tv_battery_title.
        if (batter <= 25 && batter >= 0) {
            tv_battery_title.setText("电量不足");
            tvShowUfoBattery.setText("5%");
            ll_battery_bg.setBackgroundResource(R.drawable.shape_red_round_corner);

        } else if (batter > 25 && batter <= 40) {
            // Shifts the value down by 20, so 30 shows 10% and 40 shows 20%.
            int did = batter - 20;
            tvShowUfoBattery.setText(did + "%");
            ll_battery_bg.setBackgroundResource(R.drawable.shape_yellow_round_corner);

        } else if (batter > 40 && batter <= 100) {
            // Linear mapping 4/3·x − 100/3, rounded up. For 70 this gives 280/3 − 100/3 = 60,
            // shown as 60%; for 41 it gives about 21.33, shown as 22%.
            double math = batter * (4.0 / 3.0) - 100.0 / 3.0;
            int i = (int) Math.ceil(math);
            if (i < 0) {
                i = 0;
            }
            if (i < 0) {
                i = 0;
            }
            tvShowUfoBattery.setText(i + "%");

            ll_battery_bg.setBackgroundResource(R.drawable.shape_green_round_corner);

        } else {
            // Hides only the inner box; rl_battery_bg stays as the read callback set it.
            ll_battery_bg.setVisibility(View.GONE);

        }
    }



    private void loadRecommend() {
        // Each emission is cast to GetUserAppMaskRecommondEntity. Errors are ignored, which leaves
        // the card and grid title hidden as initRecycler left them.
        homeAboutBiz.getUserAppMaskRecommond(UserManager.getInstance().getToken()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                showRecommend((GetUserAppMaskRecommondEntity) o);
            }
        });
    }

    public void showRecommend(GetUserAppMaskRecommondEntity recommendBean) {
        // Only code "00" counts as success; any other code shows the server's returnMsg as a
        // toast.
        if (recommendBean.getCode().equals("00")) {
            if(recommendBean.getReturnData()!=null) {
                List<GetUserAppMaskRecommondEntity.ReturnDataBean.CalculateRecommondMaskBean> calculateRecommondMask = recommendBean.getReturnData().getCalculateRecommondMask();
                // The grid is filled and its title shown whenever returnData is present, even when
                // appMaskRecommond is null, in which case the title keeps its layout text.
                recommendAdapter.setNewData(calculateRecommondMask);
                tv_recycler_view_title.setVisibility(View.VISIBLE);
                GetUserAppMaskRecommondEntity.ReturnDataBean.AppMaskRecommondBean appMaskRecommond = recommendBean.getReturnData().getAppMaskRecommond();
                GetUserAppMaskRecommondEntity.ReturnDataBean.RecommondMaskBean recommondMask = recommendBean.getReturnData().getRecommondMask();
                // The headline card is shown only when appMaskRecommond exists, and its subtitle
                // also becomes the grid title.
                if (appMaskRecommond != null) {
                    card_layout.setVisibility(View.VISIBLE);
                    tv_recycler_view_title.setText(appMaskRecommond.getRecommondSubTitle());
                    tv_recommondTitle.setText(appMaskRecommond.getRecommondTitle());
                    tv_recommondDescription.setText(appMaskRecommond.getRecommondDescription());
                    Glide.with(activity).load(appMaskRecommond.getRecommondImg()).into(iv_top_recommondImg);
                    // Without recommondMask the card stays visible but gets no click listener and
                    // no tag.
                    if (recommondMask !=null){
                        card_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the mask's detail value to openMaskDetail, which sends it
                                // as the sku id to the series lookup.
                                openMaskDetail(recommondMask.getMaskDetailUrl());

                            }
                        });
                        // The tag is made visible first, so a value other than "0", "1" or "2"
                        // leaves it showing with its previous text and background. "0" hides it,
                        // while "1" and "2" set their own text and colour.
                        tv_tag.setVisibility(View.VISIBLE);
                        String tag = recommondMask.getTag();
                        if("0".equals(tag)) {
                            tv_tag.setVisibility(View.GONE);
                        }else if("1".equals(tag)){
                            tv_tag.setText("新品");
                            tv_tag.setBackgroundResource(R.color.color_4cd9fc);
                        }else if("2".equals(tag)){
                            tv_tag.setText("热卖");
                            tv_tag.setBackgroundResource(R.color.color_e0002a);
                        }
                    }else {
                        tv_tag.setVisibility(View.GONE);
                    }
                }else {
                    card_layout.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtils.showShort(recommendBean.getReturnMsg());
        }
    }

    private void initRecycler() {
        // Both stay hidden until showRecommend has data to reveal them.
        card_layout.setVisibility(View.GONE);
        tv_recycler_view_title.setVisibility(View.GONE);
        recommendAdapter = new BaseQuickAdapter<GetUserAppMaskRecommondEntity.ReturnDataBean.CalculateRecommondMaskBean, BaseViewHolder>(R.layout.item_endingpage_layout) {
            @Override
            protected void convert(BaseViewHolder helper, GetUserAppMaskRecommondEntity.ReturnDataBean.CalculateRecommondMaskBean item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, final GetUserAppMaskRecommondEntity.ReturnDataBean.CalculateRecommondMaskBean item) {
                ImageView iv_show_bg = helper.getView(R.id.iv_show_bg);
                TextView tv_title = helper.getView(R.id.tv_title);
                Glide.with(activity).load(item.getImageRecommond()).into(iv_show_bg);
                tv_title.setText(item.getName());
                // Targets the card_layout inside each grid item, not the headline card. The
                // listener is set again on every bind, so a recycled view always opens its current
                // item.
                helper.getView(R.id.card_layout).setOnClickListener((v) -> onItemClicked( item, v));
            }

            private void onItemClicked( GetUserAppMaskRecommondEntity.ReturnDataBean.CalculateRecommondMaskBean item, View view){
                openMaskDetail(item.getMaskDetailUrl());
            }
        };
        // Two columns, with vertical scrolling disabled in the layout manager so the grid does not
        // scroll on its own.
        recycler_view.setLayoutManager(new GridLayoutManager(activity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler_view.setAdapter(recommendAdapter);
        recommendAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

    }

    private void initTitleBar() {
        View statusBarView = activity.findViewById(R.id.title_layout);
        TopBarManager topBarManager = new TopBarManager(activity, statusBarView);
        // The back and share icons go to onBackClicked and onShareClicked, which call
        // onBackPressed and getShare.
        topBarManager.setLeftBackIcon(true, this::onBackClicked);
        topBarManager.setContainerColor(getcolor(R.color.white));
        topBarManager.setRightButton(true, getResources().getDrawable(R.drawable.share_back_icon, null), "", this::onShareClicked);
    }

    private void onBackClicked(View view){
        onBackPressed();
    }

    private void onShareClicked(View view){
        getShare();
    }

    private void openMaskDetail(String skuId) {
        loadGoodsDetail(skuId);
    }

    /**
     * Shows the base activity's loadingDialog, asks a fresh HomeAboutBiz for the series of this
     * sku and handles the result on the main thread. onCompleted or onError closes the dialog, and
     * onPause also closes it if the page is left first.
     */
    private void loadGoodsDetail(String skuId){
        ((BaseActivity)activity).loadingDialog.show();
        new HomeAboutBiz(activity).getSeriesBySku(UserManager.getInstance().getToken(),skuId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        handleSeries((GetSeriesBySkuIdEntity) o);
                    }

                    @Override
                    public void onCompleted() {
                        ((BaseActivity)activity).loadingDialog.dismiss();
                        LogUtils2.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((BaseActivity)activity).loadingDialog.dismiss();
                        LogUtils2.d("请求失败=====>" + throwable);
                    }

                    public void handleSeries(GetSeriesBySkuIdEntity entity){

                        // There are three outcomes. Success with data opens
                        // EShopGoodsdetailsActivity with the series under the "info" extra, and
                        // success without data shows a long toast. Any other result toasts the
                        // first error's message, so it expects getErrors() to hold at least one
                        // entry.
                        if(entity.isSuccess() && entity.getData() != null){
                            LogUtils2.d("请求成功=====>" + entity.toString());
                            com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean series = entity.getData();
                            Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                            intent.putExtra("info", series);
                            activity.startActivity(intent);
                        }else if(entity.isSuccess() && entity.getData() == null) {
                            ToastUtils.showLong("该商品已下架");
                        }else {
                            GetSeriesBySkuIdEntity.ErrorsBean errorsBean = entity.getErrors().get(0);
                            ToastUtils.showShort(errorsBean.getMessage());
                            LogUtils2.d("请求获取数据失败=====>");
                        }

                    }


                });
    }

    /**
     * Replaces the default back handling, since super is never called. Instead it posts an
     * EVENT_CODE_603 ChangeEvent on RxBus and starts SetUfoActivity with a slide-out exit
     * animation. The title bar's back icon also comes here.
     */
    @Override
    public void onBackPressed() {
        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_603));
        startActivity(new Intent(activity, SetUfoActivity.class));
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    //获取分享图片、
    public void getShare() {
        // Requests share data with the fixed arguments shown and opens a share dialog for the
        // returned image; a request error shows a toast.
        homeAboutBiz.getShare("", "4").subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onNext(Object o) {
                showShareDialog((ShareBean) o);
            }

            public void showShareDialog(ShareBean shareBean) {
                // getReturnData() is used without a check, so this relies on the response carrying
                // return data.
                final ShareDialogUseYOUMENG shareDialog = new ShareDialogUseYOUMENG(activity, shareBean.getReturnData().getImgUrl());
                shareDialog.show();
                shareDialog.setListener(new ShareDialogUseYOUMENG.ShareDialogListener() {
                    @Override
                    public void shareStart() {
                        // The spinner stays up until shareSuccess, shareCancel or onPause
                        // dismisses it.
                        loadingDialog.show();
                    }

                    @Override
                    public void shareSuccess() {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        shareDialog.dismiss();
                        // On success it adds 100 charm value under the every-share key. The
                        // listener registered right after addCharm shows CharmValueChangeDialog
                        // when the helper reports the addition.
                        CharmValueHelper charm = new CharmValueHelper(homeAboutBiz);
                        charm.addCharm(100, CharmValueHelper.everyShareKey);
                        charm.setAddListener(this::showCharmDialog);
                    }

                    private void showCharmDialog() {
                        CharmValueChangeDialog charmValueChangeDialog = new CharmValueChangeDialog(activity);
                        charmValueChangeDialog.show();
                    }

                    @Override
                    public void shareCancel() {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        shareDialog.dismiss();
                        ToastUtils.showShort("分享取消");
                    }
                });
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any spinner left open by the goods-detail or share flows, which can send this
        // page to the background before their callbacks dismiss it.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


}
