package com.dorrefen.bleforeo.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrefen.bleforeo.trendline.TrendLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** L8: hex samples become voltages, a log trend is fitted over the 1-based sample index and read at sample 40. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoistureCalculateTest {

    @Test
    public void hexSamplesBecomeVoltsAndTheLogTrendPredictsSampleForty() {
        // Millivolt readings 1.5 V and 2.0 V, as the device sends them; " 3E8 " is trimmed before parsing.
        assertEquals(Arrays.asList(2.5, 3.0, 2.0),
                MoistureCalculate.listHexToVolt(Arrays.asList("05DC", "07d0", " 3E8 ")));

        // Samples that lie on y = 1.2 + 0.3 ln(x), x = 1..6: hex of (y - 1) * 1000 millivolts.
        List<String> hex = new ArrayList<>();
        for (int x = 1; x <= 6; x++) {
            hex.add(Integer.toHexString((int) Math.round((0.2 + 0.3 * Math.log(x)) * 1000)));
        }
        TrendLine line = MoistureCalculate.getLogTrenLine(MoistureCalculate.listHexToVolt(hex));
        assertEquals(1.2 + 0.3 * Math.log(40), line.predict(40), 5e-3);
        assertTrue(line.getR2() > 0.999);
    }

    @Test
    public void noSamplesGiveNoVoltsAndAnUnfittedLine() {
        assertTrue(MoistureCalculate.listHexToVolt(Collections.emptyList()).isEmpty());
        try {
            MoistureCalculate.listHexToVolt(Arrays.asList("05DC", "zz"));
            throw new AssertionError("a non-hex sample must not pass");
        } catch (NumberFormatException expected) {
        }
        TrendLine unfitted = MoistureCalculate.getLogTrenLine(Collections.emptyList());
        try {
            unfitted.predict(40);
            throw new AssertionError("an unfitted line has no prediction");
        } catch (NullPointerException expected) {
        }
    }
}
