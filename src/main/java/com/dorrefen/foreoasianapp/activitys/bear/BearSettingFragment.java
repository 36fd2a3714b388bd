/*
 * Shows the first mode of the Bear or Bear mini mode list fetched from the server and plays its
 * video. initView reads deviceName and deviceMac from the arguments and builds a top bar with
 * guide and settings buttons. initData connects the current BLE device if one exists and loads the
 * list matching deviceName. A successful load stores the response and fills the mode views and
 * videoUrl, which the play button then uses: a cached file or a Wi-Fi connection plays at once,
 * otherwise a dialog asks before playing on mobile data.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ble.command.BleCommands;

import butterknife.BindView;
import butterknife.OnClick;

import download.manager.DownloadManager;

import app.listener.SimpleDialogListener;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.GetBearListReturnData;
import com.dorrefen.foreoasianapp.bean.GetBearMiniListReturnData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.MBaseFragment;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.NetworkUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.NoWifiDownloaddialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class BearSettingFragment extends MBaseFragment {

    @BindView(R.id.modeName_tv)
    TextView modeName;
    @BindView(R.id.durationTxt_tv)
    TextView durationTxt;
    @BindView(R.id.modeDesc_tv)
    TextView modeDesc;
    @BindView(R.id.tv_durationIcon)
    TextView tv_durationIcon;

    private String deviceName;
    private String deviceMac;

    /**
     * Set from the first mode by bindBearData or bindBearMiniData and null until a load succeeds,
     * so a click before then shows the mp4-only toast.
     */
    private String videoUrl;

    @BindView(R.id.durationIcon_img)
    ImageView durationIcon;
    @BindView(R.id.modeImg_img)
    ImageView modeImg;

    @BindView(R.id.next_step_know)
    Button playVideo;

    /**
     * Holds the last successful Bear response and stays null when the request fails or returns a
     * false result.
     */
    private GetBearListReturnData bearListData;
    private GetBearMiniListReturnData bearMiniListData;
    private BleDevice bleDevice;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_bear_setting;
    }

    @Override
    public void initData() {
        // The current device comes from the app's helper BleManager, while connectDevice uses the
        // BLE library's BleManager; with no current device no connection is attempted.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        if (bleDevice != null) {
            connectDevice(bleDevice);
        }
        // deviceName is read from the arguments in setupTopBar, which initView calls; a Bear mini
        // name loads the mini list, and every other name loads the Bear list.
        if (BleCommands.isBearExact(deviceName)) {
            loadBearData();
        } else if (BleCommands.isBearMini(deviceName)) {
            loadBearMiniData();
        } else {
            loadBearData();
        }
    }


    @OnClick(R.id.next_step_know)
    public void onViewClicked() {
        // The suffix check is case-sensitive: a url ending in ".mp4" passes, while one ending in
        // ".MP4" or carrying a query string after the extension gets the toast.
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.endsWith("mp4")) {
            //判断文件是否下载过
            File videoFile = getVideoFile(videoUrl);
            // The local path comes from DownloadManager.computeTaskId(videoUrl). Only this cached
            // case records the analytics event, named showMessage(deviceName) followed by
            // ".startPlaying", with the mode name as VideoName.
            if (videoFile.exists()) {
                //统计
                Map<String,String> map = new HashMap<>();
                map.put("VideoName",modeName.getText().toString());
                MobclickAgent.onEvent(activity,BearEMSsettingFragment.showMessage(deviceName)+".startPlaying",map);
                openVideoPlayer();
            } else {
                // Without a cached file, Wi-Fi plays at once; on any other network the dialog asks
                // first.
                if (NetworkUtils.isWifi(activity)) {
                    openVideoPlayer();
                } else {
                    showWifiDialog(true, "非WIFI环境，已为您切换为省流量模式", "", videoUrl);
                }
            }
        } else {
            ToastUtils.showShort("当前仅播放mp4文件噢！");
        }
    }

    /**
     * 打开视频播放页面
     */
    private void openVideoPlayer() {
        // The player receives the remote videoUrl, not the cached file path, along with
        // deviceName.
        Intent intent = new Intent(activity, VideoBearPlayActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("deviceName", deviceName);
        activity.startActivity(intent);
    }

    /**
     * 根据url得到视频的本地文件
     */
    private File getVideoFile(String url) {
        String fileSavePath = DownloadManager.computeTaskId(url);
        return new File(fileSavePath);
    }

    private void showWifiDialog(boolean isDownload, String content, String imageUrl, String downLoadUrl) {
        String videoSize;
        // Reads the list initData loaded for deviceName: only a Bear mini name reads
        // bearMiniListData. An empty mode list throws.
        if (!BleCommands.isBearMini(deviceName)) {
            videoSize = bearListData.getReturnData().getBearMode().get(0).getVideoSize();
        } else {
            videoSize = bearMiniListData.getReturnData().getBearMiniMode().get(0).getVideoSize();
        }
        // Both cancel flags are cleared, so the dialog closes only through its buttons.
        NoWifiDownloaddialog dialog = new NoWifiDownloaddialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        String mContent = "";
        // With isDownload true the text is fixed and the size of the first mode's video is
        // appended: if videoSize is "20MB", the text ends with "(该视频约20MB)". The right button
        // dismisses the dialog and opens the player, while the left button only dismisses it.
        if (isDownload) {
            mContent = "非WIFI环境，已为您切换为省流量模式";
            dialog.setRightBtnName(getString(R.string.download_video));
            dialog.setBtnName(getString(R.string.download_video_cancel)).setContent(mContent + "(该视频约" + videoSize + ")").setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    dialog.dismiss();
                }

                @Override
                public void pressRightBtn() {
                    super.pressRightBtn();
                    dialog.dismiss();
                    openVideoPlayer();
                }
            });
        } else {
            // The single-button form shows the content argument, and its button only dismisses the
            // dialog.
            dialog.setOnlyBtn(true);
            dialog.setBtnName(getString(R.string.download_video));
            dialog.setContent(content);
            dialog.setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any video still held by the GSY player manager is released whenever this page comes back
        // to the foreground, for example after returning from VideoBearPlayActivity.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initView() {
        setupTopBar();
    }


    private void setupTopBar() {
        Bundle bundle = getArguments();
        // getArguments must be non-null here; both values are stored before any button that
        // forwards them can be clicked.
        deviceName = bundle.getString("deviceName");
        deviceMac = bundle.getString("deviceMac");

        View topBar = findViewById(R.id.titleBar);
        topBar.setBackgroundResource(R.color.white);
        TopBarManager topBarManager = new TopBarManager(activity, topBar);
        topBarManager.setLeftBackIcon(true, this::clearViewTree);
        topBarManager.setTitleStyled(true,"美肌私教课", getResources().getColor(R.color.black));

        topBarManager.setLeftBackBlack();

        // The right button (how-to-use icon) opens the guide and the second right button (settings
        // icon) opens EMS settings; each handler passes the other button to
        // startContainerActivity.
        topBarManager.setRightButton(true, getResources().getDrawable(R.drawable.icon_howtouse_bear,null), "", v -> onGuideClicked(topBarManager, v));
        topBarManager.setSecondRightButtonVisible(false);
        topBarManager.setSecondRightButton(true, getResources().getDrawable(R.drawable.icon_setting_bear,null), "", v -> onSettingClicked(topBarManager, v));
    }

    /**
     * 返回上一页
     */
    private void clearViewTree(View view) {
        activity.onBackPressed();
    }

    private void onGuideClicked(TopBarManager topBarManager, View v) {
        LogUtils2.log("bear or bear mini :" + deviceMac);
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceMac", deviceMac);
        // Tags the guide with this class's simple name, "BearSettingFragment", as its origin.
        bundle.putString("from", BearSettingFragment.class.getSimpleName());
        startContainerActivity(BearUseGuideFragment.class.getCanonicalName(), bundle, topBarManager.getSecondRightButton());
    }

    private void onSettingClicked(TopBarManager topBarManager, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceMac", deviceMac);
        startContainerActivity(BearEMSsettingFragment.class.getCanonicalName(), bundle, topBarManager.getRightButton());
    }

    /**
     * Closes the page directly, while the top-bar back icon goes through activity.onBackPressed.
     */
    public void onBack() {
        finish();
    }

    /**
     * UI初始化
     */
    private void bindBearData(GetBearListReturnData bearListData) {
        // Only the first mode is shown; an empty mode list throws IndexOutOfBoundsException, and a
        // failed load leaves every view untouched.
        videoUrl = bearListData.getReturnData().getBearMode().get(0).getVideoUrl();
        modeName.setText(bearListData.getReturnData().getBearMode().get(0).getModeName());
        durationTxt.setText(bearListData.getReturnData().getBearMode().get(0).getDurationTxt());
        modeDesc.setText(bearListData.getReturnData().getBearMode().get(0).getModeDesc());
        ImageLoader2.loadImage(activity,bearListData.getReturnData().getBearMode().get(0).getDurationIcon(),durationIcon);
        // The duration icon and its label become visible only once data is bound.
        tv_durationIcon.setVisibility(View.VISIBLE);
        durationIcon.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(activity,bearListData.getReturnData().getBearMode().get(0).getModeImg(),modeImg);
    }

    /**
     * UI初始化
     */
    private void bindBearMiniData(GetBearMiniListReturnData bearListData) {
        videoUrl = bearListData.getReturnData().getBearMiniMode().get(0).getVideoUrl();
        modeName.setText(bearListData.getReturnData().getBearMiniMode().get(0).getModeName());
        durationTxt.setText(bearListData.getReturnData().getBearMiniMode().get(0).getDurationTxt());
        modeDesc.setText(bearListData.getReturnData().getBearMiniMode().get(0).getModeDesc());
        ImageLoader2.loadImage(activity,bearListData.getReturnData().getBearMiniMode().get(0).getDurationIcon(),durationIcon);
        tv_durationIcon.setVisibility(View.VISIBLE);
        durationIcon.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(activity,bearListData.getReturnData().getBearMiniMode().get(0).getModeImg(),modeImg);
    }



    /**
     * 请求Bear的模式数据
     */
    private void loadBearData() {
        // The loading indicator is dismissed in both onCompleted and onError, so it clears whether
        // the request ends normally or fails.
        showLoading();
        new HomeAboutBiz(activity).getBearList(UserManager.getInstance().getToken())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((GetBearListReturnData) o);
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    // Errors only clear the indicator: no message is shown and bearListData keeps
                    // its previous value.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    public void handleResult(GetBearListReturnData data) {
                        // A false result shows the server's returnMsg as a toast and leaves
                        // bearListData unchanged.
                        if (data.isResult()) {
                            bearListData = data;
                            bindBearData(data);
                        } else {
                            ToastUtils.showShort(data.getReturnMsg());
                        }
                    }
                });

    }

    /**
     * 请求Bear mini的模式数据
     */
    private void loadBearMiniData() {
        // Mirrors loadBearData for the mini list, storing bearMiniListData and binding through
        // bindBearMiniData.
        showLoading();
        new HomeAboutBiz(activity).getBearMiniList(UserManager.getInstance().getToken())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((GetBearMiniListReturnData) o);
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    public void handleResult(GetBearMiniListReturnData data) {
                        if (data.isResult()) {
                            bearMiniListData = data;
                            bindBearMiniData(data);
                        } else {
                            ToastUtils.showShort(data.getReturnMsg());
                        }
                    }
                });

    }

    private void connectDevice(BleDevice device) {
        // Nothing here waits for or checks the outcome of connect.
        com.dorrefen.bleforeo.BleManager.getInstance()
                .connect(device);
    }
}
