package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.TimeDto;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils;

import java.util.Arrays;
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

/** Treatment reminders through the view models of the reminder list and edit screens (app's factory), against the stand-in. */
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
