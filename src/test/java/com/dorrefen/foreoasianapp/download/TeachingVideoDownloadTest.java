package com.dorrefen.foreoasianapp.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.download.helper.TasksManager;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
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
import org.robolectric.util.ReflectionHelpers;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The teaching-video list: the user downloads a video of the backend's packs, and its row turns to downloaded
 * when FileDownloader (its service declared by the app, bound here as the system would) has the file.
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
        Object appSide = ReflectionHelpers.getField(MessageSnapshotFlow.getImpl(), "receiver");
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, service.getComponent().getClassName()),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));
        MessageSnapshotFlow.getImpl().setReceiver((MessageSnapshotFlow.MessageReceiver) appSide);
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
        assertEquals("未下载", text(list, R.id.tv_task_status));

        list.findViewById(R.id.tv_task_action).performClick();
        waitFor(() -> "已下载".equals(text(list, R.id.tv_task_status)));
        assertEquals("已下载", text(list, R.id.tv_task_action));
        File video = new File(FileDownloadUtils.getDefaultSaveFilePath(backend.url() + "videos/luna3/power_on.mp4"));
        assertTrue(video.isFile());
        assertEquals(4096, video.length());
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
