/*
 * Checks under Robolectric that the LUNA 3 and LUNA 3 Plus mode-select pages give their mode
 * bubbles real height while the device view stays shorter than the window. Each page is reached
 * the way the app reaches it: the first through UserManager.JumpLuna called on a plain host
 * activity, the second through the finish button of EmsSettingFinishActivity. The intent each of
 * these starts is used to build the page. Every controller is kept in a list so that tearDown can
 * pause, stop and destroy them after each test.
 */
package com.dorrefen.foreoasianapp.activitys.luna;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.EmsSettingFinishActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3PlusModelSelectActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The older LUNA 3 and LUNA 3 Plus pages (the radar search, the end of the first setup): their mode bubbles get room under the device. */
@RunWith(RobolectricTestRunner.class)
public class Luna3ModelSelectTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    @Test
    public void theModeBubblesShowUnderTheDevice() {
        // A bare Activity calls JumpLuna, and its shadow captures the intent that JumpLuna starts.
        ActivityController<Activity> radar = Robolectric.buildActivity(Activity.class).setup();
        controllers.add(radar);
        UserManager.getInstance().JumpLuna(radar.get(), true, "F9113");
        ActivityController<Luna3ModelSelectActivity> c =
                Robolectric.buildActivity(Luna3ModelSelectActivity.class, shadowOf(radar.get()).getNextStartedActivity());
        controllers.add(c);
        Luna3ModelSelectActivity page = c.setup().get();
        // Idling runs work posted during setup, so the heights read below are the laid-out ones.
        shadowOf(Looper.getMainLooper()).idle();
        View bubbles = page.findViewById(R.id.pv_view);
        View device = page.findViewById(R.id.gradual);
        // A positive height means the bubbles take real space; the device view being shorter than
        // the decor view means it does not fill the window.
        assertTrue(bubbles.isShown() && bubbles.getHeight() > 0);
        assertEquals(View.VISIBLE, device.getVisibility());
        assertTrue(device.getHeight() < page.getWindow().getDecorView().getHeight());

        View clean = page.findViewById(R.id.btn_start_new_page);              // the page's clean button opens its offline guide
        assertTrue(clean.isShown() && clean.getHeight() > 0);
        tap(clean);
        assertEquals(Luna3OffLineDescActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLuna3PlusModeBubblesShowUnderTheDeviceOnceTheFirstSetupEnds() {
        // The finish screen gets the prodId extra F9373, and its finish button then starts the
        // intent used below.
        ActivityController<EmsSettingFinishActivity> done = Robolectric.buildActivity(EmsSettingFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmsSettingFinishActivity.class).putExtra("prodId", "F9373"));
        controllers.add(done);
        tap(done.setup().get().findViewById(R.id.finish_btn));
        ActivityController<Luna3PlusModelSelectActivity> c =
                Robolectric.buildActivity(Luna3PlusModelSelectActivity.class, shadowOf(done.get()).getNextStartedActivity());
        controllers.add(c);
        Luna3PlusModelSelectActivity page = c.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View bubbles = page.findViewById(R.id.pv_view);
        View device = page.findViewById(R.id.gradual);
        assertTrue(bubbles.isShown() && bubbles.getHeight() > 0);
        // Unlike the LUNA 3 test, only the device view's height is compared here, not its
        // visibility.
        assertTrue(device.getHeight() < page.getWindow().getDecorView().getHeight());
    }
}
