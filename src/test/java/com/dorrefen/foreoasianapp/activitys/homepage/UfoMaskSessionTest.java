package com.dorrefen.foreoasianapp.activitys.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older UFO mask session: on the mask scan screen the user skips the scan, and the session screen
 * opens on its data-bound layout (android.databinding) with the chosen mask.
 */
@RunWith(RobolectricTestRunner.class)
public class UfoMaskSessionTest {

    @Test
    public void skippingTheScanOpensTheSessionOfTheMask() throws Exception {
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), UfoMaskScanActivity.class)
                .putExtra("parm", "[{\"maskTypeId\":1,\"name\":\"补水面膜\",\"enName\":\"Hydra\",\"ean\":\"6970000000011\"}]");
        Activity scanScreen = Robolectric.buildActivity(UfoMaskScanActivity.class, scan).setup().get();
        scanScreen.findViewById(R.id.title_bar).findViewById(R.id.btnTopRight).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartSkinCareActivity.class.getName(), next.getComponent().getClassName());
        StartSkinCareActivity session = Robolectric.buildActivity(StartSkinCareActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!session.isFinishing());
        assertEquals("补水面膜", ((TextView) session.findViewById(R.id.tv_mask_name)).getText().toString());
        assertEquals("Hydra", ((TextView) session.findViewById(R.id.tv_es_name)).getText().toString());
        assertNotNull(session.findViewById(R.id.cardView_start));
    }
}
