/*
 * Checks HarmonyRemoteControl's fixed command frames and how they print as hex. It also checks the
 * V1 speed frames looked up by level, and the V2 frames built from a pattern plus the levels held
 * in the companion's MODES_AND_LEVELS_ENTITY. Last, it checks the one-byte decoding of
 * ButtonPress. The companion field is state shared by all tests, so forgetLevels clears it after
 * each one.
 */
package com.renbetra.bluetooth.f1s.tianiharmony;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorrefen.bluetooth.f1s.ButtonPress;
import com.dorrefen.common.model.ModeMotorEntity;
import com.dorrefen.common.model.ModesAndLevelsEntity;

import java.util.List;

import org.junit.After;
import org.junit.Test;

/** L7: LELO Tiani Harmony remote-control bytes, level speed tables, and F1S button presses. */
public class HarmonyRemoteControlTest {

    @After
    public void forgetLevels() {
        HarmonyRemoteControl.Companion.setMODES_AND_LEVELS_ENTITY(null);
    }

    @Test
    public void remoteControlFramesAndTheirText() {
        HarmonyRemoteControl run = new HarmonyRemoteControl.Value((byte) 0x1E, (byte) 0x64);
        assertArrayEquals(new byte[]{1, 0x1E, 0x64}, run.getValue());
        // Each byte prints as two uppercase hex digits: 01, 1E, 64.
        assertEquals("011E64", run.toString());
        assertTrue(HarmonyRemoteControl.AllFunctionsOFF.INSTANCE.contentEquals(new byte[]{0x0A, 0x01}));
        assertArrayEquals(new byte[]{0x0A, 0x00}, HarmonyRemoteControl.DeviceShutdown.INSTANCE.getValue());
        assertArrayEquals(new byte[]{0x0A, (byte) 0xF0, 0x01}, HarmonyRemoteControl.OPEN_REMOTECONTROL.INSTANCE.getValue());
        assertArrayEquals(new byte[]{0x0A, 0x60, 0x00}, HarmonyRemoteControl.CLOSE_OFFLINE_MODE.INSTANCE.getValue());
        assertTrue(HarmonyRemoteControl.Empty.INSTANCE.contentEquals(new byte[0]));
    }

    @Test
    public void levelsGiveTheirSpeedFrames() {
        HarmonyRemoteControl.Companion c = HarmonyRemoteControl.Companion;
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0x64, 0}, c.getMainMotorSpeedValueV1(10));
        assertArrayEquals(new byte[]{3, (byte) 0xE8, 3, (byte) 0xE8, 0x55, 0x4B}, c.getSmallMotorModeAndSpeedV1(10));
        // Levels 0 and 11 fall outside the table, so both give null rather than a frame.
        assertNull(c.getMainMotorSpeedValueV1(0));
        assertNull(c.getSmallMotorSpeedValueV1(11));

        // V2: t1 and t2 of the pattern, then pMax and pMin of the level found by its number (motor1 main, motor2 small).
        ModeMotorEntity pattern = new ModeMotorEntity(2, 300, 1000, null, null);
        // Gives null because no levels are set yet.
        assertNull(c.getMainMotorSpeedValueV2(pattern, 3));
        c.setMODES_AND_LEVELS_ENTITY(new ModesAndLevelsEntity(null, List.of(
                new ModesAndLevelsEntity.LevelEntity(3, new ModeMotorEntity(null, 0, 0, 80, 40),
                        new ModeMotorEntity(null, 0, 0, 60, 20)))));
        // Worked example: t1 300 becomes 0x01 0x2C, and t2 1000 becomes 0x03 0xE8 (high byte
        // first). These are followed by motor1's pMax 80 (0x50) and pMin 40 (0x28).
        assertArrayEquals(new byte[]{0x01, 0x2C, 0x03, (byte) 0xE8, 0x50, 0x28}, c.getMainMotorSpeedValueV2(pattern, 3));
        // Same pattern bytes, then motor2's 60 (0x3C) and 20 (0x14).
        assertArrayEquals(new byte[]{0x01, 0x2C, 0x03, (byte) 0xE8, 0x3C, 0x14}, c.getSmallMotorSpeedValueV2(pattern, 3));
    }

    @Test
    public void buttonPressesDecodeFromOneByte() {
        assertSame(ButtonPress.PlusButtonPressed.INSTANCE, ButtonPress.Companion.from(new byte[]{1}));
        assertSame(ButtonPress.ButtonReleasedV2.INSTANCE, ButtonPress.Companion.from(new byte[]{6}));
        assertSame(ButtonPress.Unknown.INSTANCE, ButtonPress.Companion.from(new byte[]{(byte) 0xFF}));
        // Only a one-byte array decodes; two bytes give null even though the first byte alone
        // would decode.
        assertNull(ButtonPress.Companion.from(new byte[]{0, 1}));
        assertNull(ButtonPress.Companion.from(null));
    }
}
