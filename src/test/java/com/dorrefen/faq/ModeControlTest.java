package com.dorrefen.faq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The FAQ colour-light command, built from the LED start command and colour the remote control sends. */
public class ModeControlTest {

    @Test
    public void aColourCommandIsStartColourAndFrequencyAndEmptyForAStartCommandNotOfThreeBytes() {
        assertArrayEquals(new byte[] {0x0A, 0x70, 0x01, (byte) 0xFF, 0x00, 0x10, 0x02},
                ModeControl.Companion.build100VersionDRGBData("0A7001", "FF0010", 2).getValue());
        assertEquals(0, ModeControl.Companion.build100VersionDRGBData("0A701", "FF0010", 2).getValue().length);
    }
}
