package com.dorrefen.bleforeo.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** L11: one CSV per session under the external storage's Acme folder, a header then one row per record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CSVTest {

    private static final StringBuilder HEADER = new StringBuilder("measurment point,log R2,log i=40,%,min value,list size,");

    static {
        for (int i = 1; i <= 40; i++) HEADER.append(i).append(',');
    }

    private final File file = new File(Environment.getExternalStorageDirectory(), "Acme/session.csv");

    @Test
    public void aSessionFileHoldsTheHeaderAndEachRecord() throws Exception {
        // A device has its card mounted; Robolectric's default is MEDIA_REMOVED.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CSV csv = new CSV(RuntimeEnvironment.getApplication());
        csv.createCsvFile("session.csv");
        csv.addRecord("P1", Arrays.asList(2.5, null), 1.25, 0.987654, 1.76, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The header ends with "\r" only, and a row with its last separator: no line break between rows.
        assertEquals(HEADER + "\r" + "P1,0.9877,1.76,50,1.25,2,2.5,null,", read());

        // Forty values still fit the header; a forty-first drops the whole row.
        csv.addRecord("P2", Collections.nCopies(41, 1.0), 1.0, 1, 1, 0, 0);
        csv.addRecord("P3", Collections.nCopies(40, 1.0), null, 1, 0, 0, 0);
        String rows = read().substring(HEADER.length() + 1);
        assertFalse(rows.contains("P2"));
        assertEquals(Arrays.asList("P3", "1", "0", "0", "null", "40"),
                Arrays.asList(rows.substring(rows.indexOf("P3")).split(",")).subList(0, 6));

        // A new session under the same name starts the file again.
        csv.createCsvFile("session.csv");
        assertEquals(HEADER + "\r", read());
    }

    @Test
    public void withoutWritableStorageNothingIsWritten() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        CSV csv = new CSV(RuntimeEnvironment.getApplication());
        csv.createCsvFile("session.csv");
        csv.addRecord("P1", List.of(1.0), 1.0, 1, 1, 0, 0);
        assertFalse(file.exists());
    }

    private String read() throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
