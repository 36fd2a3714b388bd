package com.dorrefen.bluetooth.bear;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorrefen.foreoasianapp.utils.BearDataParseUtils;

import java.util.List;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** L4: BEAR family EMS and motor commands, their decoding, EMS setting replies, touch status and usage logs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BearProtocolTest {

    @Test
    public void emsAndMotorCommandsDecodeBackToWhatWasSent() {
        Mode levels = new Mode.EmsLevels((byte) 4, MotorState.On.INSTANCE);
        assertArrayEquals(new byte[]{5, 4, 1}, levels.getCommand());
        assertArrayEquals(levels.getCommand(), Mode.Companion.from(levels.getCommand()).getCommand());
        assertArrayEquals(new byte[]{6, (byte) 0xAF, 9}, Mode.Companion.from(new byte[]{6, 0, 9}).getCommand());
        assertSame(Mode.Empty.INSTANCE, Mode.Companion.from(new byte[]{5, 4}));

        CustomMode save = new CustomMode.SaveMotorMode(MotorMode.Wave.INSTANCE, new byte[]{0x01, 0x2C}, (byte) 40, (byte) 80);
        assertArrayEquals(new byte[]{(byte) 0xAF, (byte) 0xFC, 2, 1, 0x2C, 40, 80}, save.getCommand());
        assertArrayEquals(save.getCommand(), CustomMode.Companion.from(save.getCommand()).getCommand());
        // BEAR mini EMS options are read only by the mini decoder.
        CustomMode options = new CustomMode.BearMiniEmsOptions((byte) 3);
        assertArrayEquals(new byte[]{(byte) 0xAF, (byte) 0xFB, 0, 0, 0, 0, 3}, options.getCommand());
        assertSame(CustomMode.Empty.INSTANCE, CustomMode.Companion.from(options.getCommand()));
        assertTrue(CustomMode.Companion.miniFrom(options.getCommand()) instanceof CustomMode.BearMiniEmsOptions);

        assertSame(MotorControl.DeviceShutdown.INSTANCE, MotorControl.Companion.from(new byte[]{1, (byte) 0xFA}));
        assertSame(MotorControl.MotorStop.INSTANCE, MotorControl.Companion.from(new byte[]{1, (byte) 0xFF}));
        assertArrayEquals(new byte[]{1, 0, 1}, MotorControl.Companion.from(new byte[]{1, 0, 1}).getValue());
        assertSame(MotorControl.Empty.INSTANCE, MotorControl.Companion.from(new byte[]{1, 0}));
        assertEquals("0x010001", new MotorControl.Value(MotorState.On.INSTANCE).toString());

        // UI motor level 0..5 to the motor value sent; an unknown level sends 0 (off).
        assertEquals(60, BearDataParseUtils.Companion.getInstance().getNewBearMotorLevelDataByLevel(3));
        assertEquals(0, BearDataParseUtils.Companion.getInstance().getNewBearMotorLevelDataByLevel(9));
    }

    @Test
    public void anEmsSettingReplyIsMatchedAgainstTheProLevels() {
        List<List<Integer>> pro = List.of(List.of(100, 23, 1, 128), List.of(100, 55, 2, 128));
        Ref.BooleanRef matched = new Ref.BooleanRef();
        // Reply: status 01, then four level bytes read as hex numbers.
        new ReadEmsSettingCallback(new ProEmsLevelMatcher(pro, 1, matched), 1)
                .onWriteSuccess(1, 1, new byte[]{1, 100, 55, 2, (byte) 128, 7});
        assertTrue(matched.element);
        new ReadEmsSettingCallback(new ProEmsLevelMatcher(pro, 1, matched), 1)
                .onWriteSuccess(1, 1, new byte[]{1, 100, 54, 2, (byte) 128});
        assertFalse(matched.element);
        // A short reply or a failed write falls back to the default setting of that channel.
        new ReadEmsSettingCallback(new ProEmsLevelMatcher(pro, 0, matched), 0).onWriteSuccess(1, 1, new byte[]{1});
        assertTrue(matched.element);
        new ReadEmsSettingCallback(new ProEmsLevelMatcher(pro, 1, matched), 4).onWriteFailure(new com.clj.fastble.exception.TimeoutException());
        assertTrue(matched.element);
    }

    @Test
    public void touchActivationAndUsageLogsDecode() {
        assertSame(EmsTouchStatus.Touching.INSTANCE, EmsTouchStatus.Companion.from((byte) 1));
        assertSame(EmsTouchStatus.Unknown.INSTANCE, EmsTouchStatus.Companion.from((byte) 2));
        assertSame(Activation.ACTIVATED, Activation.Companion.fromValue(new byte[]{1, 0}));
        assertSame(Activation.UNKNOWN, Activation.Companion.fromValue(null));
        assertSame(MotorMode.HalfWave.INSTANCE, MotorMode.Companion.from((byte) 3));

        UsageLog log = UsageLog.Companion.from(new byte[]{0, 0, 0, 0, 0, 0, 0x01, 0x2C, 0, 0, (byte) 0x80, 0, 0, 0x10});
        assertEquals(300, log.getUsedCount());
        assertEquals(0x80000010L, log.getTotalTimeUsedSeconds());
        assertSame(UsageLog.Companion.getEMPTY(), UsageLog.Companion.from(new byte[13]));
        assertArrayEquals(new byte[]{(byte) 0xEE}, UsageLog.Companion.getCLEAR_USAGE_LOGS_COMMAND());
    }
}
