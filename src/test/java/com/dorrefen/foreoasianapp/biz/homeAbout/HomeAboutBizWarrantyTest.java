/*
 * Covers warranty claims through HomeAboutBiz for one user signed in by SMS in setup. That user
 * then registers two devices, one delivered three months before today and one three years before.
 * getWarrantyListStatus reports for each serial whether a claim is open, createMallWarranty files
 * a claim, and userWarrantyApplyList lists the user's claims. getWarrantyImageList and uploadImage
 * supply the terms and voucher a filed claim carries. The refusal test files on each device, looks
 * up a serial not registered here, and checks the first error of each answer. The helpers build
 * the status, list and claim requests with fixed field values.
 */
package com.dorrefen.foreoasianapp.biz.homeAbout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean;
import com.dorrefen.foreoasianapp.shop.bean.MallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.bean.UserWarrantyListBean;
import com.dorrefen.foreoasianapp.shop.bean.UserWarrantyRequestBean;
import com.dorrefen.foreoasianapp.shop.bean.WarrantyListStatusEntity;
import com.dorrefen.foreoasianapp.utils.GsonUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubs.backend.BackendServer;

/** H1 (my claims, devices still open to a claim) and H2 (filing a claim) through HomeAboutBiz, as the warranty screens call it. */
@RunWith(RobolectricTestRunner.class)
public class HomeAboutBizWarrantyTest {

    private static final String SN = "LU3A0101";
    private static final String OLD_SN = "BEA00102";
    private BackendServer backend;
    private HomeAboutBiz biz;
    private String token;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode("13900139011", "+86", "20261216", ""));
        // Neither sign-in answer is asserted; the token read next is whatever the app kept from
        // them.
        await(login.verificationCodeLogin("13900139011", backend.smsCode("13900139011"), "+86"));
        token = UserManager.getInstance().getToken();
        // Delivery dates are taken relative to today, so the recent device stays inside its
        // warranty and the old one outside it on whatever day the test runs. Both registrations
        // must succeed before any test body starts.
        assertTrue(await(biz.userDeviceRegisterLatest(token, device(SN, "A4:C1:38:00:01:01", LocalDate.now().minusMonths(3)))).isResult());
        assertTrue(await(biz.userDeviceRegisterLatest(token, device(OLD_SN, "A4:C1:38:00:01:02", LocalDate.now().minusYears(3)))).isResult());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    /** H1: WarrantySelectDeviceListFragment leaves out the SNs getWarrantyListStatus marks existWarranty; WarrantyRelationFragment lists the claims. */
    @Test
    public void aClaimedDeviceLeavesThePickAndTheClaimIsListed() throws Exception {
        assertFalse(status(SN).getExistwarranty());
        // Claims built by claim() carry an empty JSON list as the invoice and no registerLogId.
        String claimId = await(biz.createMallWarranty(token, claim(SN, "[]"))).getData().getWarrantyClaimId();

        WarrantyListStatusEntity.WarrantyListStatusEntityDataData after = status(SN);
        assertTrue(after.getExistwarranty());
        // After filing, the serial's status entry points at the claim just made, with status "1".
        assertEquals(claimId, after.getId());
        assertEquals("1", after.getWarrantystatus());

        UserWarrantyListBean list = await(biz.userWarrantyApplyList(token, mine()));
        assertTrue(list.isSuccess());
        // Setup files no claims, so the list holds exactly the one made above.
        assertEquals(1, list.getData().getData().size());
        UserWarrantyListBean.DataBeanX.DataBean listed = list.getData().getData().get(0);
        assertEquals(claimId, listed.getId());
        assertEquals(SN, listed.getWarrantySn());
        assertEquals("审核中", listed.getWarrantyStatusDesc());
    }

    /** H2: the form's data comes from getWarrantyImageList; the voucher is uploaded and goes with the claim as a JSON list. */
    @Test
    public void aClaimIsFiledWithTheUploadedVoucher() throws Exception {
        GetWarrantyImgListBean terms = await(biz.getWarrantyImageList(token, SN));
        assertTrue(terms.isSuccess());
        // The terms echo the serial and name the product. Their registerLogId goes into the claim
        // request below, where claim() would pass null.
        assertEquals(SN, terms.getData().getSn());
        assertEquals("LUNA 3 洁面仪", terms.getData().getProductDeviceName());

        File photo = File.createTempFile("voucher", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        String url = await(biz.uploadImage(photo)).getReturnData().getImgURL();
        // The URL is also the assertion message, so a failure shows what the upload answered.
        assertTrue(url, url.startsWith("http"));

        // The invoice is a JSON array holding the one uploaded URL. The listed claim must carry
        // back the same string unchanged.
        String invoice = GsonUtil.GsonString(List.of(url));
        RequestMallWarrantyBean request = new RequestMallWarrantyBean("[]", "1", "不开机", SN, "JD",
                "2026-01-01", invoice, "2", terms.getData().getRegisterLogId());
        MallWarrantyBean filed = await(biz.createMallWarranty(token, request));
        assertTrue(filed.isSuccess());
        assertEquals(SN, filed.getData().getSn());

        UserWarrantyListBean.DataBeanX.DataBean listed = await(biz.userWarrantyApplyList(token,
                mine())).getData().getData().get(0);
        assertEquals(filed.getData().getWarrantyClaimId(), listed.getId());
        assertEquals(invoice, listed.getWarrantyB2bInvoice());
        assertEquals("不开机", listed.getApplyReasonTxt());
    }

    /** H2 refusals, whose first error the presenter shows: an open claim on the SN, an expired device, another user's SN. */
    @Test
    public void aSecondOpenClaimAnExpiredDeviceOrAStrangersSnIsRefused() throws Exception {
        // The first claim on SN succeeds and stays open, so the second one on the same serial is
        // refused.
        assertTrue(await(biz.createMallWarranty(token, claim(SN, "[]"))).isSuccess());
        MallWarrantyBean again = await(biz.createMallWarranty(token, claim(SN, "[]")));
        assertFalse(again.isSuccess());
        assertEquals("该设备已有进行中的质保申请", again.getErrors().get(0).getMessage());

        // OLD_SN was delivered three years before today in setup, and its claim is refused with a
        // different message.
        MallWarrantyBean expired = await(biz.createMallWarranty(token, claim(OLD_SN, "[]")));
        assertFalse(expired.isSuccess());
        assertEquals("该设备已过保修期", expired.getErrors().get(0).getMessage());

        // A serial that setup never registered for this user is already refused at the terms
        // lookup, with at least one error.
        GetWarrantyImgListBean stranger = await(biz.getWarrantyImageList(token, "LU3A0999"));
        assertFalse(stranger.isSuccess());
        assertFalse(stranger.getErrors().isEmpty());
    }

    private WarrantyListStatusEntity.WarrantyListStatusEntityDataData status(String sn) throws Exception {
        // The status request takes a list of serials. It is given one, and only the first entry of
        // the answer is read.
        WarrantyListStatusEntity answer = await(biz.getWarrantyListStatus(List.of(sn)));
        assertTrue(answer.getSuccess());
        return answer.getData().get(0);
    }

    /** The list request as WarrantyRelationFragment builds it, from the user id kept in SPrefUtil. */
    private static UserWarrantyRequestBean mine() {
        // Sends the userId stored in SPrefUtil as a string, with 0 passed as the fallback.
        return new UserWarrantyRequestBean(String.valueOf(SPrefUtil.getInt("userId", 0)));
    }

    private static RequestMallWarrantyBean claim(String sn, String invoice) {
        return new RequestMallWarrantyBean("[]", "1", "不开机", sn, "JD", "2026-01-01", invoice, "2", null);
    }

    private static UserDeviceRegisterBean device(String sn, String mac, LocalDate delivered) {
        // The epoch milliseconds of midnight UTC on the delivery day, written as a decimal string.
        String at = String.valueOf(delivered.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        return new UserDeviceRegisterBean("JD", mac, "", at, "2", sn, List.of(), null, "1.0.8");
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // The value and the error share one reference. An error becomes an AssertionError, and no
        // answer within ten seconds fails the test.
        call.subscribe(result::set, result::set);
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
