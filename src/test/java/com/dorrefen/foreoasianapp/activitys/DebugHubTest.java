/*
 * Opens the debug hub activity and, for three row labels, taps the row whose text matches exactly
 * and checks the class name of the activity the tap starts.
 */
package com.dorrefen.foreoasianapp.activitys;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.PWApprovalProcessActivity;
import com.dorrefen.foreoasianapp.download.DownloaderManageActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug hub: each row runs the handler it names. */
@RunWith(RobolectricTestRunner.class)
public class DebugHubTest {

    @Test
    public void rowsOpenTheScreensTheirHandlersName() {
        // setup() takes the activity through create, start and resume, so its rows exist and take
        // taps.
        Activity hub = Robolectric.buildActivity(DorrefenTestActivity.class).setup().get();
        assertEquals(MemberCenterActivity.class.getName(), open(hub, "hyzx"));
        assertEquals(DownloaderManageActivity.class.getName(), open(hub, "downloaderActivity"));
        assertEquals(PWApprovalProcessActivity.class.getName(), open(hub, "approvalProcess"));
    }

    private static String open(Activity hub, String row) {
        ArrayList<View> found = new ArrayList<>();
        hub.getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !row.contentEquals(((TextView) v).getText()));          // the search also finds longer names
        // The row label is the failure message, so a missing or repeated row is named.
        assertEquals(row, 1, found.size());
        tap(found.get(0));
        // Robolectric records the started intent instead of launching it; if the tap started
        // nothing, the null result makes this line throw and the test fails.
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }
}
