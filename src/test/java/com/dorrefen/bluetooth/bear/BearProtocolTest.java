/*
 * Drives the BEAR protocol types with literal byte frames. Commands are built, decoded with their
 * Companion from methods and compared byte for byte, and reply parsers are fed frames directly.
 * The EMS reply test calls the callback methods itself and reads each result from a shared
 * BooleanRef. The offline settings test sets its own application class, grants Bluetooth
 * permissions, clears OrderFuncUtils and builds a simulated device, and its finally block clears
 * the view models and ends the simulation even when an assertion fails.
 */
package com.dorrefen.bluetooth.bear;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings.BearFamilyOfflineSettingsBean;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings.GlobalBearFamilyOfflineSettingsViewModel;
import com.dorrefen.foreoasianapp.utils.BearDataParseUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * L4: BEAR family EMS and motor commands, their decoding, EMS setting replies, touch status and usage logs, and a
 * third-generation BEAR's offline settings saved to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BearProtocolTest {

    @Test
    public void emsAndMotorCommandsDecodeBackToWhatWasSent() {
        Mode levels = new Mode.EmsLevels((byte) 4, MotorState.On.INSTANCE);
        // Level 4 with MotorState.On gives {5, 4, 1}: the level byte comes second, and the On
        // state shows as the final 1.
        assertArrayEquals(new byte[]{5, 4, 1}, levels.getCommand());
        assertArrayEquals(levels.getCommand(), Mode.Companion.from(levels.getCommand()).getCommand());
        // Decoding does not keep a 0 in the middle byte: {6, 0, 9} comes back with 0xAF in that
        // position.
        assertArrayEquals(new byte[]{6, (byte) 0xAF, 9}, Mode.Companion.from(new byte[]{6, 0, 9}).getCommand());
        assertSame(Mode.Empty.INSTANCE, Mode.Companion.from(new byte[]{5, 4}));

        CustomMode save = new CustomMode.SaveMotorMode(MotorMode.Wave.INSTANCE, new byte[]{0x01, 0x2C}, (byte) 40, (byte) 80);
        // The save command is 0xAF 0xFC, then 2 where Wave shows, then the two array bytes as
        // given, then 40 and 80 in argument order.
        assertArrayEquals(new byte[]{(byte) 0xAF, (byte) 0xFC, 2, 1, 0x2C, 40, 80}, save.getCommand());
        assertArrayEquals(save.getCommand(), CustomMode.Companion.from(save.getCommand()).getCommand());
        // BEAR mini EMS options are read only by the mini decoder.
        CustomMode options = new CustomMode.BearMiniEmsOptions((byte) 3);
        assertArrayEquals(new byte[]{(byte) 0xAF, (byte) 0xFB, 0, 0, 0, 0, 3}, options.getCommand());
        assertSame(CustomMode.Empty.INSTANCE, CustomMode.Companion.from(options.getCommand()));
        assertTrue(CustomMode.Companion.miniFrom(options.getCommand()) instanceof CustomMode.BearMiniEmsOptions);

        // After a leading 1, 0xFA decodes to DeviceShutdown and 0xFF decodes to MotorStop; both
        // are singletons, so they are compared by identity.
        assertSame(MotorControl.DeviceShutdown.INSTANCE, MotorControl.Companion.from(new byte[]{1, (byte) 0xFA}));
        assertSame(MotorControl.MotorStop.INSTANCE, MotorControl.Companion.from(new byte[]{1, (byte) 0xFF}));
        assertArrayEquals(new byte[]{1, 0, 1}, MotorControl.Companion.from(new byte[]{1, 0, 1}).getValue());
        assertSame(MotorControl.Empty.INSTANCE, MotorControl.Companion.from(new byte[]{1, 0}));
        // toString writes 0x and then two hex digits per byte, so On gives 01 00 01, the same
        // bytes as the frame decoded just above.
        assertEquals("0x010001", new MotorControl.Value(MotorState.On.INSTANCE).toString());

        // UI motor level 0..5 to the motor value sent; an unknown level sends 0 (off).
        assertEquals(60, BearDataParseUtils.Companion.getInstance().getNewBearMotorLevelDataByLevel(3));
        assertEquals(0, BearDataParseUtils.Companion.getInstance().getNewBearMotorLevelDataByLevel(9));
    }

    @Test
    public void anEmsSettingReplyIsMatchedAgainstTheProLevels() {
        // Two pro rows of four levels each; index 1 selects the row {100, 55, 2, 128}.
        List<List<Integer>> pro = List.of(List.of(100, 23, 1, 128), List.of(100, 55, 2, 128));
        // Every matcher below reuses this one box, so each assertion depends on the call just
        // before it having set element.
        Ref.BooleanRef matched = new Ref.BooleanRef();
        // Reply: status 01, then four level bytes read as hex numbers.
        new ReadEmsSettingCallback(new ProEmsLevelMatcher(pro, 1, matched), 1)
                .onWriteSuccess(1, 1, new byte[]{1, 100, 55, 2, (byte) 128, 7});
        // The bytes after the status byte equal row 1, and the trailing 7 after the four levels
        // does not prevent the match.
        assertTrue(matched.element);
        new ReadEmsSettingCallback(new ProEmsLevelMatcher(pro, 1, matched), 1)
                .onWriteSuccess(1, 1, new byte[]{1, 100, 54, 2, (byte) 128});
        // With one level off (54 against 55), the matcher sets element back to false.
        assertFalse(matched.element);
        // A short reply or a failed write falls back to the default setting of that channel.
        new ReadEmsSettingCallback(new ProEmsLevelMatcher(pro, 0, matched), 0).onWriteSuccess(1, 1, new byte[]{1});
        assertTrue(matched.element);
        // A write timeout, with 4 as the callback's second argument, still leaves element true.
        new ReadEmsSettingCallback(new ProEmsLevelMatcher(pro, 1, matched), 4).onWriteFailure(new com.clj.fastble.exception.TimeoutException());
        assertTrue(matched.element);
    }

    /**
     * A third-generation BEAR (Bear F.REV.H) saves its offline settings as their screen does (the app's view model, the
     * device simulated with its settings on fff1): the save runs to its end, nothing thrown, and the auto-off time is
     * written.
     */
    @Test
    @Config(application = DorrefenApp.class)
    public void aThirdGenerationBearSavesItsOfflineSettings() throws Exception {
        DorrefenApp app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // OrderFuncUtils.INSTANCE is a Kotlin object shared by the whole process, so it is cleared
        // before the simulation starts.
        OrderFuncUtils.INSTANCE.clear();
        SimulatedDevice sim = new SimulatedDevice(app, "C4:7C:8D:6A:12:35").keepsRegistersOn("fff1");
        ViewModelStore viewModels = new ViewModelStore();
        try {
            sim.registers.put("40", "01");                     // motor on
            sim.registers.put("41", "3A0301F4012C4632");       // motor level 2, pattern 3, speed 0x46
            sim.registers.put("D0", "00B4");                   // auto off: 180 s
            // 2a28, the standard Software Revision String characteristic, carries the model
            // string, and 2a19, the standard Battery Level characteristic, is added as a notifying
            // one.
            Device device = sim.on("BEAR").with("fff1", null).with("fff2", null).with("0a10", null).with("0a30", null)
                    .with("2a28", "Bear F.REV.H".getBytes()).withNotifying("2a19", null).connect();
            GlobalBearFamilyOfflineSettingsViewModel vm =
                    new ViewModelProvider(viewModels, app.factory).get(GlobalBearFamilyOfflineSettingsViewModel.class);
            vm.init(device, null);
            SimulatedDevice.waitFor(() -> vm.getDeviceDataShowLiveData().getValue() != null);
            BearFamilyOfflineSettingsBean shown = vm.getDeviceDataShowLiveData().getValue();
            assertFalse(shown.isSecondVersion());
            // Register D0 holds 00B4, which read big-endian is 0x00B4 = 180.
            assertEquals(180, shown.getAutoCloseTime());
            // The bean is changed in place, and the 012C written below shows that the save reads
            // its values from this same object.
            shown.setMotorLevel(4);
            shown.setAutoCloseTime(300);
            // The recorded list also ends the wait below, so an exception on another thread fails
            // the test at once instead of the wait timing out.
            List<Throwable> thrown = SimulatedDevice.recordUncaught();
            AtomicBoolean saved = new AtomicBoolean();
            vm.saveSetToDevice(() -> {
                saved.set(true);
                return kotlin.Unit.INSTANCE;
            });
            SimulatedDevice.waitFor(() -> saved.get() || !thrown.isEmpty());
            assertTrue(thrown.toString(), thrown.isEmpty());
            // 300 s is 0x012C, which is written back to D0 as four big-endian hex digits.
            assertEquals("012C", sim.registers.get("D0"));
        } finally {
            viewModels.clear();
            // This runs even after a failed assertion, ending the simulated platform so that no
            // connection outlives the test.
            SimulatedDeviceTeardown.end(List.of(), sim.platform());
        }
    }

    @Test
    public void touchActivationAndUsageLogsDecode() {
        assertSame(EmsTouchStatus.Touching.INSTANCE, EmsTouchStatus.Companion.from((byte) 1));
        assertSame(EmsTouchStatus.Unknown.INSTANCE, EmsTouchStatus.Companion.from((byte) 2));
        assertSame(Activation.ACTIVATED, Activation.Companion.fromValue(new byte[]{1, 0}));
        assertSame(Activation.UNKNOWN, Activation.Companion.fromValue(null));
        assertSame(MotorMode.HalfWave.INSTANCE, MotorMode.Companion.from((byte) 3));

        // The array has fourteen bytes: the use count ends at byte 7 with 0x012C = 300, and the
        // total time 0x80000010 ends at the last byte.
        UsageLog log = UsageLog.Companion.from(new byte[]{0, 0, 0, 0, 0, 0, 0x01, 0x2C, 0, 0, (byte) 0x80, 0, 0, 0x10});
        assertEquals(300, log.getUsedCount());
        // The total is compared as a long because 0x80000010 has its top bit set; read unsigned it
        // is 2147483664, not a negative int.
        assertEquals(0x80000010L, log.getTotalTimeUsedSeconds());
        assertSame(UsageLog.Companion.getEMPTY(), UsageLog.Companion.from(new byte[13]));
        assertArrayEquals(new byte[]{(byte) 0xEE}, UsageLog.Companion.getCLEAR_USAGE_LOGS_COMMAND());
    }
}
