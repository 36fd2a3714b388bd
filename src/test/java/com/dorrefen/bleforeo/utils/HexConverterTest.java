/*
 * Checks that hexToAscii turns each pair of hex digits into one character (41 42 31 gives AB1),
 * returns an empty string for empty input, and throws StringIndexOutOfBoundsException for an odd
 * length.
 */
package com.dorrefen.bleforeo.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexConverterTest {

    @Test
    public void everyTwoHexDigitsBecomeOneCharacter() {
        assertEquals("AB1", HexConverter.hexToAscii("414231"));
        assertEquals("", HexConverter.hexToAscii(""));
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void anOddLengthThrows() {
        HexConverter.hexToAscii("414");
    }
}
