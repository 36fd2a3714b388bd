package com.dorrefen.foreoasianapp.activitys.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.commonresourcelib.AppEventBus;
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent;
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The PDF reader a device page opens for its PDF function (the app's event 35): it downloads the file with
 * FileDownloader (its service bound here as the system would) and shows the file's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfReaderTest {

    /** A two-page PDF. */
    private static final String MANUAL = "%PDF-1.4\n"
            + "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
            + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n";

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        AppEventBus.keepOnly(app);
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, service.getComponent().getClassName()),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));
        // one process here: the service, created after an earlier test's app, took over the downloader's message flow;
        // the app's side receives it, as it does after its own start
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    @After
    public void tearDown() throws Exception {
        AppEventBus.leave(app);
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void thePdfOfADevicePageIsDownloadedAndShownPageByPage() throws Exception {
        String url = backend.url() + "docs/luna3_manual.pdf";
        put(url, MANUAL.getBytes(StandardCharsets.ISO_8859_1));     // the manual on the file host (kept at its path)
        Robolectric.buildActivity(FragmentActivity.class).setup();    // the device page the event is sent from
        CommonRxBus.send(new CommonEvent(35, url));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PdfReadActivity.class.getName(), next[0].getComponent().getClassName());

        PdfReadActivity reader = Robolectric.buildActivity(PdfReadActivity.class, next[0]).setup().get();
        ViewGroup pages = (ViewGroup) ((ViewGroup) reader.findViewById(R.id.pdfView)).getChildAt(0);
        waitFor(() -> pages.getChildCount() == 2);
        assertEquals(View.GONE, reader.findViewById(R.id.circular_progress_bar).getVisibility());
        waitFor(() -> pages.getChildAt(0).getHeight() > 0);
        assertTrue(pages.getChildAt(0).getHeight() > pages.getChildAt(0).getWidth());   // a page, upright
    }

    private static void put(String url, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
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
}
