/*
 * Registers devices for users signed in by SMS code through HomeAboutBiz.userDeviceRegisterLatest,
 * then reads them back with getProductDeviceDetailListNew. The answer is converted to the common
 * Device model with AsianToGlobalUtils and handed to UserManager. signIn returns the token the app
 * kept in UserManager, and each sign-in replaces that kept token, which decides whose list the
 * tokenless list call returns. The second test signs in two numbers to check that a serial
 * registered by one user is reported as taken to the other. Each test gets its own BackendServer
 * through app.backend.url.
 */
package com.dorrefen.foreoasianapp.biz.homeAbout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.clj.fastble.data.ProductDeviceListBean;
import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.bean.ProductDeviceDetailListEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetDeviceInfoResponse;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterEntity;
import com.dorrefen.kotlin.utils.AsianToGlobalUtils;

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

/** A user's devices and their warranty through the app's HomeAboutBiz, signed in with the token the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class HomeAboutBizDeviceTest {

    private static final String SN = "LU3A0001";
    private static final String MAC = "A4:C1:38:00:00:01";
    private BackendServer backend;
    private HomeAboutBiz biz;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aRegisteredDeviceIsListedWithItsWarrantyDate() throws Exception {
        String token = signIn("13900139001");
        // The delivery date is sent as the epoch milliseconds of midnight UTC on that day, written
        // as a decimal string.
        long delivered = LocalDate.of(2025, 3, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();

        UserDeviceRegisterEntity reg = await(biz.userDeviceRegisterLatest(token, bean(SN, String.valueOf(delivered))));
        assertEquals("00", reg.getCode());
        assertEquals("LUNA 3 洁面仪", reg.getReturnData().getRegisterNewProductDevice().get(0).getName());

        // This call takes no token argument, so it lists for the user the app's kept token belongs
        // to, here the one signed in above.
        ProductDeviceDetailListEntity list = await(biz.getProductDeviceDetailListNew());
        assertTrue(list.isResult());
        List<ProductDeviceListBean> beans = list.getReturnData().getProductDeviceList();
        List<Device> devices = AsianToGlobalUtils.INSTANCE.productDeviceBeanListToDeviceList(beans);
        assertEquals(1, devices.size());
        assertEquals(SN, devices.get(0).getSerialNumber());
        // The expected warranty period is two years after the delivery day encoded above, and the
        // warranty list holds the single value 2.
        assertEquals("2027-03-01", devices.get(0).getWarrantyPeriod());
        assertEquals(List.of(2), devices.get(0).getWarranty());

        UserManager.getInstance().setUserRegisterProduct(beans);
        // The lookup is made with the lower-case form of the MAC the device was registered with in
        // bean.
        assertTrue(UserManager.getInstance().isUserRegisterProduct(MAC.toLowerCase()));
        assertEquals(1, UserManager.getInstance().getUserSupportWarrantyProduct().size());
    }

    @Test
    public void anUnknownSerialOrAnotherUsersDeviceIsRefused() throws Exception {
        String token = signIn("13900139002");
        GetDeviceInfoResponse unknown = await(biz.getDeviceInfoBySnLatest(token, "ZZZ0001"));
        // An unknown serial is answered with code "422" on lookup, and registering it gives a
        // false result.
        assertEquals("422", unknown.getCode());
        assertFalse(await(biz.userDeviceRegisterLatest(token, bean("ZZZ0001", null))).isResult());
        // A null delivery date still registers the known serial for the first user.
        assertEquals("00", await(biz.userDeviceRegisterLatest(token, bean(SN, null))).getCode());

        String other = signIn("13900139003");
        assertEquals(Boolean.TRUE, await(biz.getDeviceInfoBySnLatest(other, SN)).getReturnData().getSnRegisted());
        // For the second user the answer has a true result yet code "38". The result flag alone
        // therefore does not show that the serial was refused; the code has to be checked.
        UserDeviceRegisterEntity taken = await(biz.userDeviceRegisterLatest(other, bean(SN, null)));
        assertTrue(taken.isResult());
        assertEquals("38", taken.getCode());
        // This tokenless list comes after the second sign-in, so it is the second user's list, and
        // it stays empty.
        assertTrue(await(biz.getProductDeviceDetailListNew()).getReturnData().getProductDeviceList().isEmpty());
    }

    /** Signs in with an SMS code; the app's HTTP client keeps the token the answer brings in UserManager. */
    private String signIn(String mobile) throws Exception {
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(mobile, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(mobile, backend.smsCode(mobile), "+86")).getCode());
        return UserManager.getInstance().getToken();
    }

    private static UserDeviceRegisterBean bean(String sn, String deliveryDate) {
        // Only the serial and the delivery date vary. The MAC and the other fields are the same
        // for every registration in this class, including those of the two different users.
        return new UserDeviceRegisterBean("JD", MAC, "", deliveryDate, "2", sn, List.of(), null, "1.0.8");
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // The value and the error share one reference. An error is rethrown as an AssertionError,
        // and no answer within ten seconds fails the test.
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
