package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;

import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.TimeDto;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonProductLocalExtensionKt;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils;

import java.time.Duration;
import java.util.Arrays;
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

/** Treatment reminders: the first-use guide of My devices, and the reminders through the view models of the reminder list and edit screens (app's factory), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TreatmentReminderTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;
    private DorrefenApp app;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(app);
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        String token = UserManager.getInstance().getToken();
        // as the signed-in screens do: the user bean of getUser is kept in UserManager
        UserManager.getInstance().setUserBean(await(new HomeAboutBiz(app).getUser(token)).getReturnData().getUser());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aReminderIsAddedListedEditedSwitchedOffAndDeleted() throws Exception {
        ReminderEditViewModel edit = app.factory.create(ReminderEditViewModel.class);
        ReminderViewModel list = app.factory.create(ReminderViewModel.class);
        ReminderDetailBean bean = new ReminderDetailBean();
        bean.setProductTypeId("p1");
        bean.setTreatmentTitle("Morning cleanse");
        bean.setTimeDto(new TimeDto("08:30", "Asia/Shanghai"));
        bean.setWeekList(Arrays.asList("1", "3"));
        edit.addNewReminder(bean);
        assertEquals(true, next(edit.getAddReminderResultLiveData()));

        List<ReminderDetailBean> rows = refresh(list);
        assertEquals(1, rows.size());
        ReminderDetailBean saved = rows.get(0);
        assertEquals(String.valueOf(UserManager.getInstance().getUserId()), saved.getUserId()); // filled in by the repository
        assertEquals("Morning cleanse", saved.getTreatmentTitle());
        assertEquals(Arrays.asList("1", "3"), saved.getWeekList());

        saved.setWeekList(Arrays.asList("5"));
        edit.editReminder(saved);
        assertEquals(true, next(edit.getEditReminderResultLiveData()));
        list.openOrCloseReminder(saved, false);
        assertEquals(0, next(list.getOpenOrCloseReminderResultLiveData()).isEffect());
        ReminderDetailBean changed = refresh(list).get(0);
        assertEquals(Arrays.asList("5"), changed.getWeekList());
        assertEquals(0, changed.isEffect());

        edit.deleteReminder(saved.getId());
        assertEquals(true, next(edit.getDeleteReminderResultLiveData()));
        assertTrue(refresh(list).isEmpty());
        // deleting it again: the server refuses, the screen is told false
        edit.deleteReminder(saved.getId());
        assertEquals(false, next(edit.getDeleteReminderResultLiveData()));
    }

    @Test
    public void theRemindersBellOfMyDevicesShowsTheFirstUseGuideWhoseLastPageOpensTheReminderList() throws Exception {
        // the user's LUNA 3, registered earlier: its product has treatments to be reminded of
        UserDeviceRegisterBean luna3 = new UserDeviceRegisterBean("JD", "C4:7C:8D:6A:04:21", "", null, "2", "LU3A0421", List.of(), null, "1.0.8");
        assertEquals("00", await(new HomeAboutBiz(app).userDeviceRegisterLatest(UserManager.getInstance().getToken(), luna3)).getCode());
        CommonLibConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");   // as the launcher names it: the catalogue syncs
        waitFor(() -> CommonProductLocalExtensionKt.readProductPropertyFromLocal(app, "P-LUNA3") != null
                && !CommonProductLocalExtensionKt.readProductAllTreatmentFromLocal(app).isEmpty());
        try {
            Robolectric.buildActivity(Activity.class).setup();   // the main screen comes after another resumed screen
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.rb_home_device).performClick();
            waitFor(() -> main.findViewById(R.id.iv_reminder_list) != null && main.findViewById(R.id.iv_reminder_list).isShown());
            tap(main.findViewById(R.id.iv_reminder_list));

            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.vp_guider) != null);
            Dialog guideDialog = ShadowDialog.getLatestDialog();
            ViewPager2 guide = guideDialog.findViewById(R.id.vp_guider);
            RecyclerView pages = (RecyclerView) guide.getChildAt(0);
            for (int page = 0; page < TreatmentReminderSetGuiderFragment.Companion.getGUIDER_LIST().size(); page++) {
                int p = page;
                waitFor(() -> guide.getCurrentItem() == p && pages.findViewHolderForAdapterPosition(p) != null);
                View shown = pages.findViewHolderForAdapterPosition(p).itemView;
                assertEquals(guide.getHeight(), shown.getHeight());          // each page fills the guide
                tap(shown.findViewById(R.id.tv_next));                        // "next", on the last page "got it"
            }
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(NavHostActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals(R.id.jump_to_reminder_list, next[0].getIntExtra("extra_key_id", -1));
            assertTrue(!guideDialog.isShowing());
        } finally {
            // the app's device lists are statics: the next test's user starts without this one's devices
            CommonLibConfig.Companion.getUserDeviceList().setValue(null);
            CommonLibConfig.Companion.getDorrefenDeviceList().setValue(null);
            CommonLibConfig.Companion.getFaqDeviceList().setValue(null);
        }
    }

    /** A tap a second after the last one (the app drops taps closer than a second). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static List<ReminderDetailBean> refresh(ReminderViewModel list) throws InterruptedException {
        list.refreshData();
        return next(ReminderUtils.INSTANCE.getReminderListData());
    }

    /** Clears the live data, then runs the main looper until the next value is posted. */
    private static <T> T next(LiveData<T> data) throws InterruptedException {
        ((MutableLiveData<T>) data).setValue(null);
        long end = System.currentTimeMillis() + 10_000;
        while (data.getValue() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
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
