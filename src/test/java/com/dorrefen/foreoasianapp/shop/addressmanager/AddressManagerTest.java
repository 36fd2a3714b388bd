/*
 * Exercises the address book screen, AddressManagerActivity and its first fragment, against a
 * backend started for each test. Addresses are created through HomeAboutBiz.addAddress with the
 * signed-in token. The fragment is then expected to list them, move the default, delete one, and
 * refuse to open the editor once five exist, showing a toast instead. A row's view module must
 * show a masked mobile number and a prefixed name. State is read back from the backend through
 * addresses and byName rather than from the adapter. waitFor and await idle the main looper with
 * 10-second limits.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressActivity;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;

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
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import stubs.backend.BackendServer;

/** F9: the address book screen (AddressManagerActivity and its fragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;
    /**
     * Built once per test on the application context, and shared by add and addresses.
     */
    private HomeAboutBiz biz;
    private String token;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86"));
        // Taken after login, and used for every address call in the tests.
        token = UserManager.getInstance().getToken();
        biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void addedAddressesAreListedAndTheDefaultMovesAndADeleteDropsOne() throws Exception {
        add("张三", false);
        // Added after the first one, so the default flag must end up on this address only.
        add("李四", true);                                           // the new default
        AddressManagerActivity screen = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        // The screen holds its list as the first fragment of its support fragment manager.
        AddressManagerFragment list = (AddressManagerFragment) screen.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> list.adapter.getItemCount() == 2);
        // byName asks the backend each time, so each check sees the server's state after the last
        // action.
        ListAddressBean zhang = byName("张三");
        assertFalse(zhang.isDefault());
        assertTrue(byName("李四").isDefault());

        // Called directly on the fragment, so the row's view and its tap handling are not part of
        // this check.
        list.updateDefauleAddress(zhang);                             // the row's "set default" tap
        // Waits until the old default loses its flag, then checks that the flag moved.
        waitFor(() -> !byName("李四").isDefault());
        assertTrue(byName("张三").isDefault());

        list.delAddress(byName("李四"));                              // the row's delete, after its confirm
        // The adapter's count drops to one only after the fragment has reloaded the list.
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("张三", addresses().get(0).getReceiveName());
    }

    @Test
    public void theAddButtonStopsAtFiveAddressesAndTheListMasksTheMobile() throws Exception {
        // Four addresses leave room for one more, so the add button must still open
        // AddressActivity.
        for (int i = 0; i < 4; i++) add("收件人" + i, false);
        AddressManagerActivity screen = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        AddressManagerFragment list = (AddressManagerFragment) screen.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> list.adapter.getItemCount() == 4);
        // The right text of the top bar is the add button.
        tap(screen.findViewById(R.id.topBar).findViewById(R.id.rightTextView));
        assertEquals(AddressActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        add("收件人4", false);
        // The fifth address was added behind the screen's back, so updateAddress reloads the list
        // before the limit is tested.
        list.updateAddress();
        waitFor(() -> list.adapter.getItemCount() == 5);
        tap(screen.findViewById(R.id.topBar).findViewById(R.id.rightTextView));
        // Idling lets the tap's handling run before the missing start and the toast are checked.
        idle();
        // At five addresses no editor is started, only the toast below.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("每个用户最多添加五个收货地址", ShadowToast.getTextOfLatestToast());

        // Built directly on the screen and given the first address, so the mask is tested without
        // laying out a row.
        AddressManagerViewModule row = new AddressManagerViewModule(screen);
        row.setData(addresses().get(0));
        // The mask keeps the first three and the last four digits of the eleven-digit MOBILE and
        // replaces the middle four with asterisks.
        assertEquals("139****9000", row.telPhone.get());
        assertEquals("收货人：收件人0", row.name.get());
    }

    private void add(String name, boolean isDefault) throws InterruptedException {
        // Every field except the name and the default flag is fixed, and the call must report
        // success.
        assertTrue(await(biz.addAddress(token, new RequestAddressBean("110101", "东城区", "1101", "北京市", "长安街 1 号", null,
                isDefault, "11", "北京", MOBILE, name))).isSuccess());
    }

    private List<ListAddressBean> addresses() throws InterruptedException {
        // Page 1 with a size of 20 holds all five addresses these tests create.
        return await(biz.getAddressList(token, new com.dorrefen.foreoasianapp.shop.bean.RequestAddressBody(1, 20))).getData().getData();
    }

    /**
     * Used inside waitFor lambdas, which cannot throw checked exceptions, so an interruption is
     * wrapped in an AssertionError.
     */
    private ListAddressBean byName(String name) {
        try {
            for (ListAddressBean a : addresses()) if (name.equals(a.getReceiveName())) return a;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Reached when no address has the name, for example after a delete has already removed it.
        throw new AssertionError("no address of " + name);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This file's limit is 10 seconds, half of what the other tests allow.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        // Polls every 10 ms with its own limit, and fails with "no answer" so a stalled call is
        // told apart from a waitFor timeout.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            idle();
            Thread.sleep(10);
        }
        // An error from the call is rethrown as an assertion failure carrying the cause.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
