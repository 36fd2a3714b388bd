/*
 * Collects the Bluetooth LE service and characteristic UUID strings, advertised device names and
 * byte-level command encoders for several device families (UFO, UFO2, Luna 3 variants, Bear,
 * FOFO), and classifies a device by its advertised name. Callers take a UUID string from the
 * fields, build a payload with one of the static builders, and send it to the matching
 * characteristic. Each builder allocates a fresh zero-filled array, so any byte it does not set
 * goes out as 0x00. The serial-number builders chain asciiToHex into parseHexBinary to turn text
 * into raw bytes. The only shared mutable state is the non-final OTA MAC strings and the OTAList
 * filled from them when the class loads.
 */
package com.dorrefen.bleforeo.ble.device.ufo;

import android.text.TextUtils;
import android.util.Log;

import com.dorrefen.bleforeo.ble.device.luna3.model.Luna3CustomAntiAgeMode;
import com.dorrefen.bleforeo.ble.device.luna3.model.Luna3CustomCleanMode;
import com.dorrefen.bleforeo.utils.HexUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.bleforeo.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member except StringToInt is static, so the class is used without creating instances.
 */
public class UFODeviceConstants {

    // ufo
    public static final String uuid_service = "0000fff0-0000-1000-8000-00805f9b34fb";
    /**
     * The UUID strings in this block end in the Bluetooth base UUID suffix, so each one is a
     * 16-bit identifier widened to 128 bits. MOTOR_CHARACTERISTIC holds the same text as
     * SETTING_CHARACTERISTIC_BEAR_LATEST, so both names reach one characteristic.
     */
    public static final String MOTOR_CHARACTERISTIC = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String PTC_TEMPERATURE_CHARACTERISTIC = "00000a01-0000-1000-8000-00805f9b34fb";
    public static final String BATTERY_CHARACTERISTIC = "00000a00-0000-1000-8000-00805f9b34fb";

    /**
     * Holds the same text as CHANGE_A_B_CHARACTERISTIC, so both names refer to one characteristic.
     */
    public static final String OTA_CHARACTERISTIC = "00000a08-0000-1000-8000-00805f9b34fb";
    public static final String LED_POWER_CHARACTERISTIC = "00000a09-0000-1000-8000-00805f9b34fb";
    public static final String PTC_TEMPERATURE_CONTROL_CHARACTERISTIC = "00000a0a-0000-1000-8000-00805f9b34fb";
    public static final String PTC_CONTROL_CHARACTERISTIC = "00000a0b-0000-1000-8000-00805f9b34fb";
    public static final String LED_CONTROL_CHARACTERISTIC = "00000a0c-0000-1000-8000-00805f9b34fb";
    public static final String WAKE_UP_CHARACTERISTIC = "00000a0d-0000-1000-8000-00805f9b34fb";
    public static final String ACTIVATE_CHARACTERISTIC = "00000a0e-0000-1000-8000-00805f9b34fb";
    public static final String DEACTIVATE_CHARACTERISTIC = "00000a0f-0000-1000-8000-00805f9b34fb";
    public static final String REMOTECONTROL_CHARACTERISTIC = "00000a11-0000-1000-8000-00805f9b34fb";

    /**
     * Holds the same text as REMOTE_CONTROL_CHARACTERISTIC_LUNA3P_LATEST.
     */
    public static final String SECURITYACCESS_CHARACTERISTIC = "00000a10-0000-1000-8000-00805f9b34fb";
    /**
     * Differs from PTC_TEMPERATURE_CONTROL_CHARACTERISTIC only in letter case. UUID.fromString
     * parses both to the same UUID, while String.equals treats them as different.
     */
    public static final String FIND_DEVICE_CHARACTERISTIC = "00000A0A-0000-1000-8000-00805f9b34fb";

    public static final String SERIAL_NUMBER_CHARACTERISTIC = "00000a05-0000-1000-8000-00805f9b34fb";
    public static final String USER_RECORD_CHARACTERISTIC = "00000a04-0000-1000-8000-00805f9b34fb";

    public static final String CHANGE_A_B_CHARACTERISTIC = "00000a08-0000-1000-8000-00805f9b34fb";

    /**
     * Slot 1 uses the fff2 short id, which it shares with
     * REMOTE_CONTROL_CHARACTERISTIC_BEAR_LATEST and SETTING_MOTOR_CHARACTERISTIC. Slots 2 to 8 run
     * consecutively from 0b00 to 0b06.
     */
    public static final String CUSTOM_MODE_1_CHARACTERISTIC = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String CUSTOM_MODE_2_CHARACTERISTIC = "00000b00-0000-1000-8000-00805f9b34fb";
    public static final String CUSTOM_MODE_3_CHARACTERISTIC = "00000b01-0000-1000-8000-00805f9b34fb";
    public static final String CUSTOM_MODE_4_CHARACTERISTIC = "00000b02-0000-1000-8000-00805f9b34fb";
    public static final String CUSTOM_MODE_5_CHARACTERISTIC = "00000b03-0000-1000-8000-00805f9b34fb";
    public static final String CUSTOM_MODE_6_CHARACTERISTIC = "00000b04-0000-1000-8000-00805f9b34fb";
    public static final String CUSTOM_MODE_7_CHARACTERISTIC = "00000b05-0000-1000-8000-00805f9b34fb";
    public static final String CUSTOM_MODE_8_CHARACTERISTIC = "00000b06-0000-1000-8000-00805f9b34fb";

    public static final String CHIP_ID_CHARACTERISTIC = "00000a07-0000-1000-8000-00805f9b34fb";
    public static final String MAC_ADDRESS_CHARACTERISTIC = "00000a06-0000-1000-8000-00805f9b34fb";

    /**
     * Standard Bluetooth Battery Service (0x180F) and its Battery Level characteristic (0x2A19),
     * as opposed to the vendor BATTERY_CHARACTERISTIC above.
     */
    public static final String uuid_service_device_battery = "0000180f-0000-1000-8000-00805f9b34fb";
    public static final String BATTERY_PERCENTAGE_CHARACTERISTIC = "00002a19-0000-1000-8000-00805f9b34fb";

    /**
     * Standard Device Information Service (0x180A) and its string and ID characteristics.
     * IEEE_RCDL_CHARACTERISTIC holds the same text as IEEE_CHARACTERISTIC further down.
     */
    public static final String uuid_service_device_info = "0000180a-0000-1000-8000-00805f9b34fb";
    public static final String MANUFACTURER_NAME_CHARACTERISTIC = "00002a29-0000-1000-8000-00805f9b34fb";
    public static final String MODEL_NUMBER_CHARACTERISTIC = "00002a24-0000-1000-8000-00805f9b34fb";
    public static final String HARDWARE_REVISION_CHARACTERISTIC = "00002a27-0000-1000-8000-00805f9b34fb";
    public static final String FIRMWARE_REVISION_CHARACTERISTIC = "00002a26-0000-1000-8000-00805f9b34fb";
    public static final String SOFTWARE_REVISION_CHARACTERISTIC = "00002a28-0000-1000-8000-00805f9b34fb";
    public static final String SYSTEM_ID_CHARACTERISTIC = "00002a23-0000-1000-8000-00805f9b34fb";
    public static final String PNP_ID_CHARACTERISTIC = "00002a50-0000-1000-8000-00805f9b34fb";
    public static final String IEEE_RCDL_CHARACTERISTIC = "00002a2a-0000-1000-8000-00805f9b34fb";

    /**
     * Vendor characteristics fff3 and fff4 in the fff0 range, next to the fff1 motor and fff2
     * custom-mode characteristics.
     */
    public static final String MODE_CHARACTERISTIC = "0000fff3-0000-1000-8000-00805f9b34fb";
    public static final String CUSTOM_MODE_CHARACTERISTIC_UFO2 = "0000fff4-0000-1000-8000-00805f9b34fb";


    /**
     * The UFO2 variants of LED power, PTC temperature control and LED control sit at 0a13 to 0a15
     * instead of the 0a09, 0a0a and 0a0c used above.
     */
    public static final String LED_POWER_CONTROL_CONTROL_CHARACTERISTIC_UFO2 = "00000a15-0000-1000-8000-00805f9b34fb";
    public static final String PTC_TEMPERATURE_CONTROL_CHARACTERISTIC_UFO2 = "00000a13-0000-1000-8000-00805f9b34fb";
    public static final String LED_CONTROL_CHARACTERISTIC_UFO2 = "00000a14-0000-1000-8000-00805f9b34fb";


    //luna3
    public static final String REMOTE_CONTROL_CHARACTERISTIC_LUNA3P_LATEST = "00000a10-0000-1000-8000-00805f9b34fb";
    //bear
    public static final String SETTING_CHARACTERISTIC_BEAR_LATEST = "0000fff1-0000-1000-8000-00805f9b34fb";
    /**
     * Holds the same text as SETTING_MOTOR_CHARACTERISTIC and CUSTOM_MODE_1_CHARACTERISTIC.
     */
    public static final String REMOTE_CONTROL_CHARACTERISTIC_BEAR_LATEST = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String CHIP_ID_CHARACTERISTIC_BEAR_LATEST = "00000a03-0000-1000-8000-00805f9b34fb";
    public static final String SERIAL_NUMBER_CHARACTERISTIC_BEAR_LATEST = "00000a02-0000-1000-8000-00805f9b34fb";
    public static final String SETTING_MOTOR_CHARACTERISTIC = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String WAKE_UP_CHARACTERISTIC_BEAR_LATEST = "00000a30-0000-1000-8000-00805f9b34fb";
    public static final String ACTIVATE_CHARACTERISTIC_BEAR_LATEST = "00000a20-0000-1000-8000-00805f9b34fb";

    //BEAR latest soft revision
    public static final String BEAR_LATEST_SOFT_REVISION = "BEAR F.REV.F";


    /**
     * Standard Generic Access Device Name characteristic (0x2A00).
     */
    public static final String DEVICE_NAME_CHARACTERISTIC = "00002a00-0000-1000-8000-00805f9b34fb";

    public static final String IEEE_CHARACTERISTIC = "00002a2a-0000-1000-8000-00805f9b34fb";

    /**
     * The advertised names below are compared case-insensitively by the is...Type methods, so
     * "luna 3" matches as well.
     */
    public static final String NAME_ADVERTISING_LUNA3 = "LUNA 3";

    public static final String NAME_ADVERTISING_LUNA3_PLUS = "LUNA3 PLUS";

    public static final String NAME_ADVERTISING_BEAR = "BEAR";

    public static final String NAME_ADVERTISING = "UFO";
    public static final String NAME_ADVERTISING_MINI = "UFO MINI";

    /**
     * isBearMiNiType accepts both spellings, with underscore and with space.
     */
    public static final String NAME_ADVERTISING_BEAR_MINI = "BEAR_MINI";
    public static final String NAME_ADVERTISING_BEAR_MINI_SPACE = "BEAR MINI";

    public static final String NAME_ADVERTISING_UFO2 = "UFO2";
    public static final String NAME_ADVERTISING_MINI2 = "UFOMINI2";

    public static final String NAME_ADVERTISING_LUNA_PLAYSMART2 = "LUNA PLAYSMART2";

    public static final String NAME_ADVERTISING_LUNA_MINI3 = "LUNA MINI3";


    public static final String NAME_ADVERTISING_FOFO = "FOFO";

    // OAD
    public static final String OAD_SERVICES = "f000ffc0-0451-4000-b000-000000000000";
    /**
     * The OAD UUIDs use their own base instead of the Bluetooth base suffix, so they cannot be
     * written as 16-bit short ids.
     */
    public static final String OAD_IDENTIFY_CHARACTERISTIC = "f000ffc1-0451-4000-b000-000000000000";
    public static final String OAD_BLOCK_CHARACTERISTIC = "f000ffc2-0451-4000-b000-000000000000";

    //OTA:
    public static String LUNA3_OTA_MAC = "01:D0:AD:0A:D0:AD";// Luna 3
    /**
     * These MAC fields are public and not final. OTAList copies their values when the class loads,
     * so assigning a new value later does not change the list.
     */
    public static String LUNA3_PLUS_OTA_MAC = "02:D0:AD:0A:D0:AD";// Luna 3 Plus
    public static String LUNA_MINI3_OTA_MAC = "03:D0:AD:0A:D0:AD";// Luna Mini 3
    public static String BEAR_OTA_MAC = "06:D0:AD:0A:D0:AD";// Bear
    public static String BEAR_MINI_OTA_MAC = "07:D0:AD:0A:D0:AD";// Bear mini



    /**
     * Custom-mode opcodes go in byte 0 of the 12-byte frames built by buildCustomModeReadCommand,
     * buildCustomModeClear and buildCustomModeClearufo2.
     */
    public static final byte CUSTOM_MODE_READ = (byte) 0xFF;
    public static final byte CUSTOM_MODE_CLEAR = (byte) 0xFC;

    public static final byte CUSTOM_MODE_CLEAR_UFO2 = (byte) 0xFD;


    /**
     * Slot identifiers 1 to 8, matching the eight CUSTOM_MODE_n characteristics in count.
     */
    public static final byte SLOT_1 = 0x01;
    public static final byte SLOT_2 = 0x02;
    public static final byte SLOT_3 = 0x03;
    public static final byte SLOT_4 = 0x04;
    public static final byte SLOT_5 = 0x05;
    public static final byte SLOT_6 = 0x06;
    public static final byte SLOT_7 = 0x07;
    public static final byte SLOT_8 = 0x08;



    /**
     * Colour ids are sent as the single byte built by buildLEDControlCommand.
     */
    public static final byte COLOR_WHITE = 0x01;
    public static final byte COLOR_RED = 0x02;
    public static final byte COLOR_GREEN = 0x03;
    public static final byte COLOR_BLUE = 0x04;
    public static final byte COLOR_RED_GREEN = 0x05;
    public static final byte COLOR_RED_BLUE = 0x06;
    public static final byte COLOR_BLUE_GREEN = 0x07;
    public static final byte COLOR_OFF = 0x08;

    /**
     * Temperature codes that buildWritePTCHotCommand, buildWritePTCCoolCommand and
     * buildWritePTCOffCommand put in byte 2.
     */
    public static final byte TEMPERATURE_HOT = 0x01;
    public static final byte TEMPERATURE_COLD = 0x02;
    public static final byte TEMPERATURE_OFF = 0x03;

    /**
     * Each step of one in the value moves to the next 5 percent name: 0x0A (10) is named 50
     * percent and 0x14 (20) is named 100 percent.
     */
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


    /**
     * Motor headers. 0x01 starts most motor and PTC frames, and buildMotorCommandMotorNoSpeed
     * picks 0x02 when direction is true.
     */
    private static final int COMMAND_HEADER_MOTOR_1 = 0x01;
    private static final int COMMAND_HEADER_MOTOR_2 = 0x02;


    /**
     * The custom clean start and custom anti-age start pairs have equal values, so
     * buildStartCustomModeCommand and buildStartCustomAntiAgeModeCommand produce identical bytes.
     */
    private static final int COMMAND_HEADER_CUSTOM_MODE_START_1 = 0x01;
    private static final int COMMAND_HEADER_CUSTOM_MODE_START_2 = 0xFB;

    private static final int COMMAND_HEADER_CUSTOM_ANTI_AGE_MODE_START_1 = 0x01;
    private static final int COMMAND_HEADER_CUSTOM_ANTI_AGE_MODE_START_2 = 0xFB;

    /**
     * Single-byte save and clear opcodes. Both clear opcodes are 0xFF, the same value as the
     * serial-number save header.
     */
    private static final int COMMAND_HEADER_CUSTOM_MODE_SAVE = 0x02;
    private static final int COMMAND_HEADER_CUSTOM_MODE_CLEAR = 0xFF;

    private static final int COMMAND_HEADER_CUSTOM_ANTI_AGE_SAVE = 0x04;
    private static final int COMMAND_HEADER_CUSTOM_ANTI_AGE_CLEAR = 0xFF;

    /**
     * Mode headers for the Luna-style commands. 0x00 also serves as the filler byte in the
     * three-byte motor and Luna 3 Plus frames, and 0x01 to 0x04 appear as both byte 0 and byte 1.
     */
    private static final int COMMAND_HEADER_MODE_STOP = 0x00;
    private static final int COMMAND_HEADER_MODE_START_DEFAULT_CLEAN = 0x01;
    private static final int COMMAND_HEADER_MODE_START_CUSTOM_CLEAN = 0x02;
    private static final int COMMAND_HEADER_MODE_START_DEFAULT_ANTI_AGE = 0x03;
    private static final int COMMAND_HEADER_MODE_START_CUSTOM_ANTI_AGE = 0x04;
    private static final int COMMAND_HEADER_START_TEMPERATURE = 0xEF;

    private static final int COMMAND_HEADER_RESET_CUSTOM_MODE = 0x03;
    /**
     * 0xEE is byte 0 of both buildCounterModeClearCommand (8 bytes) and
     * buildUserRecordClearCommand (1 byte).
     */
    private static final int COMMAND_HEADER_MODE_COUNTER_CLEAR = 0xEE;
    private static final int COMMAND_HEADER_SAVE_SERIAL_NUMBER = 0xFF;

    /**
     * The serial-number deactivate and activate headers are both 0x01, so
     * buildDeactivateWithSerialNumberCommand and buildOnePrefixesActivateWithSerialNumberCommand
     * produce the same bytes for the same input.
     */
    private static final int COMMAND_HEADER_DEACTIVATE_SERIAL_NUMBER = 0x01;
    private static final int COMMAND_HEADER_DEACTIVATE_CHIP_ID = 0x02;
    private static final int COMMAND_HEADER_FORM_ACTIVATE_SERIAL_NUMBER = 0x01;

    /**
     * Hex-text state markers. MOTOR_STATE_OFF equals TEMPERATURE_STATE_OFF and MOTOR_STATE_ON
     * equals TEMPERATURE_STATE_ON, so comparing against one also matches the other.
     */
    public static final String MOTOR_STATE_ON = "6F6E00";
    public static final String MOTOR_STATE_OFF = "6F6666";
    public static final String TEMPERATURE_STATE_OFF = "6F6666";
    public static final String TEMPERATURE_STATE_ON = "6F6E00";

    /**
     * Tags that come before the heating value (byte 0) and the cooling value (byte 2) in
     * buildPTCTemperatureControlCommand.
     */
    private static final byte TEMPERATURE_HIGHEST_HOT = 0x01;
    private static final byte TEMPERATURE_LOWEST_COLD = 0x02;


    /**
     * Speed levels 0 to 10, the range getMotorSpeed clamps to.
     */
    public static final int SPEED_0 = 0;
    public static final int SPEED_1 = 1;
    public static final int SPEED_2 = 2;
    public static final int SPEED_3 = 3;
    public static final int SPEED_4 = 4;
    public static final int SPEED_5 = 5;
    public static final int SPEED_6 = 6;
    public static final int SPEED_7 = 7;
    public static final int SPEED_8 = 8;
    public static final int SPEED_9 = 9;
    public static final int SPEED_10 = 10;


    private static final int COMMAND_Deactivate = 0x00;
    private static final int COMMAND_Activate = 0x01;


    /**
     * Heating and cooling bounds. buildPTCTemperatureControlCommand snaps its inputs to these end
     * points with literal numbers rather than reading the fields.
     */
    public static final short TEMPERATURE_HEATING_MAX = 50;
    public static final short TEMPERATURE_HEATING_MIN = 40;

    public static final short TEMPERATURE_COOLING_MAX = 15;
    public static final short TEMPERATURE_COOLING_MIN = 4;

    /**
     * MODE_STOP (0xFF) and MODE_DEVICE_TURN_OFF (0xFA) are byte 1 of buildMotorStopCommand and
     * buildMotorDeviceTurnOffCommand. MODE_CONTINUOUS and MODE_1 share 0x01.
     */
    public static final int MODE_STOP = 0xFF;
    public static final int MODE_CONTINUOUS = 0x01;
    public static final int MODE_1 = 0x01;
    public static final int MODE_2 = 0x02;
    public static final int MODE_3 = 0x03;
    public static final int MODE_4 = 0x04;
    public static final int MODE_5 = 0x05;
    public static final int MODE_6 = 0x06;
    public static final int MODE_7 = 0x07;
    public static final int MODE_8 = 0x08;
    public static final int MODE_DEVICE_TURN_OFF = 0xFA;

    /**
     * Motor mode values. Default clean is 0x01 here, while the Luna 3 Plus value below is 0x02.
     */
    public static final int MOTOR_1 = 0x01;
    public static final int MOTOR_MODE_MOTOR = 0x00;
    public static final int MOTOR_MODE_DEFAULT_CLEAN = 0x01;
    public static final int MOTOR_MODE_DEFAULT_ANTI_AGE = 0x03;



    public static final int MOTOR_MODE_DEFAULT_CLEAN_LUNA3_PLUS = 0x02;
    public static final int HeatOff = 0x01;

    public static final int HeatON = 0x02;


    private static final int TEMPERATURE = 0x02;

    /**
     * Channel ids that come before each colour value in buildLightPowerCommand, and that
     * buildUfo2LedPowerData repeats as literals 0x01 to 0x03.
     */
    private static final int SET_RED_LIGHT = 0x01;

    private static final int SET_GREEN_LIGHT = 0x02;

    private static final int SET_BLUE_LIGHT = 0x03;


    /**
     * Also byte 0 of buildIdentify, followed there by 0x00.
     */
    public static final int CHANGE_A_B = 0x01;
    /**
     * Besides the wake-up byte, these values form the enable flag in byte 0 of the FOFO activation
     * frame, and WAKE_UP_ENABLE fills byte 0 of the two-prefix activation frame.
     */
    private static final int WAKE_UP_DISABLE = 0x00;
    private static final int WAKE_UP_ENABLE = 0x01;
    private static final int COMMAND_HEADER_OTA_ENABLE = 0x01;

    private static final int USER_RECORED_CLEAR_COMMAND = 0xEE;



    /**
     * Builds the motor command motor mode speed.
     *
     * @param motor the motor
     * @param mode  the mode
     * @param speed the speed
     * @return the byte []
     */
    public static byte[] buildMotorCommandMotorModeSpeed(int motor, int mode, int speed) {


        // Three-byte frame of header 0x01, mode and speed. Mode and speed are cut to their low 8
        // bits, so a speed of 0x114 goes out as 0x14.
        byte[] command = new byte[3];
        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) mode;
        command[2] = (byte) speed;

        return command;
    }

    public static byte[] buildMotorStopCommand() {

        // Two-byte frame [0x01, 0xFF], with no speed byte.
        byte[] command = new byte[2];
        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) MODE_STOP;

        return command;
    }

    public static byte[] buildMotorDeviceTurnOffCommand() {

        // Two-byte frame [0x01, 0xFA]. buildWriteDeviceStopCommand sends the same two bytes plus a
        // trailing 0x00.
        byte[] command = new byte[2];
        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) MODE_DEVICE_TURN_OFF;

        return command;
    }

    public static byte[] buildCustomModeForNewVersion(byte custom, UFOCustomMode pattern) {

        // Byte 0 is the caller's slot or opcode, then three stages of four bytes each (time, PTC
        // temperature, colour, speed) at offsets 1, 5 and 9. All three sets must be non-null or
        // the getter chain throws NullPointerException.
        byte[] command = new byte[13];
        command[0] = custom;

        command[1] = pattern.getSet1().getTime();
        command[2] = pattern.getSet1().getPtcTemperature();
        command[3] = pattern.getSet1().getColor();
        command[4] = pattern.getSet1().getSpeed();

        command[5] = pattern.getSet2().getTime();
        command[6] = pattern.getSet2().getPtcTemperature();
        command[7] = pattern.getSet2().getColor();
        command[8] = pattern.getSet2().getSpeed();

        command[9] = pattern.getSet3().getTime();
        command[10] = pattern.getSet3().getPtcTemperature();
        command[11] = pattern.getSet3().getColor();
        command[12] = pattern.getSet3().getSpeed();

        return command;
    }



    public static byte[] buildCustomMode(UFOCustomMode pattern) {

        // Same stage layout as buildCustomModeForNewVersion without the leading byte, so the
        // stages start at offsets 0, 4 and 8 and the frame is 12 bytes.
        byte[] command = new byte[12];

        command[0] = pattern.getSet1().getTime();
        command[1] = pattern.getSet1().getPtcTemperature();
        command[2] = pattern.getSet1().getColor();
        command[3] = pattern.getSet1().getSpeed();

        command[4] = pattern.getSet2().getTime();
        command[5] = pattern.getSet2().getPtcTemperature();
        command[6] = pattern.getSet2().getColor();
        command[7] = pattern.getSet2().getSpeed();

        command[8] = pattern.getSet3().getTime();
        command[9] = pattern.getSet3().getPtcTemperature();
        command[10] = pattern.getSet3().getColor();
        command[11] = pattern.getSet3().getSpeed();

        return command;
    }


    public static byte[] buildUfo2LedPowerData(int[] color) {

        // Only bytes 0 to 5 are filled, as channel id and value pairs; the other 13 bytes stay
        // zero.
        byte[] command = new byte[19];

        // Scales 0..255 to 0..100 and truncates toward zero: 128 gives 12800 / 255 = 50.19, stored
        // as 50, and 255 gives 100. The array needs at least three elements.
        int brightness1 = (int) ((100.00f * color[0]) / 255.00f);

        int brightness2 = (int) ((100.00f * color[1]) /  255.00f);

        int brightness3 = (int) ((100.00f * color[2]) /  255.00f);

        command[0] = 0x01;
        command[1] = (byte) brightness1;
        command[2] = 0x02;
        command[3] = (byte) brightness2;
        command[4] = 0x03;
        command[5] = (byte) brightness3;

        return command;
    }


    public static byte[] buildCustomModeUfo2(UFO2CustomMode pattern, byte mode) {

        // Byte 0 is the mode, then up to three stages of six bytes (time, PTC temperature, three
        // colour bytes, speed) at offsets 1, 7 and 13. A null stage leaves its six bytes zero, so
        // the frame stays 19 bytes.
        byte[] command = new byte[19];
        command[0] = mode;
        if (pattern.getSet1() != null) {
            // Each stage's colour string is split by HexUtil.convertStrToArray. Each of the first
            // three parts must parse as a decimal int, and byte [0] of HexUtil.toByteArray for
            // that int goes into the frame.
            String[] data = HexUtil.convertStrToArray(pattern.getSet1().getStageColorRgb());
            command[1] = pattern.getSet1().getTime();
            command[2] = pattern.getSet1().getPtcTemperature();
            command[3] = HexUtil.toByteArray(Integer.parseInt(data[0]))[0];
            command[4] = HexUtil.toByteArray(Integer.parseInt(data[1]))[0];
            command[5] = HexUtil.toByteArray(Integer.parseInt(data[2]))[0];
            command[6] = pattern.getSet1().getSpeed();
        }

        if (pattern.getSet2() != null) {
            String[] data = HexUtil.convertStrToArray(pattern.getSet2().getStageColorRgb());
            command[7] = pattern.getSet2().getTime();
            command[8] = pattern.getSet2().getPtcTemperature();
            command[9] = HexUtil.toByteArray(Integer.parseInt(data[0]))[0];
            command[10] = HexUtil.toByteArray(Integer.parseInt(data[1]))[0];
            command[11] = HexUtil.toByteArray(Integer.parseInt(data[2]))[0];
            command[12] = pattern.getSet2().getSpeed();
        }

        if (pattern.getSet3() != null) {
            String[] data2 = HexUtil.convertStrToArray(pattern.getSet3().getStageColorRgb());
            command[13] = pattern.getSet3().getTime();
            command[14] = pattern.getSet3().getPtcTemperature();
            command[15] = HexUtil.toByteArray(Integer.parseInt(data2[0]))[0];
            command[16] = HexUtil.toByteArray(Integer.parseInt(data2[1]))[0];
            command[17] = HexUtil.toByteArray(Integer.parseInt(data2[2]))[0];
            command[18] = pattern.getSet3().getSpeed();
        }


        return command;
    }


    public static String arrToString(String[] data) {

        StringBuffer stringBuffer = new StringBuffer();
        String temp = null;

        for (int i = 0; i < data.length; i++) {
            temp = data[i];

        }

        return stringBuffer.append(Integer.toHexString(Integer.parseInt(temp))).toString();

    }

    /**
     * Parses each element as a decimal int in order. A non-numeric element throws
     * NumberFormatException, and an empty array gives an empty result.
     */
    public int[] StringToInt(String[] StringArray) {

        int[] IntegerArray = new int[StringArray.length];

        for (int i = 0; i < StringArray.length; i++) {
            IntegerArray[i] = Integer.parseInt(StringArray[i]);
        }
        return IntegerArray;
    }


    public static byte[] buildCustomModeReadCommand() {

        // A 12-byte frame with only the 0xFF read opcode set and the rest zero.
        byte[] command = new byte[12];

        command[0] = CUSTOM_MODE_READ;

        return command;
    }

    public static byte[] buildCustomModeClear() {

        // A 12-byte frame with opcode 0xFC in byte 0 and zeros after.
        byte[] command = new byte[12];

        command[0] = CUSTOM_MODE_CLEAR;

        return command;
    }

    public static byte[] buildCustomModeClearForNewVersion(byte header) {

        // Like buildCustomModeClear, but byte 1 carries the caller's header (for example a slot
        // id) after the 0xFC opcode.
        byte[] command = new byte[12];

        command[0] = CUSTOM_MODE_CLEAR;
        command[1] = header;

        return command;
    }


    public static byte[] buildCustomModeClearufo2() {

        // The UFO2 clear uses opcode 0xFD instead of 0xFC, in the same 12-byte zero-padded frame.
        byte[] command = new byte[12];

        command[0] = CUSTOM_MODE_CLEAR_UFO2;

        return command;
    }

    public static byte[] buildCustomModeStart() {

        // Ten bytes that begin with 0x01, 0xFB. These are the same two leading bytes as
        // buildStartCustomModeCommand, followed by eight zero bytes.
        byte[] command = new byte[10];

        command[0] = 0x01;
        command[1] = (byte) 0xFB;

        return command;
    }

    public static byte[] buildPlaySlotCommand(byte command) {

        // Wraps the caller's byte unchanged as a one-byte payload.
        byte[] commands = new byte[1];

        commands[0] = command;

        return commands;
    }

    public static byte[] buildCounterModeClearCommand() {

        // Eight-byte frame with 0xEE in byte 0. buildUserRecordClearCommand sends the same opcode
        // alone.
        byte[] command = new byte[8];

        command[0] = (byte) COMMAND_HEADER_MODE_COUNTER_CLEAR;

        return command;
    }

    public static byte[] buildPTCTemperatureControlCommand(int cooling, int heating) {

        // Cooling snaps to one of two values: 15 or more becomes 15, anything else becomes 4. For
        // example 10 gives 4 and 20 gives 15. The second test sees the updated value, so 15 stays
        // 15.
        if (cooling >= 15) {
            cooling = 15;
        }

        if (cooling < 15) {
            cooling = 4;
        }

        // Heating snaps the same way around 45: 45 or more becomes 50 and below 45 becomes 40. For
        // example 44 gives 40 and 45 gives 50.
        if (heating >= 45) {
            heating = 50;
        }

        if (heating < 45) {
            heating = 40;
        }

        Log.d("buildTempeSetCommand", "TEMPERATURE_HIGHEST_HOT:" + (int) TEMPERATURE_HIGHEST_HOT);
        Log.d("buildTempeSetCommand", "TEMPERATURE_LOWEST_COLD:" + (int) TEMPERATURE_LOWEST_COLD);
        // Layout is [0x01, heating, 0x02, cooling]; with inputs cooling 10 and heating 47 this
        // gives [1, 50, 2, 4].
        byte[] command = new byte[4];
        command[0] = TEMPERATURE_HIGHEST_HOT;
        command[1] = (byte) heating;
        command[2] = TEMPERATURE_LOWEST_COLD;
        command[3] = (byte) cooling;


        String log = "";

        // Builds a dash-separated string of the signed byte values for the debug log only; the
        // returned command does not depend on it.
        for (int i = 0; i < command.length; i++) {
            log += ("-" + command[i]);
        }
        Log.d("buildTempeSetCommand", "" + log);
        return command;
    }

    public static byte[] buildWritePTCHotCommand() {

        // Header pair 0x01, 0x02 followed by the temperature code, here 0x01.
        byte[] command = new byte[3];

        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) COMMAND_HEADER_MOTOR_2;
        command[2] = TEMPERATURE_HOT;

        return command;
    }

    public static byte[] buildWritePTCCoolCommand() {

        // Same header pair, with cold code 0x02.
        byte[] command = new byte[3];

        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) COMMAND_HEADER_MOTOR_2;
        command[2] = TEMPERATURE_COLD;

        return command;
    }

    public static byte[] buildWritePTCOffCommand() {

        // Same header pair, with off code 0x03.
        byte[] command = new byte[3];

        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) COMMAND_HEADER_MOTOR_2;
        command[2] = TEMPERATURE_OFF;

        return command;
    }

    public static byte[] buildWritePTCStopCommand() {

        // Three bytes [0x01, 0xFF, 0x00]. The 0xFF is MODE_STOP written as a literal, and byte 2
        // is left zero.
        byte[] command = new byte[3];

        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) 0xFF;

        return command;
    }

    public static byte[] buildWriteDeviceStopCommand() {

        // Three bytes [0x01, 0xFA, 0x00]. The 0xFA equals MODE_DEVICE_TURN_OFF.
        byte[] command = new byte[3];

        command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        command[1] = (byte) 0xFA;

        return command;
    }


    public static byte[] buildSerialNumberWriteCommand(String serialNumber) {

        Log.d("buildSerialNumber", serialNumber);

        // Header 0xFF, then one byte per serial character from index 1. The serial must be at most
        // 14 characters, because this method does not truncate and the copy loop would index past
        // 14.
        byte[] command = new byte[15];
        command[0] = (byte) COMMAND_HEADER_SAVE_SERIAL_NUMBER;

        int i = 1;

        // Text goes to hex and back to bytes: "A1" becomes "4131" and then bytes 0x41, 0x31. Only
        // characters from 0x10 to 0xFF give exactly two hex digits; any other character makes the
        // length odd or the bytes misaligned.
        String result = asciiToHex(serialNumber);

        Log.d("RESULT", "" + result);

        byte[] bytes = parseHexBinary(result);

        // i starts at 1 and moves forward with j, so serial byte j lands at command[j + 1] and
        // unused tail bytes stay zero.
        for (int j = 0; j < bytes.length; i++, j++) {
            command[i] = bytes[j];
        }


        return command;
    }

    /**
     * Decodes pairs of hex digits, high nibble first: "4f" becomes 4 * 16 + 15 = 79. An odd length
     * or any non-hex character throws IllegalArgumentException, and an empty string gives an empty
     * array.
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

            // h * 16 + l is at most 255, and the byte cast wraps values above 127 to negative:
            // "ff" is stored as -1.
            out[i / 2] = (byte) (h * 16 + l);
        }

        return out;
    }

    private static int hexToBin(char ch) {
        // Maps one hex digit of either case to 0..15 and returns -1 for anything else, which
        // parseHexBinary turns into an exception.
        if ('0' <= ch && ch <= '9') return ch - '0';
        if ('A' <= ch && ch <= 'F') return ch - 'A' + 10;
        if ('a' <= ch && ch <= 'f') return ch - 'a' + 10;
        return -1;
    }

    private static String asciiToHex(String ascii) {


        // Appends Integer.toHexString of each char's code, lowercase and without padding, so "SN"
        // becomes "534e". Only this string is returned.
        char[] charArray = ascii.toCharArray();

        // create a StringBuilder object
        StringBuilder hex = new StringBuilder();

        int i = 0;

        byte command[] = new byte[15];

        command[0] = (byte) COMMAND_HEADER_SAVE_SERIAL_NUMBER;


        for (char c : charArray) {
            // append the converted hex value to the sb object
            hex.append(Integer.toHexString(c));

            int num = c;
            String result = Integer.toHexString(num);
            Log.d("CHAR", Integer.toHexString(c) + " : " + command[i + 1]);

            i++;
        }
        return hex.toString();
    }


    public static byte[] buildUserRecordClearCommand() {

        // Single byte 0xEE, the same opcode as the 8-byte counter-clear frame.
        byte[] command = new byte[1];

        command[0] = (byte) COMMAND_HEADER_MODE_COUNTER_CLEAR;

        return command;
    }


    public static byte[] startModeCommand(byte mode) {
        // Wraps the caller's mode byte unchanged.
        byte[] command = new byte[1];

        command[0] = mode;

        return command;
    }

    public static byte[] buildLightPowerCommand(byte red, byte green, byte blue) {

        // Interleaves channel ids with raw values: [0x01, red, 0x02, green, 0x03, blue]. Unlike
        // buildUfo2LedPowerData, the values are not scaled.
        byte[] command = new byte[6];

        command[0] = (byte) SET_RED_LIGHT;
        command[1] = red;

        command[2] = (byte) SET_GREEN_LIGHT;
        command[3] = green;

        command[4] = (byte) SET_BLUE_LIGHT;
        command[5] = blue;

        return command;


    }

    public static byte[] buildLEDControlCommand(byte colorId) {

        // Single colour id, for example COLOR_OFF (0x08).
        byte[] command = new byte[1];

        command[0] = colorId;

        return command;
    }

    public static byte[] buildChangeAB() {

        // Single byte 0x01.
        byte[] command = new byte[1];

        command[0] = (byte) CHANGE_A_B;

        return command;
    }

    public static byte[] buildIdentify() {

        // Two bytes [0x01, 0x00].
        byte[] command = new byte[2];

        command[0] = (byte) CHANGE_A_B;
        command[1] = (byte) 0x00;

        return command;
    }


    public static byte[] buildWriteCustomModeCommand(Luna3CustomCleanMode customMode) {

        // Header 0x02, then speed and time pairs for four phases at offsets 1, 3, 5 and 7. Byte 9
        // of the 10-byte frame stays zero. Each phase getter must return non-null.
        byte[] command = new byte[10];

        command[0] = COMMAND_HEADER_MODE_START_CUSTOM_CLEAN;

        command[1] = customMode.getPhase1().getSpeed();
        command[2] = customMode.getPhase1().getTime();

        command[3] = customMode.getPhase2().getSpeed();
        command[4] = customMode.getPhase2().getTime();

        command[5] = customMode.getPhase3().getSpeed();
        command[6] = customMode.getPhase3().getTime();

        command[7] = customMode.getPhase4().getSpeed();
        command[8] = customMode.getPhase4().getTime();

        return command;
    }

    public static byte[] buildWriteCustomModeClearCommand() {

        byte[] command = new byte[1];

        // Single 0xFF byte.
        command[0] = (byte) COMMAND_HEADER_CUSTOM_MODE_CLEAR;

        return command;
    }

    public static byte[] buildStartCustomModeCommand() {

        // Two bytes [0x01, 0xFB].
        byte[] command = new byte[2];

        command[0] = (byte) COMMAND_HEADER_CUSTOM_MODE_START_1;
        command[1] = (byte) COMMAND_HEADER_CUSTOM_MODE_START_2;

        return command;
    }


    public static byte[] buildWriteCustomModeAntiAgeCommand(Luna3CustomAntiAgeMode customAntiAgeMode) {

        // Header 0x04, then speed and time pairs for five phases at offsets 1 to 9. The 11 bytes
        // are filled completely.
        byte[] command = new byte[11];

        command[0] = (byte) COMMAND_HEADER_MODE_START_CUSTOM_ANTI_AGE;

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

    /**
     * Copies each Integer's low 8 bits in order without adding a header, so the caller's list must
     * already hold the whole frame. 300 becomes 44, -1 becomes 0xFF, and a null element throws
     * NullPointerException.
     */
    public static byte[] buildWriteCustomModeAntiAgeCommand(List<Integer> data) {

        byte[] command = new byte[data.size()];

        for (int i = 0; i < data.size(); i++) {
            command[i] = (data.get(i)).byteValue();
        }
        Logger.d("luna3 plus data:"+ Arrays.toString(command));

        return command;
    }

    public static byte[] buildWriteCustomAntiAgeModeClearCommand() {

        byte[] command = new byte[1];

        // Single 0xFF byte, equal to buildWriteCustomModeClearCommand.
        command[0] = (byte) COMMAND_HEADER_CUSTOM_ANTI_AGE_CLEAR;

        return command;
    }

    public static byte[] buildStartCustomAntiAgeModeCommand() {

        // Two bytes [0x01, 0xFB], equal to buildStartCustomModeCommand.
        byte[] command = new byte[2];

        command[0] = (byte) COMMAND_HEADER_CUSTOM_ANTI_AGE_MODE_START_1;
        command[1] = (byte) COMMAND_HEADER_CUSTOM_ANTI_AGE_MODE_START_2;

        return command;
    }

    public static byte[] buildWakeUpEnableCommand(boolean enable) {

        Log.d("buildWakeUp", "enable " + enable);

        // One byte: 0x01 when enable is true and 0x00 when it is false.
        byte[] command = new byte[1];

        if (enable) {
            command[0] = (byte) WAKE_UP_ENABLE;
        } else {
            command[0] = (byte) WAKE_UP_DISABLE;
        }
        return command;

    }

    public static byte[] buildFofoActivateWithSerialNumberCommand(String serialNumber, boolean enable) {

        Log.d("buildDeactivate", "serialNumber " + serialNumber);

        // Keeps at most 14 characters so the serial fits bytes 2 to 15 of the 16-byte frame. A
        // null serial throws at the length call.
        if (serialNumber.length() > 14) {
            serialNumber = serialNumber.substring(0, 14);
        }

        // Layout is [enable flag, 0x01, up to 14 serial bytes]; a shorter serial leaves the tail
        // zero.
        byte[] command = new byte[16];

        if (enable) {
            command[0] = (byte) WAKE_UP_ENABLE;
        } else {
            command[0] = (byte) WAKE_UP_DISABLE;
        }

        command[1] = (byte) COMMAND_HEADER_FORM_ACTIVATE_SERIAL_NUMBER;

        String result = asciiToHex(serialNumber);

        Log.d("buildDeactivate", "Result " + result);

        byte[] bytes = parseHexBinary(result);

        int i = 2;

        // i starts at 2, so serial byte j goes to command[j + 2].
        for (int j = 0; j < bytes.length; i++, j++) {
            command[i] = bytes[j];
        }

        // Builds a space-separated list of signed byte values for the debug log only.
        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < command.length; j++) {
            stringBuilder.append(command[j] + " ");
        }
        Log.d("buildDeactivate", "Command " + stringBuilder);
        return command;
    }

    public static byte[] buildOnePrefixesActivateWithSerialNumberCommand(String serialNumber) {

        Log.d("buildDeactivate", "serialNumber " + serialNumber);

        // Truncation to 14 characters keeps the serial within bytes 1 to 14 of the 15-byte frame.
        if (serialNumber.length() > 14) {
            serialNumber = serialNumber.substring(0, 14);
        }

        // Layout is [0x01, up to 14 serial bytes], the same bytes as
        // buildDeactivateWithSerialNumberCommand for the same input.
        byte[] command = new byte[15];

        command[0] = (byte) COMMAND_HEADER_FORM_ACTIVATE_SERIAL_NUMBER;

        String result = asciiToHex(serialNumber);

        Log.d("buildDeactivate", "Result " + result);

        byte[] bytes = parseHexBinary(result);

        int i = 1;

        for (int j = 0; j < bytes.length; i++, j++) {
            command[i] = bytes[j];
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < command.length; j++) {
            stringBuilder.append(command[j] + " ");
        }
        Log.d("buildDeactivate", "Command " + stringBuilder);
        return command;
    }

    public static byte[] buildTwoPrefixesActivateWithSerialNumberCommand(String serialNumber) {

        Log.d("buildDeactivate", "serialNumber " + serialNumber);

        // Truncation to 14 characters fits the serial after the two leading bytes of the 16-byte
        // frame.
        if (serialNumber.length() > 14) {
            serialNumber = serialNumber.substring(0, 14);
        }

        // Layout is [0x01, 0x01, serial bytes]. This matches
        // buildFofoActivateWithSerialNumberCommand called with enable set to true.
        byte[] command = new byte[16];

        command[0] = (byte) WAKE_UP_ENABLE;
        command[1] = (byte) COMMAND_HEADER_FORM_ACTIVATE_SERIAL_NUMBER;

        String result = asciiToHex(serialNumber);

        Log.d("buildDeactivate", "Result " + result);

        byte[] bytes = parseHexBinary(result);

        int i = 2;

        for (int j = 0; j < bytes.length; i++, j++) {
            command[i] = bytes[j];
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < command.length; j++) {
            stringBuilder.append(command[j] + " ");
        }
        Log.d("buildDeactivate", "Command " + stringBuilder);
        return command;
    }

    public static byte[] buildActivateWithChipIdCommand(String chipId) {

        Log.d("buildDeactivate", "chipId " + chipId);

        // Keeps at most 16 characters before handing the text to Utils.hexStringToByteArray; the
        // bytes it returns are copied from index 1 on.
        if (chipId.length() > 16) {
            chipId = chipId.substring(0, 16);
        }

        // Byte 0 is 0x02 (the chip-id header), so for equal input this frame matches the one from
        // buildDeactivateWithChipIdCommand.
        byte[] command = new byte[15];

        command[0] = (byte) COMMAND_HEADER_DEACTIVATE_CHIP_ID;

        Log.d("buildDeactivate", "" + chipId);

        byte[] bytes = Utils.hexStringToByteArray(chipId);

        int i = 1;

        // Logs each copied byte. The loop writes as many bytes as Utils.hexStringToByteArray
        // returned, and the frame has room for 14 after the header.
        for (int j = 0; j < bytes.length; i++, j++) {
            command[i] = bytes[j];
            Log.d("buildDeactivate", "add " + j + " " + bytes[j]);
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < command.length; j++) {
            stringBuilder.append(command[j] + " ");
        }
        Log.d("buildDeactivate", "Command " + stringBuilder);
        return command;
    }

    public static byte[] buildDeactivateWithChipIdCommand(String chipId) {

        Log.d("buildDeactivate", "chipId " + chipId);

        // Keeps at most 16 characters; the rest of the method follows
        // buildActivateWithChipIdCommand step for step.
        if (chipId.length() > 16) {
            chipId = chipId.substring(0, 16);
        }

        byte[] command = new byte[15];

        command[0] = (byte) COMMAND_HEADER_DEACTIVATE_CHIP_ID;

        Log.d("buildDeactivate", "" + chipId);

        byte[] bytes = Utils.hexStringToByteArray(chipId);

        int i = 1;

        for (int j = 0; j < bytes.length; i++, j++) {
            command[i] = bytes[j];
            Log.d("buildDeactivate", "add " + j + " " + bytes[j]);
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < command.length; j++) {
            stringBuilder.append(command[j] + " ");
        }
        Log.d("buildDeactivate", "Command " + stringBuilder);
        return command;
    }

    public static byte[] buildDeactivateWithSerialNumberCommand(String serialNumber) {

        Log.d("buildDeactivate", "serialNumber " + serialNumber);

        // Truncation to 14 characters keeps the serial within indices 1 to 14.
        if (serialNumber.length() > 14) {
            serialNumber = serialNumber.substring(0, 14);
        }

        byte[] command = new byte[15];

        command[0] = (byte) COMMAND_HEADER_DEACTIVATE_SERIAL_NUMBER;


        String result = asciiToHex(serialNumber);

        Log.d("buildDeactivate", "Result " + result);

        byte[] bytes = parseHexBinary(result);

        int i = 0;

        // Here i starts at 0 and the write uses i + 1, which puts serial byte j at command[j + 1],
        // the same placement as the one-prefix activate builder.
        for (int j = 0; j < bytes.length; i++, j++) {
            command[i + 1] = bytes[j];

        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < command.length; j++) {
            stringBuilder.append(command[j] + " ");
        }
        Log.d("buildDeactivate", "Command " + stringBuilder);
        return command;
    }

    public static byte[] buildOTAEnableCommand() {

        // Single byte 0x01.
        byte[] command = new byte[1];

        command[0] = (byte) COMMAND_HEADER_OTA_ENABLE;

        return command;


    }

    public static byte[] buildMotorCommandMotorSpeed(byte speed) {
        byte[] command = new byte[3];

        // Three bytes [0x01, 0x00, speed]; byte 1 is mode 0x00, matching MOTOR_MODE_MOTOR.
        command[0] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_CLEAN;
        command[1] = (byte) COMMAND_HEADER_MODE_STOP;
        command[2] = speed;

        return command;

    }

    public static byte[] buildMotorCommandDefaultCleanModeSpeed(byte speed) {
        byte[] command = new byte[3];

        // Three bytes [0x01, 0x01, speed]; byte 1 carries default-clean mode 0x01.
        command[0] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_CLEAN;
        command[1] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_CLEAN;
        command[2] = speed;

        return command;


    }
    public static byte[] buildLuna3PlusMotorCommandDefaultCleanModeSpeedHeatOff(byte speed) {
        byte[] command = new byte[3];

        // Produces the same bytes as buildMotorCommandDefaultCleanModeSpeed; only the heat-on
        // variant below changes byte 0.
        command[0] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_CLEAN;
        command[1] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_CLEAN;
        command[2] = speed;

        return command;


    }
    public static byte[] buildLuna3PlusMotorCommandDefaultCleanModeSpeedHeatOn(byte speed) {
        byte[] command = new byte[3];

        // Byte 0 is 0x02 instead of 0x01, the value HeatON also holds; bytes 1 and 2 match the
        // heat-off frame.
        command[0] = (byte) COMMAND_HEADER_MODE_START_CUSTOM_CLEAN;
        command[1] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_CLEAN;
        command[2] = speed;

        return command;


    }

    public static byte[] buildMotorCommandDefaultAntiAgeModeSpeed(byte speed) {
        byte[] command = new byte[3];

        // Three bytes [0x01, 0x03, speed]; byte 1 is anti-age mode 0x03, as in
        // MOTOR_MODE_DEFAULT_ANTI_AGE.
        command[0] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_CLEAN;
        command[1] = (byte) COMMAND_HEADER_MODE_START_DEFAULT_ANTI_AGE;
        command[2] = speed;

        return command;


    }

    public static byte[] buildStartModeDefaultCleanCommand() {
        // The four start-mode builders each send a single header byte, 0x01 to 0x04.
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

    public static byte[] buildStartLuna3PlusModeCustomAntiAgeCommand() {
        // Three bytes [0x04, 0x00, 0x00]; the Luna 3 Plus start pads the one-byte anti-age header
        // to three bytes.
        byte[] command = new byte[3];

        command[0] = (byte) COMMAND_HEADER_MODE_START_CUSTOM_ANTI_AGE;
        command[1] = (byte) COMMAND_HEADER_MODE_STOP;
        command[2] = (byte) COMMAND_HEADER_MODE_STOP;

        return command;
    }

    public static byte[] buildSopLuna3PlusModeCustomAntiAgeCommand() {
        // Three zero bytes; the stop counterpart of the frame above.
        byte[] command = new byte[3];

        command[0] = (byte) COMMAND_HEADER_MODE_STOP;
        command[1] = (byte) COMMAND_HEADER_MODE_STOP;
        command[2] = (byte) COMMAND_HEADER_MODE_STOP;

        return command;
    }

    public static byte[] buildStopModeCommand() {
        // Single 0x00 byte.
        byte[] command = new byte[1];

        command[0] = (byte) COMMAND_HEADER_MODE_STOP;

        return command;
    }

    public static byte[] buildMotorCommandMotorNoSpeed(boolean direction) {
        byte[] command = new byte[3];

        // Direction true selects header 0x02 and false selects 0x01; bytes 1 and 2 are always
        // zero.
        if (direction) {
            command[0] = (byte) COMMAND_HEADER_MOTOR_2;
        } else {
            command[0] = (byte) COMMAND_HEADER_MOTOR_1;
        }
        command[1] = (byte) COMMAND_HEADER_MODE_STOP;
        command[2] = (byte) COMMAND_HEADER_MODE_STOP;

        return command;


    }

    public static byte[] buildMotorCommandEMSSpeed(int mode) {
        byte[] command = new byte[3];

        // Three bytes [0x05, mode, 0x00]; mode is cut to its low 8 bits.
        command[0] = (byte) 0x05;
        command[1] = (byte) mode;
        command[2] = (byte) COMMAND_HEADER_MODE_STOP;

        return command;
    }

    /**
     * Raw ArrayList filled by an instance initializer block in an anonymous subclass. It holds the
     * five OTA MAC strings in the order Luna 3, Luna 3 Plus, Luna Mini 3, Bear, Bear Mini.
     */
    public static List OTAList = new ArrayList() {
        {
            add(LUNA3_OTA_MAC);
            add(LUNA3_PLUS_OTA_MAC);
            add(LUNA_MINI3_OTA_MAC);
            add(BEAR_OTA_MAC);
            add(BEAR_MINI_OTA_MAC);
        }
    };


    /**
     * Is luna 3 type boolean.
     *
     * @param deviceName the device name
     * @return true: LUNA 3
     */
    public static boolean isLuna3Type(String deviceName) {
        // TextUtils.isEmpty is true for null, so null skips the uppercase call and
        // equalsIgnoreCase(null) returns false. Every is...Type check below therefore treats null
        // as no match.
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return NAME_ADVERTISING_LUNA3.equalsIgnoreCase(deviceName);
    }
    /**
     * Is luna 3 plus type boolean.
     *
     * @param deviceName the device name
     * @return true: LUNA 3 plus
     */
    public static boolean isLuna3PlusType(String deviceName) {
        // Matches only "LUNA3 PLUS" with no space after LUNA, in any letter case.
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return NAME_ADVERTISING_LUNA3_PLUS.equalsIgnoreCase(deviceName);
    }


    /**
     * Is lunamini 3 type:
     *
     * @param deviceName the device name
     * @return the boolean
     */
    public static boolean isLunaMini3Type(String deviceName) {
        // Matches "LUNA MINI3" in any letter case.
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return NAME_ADVERTISING_LUNA_MINI3.equalsIgnoreCase(deviceName);
    }



    /**
     * is luna series with name.
     *
     * @param name the device name
     * @return the boolean: true is luna serires
     */
    public static boolean isLunaSeries(String name) {
        // A substring test rather than an exact match: "Luna Mini3" and "LUNA PLAYSMART2" both
        // return true, while null and empty return false.
        if (!TextUtils.isEmpty(name)) {
            name = name.toUpperCase();
        }
        return !TextUtils.isEmpty(name) && name.contains("LUNA");
    }

    /**
     * Is bear type boolean.
     *
     * @param deviceName the device name
     * @return true: BEAR
     */
    public static boolean isBearType(String deviceName) {
        // An exact match, so "BEAR MINI" is not a Bear type here; isBearMiNiType covers it.
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return NAME_ADVERTISING_BEAR.equalsIgnoreCase(deviceName);
    }

    /**
     * Is bearMiNi type boolean.
     *
     * @param deviceName the device name
     * @return true: BearMini
     */
    public static boolean isBearMiNiType(String deviceName) {
        // Accepts the underscore and the space spelling, "BEAR_MINI" and "BEAR MINI".
        if (!TextUtils.isEmpty(deviceName))
            deviceName = deviceName.toUpperCase();

        return NAME_ADVERTISING_BEAR_MINI.equalsIgnoreCase(deviceName) || NAME_ADVERTISING_BEAR_MINI_SPACE.equalsIgnoreCase(deviceName);
    }

    /**
     * Is bearSeries type boolean.
     *
     * @param deviceName the device name
     * @return true: BEAR  Series
     */
    public static boolean isBearSeries(String deviceName) {
        // True for "BEAR", "BEAR_MINI" or "BEAR MINI" in any case, by delegating to the two exact
        // checks.
        if (!TextUtils.isEmpty(deviceName))
            deviceName = deviceName.toUpperCase();
        return isBearType(deviceName) || isBearMiNiType(deviceName);
    }

    /**
     * Is fofo type boolean.
     *
     * @param deviceName the device name
     * @return true: FoFo device
     */
    public static boolean isFoFoType(String deviceName) {
        // Exact match on "FOFO" in any case.
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return NAME_ADVERTISING_FOFO.equalsIgnoreCase(deviceName);
    }

    /**
     * Is lunaPLAYSMART2.
     *
     * @param deviceName the device name
     * @return true: luna_PlaySmart2 device
     */
    public static boolean isLUNAPLAYSMART2Type(String deviceName) {
        // Exact match on "LUNA PLAYSMART2" in any case.
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return NAME_ADVERTISING_LUNA_PLAYSMART2.equalsIgnoreCase(deviceName);
    }

    /**
     * Is ufo type boolean.
     *
     * @param deviceName the device name
     * @return true: UFO device
     */
    public static boolean isUFOType(String deviceName) {
        // Exact match on "UFO", so "UFO2" and "UFO MINI" do not pass.
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return NAME_ADVERTISING.equalsIgnoreCase(deviceName);
    }

    /**
     * Is ufomini type boolean.
     *
     * @param deviceName the device name
     * @return true: UFO Mini device
     */
    public static boolean isUFOMiniType(String deviceName) {
        // Exact match on "UFO MINI" with the space.
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return NAME_ADVERTISING_MINI.equalsIgnoreCase(deviceName);
    }

    /**
     * Is UFO2 type.
     *
     * @param deviceName the device name
     * @return true: UFO2 device
     */
    public static boolean isUFO2Type(String deviceName) {
        // Exact match on "UFO2".
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return NAME_ADVERTISING_UFO2.equalsIgnoreCase(deviceName);
    }

    /**
     * Is UFOMINI2 type.
     *
     * @param deviceName the device name
     * @return the boolean
     */
    public static boolean isUFOMINI2Type(String deviceName) {
        // Exact match on "UFOMINI2" with no space.
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return NAME_ADVERTISING_MINI2.equalsIgnoreCase(deviceName);
    }


    /**
     * Is ufo series boolean.
     *
     * @param deviceName the device name
     * @return true: Ufo Series
     */
    public static boolean isUFOSeries(String deviceName) {
        // True only for "UFO" or "UFO MINI"; the second-generation names belong to isUFO2Series.
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return isUFOType(deviceName) || isUFOMiniType(deviceName);
    }

    /**
     * Is ufo2 series boolean.
     *
     * @param deviceName the device name
     * @return true: Ufo2 Series
     */
    public static boolean isUFO2Series(String deviceName) {
        // True only for "UFO2" or "UFOMINI2".
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
        }
        return isUFO2Type(deviceName) || isUFOMINI2Type(deviceName);
    }

    /**
     * Is need init security boolean.
     *
     * @param deviceName the device name
     * @return the boolean
     */
    public static boolean isNeedInitSecurity(String deviceName) {
        // True for the UFO, UFO2 and Bear series and for Luna PlaySmart2. Luna 3, Luna 3 Plus,
        // Luna Mini3 and FOFO return false, and so does null.
        return isUFOSeries(deviceName) || isUFO2Series(deviceName) || isBearSeries(deviceName) || isLUNAPLAYSMART2Type(deviceName);
    }

    /**
     * Is support wake up boolean.
     *
     * @param deviceName the device name
     * @return the boolean
     */
    public static boolean isSupportWakeUp(String deviceName) {
        // Negative checks: any name outside the UFO series and FOFO returns true, including null,
        // empty and unknown names. "UFO MINI" gives false, and "UFO2" and "BEAR" give true.
        return !isUFOSeries(deviceName) && !isFoFoType(deviceName);
    }

    public static int getMotorSpeed(int data) {

        int result;

        // Clamps to 0..10 before the switch: -3 becomes 0 and 12 becomes 10.
        if (data <= 0) {
            data = 0;
        }

        if (data >= 10) {
            data = 10;
        }

        // Every case maps to its own value, so after clamping the result equals the clamped input;
        // 7 returns 7.
        switch (data) {
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
                result = 3;
                break;
            case 4:
                result = 4;
                break;
            case 5:
                result = 5;
                break;
            case 6:
                result = 6;
                break;
            case 7:
                result = 7;
                break;
            case 8:
                result = 8;
                break;
            case 9:
                result = 9;
                break;
            case 10:
                result = 10;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

}
