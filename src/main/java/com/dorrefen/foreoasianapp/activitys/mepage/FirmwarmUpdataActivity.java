/*
 * Drives the firmware-update screen for a connected device: it decides whether an update is
 * offered, then downloads the firmware file, verifies it and reports progress. In OAD mode it asks
 * the server for registered devices and firmware straight away. Otherwise it waits for a bus event
 * that carries the device version, compares that version with the server's, and hands off to
 * BatteryLowActivity when an update is due. Starting the update downloads the file, checks its
 * size and CRC, and passes it to the static UpdataStatusListener. Progress, success, disconnect
 * and Bluetooth-off arrive as ChangeEvent codes on RxBus; they drive the list adapter, the title
 * bar and the updating flag, which blocks back navigation.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ble.command.GattDeviceManager;

import app.listener.SimpleDialogListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.BatteryLowActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.FirewaresBean;
import com.dorrefen.foreoasianapp.bean.RegisterDevicesInfo;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.UserRegisteredUFOBean;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.VersionUtil;
import com.dorrefen.foreoasianapp.utils.RequestPacket;
import com.dorrefen.foreoasianapp.utils.FirmwareVersionFormatter;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.FileDownloader;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.Crc32Calculator;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.DownloadListener2;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Implements OnClickListener for the update card only; any click routed here starts the update.
 */
public class FirmwarmUpdataActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Bus subscription created at the end of onCreate and released in onDestroy.
	 */
	private Subscription busSubscription;

	private CardView updataCard;
	private HomeAboutBiz homeAboutBiz;
	private RecyclerView deviceRecyclerView;
	/**
	 * Main-thread handler for the delayed version check and the reconnect log tasks; onDestroy
	 * clears all its callbacks.
	 */
	private Handler handler = new Handler();
	private BaseQuickAdapter<UserRegisteredUFOBean, BaseViewHolder> adapter;
	private TextView tipText;
	/**
	 * Serial number read once in onCreate and reused when the version event triggers a new server
	 * request.
	 */
	private String sn;

	/**
	 * Static, so one listener is shared by every instance and outlives the activity; while it is
	 * null, a downloaded file is treated as a failed download.
	 */
	private static UpdataStatusListener statusListener;

	public static void setUpdataStatusListener(UpdataStatusListener l) {
		statusListener = l;
	}

	/**
	 * 正在升级中
	 */
	boolean updating = false;

	@Override
	protected boolean isStateBarTransparent() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firmwarm_updata);

		// 获取当前设备
		bleDevice = BleManager.getInstance().getCurrentDevice();

		//声明升级布局
		updataCard = findViewById(R.id.cardView_updata);
		// The card acts as the update button; tapping it calls startUpdata through onClick.
		updataCard.setOnClickListener(this);
		tipText = findViewById(R.id.tv_show_tip);

		//声明模型层请求类
		homeAboutBiz = new HomeAboutBiz(this.activity);

		initTitleBar();

		initRecyclerView();

		//根据 Main 参数弹出立即升级提示框
		if (getIntent().getBooleanExtra("Main", false)) {
			// When opened with the Main extra, a single-button prompt appears first. Pressing its
			// button, reported as the left button, starts the update at once, under the same
			// checks as tapping the card.
			ForeodSpdialog spdialog = new ForeodSpdialog(activity);
			spdialog.setBtnName(getString(R.string.scan_close)).setOnlyBtn(true).setBtnName(getString(R.string.ungrade_now)).setContent(getString(R.string.pls_complete_ungrade)).setContentPaddingTop(30).setContentPaddingBottom(30).show();
			spdialog.setOnSurePressListener(new SimpleDialogListener() {
				@Override
				public void pressLeftBtn() {
					startUpdata();
				}
			});
		}

		//获得SN
		sn = UserManager.getInstance().getBleDeviceInfoBean().getSn();

		// In OAD mode the server request runs at once and, if firmware is found, goes straight to
		// canUpdata without comparing versions, so version may still be unset here. In normal mode
		// only a device named UFO (any letter case) continues: the request is then made from the
		// version-refresh event handler, and the check after 2.5 s acts only if the stored version
		// is still empty. Any other device name ends the screen with a latest-version toast.
		if (GattDeviceManager.isOadMode) {
			// 当前处于OAD模式
			LogUtils2.log("当前处在OAD模式");
			updataCard.setVisibility(View.VISIBLE);//显示卡片
			tipText.setBackground(null);//去掉斜线
			tipText.setText(getString(R.string.beforUpdataTip));//显示升级前提示语
			//网络请求，确认固件下载地址
			requestDeviceInfo(sn);
		} else {
			// 当前处于普通模式
			// 判断是否是UFO
			if ("UFO".equalsIgnoreCase(bleDevice.getName())) {
				// 延迟检查版本号
				handler.postDelayed(() -> checkVersion(), 2500);
			} else {
				// 显示当前toplock为最新版本
				ToastUtils.showLong(getString(R.string.newVersionTip));
				finish();
			}
		}

		//监听
		busSubscription = RxBus.subscribe(ChangeEvent.class).subscribe(oadSubscriber);
	}

	private FirewaresBean firmware;
	private BleDevice bleDevice;

	/**
	 * Runs 2500 ms after onCreate in normal mode; if no version has been stored for the device by
	 * then, it reports the failure, closes the screen and hides the update card.
	 */
	private void checkVersion() {
		if (StringUtils.isEmpty(UserManager.getInstance().getBleDeviceInfoBean().getVersion())) {
			//版本号为空，提示获取版本失败
			ToastUtils.showShort(getString(R.string.get_version_fail));
			finish();
			forbidUpdata();
		}
	}

	/**
	 * 固件下载失败 弹框
	 */
	private void onDownloadFailed() {
		// Download callbacks may arrive off the main thread, so the dialog is posted to the UI
		// thread.
		activity.runOnUiThread(() -> showDownloadFailDialog());
	}

	/**
	 * 显示固件下载失败弹框
	 */
	private void showDownloadFailDialog() {
		ForeodSpdialog spdialog = new ForeodSpdialog(activity);
		spdialog.setCanceledOnTouchOutside(false);
		spdialog.setCancelable(false);
		spdialog.setOnlyBtn(true);
		spdialog.setBtnName(getString(R.string.confirm)).setOnlyBtn(true)
				.setContent(getString(R.string.firmwarm_down_fail))
				.show();
		// Puts the list and title bar back to their pre-update state so the user can retry.
		restoreUiOnMainThread();
	}

	/**
	 * Device firmware version; it is assigned only in the version-refresh event handler, just
	 * before requestDeviceInfo, and compared against the server's version there.
	 */
	public String version;

	/**
	 * 网络请求判断是否能否升级，并且产品是否被激活
	 *
	 * @param serialNumber 设备SN
	 */
	private void requestDeviceInfo(String serialNumber) {
		LogUtils2.log("requestDeviceInfo");
		// The loading dialog stays up until the response or the error arrives; an error also hides
		// the update card.
		loadingDialog.show();
		homeAboutBiz.getRegisterDevices(UserManager.getInstance().getToken()).subscribe(new Subscriber<RegisterDevicesInfo>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				forbidUpdata();
				loadingDialog.dismiss();
			}

			@Override
			public void onNext(RegisterDevicesInfo registerDevicesInfo) {

				handleDeviceInfo(registerDevicesInfo);

			}

			public void handleDeviceInfo(RegisterDevicesInfo registerDevicesInfo) {
				loadingDialog.dismiss();
				// Formatted once up front; it is also shown in the latest-version toasts when
				// nothing can be updated.
				String currentVersion = FirmwareVersionFormatter.format(version);
				/**
				 * 判断升级--- 请求数据正常，升级产品中有需要的升级产品
				 */
				if (registerDevicesInfo.getReturnData() != null &&
						registerDevicesInfo.getReturnData().getFirewares() != null
						&& registerDevicesInfo.getReturnData().getFirewares().size() != 0) {
					//从获取的数据中拿出需要升级的产品
					firewaresList = registerDevicesInfo.getReturnData().getFirewares();
					/**
					 * 可升级产品已绑定--则将新产品加入升级列表
					 * 升级产品未绑定--申明并且手动加入升级列表
					 */
					if ((registerDevicesInfo.getReturnData().getUserRegisteredUFO() != null) && (registerDevicesInfo.getReturnData().getUserRegisteredUFO().size() > 0)) {
						// Registered devices are appended, not replaced, so entries from an
						// earlier response stay in the list.
						registeredUFOList.addAll(registerDevicesInfo.getReturnData().getUserRegisteredUFO());
					}
					//判断我的产品是否有这个产品，并判断这个产品是否在可升级产品队列中
					if (!judgeHaveSnDevice(serialNumber)) {
						// No registered device has this SN, so a placeholder entry is built and
						// marked selected. It takes the version of the first firmware whose device
						// type is "ufo" (any case); if none matches, its version stays unset and
						// firmware keeps its previous value.
						UserRegisteredUFOBean registeredUFO = new UserRegisteredUFOBean();
						registeredUFO.setImage_device_H5("https://cdn.example/ufo_device.png");
						registeredUFO.setName("Glow UFO");
						registeredUFO.setUpdataPercent(UserRegisteredUFOBean.CHECKED);
						for (FirewaresBean firewaresBean : firewaresList) {

							LogUtils2.log("固件类型---", firewaresBean.getFirware_device());

							if (firewaresBean.getFirware_device().equalsIgnoreCase("ufo")) {
								//能找到要升级的机型 先记录
								firmware = firewaresBean;
								registeredUFO.setFirewareVersion(firewaresBean.getVersion());
								break;
							}
						}
						// Inserted at index 0 because the version check, progress updates and
						// restore all read the first entry.
						registeredUFOList.add(0, registeredUFO);
					} else {
						//已有相同SN的产品，寻找UFO固件
						for (FirewaresBean firewaresBean : firewaresList) {
							//寻找UFOFirmware
							if (firewaresBean.getFirware_device().equalsIgnoreCase("ufo")) {
								// The first matching UFO firmware wins; later entries are ignored.
								firmware = firewaresBean;
								break;
							}
						}
						//将选中的产品移到列表首位
						int index = 0;
						// judgeHaveSnDevice has already marked the SN match as CHECKED; if several
						// entries are CHECKED, the last one's index is used.
						for (int i = 0; i < registeredUFOList.size(); i++) {
							if (registeredUFOList.get(i).getUpdataPercent() == UserRegisteredUFOBean.CHECKED) {
								index = i;
							}

						}
						LogUtils2.log("SN相等的时候，所处的下标index==" + index);
						// Rotation moves the selected entry to the front and keeps the cyclic
						// order of the rest, e.g. [A, B, C] with index 2 becomes [C, A, B]; with
						// index 0 nothing moves.
						Collections.rotate(registeredUFOList, -index);
					}

					// The adapter gets the reordered list before canUpdata or finish may close the
					// screen.
					adapter.setNewData(registeredUFOList);

					if (GattDeviceManager.isOadMode) {
						canUpdata();
						LogUtils2.log("OAD模式，可以升级");
					} else {
						//判断固件版本是否需要升级
						String newVersion = registeredUFOList.get(0).getFirewareVersion();
						LogUtils2.log("FirmwarmUpdataActivity", "newVersion----" + newVersion);
						LogUtils2.log("FirmwarmUpdataActivity", "currentVersion----" + currentVersion);
						// An update is offered only when both versions are present and
						// compareVersion returns a negative result for device version against
						// server version. Otherwise the screen ends with a latest-version toast.
						if (StringUtils.isNotEmpty(newVersion) && StringUtils.isNotEmpty(version) && VersionUtil.INSTANCE.compareVersion(currentVersion, newVersion) < 0) {
							//显示toplock需要升级
							canUpdata();
						} else {
							//显示当前toplock为最新版本
							ToastUtils.showLong(getString(R.string.newVersionTip) + currentVersion);
							activity.finish();
						}
					}

				} else {//请求数据信息不对,或者，升级产品中没有需要升级的产品

					//显示当前toplock为最新版本
					ToastUtils.showShort(getResources().getString(R.string.newVersionTip) + currentVersion);
					// Null return data or an empty firmware list means there is nothing to
					// install.
					forbidUpdata();
					finish();
				}
			}
		});
	}

	/**
	 * 判断可升级产品队列中是否有该相同SN的产品
	 *
	 * @param sn 设备SN
	 * @return 有相同的产品则返回true，没有返回false
	 */
	public boolean judgeHaveSnDevice(String sn) {
		// Scans in list order and stops at the first entry whose sku SN equals the given one. As a
		// side effect it marks that entry CHECKED so the reorder step can find it; the comparison
		// uses equals, so letter case matters.
		if (registeredUFOList.size() == 0) {
			return false;
		} else {
			for (UserRegisteredUFOBean userRegisteredUFO : registeredUFOList) {
				if (userRegisteredUFO.getSku_sn().equals(sn)) {
					userRegisteredUFO.setUpdataPercent(UserRegisteredUFOBean.CHECKED);
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// Unsubscribing first keeps bus events from reaching a destroyed activity; clearing the
		// handler drops the pending version check and log tasks.
		busSubscription.unsubscribe();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 标题栏设置
	 */
	private TopBarManager tb;

	private void initTitleBar() {
		View iv_status_bar_alpha = findViewById(R.id.iv_status_bar_alpha);
		// The title bar is built on the translucent status-bar view; during an update its left
		// button switches between the enabled and disabled back icons.
		tb = new TopBarManager(activity, iv_status_bar_alpha);
		tb.setTitleStyled(true, getString(R.string.firmwarm_updata), getResources().getColor(R.color.white));
		tb.setRightButton(false, null, "", null);
		tb.setContainerAlpha(255);

		// Routed through onBackPressed so the updating guard also covers the title-bar button.
		tb.setLeftButton(true, getResources().getDrawable(R.mipmap.icon_back_white), "", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}


	@Override
	public void onBackPressed() {
		// Back is ignored while an update is in progress; the flag is cleared on success and by
		// restoreUpdataState after a failed CRC or download.
		if (updating) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		startUpdata();
	}

	private void startUpdata() {
		// Unless the app-wide debugMode flag is set, the update is refused with a not-connected
		// toast; updataSuccess clears that flag after a completed update.
		if (!DorrefenApp.debugMode) {
			ToastUtils.showShort(getString(R.string.deviceNoConnect));
			return;
		}

		// Needs both a list entry to show progress on and a chosen firmware record; otherwise a
		// no-package toast is shown.
		if (registeredUFOList.size() > 0 && firmware != null) {
			//下载固件，升级
			downloadFirmware(firmware.getLink());

			// 设备状态明确已经确定进入升级状态
			updating = true;

			// 升级中不可以返回，左侧返回按钮显示为不可用
			tb.getLeftButton().setCompoundDrawablesWithIntrinsicBounds(getdrawable(R.mipmap.icon_back_white_no), null, null, null);


			// Marks the first entry as updating; bindItem shows the updating label for this state
			// until progress events replace it with their text.
			registeredUFOList.get(0).setUpdataPercent(UserRegisteredUFOBean.UPDATINT);
			adapter.setNewData(registeredUFOList);
			updataCard.setVisibility(View.GONE);
			tb.setTitle(getString(R.string.updating));
			tipText.setText(R.string.deviceUpdataTip);
		} else {
			ToastUtils.showShort(getString(R.string.no_can_use_packet));
		}
	}

	/**
	 * 不能升级
	 */
	public void forbidUpdata() {
		LogUtils2.log("forbidUpdata");
		// Hides the update card and puts the slash background behind the tip, the reverse of
		// showUpdata.
		updataCard.setVisibility(View.GONE);//隐藏卡片
		tipText.setBackground(getdrawable(R.drawable.icon_xiexian));//显示斜线
		tipText.setText(getString(R.string.beforUpdataTip));//显示升级前提示语
	}

	/**
	 * 显示更新条
	 */
	public void showUpdata() {
		updataCard.setVisibility(View.VISIBLE);
		tipText.setBackground(null);//去掉斜线
		tipText.setText(getString(R.string.beforUpdataTip));//显示升级前提示语
	}

	/**
	 * 过渡显示页显示
	 */
	public void canUpdata() {
		// The screen closes itself before opening the battery transition page with a fixed battery
		// extra.
		finish();
		Intent intent = new Intent(activity, BatteryLowActivity.class);
		intent.putExtra("battery", "50%");
		startActivity(intent);
	}

	/**
	 * 下载固件
	 *
	 * @param url 固件下载地址
	 */
	private void downloadFirmware(String url) {
		LogUtils2.log("FirmwarmUpdataActivity-----" + url);

		// The firmware is fetched with a POST to the server-provided link and saved as UFO.bin in
		// the app's private files directory.
		RequestPacket packet = new RequestPacket();
		packet.setPost(true);
		packet.url = url;

		FileDownloader.getInstance().downloadFile(getFilesDir().getAbsolutePath() + "/", packet, "UFO.bin", new DownloadListener2() {
			@Override
			public void onProgress(long currentLength, long totleLength, boolean isComplete) {
			}

			@Override
			public void onError() {
				onDownloadFailed();
			}

			@Override
			public void onSuccess(File file) {
				// File.length in bytes must equal the server's size value exactly, and a listener
				// must be registered; if either check fails, the download-failure dialog is shown.
				if (file.length() == firmware.getFilekbsize() && statusListener != null) {
					String checkSum = Crc32Calculator.computeFileChecksum(file);
					// The checksum strings are compared ignoring case, so values that differ only
					// in letter case match.
					if (firmware.getCrcode().equalsIgnoreCase(checkSum)) {
						// CRC 校验成功 可以更新OTA包
						LogUtils2.log("CRC校驗結果对比成功");
						statusListener.onFirmwareFileReady(file);
					} else {
						LogUtils2.log("CRC校驗結果对比失败");
						ToastUtils.showShort(getString(R.string.crc_unpass));
						// A CRC mismatch resets the UI for a retry but shows only a toast, not the
						// failure dialog.
						restoreUiOnMainThread();
					}

				} else {
					onDownloadFailed();
				}
			}
		});
	}

	/**
	 * Callbacks for the component that writes the update to the device; onFirmwareFileReady is
	 * called only after the size and CRC checks pass.
	 */
	public interface UpdataStatusListener {

		void onUpdataReady();

		/**
		 * 固件下載到本地成功
		 */
		void onFirmwareFileReady(File firmwareFile);

	}

	/**
	 * UFO OAD升級成功回調方法
	 */
	public void updataSuccess() {
		// Runs on the success event; it re-enables back navigation before the restart prompt.
		updating = false;
		// 恢復左侧返回按钮
		tb.getLeftButton().setCompoundDrawablesWithIntrinsicBounds(getdrawable(R.mipmap.icon_back_white), null, null, null);
		tb.setTitle(getString(R.string.ungrade_complete));

		// 显示强制关闭APP 弹框
		ForeodSpdialog spdialog = new ForeodSpdialog(activity);
		spdialog.setCanceledOnTouchOutside(false);
		spdialog.setCancelable(false);
		spdialog.setBtnName(getString(R.string.confirm)).setOnlyBtn(true)
				.setContent(getString(R.string.ungrade_complete_restart_app))
				.show();
		// The dialog can't be cancelled by touch or by back, so it can only be dismissed through
		// its button.
		spdialog.setOnDismissListener(di -> onUpdataDialogDismissed(di));
	}

	/**
	 * OTA升級完成確認框消失
	 *
	 * @param di 消失的弹框
	 */
	private void onUpdataDialogDismissed(DialogInterface di) {
		finish();
		// Clearing debugMode makes startUpdata refuse further updates until the flag is set again.
		DorrefenApp.debugMode = false;
	}

	private void restoreUiOnMainThread() {
		// Lets the restore run from download callbacks on any thread.
		activity.runOnUiThread(() -> restoreUpdataState());
	}

	/**
	 * 恢復OTA升級原狀態
	 */
	private void restoreUpdataState() {
		updating = false;
		showUpdata();
		// 恢復左侧返回按钮
		tb.getLeftButton().setCompoundDrawablesWithIntrinsicBounds(getdrawable(R.mipmap.icon_back_white), null, null, null);
		// Requires a non-empty list; entry 0 goes back from updating or a progress value to
		// CHECKED.
		registeredUFOList.get(0).setUpdataPercent(UserRegisteredUFOBean.CHECKED);
		adapter.setNewData(registeredUFOList);
	}

	/**
	 * Last event code received; only handleChangeEvent reads it.
	 */
	private int eventType;

	/**
	 * 订阅中心
	 */
	public Subscriber oadSubscriber = new Subscriber<ChangeEvent>() {
		@Override
		public void onCompleted() {

		}

		@Override
		public void onError(Throwable e) {

		}

		@Override
		public void onNext(ChangeEvent changeEvent) {
			handleChangeEvent(changeEvent);
		}

		public void handleChangeEvent(ChangeEvent changeEvent) {
			// Stored before dispatch; each known code triggers one branch, and other codes are
			// ignored.
			eventType = changeEvent.getEventType();
			if (eventType == AppConstants.EVENT_CODE_611) {//OTA更新成功
				updataSuccess();
			} else if (eventType == AppConstants.EVENT_CODE_802) {
				//刷新设备数据，申明弹框
				loadingDialog.dismiss();
				// The version is refreshed from the stored device info before the server is asked
				// again, so the comparison uses the latest value.
				version = UserManager.getInstance().getBleDeviceInfoBean().getVersion();
				//网络请求再次判断SKU是否能够升级
				requestDeviceInfo(sn);
			} else if (eventType == AppConstants.EVENT_CODE_613) {//百分比
				LogUtils2.log("OAD_PERCENT:" + changeEvent.getTag());
				// The tag text becomes the entry's state string; bindItem's fallback branch shows
				// it as the progress label.
				registeredUFOList.get(0).setUpdataPercent(changeEvent.getTag());
				adapter.setNewData(registeredUFOList);
			} else if (eventType == AppConstants.EVENT_CODE_1002) {// OAD升級过程中断
				if (updating) {// 正在更新
					LogUtils2.log("升级过程中断开了设备");
					// Only logs after the delay; no reconnect is started here.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							LogUtils2.log("静静等待3s，重新连接");
						}
					}, 3000);
				}

			} else if (eventType == AppConstants.EVENT_CODE_1003) {
				// 成功连接后 执行通知更新
				if (updating) {
					// Likewise only logs after a second; nothing is sent to the device.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							LogUtils2.log("连接成功，执行更新");
						}
					}, 1000);
				}
			} else if (eventType == AppConstants.EVENT_CODE_614) {
				onDownloadFailed();
			} else if (eventType == AppConstants.EVENT_CODE_1101) {
				if (updating) {
					//升级过程中，关闭蓝牙，恢复原始状态，并且关闭程序
					ForeodSpdialog spdialog = new ForeodSpdialog(activity);
					spdialog.setCanceledOnTouchOutside(false);
					spdialog.setCancelable(false);
					spdialog.setOnlyBtn(true);
					spdialog.setBtnName(getString(R.string.confirm)).setOnlyBtn(true)
							.setContent(getString(R.string.ble_close_pls_restart_app))
							.show();
					// Dismissing this forced dialog exits the whole app through ActivityStack.
					spdialog.setOnDismissListener(di -> exitAppOnDismiss(di));
				}
			}
		}

		/**
		 * 程序彻底退出
		 */
		private void exitAppOnDismiss(DialogInterface di) {
			ActivityStack.getInstance().exitApp(activity);
		}
	};

	public List<UserRegisteredUFOBean> registeredUFOList = new ArrayList<>();
	public List<FirewaresBean> firewaresList = new ArrayList<>();


	/**
	 * 初始化显示列表
	 */
	private void initRecyclerView() {
		deviceRecyclerView = findViewById(R.id.rv_device_register_show);
		// Declares that adapter content changes don't resize the RecyclerView itself.
		deviceRecyclerView.setHasFixedSize(true);
		deviceRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
		adapter = new BaseQuickAdapter<UserRegisteredUFOBean, BaseViewHolder>(R.layout.layout_firmwarm_device_item) {

			@Override
			protected void convert(BaseViewHolder helper, UserRegisteredUFOBean item) {
				bindItem(helper, item);
			}

			// Picks the row style from its state string. NO_CHECKED greys the row out with a
			// not-connected label, CHECKED shows the select icon, and UPDATINT shows the updating
			// label. Any other value, such as a progress tag, is shown as pink text.
			protected void bindItem(BaseViewHolder holder, UserRegisteredUFOBean ufoBean) {

				final TextView tv_device_name = (TextView) holder.getView(R.id.tv_device_name);
				tv_device_name.setText(ufoBean.getName());

				final TextView tv_device_version = (TextView) holder.getView(R.id.tv_device_version);
				tv_device_version.setText(ufoBean.getFirewareVersion());
				final ImageView iv_device_img = (ImageView) holder.getView(R.id.iv_device_img);
				// The image comes from the entry's own URL; the placeholder entry built for an
				// unregistered SN uses a fixed image address.
				ImageLoader2.loadImage(activity, ufoBean.getImage_device_H5(), iv_device_img);
				final MyRadioButton mrb_select = (MyRadioButton) holder.getView(R.id.mrb_select);
				/**
				 * 切换更新选项
				 */
				if (ufoBean.getUpdataPercent().equalsIgnoreCase(UserRegisteredUFOBean.NO_CHECKED)) {
					mrb_select.setText(getString(R.string.NoConnect));
					mrb_select.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					mrb_select.setTextColor(getResources().getColor(R.color.color_E0E0E0));
					tv_device_name.setTextColor(getResources().getColor(R.color.color_E0E0E0));
					tv_device_version.setTextColor(getResources().getColor(R.color.color_E0E0E0));
				} else if (ufoBean.getUpdataPercent().equalsIgnoreCase(UserRegisteredUFOBean.CHECKED)) {
					mrb_select.setText("");
					tv_device_name.setTextColor(getResources().getColor(R.color.black));
					tv_device_version.setTextColor(getResources().getColor(R.color.black));
					mrb_select.setCompoundDrawablesWithIntrinsicBounds(FirmwarmUpdataActivity.this.getdrawable(R.drawable.icon_device_select), null, null, null);
				} else if (ufoBean.getUpdataPercent().equalsIgnoreCase(UserRegisteredUFOBean.UPDATINT)) {
					mrb_select.setText(getString(R.string.do_updating));
					mrb_select.setTextColor(getResources().getColor(R.color.home_pink));
					tv_device_name.setTextColor(getResources().getColor(R.color.black));
					tv_device_version.setTextColor(getResources().getColor(R.color.black));
					mrb_select.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				} else {

					mrb_select.setText(ufoBean.getUpdataPercent());
					mrb_select.setTextColor(getResources().getColor(R.color.home_pink));
					tv_device_name.setTextColor(getResources().getColor(R.color.black));
					tv_device_version.setTextColor(getResources().getColor(R.color.black));
					mrb_select.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}

			}
		};
		deviceRecyclerView.setAdapter(adapter);
	}
}
