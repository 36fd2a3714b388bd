/*
 * Before each test, signs in, registers a device and files a warranty claim through the biz layer,
 * keeping the claim's id. The test opens WarrantyStatusFragment in ContainerActivity with that id
 * in its bundle, taps the top-right button, and builds PWApprovalProcessActivity from the intent
 * that tap started. The first timeline row must read "审核中" and show its status icon, laid out with
 * RelativeLayout parameters.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallWarrantyBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubs.backend.BackendServer;

/** A claim's status page opens its approval timeline, one row per step with its status icon. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTimelineTest {

    private static final String MOBILE = "13900139061";
    private BackendServer backend;
    private String claimId;

    @Before
    public void fileAClaim() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86"));
        String token = UserManager.getInstance().getToken();
        HomeAboutBiz biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
        // Registers the device whose serial "LU3A0601" and channel "JD" the claim below names.
        await(biz.userDeviceRegisterLatest(token, new UserDeviceRegisterBean("JD", "A4:C1:38:00:06:01", "", null, "2", "LU3A0601", List.of(), null, "1.0.8")));
        // The claim id comes from the create answer and is the only state the test keeps from
        // setup.
        claimId = await(biz.createMallWarranty(token, new RequestMallWarrantyBean("[]", "1", "不开机", "LU3A0601", "JD",
                "2026-01-01", "[]", "2", null))).getData().getWarrantyClaimId();
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theStatusPagesProcessIconOpensTheTimelineOfTheClaim() throws Exception {
        Bundle args = new Bundle();
        // The fragment gets the claim id through the bundle passed in the "bundle" extra.
        args.putString("warrantyClaimId", claimId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", WarrantyStatusFragment.class.getCanonicalName()).putExtra("bundle", args);
        Activity status = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // Gives the status page a fixed second to load, since no single condition shows it has
        // finished.
        settle();
        tap(status.findViewById(R.id.btnTopSeccondRight));

        Intent[] next = new Intent[1];
        // Polls the application's started intents until any intent appears, then checks below that
        // it targets the timeline screen.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PWApprovalProcessActivity.class.getName(), next[0].getComponent().getClassName());
        Activity timeline = Robolectric.buildActivity(PWApprovalProcessActivity.class, next[0]).setup().get();
        RecyclerView steps = timeline.findViewById(R.id.recyclerview);
        // Row 0 exists only after the steps have arrived and the list has laid them out.
        waitFor(() -> steps.findViewHolderForAdapterPosition(0) != null);
        View row = steps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_right_status)).getText().toString());
        View icon = row.findViewById(R.id.iv_status_icon);
        // RelativeLayout parameters mean the icon's parent is a RelativeLayout.
        assertTrue(icon.getLayoutParams() instanceof RelativeLayout.LayoutParams);
        // isShown holds only if the icon and every one of its ancestors are visible.
        assertTrue(icon.isShown());
    }

    /**
     * Fifty rounds of running the looper and a 20 ms sleep, about a second of wall time, with no
     * condition to stop early.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 15 s wall-clock limit; a condition already true returns at once.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Success and error share one slot: a Throwable fails the test, anything else is the item. A
     * missing or null item ends in waitFor's timeout.
     */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
