package com.dorrefen.foreoasianapp.download;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.TargetPageSourcesItemV2;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.download.helper.TasksManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The teaching-video list: the user downloads a video of the backend's packs, and its row turns to downloaded
 * when FileDownloader (its service declared by the app, bound here as the system would) has the file. A how-to
 * video step of a device shows its download, and once downloaded the video is set up in the player on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachingVideoDownloadTest {

    private static final String MOBILE = "13600136000";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86"));
        TasksManager.getImpl().setModelList(new ArrayList<>());        // the process-wide task list of a fresh start
        // Robolectric runs no bound service by itself: the download service the app declares is created and bound. Made
        // in the app's process here, it would take the process's receiver of download messages (a static) from the app
        // side an earlier test set up; the app side keeps it, as in its own process.
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, service.getComponent().getClassName()),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));
        // one process here: the service, created after an earlier test's app, took over the downloader's message flow;
        // the app's side receives it, as it does after its own start
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aDownloadedVideoShowsAsDownloaded() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DownloaderManageActivity.start(screen);
        Intent next = shadowOf(screen).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(DownloaderManageActivity.class, next).setup().get();
        waitFor(() -> list.findViewById(R.id.tv_task_action) != null);
        // the list shows its rows anew once the downloader's service is connected: the user taps the row shown then
        waitFor(() -> FileDownloader.getImpl().isServiceConnected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("未下载", text(list, R.id.tv_task_status));

        tap(list.findViewById(R.id.tv_task_action));
        waitFor(() -> "已下载".equals(text(list, R.id.tv_task_status)));
        assertEquals("已下载", text(list, R.id.tv_task_action));
        File video = new File(FileDownloadUtils.getDefaultSaveFilePath(backend.url() + "videos/luna3/power_on.mp4"));
        assertTrue(video.isFile());
        assertEquals(4096, video.length());
    }

    @Test
    public void aHowToVideoStepShowsItsDownloadAndPlaysTheVideoOnceDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a clip of the backend's teaching videos (served once they are listed) is the step's video
        String url = await(new HomeAboutBiz(app).allVedioDownloadPage(UserManager.getInstance().getToken()))
                .getReturnData().getVideoDownloadPage().get(0).getDetailList().get(0).getVideoDownloadUrl();
        Device device = new Device();
        device.setName("LUNA 3");
        device.setMac("C4:7C:8D:6A:12:37");
        Bundle args = new Bundle();                  // as the how-to page builds it for a tapped video step
        args.putSerializable("arg_device", device);
        args.putString("arg_come_from", "come_from_how_to_use");
        args.putInt("arg_video_type", 4);            // VideoType.HOW_TO_USE
        args.putString("function_name_key", "Wet the face");
        args.putSerializable("arg_target_page_item", new Gson().fromJson("{\"title\":\"Wet the face\",\"type\":\"video\","
                + "\"videoUrl\":{\"fileName\":\"wet_the_face.mp4\",\"url\":\"" + url + "\"}}", TargetPageSourcesItemV2.class));
        NavHostActivity.Companion.start(app, R.id.globalVideoPlayFragment, 0, args, R.color.white);
        ActivityController<NavHostActivity> controller =
                Robolectric.buildActivity(NavHostActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        try {
            NavHostActivity host = controller.get();
            waitFor(() -> host.findViewById(R.id.layout_download_video).isShown());
            assertEquals("Wet the face", text(host, R.id.tv_title_text));
            assertTrue(host.findViewById(R.id.tv_download).isShown());

            tap(host.findViewById(R.id.cv_download));
            Fragment screen = current(host);
            waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("DownloadPromptFragment") != null);
            // on mobile data the user is asked first, and confirms
            tap(((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("DownloadPromptFragment"))
                    .requireView().findViewById(R.id.cv_confirm));
            waitFor(() -> host.findViewById(R.id.layout_video_play).isShown());

            AutoVideoPlayer player = host.findViewById(R.id.player_view);
            File video = new File(String.valueOf(player.jzDataSource.getCurrentUrl()));
            assertEquals("wet_the_face.mp4", video.getName());
            assertEquals(4096, video.length());
            assertTrue(player.isShown());
            // the picture's surface is in the player on the screen (the window gives it its surface when drawn)
            assertTrue(player.textureView.isAttachedToWindow());
            assertTrue(player.textureView.getParent() == player.findViewById(R.id.surface_container));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Runs the main looper, its clock going with the wall clock: the downloader posts its callbacks with a delay. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
