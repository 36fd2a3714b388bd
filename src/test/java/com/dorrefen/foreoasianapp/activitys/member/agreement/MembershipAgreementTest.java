/*
 * Walks from a plain host activity into MemberCenterActivity through its Companion.start. It
 * checks that the policy and usage-record entries become visible after scrolling and show their
 * titles, then taps the policy entry and opens the agreement screen from the intent that tap
 * started. A BackendServer is started for each test and its URL set as app.backend.url. start
 * builds each activity, records its controller for teardown and idles the main looper before
 * returning.
 */
package com.dorrefen.foreoasianapp.activitys.member.agreement;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/** The member centre's entries show their titles; the policy entry opens the membership agreement with its text. */
@RunWith(RobolectricTestRunner.class)
public class MembershipAgreementTest {

    private BackendServer backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        // Every screen opened through start is paused, stopped and destroyed here, before the
        // server goes away.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void thePolicyEntryOfTheMemberCentreShowsTheAgreement() {
        Activity me = start(Activity.class, null);                      // the Me tab's host
        // Companion.start issues an intent from me, which Robolectric records instead of
        // launching; the next line builds the centre from it.
        MemberCenterActivity.Companion.start(me);
        Activity centre = start(MemberCenterActivity.class, shadowOf(me).getNextStartedActivity());
        assertTrue(shownAfterScrolling(centre.findViewById(R.id.mci_member_policy)));   // the user scrolls to the policy entry
        // Each entry's title is read from its tv_left_title child view.
        assertEquals("会员协议", ((TextView) centre.findViewById(R.id.mci_member_policy).findViewById(R.id.tv_left_title)).getText().toString());
        View usage = centre.findViewById(R.id.mci_usage_record);
        assertTrue(shownAfterScrolling(usage));                                            // and the usage record's below it
        assertEquals("使用记录", ((TextView) usage.findViewById(R.id.tv_left_title)).getText().toString());
        tap(centre.findViewById(R.id.mci_member_policy));

        // The agreement's intent comes from the centre's shadow, because the policy tap started it
        // there.
        Activity agreement = start(MembershipAgreementActivity.class, shadowOf(centre).getNextStartedActivity());
        TextView content = agreement.findViewById(R.id.tv_content);
        // The shown text must equal the membership_agreement_content string exactly.
        assertEquals(agreement.getString(R.string.membership_agreement_content), content.getText().toString());
        assertTrue(content.isShown() && content.length() > 0);
    }

    /**
     * A null intent builds the activity with a default one; idling after setup lets posted work
     * run before callers look at the views.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        controllers.add(c);
        T activity = c.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
