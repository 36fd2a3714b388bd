/*
 * Checks that usage logs inserted through ContentRepository are posted to a local BackendServer
 * and removed from the store only once the backend takes them. setUp points the app at the backend
 * through the app.backend.url property. It resolves the repository and ReadUsageLogUseCase from
 * the app's own injector, and run() drives the suspend calls synchronously. The static map of
 * devices already read is shared across use cases, so it is cleared first. Asynchronous posting is
 * awaited with waitFor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.LogList;
import com.dorrefen.common.model.ProductUserRecord;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.foreoasianapp.di.AppInjector;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * C11: usage logs kept in the app's Room store and posted by ReadUsageLogUseCase (through DelayedUsageLogPost after a
 * device read) to the admin API; the store is emptied only when the backend accepts them.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageLogPostTest {

    private BackendServer backend;
    private AppInjector graph;
    private ContentRepository content;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        // The private injector is read by reflection so the test resolves objects from the same
        // graph the running app uses.
        java.lang.reflect.Field f = DorrefenApp.class.getDeclaredField("injector");
        f.setAccessible(true);
        graph = (AppInjector) f.get(DorrefenApp.get());
        content = graph.get(ContentRepository.class);
        // The map is static and outlives a test; left filled, this device would count as already
        // read.
        ReadUsageLogUseCase.Companion.getHasReadUsageLogDevicesMap().clear();
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void afterASuccessfulReadTheStoredLogsArePostedAndTheDeviceIsNotReadAgain() throws Exception {
        store(log("LU3A0031", "0102"), log("LU3A0031", "0103"));
        ReadUsageLogUseCase useCase = graph.get(ReadUsageLogUseCase.class);
        AtomicReference<Boolean> read = new AtomicReference<>();
        ReadUsageLogUseCase.Params params = new ReadUsageLogUseCase.Params(device(), true, null, null, ok -> { read.set(ok); return Unit.INSTANCE; });

        run((scope, cont) -> new DelayedUsageLogPost(true, useCase, device(), new ProductUserRecord(), params).run(cont));
        assertEquals(Boolean.TRUE, read.get());
        // Posting can finish after run() returns, so the store is polled rather than checked once.
        waitFor(() -> logs().isEmpty());
        assertEquals(Boolean.TRUE, ReadUsageLogUseCase.Companion.getHasReadUsageLogDevicesMap().get("A4:C1:38:00:00:31"));

        // a later read of the same device is skipped: it reports false, and new logs go up all the same
        store(log("LU3A0031", "0104"));
        AtomicReference<Boolean> again = new AtomicReference<>();
        run((scope, cont) -> graph.get(ReadUsageLogUseCase.class).invoke(new ReadUsageLogUseCase.Params(device(), true, null, null,
                ok -> { again.set(ok); return Unit.INSTANCE; }), cont));
        assertEquals(Boolean.FALSE, again.get());
        waitFor(() -> logs().isEmpty());
    }

    @Test
    public void logsStayStoredWhenTheBackendCannotTakeThemAndAreSentOncePerUseCase() throws Exception {
        store(log("LU3A0032", "0201"));
        // With the backend down the post fails: the one stored log must stay and the device must
        // not be marked as read.
        backend.stop();
        ReadUsageLogUseCase useCase = graph.get(ReadUsageLogUseCase.class);
        ReadUsageLogUseCase.Params params = new ReadUsageLogUseCase.Params(device(), true, null, null, ok -> Unit.INSTANCE);
        run((scope, cont) -> new DelayedUsageLogPostAlt(false, useCase, device(), new ProductUserRecord(), params).run(cont));
        // A fixed pause, not waitFor, because the expected outcome is that nothing changes, which
        // cannot be polled for.
        Thread.sleep(1500);
        assertEquals(1, logs().size());
        assertTrue(ReadUsageLogUseCase.Companion.getHasReadUsageLogDevicesMap().isEmpty());

        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        run((scope, cont) -> new DelayedUsageLogPostAlt(false, useCase, device(), new ProductUserRecord(), params).run(cont));
        Thread.sleep(1500);
        assertEquals(1, logs().size()); // the same use case does not post twice
        // Only a use case fetched anew from the graph posts the log that is still stored.
        run((scope, cont) -> new DelayedUsageLogPostAlt(false, graph.get(ReadUsageLogUseCase.class), device(), new ProductUserRecord(), params).run(cont));
        waitFor(() -> logs().isEmpty());
    }

    private static Device device() {
        Device d = new Device();
        d.setMac("A4:C1:38:00:00:31");
        d.setSerialNumber("LU3A0031");
        return d;
    }

    private static LogList log(String sn, String text) {
        // System.nanoTime makes this field differ between logs built in a row, so the two logs
        // stored together are not identical.
        return new LogList(null, sn, "1", "P-LUNA3", "1.0.8", "A4:C1:38:00:00:31", text, "0", String.valueOf(System.nanoTime()), "80", "3.9", "");
    }

    private void store(LogList... logs) throws Exception {
        for (LogList l : logs) run((scope, cont) -> content.insertUsageLog(l, id -> Unit.INSTANCE, cont));
    }

    private List<LogList> logs() {
        try {
            return run((scope, cont) -> content.getLogList(cont));
        } catch (InterruptedException e) {
            // BooleanSupplier cannot throw checked exceptions, so interruption becomes an
            // AssertionError and logs() can be polled inside waitFor.
            throw new AssertionError(e);
        }
    }

    /**
     * Java view of a suspend lambda: block must pass the Continuation it receives to the suspend
     * call, and runBlocking returns that call's result, cast unchecked to T.
     */
    @SuppressWarnings("unchecked")
    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block)
            throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails after 10 seconds; each round idles the main looper so callbacks posted to it run,
        // then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
