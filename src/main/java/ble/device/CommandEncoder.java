package ble.device;

import com.dorrefen.bleforeo.ble.model.CustomMode;

/**
 * Commands of the FOFO custom mode (characteristic fff2) and of its moisture sensor.
 */
public class CommandEncoder {

    private static final byte HEADER_CUSTOM_MODE_START = 0x01;
    private static final byte HEADER_CUSTOM_MODE_RESUME = (byte) 0xFB;
    private static final byte HEADER_CUSTOM_MODE_SAVE = 0x02;
    private static final byte HEADER_CUSTOM_MODE_CLEAR = 0x03;
    private static final byte HEADER_START_SENSOR_MOISTURE = (byte) 0xEF;

    /**
     * 9 bytes: header 0x02, then the first and the second level of the right face, left face,
     * forehead and nose. Each level keeps its low 8 bits.
     */
    public static byte[] buildCustomModeCommand(CustomMode customMode) {
        return new byte[]{
                HEADER_CUSTOM_MODE_SAVE,
                (byte) customMode.getRightFace().getFirstLevel(),
                (byte) customMode.getRightFace().getSecondLevel(),
                (byte) customMode.getLeftFace().getFirstLevel(),
                (byte) customMode.getLeftFace().getSecondLevel(),
                (byte) customMode.getForehead().getFirstLevel(),
                (byte) customMode.getForehead().getSecondLevel(),
                (byte) customMode.getNose().getFirstLevel(),
                (byte) customMode.getNose().getSecondLevel()
        };
    }

    /**
     * The same command as buildCustomModeCommand.
     */
    public static byte[] buildSettingsCommand(CustomMode customMode) {
        return buildCustomModeCommand(customMode);
    }

    /**
     * Clears the stored custom mode.
     */
    public static byte[] buildModeClearCommand() {
        return new byte[]{HEADER_CUSTOM_MODE_CLEAR};
    }

    /**
     * Runs the stored custom mode again: 0x01 0xFB.
     */
    public static byte[] buildMotorResumeCommand() {
        return new byte[]{HEADER_CUSTOM_MODE_START, HEADER_CUSTOM_MODE_RESUME};
    }

    /**
     * Starts the moisture measurement (characteristic 0a01); the readings are then notified.
     */
    public static byte[] buildAckCommand() {
        return new byte[]{HEADER_START_SENSOR_MOISTURE};
    }
}
