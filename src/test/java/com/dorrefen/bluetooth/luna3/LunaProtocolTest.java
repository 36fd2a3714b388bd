/*
 * Checks the byte-level encoding and decoding of LUNA device commands under Robolectric: speed
 * levels mapped to each firmware's motor range, zone settings formatted to hex strings and parsed
 * back, mode and motor frames decoded into their types, and heat temperatures converted to and
 * from NTC values. Each test calls the companion or enum helpers directly with literal inputs and
 * compares exact bytes, strings or singleton instances, so no device or screen is involved.
 */
package com.dorrefen.bluetooth.luna3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorrefen.bluetooth.Speed;
import com.dorrefen.bluetooth.device.luna.LunaSeriesFirstCommand;
import com.dorrefen.bluetooth.device.luna.LunaSeriesSecondCommand;
import com.dorrefen.bluetooth.luna3.luna3plus.Heat;
import com.dorrefen.bluetooth.luna3.luna3plus.Luna3PlusCommand;
import com.dorrefen.bluetooth.luna3.luna3plus.Luna3PlusMotorControl;
import com.dorrefen.common.utils.ByteExtensionsKtKt;
import com.dorrefen.kotlin.utils.Luna3PDataParseUtils;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** L5: LUNA 3 / 3 Plus / mini 3 / 4 mode, motor, speed-level and heat commands and their decoding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LunaProtocolTest {

    @Test
    public void speedLevelsOneToSixteenMapToEachProtocolsRange() {
        // LUNA 3 Plus motor frames: old firmware 05 ems speed(30..100), new firmware 06 speed(40..100).
        assertArrayEquals(new byte[]{5, 0, 100}, Luna3PlusCommand.Companion.buildMotorCommandMotorSpeedOldVersion(0, 16, null));
        // Level 1 on mode 2 gives the bottom of the old range, 30, just as level 16 above gave the
        // top, 100.
        assertArrayEquals(new byte[]{5, 2, 30}, Luna3PlusCommand.Companion.buildMotorCommandMotorSpeedOldVersion(2, 1, null));
        // An argument of 20, beyond the 16 levels, still yields 100, and 0 yields 0.
        assertArrayEquals(new byte[]{6, 100}, Luna3PlusCommand.Companion.buildMotorCommandMotorSpeedNewVersion(20));
        assertArrayEquals(new byte[]{6, 0}, Luna3PlusCommand.Companion.buildMotorCommandMotorSpeedNewVersion(0));
        // The soft-version variant returns a single value: 3 gives 0x30, while 17, past the last
        // level, gives 0.
        assertEquals(0x30, Luna3PlusCommand.Companion.buildMotorCommandMotorSpeedSoftVersionType2(3));
        assertEquals(0, Luna3PlusCommand.Companion.buildMotorCommandMotorSpeedSoftVersionType2(17));

        // Cleansing zones: LUNA 3 sends 30..100, LUNA 4 40..100, both read back as the same levels.
        Pair<Boolean, List<Pair<Integer, Integer>>> zones =
                new Pair<>(true, List.of(new Pair<>(1, 20), new Pair<>(8, 30), new Pair<>(16, 60)));
        // Traced: the heat flag true becomes 01, then each zone is its speed and time, so level 1
        // with 20 s is 1E 14, level 8 with 30 s is 3F 1e, and level 16 with 60 s is 64 3c.
        String luna3 = LunaSeriesFirstCommand.LUNA3.formatSaveMotorLevelTimeAndHeatSwitchStateToCommand(zones);
        String luna4 = LunaSeriesFirstCommand.LUNA4.formatSaveMotorLevelTimeAndHeatSwitchStateToCommand(zones);
        // Speeds are upper-case hex, zone times lower-case.
        assertEquals("011E143F1e643c", luna3);
        // LUNA 4 differs only in the speeds: level 1 is 28 (40) and level 8 is 44 (68), while
        // level 16 is 64 (100) on both.
        assertEquals("012814441e643c", luna4);
        // Parsing the formatted string back must yield the same flag and pairs, so each device
        // speed maps back to its level.
        assertEquals(zones, LunaSeriesFirstCommand.LUNA3.formatMotorLevelTimeAndHeatSwitchStateFromDevice(bytes(luna3)));
        assertEquals(zones, LunaSeriesFirstCommand.LUNA4.formatMotorLevelTimeAndHeatSwitchStateFromDevice(bytes(luna4)));
        // The second protocol has no heat byte; an out-of-range device speed reads as level 8.
        assertEquals(new Pair<>(false, List.of(new Pair<>(1, 20), new Pair<>(8, 5))),
                LunaSeriesSecondCommand.LUNA3.formatMotorLevelTimeAndHeatSwitchStateFromDevice(new byte[]{30, 20, (byte) 200, 5}));
        // Level 0 encodes as two zero digits.
        assertEquals("00", LunaSeriesSecondCommand.LUNA_MINI3.formatSpeedLevelToCommand(0));
    }

    @Test
    public void modeAndMotorFramesDecode() {
        // A frame of 3, 9 decodes to DefaultAntiAging; an empty array and the lone byte 9 both
        // fall back to the Unknown singleton, compared by identity.
        assertTrue(Mode.Companion.from(new byte[]{3, 9}) instanceof Mode.DefaultAntiAging);
        assertSame(Mode.Unknown.INSTANCE, Mode.Companion.from(new byte[0]));
        assertSame(Mode.Unknown.INSTANCE, Mode.Companion.from((byte) 9));
        assertArrayEquals(new byte[]{4, 0, 0}, Mode.Luna3PlusCustomAntiAging.INSTANCE.getValueBytes());

        // Level 8 from Speed.fromMinMax ends the command as 63, the same value LUNA 3's zone
        // format wrote as 3F.
        MotorControl run = new MotorControl(MotorControl.WorkMode.DEFAULT_CLEAN, Speed.Companion.fromMinMax((byte) 8));
        assertArrayEquals(new byte[]{1, 1, 63}, run.getCommand());
        assertArrayEquals(new byte[]{1, (byte) 0xFF}, run.getMotorStopCommand());

        // Only the first three bytes of a four-byte frame are kept as the command, and its mode
        // reads as DEFAULT_ANTI_AGE; a two-byte frame is too short and yields the Empty singleton.
        Luna3PlusMotorControl plus = Luna3PlusMotorControl.Companion.from(new byte[]{2, 3, 0x50, 9});
        assertArrayEquals(new byte[]{2, 3, 0x50}, plus.getCommand());
        assertSame(MotorControl.WorkMode.DEFAULT_ANTI_AGE, plus.getMode());
        assertSame(Luna3PlusMotorControl.Empty.INSTANCE, Luna3PlusMotorControl.Companion.from(new byte[]{2, 3}));
        // Heat byte 0 and anti-aging value 0 both map to their unknown entries, while value 6 is
        // MOTOR_HIGH_TO_LOW.
        assertSame(Heat.Unknown.INSTANCE, Heat.Companion.from((byte) 0));
        assertSame(AntiAgingMotorMode.MOTOR_HIGH_TO_LOW, AntiAgingMotorMode.Companion.fromValue((byte) 6));
        assertSame(AntiAgingMotorMode.UNKNOWN, AntiAgingMotorMode.Companion.fromValue((byte) 0));
    }

    @Test
    public void heatTemperaturesTravelAsNtcValues() {
        // 40 °C is NTC 2222 (0x08AE) both ways.
        assertEquals("08AE", LunaSeriesFirstCommand.LUNA3_PLUS.formatHeatValueToCommand(40));
        // Decoding reads the first two bytes high byte first: 0x094A below is 2378, which reads as
        // 45, and the trailing third byte does not stop decoding.
        assertEquals(40, LunaSeriesFirstCommand.LUNA3_PLUS.formatHeatValueFromDevice(new byte[]{0x08, (byte) 0xAE}));
        assertEquals(45, LunaSeriesFirstCommand.LUNA3_PLUS.formatHeatValueFromDevice(new byte[]{0x09, 0x4A, 0x00}));
        // 3 °C is NTC 780 (0x030C), as in the app's other table of the same sensor.
        assertEquals("030C", LunaSeriesFirstCommand.LUNA3_PLUS.formatHeatValueToCommand(3));
        assertEquals(3, LunaSeriesFirstCommand.LUNA3_PLUS.formatHeatValueFromDevice(new byte[]{0x03, 0x0C}));
        // 61 °C is outside the table and encodes as 0000; a one-byte reply is too short and
        // decodes as 0.
        assertEquals("0000", LunaSeriesFirstCommand.LUNA3_PLUS.formatHeatValueToCommand(61));
        assertEquals(0, LunaSeriesFirstCommand.LUNA3_PLUS.formatHeatValueFromDevice(new byte[]{0x08}));

        Luna3PDataParseUtils.Companion p = Luna3PDataParseUtils.Companion;
        // 99 is expected to give 2222, the same NTC value as 40 °C above.
        assertEquals(2222, p.getVoltageByTemperature(99));
        // An NTC value of 4000 gives 60 and 2050 gives 35.
        assertEquals(60, p.getTemperatureByMap(4000));
        assertEquals(35, p.getTemperatureByMap(2050));
        // Pairs of temperature and expected gear, set on each side of every boundary (25 and 26,
        // 35 and 36, 45 and 46); a negative temperature reads as gear 1 though 0 reads as gear 0.
        int[][] gears = {{0, 0}, {25, 1}, {26, 2}, {35, 3}, {36, 4}, {45, 5}, {46, 6}, {-1, 1}};
        // The temperature goes into the failure message, so a wrong row is named.
        for (int[] g : gears) assertEquals("temperature " + g[0], g[1], p.getGearByTemperature(g[0]));
        // EMS level 1 builds the fixed ten-digit hex command shown.
        assertEquals("0564170180", p.getNewLuna3PEmsCommand(1));
    }

    /**
     * Turns a hex string into bytes; the LUNA strings above mix upper- and lower-case digits, so
     * the round trips need it to accept both.
     */
    private static byte[] bytes(String hex) {
        return ByteExtensionsKtKt.hexStringToByteArray(hex);
    }
}
