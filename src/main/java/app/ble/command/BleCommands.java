/*
 * Builds the byte arrays written to BLE devices and holds the UUID strings, model-name strings and
 * numeric codes used alongside them. Every builder is a static method with no shared state. Most
 * return a fixed pattern, or place caller values at fixed offsets in a new zero-filled array, so
 * any byte they do not set is 0. The text-based builders share one path: encodeCharsToHex turns
 * each char of a string into hex digits, decodeHex turns each pair of digits back into a byte, and
 * those bytes are copied in after one or two leading header bytes. Case-insensitive device-name
 * checks and a clamp to 0–10 sit beside the builders.
 */
package app.ble.command;

import android.text.TextUtils;
import android.util.Log;

import app.ble.settings.DeviceSettings;
import app.ble.settings.ShortDeviceConfig;

import com.dorrefen.bleforeo.utils.AppLog;
import com.dorrefen.bleforeo.utils.BleHexUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Ble device communication command builder class.
 */
public class BleCommands {

    /**
     * These strings follow the Bluetooth base-UUID form, with the 16-bit short value in the first
     * group, so each constant's suffix repeats that short value.
     */
    public static final String UUID_0B02 = "00000b02-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0B03 = "00000b03-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0B04 = "00000b04-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0B05 = "00000b05-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0B06 = "00000b06-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A00 = "00000a00-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A07 = "00000a07-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A06 = "00000a06-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A0A = "00000a0a-0000-1000-8000-00805f9b34fb";

    public static final String UUID_0A09 = "00000a09-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A01 = "00000a01-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A05 = "00000a05-0000-1000-8000-00805f9b34fb";
    public static final String UUID_FFF3 = "0000fff3-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A04 = "00000a04-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A08 = "00000a08-0000-1000-8000-00805f9b34fb";

    /**
     * These three vendor strings use a different base than the others, so only their first group
     * varies.
     */
    public static final String UUID_FFC1_VENDOR = "f000ffc1-0451-4000-b000-000000000000";
    public static final String UUID_FFC2_VENDOR = "f000ffc2-0451-4000-b000-000000000000";
    public static final String UUID_FFC0_VENDOR = "f000ffc0-0451-4000-b000-000000000000";
    public static final String UUID_2A19 = "00002a19-0000-1000-8000-00805f9b34fb";
    public static final String UUID_2A2A = "00002a2a-0000-1000-8000-00805f9b34fb";

    /**
     * This holds the same text as UUID_0A08, so equals() treats the two constants as one UUID;
     * UUID_2A2A_SECONDARY likewise matches UUID_2A2A.
     */
    public static final String UUID_0A08_COPY = "00000a08-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A0F = "00000a0f-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A0E = "00000a0e-0000-1000-8000-00805f9b34fb";
    public static final String UUID_2A00 = "00002a00-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A0D = "00000a0d-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A10 = "00000a10-0000-1000-8000-00805f9b34fb";

    //ufo
    public static final String MODEL_UFO = "UFO";
    public static final byte GROUP_3 = 0x03;
    public static final byte GROUP_4 = 0x04;
    public static final byte GROUP_5 = 0x05;
    public static final byte GROUP_6 = 0x06;
    public static final byte GROUP_7 = 0x07;
    public static final byte GROUP_8 = 0x08;

    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;
    public static final int MODE_8 = 8;

    /**
     * These four bound buildTemperatureSetCommand. A low input becomes TEMP_LOWEST_VALUE or
     * TEMP_LOW_THRESHOLD. A high input becomes TEMP_HIGH_THRESHOLD or TEMP_HIGHEST_VALUE, split at
     * the literal 45, which has no constant.
     */
    public static final short TEMP_LOWEST_VALUE = 4; //lowest value sent to device
    public static final short TEMP_LOW_THRESHOLD = 15;//low threshold (15)
    public static final short TEMP_HIGH_THRESHOLD = 40;//high value (40)
    public static final short TEMP_HIGHEST_VALUE = 50; //highest value sent to device

    public static final byte LEVEL_1 = 0x01;
    public static final byte LEVEL_2 = 0x02;
    public static final byte LEVEL_3 = 0x03;
    public static final byte LEVEL_4 = 0x04;
    public static final byte LEVEL_5 = 0x05;
    public static final byte LEVEL_6 = 0x06;
    public static final byte LEVEL_7 = 0x07;
    public static final byte LEVEL_8 = 0x08;

    public static final int STATE_ONE = 1;
    public static final String FILTER_CODE_ON = "6F6E00";//on
    public static final String FILTER_CODE_OFF = "6F6666";//off

    /**
     * These carry the same hex text as FILTER_CODE_ON and FILTER_CODE_OFF, so comparing either
     * pair gives equal strings.
     */
    public static final String FILTER_CODE_ON_ALT = "6F6E00";
    public static final String FILTER_CODE_OFF_ALT = "6F6666";

    /**
     * As signed Java bytes these are -1 and -4. buildCancelCommand and buildAbortCommand send the
     * first one alone, and buildStopCommand puts the second at index 0.
     */
    public static final byte CODE_NEG_ONE = (byte) 0xff;
    public static final byte CODE_NEG_FOUR = (byte) 0xfc;

    public static final int COUNT_0 = 0;
    public static final int COUNT_1 = 1;
    public static final int COUNT_2 = 2;
    public static final int COUNT_3 = 3;
    public static final int COUNT_4 = 4;
    public static final int COUNT_5 = 5;
    public static final int COUNT_6 = 6;
    public static final int COUNT_7 = 7;
    public static final int COUNT_8 = 8;
    public static final int COUNT_9 = 9;
    public static final int COUNT_10 = 10;

    public static final int COUNT_ONE_ALT = 1;

    public static final int MAX_BYTE = 0xff;
    public static final int LIMIT_250 = 0xfa;

    public static final byte KIND_1 = 1;
    public static final byte KIND_2 = 2;
    public static final byte KIND_3 = 3;

    public static final byte KIND_A_1 = 1;
    public static final byte KIND_A_2 = 2;

    public static final String MODEL_UFO_MINI = "UFO MINI";

    public static final int ID_2 = 2;
    public static final int ID_3 = 3;

    private static final int TYPE_TWO = 0x02;
    private static final int MODE_VALUE_ONE = 0x01;
    private static final int MODE_VALUE_TWO = 0x02;
    private static final int MODE_VALUE_THREE = 0x03;
    private static final byte FLAG_ONE = (byte) 0x01;
    private static final byte FLAG_TWO = (byte) 0x02;
    private static final int MARKER_EF = 0xef;
    private static final int MARKER_FF = 0xff;
    private static final int FIRST_BLOCK_ID = 3;
    private static final int FIRST_BLOCK_FLAG = 1;
    private static final int FIRST_BLOCK_END = 0xfb;
    private static final int MARKER_EE = 0xee;
    private static final int MARKER_EE_ALT = 0xee;
    private static final int SECOND_BLOCK_ID = 2;
    private static final int SECOND_BLOCK_START = 0xff;
    private static final int SECOND_BLOCK_FLAG = 0x01;
    private static final int SECOND_BLOCK_END = 0xfb;
    private static final int THIRD_BLOCK_ID = 4;
    private static final int THIRD_BLOCK_START = 255;
    private static final int THIRD_BLOCK_FLAG = 0x01;
    private static final int THIRD_BLOCK_END = 251;
    private static final int ENABLED_VALUE = 1;
    private static final int DISABLED_VALUE = 0;
    private static final int DEFAULT_ZERO = 0;

    public static final int STATE_ONE_ALT = 1;

    /**
     * CODE_0, CODE_1 and CODE_2 are the leading flag and header bytes in the wake-up, deactivate
     * and chip-id builders.
     */
    public static final byte CODE_0 = 0;
    public static final byte CODE_1 = 1;
    public static final byte CODE_2 = 2;
    public static final byte CODE_3 = 3;
    public static final byte CODE_4 = 4;
    public static final byte CODE_5 = 5;
    public static final byte CODE_6 = 6;
    public static final byte CODE_7 = 7;
    public static final byte CODE_8 = 8;
    public static final byte CODE_9 = 9;
    public static final byte CODE_10 = 10;
    public static final byte CODE_11 = 11;
    public static final byte CODE_12 = 12;
    public static final byte CODE_13 = 13;
    public static final byte CODE_14 = 14;
    public static final byte CODE_15 = 15;
    public static final byte CODE_16 = 16;
    public static final byte CODE_17 = 17;
    public static final byte CODE_18 = 18;
    public static final byte CODE_19 = 19;
    public static final byte CODE_20 = 20;

    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;

    public static final int STATUS_ONE_ALT_2 = 1;

    //FOFO
    public static final String MODEL_FOFO = "FOFO";

    private static final int SETTING_ONE = 0x01;
    private static final int SETTING_ONE_ALT = 0x01;
    private static final int SETTING_TWO = 0x02;
    private static final int OPTION_ONE = 0x01;
    private static final int OPTION_ONE_ALT = 0x01;
    private static final int PARAM_ONE = 0x01;
    private static final int PARAM_TWO = 0x02;
    private static final int STEP_0 = 0;
    private static final int STEP_1 = 1;
    private static final int STEP_2 = 2;
    private static final int STEP_3 = 3;
    private static final int STEP_4 = 4;

    //luna 3 and luna3 plus
    public static final String MODEL_LUNA_3 = "LUNA 3";
    public static final String MODEL_LUNA3_PLUS = "LUNA3 PLUS";
    //luna mini3
    public static final String MODEL_LUNA_MINI3 = "LUNA MINI3";

    //bear
    public static final String MODEL_BEAR = "BEAR";
    public static final String MODEL_BEAR_MINI = "BEAR MINI";
    public static final String MODEL_BEAR_UNDERSCORE = "BEAR_MINI";
    public static final String UUID_FFF0 = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String UUID_180A = "0000180a-0000-1000-8000-00805f9b34fb";
    public static final String UUID_180F = "0000180f-0000-1000-8000-00805f9b34fb";
    public static final String UUID_2A29 = "00002a29-0000-1000-8000-00805f9b34fb";
    public static final String UUID_2A24 = "00002a24-0000-1000-8000-00805f9b34fb";
    public static final String UUID_2A27 = "00002a27-0000-1000-8000-00805f9b34fb";
    public static final String UUID_2A26 = "00002a26-0000-1000-8000-00805f9b34fb";
    public static final String UUID_2A28 = "00002a28-0000-1000-8000-00805f9b34fb";
    public static final String UUID_2A23 = "00002a23-0000-1000-8000-00805f9b34fb";
    public static final String UUID_2A2A_SECONDARY = "00002a2a-0000-1000-8000-00805f9b34fb";
    public static final String UUID_2A50 = "00002a50-0000-1000-8000-00805f9b34fb";
    public static final String UUID_FFF1 = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A0B = "00000a0b-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0A0C = "00000a0c-0000-1000-8000-00805f9b34fb";
    public static final String UUID_FFF2 = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0B00 = "00000b00-0000-1000-8000-00805f9b34fb";
    public static final String UUID_0B01 = "00000b01-0000-1000-8000-00805f9b34fb";

    /**
     * The result is 0x01 followed by lunaK2 and luna1. The cast keeps only the low 8 bits of each,
     * so 300 is sent as 44 and 255 as 0xff.
     */
    public static byte[] buildThreeByteCommand(int lunaK1, int lunaK2, int luna1) {
        return new byte[]{0x01, (byte) lunaK2, (byte) luna1};

    }

    /**
     * Two bytes only; buildStartCommand begins with the same two bytes but adds a trailing zero,
     * so the two are not interchangeable where length matters.
     */
    public static byte[] buildStatusQuery() {
        return new byte[]{0x01, (byte) 0xff};
    }

    /**
     * Two bytes; buildHaltCommand has the same first two bytes plus a trailing zero.
     */
    public static byte[] buildPowerOffCommand() {
        return new byte[]{0x01, (byte) 0xfa};
    }

    /**
     * The twelve bytes are the three four-byte entries of the group in order: first, second,
     * third. Within each entry the bytes run getFirst through getFourth, so the second entry
     * starts at index 4 and the third at index 8.
     */
    public static byte[] buildGroupSettingsCommand(BlockGroup lunaGroup) {
        byte first1 = lunaGroup.getFirst().getFirst();
        byte first2 = lunaGroup.getFirst().getSecond();
        byte first3 = lunaGroup.getFirst().getThird();
        byte first4 = lunaGroup.getFirst().getFourth();
        byte second1 = lunaGroup.getSecond().getFirst();
        byte second2 = lunaGroup.getSecond().getSecond();
        byte second3 = lunaGroup.getSecond().getThird();
        byte second4 = lunaGroup.getSecond().getFourth();
        byte third1 = lunaGroup.getThird().getFirst();
        byte third2 = lunaGroup.getThird().getSecond();
        byte third3 = lunaGroup.getThird().getThird();
        byte third4 = lunaGroup.getThird().getFourth();
        return new byte[]{first1, first2, first3, first4, second1, second2, second3, second4,
                third1, third2, third3, third4};
    }

    /**
     * ~0 is -1, stored as 0xff, so the message is 0xff followed by eleven zero bytes.
     */
    public static byte[] buildResetCommand() {
        byte[] message = new byte[12];
        message[0] = (byte) (~0);
        return message;
    }

    /**
     * 0xfc at index 0 and eleven zeros, the same twelve-byte length as buildResetCommand.
     */
    public static byte[] buildStopCommand() {
        byte[] message = new byte[12];
        message[0] = CODE_NEG_FOUR;
        return message;
    }

    /**
     * ~4 is -5, stored as 0xfb, so the ten bytes are 0x01, 0xfb and then eight zeros.
     */
    public static byte[] buildNegFiveCommand() {
        byte[] message = new byte[10];
        message[0] = 0x01;
        message[1] = (byte) (~4);

        return message;
    }

    public static byte[] buildSingleByteCommand(byte value) {
        return new byte[]{value};
    }

    /**
     * Eight bytes with 0xee first; buildAlertCommand sends 0xee as a single byte instead.
     */
    public static byte[] buildPauseCommand() {
        byte[] message = new byte[8];
        message[0] = (byte) 0xee;
        return message;
    }

    /**
     * Protocol  temperature:
     * 0x01 and 0x02
     *
     * @param lowerTemp lower temp value
     * @param higherTemp higher temp value
     * @return byte array to set the device
     */
    public static byte[] buildTemperatureSetCommand(int lowerTemp, int higherTemp) {
        // Layout: index 0 is tag 1 followed by the high value at index 1, and index 2 is tag 2
        // followed by the low value at index 3.
        byte[] message = new byte[4];
        byte hotTag = 1;

        // each value snaps to one of two levels
        lowerTemp = lowerTemp >= TEMP_LOW_THRESHOLD ? TEMP_LOW_THRESHOLD : lowerTemp;
        // Because the line before maps anything at or above 15 to exactly 15, only inputs below 15
        // reach this branch and become 4. Input 20 becomes 15 and input 10 becomes 4.
        lowerTemp = lowerTemp < TEMP_LOW_THRESHOLD ? TEMP_LOWEST_VALUE : lowerTemp;
        // The same two-step snap splits at 45: input 46 becomes 50, and 44 or 45 become 50 and 40
        // respectively, because 45 passes the first test. The outputs 4, 15, 40 and 50 all fit in
        // one signed byte.
        higherTemp = higherTemp >= 45 ? TEMP_HIGHEST_VALUE : higherTemp;
        higherTemp = higherTemp < 45 ? TEMP_HIGH_THRESHOLD : higherTemp;

        message[0] = hotTag;
        Log.d("buildTempeSetCommand", "TEMPERATURE_HIGHEST_HOT:" + hotTag);
        byte coldTag = 2;
        message[2] = coldTag;
        Log.d("buildTempeSetCommand", "TEMPERATURE_LOWEST_COLD:" + coldTag);
        message[1] = ((byte) higherTemp);
        message[3] = ((byte) lowerTemp);
        String joined = "";

        // Builds a dash-joined trace for the log only. Inputs (20, 46) give the bytes [1, 50, 2,
        // 15] and the text "-1-50-2-15".
        for (int i = 0; i < message.length; ++i) {
            joined += "-" + message[i];
        }

        Log.d("buildTempeSetCommand", "" + joined);
        return message;
    }

    public static byte[] buildModeOneCommand() {
        return new byte[]{0x01, 0x02, 0x01};
    }

    public static byte[] buildModeTwoCommand() {
        return new byte[]{0x01, 0x02, 0x02};
    }

    public static byte[] buildModeThreeCommand() {
        return new byte[]{0x01, 0x02, 0x03};
    }

    public static byte[] buildStartCommand() {
        byte[] message = new byte[3];
        byte prefix = (byte) 0x01;
        message[0] = prefix;
        byte b = (byte) 0xff;
        message[1] = b;
        return message;
    }

    public static byte[] buildHaltCommand() {
        byte[] message = new byte[3];
        byte prefix = (byte) 0x01;
        message[0] = prefix;
        byte b = (byte) 0xfa;
        message[1] = b;
        return message;
    }

    /**
     * Builds the serial number command: 0xFF followed by the serial number characters (15 bytes).
     *
     * @param serialNo device serial number
     * @return byte array to set serial number
     */
    public static byte[] buildSerialNumberCommand(String serialNo) {
        Log.d("buildSerialNumber", serialNo);

        // Index 0 holds the header, which leaves indexes 1 to 14 for the decoded serial bytes; any
        // slot past the serial stays zero.
        byte[] message = new byte[15];
        byte header = (byte) 0xff;
        message[0] = header;
        String resultHex = encodeCharsToHex(serialNo);
        Log.d("RESULT", "" + resultHex);

        byte[] resultByteArr = decodeHex(resultHex);
        int position = 0;
        // position is incremented before each write, so the first decoded byte lands at index 1,
        // right after the header. For serial "AB" the result is 0xff, 0x41, 0x42 and then twelve
        // zeros.
        for (int i = 0; i < resultByteArr.length; i++) {
            ++position;
            message[position] = resultByteArr[i];
        }

        return message;
    }

    /**
     * Converts hex text to bytes, two digits per byte, high nibble first. Upper and lower case are
     * both accepted. An empty string gives an empty array, and odd length or a non-hex char throws
     * IllegalArgumentException before anything is returned.
     */
    public static byte[] decodeHex(String hex) {
        int len = hex.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException(
                    "hexBinary needs to be even-length: " + hex);
        }
        byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int h = hexDigitValue(hex.charAt(i));
            int l = hexDigitValue(hex.charAt(i + 1));

            if (h == -1 || l == -1) {
                throw new IllegalArgumentException(
                        "contains illegal character for hexBinary: " + hex);
            }
            // h is the high nibble: "1F" gives 1*16 + 15 = 31. For "ff", 255 is narrowed to the
            // byte -1.
            out[i / 2] = (byte) (h * 16 + l);
        }
        return out;
    }

    /**
     * Appends Integer.toHexString of each char with no padding or separator, in lowercase, so "AB"
     * becomes "4142". byteArray is only read for the log line and does not affect the returned
     * text.
     */
    private static String encodeCharsToHex(String serialWithChar) {
        char[] chars = serialWithChar.toCharArray();
        StringBuilder res = new StringBuilder();
        byte[] byteArray = new byte[15];
        int index = 0;
        byteArray[index] = (byte) 0xff;

        for (char s : chars) {
            res.append(Integer.toHexString(s));
            Integer.toHexString(s);
            Log.d("CHAR", Integer.toHexString(s) + " : " + byteArray[++index]);
        }

        return res.toString();
    }

    /**
     * A single 0xee byte, unlike the eight-byte buildPauseCommand.
     */
    public static byte[] buildAlertCommand() {
        return new byte[]{(byte) 0xee};
    }

    /**
     * Same single-byte result as buildSingleByteCommand and buildWrappedByteCommand.
     */
    public static byte[] buildRawByteCommand(byte value) {
        byte[] result = new byte[1];
        result[0] = value;

        return result;
    }

    /**
     * Three tag-value pairs: tag 1 carries parameter1, tag 2 parameter2 and tag 3 parameter3,
     * giving six bytes.
     */
    public static byte[] buildTripleParamCommand(byte parameter1, byte parameter2, byte parameter3) {
        return new byte[]{0x01, parameter1, 0x02, parameter2, 0x03, parameter3};
    }

    public static byte[] buildWrappedByteCommand(byte value) {
        byte[] result = new byte[1];
        result[0] = value;

        return result;
    }


    /**
     * The same one-byte [0x01] as buildCommandOneByte and buildOnCommand; buildDisableCommand adds
     * a zero byte.
     */
    public static byte[] buildEnableCommand() {
        return new byte[]{0x01};
    }

    public static byte[] buildDisableCommand() {
        return new byte[]{0x01, 0x00};
    }

    /**
     * Ten bytes: header 0x02, then four pairs of a byte value and an int value narrowed to 8 bits,
     * at indexes 1–8. Index 9 is never written and stays zero.
     */
    public static byte[] buildLevelsCommand(ShortDeviceConfig c) {
        byte[] result = new byte[10];
        result[0] = 0x02;

        result[1] = c.getFirst().getByteValue();
        // The cast keeps only the low 8 bits, so an int value of 300 is sent as 44.
        result[2] = (byte) c.getFirst().getIntValue();

        result[3] = c.getSecond().getByteValue();
        result[4] = (byte) c.getSecond().getIntValue();

        result[5] = c.getThird().getByteValue();
        result[6] = (byte) c.getThird().getIntValue();

        result[7] = c.getFourth().getByteValue();
        result[8] = (byte) c.getFourth().getIntValue();

        return result;
    }

    public static byte[] buildCancelCommand() {
        return new byte[]{CODE_NEG_ONE};
    }

    /**
     * Identical to buildRequestCommand: two bytes, 0x01 and 0xfb.
     */
    public static byte[] buildQueryCommand() {
        return new byte[]{0x01, (byte) 0xfb};
    }

    /**
     * Eleven bytes: header 0x04 and five byte/int pairs, from getFirst to getFifth, each int
     * narrowed to its low 8 bits. Unlike buildLevelsCommand, there is no trailing padding byte.
     */
    public static byte[] buildDeviceSettingsCommand(DeviceSettings c) {
        return new byte[]{
                0x04,

                c.getFirst().getByteValue(), (byte) c.getFirst().getIntValue(),

                c.getSecond().getByteValue(), (byte) c.getSecond().getIntValue(),

                c.getThird().getByteValue(), (byte) c.getThird().getIntValue(),

                c.getFourth().getByteValue(), (byte) c.getFourth().getIntValue(),

                c.getFifth().getByteValue(), (byte) c.getFifth().getIntValue()
        };
    }

    /**
     * Output length equals the list size, so an empty list gives an empty array. byteValue keeps
     * the low 8 bits, so 255 becomes -1 and 256 becomes 0, and a null element throws
     * NullPointerException on unboxing.
     */
    public static byte[] buildRawDataCommand(List<Integer> rawList) {
        byte[] result = new byte[rawList.size()];
        for (int i = 0; i < rawList.size(); i++) {
            result[i] = rawList.get(i).byteValue();
        }
        AppLog.log("luna3 plus data:" + Arrays.toString(result));
        return result;
    }

    /**
     * Identical to buildCancelCommand: the single byte 0xff.
     */
    public static byte[] buildAbortCommand() {
        return new byte[]{CODE_NEG_ONE};
    }

    public static byte[] buildRequestCommand() {
        return new byte[]{0x01, (byte) 0xfb};
    }

    /**
     * One byte: 1 when enabled and 0 when disabled.
     */
    public static byte[] buildWakeUpCommand(boolean enableAutoWakeUp) {
        Log.d("buildWakeUp", "enable " + enableAutoWakeUp);
        byte[] message = new byte[1];
        if (enableAutoWakeUp) {
            message[0] = CODE_1;
        } else {
            message[0] = CODE_0;
        }

        return message;
    }

    /**
     * Sixteen bytes: the enable flag at index 0, a fixed 1 at index 1, and the chip id's char
     * bytes from index 2. A null chipId throws NullPointerException at the length check.
     */
    public static byte[] buildDeactivateCommand(String chipId, boolean enableDeactivate) {
        Log.d("buildDeactivate", "serialNumber " + chipId);
        // Cutting to 14 chars keeps one byte per char within indexes 2 to 15.
        if (chipId.length() > 14) {
            chipId = chipId.substring(0, 14);
        }
        byte[] message = new byte[16];
        if (enableDeactivate) {
            message[0] = CODE_1;
        } else {
            message[0] = CODE_0;
        }

        message[1] = CODE_1;

        String resultHex = encodeCharsToHex(chipId);
        Log.d("buildDeactivate", "Result " + resultHex);

        byte[] resultByteArr = decodeHex(resultHex);
        // position starts at 1 and is incremented before each write, so the first decoded byte
        // goes to index 2. "AB" with enable true gives 1, 1, 0x41, 0x42 and then twelve zeros.
        int position = 1;
        for (int i = 0; i < resultByteArr.length; i++) {
            position++;
            message[position] = resultByteArr[i];
        }

        // Space-separated signed values, built for the log only.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < message.length; i++) {
            buffer.append(message[i] + " ");
        }
        Log.d("buildDeactivate", "Command " + buffer);

        return message;
    }

    /**
     * Fifteen bytes: 1 at index 0, then up to 14 char bytes from index 1. The layout is the same
     * as buildSerialDeactivate.
     */
    public static byte[] buildDeactivateNoFlag(String chipId) {
        Log.d("buildDeactivate", "serialNumber " + chipId);
        if (chipId.length() > 14) {
            chipId = chipId.substring(0, 14);
        }
        byte[] message = new byte[15];

        message[0] = CODE_1;

        String resultHex = encodeCharsToHex(chipId);
        Log.d("buildDeactivate", "Result " + resultHex);

        byte[] resultByteArr = decodeHex(resultHex);
        int position = 0;
        for (int i = 0; i < resultByteArr.length; i++) {
            position++;
            message[position] = resultByteArr[i];
        }

        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < message.length; i++) {
            buffer.append(message[i] + " ");
        }
        Log.d("buildDeactivate", "Command " + buffer);

        return message;
    }


    /**
     * Same as buildDeactivateCommand with the flag fixed at 1: sixteen bytes, 1 and 1 and then up
     * to 14 char bytes from index 2.
     */
    public static byte[] buildDeactivateWithFlag(String chipId) {
        Log.d("buildDeactivate", "serialNumber " + chipId);
        if (chipId.length() > 14) {
            chipId = chipId.substring(0, 14);
        }
        byte[] message = new byte[16];

        message[0] = CODE_1;

        message[1] = CODE_1;

        String resultHex = encodeCharsToHex(chipId);
        Log.d("buildDeactivate", "Result " + resultHex);

        byte[] resultByteArr = decodeHex(resultHex);
        int position = 1;
        for (int i = 0; i < resultByteArr.length; i++) {
            position++;
            message[position] = resultByteArr[i];
        }

        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < message.length; i++) {
            buffer.append(message[i] + " ");
        }
        Log.d("buildDeactivate", "Command " + buffer);

        return message;
    }

    /**
     * Unlike the deactivate builders, the text is treated as hex digits by BleHexUtils.hexToBytes
     * rather than converted char by char. Header CODE_2 sits at index 0 and the converted bytes go
     * from index 1. The same code is repeated in buildChipIdPayload.
     */
    public static byte[] buildChipIdCommand(String chipId) {
        Log.d("buildDeactivate", "chipId " + chipId);
        // The text is capped at 16 characters before conversion, and the array has 14 slots after
        // the header.
        if (chipId.length() > 16) {
            chipId = chipId.substring(0, 16);
        }
        byte[] message = new byte[15];
        message[0] = CODE_2;
        Log.d("buildDeactivate", "" + chipId);

        byte[] resultByteArr = BleHexUtils.hexToBytes(chipId);
        int position = 0;
        // Each converted byte is written one index past its source index and logged with that
        // source index.
        for (int i = 0; i < resultByteArr.length; i++) {
            position++;
            message[position] = resultByteArr[i];
            Log.d("buildDeactivate", "add " + i + " " + resultByteArr[i]);
        }

        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < message.length; i++) {
            buffer.append(message[i] + " ");
        }
        Log.d("buildDeactivate", "Command " + buffer);

        return message;
    }

    public static byte[] buildChipIdPayload(String chipId) {
        Log.d("buildDeactivate", "chipId " + chipId);
        if (chipId.length() > 16) {
            chipId = chipId.substring(0, 16);
        }
        byte[] message = new byte[15];
        message[0] = CODE_2;
        Log.d("buildDeactivate", "" + chipId);

        byte[] resultByteArr = BleHexUtils.hexToBytes(chipId);
        int position = 0;
        for (int i = 0; i < resultByteArr.length; i++) {
            position++;
            message[position] = resultByteArr[i];
            Log.d("buildDeactivate", "add " + i + " " + resultByteArr[i]);
        }

        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < message.length; i++) {
            buffer.append(message[i] + " ");
        }
        Log.d("buildDeactivate", "Command " + buffer);

        return message;
    }

    /**
     * Fifteen bytes: 1 at index 0 and up to 14 char bytes after it, for example "AB" gives 1,
     * 0x41, 0x42 and then twelve zeros.
     */
    public static byte[] buildSerialDeactivate(String serialNumber) {
        Log.d("buildDeactivate", "serialNumber " + serialNumber);
        if (serialNumber.length() > 14) {
            serialNumber = serialNumber.substring(0, 14);
        }
        byte[] message = new byte[15];

        message[0] = CODE_1;

        String resultHex = encodeCharsToHex(serialNumber);
        Log.d("buildDeactivate", "Result " + resultHex);

        byte[] resultByteArr = decodeHex(resultHex);
        int position = 0;
        for (int i = 0; i < resultByteArr.length; i++) {
            position++;
            message[position] = resultByteArr[i];
        }

        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < message.length; i++) {
            buffer.append(message[i] + " ");
        }
        Log.d("buildDeactivate", "Command " + buffer);

        return message;
    }

    public static byte[] buildCommandOneByte() {
        return new byte[]{0x01};
    }

    /**
     * The value goes in the third byte, after 0x01 and 0x00.
     */
    public static byte[] buildPrefixedCommand(byte value) {
        return new byte[]{0x01, 0x00, value};
    }

    /**
     * The status byte follows 0x01, 0x01; buildStatusAltCommand builds the same array.
     */
    public static byte[] buildStatusCommand(byte s) {
        return new byte[]{0x01, 0x01, s};
    }

    public static byte[] buildStatusAltCommand(byte status) {
        return new byte[]{0x01, 0x01, status};
    }

    /**
     * The mode byte follows 0x02, 0x01.
     */
    public static byte[] buildModeCommand(byte mode) {
        return new byte[]{0x02, 0x01, mode};
    }

    /**
     * The level byte follows 0x01, 0x03.
     */
    public static byte[] buildLevelCommand(byte level) {
        return new byte[]{0x01, 0x03, level};
    }

    public static byte[] buildOnCommand() {
        return new byte[]{0x01};
    }

    public static byte[] buildTwoCommand() {
        return new byte[]{0x02};
    }

    public static byte[] buildThreeCommand() {
        return new byte[]{0x03};
    }

    public static byte[] buildFourCommand() {
        return new byte[]{0x04};
    }

    /**
     * 0x04 followed by two zero bytes, unlike the one-byte buildFourCommand.
     */
    public static byte[] buildZeroPaddedFourCommand() {
        return new byte[]{0x04, 0x00, 0x00};
    }

    public static byte[] buildEmptyCommand() {
        return new byte[]{0x00, 0x00, 0x00};
    }

    public static byte[] buildZeroCommand() {
        return new byte[]{0x00};
    }

    /**
     * true gives [2, 0, 0] and false gives [1, 0, 0].
     */
    public static byte[] buildModeFlagCommand(boolean flag) {
        byte[] result = new byte[3];
        if (flag) {
            result[0] = 0x02;
        } else {
            result[0] = 0x01;
        }
        result[1] = 0x00;
        result[2] = 0x00;

        return result;
    }

    /**
     * [5, low byte of value, 0]: 258 is sent as 2 and -1 as 0xff.
     */
    public static byte[] buildIntCommand(int value) {
        return new byte[]{0x05, (byte) value, 0x00};
    }

    public static boolean isLuna(String deviceName) {
        // TextUtils.isEmpty is true for null and "", so only a non-empty name is upper-cased. The
        // contains test is therefore case-insensitive, and null or empty gives false.
        String upperName = !TextUtils.isEmpty(deviceName) ? deviceName.toUpperCase() : deviceName;

        return !TextUtils.isEmpty(upperName) && upperName.contains("LUNA");
    }

    public static boolean isBear(String deviceName) {
        String upperName = !TextUtils.isEmpty(deviceName) ? deviceName.toUpperCase() : deviceName;

        return !TextUtils.isEmpty(upperName) && upperName.contains("BEAR");
    }

    /**
     * equalsIgnoreCase already ignores case and returns false for null, so only a name equal to
     * the constant text in some casing returns true. "bear mini" returns false here.
     */
    public static boolean isBearExact(String deviceName) {
        String upperName = !TextUtils.isEmpty(deviceName) ? deviceName.toUpperCase() : deviceName;

        return "BEAR".equalsIgnoreCase(upperName);
    }

    /**
     * Accepts both the underscore and the space spelling in any case, for example "bear_mini" or
     * "Bear Mini".
     */
    public static boolean isBearMini(String deviceName) {
        String upperName = !TextUtils.isEmpty(deviceName) ? deviceName.toUpperCase() : deviceName;

        return "BEAR_MINI".equalsIgnoreCase(upperName) || "BEAR MINI".equalsIgnoreCase(upperName);
    }

    /**
     * Maps one hex digit to 0–15 and returns -1 for any other char; decodeHex relies on that -1 to
     * reject bad input.
     */
    private static int hexDigitValue(char ch) {
        if ('0' <= ch && ch <= '9') {
            return ch - '0';
        }
        if ('A' <= ch && ch <= 'F') {
            return ch - 'A' + 10;
        }
        if ('a' <= ch && ch <= 'f') {
            return ch - 'a' + 10;
        }
        return -1;
    }

    /**
     * Clamps to the range 0–10: -3 gives 0, 7 gives 7 and 42 gives 10.
     */
    public static int clampToTen(int value) {
        if (value <= 0) {
            value = 0;
        }
        value = value >= 10 ? 10 : value;

        // After clamping, every possible value from 0 to 10 matches a case that returns it
        // unchanged.
        switch (value) {
            case COUNT_0:
                return COUNT_0;
            case COUNT_1:
                return COUNT_1;
            case COUNT_2:
                return COUNT_2;
            case COUNT_3:
                return COUNT_3;
            case COUNT_4:
                return COUNT_4;
            case COUNT_5:
                return COUNT_5;
            case COUNT_6:
                return COUNT_6;
            case COUNT_7:
                return COUNT_7;
            case COUNT_8:
                return COUNT_8;
            case COUNT_9:
                return COUNT_9;
            case COUNT_10:
                return COUNT_10;
            default:
                return COUNT_0;
        }
    }
}
