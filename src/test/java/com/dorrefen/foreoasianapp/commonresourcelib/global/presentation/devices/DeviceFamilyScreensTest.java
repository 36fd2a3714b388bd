/*
 * Drives three device screens in the device host against a simulated Bluetooth device and checks
 * what each writes to it or shows. setUp grants the Bluetooth permissions, empties the app's
 * static BLE queue and builds a device whose fff2 register writes are kept and whose reads are
 * answered from them. Each test then calls connect to expose the device's characteristics, opens
 * its screen with openInDeviceHost and the bundle that screen expects, and waits on sim.written
 * for the expected commands. tearDown passes every host in hosts and the simulated platform to
 * SimulatedDeviceTeardown.end.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.bytes;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.catalogue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.idle;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.openInDeviceHost;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.ufo.UfoTreatmentsItem;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.GlobalConnectionDeviceFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.popup.PersonalizedRoutinePopUpFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.google.gson.Gson;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The device families' screens in the device host (NavHostActivity), each started with the bundle the device page
 * builds for it, against a device simulated on Robolectric's Bluetooth: register writes (0A reg value) on fff2 are
 * kept, a register read (0B reg) is answered with 0B reg value.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFamilyScreensTest {

    /**
     * Held as DorrefenApp rather than a plain Application so the UFO test can reach
     * commonLibConfig to store its treatment.
     */
    private DorrefenApp app;
    /** The device: fff2 holds its registers, a read answers 0B reg value. */
    private SimulatedDevice sim;
    /**
     * Given to openInDeviceHost and to the teardown; the Luna smart 2 test takes hosts.get(0) as
     * the one screen it opened, to walk it through pause, stop and destroy.
     */
    private final List<ActivityController<?>> hosts = new ArrayList<>();

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        // Granted before any screen opens, because each screen connects to the simulated device as
        // soon as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        OrderFuncUtils.INSTANCE.clear();   // the app's BLE queue is a static (see SimulatedDeviceTeardown)
        // Writes of 0A reg value on fff2 land in sim.registers, so a later 0B reg read returns the
        // stored value; the Luna 4 test seeds register 50 before connecting for this reason.
        sim = new SimulatedDevice(app, "C4:7C:8D:6A:12:35").keepsRegistersOn("fff2").answersReadsWithTheRead();
    }

    @After
    public void tearDown() throws Exception {
        SimulatedDeviceTeardown.end(hosts, sim.platform());
    }

    @Test
    public void lunaSmart2MeasuresTheSkinAndSavesTheRecommendedRoutine() throws Exception {
        // The extra 0a01 characteristic is the moisture sensor that the measure screen switches on
        // and listens to.
        Device device = connect("LUNA PLAY SMART2", "0a01");
        NavHostActivity host = openInDeviceHost(app, R.id.lunaFofoMeasureFragment, GlobalConnectionDeviceFragment.Companion.createBundle(
                device, DeviceNavigateUtils.INSTANCE.getPAGE_FOFO_MEASURE_YOUR_SKIN(), null, "measure", "device index"), hosts);
        // The readings below are sent only after this, once the screen has written EF and enabled
        // notifications on 0a01.
        waitFor(() -> sim.written.contains("0a01:EF") && sim.written.contains("0a01:notify")); // the moisture sensor is on

        moisture("04E2");                                    // skin touched: 1.25, the countdown starts
        // Eleven seconds of main-looper time let the countdown started by the first reading run
        // out, so the next reading counts as the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        moisture("04E2");                                    // the reading after the countdown is the result
        TextView result = host.findViewById(R.id.measure_result_text_view);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(app.getString(R.string.fofo_skin_result_good), result.getText().toString());

        // Cleared so that sim.written holds only what applying the routine sends.
        sim.written.clear();
        tap(host.findViewById(R.id.personalized_routine_text));
        idle();
        // The popup is looked up by the tag its own class declares, on the activity's fragment
        // manager.
        DialogFragment popUp = (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(PersonalizedRoutinePopUpFragment.PERSONALIZED_ROUTINE_TAG);
        tap(popUp.requireView().findViewById(R.id.apply_button));
        // good skin: 30 s and pulsation 8 in each area, after the cleansing selector
        waitFor(() -> sim.written.contains("fff2:BFA61E1E1E1E08080808"));

        hosts.get(0).pause().stop().destroy();               // the user leaves: the remote control is switched off,
        waitFor(() -> sim.written.contains("0a0a:040000"));  // half a second later from a background job
    }

    @Test
    public void luna4PlaySettingsReadTheDurationAndSaveTheUsersChange() throws Exception {
        // Seeded before connect so that the screen's read 0B50 is answered with 002D.
        sim.registers.put("50", "002D");                         // forehead: 45 s (level 2)
        Device device = connect("LUNA 4 PLAY");
        // The product id must equal the catalogue key registered below, or the settings screen
        // finds no page data.
        device.setOsProductId("luna4play");
        // Each duration level maps to a register value, and a write template replaces
        // _durationLevel_ with that value. Level 3 gives 003C, so the forehead write becomes 0A50
        // + 003C = 0A50003C.
        catalogue(app, "luna4play", "settings", DeviceNavigateUtils.PAGE_SETTINGS_LUNA4PLAY, "{\"regular\":{\"cleansing_mode\":{"
                + "\"uuid\":\"fff2\",\"duration\":{\"levels\":[{\"level\":1,\"show_level\":\"30\",\"value\":\"001E\"},"
                + "{\"level\":2,\"show_level\":\"45\",\"value\":\"002D\"},{\"level\":3,\"show_level\":\"60\",\"value\":\"003C\"}]},"
                + "\"forehead_cmd\":{\"read\":[\"0B50\"],\"write\":[\"0A50_durationLevel_\"]},"
                + "\"jaw_cmd\":{\"write\":[\"0A51_durationLevel_\"]},\"leftCheek_cmd\":{\"write\":[\"0A52_durationLevel_\"]},"
                + "\"rightCheek_cmd\":{\"write\":[\"0A53_durationLevel_\"]}}}}");
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("targetIndex", DeviceNavigateUtils.PAGE_SETTINGS_LUNA4PLAY);
        args.putString("function_name_key", "settings");
        NavHostActivity host = openInDeviceHost(app, R.id.luna4PlaySettingsFragment, args, hosts);

        // The duration control wraps its SeekBar as its first child.
        SeekBar seekBar = (SeekBar) ((ViewGroup) host.findViewById(R.id.duration_seekbar)).getChildAt(0);
        waitFor(() -> sim.written.contains("fff2:0B50"));
        // Progress is zero-based over the levels 1..3, so the stored 002D (level 2) shows as
        // progress 1.
        waitFor(() -> seekBar.getProgress() == 1);           // level 2 of 1..3

        sim.written.clear();
        seekBar.setProgress(2);                              // the user drags to 60 s
        // setProgress alone does not end a drag, so the listener's onStopTrackingTouch is called
        // as a finger lift would call it.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        tap(host.findViewById(R.id.save_button));
        // There is one write per area command in the catalogue (forehead, jaw, left cheek, right
        // cheek), which is why the test waits for exactly four.
        waitFor(() -> sim.written.size() == 4);
        assertEquals(Arrays.asList("fff2:0A50003C", "fff2:0A51003C", "fff2:0A52003C", "fff2:0A53003C"), sim.written);
        // The simulated device kept the last area's write, so register 53 now reads back the new
        // value.
        assertEquals("003C", sim.registers.get("53"));
    }

    @Test
    public void ufo2TreatmentsShowTheOnlyTreatmentOnAPageOfItsOwn() throws Exception {
        // 0a13, 0a01 and 0a00 are added as notifying characteristics beside the defaults that
        // connect always sets up.
        Device device = connect("UFO 2", "0a13", "0a01", "0a00");
        // the one mask treatment the content sync stored
        String step = "{\"rgb\":\"\",\"color\":\"\",\"description\":\"\",\"header\":\"\",\"id\":\"s\",\"speed\":\"\","
                + "\"step_no\":1,\"temperature\":\"\",\"time\":90,\"voice_over_file_name\":\"\"}";
        // The mask is built from JSON with every field the item reads, is compatible with UFO 2,
        // and has two identical 90 s steps.
        UfoTreatmentsItem mask = new Gson().fromJson("{\"iconRes\":0,\"barcode\":[],\"bg_music_file_name\":\"\",\"color\":\"\","
                + "\"compatible_devices\":[\"UFO 2\"],\"created\":\"1\",\"short_description\":\"Firms and hydrates\",\"description\":\"\","
                + "\"header\":\"\",\"header_alt\":\"\",\"icon_mask_family_file_name\":\"\",\"icon_selected_file_name\":\"\","
                + "\"icon_unselected_file_name\":\"\",\"id\":\"m1\",\"image_background_file_name\":\"\",\"key\":\"youth\","
                + "\"key_ingredients\":[],\"langcode\":\"\",\"mask_features\":[],\"mask_image_1_file_name\":\"\",\"mask_image_2_file_name\":\"\","
                + "\"mask_image_3_file_name\":\"\",\"product_id\":\"\",\"product_url\":\"\",\"steps\":[" + step + "," + step + "],"
                + "\"store_link\":\"\",\"subtitle\":\"\",\"title\":\"Youth Mask\",\"treatment_phases\":[],\"updated\":\"1\","
                + "\"video_man_file_name\":\"\",\"video_woman_file_name\":\"\",\"startAudio\":\"\",\"endAudio\":\"\",\"installVideo\":\"\","
                + "\"isSheetMask\":false,\"maskId\":\"\",\"isUsed\":0,\"sort\":0,\"installAudio\":\"\"}", UfoTreatmentsItem.class);
        // runBlocking lets Java call the suspending insert and wait for it, so the mask is stored
        // before the screen loads its treatments.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.commonLibConfig.insertOrUpdateTreatment(mask, null, cont));
        NavHostActivity host = openInDeviceHost(app, R.id.ufo_treatment_graph, GlobalConnectionDeviceFragment.Companion.createBundle(
                device, DeviceNavigateUtils.INSTANCE.getPAGE_TREATMENTS(), null, "treatments", "device index"), hosts);
        ViewPager2 single = host.findViewById(R.id.view_pager_treatments);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; that view's child
        // count is the number of pages laid out.
        RecyclerView pages = (RecyclerView) single.getChildAt(0);
        // With only the one stored mask, the pager must show exactly one page.
        waitFor(() -> single.isShown() && pages.getChildCount() == 1);
        View page = pages.getChildAt(0);
        assertEquals(single.getHeight(), page.getHeight());             // the page fills its pager
        assertEquals("Youth Mask", ((TextView) page.findViewById(R.id.view_text_title)).getText().toString());
        assertEquals("Firms and hydrates", ((TextView) page.findViewById(R.id.view_text_treatment_describe)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** The device with fff2, battery, software revision, mode (0a0a) and the extra notifying characteristics; the app connects it. */
    private Device connect(String name, String... extra) throws Exception {
        // Every connected device gets an fff2 characteristic with no value, a software revision of
        // 1.0 on 2a28, a battery value on 2a19 and mode 0a0a, both notifying.
        sim.on(name).with("fff2", null).with("2a28", "1.0".getBytes()).withNotifying("2a19", bytes("4B")).withNotifying("0a0a", bytes("00"));
        for (String id : extra) sim.withNotifying(id, bytes("00"));   // the platform answers no read of an empty value
        // Returns the Device the app built for this connection; callers pass it into the screen's
        // bundle.
        return sim.connect();
    }

    /** The moisture sensor notifies a reading and then the end of the sequence (FFFF). */
    private void moisture(String reading) throws Exception {
        // Each reading is followed by FFFF, which closes the sensor's sequence, so one call
        // delivers one complete measurement.
        for (String packet : new String[]{reading, "FFFF"}) sim.notify("0a01", bytes(packet));
    }
}
