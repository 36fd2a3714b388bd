/*
 * Screen that lists downloadable video material grouped by title and holds back navigation while a
 * download is running. onCreate builds the top bar, then initData requests the page list with the
 * user's token. On success it loads the list into the shared TasksManager singleton and builds a
 * nested RecyclerView whose outer rows are read back from that singleton. The activity is handed
 * to TasksManager as a weak reference, and postNotifyDataChanged posts row refreshes to the UI
 * thread. onBackPressed checks task statuses through the singleton, and onDestroy tears it down
 * and pauses all FileDownloader tasks.
 */
package com.dorrefen.foreoasianapp.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.AllVedioDownloadEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.VideoDownloadPageBean;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.download.adpter.TaskItemAdapter;
import com.dorrefen.foreoasianapp.download.helper.TasksManager;
import com.dorrefen.foreoasianapp.download.model.TasksManagerModel;
import com.dorrefen.foreoasianapp.helper.VideoFileHelper;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.liulishuo.filedownloader.FileDownloader;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Subscriber;

public class DownloaderManageActivity extends BaseActivity {
    private HomeAboutBiz homeAboutBiz;
    /**
     * Outer list adapter. It is null until the first successful response and null again after
     * onDestroy, which is what postNotifyDataChanged checks.
     */
    private BaseQuickAdapter adapter;

    public static void start(Context context) {
        Intent i = new Intent(context, DownloaderManageActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader_manage);
        // Created before initData, which uses it immediately for the page request.
        homeAboutBiz = new HomeAboutBiz(activity);
        initTitle();
        initData();
    }

    private void initTitle() {
        View rightTop = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, rightTop);
        // The top-bar back icon goes through onBackPressed, so the running-download check also
        // applies to it.
        topBarManage.setLeftBackIcon(true, v -> {
            onBackPressed();
        });
        topBarManage.setTitleStyled(true, "素材管理", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
    }


    @Override
    public void onBackPressed() {

        // Walks every detail entry of every group. A URL with no TasksManagerModel has no task to
        // check and is skipped. The loop does not stop at the first match, but one running task is
        // enough to block leaving.
        List<VideoDownloadPageBean> downLoadEntities = TasksManager.getImpl().getDownLoadEntities();
        boolean isFinish = false;
        for (int i = 0; i < downLoadEntities.size(); i++) {
            VideoDownloadPageBean videoDownloadPageBean = downLoadEntities.get(i);
            List<VideoDownloadPageBean.DetailListBean> detailList = videoDownloadPageBean.getDetailList();
            for (int j = 0; j < detailList.size(); j++) {
                VideoDownloadPageBean.DetailListBean dvpd = detailList.get(j);
                String url = dvpd.getVideoDownloadUrl();
                TasksManagerModel tasksManagerModelByEntity = TasksManager.getImpl().getTasksManagerModelByEntity(url);
                if (tasksManagerModelByEntity == null) {
                    continue;
                }
                int status = TasksManager.getImpl().getStatus(tasksManagerModelByEntity.getId()
                        , tasksManagerModelByEntity.getPath());
                // 3: download in progress
                if (status == 3) {
                    // Set when any task reports this status; it diverts the back press to the
                    // confirmation dialog below.
                    isFinish = true;
                }
            }
        }
        if (isFinish) {
            // Returns without calling super, so the activity stays open unless the user confirms
            // in the dialog.
            onDownLoadIngDialog();
            return;
        }
        super.onBackPressed();
    }

    private void onDownLoadIngDialog() {
        String fotmatStr = "当前正在下载中，是否确认退出？";
        NormalDialog dialog = new NormalDialog(activity);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content(fotmatStr)
                .contentTextSize(15)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("取消", "确认")
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(new BounceTopEnter());
        // The first button only closes the dialog and stays on this screen. The second closes it
        // and finishes the activity, whose onDestroy then pauses all downloads.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        finish();
                    }
                });
        // Skipped when the activity is already finishing, so no dialog is shown over a closing
        // window.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    private void initData() {
        // The loading indicator is cleared in both onCompleted and onError.
        showLoading();
        homeAboutBiz.allVedioDownloadPage(UserManager.getInstance().getToken())
                .subscribe(new Subscriber<AllVedioDownloadEntity>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        DToast.showShort(getResources().getString(R.string.request_error));
                    }

                    @Override
                    public void onNext(AllVedioDownloadEntity allVedioDownloadEntity) {
                        if (allVedioDownloadEntity.isResult()) {
                            List<VideoDownloadPageBean> allVideoDownloadPage = allVedioDownloadEntity.getReturnData().getVideoDownloadPage();
                            // Order matters: the activity is registered and the list is loaded
                            // into TasksManager before initRecycleView, which reads its rows back
                            // from TasksManager rather than from this response.
                            TasksManager.getImpl().onCreate(new WeakReference<>(DownloaderManageActivity.this));
                            TasksManager.getImpl().initData(allVideoDownloadPage);
                            initRecycleView();
                            for (int i = 0; i < allVideoDownloadPage.size(); i++) {
                                VideoDownloadPageBean videoDownloadPageBean = allVideoDownloadPage.get(i);
                                String name = videoDownloadPageBean.getTitle();
                                // Titles are normalized by removing spaces, then upper-casing and
                                // trimming. For example, "Luna 3 Plus" becomes "LUNA3PLUS" and
                                // takes the second branch. A null or empty title is skipped.
                                if (TextUtils.isEmpty(name)) continue;
                                name = name.replaceAll(" ", "");
                                List<VideoDownloadPageBean.DetailListBean> detailList = videoDownloadPageBean.getDetailList();
                                if ("LUNA3".equals(name.toUpperCase().trim())) {
                                    for (int k = 0; k < detailList.size(); k++) {
                                        VideoDownloadPageBean.DetailListBean detailListBean = detailList.get(k);
                                        // LUNA3 and LUNA3PLUS entries pass a 1-based position (the
                                        // first detail gets 1) along with the URL; UFO entries
                                        // pass only the URL.
                                        VideoFileHelper.getInstance().lunaVideoFileExist(k + 1, detailListBean.getVideoDownloadUrl());
                                    }

                                } else if ("LUNA3PLUS".equals(name.toUpperCase().trim())) {
                                    for (int d = 0; d < detailList.size(); d++) {
                                        VideoDownloadPageBean.DetailListBean detailListBean = detailList.get(d);
                                        VideoFileHelper.getInstance().lunaPlusVideoFileExist(d + 1, detailListBean.getVideoDownloadUrl());
                                    }

                                } else if ("UFO".equals(name.toUpperCase().trim())) {
                                    for (int d = 0; d < detailList.size(); d++) {
                                        VideoDownloadPageBean.DetailListBean detailListBean = detailList.get(d);
                                        VideoFileHelper.getInstance().ufoVideoFileExist(detailListBean.getVideoDownloadUrl());
                                    }

                                }
                            }

                        } else {
                            // On a non-success result the server's message is shown, and neither
                            // TasksManager nor the list is set up.
                            DToast.showShort(allVedioDownloadEntity.getReturnMsg());
                        }
                    }
                });
    }

    private void initRecycleView() {
        // Rows come from TasksManager, so this must run after TasksManager.initData.
        List<VideoDownloadPageBean> allVideoDownloadPage = TasksManager.getImpl().getDownLoadEntities();
        RecyclerView content_recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        content_recyclerView.setLayoutManager(manager);
        // Each outer row binds its own inner RecyclerView with a new layout manager and a
        // TaskItemAdapter over that group's detail list. Both are rebuilt every time the row is
        // bound.
        adapter = new BaseQuickAdapter<VideoDownloadPageBean, BaseViewHolder>(R.layout.download_p__recy_item) {
            @Override
            protected void convert(BaseViewHolder helper, VideoDownloadPageBean item) {
                List<VideoDownloadPageBean.DetailListBean> detailList = item.getDetailList();
                helper.setText(R.id.tv_top_title, item.getTitle());
                // The count label uses the group's count field, not detailList.size().
                helper.setText(R.id.tv_size, "共" + item.getCount() + "个");
                RecyclerView recyclerView = helper.getView(R.id.content_recyclerView);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(manager);
                TaskItemAdapter taskItemAdapter = new TaskItemAdapter(activity, detailList);
                recyclerView.setAdapter(taskItemAdapter);

                // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for a string it does not recognize.
                int parseColor = Color.parseColor(item.getColor());
                helper.setBackgroundColor(R.id.rl_top, parseColor);
                GlideUtils.loadImage(activity,
                        item.getSmallImage(), (ImageView) helper.getView(R.id.iv_top_icon));
            }
        };
        content_recyclerView.setAdapter(adapter);
        // setNewData replaces the adapter's list with the TasksManager list and refreshes the
        // view.
        adapter.setNewData(allVideoDownloadPage);
    }

    /**
     * Can be called from any thread, because the refresh is posted to the UI thread.
     */
    public void postNotifyDataChanged() {

        if(adapter != null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because onDestroy may clear the adapter
                    // after the post but before the runnable runs.
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clearing the adapter right after teardown makes any later postNotifyDataChanged call do
        // nothing.
        TasksManager.getImpl().onDestroy();
        adapter = null;
        // Pauses every FileDownloader task, not only the ones listed on this screen.
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }
}
