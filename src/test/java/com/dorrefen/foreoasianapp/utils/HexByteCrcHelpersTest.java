/*
 * Checks the byte-level helpers against fixed expectations. It covers a CRC-32 accumulator fed in
 * pieces, and a file checksum compared with java.util.zip.CRC32. It covers hex text to bytes and
 * back in HexUtils and in both byte-extension classes, and the stage-setting lookups in
 * RelationSearch. Only the CRC test touches the disk, through a per-test temporary folder.
 */
package com.dorrefen.foreoasianapp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorrefen.bleforeo.utils.RelationSearch;
import com.dorrefen.common.utils.ByteExtensionsKtKt;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** L10: the hex, byte and CRC helpers and the UFO stage tables (PTC, colour, speed, time → byte). */
public class HexByteCrcHelpersTest {

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so fw.bin and the
     * missing "none" path never carry over between runs.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aFirmwareFileGetsTheStandardCrc32() throws Exception {
        // "123456789" is the CRC-32 check string: 0xCBF43926.
        Crc32Calculator crc = new Crc32Calculator();
        // Splitting the check string across two calls, the second through the offset-and-length
        // overload, shows that update accumulates; the total matches only if both calls chain.
        crc.update("1234".getBytes(StandardCharsets.US_ASCII));
        crc.update("56789".getBytes(StandardCharsets.US_ASCII), 0, 5);
        assertEquals(0xCBF43926, crc.getValue());

        // A file of more than one 1024-byte read, as the firmware screen checks it.
        byte[] data = new byte[3000];
        // The int-to-byte cast wraps modulo 256, e.g. i = 9 gives 279, stored as 23; 3000 bytes
        // span two full reads and a partial third of 952.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31);
        File file = tmp.newFile("fw.bin");
        Files.write(file.toPath(), data);
        java.util.zip.CRC32 reference = new java.util.zip.CRC32();
        reference.update(data);
        // CRC32.getValue holds the unsigned value in a long; the int cast keeps its low 32 bits,
        // the form computeFileCrc32 returns, while computeFileChecksum returns the long as decimal
        // text.
        assertEquals((int) reference.getValue(), Crc32Calculator.computeFileCrc32(file.getPath()));
        assertEquals(Long.toString(reference.getValue()), Crc32Calculator.computeFileChecksum(file));

        // A path with no file gives 0 from the int form but null from the text form.
        assertEquals(0, Crc32Calculator.computeFileCrc32(new File(tmp.getRoot(), "none").getPath()));
        assertNull(Crc32Calculator.computeFileChecksum(new File(tmp.getRoot(), "none")));
    }

    @Test
    public void hexTextAndBytesConvertBothWays() {
        byte[] arr = new byte[3];
        // The count covers completed bytes: "0a" and "Ff" make two, the colon and space are
        // skipped, and the lone "7" becomes the high nibble 0x70 of a third byte that is written
        // but not counted.
        assertEquals(2, HexUtils.hexStringToBytes("0a:Ff 7", arr));
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF, 0x70}, arr);
        // Only the first two bytes are formatted, so the 0x70 left in arr is not shown.
        assertEquals("0A:FF", HexUtils.toHexStringWithLength(arr, 2));
        // 0x12 becomes the high byte and 0xFF the low byte; highByte and lowByte split the short
        // back.
        assertEquals((short) 0x12FF, HexUtils.toShort((byte) 0x12, (byte) 0xFF));
        assertEquals((byte) 0x12, HexUtils.highByte((short) 0x12FF));
        assertEquals((byte) 0xFF, HexUtils.lowByte((short) 0x12FF));

        // Both byte-extension files parse "0x" and colons and pad an odd length.
        assertArrayEquals(new byte[]{0x0A, (byte) 0xBC}, ByteExtensionsKt.hexStringToByteArray("0xA:BC"));
        // After "0x" and the colon are dropped, "ABC" is read as "0ABC", giving 0x0A then 0xBC.
        assertArrayEquals(new byte[]{0x0A, (byte) 0xBC}, ByteExtensionsKtKt.hexStringToByteArray("0xA:BC"));
        // Big-endian: 1 * 256 + 2 = 258.
        assertEquals(258, ByteExtensionsKt.toUnsignedInt(new byte[]{1, 2}));
        // Four 0xFF bytes read as a long give 4294967295, beyond the range of an Int.
        assertEquals(0xFFFFFFFFL, ByteExtensionsKtKt.toUnsignedLong(new byte[]{-1, -1, -1, -1}));
        assertEquals("0A:FF", ByteExtensionsKtKt.joinToHexadecimalString(new byte[]{10, -1}, ":", ""));
        assertEquals("0abc", ByteExtensionsKtKt.toHexString(0xABC));
        // Not hex: the EMPTY byte 0x80, which is also what a valid "80" gives.
        assertEquals((byte) 0x80, ByteExtensionsKtKt.hexStringToByte("zz"));
        try {
            // The all-zero array is rejected for its size alone, since its value 0 would fit.
            ByteExtensionsKtKt.toUnsignedInt(new byte[4]);
            throw new AssertionError("four bytes do not fit an unsigned Int");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void ufoStageSettingsMapToTheirBytes() {
        // SetUfoActivity: time in seconds / 5, clamped to 5..1270; PTC, colour and speed by name.
        assertEquals(7, RelationSearch.getTime(37));
        // 0 clamps up to 5, and 5 / 5 = 1; above, 37 / 5 = 7 with the remainder dropped.
        assertEquals(1, RelationSearch.getTime(0));
        // 5000 clamps down to 1270, and 1270 / 5 = 254, which as a byte is 0xFE.
        assertEquals((byte) 0xFE, RelationSearch.getTime(5000));
        assertEquals(0x02, RelationSearch.INSTANCE.getByteValue("COLD"));
        assertEquals(0x07, RelationSearch.INSTANCE.getByteValue("blue_green"));
        assertEquals(0x0A, RelationSearch.INSTANCE.getByteValue("100%"));
        for (String bad : new String[]{"", "null"}) {
            try {
                RelationSearch.INSTANCE.getByteValue(bad);
                throw new AssertionError(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
        // A name missing from the tables fails differently from the empty and "null" names, with a
        // NullPointerException.
        try {
            RelationSearch.INSTANCE.getByteValue("purple");
            throw new AssertionError("an unknown name has no byte");
        } catch (NullPointerException expected) {
        }
    }
}
