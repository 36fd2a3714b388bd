/*
 * Drives the BEAR hint screen and its use guide inside ContainerActivity under Robolectric. An
 * intent names the fragment class and carries a bundle, the container shows that fragment, and the
 * test reads the first fragment from the container's fragment manager. Tapping the hint's button
 * only records a started-activity intent, so the test opens that intent in a second container
 * itself. It then checks the guide's page counter going forward and back. The helper open builds
 * each container and drains the main looper, so queued fragment work has run before any view is
 * read.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The BEAR course's first-use hint, opened in the container as the LUNA/BEAR first screen opens it: its
 * ButterKnife-bound text shows, and its button opens the use guide, whose bound pager counter shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BearHintAndGuideTest {

    @Test
    public void theHintShowsItsTextAndItsButtonOpensTheUseGuide() throws Exception {
        Bundle args = new Bundle();
        // deviceName, deviceMac and isFirst travel in the intent's "bundle" extra, next to the
        // fragment class name in "fragment"; isFirst is false here.
        args.putString("deviceName", "BEAR");
        args.putString("deviceMac", "AA:BB:CC:DD:EE:01");
        args.putBoolean("isFirst", false);
        ContainerActivity hint = open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", BearHintFragment.class.getCanonicalName()).putExtra("bundle", args));
        // The hint is taken as the first fragment the container added; if none was added, get(0)
        // throws IndexOutOfBoundsException.
        Fragment hintPage = hint.getSupportFragmentManager().getFragments().get(0);
        assertEquals(hint.getString(R.string.bear_hint_context),
                ((TextView) hintPage.getView().findViewById(R.id.hint_context)).getText().toString());

        tap(hintPage.getView().findViewById(R.id.next_step_know));
        // Robolectric records started activities on the application shadow instead of launching
        // them, and getNextStartedActivity pops the oldest one, so null here means the tap started
        // nothing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BearUseGuideFragment.class.getCanonicalName(), next.getStringExtra("fragment"));
        // The recorded intent is opened in a fresh container, so the guide runs with exactly the
        // extras the hint put in it.
        ContainerActivity guide = open(next);
        Fragment guidePage = guide.getSupportFragmentManager().getFragments().get(0);
        assertTrue(guidePage instanceof BearUseGuideFragment);
        assertEquals("3", ((TextView) guidePage.getView().findViewById(R.id.tv_banner_total_num)).getText().toString());

        // the next step shows page 2; the Back key shows page 1 again
        TextView current = guidePage.getView().findViewById(R.id.tv_banner_current_num);
        tap(guidePage.getView().findViewById(R.id.next_step));
        // idleFor advances the paused main looper's clock by one second and runs whatever falls
        // due, so the page turn has finished before the counter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // page 2 turned in and read (its frames drawn)
        assertTrue(shownAfterScrolling(current));
        assertEquals("2", current.getText().toString());
        // Back is sent as a down event followed by an up event, the pair a real key press
        // produces; the guide must answer by turning back one page rather than closing.
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the page after Back", "1", current.getText().toString());
    }

    /**
     * setup takes the activity through create, start, resume and visible; the idle after it runs
     * posted work such as fragment transactions.
     */
    private static ContainerActivity open(Intent intent) {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
