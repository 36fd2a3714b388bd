package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.awaitCatalogue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.collect;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.current;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.comeBackUntil;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.idle;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.onScreen;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.registerOnBackend;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.signIn;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.start;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.textView;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.DorrefenPushActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar.adapter.ReminderCalendarListRvAdapter;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * Treatment reminders from the My devices tab's reminder button: the user adds one for a treatment of the device they
 * own, chosen on the edit screen; the backend holds it with that device's product type and treatment and the list
 * shows it; the user then changes its days, finds it on the calendar under today and deletes it there, which the
 * calendar then shows. The first
 * time, the button shows the first-use guide, whose last page opens the reminder list (once the user allowed
 * notifications in the settings the app's sheet opens). A reminder's push opens its treatment.
 */
@RunWith(RobolectricTestRunner.class)
public class TreatmentReminderTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;
    private Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws InterruptedException {
        SimulatedDeviceTeardown.end(started, null);   // the screens close; a treatment screen's Bluetooth work ends with them
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aReminderIsAddedForAChosenTreatmentEditedAndDeleted() throws Exception {
        NavHostActivity host = openReminders();
        View screen = host.getWindow().getDecorView();

        // add: the user's LUNA 3 is the device shown, under the top bar; its second treatment chosen; today
        tap(host.findViewById(R.id.cl_add_remind));
        waitFor(() -> "reminderEditFragment".equals(destination(host)));
        TextView treatment = screen.findViewById(R.id.tv_treatment_name);
        waitFor(() -> "LUNA 3 - treatment.luna.daily".equals(treatment.getText().toString()));   // (the key: no text for it)
        RecyclerView gallery = screen.findViewById(R.id.rv_device_list);
        waitFor(() -> gallery.getChildCount() == 1);
        Rect bar = onScreen(screen.findViewById(R.id.toolbar)), device = onScreen(gallery.getChildAt(0));
        assertTrue(bar != null && device != null && bar.bottom <= device.top);
        tap(screen.findViewById(R.id.cl_treatment_name));
        DialogFragment choice = (DialogFragment) current(host).getChildFragmentManager().findFragmentByTag("SelectTreatmentDialogFragment");
        RecyclerView treatments = choice.requireView().findViewById(R.id.rv_treatment_list);
        waitFor(() -> treatments.getChildCount() == 2);
        tap(treatments.getChildAt(1));
        waitFor(() -> "LUNA 3 - treatment.luna.massage".equals(treatment.getText().toString()));
        tap(screen.findViewById(R.id.tv_save_button));

        // the backend holds it for the LUNA 3's product type and the chosen treatment; the list shows it
        waitFor(() -> "reminderListFragment".equals(destination(host)));
        waitFor(() -> reminders(host).getChildCount() == 1);
        ReminderDetailBean saved = ((ReminderListAdapter) reminders(host).getAdapter()).getData().get(0);
        assertEquals("T-LUNA3", saved.getProductTypeId());
        assertEquals("tr-luna3-massage", saved.getTreatmentId());
        assertTrue(textView(reminders(host), "treatment.luna.massage") != null);
        List<String> days = saved.getWeekList();

        // edit: one more day
        tap(reminders(host).getChildAt(0));
        waitFor(() -> "reminderEditFragment".equals(destination(host)));
        RecyclerView weekdays = screen.findViewById(R.id.rv_recurring_days);
        waitFor(() -> weekdays.getAdapter().getItemCount() == 7);
        List<Integer> chosen = ((RecurringDaysRvAdapter) weekdays.getAdapter()).getSelectedDays();
        int other = 0;
        while (chosen.contains(other)) other++;   // the first day not chosen yet
        weekdays.scrollToPosition(other);
        idle();
        List<View> box = new ArrayList<>();
        collect(weekdays.findViewHolderForAdapterPosition(other).itemView, v -> v instanceof CheckBox, box);
        tap(box.get(0));
        tap(screen.findViewById(R.id.tv_save_button));
        waitFor(() -> "reminderListFragment".equals(destination(host)));
        waitFor(() -> reminders(host).getChildCount() == 1
                && ((ReminderListAdapter) reminders(host).getAdapter()).getData().get(0).getWeekList().size() == days.size() + 1);
        assertEquals(saved.getId(), ((ReminderListAdapter) reminders(host).getAdapter()).getData().get(0).getId());

        // the calendar (the list's top bar, under its title, at its end): today holds the reminder, its count one; its
        // row opens it
        GlobalToolbar listBar = current(host).requireView().findViewById(R.id.toolbar);
        assertEquals(host.getString(R.string.reminder_list_title), listBar.getTitleText().getText().toString());
        tap(listBar.getRightBtn());
        waitFor(() -> "reminderCalendarFragment".equals(destination(host)));
        RecyclerView today = current(host).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> today.getAdapter() != null && ((ReminderCalendarListRvAdapter) today.getAdapter()).getData().size() == 1);
        TextView count = current(host).requireView().findViewById(R.id.totalTaskDesc);
        assertEquals(host.getString(R.string.reminder_task_count, "1"), count.getText().toString());
        assertTrue(shownAfterScrolling(count));
        assertTrue(textView(today, "treatment.luna.massage") != null);

        // delete, from the calendar's row; back on the calendar, which reads the month again: today holds none; back on
        // the list, which reads the user's reminders again: none
        tap(today.getChildAt(0));
        waitFor(() -> "reminderEditFragment".equals(destination(host)));
        TextView opened = current(host).requireView().findViewById(R.id.tv_treatment_name);
        waitFor(() -> "LUNA 3 - treatment.luna.massage".equals(opened.getText().toString()));
        tap(current(host).requireView().findViewById(R.id.iv_delete_reminder));
        DialogFragment ask = (DialogFragment) current(host).getChildFragmentManager().findFragmentByTag("PopUpFragment");
        TextView yes = ask.requireDialog().findViewById(R.id.button1);           // under the tip, which holds the same word
        assertEquals(host.getString(R.string.reminder_delete), yes.getText().toString());
        tap(yes);
        waitFor(() -> "reminderCalendarFragment".equals(destination(host)));
        TextView none = current(host).requireView().findViewById(R.id.totalTaskDesc);
        waitFor(() -> host.getString(R.string.reminder_task_count, "0").equals(none.getText().toString()));
        RecyclerView emptied = current(host).requireView().findViewById(R.id.recyclerView);
        assertTrue(((ReminderCalendarListRvAdapter) emptied.getAdapter()).getData().isEmpty());
        tap(((GlobalToolbar) current(host).requireView().findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> "reminderListFragment".equals(destination(host)));
        waitFor(() -> reminders(host).getAdapter().getItemCount() == 0);
        assertTrue(shownAfterScrolling(host.findViewById(R.id.tv_no_data_title)));
    }

    /**
     * A reminder's push as the app gets it while running (the push SDK opens its activity with the message) opens the
     * reminded LUNA 3 treatment: the device host's treatment screen lists that treatment.
     */
    @Test
    public void aLuna3ReminderPushOpensItsTreatment() throws Exception {
        signIn(app, backend, MOBILE, started);
        registerOnBackend(app, "LU3A0441", "C4:7C:8D:6A:04:41");
        awaitCatalogue(app, "P-LUNA3");
        start(new Intent(app, DorrefenPushActivity.class).putExtra("body", "{\"extra\": {\"treatmentId\": \"tr-luna3-massage\", "
                + "\"treatmentTitleKey\": \"treatment.luna.massage\", \"productTypeName\": \"LUNA 3\", \"productTypeKey\": \"LUNA 3\"}}"), started);

        Intent[] next = new Intent[1];
        waitFor(() -> {   // the push also shows the main screen
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && NavHostActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        NavHostActivity host = (NavHostActivity) start(next[0], started).get();
        waitFor(() -> "luna3TreatmentFragment".equals(destination(host)));
        TextView title = host.findViewById(R.id.view_text_title);
        waitFor(() -> title != null && "抗衰按摩".equals(title.getText().toString()));
    }

    @Test
    public void theReminderButtonFirstShowsTheGuideWhoseLastPageOpensTheReminderList() throws Exception {
        ActivityController<?> main = signIn(app, backend, MOBILE, started);
        registerOnBackend(app, "LU3A0441", "C4:7C:8D:6A:04:41");
        Activity activity = (Activity) main.get();
        tap(activity.findViewById(R.id.rb_home_device));
        View tab = activity.getWindow().getDecorView();
        comeBackUntil(main, () -> tab.findViewById(R.id.iv_reminder_list).isShown());   // the tab reloads the user's devices
        CommonPreferencesUtil.INSTANCE.saveValue("HAS_ALREADY_SHOW_REMINDER_GUIDER", false);   // the guide not seen yet
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);                              // nor notifications allowed
        tap(tab.findViewById(R.id.iv_reminder_list));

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
        // the sheet asking for notifications: confirm opens the system's notification settings, where the user allows
        // them; back in the app, the reminder list opens
        waitFor(() -> ShadowDialog.getLatestDialog() != guideDialog && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        Thread.sleep(600);                                                   // a while in the settings: the app starts no
        shadowOf(notifications).setNotificationsEnabled(true);               // screen within half a second of the last
        main.pause().resume();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NavHostActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(R.id.jump_to_reminder_list, next[0].getIntExtra("extra_key_id", -1));
        assertTrue(!guideDialog.isShowing());
    }

    /**
     * The user, who owns a LUNA 3, signs in, opens the My devices tab and taps its reminder button (the reminder guide
     * seen before, notifications allowed): the reminder list opens in the device host.
     */
    private NavHostActivity openReminders() throws Exception {
        ActivityController<?> main = signIn(app, backend, MOBILE, started);
        registerOnBackend(app, "LU3A0441", "C4:7C:8D:6A:04:41");
        Activity activity = (Activity) main.get();
        tap(activity.findViewById(R.id.rb_home_device));
        View tab = activity.getWindow().getDecorView();
        comeBackUntil(main, () -> textView(tab, "LUNA 3") != null);   // the tab reloads the user's devices
        CommonPreferencesUtil.INSTANCE.saveValue("HAS_ALREADY_SHOW_REMINDER_GUIDER", true);
        tap(tab.findViewById(R.id.iv_reminder_list));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NavHostActivity.class.getName(), next[0].getComponent().getClassName());
        NavHostActivity host = (NavHostActivity) start(next[0], started).get();
        waitFor(() -> "reminderListFragment".equals(destination(host)));
        return host;
    }

    /** The reminder list (the list screen's view is made again when the user comes back to it). */
    private static RecyclerView reminders(NavHostActivity host) {
        return host.findViewById(R.id.rv_reminder_list);
    }

    private static String destination(NavHostActivity host) {
        Fragment f = current(host);
        return f == null || f.getView() == null ? null : host.getResources().getResourceEntryName(
                androidx.navigation.fragment.NavHostFragment.findNavController(f).getCurrentDestination().getId());
    }
}
