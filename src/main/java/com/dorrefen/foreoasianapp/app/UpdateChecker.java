/*
 * Asks the server whether a newer app version exists and, if so, shows an update dialog that can
 * open the download link outside the app. checkUpdate stores the silent flag and then subscribes
 * to AppBiz.checkVersion. A non-null VersionBean goes to showUpdateDialog, a null one goes to
 * notifyUpToDate, and an error goes to showCheckFailed. The silent flag mutes only the up-to-date
 * and failure toasts. The dialog, and the toasts shown from it, appear either way.
 */
package com.dorrefen.foreoasianapp.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.dorrefen.foreoasianapp.listener.OnSurePressListener;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.base.filedownload.FileBiz;
import com.dorrefen.foreoasianapp.bean.VersionBean;
import com.dorrefen.foreoasianapp.biz.AppBiz;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;

import java.io.File;

import rx.Subscriber;

public class UpdateChecker {
    File apkFile;
    String apkName = "ProductFrame.apk";
    Activity activity;
    boolean silent;
    private ForeodSpdialog dialog;

    /**
     * Chooses where apkFile lives: the FileBiz update folder first, then the external cache dir,
     * then the internal cache dir. Each fallback is used when the previous choice is null or does
     * not exist on disk.
     */
    public UpdateChecker(Activity activity) {
        this.activity = activity;
        File dir = FileBiz.getUpdateFolder();
        if (dir == null || !dir.exists()) {
            dir = activity.getExternalCacheDir();
        }
        if (dir == null || !dir.exists()) {
            dir = activity.getCacheDir();
        }
        apkFile = new File(dir, apkName);
    }

    /**
     * The flag is kept on the instance and read later by the callbacks, so a second call changes
     * it for any check still in flight.
     */
    public void checkUpdate(boolean silent) {
        this.silent = silent;
        AppBiz.getAppbizInstance()
                .checkVersion()
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber hands over an Object, so checkVersion has to emit a
                        // VersionBean for this cast to succeed.
                        handleVersion((VersionBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showCheckFailed(e);
                    }

                    public void handleVersion(VersionBean version) {
                        if (version != null) {
                            showUpdateDialog(version);
                        } else {
                            notifyUpToDate();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    void showUpToDate() {
        if (!silent) ToastUtils.showShort("已是最新的版本");
    }

    void showCheckFailed(Throwable e) {
        if (!silent) ToastUtils.showShort("检查更新失败");
    }

    private void showUpdateDialog(final VersionBean dataBean) {
        final VersionBean.ReturnDataBean.AppVersionBean appVersion = dataBean.getReturnData().getAppVersion();
        // This toast ignores the silent flag, so a response without version data is reported even
        // in a silent check.
        if (appVersion == null) {
            ToastUtils.showShort("版本更新失败");
            return;
        }

        dialog = new ForeodSpdialog(activity);
        dialog.setTitleImg(R.drawable.icon_find_new_version);
        dialog.setGravity(Gravity.LEFT);
        // With back, outside taps and the close control all disabled, the user can leave the
        // dialog only through its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCloseVisiable(View.GONE);
        // Turns literal backslash-n sequences in the feature text into real line breaks, so
        // "a\\nb" shows as two lines. Empty text falls back to a fixed default message.
        String content = StringUtils.isNotEmpty(appVersion.getFeature()) ? appVersion.getFeature().toString().replace("\\n", "\n") : "系统优化";
        dialog.setContent(content);
        // A forceUpdate of "0" gets two buttons. Any other value takes the single-button branch,
        // which offers no way to skip the update.
        if (appVersion.getForceUpdate().equals("0")) {
            dialog.setBtnName("忽略此版本");
            dialog.setRightBtnName("立即更新");
            dialog.setRightBgColor(activity.getResources().getColor(R.color.home_pink));
            dialog.setLeftBgColor(activity.getResources().getColor(R.color.light_pink));
            dialog.setOnSurePressListener(new OnSurePressListener() {
                @Override
                public void pressFirstBtn() {

                }

                @Override
                public void pressSecondBtn() {
                    // Opens the URL with ACTION_VIEW so another app handles the download, then
                    // exits this app through ActivityStack. An empty URL only shows a toast.
                    if (StringUtils.isNotEmpty(appVersion.getDownloadUrl())) {
                        Uri uri = Uri.parse(appVersion.getDownloadUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                        ActivityStack.getInstance().exitApp(activity);
                    } else {
                        ToastUtils.showShort("下载地址为空");
                    }
                }
            });
            dialog.setOnlyBtn(false).show();
        } else {
            // In the forced branch only the left button exists, so it takes the highlight colour
            // that the right button gets in the optional branch.
            dialog.setLeftBgColor(activity.getResources().getColor(R.color.home_pink));
            dialog.setOnlyBtn(true).setBtnName("立即更新")
                    .setOnSurePressListener(new OnSurePressListener() {
                        @Override
                        public void pressFirstBtn() {
                            if (StringUtils.isNotEmpty(appVersion.getDownloadUrl())) {
                                Uri uri = Uri.parse(appVersion.getDownloadUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                activity.startActivity(intent);
                                ActivityStack.getInstance().exitApp(activity);
                            } else {
                                ToastUtils.showShort("下载地址为空");
                            }
                        }
                    });
            dialog.show();

        }
    }

    private void notifyUpToDate() {
        if (!silent) ToastUtils.showShort("已经是最新的版本");
    }
}
