package com.dorrefen.foreoasianapp.commonresourcelib.global.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.bytes;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.common.model.CleansingTreatment;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.luna3.Luna3TreatmentDataBean;
import com.dorrefen.common.model.peach2.Peach2SettingsBean;
import com.dorrefen.common.model.ufo.UfoTreatmentStep;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.devicesettings.FAQ202SettingsControlViewModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings.BearFamilyOfflineSettingsBean;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings.Bear2FamilyOfflineSettingsBean;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings.GlobalBear2FamilyOfflineSettingsViewModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings.GlobalBearFamilyOfflineSettingsViewModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi.GlobalKiwiFamilyOfflineSettingsViewModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi.KiwiFamilyOfflineSettingsBean;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.GlobalPeachOfflineSettingsViewModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.PeachOfflineSettingsViewBean;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.RemovalMode;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced.GlobalUFOAdvancedViewModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings.GlobalLunaFamilySettingsCleansingModeViewModel;
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device families' screens against a device simulated on Robolectric's Bluetooth platform: the app connects it
 * through its own device objects (the app's DevicesRepository) and FastBle, its view models (from the app's factory)
 * read and write the device's registers, and the simulated device answers register reads (0B reg) from the registers
 * the app or the test wrote (0A reg values) on the custom mode characteristic fff2.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFamilyBleTest {

    private DorrefenApp app;
    /** The device: fff2 holds its registers; a read of a register never written answers FFFFFFFF. */
    private SimulatedDevice sim;
    /** The view models the screens would hold, from the app's factory. */
    private final ViewModelStore viewModels = new ViewModelStore();

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        OrderFuncUtils.INSTANCE.clear();   // the app's BLE queue is a static (see SimulatedDeviceTeardown)
        sim = new SimulatedDevice(app, "C4:7C:8D:6A:12:34").keepsRegistersOn("fff2").unsetRegistersRead("FFFFFFFF");
    }

    /** The view models end (their work stops), then the device goes (see SimulatedDeviceTeardown). */
    @After
    public void tearDown() throws Exception {
        viewModels.clear();
        SimulatedDeviceTeardown.end(List.of(), sim.platform());
    }

    @Test
    public void faq202SettingsAreReadFromTheDeviceAndSavedBack() throws Exception {
        sim.registers.put("72", "01000101000000");       // colours on/off
        sim.registers.put("7300", "00000001");           // colour slot 0: RGB, NIR on
        sim.registers.put("74", "50");                   // light intensity 80
        sim.registers.put("D0", "0258");                 // auto off: 600 s
        Device device = connect("FAQ202", "softwareRevision 1.0");

        FAQ202SettingsControlViewModel vm = viewModel(FAQ202SettingsControlViewModel.class);
        Luna3TreatmentDataBean data = new Luna3TreatmentDataBean(null, 1, Arrays.asList(30, 60, 100),
                Arrays.asList("FF0000", "00FF00"), "80", null, null);
        vm.initDevice(device, data, 7);
        waitFor(() -> vm.getAutoOffTimeValue().getValue() != null);

        assertEquals(Arrays.asList("fff2:0B72", "fff2:0B7300", "fff2:0B74", "fff2:0BD0"), sim.writesTo("fff2"));
        assertArrayEquals(bytes("01000101000000"), vm.getLedLevelAvailableState().getValue());
        assertEquals(true, vm.getSwitchNirIsChecked().getValue());
        assertEquals(1, (int) vm.getCurrentLightIntensityValue().getValue()); // 80 reaches gear 60, not 100
        assertEquals(10, (int) vm.getAutoOffTimeValue().getValue());
        sim.notify("2a19", bytes("4B"));
        assertEquals(75, ((BatteryLevel.Value) vm.getViewState().getValue().getBatteryLevel()).getBatteryLevel());

        sim.written.clear();
        vm.getCurrentLightIntensityValue().setValue(2);
        vm.getAutoOffTimeValue().setValue(20);
        vm.getSwitchNirIsChecked().setValue(false);
        AtomicBoolean saved = new AtomicBoolean();
        vm.save(writeCallback(saved));
        waitFor(saved::get);
        assertEquals(Arrays.asList("fff2:0A7201000101000000", "fff2:0A730000000000", "fff2:0A7464", "fff2:0AD004B0"),
                sim.writesTo("fff2"));
        assertEquals("00000000", sim.registers.get("7300"));
        assertEquals("04B0", sim.registers.get("D0"));
    }

    @Test
    public void kiwiOfflineSettingsAreReadFromTheDevicesSlots() throws Exception {
        sim.registers.put("62", "02");                   // current slot
        sim.registers.put("D0", "0258");                 // auto off: 600 s
        sim.registers.put("6100", "010000FF0332B4");     // slot 0: on, blue, level 3, duty 50, pulse 180
        sim.registers.put("6101", "010000FF0532B4");     // slot 1: level 5
        Device device = connect("KIWI", "KIWI 1.0");

        GlobalKiwiFamilyOfflineSettingsViewModel vm = viewModel(GlobalKiwiFamilyOfflineSettingsViewModel.class);
        vm.init(device, "{\"blueLight\":{\"pulse\":[0,90,180],\"newLevel\":[1,3,5]}}");
        waitFor(() -> vm.getDeviceSaveBean() != null);

        assertEquals(Arrays.asList("fff2:0B62", "fff2:0BD0", "fff2:0B6100", "fff2:0B6101"), sim.writesTo("fff2"));
        KiwiFamilyOfflineSettingsBean read = vm.getDeviceSaveBean();
        assertEquals(2, read.getSlotNumber());
        assertEquals(600, read.getAutoOffTime());
        assertEquals(3, read.getMotorOrBlueLevel());
        assertEquals(180, read.getMotorOrBluePulse());
        assertEquals(true, vm.isDefaultIntensityMode().getValue()); // slot 1 runs another level than slot 0
    }

    @Test
    public void peachSettingsAreReadFromTheDeviceAndSavedBack() throws Exception {
        sim.registers.put("C1", "03");                   // motor level 3
        sim.registers.put("C3", "1E");                   // new-firmware fan value 1E
        sim.registers.put("C5", "00");                   // peach 2 mode: basic
        Device device = connect("PEACH 2", "1.0");          // revision not ending a-c: new firmware

        GlobalPeachOfflineSettingsViewModel vm = viewModel(GlobalPeachOfflineSettingsViewModel.class);
        List<Object> autoFan = new ArrayList<>();
        for (String[] kv : new String[][]{{"0", "00"}, {"1", "1E"}, {"2", "28"}}) {
            Map<String, String> m = new HashMap<>();
            m.put(kv[0], kv[1]);
            autoFan.add(m);
        }
        vm.init(device, new Peach2SettingsBean(null, null, null, null, 1, autoFan, null, null, null));
        waitFor(() -> vm.getDeviceDataShowLiveData().getValue() != null);

        assertEquals(Arrays.asList("fff2:0AC601", "fff2:0BC1", "fff2:0BC3", "fff2:0BC5"), sim.writesTo("fff2"));
        PeachOfflineSettingsViewBean shown = vm.getDeviceDataShowLiveData().getValue();
        assertEquals(3, shown.getMotorLevel());
        assertEquals(1, shown.getCoolingLevel());            // 1E is the auto-fan list's entry 1
        assertEquals(Arrays.asList(0, 1, 2), shown.getCoolingLevelRange());
        assertEquals(RemovalMode.Basic.INSTANCE, shown.getRemovalMode());

        sim.written.clear();
        vm.getBean().setMotorLevel(5);
        vm.getBean().setCoolingLevel(2);
        vm.getBean().setRemovalMode(RemovalMode.Pro.INSTANCE);
        AtomicBoolean done = new AtomicBoolean();
        AtomicBoolean result = new AtomicBoolean();
        vm.saveSetToDevice(true, ok -> {
            result.set(ok);
            done.set(true);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(done::get);
        assertTrue(result.get());
        assertEquals(Arrays.asList("fff2:0AC105", "fff2:0AC328", "fff2:0AC506"), sim.writesTo("fff2"));
        assertEquals("06", sim.registers.get("C5"));
    }

    @Test
    public void ufo2AdvancedScreenWritesTreatmentsAndLimitsAndShowsTemperatures() throws Exception {
        Device device = connect("UFO 2", "1.0", "fff4", "0a13", "0a01");

        GlobalUFOAdvancedViewModel vm = viewModel(GlobalUFOAdvancedViewModel.class);
        vm.initDevice(device);
        assertEquals(43, (int) vm.getHotSetEvent().getValue());   // the defaults until the device takes others
        assertEquals(18, (int) vm.getCoolSetEvent().getValue());
        waitFor(() -> sim.written.contains("0a01:notify"));             // the temperature notifications are on
        sim.notify("0a01", bytes("2A13"));
        waitFor(() -> vm.getNotifyEvent().getValue() != null);
        assertEquals("2A13", vm.getNotifyEvent().getValue());

        sim.written.clear();
        List<UfoTreatmentStep> steps = Arrays.asList(
                new UfoTreatmentStep("", "RED", "", "", "1", "SPEED_TWO", 1, "HOT", 60, ""),
                new UfoTreatmentStep("", "#00FF80", "", "", "2", "HIGH", 2, "COLD", 0, ""),   // no time: skipped
                new UfoTreatmentStep("0,0,255", "", "", "", "3", "?", 3, "", 30, ""));
        AtomicBoolean taken = new AtomicBoolean();
        vm.writeTreatment(2, steps, () -> {
            taken.set(true);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(taken::get);
        // slot 3; stages: time, PTC (1 hot, 3 off), red, green, blue, motor (50 + 5 per level, 0 off)
        assertEquals(Arrays.asList("fff4:03" + "3C01FF00003C" + "1E030000FF00" + "000000000000"), sim.writesTo("fff4"));

        vm.writePtcTemperatureSet(45, 15);
        waitFor(() -> !sim.writesTo("0a13").isEmpty());
        assertEquals(Arrays.asList("0a13:012D020F"), sim.writesTo("0a13"));
        // the device took them: the next visit of the screen shows them
        waitFor(() -> vm.getUfo2DeviceRepository().getSetHotAndCoolTemperature().getFirst() == 45);
        sim.written.clear();
        GlobalUFOAdvancedViewModel next = viewModel(GlobalUFOAdvancedViewModel.class);
        next.initDevice(device);
        assertEquals(45, (int) next.getHotSetEvent().getValue());
        assertEquals(15, (int) next.getCoolSetEvent().getValue());
        // and, as the first visit, it switches the temperature and battery notifications on (its work ends with this test)
        waitFor(() -> sim.written.contains("0a01:notify") && sim.written.contains("2a19:notify"));
    }

    @Test
    public void luna3CleansingSettingsAreReadFromTheDeviceAndSavedBack() throws Exception {
        // heat off, then speed and seconds per zone: speed 58 (level 7) 20 s, 67 (level 9) 30 s,
        // level 12 (outside LUNA 3's 6..10) 15 s, 53 (level 6) 70 s (outside 10..60)
        sim.registers.put("40", "00" + "3A14" + "431E" + "0C0F" + "3546");
        Device device = connect("LUNA 3", "Luna3Rev.H");      // a revision of the first LUNA protocol

        GlobalLunaFamilySettingsCleansingModeViewModel vm =
                viewModel(GlobalLunaFamilySettingsCleansingModeViewModel.class);
        vm.initDevice(device, null);
        waitFor(() -> !vm.getCleansingViewStateEvent().getValue().getCleansingTreatment()
                .equals(CleansingTreatment.Companion.getNO_DATA()));

        assertEquals(Arrays.asList("fff2:0B40"), sim.writesTo("fff2"));
        assertEquals(new CleansingTreatment(20, 30, 15, 15, 7, 9, 8, 6),   // out-of-range values give the defaults
                vm.getCleansingViewStateEvent().getValue().getCleansingTreatment());
        assertTrue(vm.getNeedInitDeviceData());

        sim.written.clear();
        AtomicBoolean saved = new AtomicBoolean();
        vm.saveDataToDevice(new CleansingTreatment(10, 20, 30, 60, 6, 8, 10, 7), null, null, null, null, null, () -> {
            saved.set(true);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(saved::get);
        // levels 6, 8, 10, 7 go out as speeds 53, 63, 72, 58
        assertEquals(Arrays.asList("fff2:0A40" + "00" + "350A" + "3F14" + "481E" + "3A3C"), sim.writesTo("fff2"));
        assertEquals("00350A3F14481E3A3C", sim.registers.get("40"));
    }

    @Test
    public void bearOfflineSettingsAreReadFromTheDeviceAndSavedBack() throws Exception {
        sim.keepsRegistersOn("fff1");                      // second BEAR protocol: settings on fff1
        sim.registers.put("40", "01");                   // motor on
        sim.registers.put("41", "3A3A3A3A3A");           // motor level 2 (raw 2D 3A 46 52 5F)
        sim.registers.put("2004", "64370380");           // last EMS group = BEAR's pro group 04
        sim.registers.put("D0", "00B4");                 // auto off: 180 s
        // F.REV.I: second protocol, and not a revision whose wake-up is closed
        Device device = connect("BEAR", "BEAR F.REV.I", "fff1", "0a10", "0a30");
        waitFor(() -> sim.everWritten.contains("0a30:01"));     // the wake-up after pairing, answered
        assertEquals(Arrays.asList("0a10:01A16A1234"), sim.everWrittenTo("0a10")); // pairing: 01A1 + MAC bytes 4-6

        GlobalBearFamilyOfflineSettingsViewModel vm = viewModel(GlobalBearFamilyOfflineSettingsViewModel.class);
        vm.init(device, null);
        waitFor(() -> vm.getDeviceDataShowLiveData().getValue() != null);
        assertEquals(Arrays.asList("fff1:0B40", "fff1:0B41", "fff1:0B2004", "fff1:0BD0"), sim.writesTo("fff1"));
        BearFamilyOfflineSettingsBean shown = vm.getDeviceDataShowLiveData().getValue();
        assertTrue(shown.isSecondVersion());
        assertFalse(shown.isFirstVersion());
        assertTrue(shown.getMotorState());
        assertTrue(shown.isBearSeriesProMode());
        assertEquals(180, shown.getAutoCloseTime());
        sim.written.clear();
        shown.setMotorLevel(4);
        shown.setMotorState(false);
        shown.setBearSeriesProMode(false);
        shown.setAutoCloseTime(300);
        AtomicBoolean saved = new AtomicBoolean();
        vm.saveSetToDevice(() -> {
            saved.set(true);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(saved::get);
        assertEquals(Arrays.asList("fff1:0A415252525252", "fff1:0A4000",        // BEAR repeats the level five times
                "fff1:0A200064170180", "fff1:0A200164290180", "fff1:0A200264170280",
                "fff1:0A2003642D0280", "fff1:0A200464370280",                  // the basic EMS groups
                "fff1:0AD0012C"), sim.writesTo("fff1"));
        assertEquals("64370280", sim.registers.get("2004"));
    }

    @Test
    public void bear2OfflineSettingsAreReadFromTheDeviceAndSavedBack() throws Exception {
        sim.registers.put("41", "01" + "03" + "01F4" + "012C" + "46" + "32"); // on, pattern value 3, 500/300 ms, 70/50
        sim.registers.put("2001", "0164370380");        // last EMS group = BEAR 2's pro group 01
        sim.registers.put("D0", "012C");                 // auto off: 300 s
        Device device = connect("BEAR 2", "1.0");

        GlobalBear2FamilyOfflineSettingsViewModel vm =
                viewModel(GlobalBear2FamilyOfflineSettingsViewModel.class);
        vm.init(device, "{\"motor\":{\"levels\":{\"min\":1,\"max\":5},\"pattern\":["
                + "{\"patternId\":1,\"value\":2,\"interval\":20,\"t1\":500,\"t2\":300,"
                + "\"patternMaxMotorLevel\":[40,50,60,70,80]},"
                + "{\"patternId\":2,\"value\":3,\"interval\":20,\"patternMaxMotorLevel\":[35,45,55,70,90]}]},"
                + "\"basicEmsLevel\":[[60,20,1,128],[60,30,2,128]],\"proEmsLevel\":[[100,23,1,128],[100,55,3,128]]}");
        waitFor(() -> vm.getDeviceDataShowLiveData().getValue() != null);

        // each read is a verified write: the answer is read back from fff2
        assertEquals(Arrays.asList("fff2:0B41", "fff2:0B2001", "fff2:0BD0"), sim.writesTo("fff2"));
        Bear2FamilyOfflineSettingsBean shown = vm.getDeviceDataShowLiveData().getValue();
        assertEquals(2, shown.getMotorPatternId());           // pattern value 3
        assertEquals(4, shown.getMotorLevel());               // max speed 70 is the pattern's 4th level
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), shown.getMotorLevelRange());
        assertTrue(shown.isBearSeriesProMode());
        assertEquals(300, shown.getAutoCloseTime());
        assertTrue(vm.isSettingNoChanged());

        sim.written.clear();
        shown.setMotorPatternId(1);
        shown.setMotorLevel(2);
        shown.setBearSeriesProMode(false);
        shown.setAutoCloseTime(600);
        assertFalse(vm.isSettingNoChanged());
        AtomicBoolean saved = new AtomicBoolean();
        vm.saveSetToDevice(() -> {
            saved.set(true);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(saved::get);
        // all off on the remote control characteristic: motor, EMS, remote control
        assertEquals(Arrays.asList("0a0a:0A1000", "0a0a:0A2000", "0a0a:0A01"), sim.writesTo("0a0a"));
        assertEquals(Arrays.asList("fff2:0A41" + "01" + "02" + "01F4" + "012C" + "32" + "1E", // level 2: 50, 50 - 20
                "fff2:0A2000013C140180", "fff2:0A2001013C1E0280",                      // the basic EMS groups
                "fff2:0AD00258"), sim.writesTo("fff2"));
        assertEquals("013C1E0280", sim.registers.get("2001"));
        assertEquals("0258", sim.registers.get("D0"));
    }

    private <T extends ViewModel> T viewModel(Class<T> type) {
        return new ViewModelProvider(viewModels, app.factory).get(type.getName() + viewModels.keys().size(), type);
    }

    // ------------------------------------------------------------------ the simulated device

    /**
     * The device with fff2 (registers), mode (0a0a), software revision, battery and the extra notifying characteristics
     * (16-bit ids); the app connects it (its DevicesRepository's device object, as the connect use case does).
     */
    private Device connect(String name, String softwareRevision, String... extra) throws Exception {
        sim.on(name).with("fff2", null).with("0a0a", null).with("2a28", softwareRevision.getBytes()).withNotifying("2a19", null);
        for (String id : extra) sim.withNotifying(id, null);
        return sim.connect();
    }

    private static BleWriteCallback writeCallback(AtomicBoolean done) {
        return new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                done.set(true);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                throw new AssertionError("write failed: " + exception);
            }
        };
    }
}
