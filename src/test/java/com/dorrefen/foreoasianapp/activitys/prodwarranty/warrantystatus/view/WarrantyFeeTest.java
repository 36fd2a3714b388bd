/*
 * Runs a warranty claim's status page in Robolectric against a local BackendServer. Setup signs in
 * by SMS code, registers a device and files one claim; each test then sets the claim's status on
 * the backend and opens the page the way PushManager would. Views are polled with waitFor, which
 * idles the main looper between checks. Backend replies are read in line through await, and dialog
 * contents are found by walking view trees for their text.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyDetailGetEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.helper.PushManager;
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
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The status page of a claim: reviewed with a service fee, it asks for the fee, and once paid the claim is approved;
 * approved, it sends the device back by the courier picked from its list.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantyFeeTest {

    /**
     * Used for both the code request and the login, so backend.smsCode can hand back the code
     * issued to this number.
     */
    private static final String MOBILE = "13900139021";
    private BackendServer backend;
    private HomeAboutBiz biz;
    /**
     * Read from UserManager once login completes; every later biz call passes it explicitly.
     */
    private String token;
    /**
     * Taken from createMallWarranty's reply; open() and every backend check target this claim.
     */
    private String claimId;

    @Before
    public void fileAClaim() throws Exception {
        // A new server per test, stopped in @After, so one test's claim state never reaches the
        // next.
        backend = BackendServer.start(0);
        // Set before any Biz is built here and cleared again in @After.
        System.setProperty("app.backend.url", backend.url());
        biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        // Must follow the code request, since smsCode reads the code that request made the backend
        // issue.
        await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86"));
        token = UserManager.getInstance().getToken();
        // The claim below repeats this device's "JD" and "LU3A0201" values, so registration comes
        // first.
        await(biz.userDeviceRegisterLatest(token, new UserDeviceRegisterBean("JD", "A4:C1:38:00:02:01", "", null, "2", "LU3A0201", List.of(), null, "1.0.8")));
        claimId = await(biz.createMallWarranty(token, new RequestMallWarrantyBean("[]", "1", "不开机", "LU3A0201", "JD",
                "2026-01-01", "[]", "2", null))).getData().getWarrantyClaimId();
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theStatusPageAsksForTheFeeWhichOncePaidApprovesTheClaim() throws Exception {
        // Status is set on the backend before the page opens, so the page's first load already
        // sees it.
        backend.reviewWarranty(claimId, "2");
        ContainerActivity page = open();
        // The button's label is the sign that the page has loaded the claim's status.
        waitFor(() -> "支付服务费".contentEquals(((TextView) page.findViewById(R.id.btn_commit)).getText()));
        assertEquals("¥199.00", text(page, R.id.tv_orderPayAmount));                    // 25% of data.json's 796.00
        assertEquals("服务费：796.00 x 25%", text(page, R.id.tv_warrantyFinalPrice));
        assertEquals("1", await(biz.warrantyDetailGet(token, claimId)).getData().getWarrantyYearV2());   // two-year warranty

        tap(page.findViewById(R.id.agree_cb));                               // the fee's terms agreed: the button takes taps
        tap(page.findViewById(R.id.btn_commit));                             // Alipay (the stand-in) answers unpaid
        // No view changes after the unpaid answer, so this runs the looper for a fixed 50 × 20 ms
        // instead of waiting on a condition.
        settle();
        String feeOrder = await(biz.warrantyDetailGet(token, claimId)).getData().getCustomerOrderInfo().getId();
        // Still "2": the app's payment attempt paid nothing, and only backend.pay below moves the
        // claim to "4".
        assertEquals("2", await(biz.warrantyDetailGet(token, claimId)).getData().getWarrantyStatus());
        assertEquals(true, backend.pay(feeOrder));
        assertEquals("4", await(biz.warrantyDetailGet(token, claimId)).getData().getWarrantyStatus());
    }

    /** Approved, the device goes back by courier: the picker lists the companies by name, and the picked one is sent. */
    @Test
    public void theCourierPickerShowsTheCompaniesByNameAndSendsThePickedOne() throws Exception {
        backend.reviewWarranty(claimId, "4");
        ContainerActivity page = open();
        TextView next = page.findViewById(R.id.btn_commit);
        // Waits for both visibility and a label, since the button can exist before the status has
        // filled it.
        waitFor(() -> next.isShown() && next.length() > 0);
        tap(page.findViewById(R.id.agree_cb));                     // the return policy agreed: the button takes taps
        tap(next);                                                 // first the notice: the device is not returned
        waitFor(() -> shownWith("好的") != null);
        // shownWith gives the dialog's window; withText then finds the button inside it.
        tap(withText(shownWith("好的"), "好的"));
        EditText courier = page.findViewById(R.id.et_logistics_name);
        waitFor(courier::isShown);
        tap(courier);
        waitFor(() -> shownWith("请选择物流公司") != null);
        View picker = shownWith("请选择物流公司");
        // A row showing an object's default toString, rather than a name, would contain
        // "DataBean@".
        assertNull(withText(picker, "DataBean@"));
        View sf = withText(picker, "顺丰速运");
        assertNotNull(withText(picker, "中通快递"));
        tap(sf);
        assertEquals("顺丰速运", courier.getText().toString());

        EditText waybill = page.findViewById(R.id.et_logistics_num);
        assertTrue(shownAfterScrolling(waybill) && shownAfterScrolling(page.findViewById(R.id.iv_scan_logistics_num)));
        waybill.setText("SF1234567890");                           // typed, or scanned with the picture beside it
        tap(page.findViewById(R.id.btn_commit));
        // Polled because the submission completes asynchronously.
        waitFor(() -> "5".equals(detail().getWarrantyStatus()));
        // The picked name "顺丰速运" must be stored as its code "SF".
        assertEquals("SF", detail().getCustomerOrderInfo().getMallOrderExpressDto().getExpressId());
    }

    /** Sent back, the claim's "查看寄出产品物流" shows the parcel's tracking: the courier and the waybill the user gave. */
    @Test
    public void aSentBackClaimShowsTheTrackingOfTheParcel() throws Exception {
        backend.reviewWarranty(claimId, "4");
        String waybill = detail().getCustomerOrderInfo().getMallOrderExpressDto().getId();
        // Sends the parcel through the biz call instead of the UI, so the page opens already in
        // the sent-back state.
        await(biz.userFillExpressAndSendBack(token, claimId, waybill, "SF", "顺丰速运", "SF1234567890"));
        ContainerActivity page = open();
        TextView tracking = page.findViewById(R.id.tv_view_order_information);
        waitFor(() -> tracking.isShown() && "查看寄出产品物流".contentEquals(tracking.getText()));
        // The tap goes to the surrounding layout, not to the TextView checked above.
        tap(page.findViewById(R.id.ll_view_order_information));
        waitFor(() -> shownWith("快递单号：SF1234567890") != null);
        assertNotNull(withText(shownWith("快递单号：SF1234567890"), "顺丰速运"));
    }

    /**
     * Wraps await so BooleanSupplier lambdas, which cannot throw InterruptedException, can call
     * it.
     */
    private WarrantyDetailGetEntity.DataBean detail() {
        try {
            return await(biz.warrantyDetailGet(token, claimId)).getData();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The window of the showing dialog with these words. */
    private static View shownWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing skips dialogs that were shown earlier and since dismissed; the decor view
            // is returned so callers can search further inside it.
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    /**
     * Depth-first in child order, returning the first TextView whose text contains the words, so a
     * longer text also matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The status page as a warranty message opens it. */
    private ContainerActivity open() {
        PushManager.getInstance().startWarrantyOrderActivity(RuntimeEnvironment.getApplication(), claimId);
        // The intent PushManager started on the application is taken here and built into the
        // activity with setup().
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
    }

    private static String text(ContainerActivity page, int id) {
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }

    private static void settle() throws InterruptedException {
        // About one second of looper idling in total.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before any idling, so one that already holds returns at once;
        // otherwise it fails after 15 seconds.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // onNext and onError fill the same slot, so an item that is null cannot be told from no
        // reply and ends in the timeout.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        // Errors become test failures that keep the original cause.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
