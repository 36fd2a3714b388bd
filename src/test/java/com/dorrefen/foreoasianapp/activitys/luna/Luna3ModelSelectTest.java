package com.dorrefen.foreoasianapp.activitys.luna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The older LUNA 3 page the radar search opens for an activated LUNA 3: its mode bubbles get room under the device. */
@RunWith(RobolectricTestRunner.class)
public class Luna3ModelSelectTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    @Test
    public void theModeBubblesShowUnderTheDevice() {
        ActivityController<Activity> radar = Robolectric.buildActivity(Activity.class).setup();
        controllers.add(radar);
        UserManager.getInstance().JumpLuna(radar.get(), true, "F9113");
        ActivityController<Luna3ModelSelectActivity> c =
                Robolectric.buildActivity(Luna3ModelSelectActivity.class, shadowOf(radar.get()).getNextStartedActivity());
        controllers.add(c);
        Luna3ModelSelectActivity page = c.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View bubbles = page.findViewById(R.id.pv_view);
        View device = page.findViewById(R.id.gradual);
        assertTrue(bubbles.isShown() && bubbles.getHeight() > 0);
        assertEquals(View.VISIBLE, device.getVisibility());
        assertTrue(device.getHeight() < page.getWindow().getDecorView().getHeight());
    }
}
