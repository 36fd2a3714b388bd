/*
 * Holds the LUNA 3 Bluetooth LE characteristic UUIDs and the byte values of its command protocol,
 * plus static builders that turn those values into the byte arrays written to characteristics.
 * Each builder allocates a fresh array and puts a one-byte header at index 0. It then fills later
 * positions from constants, phase objects or converted strings, and any position never assigned
 * stays 0x00. Serial numbers pass through asciiToHex and then parseHexBinary, so each character
 * with a code from 0x10 to 0xFF becomes one byte. Chip IDs are decoded as hex by
 * Utils.hexStringToByteArray. Nothing here talks to Bluetooth; callers pick the characteristic
 * that receives each array.
 */
package com.dorrefen.bleforeo.ble.device.luna3;

import android.util.Log;

import com.dorrefen.bleforeo.ble.device.luna3.model.Luna3CustomAntiAgeMode;
import com.dorrefen.bleforeo.ble.device.luna3.model.Luna3CustomCleanMode;
import com.dorrefen.bleforeo.utils.Utils;

public class Luna3DeviceConstants {

    public static final String NAME_ADVERTISING = "LUNA 3";
    /**
     * This is the UUID of the standard Client Characteristic Configuration descriptor (0x2902 on
     * the Bluetooth base UUID), which is written to switch notifications on or off. Unlike the
     * constants around it, it is not final.
     */
    public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    //MODE Characteristic
    public static final String MODE_CHARACTERISTIC = "00000a0a-0000-1000-8000-00805f9b34fb";

    //SERIAL Number Characteristic
    public static final String SERIAL_NUMBER_CHARACTERISTIC = "00000a05-0000-1000-8000-00805f9b34fb";

    //OTA
    public static final String OTA_CHARACTERISTIC = "00000a08-0000-1000-8000-00805f9b34fb";

    //CUSTOM MODE
    public static final String CUSTOM_MODE_CHARACTERISTIC = "0000fff2-0000-1000-8000-00805f9b34fb";

    //MOTOR AND HEAT
    public static final String MOTOR_CHARACTERISTIC = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String HEAT_CHARACTERISTIC = "00000a09-0000-1000-8000-00805f9b34fb";
    public static final String MOTOR_READ_STATE_OFF = "6F6666";
    public static final String MOTOR_READ_STATE_ON = "6F6E00";

    //Generic Access
    public static final String DEVICE_NAME_CHARACTERISTIC = "00002a00-0000-1000-8000-00805f9b34fb";
    public static final String APPEARANCE_CHARACTERISTIC = "00002a01-0000-1000-8000-00805f9b34fb";
    public static final String PERIPHERAL_PREFERRED_CONNECTION_PARAMETERS_CHARACTERISTIC = "00002a04-0000-1000-8000-00805f9b34fb";

    //LUNA Activation UUID
    public static final String MAC_ADDRESS_CHARACTERISTIC = "00000a06-0000-1000-8000-00805f9b34fb";
    public static final String CHIP_ID_CHARACTERISTIC = "00000a07-0000-1000-8000-00805f9b34fb";
    public static final String DEACTIVATE_CHARACTERISTIC = "00000a0f-0000-1000-8000-00805f9b34fb";
    public static final String ACTIVATE_CHARACTERISTIC = "00000a0e-0000-1000-8000-00805f9b34fb";

    //LUNA 3 AntiAging UUID
    public static final String ANTI_AGING_MODE_CHARACTERISTIC = "00000a00-0000-1000-8000-00805f9b34fb";
    public static final String USAGE_LOG_CHARACTERISTIC = "00000a04-0000-1000-8000-00805f9b34fb";

    //Device Information
    public static final String MANUFACTURER_NAME_CHARACTERISTIC = "00002a29-0000-1000-8000-00805f9b34fb";
    public static final String MODEL_NUMBER_CHARACTERISTIC = "00002a24-0000-1000-8000-00805f9b34fb";
    public static final String SOFTWARE_REVISION_CHARACTERISTIC = "00002a28-0000-1000-8000-00805f9b34fb";
    public static final String FIRMWARE_REVISION_CHARACTERISTIC = "00002a26-0000-1000-8000-00805f9b34fb";
    public static final String HARDWARE_REVISION_CHARACTERISTIC = "00002a27-0000-1000-8000-00805f9b34fb";
    public static final String SYSTEM_ID_CHARACTERISTIC = "00002a23-0000-1000-8000-00805f9b34fb";
    public static final String PNP_ID_CHARACTERISTIC = "00002a50-0000-1000-8000-00805f9b34fb";
    public static final String IEEE_RCDL_CHARACTERISTIC = "00002a2a-0000-1000-8000-00805f9b34fb";

    //WAKE UP
    public static final String WAKE_UP_CHARACTERISTIC = "00000a0d-0000-1000-8000-00805f9b34fb";

    //Speed Level
    public static final String SPEED_LEVEL_CHARACTERISTIC = "00000a0b-0000-1000-8000-00805f9b34fb";

    //Battery Voltage
    public static final String BATTERY_VOLTAGE_CHARACTERISTIC = "00000a0c-0000-1000-8000-00805f9b34fb";

    //Battery Percentage
    public static final String BATTERY_PERCENTAGE_CHARACTERISTIC = "00002a19-0000-1000-8000-00805f9b34fb";

    //Heat Settings
    public static final byte HEAT_OFF = 0x00;
    public static final byte HEAT_ON = 0x01;

    //Modes
    public static final int MOTOR_MODE_MOTOR = 0x00;
    public static final int MOTOR_MODE_DEFAULT_CLEAN = 0x01;
    public static final int MOTOR_MODE_DEFAULT_ANTI_AGE = 0x03;

    //Headers

    private static final int COMMAND_HEADER_SAVE_SERIAL_NUMBER = 0xFF;//255
    private static final int COMMAND_HEADER_MODE_START_DEFAULT_CLEAN = 0x01;
    private static final int COMMAND_HEADER_MODE_START_CUSTOM_CLEAN = 0x02;
    private static final int COMMAND_HEADER_MODE_START_DEFAULT_ANTI_AGE = 0x03;
    private static final int COMMAND_HEADER_MODE_START_CUSTOM_ANTI_AGE = 0x04;
    private static final int COMMAND_HEADER_MODE_STOP = 0x00;

    /**
     * Both custom modes start with the two bytes 0x01 0xFB. Their save headers differ (0x02 for
     * clean, 0x04 for anti-age), and each equals the custom mode-start header of the same mode.
     */
    private static final int COMMAND_HEADER_CUSTOM_MODE_START_1 = 0x01;
    private static final int COMMAND_HEADER_CUSTOM_MODE_START_2 = 0xFB;//251
    private static final int COMMAND_HEADER_CUSTOM_MODE_SAVE = 0x02;
    private static final int COMMAND_HEADER_CUSTOM_MODE_CLEAR = 0xFF;//255

    private static final int COMMAND_HEADER_CUSTOM_ANTI_AGE_MODE_START_1 = 0x01;
    private static final int COMMAND_HEADER_CUSTOM_ANTI_AGE_MODE_START_2 = 0xFB;//251
    private static final int COMMAND_HEADER_CUSTOM_ANTI_AGE_SAVE = 0x04;
    private static final int COMMAND_HEADER_CUSTOM_ANTI_AGE_CLEAR = 0xFF;//255

    private static final int COMMAND_HEADER_HEAT_FRONT_START = 0x01;
    private static final int COMMAND_HEADER_HEAT_OFF = 0x00;

    /**
     * The first byte tells the identifier type apart, 0x01 for a serial number and 0x02 for a chip
     * ID, in both the activation and the deactivation builders.
     */
    private static final int COMMAND_HEADER_DEACTIVATE_SERIAL_NUMBER = 0x01;
    private static final int WAKE_UP_ENABLE = 1;
    private static final int WAKE_UP_DISABLE = 0;
    private static final int COMMAND_HEADER_DEACTIVATE_CHIP_ID = 0x02;
    private static final int COMMAND_HEADER_USAGE_LOG_CLEAR = 0xEE;//238
    private static final int COMMAND_HEADER_OTA_ENABLE = 0x01;

    /**
     * These values go in the second byte, after COMMAND_HEADER_MOTOR_1, of the two-byte motor
     * commands.
     */
    private static final int MOTOR_STOP = 0xFF;//255
    private static final int MOTOR_DEVICE_TURN_OFF = 0xFA;//250

    private static final int COMMAND_HEADER_START_SENSOR_MOISTURE = 0xEF;//239
    private static final int COMMAND_HEADER_MOTOR_1 = 0x01;

    //Speeds Motor
    public static final byte SPEED_0_PERCENT = 0x00;
    public static final byte SPEED_5_PERCENT = 0x01;
    public static final byte SPEED_10_PERCENT = 0x02;
    public static final byte SPEED_15_PERCENT = 0x03;
    public static final byte SPEED_20_PERCENT = 0x04;
    public static final byte SPEED_25_PERCENT = 0x05;
    public static final byte SPEED_30_PERCENT = 0x06;
    public static final byte SPEED_35_PERCENT = 0x07;
    public static final byte SPEED_40_PERCENT = 0x08;
    public static final byte SPEED_45_PERCENT = 0x09;
    public static final byte SPEED_50_PERCENT = 0x0A;
    public static final byte SPEED_55_PERCENT = 0x0B;
    public static final byte SPEED_60_PERCENT = 0x0C;
    public static final byte SPEED_65_PERCENT = 0x0D;
    public static final byte SPEED_70_PERCENT = 0x0E;
    public static final byte SPEED_75_PERCENT = 0x0F;
    public static final byte SPEED_80_PERCENT = 0x10;
    public static final byte SPEED_85_PERCENT = 0x11;
    public static final byte SPEED_90_PERCENT = 0x12;
    public static final byte SPEED_95_PERCENT = 0x13;
    public static final byte SPEED_100_PERCENT = 0x14;

    //Luna 3P EMS
    public static final String NEW_LUNA3P_ANTI_AGING_MODE_EMS_CHARACTERISTIC = MODE_CHARACTERISTIC;


    //MOTOR COMMANDS
    public static byte[] buildMotorCommandMotorSpeed(byte speed) {

        // The layout is [0x01, mode, speed], with mode 0x00 here. With SPEED_50_PERCENT the array
        // is 01 00 0A.
        byte[] command = new byte[3];
        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) 0x00;
        command[2] = speed;

        return command;
    }

    /**
     * This uses the same layout with mode byte 0x01: SPEED_75_PERCENT gives 01 01 0F. The speed
     * byte is copied without a range check, so values outside 0x00 to 0x14 pass through as given.
     */
    public static byte[] buildMotorCommandDefaultCleanModeSpeed(byte speed) {

        byte[] command = new byte[3];
        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_CLEAN;
        command[2] = speed;

        return command;
    }

    /**
     * Mode byte 0x03 is used here, so SPEED_20_PERCENT gives 01 03 04.
     */
    public static byte[] buildMotorCommandDefaultAntiAgeModeSpeed(byte speed) {

        byte[] command = new byte[3];
        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_ANTI_AGE;
        command[2] = speed;

        return command;
    }

    public static byte[] buildMotorStopCommand() {
        // The result is two bytes, 01 FF. It has the same leading byte as the speed commands but
        // no speed byte.
        byte[] command = new byte[2];
        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) MOTOR_STOP;
        return command;
    }

    public static byte[] buildMotorDeviceTurnOffCommand() {
        // The result is two bytes, 01 FA.
        byte[] command = new byte[2];
        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) MOTOR_DEVICE_TURN_OFF;

        return command;
    }

    /**
     * Packs four phases as speed/time byte pairs after header 0x02, giving 02 s1 t1 s2 t2 s3 t3 s4
     * t4. The array has ten slots and index 9 is never assigned, so the tenth byte is always 0x00.
     * Every getPhaseN() result is dereferenced, so a null mode or a null phase throws a
     * NullPointerException.
     */
    public static byte[] buildWriteCustomModeCommand(Luna3CustomCleanMode customCleanMode) {

        byte[] command = new byte[10];
        command[0] = (byte) COMMAND_HEADER_CUSTOM_MODE_SAVE;
        command[1] = customCleanMode.getPhase1().getSpeed();
        command[2] = customCleanMode.getPhase1().getTime();
        command[3] = customCleanMode.getPhase2().getSpeed();
        command[4] = customCleanMode.getPhase2().getTime();
        command[5] = customCleanMode.getPhase3().getSpeed();
        command[6] = customCleanMode.getPhase3().getTime();
        command[7] = customCleanMode.getPhase4().getSpeed();
        command[8] = customCleanMode.getPhase4().getTime();

        return command;
    }

    public static byte[] buildWriteCustomModeClearCommand() {
        // The result is the single byte 0xFF, with no phase data.
        byte[] command = new byte[1];
        command[0] = (byte) COMMAND_HEADER_CUSTOM_MODE_CLEAR;
        return command;
    }

    public static byte[] buildStartCustomModeCommand() {

        // The result is the two bytes 01 FB, which are the same bytes that
        // buildStartCustomAntiAgeModeCommand returns.
        byte[] command = new byte[2];
        command[0] = (byte) COMMAND_HEADER_CUSTOM_MODE_START_1;
        command[1] = (byte) COMMAND_HEADER_CUSTOM_MODE_START_2;
        return command;
    }

    //HEAT FRONT Commands
    public static byte[] buildHeatStartCommand() {
        // The result is the single byte 0x01, equal to HEAT_ON; buildHeatOffCommand returns 0x00,
        // equal to HEAT_OFF.
        byte[] command = new byte[1];
        command[0] = (byte) COMMAND_HEADER_HEAT_FRONT_START;
        return command;
    }

    public static byte[] buildHeatOffCommand() {
        byte[] command = new byte[1];
        command[0] = (byte) COMMAND_HEADER_HEAT_OFF;
        return command;
    }

    //MODE COMMANDS
    public static byte[] buildStopModeCommand() {
        // Each mode command is one byte, and its value selects the mode: 0x00 stop, 0x01 default
        // clean, 0x02 custom clean, 0x03 default anti-age and 0x04 custom anti-age.
        byte[] command = new byte[1];
        command[0] = (byte) COMMAND_HEADER_MODE_STOP;
        return command;

    }

    public static byte[] buildStartModeDefaultCleanCommand() {
        byte[] command = new byte[1];
        command[0] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_CLEAN;
        return command;
    }

    public static byte[] buildStartModeCustomCleanCommand() {
        byte[] command = new byte[1];
        command[0] = (byte) COMMAND_HEADER_MODE_START_CUSTOM_CLEAN;
        return command;
    }

    public static byte[] buildStartModeDefaultAntiAgeCommand() {
        byte[] command = new byte[1];
        command[0] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_ANTI_AGE;
        return command;
    }

    public static byte[] buildStartModeCustomAntiAgeCommand() {
        byte[] command = new byte[1];
        command[0] = (byte) COMMAND_HEADER_MODE_START_CUSTOM_ANTI_AGE;
        return command;
    }

    //Custom Anti Aging Mode
    public static byte[] buildWriteCustomModeAntiAgeCommand(Luna3CustomAntiAgeMode customAntiAgeMode) {

        // The result is eleven bytes: header 0x04, then five speed/time pairs in indices 1 to 10.
        // That is one pair more than the clean-mode layout, and every slot is assigned. A null
        // mode or a null phase throws a NullPointerException.
        byte[] command = new byte[11];
        command[0] = (byte) COMMAND_HEADER_CUSTOM_ANTI_AGE_SAVE;
        command[1] = customAntiAgeMode.getPhase1().getSpeed();
        command[2] = customAntiAgeMode.getPhase1().getTime();
        command[3] = customAntiAgeMode.getPhase2().getSpeed();
        command[4] = customAntiAgeMode.getPhase2().getTime();
        command[5] = customAntiAgeMode.getPhase3().getSpeed();
        command[6] = customAntiAgeMode.getPhase3().getTime();
        command[7] = customAntiAgeMode.getPhase4().getSpeed();
        command[8] = customAntiAgeMode.getPhase4().getTime();
        command[9] = customAntiAgeMode.getPhase5().getSpeed();
        command[10] = customAntiAgeMode.getPhase5().getTime();

        return command;
    }

    public static byte[] buildWriteCustomAntiAgeModeClearCommand() {
        // The result is the single byte 0xFF, the same value as the clean-mode clear command.
        byte[] command = new byte[1];
        command[0] = (byte) COMMAND_HEADER_CUSTOM_ANTI_AGE_CLEAR;
        return command;

    }

    public static byte[] buildStartCustomAntiAgeModeCommand() {

        byte[] command = new byte[2];
        command[0] = (byte) COMMAND_HEADER_CUSTOM_ANTI_AGE_MODE_START_1;
        command[1] = (byte) COMMAND_HEADER_CUSTOM_ANTI_AGE_MODE_START_2;

        return command;
    }

    //SERIAL NUMBER Commands
    public static byte[] buildSerialNumberWriteCommand(String serialNumber) {

        Log.d("buildSerialNumber", serialNumber);
        String serialNumberFormatted = serialNumber;
        // Truncating to 14 characters matches the 14 payload bytes after the header in the 15-byte
        // command, at one byte per character. The argument must be non-null, because its length is
        // read.
        if (serialNumber.length() > 14) {
            serialNumberFormatted = serialNumber.substring(0, 14);
        }
        byte[] command = new byte[15];
        command[0] = (byte) COMMAND_HEADER_SAVE_SERIAL_NUMBER;

        // As an example, "AB12" becomes "41423132", then the bytes 41 42 31 32, so the command is
        // FF 41 42 31 32 followed by ten 0x00 bytes. A character below 0x10 yields a single hex
        // digit, which can make the string odd-length, and parseHexBinary then throws
        // IllegalArgumentException.
        String result = asciiToHex(serialNumberFormatted);
        Log.d("RESULT", result + "");
        byte[] hexToByteArray = parseHexBinary(result);

        // index is incremented before use, so payload bytes land at positions 1 to n and index 0
        // keeps the header. A serial shorter than 14 characters leaves the remaining bytes at
        // 0x00.
        int index = 0;
        for (int i = 0; i < hexToByteArray.length; i++) {
            index++;
            command[index] = hexToByteArray[i];
        }

        return command;
    }


    //LUNA 3 Usage Commands
    public static byte[] buildUsageLogClearCommand() {

        byte[] command = new byte[1];
        // The result is the single byte 0xEE.
        command[0] = (byte) COMMAND_HEADER_USAGE_LOG_CLEAR;
        return command;
    }

    //LUNA 3 OTA Commands
    public static byte[] buildOTAEnableCommand() {

        byte[] command = new byte[1];
        // The result is the single byte 0x01, a value that several other builders also use as a
        // header.
        command[0] = (byte) COMMAND_HEADER_OTA_ENABLE;

        return command;
    }

    //LUNA 3 Activate/Deactivate Commands
    public static byte[] buildDeactivateWithChipIdCommand(String chipId) {

        Log.d("buildDeactivate", "chipId " + chipId);

        String chipIdFormatted = chipId;
        // Chip IDs are capped at 16 characters. Unlike serial numbers, they are decoded directly
        // as hex by Utils.hexStringToByteArray instead of one character at a time.
        if (chipId.length() > 16) {
            chipIdFormatted = chipId.substring(0, 16);
        }
        // Header 0x02 marks the identifier as a chip ID. The buffer has the same 15-byte size as
        // the serial-number commands, and any slot the decoded bytes do not reach stays 0x00.
        byte[] command = new byte[15];
        command[0] = (byte) COMMAND_HEADER_DEACTIVATE_CHIP_ID;

        Log.d("buildDeactivate", "" + chipIdFormatted);
        byte[] hexToByteArray = Utils.hexStringToByteArray(chipIdFormatted);

        int index = 0;
        for (int i = 0; i < hexToByteArray.length; i++) {
            index++;
            command[index] = hexToByteArray[i];
            Log.d("buildDeactivate", "add " + i + " " + hexToByteArray[i]);
        }


        // This builds a space-separated list of signed byte values for the debug log and does not
        // change the returned array. Header 0x02 prints as 2, while a byte such as 0xFB would
        // print as -5.
        StringBuilder stringBuilder = new StringBuilder();
        for (byte aCommand : command) {
            stringBuilder.append(aCommand + " ");
        }
        Log.d("buildDeactivate", "Command " + stringBuilder);

        return command;
    }

    /**
     * For the same input, this produces exactly the same bytes as
     * buildDeactivateWithSerialNumberCommand, including header 0x01.
     */
    public static byte[] buildActivateWithSerialNumberCommand(String serialNumber) {

        Log.d("buildDeactivate", "serialNumber " + serialNumber);

        String serialNumberFormatted = serialNumber;
        if (serialNumber.length() > 14) {
            serialNumberFormatted = serialNumber.substring(0, 14);
        }
        byte[] command = new byte[15];
        command[0] = (byte) COMMAND_HEADER_DEACTIVATE_SERIAL_NUMBER;

        String result = asciiToHex(serialNumberFormatted);
        Log.d("buildDeactivate", "Result " + result);
        byte[] hexToByteArray = parseHexBinary(result);

        int index = 0;
        for (int i = 0; i < hexToByteArray.length; i++) {
            index++;
            command[index] = hexToByteArray[i];
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (byte aCommand : command) {
            stringBuilder.append(aCommand + " ");
        }
        Log.d("buildDeactivate", "Command " + stringBuilder);

        return command;
    }

    //DEACTIVATE SERIAL NUMBER
    public static byte[] buildDeactivateWithSerialNumberCommand(String serialNumber) {

        Log.d("buildDeactivate", "serialNumber " + serialNumber);

        // Truncation and character encoding are the same as in buildSerialNumberWriteCommand, but
        // the header is 0x01: "AB12" gives 01 41 42 31 32 followed by ten 0x00 bytes.
        String serialNumberFormatted = serialNumber;
        if (serialNumber.length() > 14) {
            serialNumberFormatted = serialNumber.substring(0, 14);
        }
        byte[] command = new byte[15];
        command[0] = (byte) COMMAND_HEADER_DEACTIVATE_SERIAL_NUMBER;

        String result = asciiToHex(serialNumberFormatted);
        Log.d("buildDeactivate", "Result " + result);
        byte[] hexToByteArray = parseHexBinary(result);

        int index = 0;
        for (int i = 0; i < hexToByteArray.length; i++) {
            index++;
            command[index] = hexToByteArray[i];
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (byte aCommand : command) {
            stringBuilder.append(aCommand + " ");
        }
        Log.d("buildDeactivate", "Command " + stringBuilder);

        return command;
    }

    /**
     * For the same input, this produces the same bytes as buildDeactivateWithChipIdCommand,
     * including header 0x02.
     */
    public static byte[] buildActivateWithChipIdCommand(String chipId) {

        Log.d("buildDeactivate", "chipId " + chipId);

        String chipIdFormatted = chipId;
        if (chipId.length() > 16) {
            chipIdFormatted = chipId.substring(0, 16);
        }
        byte[] command = new byte[15];
        command[0] = (byte) COMMAND_HEADER_DEACTIVATE_CHIP_ID;

        Log.d("buildDeactivate", "" + chipIdFormatted);
        byte[] hexToByteArray = Utils.hexStringToByteArray(chipIdFormatted);

        int index = 0;
        for (int i = 0; i < hexToByteArray.length; i++) {
            index++;
            command[index] = hexToByteArray[i];
            Log.d("buildDeactivate", "add " + i + " " + hexToByteArray[i]);
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (byte aCommand : command) {
            stringBuilder.append(aCommand + " ");
        }
        Log.d("buildDeactivate", "Command " + stringBuilder);

        return command;
    }

    //LUNA 3 WAKE UP
    public static byte[] buildWakeUpEnableCommand(boolean enable) {
        Log.d("buildWakeUp", "enable " + enable);

        // The result is one byte: 1 when enable is true and 0 otherwise.
        byte[] command = new byte[1];
        if (enable) {
            command[0] = (byte) WAKE_UP_ENABLE;
        } else {
            command[0] = (byte) WAKE_UP_DISABLE;
        }

        return command;
    }

    /**
     * Decodes each pair of hex digits, in either case, into one byte, so the output is half the
     * input length. An odd length or any non-hex character throws IllegalArgumentException, and no
     * partial array is returned.
     */
    public static byte[] parseHexBinary(String s) {
        final int len = s.length();

        // "111" is not a valid hex encoding.
        if (len % 2 != 0) {
            throw new IllegalArgumentException("hexBinary needs to be even-length: " + s);
        }

        byte[] out = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            int h = hexToBin(s.charAt(i));
            int l = hexToBin(s.charAt(i + 1));
            if (h == -1 || l == -1) {
                throw new IllegalArgumentException("contains illegal character for hexBinary: " + s);
            }

            // h is the high nibble. For "A0" the value is 10 * 16 + 0 = 160, which the byte cast
            // wraps to -96; for "1F" it is 1 * 16 + 15 = 31.
            out[i / 2] = (byte) (h * 16 + l);
        }

        return out;
    }

    /**
     * Concatenates each character's code in lowercase hex with no zero padding, so 'A' (65) gives
     * "41" and "AB" gives "4142". A tab (code 9) gives the single digit "9", which is what can
     * leave the result odd-length.
     */
    private static String asciiToHex(String serialNumber) {
        char[] charArray = serialNumber.toCharArray();
        StringBuilder str = new StringBuilder();
        byte[] command = new byte[15];
        command[0] = (byte) COMMAND_HEADER_SAVE_SERIAL_NUMBER;
        int index = 1;
        for (char arg : charArray) {
            str.append(Integer.toHexString(arg));
            Integer.toHexString(arg);
            Log.d("CHAR", Integer.toHexString(arg) + " : " + command[index]);
            index++;
        }
        return str.toString();
    }

    /**
     * Maps one hex digit of either case to 0 to 15, and anything else to -1, which parseHexBinary
     * treats as an error. For example, 'c' gives 12 and 'g' gives -1.
     */
    private static int hexToBin(char ch) {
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


}
