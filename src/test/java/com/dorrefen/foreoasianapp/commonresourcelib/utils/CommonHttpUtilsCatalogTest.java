/*
 * Calls the catalogue sync methods of CommonHttpUtils over a GetDeviceSeriesRepository built from
 * CommonDataModule's provider methods, with the app.backend.url property pointing at a
 * BackendServer started before each test. Every suspend call goes through call(), which blocks in
 * runBlocking on a pool thread while the test thread keeps idling the main looper. success()
 * unwraps Result.Success. The sync test chains its calls: the maxGroupTime returned by the first
 * group sync becomes the start time of the second. The failure test stops the server before
 * calling, then starts a new one so @After has one to stop.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dorrefen.common.Result;
import com.dorrefen.common.model.NewProductGroup;
import com.dorrefen.common.model.ProductGroupTypeResult;
import com.dorrefen.common.model.ProductTypeStatusResult;
import com.dorrefen.foreoasianapp.commonresourcelib.data.di.CommonDataModule;
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.GetDeviceSeriesRepository;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** The catalogue sync calls of CommonHttpUtils (as CommonLibConfig makes them) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommonHttpUtilsCatalogTest {

    /**
     * Reassigned in the failure test so stopBackend stops the server that is running at the end.
     */
    private BackendServer backend;
    private CommonHttpUtils utils;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        // The property is set before the repository and its API manager are built.
        System.setProperty("app.backend.url", backend.url());
        Context context = RuntimeEnvironment.getApplication();
        CommonDataModule module = new CommonDataModule();
        utils = new CommonHttpUtils(new GetDeviceSeriesRepository(context,
                module.provideCommonExecutionDispatchers(), module.provideCommonApiAdminManager(context)));
    }

    @After
    public void stopBackend() {
        // Cleared so later tests in the same JVM do not read this server's address.
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void productStatusAndGroupsSyncIncrementallyFromTheLastGroupTime() throws Exception {
        // The suspend method, seen from Java, takes its continuation as the last argument; the
        // lambda passes only c and leaves the scope s unused.
        ProductTypeStatusResult status = success(call((s, c) -> utils.getProductTypeStatus(c)));
        assertTrue(status.getSuccess());
        // Passes if any entry is T-LUNA3 with status 1; other entries may have any status.
        assertTrue(status.getData().stream().anyMatch(t -> "T-LUNA3".equals(t.getProductTypeId()) && t.getStatus() == 1));

        // first sync from the default time: every product group comes with its brand and product types, with the
        // newest time to ask from next
        ProductGroupTypeResult first = success(call((s, c) -> utils.getGlobalProductGroupType("1576417136000", c)));
        List<NewProductGroup> groups = first.getData().getProductGroupRspDto().get(0).getProductGroupList();
        assertEquals(14, groups.size());
        assertEquals("DORREFEN", groups.get(0).getBrandName());
        assertEquals("LUNA 3", groups.get(0).getProductTypeList().get(0).getProductTypeName());
        // The newest group time in this answer; the next sync asks from it.
        long max = first.getData().getMaxGroupTime();
        assertEquals(1720000000000L, max);

        // the next sync asks from that time and gets nothing new
        ProductGroupTypeResult next = success(call((s, c) -> utils.getGlobalProductGroupType(String.valueOf(max), c)));
        // When nothing is newer, the result is a success with an empty list, not a failure, and
        // maxGroupTime stays the same, so repeated syncs keep asking from one time.
        assertTrue(next.getData().getProductGroupRspDto().get(0).getProductGroupList().isEmpty());
        assertEquals(max, (long) next.getData().getMaxGroupTime());
    }

    @Test
    public void anUnreachableBackendIsAFailureNotAnEmptyCatalogue() throws Exception {
        // Stopped before the call, so the request has nothing to connect to.
        backend.stop();
        Object result = call((s, c) -> utils.getProductTypeStatus(c));
        // On failure the message shows what came back instead.
        assertTrue(String.valueOf(result), result instanceof Result.Failure);
        backend = BackendServer.start(0); // for @After
    }

    @SuppressWarnings("unchecked")
    private static <T> T success(Object result) {
        // A Failure fails here with its text, before the cast below could throw.
        assertTrue(String.valueOf(result), result instanceof Result.Success);
        return ((Result.Success<T>) result).getData();
    }

    /** Runs the suspend call off the main thread, idling the main looper (where Volley delivers) until it ends. */
    private static Object call(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws Exception {
        // supplyAsync runs the block on a common-pool thread, so runBlocking blocks that thread
        // and not the test thread, which must go on idling the looper.
        CompletableFuture<Object> f = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
            } catch (InterruptedException e) {
                // Java sees runBlocking as throwing InterruptedException; wrapped here, it reaches
                // the caller as the cause of the ExecutionException from f.get().
                throw new RuntimeException(e);
            }
        });
        // After 20 s of wall time without an answer, the call fails with "no answer".
        long end = System.currentTimeMillis() + 20_000;
        while (!f.isDone()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            // Runs callbacks posted to the main looper; without this they would never run and the
            // future would only end at the deadline.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Returns the result or rethrows an exception from the block, wrapped in
        // ExecutionException.
        return f.get();
    }
}
