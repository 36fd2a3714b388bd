/*
 * Holds the FOFO advertised name, GATT characteristic UUID strings and builders for the byte
 * arrays written to the device. Callers pass app-side short mode and speed values, and the
 * builders translate them into command bytes behind a header byte: 0x01 for motor and custom-start
 * commands, 0x02 for custom save, 0x03 for clear, 0xEF for moisture start and 0xFF for the serial
 * number. Serial numbers pass through asciiToHex and parseHexBinary, turning each character into
 * its code byte. The builders keep no state and return a new array on each call.
 */
package com.dorrefen.bleforeo.ble.device.fofo;

import android.util.Log;

import com.dorrefen.bleforeo.ble.model.CustomCleanRoutine;

public class FOFODeviceConstants {

    /**
     * Device advertise name
     */
    public static final String NAME_ADVERTISING = "FOFO";

    /**
     * Client characteristic configuration descriptor UUID
     */
    public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Command bytes
     */
    private static final int BYTE_MODE_CONTINUOUS = 0x01;
    /**
     * 0xFA and 0xFF exceed a signed byte, so they are cast when stored;
     * buildMotorCommandMotorModeSpeed writes the same bits as -6 and -1, since 250 - 256 = -6.
     */
    private static final int BYTE_MODE_DEVICE_TURN_OFF = 0xFA;
    private static final int BYTE_MODE_STOP = 0xFF;

    /**
     * App-side mode values; buildMotorCommandMotorModeSpeed maps 1 to 0x01, -1 to 0xFF and -2 to
     * 0xFA. CLOSE_DEVICE_MODE and STOP_DEVICE_MODE carry the same numbers as MODE_CLOSE and
     * MODE_STOP.
     */
    public static final short MODE_CONTINUOUS = 1;
    public static final short MODE_CLOSE = -2;
    public static final short MODE_STOP = -1;

    public static final short CLOSE_DEVICE_MODE = -2;
    public static final short STOP_DEVICE_MODE = -1;

    private static final int BYTE_SPEED_1 = 0x01;
    private static final int BYTE_SPEED_2 = 0x02;
    private static final int BYTE_SPEED_3 = 0x03;
    private static final int BYTE_SPEED_4 = 0x04;
    private static final int BYTE_SPEED_5 = 0x05;
    private static final int BYTE_SPEED_6 = 0x06;
    private static final int BYTE_SPEED_7 = 0x07;
    private static final int BYTE_SPEED_8 = 0x08;
    private static final int BYTE_SPEED_9 = 0x09;
    private static final int BYTE_SPEED_10 = 0x0A;

    /**
     * Speeds 1 to 10 map to the same byte values in speedShortToByte; SPEED_0_SHORT has no case
     * there, so it is sent as speed 1.
     */
    public static final short SPEED_1 = 1;
    public static final short SPEED_2 = 2;
    public static final short SPEED_3 = 3;
    public static final short SPEED_4 = 4;
    public static final short SPEED_5 = 5;
    public static final short SPEED_6 = 6;
    public static final short SPEED_7 = 7;
    public static final short SPEED_8 = 8;
    public static final short SPEED_9 = 9;
    public static final short SPEED_10 = 10;
    public static final short SPEED_0_SHORT = 0;

    /**
     * Each builder writes one of these headers as byte 0; the save and clear headers serve both
     * the 11-byte and 9-byte custom-mode layouts, and the motor commands write their 0x01 header
     * as a literal.
     */
    private static final int COMMAND_HEADER_SAVE_SERIAL_NUMBER = 0xFF;

    private static final int COMMAND_HEADER_CUSTOM_MODE_START_1 = 0x01;
    private static final int COMMAND_HEADER_CUSTOM_MODE_START_2 = 0xFB;

    private static final int COMMAND_HEADER_CUSTOM_MODE_SAVE = 0x02;
    private static final int COMMAND_HEADER_CUSTOM_MODE_CLEAR = 0x03;
    private static final int COMMAND_HEADER_START_SENSOR_MOISTURE = 0xef;

    /**
     * Device characteristic
     */
    public static final String MOTOR_CHARACTERISTIC = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String COLOR_CHARACTERISTIC = "00000a02-0000-1000-8000-00805f9b34fb";
    public static final String BATTERY_CHARACTERISTIC = "00000a00-0000-1000-8000-00805f9b34fb";
    public static final String MODEL_NUMBER_CHARACTERISTIC = "00002a24-0000-1000-8000-00805f9b34fb";
    public static final String SERIAL_NUMBER_CHARACTERISTIC = "00000a05-0000-1000-8000-00805f9b34fb";
    public static final String FIRMWARE_REVISION_CHARACTERISTIC = "00002a26-0000-1000-8000-00805f9b34fb";
    public static final String USER_TIME_COUNT_CHARACTERISTIC = "00000a04-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_CHANGED_CHARACTERISTIC = "00002a0r-0000-1000-8000-00805f9b34fb";
    public static final String MANUFACTURER_NAME_CHARACTERISTIC = "00002a29-0000-1000-8000-00805f9b34fb";
    public static final String PERIPHERAL_PREFERRED_CONNECTION_PARAMETERS_CHARACTERISTIC = "00002a04-0000-1000-8000-00805f9b34fb";
    public static final String SKIN_SENSOR_OIL_CHARACTERISTIC = "00000a03-0000-1000-8000-00805f9b34fb";

    public static final String SKIN_SENSOR_MOISTURE_CHARACTERISTIC = "00000a01-0000-1000-8000-00805f9b34fb";
    public static final String APPEARANCE_CHARACTERISTIC = "00002a01-0000-1000-8000-00805f9b34fb";
    public static final String DEVICE_NAME_CHARACTERISTIC = "00002a00-0000-1000-8000-00805f9b34fb";
    public static final String UUID_CHARACTERISTIC = "00000a07-0000-1000-8000-00805f9b34fb";
    public static final String HARDWARE_REVISION_CHARACTERISTIC = "00002a27-0000-1000-8000-00805f9b34fb";
    public static final String SOFTWARE_REVISION_CHARACTERISTIC = "00002a28-0000-1000-8000-00805f9b34fb";


    /**
     * Builds {0x01, mode byte, speed byte}; any mode other than 1, -1 or -2 falls back to 0xFF,
     * the stop byte. For example MODE_CONTINUOUS with SPEED_5 gives {0x01, 0x01, 0x05}.
     */
    public static byte[] buildMotorCommandMotorModeSpeed(int class_id, short mode, short speed) {
        byte[] commandLine = null;
        commandLine = new byte[3];

        commandLine[0] = 0x01;
        switch (mode) {
            case -1:
                commandLine[1] = -1;
                break;
            case 1:
                commandLine[1] = 1;
                break;
            case -2:
                commandLine[1] = -6;
                break;
            default:
                commandLine[1] = -1;
        }
        commandLine[2] = speedShortToByte(speed);

        return commandLine;
    }

    /**
     * Two bytes with no speed: {0x01, 0xFF}, the same mode byte that a mode -1 command carries.
     */
    public static byte[] buildMotorStopCommand() {
        byte[] commandLine = null;
        commandLine = new byte[2];

        commandLine[0] = 0x01;
        commandLine[1] = (byte) BYTE_MODE_STOP;

        return commandLine;
    }

    /**
     * {0x01, 0xFA}, the mode byte that mode -2 produces in the three-byte command.
     */
    public static byte[] buildMotorDeviceTurnOffCommand() {
        byte[] commandLine = null;
        commandLine = new byte[2];

        commandLine[0] = 0x01;
        commandLine[1] = (byte) BYTE_MODE_DEVICE_TURN_OFF;
        return commandLine;
    }


    /**
     * Maps 1 to 10 onto bytes 0x01 to 0x0A; any other value, 0 and negatives included, is sent as
     * speed 1 rather than rejected.
     */
    public static byte speedShortToByte(short s) {
        switch (s) {
            case 0x01:
                return BYTE_SPEED_1;
            case 0x02:
                return BYTE_SPEED_2;
            case 0x03:
                return BYTE_SPEED_3;
            case 0x04:
                return BYTE_SPEED_4;
            case 0x05:
                return BYTE_SPEED_5;
            case 0x06:
                return BYTE_SPEED_6;
            case 0x07:
                return BYTE_SPEED_7;
            case 0x08:
                return BYTE_SPEED_8;
            case 0x09:
                return BYTE_SPEED_9;
            case 0x0A:
                return BYTE_SPEED_10;
        }
        return BYTE_SPEED_1;
    }


    /**
     * Eleven bytes: header 0x02, then speeds for left cheek, forehead, right cheek, nose and chin,
     * then their durations in the same order. Durations are cast to byte, keeping the low 8 bits,
     * so 300 is sent as 44; values 128 to 255 look negative in Java but keep their bits.
     */
    public static byte[] buildMotorSaveCleaningModeCommand(CustomCleanRoutine crossFlowerCustomCleaningMode) {
        byte[] commandLine = null;
        commandLine = new byte[11];

        commandLine[0] = COMMAND_HEADER_CUSTOM_MODE_SAVE;
        commandLine[1] = speedShortToByte(crossFlowerCustomCleaningMode.getCheekLeft().getSpeed());
        commandLine[2] = speedShortToByte(crossFlowerCustomCleaningMode.getForehead().getSpeed());
        commandLine[3] = speedShortToByte(crossFlowerCustomCleaningMode.getCheekRight().getSpeed());
        commandLine[4] = speedShortToByte(crossFlowerCustomCleaningMode.getNose().getSpeed());
        commandLine[5] = speedShortToByte(crossFlowerCustomCleaningMode.getChin().getSpeed());
        commandLine[6] = (byte) crossFlowerCustomCleaningMode.getCheekLeft().getDuration();
        commandLine[7] = (byte) crossFlowerCustomCleaningMode.getForehead().getDuration();
        commandLine[8] = (byte) crossFlowerCustomCleaningMode.getCheekRight().getDuration();
        commandLine[9] = (byte) crossFlowerCustomCleaningMode.getNose().getDuration();
        commandLine[10] = (byte) crossFlowerCustomCleaningMode.getChin().getDuration();

        return commandLine;
    }

    /**
     * Produces the same single byte {0x03} as buildWriteCustomModeClearCommand.
     */
    public static byte[] buildMotorClearCleaningModeCommand() {

        byte[] commandLine = null;
        commandLine = new byte[1];

        commandLine[0] = COMMAND_HEADER_CUSTOM_MODE_CLEAR;

        return commandLine;
    }

    /**
     * One byte, 0xEF, cast because it exceeds a signed byte.
     */
    public static byte[] buildMoistureStartCommand() {
        byte[] commandLine = null;
        commandLine = new byte[1];

        commandLine[0] = (byte) COMMAND_HEADER_START_SENSOR_MOISTURE;


        return commandLine;
    }

    /**
     * Writes header 0xFF, then one byte per character code, into a fixed 15-byte array. A
     * 12-character serial leaves two trailing zero bytes, and more than 14 characters overflow the
     * array and throw ArrayIndexOutOfBoundsException. For example "A1" becomes "4131", then bytes
     * 0x41 and 0x31.
     */
    public static byte[] buildSerialNumberWriteCommand(String serialNumber) {
        Log.d("buildSerialNumber", serialNumber);
        int index = 0;
        byte[] commandLine = null;
        commandLine = new byte[15];
        commandLine[index++] = (byte) COMMAND_HEADER_SAVE_SERIAL_NUMBER;

        String result = asciiToHex(serialNumber);
        Log.d("RESULT", "" + result);
        byte[] data = parseHexBinary(result);

        for (int i = 0; i < data.length; i++) {
            commandLine[index++] = data[i];

        }

        return commandLine;
    }

    /**
     * Reads two hex digits per byte, high digit first: "4131" gives 4*16+1 = 65 (0x41) and 3*16+1
     * = 49 (0x31). Upper and lower case digits both work, an empty string gives an empty array,
     * and any other character throws.
     */
    public static byte[] parseHexBinary(String s) {
        final int len = s.length();

        // "111" is not a valid hex encoding.
        if (len % 2 != 0)
            throw new IllegalArgumentException("hexBinary needs to be even-length: " + s);

        byte[] out = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            int h = hexToBin(s.charAt(i));
            int l = hexToBin(s.charAt(i + 1));
            if (h == -1 || l == -1)
                throw new IllegalArgumentException("contains illegal character for hexBinary: " + s);

            out[i / 2] = (byte) (h * 16 + l);
        }

        return out;
    }


    /**
     * Returns the digit value 0 to 15, or -1 so parseHexBinary can reject the character.
     */
    private static int hexToBin(char ch) {
        if ('0' <= ch && ch <= '9') return ch - '0';
        if ('A' <= ch && ch <= 'F') return ch - 'A' + 10;
        if ('a' <= ch && ch <= 'f') return ch - 'a' + 10;
        return -1;
    }

    /**
     * Appends each character code as unpadded hex, so only codes 0x10 to 0xFF give exactly two
     * digits; a code below 0x10 gives one digit and can make the string odd-length, which
     * parseHexBinary rejects, and codes above 0xFF give more than two.
     */
    private static String asciiToHex(String ascii) {
        char[] chars = ascii.toCharArray();
        StringBuilder hex = new StringBuilder();
        byte[] commandLine = null;
        commandLine = new byte[15];
        int index = 0;
        commandLine[index++] = (byte) COMMAND_HEADER_SAVE_SERIAL_NUMBER;

        for (char ch : chars) {
            hex.append(Integer.toHexString(ch));
            Integer.toHexString(ch);
            Log.d("CHAR", "" + Integer.toHexString(ch) + " : " + (int) commandLine[index]);
            index++;
        }

        return hex.toString();
    }

    /**
     * Nine bytes under the same 0x02 header but laid out differently from
     * buildMotorSaveCleaningModeCommand: speed and duration pairs for right cheek, left cheek,
     * forehead and nose, with no chin entry.
     */
    public static byte[] buildWriteCustomModeCommand(CustomCleanRoutine crossFlowerCustomCleaningMode) {
        byte[] commandLine = null;
        commandLine = new byte[9];

        commandLine[0] = COMMAND_HEADER_CUSTOM_MODE_SAVE;
        commandLine[1] = speedShortToByte(crossFlowerCustomCleaningMode.getCheekRight().getSpeed());
        commandLine[2] = (byte) crossFlowerCustomCleaningMode.getCheekRight().getDuration();
        commandLine[3] = speedShortToByte(crossFlowerCustomCleaningMode.getCheekLeft().getSpeed());
        commandLine[4] = (byte) crossFlowerCustomCleaningMode.getCheekLeft().getDuration();
        commandLine[5] = speedShortToByte(crossFlowerCustomCleaningMode.getForehead().getSpeed());
        commandLine[6] = (byte) crossFlowerCustomCleaningMode.getForehead().getDuration();
        commandLine[7] = speedShortToByte(crossFlowerCustomCleaningMode.getNose().getSpeed());
        commandLine[8] = (byte) crossFlowerCustomCleaningMode.getNose().getDuration();

        return commandLine;
    }

    public static byte[] buildWriteCustomModeClearCommand() {
        byte[] commandLine = null;
        commandLine = new byte[1];

        commandLine[0] = COMMAND_HEADER_CUSTOM_MODE_CLEAR;

        return commandLine;
    }

    /**
     * {0x01, 0xFB}; 0xFB is cast because it exceeds a signed byte, and the 0x01 prefix is the same
     * first byte the motor commands use.
     */
    public static byte[] buildStartCustomModeCommand() {
        byte[] commandLine = null;
        commandLine = new byte[2];

        commandLine[0] = COMMAND_HEADER_CUSTOM_MODE_START_1;
        commandLine[1] = (byte) COMMAND_HEADER_CUSTOM_MODE_START_2;
        return commandLine;
    }
}
