/*
 * Pins the byte layouts that the BleCommands builders produce, along with its hex decoding and its
 * device-name and clamping helpers, by comparing results with literal arrays and values. Each test
 * calls the static methods directly and builds its own inputs, so the tests share no state.
 */
package app.ble.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleCommandsTest {

    @Test
    public void temperaturesSnapToTheTwoLevelsOfEachSide() {
        // The exact four-byte result is fixed for each pair of inputs, so any change to the
        // temperature mapping shows up here.
        assertArrayEquals(new byte[]{1, 50, 2, 4}, BleCommands.buildTemperatureSetCommand(10, 47));
        assertArrayEquals(new byte[]{1, 40, 2, 15}, BleCommands.buildTemperatureSetCommand(20, 44));
    }

    @Test
    public void theSerialNumberFollowsTheHeaderByte() {
        byte[] message = BleCommands.buildSerialNumberCommand("AB");
        // For a two-character serial the message is 15 bytes long: 0xff, the ASCII codes 0x41 and
        // 0x42, then a zero in the fourth byte; the later bytes are not checked.
        assertEquals(15, message.length);
        assertArrayEquals(new byte[]{(byte) 0xff, 0x41, 0x42, 0}, java.util.Arrays.copyOf(message, 4));
    }

    @Test
    public void hexIsDecodedInEitherCaseAndBadInputIsRefused() {
        assertArrayEquals(new byte[]{74, (byte) 0xf0}, BleCommands.decodeHex("4aF0"));
        for (String bad : new String[]{"abc", "zz"}) {
            try {
                BleCommands.decodeHex(bad);
                // This error is not an IllegalArgumentException, so it escapes the catch and fails
                // the test, naming the input that was accepted.
                throw new AssertionError(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void groupSettingsCopyTheThreeBlocksInOrder() {
        BlockGroup group = new BlockGroup();
        group.setFirst(new FourByteRecord((byte) 1, (byte) 2, (byte) 3, (byte) 4));
        group.setSecond(new FourByteRecord((byte) 5, (byte) 6, (byte) 7, (byte) 8));
        group.setThird(new FourByteRecord((byte) 9, (byte) 10, (byte) 11, (byte) 12));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, BleCommands.buildGroupSettingsCommand(group));
    }

    @Test
    public void deviceNamesMatchByFamily() {
        assertTrue(BleCommands.isLuna("Luna mini3"));
        assertFalse(BleCommands.isLuna(null));
        assertTrue(BleCommands.isBear("BEAR_MINI"));
        assertFalse(BleCommands.isBearExact("bear mini"));
        assertTrue(BleCommands.isBearMini("bear mini"));
        // Out-of-range values are bounded: 12 gives 10, and -3 gives 0.
        assertEquals(10, BleCommands.clampToTen(12));
        assertEquals(0, BleCommands.clampToTen(-3));
    }
}
